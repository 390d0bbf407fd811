/*
 * Declares the model interface for a task output that points at another TaskOutput. It exposes its
 * metaclass through the package singleton and a TASK_OUTPUT handle that the static block asks the
 * implementation class to fill when Properties first loads.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.TaskOutputTaskOuputImpl;

public interface TaskOutputTaskOuput extends TaskOutput {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getTaskOutputTaskOuputIClass();

    public TaskOutput getTaskOutput();
    public void setTaskOutput(TaskOutput taskOutput);

    public static class Properties extends TaskOutput.Properties {
        public static IProperty TASK_OUTPUT = null;

        static {
            TaskOutputTaskOuputImpl.initIProperties();
        }
    }
}
