/*
 * Factory interface for the three rollup value kinds, with a shared instance built on first use.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.value.impl.ValueIFactoryImpl;

public interface ValueIFactory extends IFactory {

    ValueIFactory I_INSTANCE = new ValueIFactoryImpl();

    RollupLiteralValue createRollupLiteralValue();

    RollupParameterValue createRollupParameterValue();

    RollupVariableValue createRollupVariableValue();

}
