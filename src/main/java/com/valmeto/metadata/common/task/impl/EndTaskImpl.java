/*
 * End task with no fields of its own; the constructor only binds it to the EndTask IClass.
 */
package com.valmeto.metadata.common.task.impl;

import com.valmeto.metadata.common.task.EndTask;
import com.valmeto.metadata.common.task.TaskIPackage;

public class EndTaskImpl extends AbstractTaskImpl implements EndTask {

	public EndTaskImpl() {
		super();
		iSetIClass(TaskIPackage.I_INSTANCE.getEndTaskIClass());
	}
}
