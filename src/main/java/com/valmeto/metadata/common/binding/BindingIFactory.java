/*
 * Factory for binding objects, with one shared instance. It has creators only for the seven
 * concrete types; the abstract types and plain TaskInput and TaskOutput have none here.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.binding.impl.BindingIFactoryImpl;

public interface BindingIFactory extends IFactory {

    BindingIFactory I_INSTANCE = new BindingIFactoryImpl();

    BoxedReceiverTaskInput createBoxedReceiverTaskInput();

    InputBinding createInputBinding();

    OutputBinding createOutputBinding();

    ParameterTaskInput createParameterTaskInput();

    RollupVariableTarget createRollupVariableTarget();

    TaskOutputTaskOuput createTaskOutputTaskOuput();

    TokenizedTaskInput createTokenizedTaskInput();

}
