package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * <BR>
 * Description: The semantic adapter of a task input.
 * <BR>
 */
public interface SemanticTaskInput
{
	/**
	 * @return the object that identifies what the input feeds: the receiver object of a
	 * boxed receiver input, the token of a tokenized input, the parameter of a parameter input
	 */
	public Object getTaskInputDriver();
}
