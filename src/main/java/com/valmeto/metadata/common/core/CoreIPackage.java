/*
 * Declares the core package's identity constants and its NamedElement class accessor; I_INSTANCE
 * comes from CoreIPackageImpl.init, which returns an already registered package when there is one.
 */
package com.valmeto.metadata.common.core;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

public interface CoreIPackage extends IPackage {

    String I_NAME = "core";
    String I_NS_PREFIX = "com.valmeto.metadata.common";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.core";

    CoreIPackage I_INSTANCE = CoreIPackageImpl.init();

    IClass getNamedElementIClass();

}
