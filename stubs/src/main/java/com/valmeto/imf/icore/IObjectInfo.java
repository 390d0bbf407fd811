/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import java.util.List;

/** The runtime information of a model object. */
public interface IObjectInfo {

    boolean isProxy();

    Object getContainer();

    IProperty getContainmentProperty();

    String getIdentityString();

    void setIdentityString(String identityString);

    long getObjectId();

    void setObjectId(long objectId);

    boolean isNew();

    void setNew(boolean isNew);

    boolean isDirty();

    void setDirty(boolean isDirty);

    boolean isDeleted();

    void setDeleted(boolean isDeleted);

    /** The adapters attached to the object (a live, modifiable list). */
    List<Object> getAdapters();
}
