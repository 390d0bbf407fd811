/*
 * Metadata contract for the task package, giving its names and the IClass handles of its five task
 * classes. I_INSTANCE is resolved through TaskIPackageImpl.init.
 */
package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.task.impl.TaskIPackageImpl;

public interface TaskIPackage extends IPackage {

	String I_NAME = "task";
	String I_NS_PREFIX = "com.valmeto.metadata.common";
	String I_QUALIFIED_NAME = "com.valmeto.metadata.common.task";

	TaskIPackage I_INSTANCE = TaskIPackageImpl.init();

	IClass getAbstractTaskIClass();
	IClass getAbstractEventTaskIClass();
	IClass getStartTaskIClass();
	IClass getEndTaskIClass();
	IClass getCommandTaskIClass();

}
