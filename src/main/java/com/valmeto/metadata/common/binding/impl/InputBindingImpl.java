/*
 * Implements a binding that owns a task input and the value bound to it. Both properties are
 * containments. Each setter first calls contain with the old and new objects, then stores the
 * field, then reports the change. The reflective methods map positions 0 and 1 to these accessors
 * and pass any other position to IObjectImpl.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

import java.util.List;

public class InputBindingImpl extends IObjectImpl implements InputBinding {

    protected TaskInput input;
    protected AbstractValue value;

    public InputBindingImpl() {
        super();
        iSetIClass(BindingIPackage.I_INSTANCE.getInputBindingIClass());
    }

    public TaskInput getInput() {
        return input;
    }

    public void setInput(TaskInput newValue) {
        if (input == newValue) {
            return;
        }
        final TaskInput oldVal = input;
        // contain runs while the field still holds the old child. Setting the same object again
        // returns early and triggers neither contain nor changed.
        CoreIPackageImpl.contain(this, InputBinding.Properties.INPUT, oldVal, newValue);
        input = newValue;
        CoreIPackageImpl.changed(this, InputBinding.Properties.INPUT, oldVal, newValue);
    }

    public AbstractValue getValue() {
        return value;
    }

    public void setValue(AbstractValue newValue) {
        if (value == newValue) {
            return;
        }
        final AbstractValue oldVal = value;
        CoreIPackageImpl.contain(this, InputBinding.Properties.VALUE, oldVal, newValue);
        value = newValue;
        CoreIPackageImpl.changed(this, InputBinding.Properties.VALUE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                return getInput();
            case 1:
                return getValue();
            default:
                return super.iGet(iProperty);
        }
    }

    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                setInput((TaskInput) newValue);
                break;
            case 1:
                setValue((AbstractValue) newValue);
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
        // Stores straight into the field, skipping contain, the change notice and the identity
        // check.
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                input = (TaskInput) newValue;
                break;
            case 1:
                value = (AbstractValue) newValue;
                break;
            default:
                super.iInverseSet(iProperty, newValue);
        }
    }

    /**
     * Fills the static handles that the setters pass to contain and changed, at positions 0 and 1
     * as numbered in BindingIPackageImpl. The package must already be built, or
     * getInputBindingIClass returns null.
     */
    public static void initIProperties() {
        final List<IProperty> properties = BindingIPackage.I_INSTANCE.getInputBindingIClass().getAllProperties(true);
        InputBinding.Properties.INPUT = properties.get(0);
        InputBinding.Properties.VALUE = properties.get(1);
    }
}
