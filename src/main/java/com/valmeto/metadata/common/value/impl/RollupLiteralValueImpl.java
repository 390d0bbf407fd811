/*
 * Rollup value that holds one VariableValue. It has typed accessors and reflective access in which
 * property id 0 maps to that field and every other id goes to IObjectImpl.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.VariableValue;

public class RollupLiteralValueImpl extends IObjectImpl implements RollupLiteralValue {

    protected VariableValue value;

    public RollupLiteralValueImpl() {
        super();
        iSetIClass(ValueIPackage.I_INSTANCE.getRollupLiteralValueIClass());
    }

    public VariableValue getValue() {
        return value;
    }

    /**
     * Returns early on the same reference, so nothing is reported. Otherwise
     * CoreIPackageImpl.contain runs while the old value is still in the field, and changed runs
     * after the new value is stored.
     */
    public void setValue(VariableValue newValue) {
        if (value == newValue) {
            return;
        }
        final VariableValue oldVal = value;
        CoreIPackageImpl.contain(this, RollupLiteralValue.Properties.VALUE, oldVal, newValue);
        value = newValue;
        CoreIPackageImpl.changed(this, RollupLiteralValue.Properties.VALUE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 0 ? getValue() : super.iGet(iProperty);
    }

    /**
     * The decrypt flag is ignored; the call behaves exactly like iGet without it.
     */
    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 0) {
            setValue((VariableValue) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    /**
     * The encrypt flag is ignored; the call behaves exactly like iSet without it.
     */
    @Override
    public void iSet(IProperty iProperty, Object newValue, boolean encrypt) {
        iSet(iProperty, newValue);
    }

    /**
     * Stores the value directly, skipping the contain and changed calls that setValue makes.
     */
    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 0) {
            value = (VariableValue) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    /**
     * Index 0 is the position of value in getAllProperties(true) and the id that the reflective
     * methods test for.
     */
    public static void initIProperties() {
        RollupLiteralValue.Properties.VALUE = ValueIPackage.I_INSTANCE.getRollupLiteralValueIClass().getAllProperties(true).get(0);
    }
}
