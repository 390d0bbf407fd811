package com.valmeto.tools.model.workflow;

import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.BaseObjectChange;
import com.valmeto.tools.core.change.NonOrderedCollectionPropertyObjectChange;
import com.valmeto.tools.model.workflow.impl.FromSequenceFlowsObjectChangeImpl;

/**
 * <BR>
 * Description: This class stores changes to 'output' sequence flows that
 * are associated with a task instance.
 * <BR>
 */
public interface FromSequenceFlowsObjectChange extends NonOrderedCollectionPropertyObjectChange<SequenceFlow>
{
	/**
	 * Unique Id for this type of change
	 */
	public static final int INSTANCE_OBJECT_CHANGE = BaseObjectChange.getNextObjectChangeId();
	
	/**
	 * Converter
	 */
	public static final ObjectChange.ObjectChangeConverter<FromSequenceFlowsObjectChange> CONVERTER = FromSequenceFlowsObjectChangeImpl.createObjectChangeConverter();
	
	/**
	 * @return the task instance representing the object that was changed
	 */
	public TaskInstance getTaskInstance();
}
