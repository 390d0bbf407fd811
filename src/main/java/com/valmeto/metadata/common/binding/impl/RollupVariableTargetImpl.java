/*
 * Implements the target that references a Variable. Its metaclass extends AbstractTarget, which
 * gets no properties in BindingIPackageImpl, so variable sits at position 0. The setter reports
 * changes without a contain call, and the reflective methods handle position 0 and pass the others
 * to IObjectImpl.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.variable.Variable;

public class RollupVariableTargetImpl extends IObjectImpl implements RollupVariableTarget {

    protected Variable variable;

    public RollupVariableTargetImpl() {
        super();
        iSetIClass(BindingIPackage.I_INSTANCE.getRollupVariableTargetIClass());
    }

    public Variable getVariable() {
        return variable;
    }

    /**
     * An identical object returns early. Otherwise the field is set first and the change notice
     * carries both the old and new values.
     */
    public void setVariable(Variable newValue) {
        if (variable == newValue) {
            return;
        }
        final Variable oldVal = variable;
        variable = newValue;
        CoreIPackageImpl.changed(this, RollupVariableTarget.Properties.VARIABLE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 0 ? getVariable() : super.iGet(iProperty);
    }

    /**
     * The decrypt flag has no effect here.
     */
    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 0) {
            setVariable((Variable) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue, boolean encrypt) {
        iSet(iProperty, newValue);
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        // Stores directly, without the setter's identity check or notice.
        if (CoreIPackageImpl.id(this, iProperty) == 0) {
            variable = (Variable) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        // Index 0 must match ROLLUP_VARIABLE_TARGET__VARIABLE in BindingIPackageImpl.
        RollupVariableTarget.Properties.VARIABLE = BindingIPackage.I_INSTANCE.getRollupVariableTargetIClass().getAllProperties(true).get(0);
    }
}
