/*
 * Event task type adding only its own ICLASS handle.
 */
package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IClass;

public interface StartTask extends AbstractEventTask {

	IClass ICLASS = TaskIPackage.I_INSTANCE.getStartTaskIClass();

}
