/*
 * Implements the task input that references a Parameter from the parameter package, adding
 * position 2 to the inherited name and type. The reflective methods handle position 2 and delegate
 * everything else to TaskInputImpl.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.parameter.Parameter;

public class ParameterTaskInputImpl extends TaskInputImpl implements ParameterTaskInput {

    protected Parameter parameter;

    public ParameterTaskInputImpl() {
        super();
        iSetIClass(BindingIPackage.I_INSTANCE.getParameterTaskInputIClass());
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * The parameter is a plain reference, so only the change notice is sent, after the field is
     * updated.
     */
    public void setParameter(Parameter newValue) {
        if (parameter == newValue) {
            return;
        }
        final Parameter oldVal = parameter;
        parameter = newValue;
        CoreIPackageImpl.changed(this, ParameterTaskInput.Properties.PARAMETER, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 2 ? getParameter() : super.iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            setParameter((Parameter) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        // A direct write with no identity check and no notice.
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            parameter = (Parameter) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    /**
     * Position 2 counts the inherited name and type first, as PARAMETER_TASK_INPUT__PARAMETER does
     * in BindingIPackageImpl.
     */
    public static void initIProperties() {
        ParameterTaskInput.Properties.PARAMETER = BindingIPackage.I_INSTANCE.getParameterTaskInputIClass().getAllProperties(true).get(2);
    }
}
