/*
 * Marker type for event tasks, adding only its ICLASS handle.
 */
package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IClass;

public interface AbstractEventTask extends AbstractTask {

	IClass ICLASS = TaskIPackage.I_INSTANCE.getAbstractEventTaskIClass();

}
