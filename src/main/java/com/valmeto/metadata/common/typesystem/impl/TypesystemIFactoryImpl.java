/*
 * Creates typesystem objects from their IClass. create first checks that the class belongs to
 * TypesystemIPackage, then switches on its type id to createDataType or createTypeSystem, each of
 * which returns a new instance.
 */
package com.valmeto.metadata.common.typesystem.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.typesystem.TypeSystem;
import com.valmeto.metadata.common.typesystem.TypesystemIFactory;
import com.valmeto.metadata.common.typesystem.TypesystemIPackage;

public class TypesystemIFactoryImpl extends IFactoryImpl implements TypesystemIFactory {

	@SuppressWarnings("unchecked")
	public <T> T create(IClass iClass) {
		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
		}
		// Ids are TypesystemIPackageImpl constants: 0 for DataType and 1 for TypeSystem, and any
		// other id throws. A task class with id 1, such as AbstractEventTask, never gets here,
		// because the membership check rejects it first.
		switch (((ITypeInternal) iClass).getTypeId()) {
			case TypesystemIPackageImpl.DATA_TYPE:
				return (T) createDataType();
			case TypesystemIPackageImpl.TYPE_SYSTEM:
				return (T) createTypeSystem();
			default:
				throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
		}
	}

	public DataType createDataType() {
		return new DataTypeImpl();
	}

	public TypeSystem createTypeSystem() {
		return new TypeSystemImpl();
	}

	public IPackage getPackage() {
		return TypesystemIPackage.I_INSTANCE;
	}
}
