/*
 * Typesystem object whose one property, dataTypes, is a list created on first request. The
 * reflective get methods return that list, and the set methods refuse to replace it.
 */
package com.valmeto.metadata.common.typesystem.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.typesystem.TypeSystem;
import com.valmeto.metadata.common.typesystem.TypesystemIPackage;

import java.util.List;

public class TypeSystemImpl extends IObjectImpl implements TypeSystem {

	/**
	 * Null until getDataTypes is first called.
	 */
	protected IMFAbstractList<DataType> dataTypes;

	public TypeSystemImpl() {
		super();
		iSetIClass(TypesystemIPackage.I_INSTANCE.getTypeSystemIClass());
	}

	/**
	 * Does not create the list; it returns false while the list is null or empty.
	 */
	public boolean hasDataTypes() {
		return dataTypes != null && dataTypes.size() > 0;
	}

	/**
	 * Builds the list through IListCreator with this object and DATA_TYPES. The first read of
	 * TypeSystem.Properties here also runs initIProperties, which fills DATA_TYPES.
	 */
	public List<DataType> getDataTypes() {
		if (dataTypes == null) {
			dataTypes = IListCreator.createBaseList(this, TypeSystem.Properties.DATA_TYPES, null);
		}
		return dataTypes;
	}

	public IObjectInfo iGetIObjectInfo() {
		return iObjInfo;
	}

	@Override
	public Object iGet(IProperty property) {
		// The id result is not compared, so any property reaches getDataTypes.
		CoreIPackageImpl.id(this, property);
		return getDataTypes();
	}

	@Override
	public Object iGet(IProperty property, boolean decrypt) {
		return iGet(property);
	}

	@Override
	public boolean iHasItems(IProperty property) {
		CoreIPackageImpl.id(this, property);
		return hasDataTypes();
	}

	@Override
	public void iSet(IProperty property, Object value) {
		CoreIPackageImpl.id(this, property);
		// Always throws: callers change the list through getDataTypes rather than replacing it.
		// The encrypt overload and iInverseSet also end up here.
		throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
	}

	@Override
	public void iSet(IProperty property, Object value, boolean encrypt) {
		iSet(property, value);
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		iSet(property, value);
	}

	public static void initIProperties() {
		TypeSystem.Properties.DATA_TYPES = TypesystemIPackage.I_INSTANCE.getTypeSystemIClass().getAllProperties(true).get(0);
	}
}
