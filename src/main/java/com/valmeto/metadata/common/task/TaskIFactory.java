/*
 * Factory contract for the three concrete task types, with a shared TaskIFactoryImpl held in
 * I_INSTANCE.
 */
package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.task.impl.TaskIFactoryImpl;

public interface TaskIFactory extends IFactory {

	TaskIFactory I_INSTANCE = new TaskIFactoryImpl();

	StartTask createStartTask();

	EndTask createEndTask();

	CommandTask createCommandTask();

}
