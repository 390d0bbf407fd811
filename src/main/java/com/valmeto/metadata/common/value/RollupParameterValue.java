/*
 * Value that refers to one Parameter under the PARAMETER property; reading ICLASS initializes
 * ValueIPackage first.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.value.impl.RollupParameterValueImpl;

public interface RollupParameterValue extends AbstractValue {

    IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupParameterValueIClass();

    public Parameter getParameter();
    public void setParameter(Parameter parameter);

    /**
     * PARAMETER is null until this nested class is first initialized; its static block then has
     * RollupParameterValueImpl fill it.
     */
    public static class Properties {
        public static IProperty PARAMETER = null;

        static {
            RollupParameterValueImpl.initIProperties();
        }
    }
}
