/*
 * Holds a single Date, reachable through typed accessors and through generic property access keyed
 * by property id 0.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.VariableIPackage;

import java.util.Date;
import java.util.Objects;

public class DateVariableValueImpl extends VariableValueImpl implements DateVariableValue {

	/**
	 * Null until set; the package gives this property no concrete default.
	 */
	protected Date value;

	public DateVariableValueImpl() {
		super();
		iSetIClass(VariableIPackage.I_INSTANCE.getDateVariableValueIClass());
	}

	public Date getValue() {
		return value;
	}

	public void setValue(Date newValue) {
		// Objects.equals compares by content, so null equals null, and an equal but distinct Date
		// is not stored: the old instance stays.
		if (Objects.equals(value, newValue)) {
			return;
		}
		Date oldval = value;
		value = newValue;
		CoreIPackageImpl.changed(this, DateVariableValue.Properties.VALUE, oldval, newValue);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 0 ? getValue() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// Null is accepted and reaches setValue, which stores it if the current value differs.
			setValue((Date) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// Direct write that skips both the comparison and the change report.
			this.value = (Date) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		// Index 0 matches VARIABLE_VALUE__VALUE.
		DateVariableValue.Properties.VALUE = VariableIPackage.I_INSTANCE.getDateVariableValueIClass().getAllProperties(true).get(0);
	}
}
