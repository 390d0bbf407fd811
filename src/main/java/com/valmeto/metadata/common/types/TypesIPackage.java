/*
 * Names and shared instance of the types package. I_INSTANCE comes from TypesIPackageImpl.init,
 * which reuses a package already registered under I_QUALIFIED_NAME.
 */
package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;

public interface TypesIPackage extends IPackage {

    String I_NAME = "types";
    String I_NS_PREFIX = "com.valmeto.metadata.common";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.types";

    TypesIPackage I_INSTANCE = TypesIPackageImpl.init();

    IClass getTypeIClass();

}
