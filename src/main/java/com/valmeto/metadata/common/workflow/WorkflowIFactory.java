/*
 * Declares creation of the four workflow model types through one shared factory, I_INSTANCE, which
 * is built when this interface initializes.
 */
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.workflow.impl.WorkflowIFactoryImpl;

public interface WorkflowIFactory extends IFactory {

	WorkflowIFactory I_INSTANCE = new WorkflowIFactoryImpl();

	RuntimeWorkflowCharacteristic createRuntimeWorkflowCharacteristic();

	SequenceFlow createSequenceFlow();

	TaskInstance createTaskInstance();

	Workflow createWorkflow();


}
