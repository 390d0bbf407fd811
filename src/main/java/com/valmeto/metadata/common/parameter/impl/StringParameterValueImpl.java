/*
 * String-valued parameter value at property position 0. setValue stores the value and reports the
 * change through CoreIPackageImpl.changed, while iInverseSet assigns the field with no report. Any
 * other property goes to ParameterValueImpl, which throws.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.StringParameterValue;

import java.util.Objects;

public class StringParameterValueImpl extends ParameterValueImpl implements StringParameterValue {

	/**
	 * Starts empty, but null can be stored, because Objects.equals compares null safely in
	 * setValue.
	 */
	protected String value = "";

	public StringParameterValueImpl() {
		super();
		iSetIClass(ParameterIPackage.I_INSTANCE.getStringParameterValueIClass());
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		// Setting an equal value, such as "a" over "a", returns before any change is reported.
		if (Objects.equals(value, newValue)) {
			return;
		}
		String oldval = value;
		value = newValue;
		CoreIPackageImpl.changed(this, StringParameterValue.Properties.VALUE, oldval, newValue);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 0 ? getValue() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			setValue((String) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 0) {
			this.value = (String) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		StringParameterValue.Properties.VALUE = ParameterIPackage.I_INSTANCE.getStringParameterValueIClass().getAllProperties(true).get(0);
	}
}
