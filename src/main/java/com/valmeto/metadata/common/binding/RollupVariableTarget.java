/*
 * A binding target that is a variable. Unlike the task inputs, its Properties extends nothing, so
 * VARIABLE is its only handle.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.RollupVariableTargetImpl;
import com.valmeto.metadata.common.variable.Variable;

public interface RollupVariableTarget extends AbstractTarget {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getRollupVariableTargetIClass();

    public Variable getVariable();
    public void setVariable(Variable variable);

    public static class Properties {
        /**
         * Null until Properties initializes and the static block runs
         * RollupVariableTargetImpl.initIProperties.
         */
        public static IProperty VARIABLE = null;

        static {
            RollupVariableTargetImpl.initIProperties();
        }
    }
}
