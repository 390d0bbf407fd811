/*
 * Value that refers to one Variable under the VARIABLE property; reading ICLASS initializes
 * ValueIPackage first.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.value.impl.RollupVariableValueImpl;
import com.valmeto.metadata.common.variable.Variable;

public interface RollupVariableValue extends AbstractValue {

    IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupVariableValueIClass();

    public Variable getVariable();
    public void setVariable(Variable variable);

    /**
     * VARIABLE is null until this nested class is first initialized; its static block then calls
     * RollupVariableValueImpl.initIProperties.
     */
    public static class Properties {
        public static IProperty VARIABLE = null;

        static {
            RollupVariableValueImpl.initIProperties();
        }
    }
}
