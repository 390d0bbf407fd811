/*
 * Value that holds one VariableValue under the VALUE property; reading ICLASS initializes
 * ValueIPackage first.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.value.impl.RollupLiteralValueImpl;
import com.valmeto.metadata.common.variable.VariableValue;

public interface RollupLiteralValue extends AbstractValue {

    IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupLiteralValueIClass();

    public VariableValue getValue();
    public void setValue(VariableValue value);

    /**
     * VALUE is null until this nested class is first initialized; its static block then has
     * RollupLiteralValueImpl fill it.
     */
    public static class Properties {
        public static IProperty VALUE = null;

        static {
            RollupLiteralValueImpl.initIProperties();
        }
    }
}
