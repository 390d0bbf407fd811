/*
 * Static helpers on variables: a type test for user-defined variables and access to the shared
 * "sys" namespace of predefined system variables.
 */
package com.valmeto.tools.model.variable.util;

import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.seed.variable.IVariableNamespace;
import com.valmeto.metadata.seed.variable.WorkflowSystemVariableSeed;

/**
 * Helpers on variables.
 */
public final class VariableUtils
{
	private VariableUtils()
	{
	}

	public static boolean isUserVariable(Variable variable)
	{
		// A null variable is not a user variable, because instanceof is false.
		return variable instanceof UserVariable;
	}

	/**
	 * @return the namespace of the predefined system variables
	 */
	public static IVariableNamespace getPredefinedSystemNamespace()
	{
		// Always the same instance; its variable list is an unmodifiable view.
		return WorkflowSystemVariableSeed.getNamespace();
	}
}
