/*
 * A named, typed output of a task, bound to a target through OutputBinding.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.TaskOutputImpl;
import com.valmeto.metadata.common.types.Type;

public interface TaskOutput {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getTaskOutputIClass();

    public String getName();
    public void setName(String name);

    public Type getType();
    public void setType(Type type);

    public static class Properties {
        /**
         * Both handles start null and are set by TaskOutputImpl.initIProperties the first time
         * Properties is used.
         */
        public static IProperty NAME = null;
        public static IProperty TYPE = null;

        static {
            TaskOutputImpl.initIProperties();
        }
    }
}
