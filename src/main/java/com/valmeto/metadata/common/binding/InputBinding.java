/*
 * Pairs a task input with the abstract value bound to it; both are reachable reflectively through
 * Properties.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.InputBindingImpl;

public interface InputBinding {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getInputBindingIClass();

    public TaskInput getInput();
    public void setInput(TaskInput input);

    public AbstractValue getValue();
    public void setValue(AbstractValue value);

    public static class Properties {
        /**
         * These handles are null until the static block calls initIProperties. That happens the
         * first time Properties is used, before any field read completes.
         */
        public static IProperty INPUT = null;
        public static IProperty VALUE = null;

        static {
            InputBindingImpl.initIProperties();
        }
    }
}
