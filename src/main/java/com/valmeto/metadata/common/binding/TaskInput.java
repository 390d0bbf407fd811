/*
 * A named, typed input of a task and the base of the parameter and boxed-receiver task inputs.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.TaskInputImpl;
import com.valmeto.metadata.common.types.Type;

public interface TaskInput {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getTaskInputIClass();

    public String getName();
    public void setName(String name);

    public Type getType();
    public void setType(Type type);

    public static class Properties {
        /**
         * Both handles are set by TaskInputImpl.initIProperties when this class first initializes,
         * and subclasses' handles depend on that.
         */
        public static IProperty NAME = null;
        public static IProperty TYPE = null;

        static {
            TaskInputImpl.initIProperties();
        }
    }
}
