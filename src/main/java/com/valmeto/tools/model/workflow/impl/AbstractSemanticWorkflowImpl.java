package com.valmeto.tools.model.workflow.impl;

import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.Characteristic;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;

import java.util.List;

/**
 * <BR>
 * Description: This class extends the base implementation of a Named and Adaptable
 * model implementation with a layer of workflow-specific capabilities.
 * <BR>
 */
public abstract class AbstractSemanticWorkflowImpl extends SemanticNamedElementImpl implements Workflow
{
	@Override
	public Workflow getAdaptee()
	{
		// The cast requires the wrapped object to be a Workflow; any other adaptee makes every
		// delegating accessor throw ClassCastException.
		return (Workflow) super.getAdaptee();
	}
	@Override
	public TaskInstance getFirstInstance()
	{
		return getAdaptee().getFirstInstance();
	}
	@Override
	public List<UserDefinedParameter> getParameters()
	{
		return getAdaptee().getParameters();
	}
	@Override
	public List<TaskInstance> getTaskInstances()
	{
		return getAdaptee().getTaskInstances();
	}
	@Override
	public List<Variable> getWorkflowVariables()
	{
		return getAdaptee().getWorkflowVariables();
	}
	@Override
	public boolean hasParameters()
	{
		return getAdaptee().hasParameters();
	}
	@Override
	public boolean hasTaskInstances()
	{
		return getAdaptee().hasTaskInstances();
	}
	@Override
	public boolean hasWorkflowVariables()
	{
		return getAdaptee().hasWorkflowVariables();
	}
	/**
	 * Writes straight to the adaptee, with no dirty marking or change notification.
	 */
	@Override
	public void setFirstInstance(TaskInstance firstInstance)
	{
		getAdaptee().setFirstInstance(firstInstance);
	}
	@Override
	public List<Characteristic> getCharacteristics()
	{
		return getAdaptee().getCharacteristics();
	}
	@Override
	public boolean hasCharacteristics()
	{
		return getAdaptee().hasCharacteristics();
	}
	/**
	 * Test that a task is a reusable task
	 * @param task
	 * @return true if task is <b>not</b> owned by this workflow
	 */
    public boolean isReusableTask(AbstractTask task)
    {
        // Compares by identity with the adaptee, not with this wrapper. A task contained by any
        // other object, or one whose container is null, counts as reusable.
        if(ObjectUtils.getContainer(task) != this.getAdaptee())
            return true;
        return false;
    }//end method isReusableTask(AbstractTask)

}
