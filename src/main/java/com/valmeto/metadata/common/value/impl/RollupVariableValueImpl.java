/*
 * Model object whose one property holds a reference to a Variable. It offers typed accessors plus
 * the generic iGet, iSet and iInverseSet entry points, which send property id 0 to that field and
 * every other id to IObjectImpl. The constructor binds the instance to its class descriptor from
 * ValueIPackage. initIProperties caches that descriptor's first property in
 * RollupVariableValue.Properties.VARIABLE.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.Variable;

public class RollupVariableValueImpl extends IObjectImpl implements RollupVariableValue {

    protected Variable variable;

    public RollupVariableValueImpl() {
        super();
        iSetIClass(ValueIPackage.I_INSTANCE.getRollupVariableValueIClass());
    }

    public Variable getVariable() {
        return variable;
    }

    /**
     * Identity, not equals, decides whether anything changed; a real change is stored first and
     * then reported with the old and new values.
     */
    public void setVariable(Variable newValue) {
        if (variable == newValue) {
            return;
        }
        final Variable oldVal = variable;
        variable = newValue;
        CoreIPackageImpl.changed(this, RollupVariableValue.Properties.VARIABLE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 0 ? getVariable() : super.iGet(iProperty);
    }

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
        // Stores directly, skipping both the identity check and the change report that setVariable
        // makes.
        if (CoreIPackageImpl.id(this, iProperty) == 0) {
            variable = (Variable) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        // Index 0 must stay the variable property, matching ROLLUP_VARIABLE_VALUE__VARIABLE in
        // ValueIPackageImpl.
        RollupVariableValue.Properties.VARIABLE = ValueIPackage.I_INSTANCE.getRollupVariableValueIClass().getAllProperties(true).get(0);
    }
}
