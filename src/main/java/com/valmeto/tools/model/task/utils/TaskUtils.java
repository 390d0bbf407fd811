package com.valmeto.tools.model.task.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.tools.model.task.SemanticTask;

/**
 * Helpers on tasks.
 */
public final class TaskUtils
{
	private TaskUtils()
	{
	}

	public static boolean isStartTask(AbstractTask task)
	{
		return task instanceof StartTask;
	}

	public static boolean isAbstracTask(Object object)
	{
		return object instanceof AbstractTask;
	}

	/**
	 * Creates a named task of the meta class, with an empty literal text object in
	 * each of its text (StringBoxedReceiverObject) containment properties, e.g. a CommandTask's command.
	 */
	public static AbstractTask createTask(IClass metaClass, String name)
	{
		// The meta class must describe an AbstractTask, or the cast fails.
		AbstractTask task = (AbstractTask) ObjectUtils.createObject(metaClass);
		ObjectUtils.assignObjectId(task);
		task.setName(name);
		for (IProperty property : metaClass.getAllProperties(true))
		{
			// The type is compared by identity, so a containment typed with any other class, even
			// a related one, is left unset.
			if (property.isContainment() && !property.isCollection()
				&& property.getType() == StringBoxedReceiverObject.ICLASS)
			{
				StringBoxedReceiverObject text = StringBoxedReceiverObject.ICLASS.create();
				// Each text object gets its own id, like the task.
				ObjectUtils.assignObjectId(text);
				// This is an empty string, not null, so the text counts as present, e.g. in
				// getTokenizableProperties.
				text.setValue("");
				ObjectUtils.setPropertyValue(task, property, text);
			}
		}
		return task;
	}

	public static SemanticTask getSemanticTask(AbstractTask task)
	{
		return (SemanticTask) AdapterUtils.getAdapter(task, SemanticTask.class);
	}

	/**
	 * @return true if the task belongs to a single task instance (an anonymous task)
	 */
	public static boolean isTaskNonReusable(AbstractTask task)
	{
		// A task contained directly by a task instance is not reusable; any other container, or
		// none, gives false.
		return ObjectUtils.getContainer(task) instanceof TaskInstance;
	}
}
