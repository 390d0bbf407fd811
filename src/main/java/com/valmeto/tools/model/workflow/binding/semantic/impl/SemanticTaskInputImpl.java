/*
 * Adapter giving a task input the object its binding is keyed on, chosen by the input's subtype:
 * the boxed receiver object, the token string or the parameter, otherwise the input itself.
 */
package com.valmeto.tools.model.workflow.binding.semantic.impl;

import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskInput;

/**
 * <BR>
 * Description: The semantic adapter of every task input class.
 * <BR>
 */
public class SemanticTaskInputImpl implements SemanticTaskInput
{
	private final TaskInput input;

	public SemanticTaskInputImpl(TaskInput input)
	{
		this.input = input;
	}

	public Object getTaskInputDriver()
	{
		// The checks run in this order, so an input implementing more than one of these types is
		// answered by the first match.
		if (input instanceof BoxedReceiverTaskInput)
			return ((BoxedReceiverTaskInput) input).getBoxedReceiverObject();
		if (input instanceof TokenizedTaskInput)
			return ((TokenizedTaskInput) input).getToken();
		if (input instanceof ParameterTaskInput)
			return ((ParameterTaskInput) input).getParameter();
		return input;
	}
}
