/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;

/** Reflective access to a model object through its meta class's properties. */
public interface IReflectiveObject {

    IClass iGetIClass();

    /** The value of the property; for a collection property the live list. */
    Object iGet(IProperty property);

    void iSet(IProperty property, Object value);

    boolean iHasItems(IProperty property);

    boolean iIsProxy();

    IReflectiveObject iGetContainer();

    IProperty iGetContainmentProperty();

    IObjectInfo iGetIObjectInfo();
}
