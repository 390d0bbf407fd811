/*
 * Creates task objects from their IClass for the task package. create first checks that the class
 * belongs to TaskIPackage. It then switches on the class's type id to the matching create method,
 * and each of those returns a new instance.
 */
package com.valmeto.metadata.common.task.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.task.CommandTask;
import com.valmeto.metadata.common.task.EndTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.task.TaskIFactory;
import com.valmeto.metadata.common.task.TaskIPackage;

public class TaskIFactoryImpl extends IFactoryImpl implements TaskIFactory {

	@SuppressWarnings("unchecked")
	public <T> T create(IClass iClass) {
		// The membership check runs first. So a class from another package that happens to have
		// type id 2 fails with this message and never reaches the switch.
		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
		}
		// Type ids are the TaskIPackageImpl constants. Ids 0 and 1, AbstractTask and
		// AbstractEventTask, have no case, so they reach the default and throw.
		switch (((ITypeInternal) iClass).getTypeId()) {
			case TaskIPackageImpl.START_TASK:
				return (T) createStartTask();
			case TaskIPackageImpl.END_TASK:
				return (T) createEndTask();
			case TaskIPackageImpl.COMMAND_TASK:
				return (T) createCommandTask();
			default:
				throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
		}
	}

	public StartTask createStartTask() {
		return new StartTaskImpl();
	}

	public EndTask createEndTask() {
		return new EndTaskImpl();
	}

	public CommandTask createCommandTask() {
		return new CommandTaskImpl();
	}

	public IPackage getPackage() {
		return TaskIPackage.I_INSTANCE;
	}
}
