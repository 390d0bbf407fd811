/*
 * Holds a variable's type in a field, reached directly or through the property-keyed iGet, iSet
 * and iInverseSet. setType does nothing when the value is unchanged; otherwise it reports the old
 * and new value through CoreIPackageImpl.changed, which iInverseSet bypasses by writing the field
 * directly. initIProperties fills Variable.Properties.TYPE, the property that setType reports
 * with.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableIPackage;

public abstract class VariableImpl extends NamedElementImpl implements Variable {

	protected Type type;

	public Type getType() {
		return type;
	}

	public void setType(Type value) {
		if (type == value) {
			return;
		}
		Type oldval = type;
		type = value;
		CoreIPackageImpl.changed(this, Variable.Properties.TYPE, oldval, value);
	}

	@Override
	public Object iGet(IProperty property) {
		// Property id 2 is the type, the same index initIProperties reads; any other id is passed
		// to the named element.
		return CoreIPackageImpl.id(this, property) == 2 ? getType() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 2) {
			setType((Type) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 2) {
			type = (Type) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		Variable.Properties.TYPE = VariableIPackage.I_INSTANCE.getVariableIClass().getAllProperties(true).get(2);
	}
}
