/*
 * Implements a binding that owns a task output and the target it feeds. Both output and target are
 * containments, so each setter runs contain with the old and new objects before storing the field
 * and reporting the change. The reflective methods route positions 0 and 1 to these accessors and
 * hand any other position to IObjectImpl.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

import java.util.List;

public class OutputBindingImpl extends IObjectImpl implements OutputBinding {

    protected TaskOutput output;
    protected AbstractTarget target;

    public OutputBindingImpl() {
        super();
        iSetIClass(BindingIPackage.I_INSTANCE.getOutputBindingIClass());
    }

    public TaskOutput getOutput() {
        return output;
    }

    /**
     * Setting the same object again returns before contain, so ownership and notices are
     * untouched. Setting null still hands the previous output to contain as the old value.
     */
    public void setOutput(TaskOutput newValue) {
        if (output == newValue) {
            return;
        }
        final TaskOutput oldVal = output;
        CoreIPackageImpl.contain(this, OutputBinding.Properties.OUTPUT, oldVal, newValue);
        output = newValue;
        CoreIPackageImpl.changed(this, OutputBinding.Properties.OUTPUT, oldVal, newValue);
    }

    public AbstractTarget getTarget() {
        return target;
    }

    public void setTarget(AbstractTarget newValue) {
        if (target == newValue) {
            return;
        }
        final AbstractTarget oldVal = target;
        CoreIPackageImpl.contain(this, OutputBinding.Properties.TARGET, oldVal, newValue);
        target = newValue;
        CoreIPackageImpl.changed(this, OutputBinding.Properties.TARGET, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                return getOutput();
            case 1:
                return getTarget();
            default:
                return super.iGet(iProperty);
        }
    }

    /**
     * The encryption flag is ignored in both overloads here.
     */
    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                setOutput((TaskOutput) newValue);
                break;
            case 1:
                setTarget((AbstractTarget) newValue);
                break;
            default:
                super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue, boolean encrypt) {
        iSet(iProperty, newValue);
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        // Direct field writes that skip contain, the change notice and the identity check.
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                output = (TaskOutput) newValue;
                break;
            case 1:
                target = (AbstractTarget) newValue;
                break;
            default:
                super.iInverseSet(iProperty, newValue);
        }
    }

    /**
     * Positions 0 and 1 mirror OUTPUT_BINDING__OUTPUT and OUTPUT_BINDING__TARGET in
     * BindingIPackageImpl, so reordering properties there means updating both places.
     */
    public static void initIProperties() {
        final List<IProperty> properties = BindingIPackage.I_INSTANCE.getOutputBindingIClass().getAllProperties(true);
        OutputBinding.Properties.OUTPUT = properties.get(0);
        OutputBinding.Properties.TARGET = properties.get(1);
    }
}
