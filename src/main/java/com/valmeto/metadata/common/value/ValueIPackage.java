/*
 * Names, shared instance and IClass getters of the value package. I_INSTANCE is built by
 * ValueIPackageImpl.init when the interface is first initialized.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.value.impl.ValueIPackageImpl;

public interface ValueIPackage extends IPackage {

    String I_NAME = "value";
    String I_NS_PREFIX = "com.valmeto.metadata.common";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.value";

    ValueIPackage I_INSTANCE = ValueIPackageImpl.init();

    IClass getRollupLiteralValueIClass();
    IClass getRollupParameterValueIClass();
    IClass getRollupVariableValueIClass();

}
