/*
 * Names and descriptor getters of the variable package. I_INSTANCE comes from
 * VariableIPackageImpl.init, which returns any package already registered under I_QUALIFIED_NAME,
 * so the ICLASS constants of the variable interfaces all read from one descriptor set.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.variable.impl.VariableIPackageImpl;

public interface VariableIPackage extends IPackage {

	String I_NAME = "variable";
	String I_NS_PREFIX = "com.valmeto.metadata.common";
	String I_QUALIFIED_NAME = "com.valmeto.metadata.common.variable";

	VariableIPackage I_INSTANCE = VariableIPackageImpl.init();

	IClass getVariableIClass();
	IClass getUserVariableIClass();
	IClass getPredefinedVariableIClass();
	IClass getVariableValueIClass();
	IClass getStringVariableValueIClass();
	IClass getIntegerVariableValueIClass();
	IClass getBooleanVariableValueIClass();
	IClass getDateVariableValueIClass();

}
