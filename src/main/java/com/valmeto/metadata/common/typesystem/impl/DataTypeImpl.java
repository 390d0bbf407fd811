/*
 * Named data type, bound to the DataType IClass of the typesystem package.
 */
package com.valmeto.metadata.common.typesystem.impl;

import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.typesystem.TypesystemIPackage;

public class DataTypeImpl extends NamedElementImpl implements DataType {

	public DataTypeImpl() {
		super();
		iSetIClass(TypesystemIPackage.I_INSTANCE.getDataTypeIClass());
	}

	/**
	 * Uses the inherited name field: a data type named int prints as DataType[int], and an unnamed
	 * one as DataType[null].
	 */
	@Override
	public String toString() {
		return "DataType[" + name + "]";
	}
}
