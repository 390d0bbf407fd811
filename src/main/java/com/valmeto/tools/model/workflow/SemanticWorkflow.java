package com.valmeto.tools.model.workflow;

import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.common.SemanticNamedElement;
import com.valmeto.tools.model.parameter.SemanticParameterHolder;
import com.valmeto.tools.model.variable.SemanticVariableHolder;
import com.valmeto.tools.validation.ValidationError;

import java.util.List;

/**
 * <BR>
 * Description: This interface extends the adaptable Workflow interface
 * defining the capabilities of this contract for use by callers.
 * <BR>
 */
public interface SemanticWorkflow extends 
								Workflow, 
								SemanticNamedElement, 
								SemanticParameterHolder,
								SemanticVariableHolder 
{
	/**
	 * Renames the specified TaskInstance
	 * @param instance
	 * @param name
	 * @param changeSink
	 */
	public void setName(TaskInstance instance, String name, ObjectChangeSink changeSink);
	
	/**
	 * Delete the specified task instances
	 * @param instances
	 * @param changeSink
	 * @return true on success
	 */
	public boolean deleteInstances(List<TaskInstance> instances, ObjectChangeSink changeSink);
	
	/**
	 * Validate a link would be valid between the two instances.
	 * @param fromInstance
	 * @param toInstance
	 * @param validationErrors
	 * @return true if the link would be valid
	 */
	public boolean canLink(TaskInstance fromInstance, TaskInstance toInstance, List<ValidationError> validationErrors);
	
	/**
	 * Create a sequence flow between two instances
	 * @param fromInstance
	 * @param toInstance
	 * @param changeSink
	 * @return the newly created sequence flow
	 */
	public SequenceFlow link(TaskInstance fromInstance, TaskInstance toInstance, ObjectChangeSink changeSink);
	
	/**
	 * Removes all links between the two task instances.
	 * @param fromInstance
	 * @param toInstance
	 * @param changeSink
	 */
	public void unlink(TaskInstance fromInstance, TaskInstance toInstance, ObjectChangeSink changeSink);

	/**
	 * Validate the name is unique within the workflow relative to the task instance
	 * @param taskInstance
	 * @param name
	 * @return true if the name is uniquely unused by any other task instance in the workflow
	 */
	public boolean isInstanceNameUnique(TaskInstance taskInstance, String name);

	/**
	 * Get a list of all task instances that reference a specific task.
	 * @param task
	 * @return a list of zero or more task instances
	 */
	public List<TaskInstance> getTaskInstances(AbstractTask task);
}
