/*
 * Metadata contract for the property package, giving its names and the IClass handles of its four
 * classes.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.property.impl.PropertyIPackageImpl;

public interface PropertyIPackage extends IPackage {

    String I_NAME = "property";
    String I_NS_PREFIX = "com.valmeto.metadata.common";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.property";

    /**
     * Resolved through PropertyIPackageImpl.init, which returns the already registered package on
     * later calls.
     */
    PropertyIPackage I_INSTANCE = PropertyIPackageImpl.init();

    IClass getBoxedReceiverObjectIClass();
    IClass getBooleanBoxedReceiverObjectIClass();
    IClass getIntegerBoxedReceiverObjectIClass();
    IClass getStringBoxedReceiverObjectIClass();

}
