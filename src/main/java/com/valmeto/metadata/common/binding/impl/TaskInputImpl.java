/*
 * Holds the name and type shared by the concrete task inputs and implements reflective access for
 * positions 0 and 1. Subclasses such as BoxedReceiverTaskInputImpl handle position 2 and call up
 * here for the rest. It sets no IClass itself; each subclass constructor does that.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.types.Type;

import java.util.List;

public abstract class TaskInputImpl extends IObjectImpl implements TaskInput {

    /**
     * Starts as the empty string, the same default BindingIPackageImpl declares for name.
     */
    protected String name = "";
    protected Type type;

    public String getName() {
        return name;
    }

    public void setName(String newValue) {
        // Null is stored as "", so this setter never leaves name null. Comparison uses equals, so
        // setting "a" over an equal "a" sends no notice.
        if (newValue == null) {
            newValue = "";
        }
        if (newValue.equals(name)) {
            return;
        }
        final String oldVal = name;
        name = newValue;
        CoreIPackageImpl.changed(this, TaskInput.Properties.NAME, oldVal, newValue);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type newValue) {
        // The type is a reference, compared by identity and never contained.
        if (type == newValue) {
            return;
        }
        final Type oldVal = type;
        type = newValue;
        CoreIPackageImpl.changed(this, TaskInput.Properties.TYPE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                return getName();
            case 1:
                return getType();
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
                setName((String) newValue);
                break;
            case 1:
                setType((Type) newValue);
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
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                // Stores the raw value, without the null-to-empty step or the change notice.
                name = (String) newValue;
                break;
            case 1:
                type = (Type) newValue;
                break;
            default:
                super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        final List<IProperty> properties = BindingIPackage.I_INSTANCE.getTaskInputIClass().getAllProperties(true);
        TaskInput.Properties.NAME = properties.get(0);
        TaskInput.Properties.TYPE = properties.get(1);
    }
}
