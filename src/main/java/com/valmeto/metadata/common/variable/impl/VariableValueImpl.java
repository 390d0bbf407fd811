/*
 * Base of variable values that have no properties of their own. Each property-keyed read, item
 * check or write calls CoreIPackageImpl.id on the property, then throws IllegalArgumentException
 * naming the property and the class. The decrypt and encrypt overloads and iInverseSet forward to
 * the plain iGet and iSet, so they fail the same way.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.variable.VariableValue;

public abstract class VariableValueImpl extends IObjectImpl implements VariableValue {

	/**
	 * Returns the iObjInfo field inherited from IObjectImpl.
	 */
	public IObjectInfo iGetIObjectInfo() {
		return iObjInfo;
	}

	@Override
	public Object iGet(IProperty property) {
		CoreIPackageImpl.id(this, property);
		throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass());
	}

	@Override
	public Object iGet(IProperty property, boolean decrypt) {
		return iGet(property);
	}

	@Override
	public boolean iHasItems(IProperty property) {
		CoreIPackageImpl.id(this, property);
		throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
				property.getName(), iGetIClass());
	}

	@Override
	public void iSet(IProperty property, Object value) {
		CoreIPackageImpl.id(this, property);
		throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass());
	}

	@Override
	public void iSet(IProperty property, Object value, boolean encrypt) {
		iSet(property, value);
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		iSet(property, value);
	}
}
