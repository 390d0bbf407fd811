/*
 * Describes the binding package: its names, a shared instance from BindingIPackageImpl.init(), and
 * one IClass accessor for each of its eleven classes. Four of those classes have no creator in
 * BindingIFactory: AbstractTarget, AbstractValue, TaskInput and TaskOutput.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;

public interface BindingIPackage extends IPackage {

    String I_NAME = "binding";
    String I_NS_PREFIX = "com.valmeto.metadata.common";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.binding";

    BindingIPackage I_INSTANCE = BindingIPackageImpl.init();

    IClass getAbstractTargetIClass();
    IClass getAbstractValueIClass();
    IClass getBoxedReceiverTaskInputIClass();
    IClass getInputBindingIClass();
    IClass getOutputBindingIClass();
    IClass getParameterTaskInputIClass();
    IClass getRollupVariableTargetIClass();
    IClass getTaskInputIClass();
    IClass getTaskOutputIClass();
    IClass getTaskOutputTaskOuputIClass();
    IClass getTokenizedTaskInputIClass();

}
