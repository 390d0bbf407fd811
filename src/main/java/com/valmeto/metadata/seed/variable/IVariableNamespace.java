package com.valmeto.metadata.seed.variable;

import com.valmeto.metadata.common.variable.Variable;

import java.util.List;

/** A named group of predefined variables, referred to as {@code <namespace>.<name>}. */
public interface IVariableNamespace {

	/**
	 * Every variable of this namespace.
	 */
	List<Variable> getVariables();

	/** The variable of that name (case ignored) if namespace is this one's, else null. */
	Variable getVariable(String name, String namespace);

}
