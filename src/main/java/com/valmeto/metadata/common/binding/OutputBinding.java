/*
 * Pairs a task output with the abstract target that receives it; the reflective handles are in
 * Properties.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.OutputBindingImpl;

public interface OutputBinding {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getOutputBindingIClass();

    public TaskOutput getOutput();
    public void setOutput(TaskOutput output);

    public AbstractTarget getTarget();
    public void setTarget(AbstractTarget target);

    public static class Properties {
        /**
         * Both handles start null and are filled in by initIProperties when Properties is first
         * initialized.
         */
        public static IProperty OUTPUT = null;
        public static IProperty TARGET = null;

        static {
            OutputBindingImpl.initIProperties();
        }
    }
}
