/*
 * Implements an annotation object with a single string property, type, which the constructor binds
 * to its class in the parameter package. Because the class has only that property, each generic
 * accessor calls id just to reject properties of other classes and then works on type.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.ParameterReference;

import java.util.Objects;

public class ParameterReferenceImpl extends IObjectImpl implements ParameterReference {

	protected String type = "";

	public ParameterReferenceImpl() {
		super();
		iSetIClass(ParameterIPackage.I_INSTANCE.getParameterReferenceIClass());
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		// Objects.equals treats two nulls as equal, and null is stored as given, unlike the
		// setters elsewhere that turn null into "".
		if (Objects.equals(type, value)) {
			return;
		}
		String oldval = type;
		type = value;
		CoreIPackageImpl.changed(this, ParameterReference.Properties.TYPE, oldval, value);
	}

	public IObjectInfo iGetIObjectInfo() {
		return iObjInfo;
	}

	@Override
	public Object iGet(IProperty property) {
		// The result is unused: the call only throws for a foreign property.
		CoreIPackageImpl.id(this, property);
		return getType();
	}

	@Override
	public Object iGet(IProperty property, boolean decrypt) {
		return iGet(property);
	}

	@Override
	public boolean iHasItems(IProperty property) {
		// The property is validated first, so a foreign property is reported as unknown, while
		// this class's own type property is reported as not a collection.
		CoreIPackageImpl.id(this, property);
		throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
				property.getName(), iGetIClass());
	}

	@Override
	public void iSet(IProperty property, Object value) {
		CoreIPackageImpl.id(this, property);
		setType((String) value);
	}

	@Override
	public void iSet(IProperty property, Object value, boolean encrypt) {
		iSet(property, value);
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		CoreIPackageImpl.id(this, property);
		type = (String) value;
	}

	public static void initIProperties() {
		ParameterReference.Properties.TYPE = ParameterIPackage.I_INSTANCE.getParameterReferenceIClass().getAllProperties(true).get(0);
	}
}
