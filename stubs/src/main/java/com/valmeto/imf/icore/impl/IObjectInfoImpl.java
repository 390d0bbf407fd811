/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IObjectInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The runtime information of one model object; proxy flag and container are read from the object itself.
 * Identity string, object id and the persistence flags are not kept by this stand-in: it has no persistence
 * layer that would read them.
 */
final class IObjectInfoImpl implements IObjectInfo {

    private final IObjectImpl object;
    private final List<Object> adapters = Collections.synchronizedList(new ArrayList<Object>(2));

    IObjectInfoImpl(IObjectImpl object) {
        this.object = object;
    }

    public boolean isProxy() {
        return object.iIsProxy();
    }

    public Object getContainer() {
        return object.iGetContainer();
    }

    public void setIdentityString(String identityString) {
    }

    public void setObjectId(long objectId) {
    }

    public void setNew(boolean isNew) {
    }

    public void setDirty(boolean isDirty) {
    }

    public void setDeleted(boolean isDeleted) {
    }

    public List<Object> getAdapters() {
        return adapters;
    }
}
