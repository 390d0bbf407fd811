/*
 * Editing operations of an object holding variables: adding and removing variables, listing them,
 * and setting a variable's description, name, value or type. It also lists the data types the
 * holder supports.
 */
package com.valmeto.tools.model.variable;

import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.tools.core.change.ObjectChangeSink;

import java.util.List;

/**
 * <BR>
 * Description: The semantic contract of an object holding variables.
 * Each change is recorded in the optional change sink.
 * <BR>
 */
public interface SemanticVariableHolder
{
	public void addVariable(Variable variable, ObjectChangeSink changeSink);

	public void removeVariable(Variable variable, ObjectChangeSink changeSink);

	public List<Variable> getVariables();

	public boolean hasVariables();

	public void setVariableDescription(Variable variable, String description, ObjectChangeSink changeSink);

	public void setVariableName(Variable variable, String name, ObjectChangeSink changeSink);

	public List<DataType> getSupportedVariableTypes();

	public void setVariableValue(Variable variable, VariableValue value, ObjectChangeSink changeSink);

	/**
	 * Takes a Type, while getSupportedVariableTypes lists DataType values; six of the nine methods
	 * take a change sink.
	 */
	public void setVariableType(Variable variable, Type type, ObjectChangeSink changeSink);
}
