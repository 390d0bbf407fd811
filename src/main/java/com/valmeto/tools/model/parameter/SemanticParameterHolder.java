/*
 * Editing operations of an object holding user-defined parameters: adding and removing parameters,
 * setting a parameter's default value, description, name or type, and listing the parameter types
 * the holder supports.
 */
package com.valmeto.tools.model.parameter;

import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.parameter.ParameterValue;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.tools.core.change.ObjectChangeSink;

import java.util.List;

/**
 * <BR>
 * Description: The semantic contract of an object holding parameters.
 * Each change is recorded in the optional change sink.
 * <BR>
 */
public interface SemanticParameterHolder
{
	public void addParameter(UserDefinedParameter parameter, ObjectChangeSink changeSink);

	public void removeParameter(UserDefinedParameter parameter, ObjectChangeSink changeSink);

	public void setParameterDefaultValue(UserDefinedParameter parameter, ParameterValue defaultValue, ObjectChangeSink changeSink);

	public void setParameterDescription(UserDefinedParameter parameter, String description, ObjectChangeSink changeSink);

	public void setParameterName(UserDefinedParameter parameter, String name, ObjectChangeSink changeSink);

	public void setParameterType(UserDefinedParameter parameter, ParameterType type, ObjectChangeSink changeSink);

	/**
	 * The only query here; the other six methods each take the parameter they act on plus a change
	 * sink.
	 */
	public List<ParameterType> getSupportedParameterTypes();
}
