/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The runtime information of one model object; proxy flag and container are read from the object itself. */
final class IObjectInfoImpl implements IObjectInfo {

    private final IObjectImpl object;
    private volatile String identityString;
    private volatile long objectId;
    private volatile boolean isNew;
    private volatile boolean isDirty;
    private volatile boolean isDeleted;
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

    public IProperty getContainmentProperty() {
        return object.iGetContainmentProperty();
    }

    public String getIdentityString() {
        return identityString;
    }

    public void setIdentityString(String identityString) {
        this.identityString = identityString;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public List<Object> getAdapters() {
        return adapters;
    }

    @Override
    public String toString() {
        return "IObjectInfo[" + object + ", id=" + objectId + ", identity=" + identityString + ", new=" + isNew
                + ", dirty=" + isDirty + ", deleted=" + isDeleted + "]";
    }
}
