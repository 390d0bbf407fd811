/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import java.util.List;

/** The runtime information of a model object. */
public interface IObjectInfo {

    boolean isProxy();

    Object getContainer();

    void setIdentityString(String identityString);

    void setObjectId(long objectId);

    void setNew(boolean isNew);

    void setDirty(boolean isDirty);

    void setDeleted(boolean isDeleted);

    /** The adapters attached to the object (a live, modifiable list). */
    List<Object> getAdapters();
}
