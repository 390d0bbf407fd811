/*
 * Factory contract for the variable package's six concrete classes. I_INSTANCE is a
 * VariableIFactoryImpl built when the interface initializes, and it is the factory the package
 * constructor passes to its base.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.variable.impl.VariableIFactoryImpl;

public interface VariableIFactory extends IFactory {

	VariableIFactory I_INSTANCE = new VariableIFactoryImpl();

	UserVariable createUserVariable();

	PredefinedVariable createPredefinedVariable();

	StringVariableValue createStringVariableValue();

	IntegerVariableValue createIntegerVariableValue();

	BooleanVariableValue createBooleanVariableValue();

	DateVariableValue createDateVariableValue();

}
