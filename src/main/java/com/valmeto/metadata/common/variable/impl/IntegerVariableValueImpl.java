/*
 * Holds a single int, reachable through typed accessors and through generic access keyed by
 * property id 0, where it is boxed.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.VariableIPackage;

public class IntegerVariableValueImpl extends VariableValueImpl implements IntegerVariableValue {

	/**
	 * Starts at 0, the same default the package declares.
	 */
	protected int value;

	public IntegerVariableValueImpl() {
		super();
		iSetIClass(VariableIPackage.I_INSTANCE.getIntegerVariableValueIClass());
	}

	public int getValue() {
		return value;
	}

	public void setValue(int newValue) {
		// Equal values return before any notification; for example, setValue(5) on a value of 5
		// does nothing.
		if (value == newValue) {
			return;
		}
		int oldval = value;
		value = newValue;
		CoreIPackageImpl.changed(this, IntegerVariableValue.Properties.VALUE, oldval, newValue);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 0 ? getValue() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// Needs an Integer; null fails on unboxing with NullPointerException.
			setValue((Integer) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// Bypasses setValue, so no change is reported.
			this.value = (Integer) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		// Index 0 matches VARIABLE_VALUE__VALUE.
		IntegerVariableValue.Properties.VALUE = VariableIPackage.I_INSTANCE.getIntegerVariableValueIClass().getAllProperties(true).get(0);
	}
}
