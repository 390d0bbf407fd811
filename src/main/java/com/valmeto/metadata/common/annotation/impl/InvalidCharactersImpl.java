/*
 * Holds the value of an InvalidCharacters annotation as one string, which starts empty. Its IClass
 * is read from the annotation package's shared instance when the object is constructed. The
 * reflective getter and setter pass the requested property to CoreIPackageImpl.id and then always
 * use the one field. The decrypt, encrypt and inverse-set variants all delegate to the plain
 * methods.
 */
package com.valmeto.metadata.common.annotation.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.annotation.AnnotationIPackage;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

/**
 * Annotation on a name property: a regular expression matching the characters a name must not contain.
 */
public class InvalidCharactersImpl extends IObjectImpl {

    protected String characters = "";

    public InvalidCharactersImpl() {
        super();
        iSetIClass(AnnotationIPackage.I_INSTANCE.getInvalidCharactersIClass());
    }

    public void setCharacters(String value) {
        characters = value;
    }

    @Override
    public Object iGet(IProperty iProperty) {
        // After the check, the field is returned whatever property was asked for, since the class
        // has only one.
        CoreIPackageImpl.id(this, iProperty);
        return characters;
    }

    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object value) {
        CoreIPackageImpl.id(this, iProperty);
        // The cast means a value that is not a String throws ClassCastException; null is stored as
        // is.
        characters = (String) value;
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
