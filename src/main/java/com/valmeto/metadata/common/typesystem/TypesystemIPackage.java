/*
 * Names, shared instance and IClass getters of the typesystem package. I_INSTANCE comes from
 * TypesystemIPackageImpl.init, which reuses a package already registered under I_QUALIFIED_NAME.
 */
package com.valmeto.metadata.common.typesystem;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.typesystem.impl.TypesystemIPackageImpl;

public interface TypesystemIPackage extends IPackage {

	String I_NAME = "typesystem";
	String I_NS_PREFIX = "com.valmeto.metadata.common";
	String I_QUALIFIED_NAME = "com.valmeto.metadata.common.typesystem";

	TypesystemIPackage I_INSTANCE = TypesystemIPackageImpl.init();

	IClass getDataTypeIClass();
	IClass getTypeSystemIClass();

}
