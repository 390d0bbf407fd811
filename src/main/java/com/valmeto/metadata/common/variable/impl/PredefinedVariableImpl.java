/*
 * Concrete predefined variable: it adds no state to VariableImpl and only rebinds the instance to
 * the predefined-variable class descriptor.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.VariableIPackage;

public class PredefinedVariableImpl extends VariableImpl implements PredefinedVariable {

	public PredefinedVariableImpl() {
		super();
		iSetIClass(VariableIPackage.I_INSTANCE.getPredefinedVariableIClass());
	}
}
