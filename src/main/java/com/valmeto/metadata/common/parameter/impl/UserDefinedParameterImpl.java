/*
 * Adds a default ParameterValue at property position 3 on top of ParameterImpl, the same index
 * initIProperties reads. iSet goes through setDefaultValue, which calls CoreIPackageImpl.contain
 * and changed, while iInverseSet assigns the field with neither call.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.ParameterValue;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;

public class UserDefinedParameterImpl extends ParameterImpl implements UserDefinedParameter {

	protected ParameterValue defaultValue;

	public UserDefinedParameterImpl() {
		super();
		iSetIClass(ParameterIPackage.I_INSTANCE.getUserDefinedParameterIClass());
	}

	public ParameterValue getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(ParameterValue value) {
		// Identity, not equals, decides whether anything happens, so a distinct but equal value
		// still goes through contain and changed.
		if (defaultValue == value) {
			return;
		}
		ParameterValue oldval = defaultValue;
		// Runs while defaultValue still holds the old value; if it throws, the field stays
		// unchanged and no change is reported.
		CoreIPackageImpl.contain(this, UserDefinedParameter.Properties.DEFAULT_VALUE, oldval, value);
		defaultValue = value;
		CoreIPackageImpl.changed(this, UserDefinedParameter.Properties.DEFAULT_VALUE, oldval, value);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 3 ? getDefaultValue() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 3) {
			setDefaultValue((ParameterValue) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 3) {
			defaultValue = (ParameterValue) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		UserDefinedParameter.Properties.DEFAULT_VALUE = ParameterIPackage.I_INSTANCE.getUserDefinedParameterIClass().getAllProperties(true).get(3);
	}
}
