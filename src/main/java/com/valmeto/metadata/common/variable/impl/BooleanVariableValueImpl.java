/*
 * Holds a single boolean, exposed both through typed accessors and through generic property access
 * keyed by property id 0.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.VariableIPackage;

public class BooleanVariableValueImpl extends VariableValueImpl implements BooleanVariableValue {

	/**
	 * Starts false, the same default the package declares for this property.
	 */
	protected boolean value;

	public BooleanVariableValueImpl() {
		super();
		iSetIClass(VariableIPackage.I_INSTANCE.getBooleanVariableValueIClass());
	}

	public boolean isValue() {
		return value;
	}

	/**
	 * Equal values return early, so a change notification follows only a real change.
	 */
	public void setValue(boolean newValue) {
		if (value == newValue) {
			return;
		}
		boolean oldval = value;
		value = newValue;
		CoreIPackageImpl.changed(this, BooleanVariableValue.Properties.VALUE, oldval, newValue);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 0 ? isValue() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// A Boolean is expected; a null argument fails on unboxing with NullPointerException.
			setValue((Boolean) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// Direct write, with no equality check and no change report.
			this.value = (Boolean) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		// Index 0 matches VARIABLE_VALUE__VALUE.
		BooleanVariableValue.Properties.VALUE = VariableIPackage.I_INSTANCE.getBooleanVariableValueIClass().getAllProperties(true).get(0);
	}
}
