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
        switch (((ITypeInternal) iClass).getTypeId()) {
            case 2:
                return (T) createBoxedReceiverTaskInput();
            case 3:
                return (T) createInputBinding();
            case 4:
                return (T) createOutputBinding();
            case 5:
                return (T) createParameterTaskInput();
            case 6:
                return (T) createRollupVariableTarget();
            case 9:
                return (T) createTaskOutputTaskOuput();
            case 10:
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
