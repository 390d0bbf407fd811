/*
 * Declares the parameter package's factory, with one creation method per class that can be
 * instantiated, and its shared instance.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.parameter.impl.ParameterIFactoryImpl;

public interface ParameterIFactory extends IFactory {

	ParameterIFactory I_INSTANCE = new ParameterIFactoryImpl();

	UserDefinedParameter createUserDefinedParameter();

	ParameterType createParameterType();

	StringParameterValue createStringParameterValue();

	ParameterReference createParameterReference();

}
