/*
 * Implements a model object that adds one reference, taskOutput, to what TaskOutputImpl holds. The
 * reference is reachable through typed accessors and through the generic iGet, iSet and
 * iInverseSet calls, which pick this property by its id and pass any other id to the superclass.
 * The constructor binds each instance to its class in BindingIPackage, and the static
 * initIProperties fills the shared TASK_OUTPUT property handle.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

public class TaskOutputTaskOuputImpl extends TaskOutputImpl implements TaskOutputTaskOuput {

    protected TaskOutput taskOutput;

    public TaskOutputTaskOuputImpl() {
        super();
        iSetIClass(BindingIPackage.I_INSTANCE.getTaskOutputTaskOuputIClass());
    }

    public TaskOutput getTaskOutput() {
        return taskOutput;
    }

    public void setTaskOutput(TaskOutput newValue) {
        // The comparison is by reference, so setting the same object again returns without
        // notifying listeners.
        if (taskOutput == newValue) {
            return;
        }
        final TaskOutput oldVal = taskOutput;
        taskOutput = newValue;
        CoreIPackageImpl.changed(this, TaskOutputTaskOuput.Properties.TASK_OUTPUT, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 2 ? getTaskOutput() : super.iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            setTaskOutput((TaskOutput) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            // Writes the field directly, skipping the equality check and the change notification
            // that setTaskOutput performs.
            taskOutput = (TaskOutput) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        TaskOutputTaskOuput.Properties.TASK_OUTPUT = BindingIPackage.I_INSTANCE.getTaskOutputTaskOuputIClass().getAllProperties(true).get(2);
    }
}
