/*
 * Rollup value that refers to one Parameter. Its typed accessors and reflective access route
 * property id 0 to the field and every other id to IObjectImpl.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.ValueIPackage;

public class RollupParameterValueImpl extends IObjectImpl implements RollupParameterValue {

    protected Parameter parameter;

    public RollupParameterValueImpl() {
        super();
        iSetIClass(ValueIPackage.I_INSTANCE.getRollupParameterValueIClass());
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Unlike RollupLiteralValueImpl.setValue, this makes no contain call: the field is replaced,
     * then changed receives the old and new values. Setting the same reference returns at once and
     * reports nothing.
     */
    public void setParameter(Parameter newValue) {
        if (parameter == newValue) {
            return;
        }
        final Parameter oldVal = parameter;
        parameter = newValue;
        CoreIPackageImpl.changed(this, RollupParameterValue.Properties.PARAMETER, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 0 ? getParameter() : super.iGet(iProperty);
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
            setParameter((Parameter) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue, boolean encrypt) {
        iSet(iProperty, newValue);
    }

    /**
     * Stores the parameter directly, with no change reported.
     */
    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 0) {
            parameter = (Parameter) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    /**
     * Index 0 matches the id that the reflective methods test for.
     */
    public static void initIProperties() {
        RollupParameterValue.Properties.PARAMETER = ValueIPackage.I_INSTANCE.getRollupParameterValueIClass().getAllProperties(true).get(0);
    }
}
