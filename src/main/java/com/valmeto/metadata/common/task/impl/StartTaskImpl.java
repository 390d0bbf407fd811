/*
 * Start task with no fields of its own; the constructor only binds it to the StartTask IClass.
 */
package com.valmeto.metadata.common.task.impl;

import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.task.TaskIPackage;

public class StartTaskImpl extends AbstractTaskImpl implements StartTask {

	public StartTaskImpl() {
		super();
		iSetIClass(TaskIPackage.I_INSTANCE.getStartTaskIClass());
	}
}
