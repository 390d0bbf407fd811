/*
 * Adds to NamedElementImpl a reference to the parameter's ParameterType. The reference is
 * reachable through getType and setType and through the generic accessors, which take property id
 * 2 and pass ids 0, 1 and any others on to NamedElementImpl.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.ParameterType;

public abstract class ParameterImpl extends NamedElementImpl implements Parameter {

	protected ParameterType type;

	public ParameterType getType() {
		return type;
	}

	public void setType(ParameterType value) {
		// The comparison is by reference: the same object, or null twice, returns without
		// notification.
		if (type == value) {
			return;
		}
		ParameterType oldval = type;
		type = value;
		CoreIPackageImpl.changed(this, Parameter.Properties.TYPE, oldval, value);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 2 ? getType() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 2) {
			setType((ParameterType) value);
		} else {
			super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 2) {
			// Bypasses setType, so there is no comparison and no notification.
			type = (ParameterType) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	public static void initIProperties() {
		// Position 2 is PARAMETER__TYPE, after the inherited description and name.
		Parameter.Properties.TYPE = ParameterIPackage.I_INSTANCE.getParameterIClass().getAllProperties(true).get(2);
	}
}
