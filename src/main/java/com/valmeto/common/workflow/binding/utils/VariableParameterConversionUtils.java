package com.valmeto.common.workflow.binding.utils;

import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;

/**
 * Maps a parameter type to a workflow data type by the type's name alone.
 */
public final class VariableParameterConversionUtils {

	private VariableParameterConversionUtils() {
	}

	/**
	 * Returns the workflow data type (a VariableTypeSeed data type) that carries a value of the parameter type:
	 * "String" and "Connection" (ParameterSeed) are strings, "Long" an integer, "Boolean" a boolean
	 * (PrimitiveParameterTypeSeed). The workflow has no decimal data type and binds a parameter's value as text
	 * (BindingEvaluator), so "Double" is a string. Null for null or an unknown type.
	 */
	public static Type convertParameterTypeToWorkflowType(ParameterType type) {
		String name = type == null ? null : type.getName();
		// Names compare case-sensitively, so "string" or "long" is unknown and yields null.
		if ("String".equals(name) || "Connection".equals(name) || "Double".equals(name)) {
			return VariableTypeSeed.stringDT;
		}
		if ("Long".equals(name)) {
			return VariableTypeSeed.integerDT;
		}
		if ("Boolean".equals(name)) {
			return VariableTypeSeed.booleanDT;
		}
		return null;
	}
}
