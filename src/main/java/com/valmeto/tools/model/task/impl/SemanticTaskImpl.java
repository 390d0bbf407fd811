/*
 * Task adapter that answers from the adaptee's runtime class: a StartTask takes no incoming flow,
 * an EndTask gives no outgoing flow, and getTaskTypes adds one kind for each of four task
 * interfaces the adaptee implements. getTokenizableProperties scans the adaptee's meta class for
 * single-valued containment properties that hold a text box with non-null text. It maps each such
 * box to its VALUE property. Renaming needs no follow-up, and isWorkflowTask is always false.
 */
package com.valmeto.tools.model.task.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.AbstractEventTask;
import com.valmeto.metadata.common.task.CommandTask;
import com.valmeto.metadata.common.task.EndTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;
import com.valmeto.tools.model.task.SemanticTask;
import com.valmeto.tools.model.task.WorkflowTaskType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <BR>
 * Description: The semantic adapter of every task class.
 * <BR>
 */
public class SemanticTaskImpl extends SemanticNamedElementImpl implements SemanticTask
{
	public Map<Object, List<IProperty>> getTokenizableProperties()
	{
		// LinkedHashMap keeps the boxes in the order getAllProperties returns their properties.
		Map<Object, List<IProperty>> properties = new LinkedHashMap<Object, List<IProperty>>();
		Object task = getAdaptee();
		for (IProperty property : ObjectUtils.getMetaClass(task).getAllProperties(true))
		{
			// Collections and non-contained references are skipped; only a single contained object
			// can be a text box here.
			if (property.isContainment() && !property.isCollection())
			{
				Object value = ObjectUtils.getPropertyValue(task, property);
				// instanceof also rejects a null value. A box holding "" is kept, so the empty
				// boxes that TaskUtils.createTask puts in a new task are included, while a box
				// holding null is skipped.
				if (value instanceof StringBoxedReceiverObject && ((StringBoxedReceiverObject) value).getValue() != null)
					properties.put(value, Collections.singletonList(StringBoxedReceiverObject.Properties.VALUE));
			}
		}
		return properties;
	}

	public boolean allowInput()
	{
		// Any adaptee other than a StartTask, including a null one, allows input.
		return !(getAdaptee() instanceof StartTask);
	}

	public boolean allowOutput()
	{
		return !(getAdaptee() instanceof EndTask);
	}

	public Set<WorkflowTaskType> getTaskTypes()
	{
		Object task = getAdaptee();
		// The checks are independent, so an adaptee that is, for example, both an
		// AbstractEventTask and a StartTask gets EVENT and START; matching none gives an empty
		// set.
		Set<WorkflowTaskType> types = EnumSet.noneOf(WorkflowTaskType.class);
		if (task instanceof AbstractEventTask)
			types.add(WorkflowTaskType.EVENT);
		if (task instanceof StartTask)
			types.add(WorkflowTaskType.START);
		if (task instanceof EndTask)
			types.add(WorkflowTaskType.END);
		if (task instanceof CommandTask)
			types.add(WorkflowTaskType.COMMAND);
		return types;
	}

	public void nameChanged(String oldName, String newName, ObjectChangeSink changeSink)
	{
		// nothing refers to a task by its name
	}

	public boolean isWorkflowTask()
	{
		// no task class runs a workflow
		return false;
	}
}
