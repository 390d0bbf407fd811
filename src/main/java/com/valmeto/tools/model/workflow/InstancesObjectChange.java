package com.valmeto.tools.model.workflow;

import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.BaseObjectChange;
import com.valmeto.tools.core.change.NonOrderedCollectionPropertyObjectChange;
import com.valmeto.tools.model.workflow.impl.InstancesObjectChangeImpl;

/**
 * <BR>
 * Description: This class is an change notifier for notifying changes
 * to the TaskInstances associated with a workflow object.  Used to notify
 * all semantic layer model customers about content changes.
 * <BR>
 */
public interface InstancesObjectChange extends NonOrderedCollectionPropertyObjectChange<TaskInstance>
{
	/**
	 * Unique Id for this type of change
	 */
	public static final int INSTANCE_OBJECT_CHANGE = BaseObjectChange.getNextObjectChangeId();
	
	/**
	 * Converter
	 */
	public static final ObjectChange.ObjectChangeConverter<InstancesObjectChange> CONVERTER = InstancesObjectChangeImpl.createObjectChangeConverter();
	
	/**
	 * @return the workflow representing the object that was changed
	 */
	public Workflow getWorkflow();
}
