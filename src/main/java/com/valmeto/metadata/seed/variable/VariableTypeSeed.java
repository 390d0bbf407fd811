/*
 * Builds four data types, named String, Integer, Boolean and Date, once at class initialization
 * and adds each to one shared type system.
 */
package com.valmeto.metadata.seed.variable;

import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.typesystem.TypeSystem;
import com.valmeto.metadata.common.typesystem.TypesystemIFactory;

/** The data types a workflow variable can have, held in one type system. */
public class VariableTypeSeed {

	/**
	 * Must be declared above the DataType fields: static initializers run in text order, and
	 * createType adds to this field, which would still be null otherwise.
	 */
	public static final TypeSystem typesystem = TypesystemIFactory.I_INSTANCE.createTypeSystem();

	public static final DataType stringDT = createType("String");
	public static final DataType integerDT = createType("Integer");
	public static final DataType booleanDT = createType("Boolean");
	public static final DataType dateDT = createType("Date");

	private static DataType createType(String name) {
		DataType type = TypesystemIFactory.I_INSTANCE.createDataType();
		type.setName(name);
		typesystem.getDataTypes().add(type);
		return type;
	}
}
