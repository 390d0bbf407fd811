/*
 * Holds the value of a ReservedKeywords annotation as one string, which starts empty. Its IClass
 * comes from the annotation package's shared instance at construction. The reflective getter and
 * setter pass the property to CoreIPackageImpl.id and then use the single field. The decrypt,
 * encrypt and inverse-set variants all delegate to the plain methods.
 */
package com.valmeto.metadata.common.annotation.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.annotation.AnnotationIPackage;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

/**
 * Annotation on a name property: the words a name must not be, separated by |.
 */
public class ReservedKeywordsImpl extends IObjectImpl {

    protected String keywords = "";

    public ReservedKeywordsImpl() {
        super();
        iSetIClass(AnnotationIPackage.I_INSTANCE.getReservedKeywordsIClass());
    }

    public void setKeywords(String value) {
        keywords = value;
    }

    @Override
    public Object iGet(IProperty iProperty) {
        // Whatever property is passed, once it gets through the check the one field is returned.
        CoreIPackageImpl.id(this, iProperty);
        return keywords;
    }

    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object value) {
        CoreIPackageImpl.id(this, iProperty);
        // A non-String value throws ClassCastException at the cast; null is stored unchanged.
        keywords = (String) value;
    }

    @Override
    public void iSet(IProperty iProperty, Object value, boolean encrypt) {
        iSet(iProperty, value);
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object value) {
        iSet(iProperty, value);
    }
}
