/*
 * Picks an adapter class by the adaptee's runtime type, keeps it only if it implements the
 * requested interface, and binds the adaptee to it. Input and output adapters receive the adaptee
 * through their constructor. Adapters extending SemanticNamedElementImpl, such as the task
 * adapter, receive it through setAdaptee.
 */
package com.valmeto.tools.model.workflow.impl;

import com.valmeto.imf.utils.IAdapterFactory;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;
import com.valmeto.tools.model.task.impl.SemanticTaskImpl;
import com.valmeto.tools.model.workflow.binding.semantic.impl.SemanticTaskInputImpl;
import com.valmeto.tools.model.workflow.binding.semantic.impl.SemanticTaskOutputImpl;
import com.valmeto.tools.model.workflow.flow.impl.SemanticSequenceFlowImpl;
import com.valmeto.tools.model.workflow.inst.impl.SemanticTaskInstanceImpl;

/**
 * <BR>
 * Description: Creates the semantic adapters of the workflow model objects:
 * workflows, task instances, sequence flows, tasks, task inputs and task outputs.
 * <BR>
 */
public class WorkflowAdapterFactory implements IAdapterFactory
{
	public Object createAdapter(Object adaptee, Class<?> type)
	{
		// Objects outside the modelled object system get no adapter.
		if (!ObjectUtils.isModelledObject(adaptee))
			return null;
		// The first matching instanceof wins, so an object that is both a TaskInstance and an
		// AbstractTask gets the task-instance adapter.
		Object adapter = adaptee instanceof Workflow ? new SemanticWorkflowImpl()
			: adaptee instanceof TaskInstance ? new SemanticTaskInstanceImpl()
			: adaptee instanceof SequenceFlow ? new SemanticSequenceFlowImpl()
			: adaptee instanceof AbstractTask ? new SemanticTaskImpl()
			: adaptee instanceof TaskInput ? new SemanticTaskInputImpl((TaskInput) adaptee)
			: adaptee instanceof TaskOutput ? new SemanticTaskOutputImpl((TaskOutput) adaptee)
			: null;
		// isInstance(null) is false, so an unmatched adaptee also ends here with null; for
		// example, asking for SemanticTaskInput on an AbstractTask returns null.
		if (!type.isInstance(adapter))
			return null;
		// Done only after the type check, so a rejected adapter is never bound to the adaptee.
		if (adapter instanceof SemanticNamedElementImpl)
			((SemanticNamedElementImpl) adapter).setAdaptee(adaptee);
		return adapter;
	}
}
