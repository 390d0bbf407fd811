/*
 * A task input that refers to a workflow parameter. Its Properties extends TaskInput.Properties,
 * so NAME and TYPE can also be reached through it.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.ParameterTaskInputImpl;
import com.valmeto.metadata.common.parameter.Parameter;

public interface ParameterTaskInput extends TaskInput {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getParameterTaskInputIClass();

    public Parameter getParameter();
    public void setParameter(Parameter parameter);

    public static class Properties extends TaskInput.Properties {
        /**
         * Filled in by ParameterTaskInputImpl.initIProperties when the class first initializes,
         * after the inherited handles are set.
         */
        public static IProperty PARAMETER = null;

        static {
            ParameterTaskInputImpl.initIProperties();
        }
    }
}
