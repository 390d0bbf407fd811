/*
 * Factory interface for DataType and TypeSystem objects, with a shared instance built on first use
 * of the interface.
 */
package com.valmeto.metadata.common.typesystem;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.typesystem.impl.TypesystemIFactoryImpl;

public interface TypesystemIFactory extends IFactory {

	TypesystemIFactory I_INSTANCE = new TypesystemIFactoryImpl();

	DataType createDataType();

	TypeSystem createTypeSystem();

}
