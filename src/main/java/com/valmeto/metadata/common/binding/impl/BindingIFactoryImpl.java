/*
 * Builds instances of the binding package's concrete model classes from their metaclass. create
 * checks that the IClass belongs to this package, then switches on its numeric type id and calls
 * the matching typed method. Those ids are the same constants BindingIPackageImpl assigns when it
 * creates the classes. Ids not listed here go to the core factory. Each typed method returns a
 * fresh implementation object whose constructor tags it with its IClass.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.core.impl.CoreIFactoryImpl;

public class BindingIFactoryImpl extends CoreIFactoryImpl implements BindingIFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(IClass iClass) {
        if (iClass.getPackage() != getPackage()) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
        }
        // For example, an InputBinding IClass carries id 3 and ends up in createInputBinding. The
        // four abstract classes, ids 0, 1, 7 and 8, have no case here.
        switch (((ITypeInternal) iClass).getTypeId()) {
            case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT:
                return (T) createBoxedReceiverTaskInput();
            case BindingIPackageImpl.INPUT_BINDING:
                return (T) createInputBinding();
            case BindingIPackageImpl.OUTPUT_BINDING:
                return (T) createOutputBinding();
            case BindingIPackageImpl.PARAMETER_TASK_INPUT:
                return (T) createParameterTaskInput();
            case BindingIPackageImpl.ROLLUP_VARIABLE_TARGET:
                return (T) createRollupVariableTarget();
            case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT:
                return (T) createTaskOutputTaskOuput();
            case BindingIPackageImpl.TOKENIZED_TASK_INPUT:
                return (T) createTokenizedTaskInput();
            default:
                return super.create(iClass);
        }
    }

    public BoxedReceiverTaskInput createBoxedReceiverTaskInput() {
        return new BoxedReceiverTaskInputImpl();
    }

    public InputBinding createInputBinding() {
        return new InputBindingImpl();
    }

    public OutputBinding createOutputBinding() {
        return new OutputBindingImpl();
    }

    public ParameterTaskInput createParameterTaskInput() {
        return new ParameterTaskInputImpl();
    }

    public RollupVariableTarget createRollupVariableTarget() {
        return new RollupVariableTargetImpl();
    }

    public TaskOutputTaskOuput createTaskOutputTaskOuput() {
        return new TaskOutputTaskOuputImpl();
    }

    public TokenizedTaskInput createTokenizedTaskInput() {
        return new TokenizedTaskInputImpl();
    }

    @Override
    public IPackage getPackage() {
        return BindingIPackage.I_INSTANCE;
    }
}
