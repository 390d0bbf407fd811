package com.valmeto.tools.model.task;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.common.SemanticNamedElement;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <BR>
 * Description: The semantic adapter of a task.
 * <BR>
 */
public interface SemanticTask extends SemanticNamedElement
{
	/**
	 * @return the objects of the task holding text that may contain tokens,
	 * each with its String properties holding that text
	 */
	public Map<Object, List<IProperty>> getTokenizableProperties();

	/**
	 * @return true if an instance of the task may have an incoming flow
	 */
	public boolean allowInput();

	/**
	 * @return true if an instance of the task may have an outgoing flow
	 */
	public boolean allowOutput();

	/**
	 * A set, since one task can be of several kinds at once. It is empty when none applies.
	 */
	public Set<WorkflowTaskType> getTaskTypes();

	public String getName();

	/**
	 * Called after the task was renamed.
	 */
	public void nameChanged(String oldName, String newName, ObjectChangeSink changeSink);

	/**
	 * @return true if the task runs a workflow
	 */
	public boolean isWorkflowTask();
}
