package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * <BR>
 * Description: The semantic adapter of a task output.
 * <BR>
 */
public interface SemanticTaskOutput
{
	/**
	 * @return the object that identifies the output: the wrapped output of a
	 * TaskOutputTaskOuput, else the output itself
	 */
	public Object getTaskOutputDriver();
}
