/*
 * Adapter giving a task output the object it is identified by: the wrapped output for a
 * TaskOutputTaskOuput, otherwise the output itself.
 */
package com.valmeto.tools.model.workflow.binding.semantic.impl;

import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskOutput;

/**
 * <BR>
 * Description: The semantic adapter of every task output class.
 * <BR>
 */
public class SemanticTaskOutputImpl implements SemanticTaskOutput
{
	private final TaskOutput output;

	public SemanticTaskOutputImpl(TaskOutput output)
	{
		this.output = output;
	}

	public Object getTaskOutputDriver()
	{
		// Unwraps one level only; a wrapped output that is itself a wrapper is returned as it is.
		if (output instanceof TaskOutputTaskOuput)
			return ((TaskOutputTaskOuput) output).getTaskOutput();
		return output;
	}
}
