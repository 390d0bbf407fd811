/*
 * Holds a single String, reachable through typed accessors and through generic property access
 * keyed by property id 0.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.VariableIPackage;

import java.util.Objects;

public class StringVariableValueImpl extends VariableValueImpl implements StringVariableValue {

	/**
	 * Starts as the empty string, the default the package declares for this property.
	 */
	protected String value = "";

	public StringVariableValueImpl() {
		super();
		iSetIClass(VariableIPackage.I_INSTANCE.getStringVariableValueIClass());
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		// Objects.equals handles null on either side, so setting null over "" counts as a change,
		// while null over null does not.
		if (Objects.equals(value, newValue)) {
			return;
		}
		String oldval = value;
		value = newValue;
		CoreIPackageImpl.changed(this, StringVariableValue.Properties.VALUE, oldval, newValue);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 0 ? getValue() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// Null passes the cast and is stored.
			setValue((String) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			// Direct write, with no comparison and no change report.
			this.value = (String) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		// Index 0 matches VARIABLE_VALUE__VALUE.
		StringVariableValue.Properties.VALUE = VariableIPackage.I_INSTANCE.getStringVariableValueIClass().getAllProperties(true).get(0);
	}
}
