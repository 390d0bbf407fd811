/*
 * Factory for the core package that yields no objects: create throws for every class passed in,
 * reporting its name. The package's only class, NamedElement, is implemented here by the abstract
 * NamedElementImpl.
 */
package com.valmeto.metadata.common.core.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.metadata.common.core.CoreIFactory;
import com.valmeto.metadata.common.core.CoreIPackage;

public class CoreIFactoryImpl extends IFactoryImpl implements CoreIFactory {

    public <T> T create(IClass iClass) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
    }

    public IPackage getPackage() {
        return CoreIPackage.I_INSTANCE;
    }
}
