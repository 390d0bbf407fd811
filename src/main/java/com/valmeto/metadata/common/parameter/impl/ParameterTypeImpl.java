/*
 * Holds a named parameter type with a list of strings under the representableBy property. The
 * generic calls iGet, iHasItems, iSet and iInverseSet handle that list when CoreIPackageImpl.id
 * yields 2, which is the index initIProperties reads from getAllProperties(true). Every other
 * property goes to NamedElementImpl.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.ParameterType;

import java.util.List;

public class ParameterTypeImpl extends NamedElementImpl implements ParameterType {

	/**
	 * Null until getRepresentableBy first runs, so hasRepresentableBy can answer false without
	 * allocating a list.
	 */
	protected IMFAbstractList<String> representableBy;

	public ParameterTypeImpl() {
		super();
		iSetIClass(ParameterIPackage.I_INSTANCE.getParameterTypeIClass());
	}

	public boolean hasRepresentableBy() {
		return representableBy != null && representableBy.size() > 0;
	}

	public List<String> getRepresentableBy() {
		if (representableBy == null) {
			representableBy = IListCreator.createBaseList(this, ParameterType.Properties.REPRESENTABLE_BY, null);
		}
		return representableBy;
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 2 ? getRepresentableBy() : super.iGet(property);
	}

	@Override
	public boolean iHasItems(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 2 ? hasRepresentableBy() : super.iHasItems(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 2) {
			// The list is changed by editing what getRepresentableBy returns, not by assignment,
			// so both setters throw for this property.
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
		}
		super.iSet(property, value);
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 2) {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
		}
		super.iInverseSet(property, value);
	}

	@Override
	public String toString() {
		// A null name prints as "ParameterType[null]" through string concatenation.
		return "ParameterType[" + name + "]";
	}

	public static void initIProperties() {
		ParameterType.Properties.REPRESENTABLE_BY = ParameterIPackage.I_INSTANCE.getParameterTypeIClass().getAllProperties(true).get(2);
	}
}
