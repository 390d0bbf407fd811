/*
 * Creates objects for the annotation package's classes. create first rejects any class from
 * another package. It then picks the implementation by the class's numeric type id: id 0 gives
 * InvalidCharactersImpl and id 1 gives ReservedKeywordsImpl. Any other id is passed on to
 * CoreIFactoryImpl's create.
 */
package com.valmeto.metadata.common.annotation.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.annotation.AnnotationIFactory;
import com.valmeto.metadata.common.annotation.AnnotationIPackage;
import com.valmeto.metadata.common.core.impl.CoreIFactoryImpl;

public class AnnotationIFactoryImpl extends CoreIFactoryImpl implements AnnotationIFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(IClass iClass) {
        // The check compares package objects by identity, so a class whose package is a different
        // instance is rejected. The thrown IllegalArgumentException comes from the platform's core
        // exception package, not java.lang.
        if (iClass.getPackage() != getPackage()) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
        }
        // These ids are the same constants that AnnotationIPackageImpl passes to createIClass, so
        // the two classes must stay in step.
        switch (((ITypeInternal) iClass).getTypeId()) {
            case AnnotationIPackageImpl.INVALID_CHARACTERS:
                return (T) new InvalidCharactersImpl();
            case AnnotationIPackageImpl.RESERVED_KEYWORDS:
                return (T) new ReservedKeywordsImpl();
            default:
                return super.create(iClass);
        }
    }

    @Override
    public IPackage getPackage() {
        return AnnotationIPackage.I_INSTANCE;
    }
}
