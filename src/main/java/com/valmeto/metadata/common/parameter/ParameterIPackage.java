/*
 * Declares the parameter package's identity constants and one accessor per class it defines.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.parameter.impl.ParameterIPackageImpl;

public interface ParameterIPackage extends IPackage {

	String I_NAME = "parameter";
	String I_NS_PREFIX = "com.valmeto.metadata.common";
	String I_QUALIFIED_NAME = "com.valmeto.metadata.common.parameter";

	/**
	 * Set by ParameterIPackageImpl.init, which reads CoreIPackage.I_INSTANCE while setting up, so
	 * the core package is initialized by then as well.
	 */
	ParameterIPackage I_INSTANCE = ParameterIPackageImpl.init();

	IClass getParameterIClass();
	IClass getUserDefinedParameterIClass();
	IClass getParameterTypeIClass();
	IClass getParameterValueIClass();
	IClass getStringParameterValueIClass();
	IClass getParameterReferenceIClass();

}
