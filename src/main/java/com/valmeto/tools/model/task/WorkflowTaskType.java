package com.valmeto.tools.model.task;

/**
 * The kinds a workflow task belongs to.
 */
public enum WorkflowTaskType
{
	/**
	 * A task is not limited to one kind; SemanticTask.getTaskTypes may report several.
	 */
	EVENT, START, END, COMMAND
}
