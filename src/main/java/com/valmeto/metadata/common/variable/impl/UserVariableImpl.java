/*
 * Variable that owns a VariableValue as its initial value, exposed through typed accessors and
 * through generic access at property id 3.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIPackage;
import com.valmeto.metadata.common.variable.VariableValue;

public class UserVariableImpl extends VariableImpl implements UserVariable {

	protected VariableValue initialValue;

	public UserVariableImpl() {
		super();
		iSetIClass(VariableIPackage.I_INSTANCE.getUserVariableIClass());
	}

	public VariableValue getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(VariableValue value) {
		if (initialValue == value) {
			return;
		}
		VariableValue oldval = initialValue;
		// Containment is updated with the old and new values before the field changes, and the
		// change is reported after it; the identity check above keeps repeated sets from doing
		// either.
		CoreIPackageImpl.contain(this, UserVariable.Properties.INITIAL_VALUE, oldval, value);
		initialValue = value;
		CoreIPackageImpl.changed(this, UserVariable.Properties.INITIAL_VALUE, oldval, value);
	}

	@Override
	public Object iGet(IProperty property) {
		// Id 3 is this class's own property; lower ids belong to inherited properties, with 2
		// being the type.
		return CoreIPackageImpl.id(this, property) == 3 ? getInitialValue() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 3) {
			setInitialValue((VariableValue) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 3) {
			// Raw assignment, with no containment update and no change report.
			initialValue = (VariableValue) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		// Index 3 matches USER_VARIABLE__INITIAL_VALUE.
		UserVariable.Properties.INITIAL_VALUE = VariableIPackage.I_INSTANCE.getUserVariableIClass().getAllProperties(true).get(3);
	}
}
