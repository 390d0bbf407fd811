/*
 * Wraps a SequenceFlow and forwards each of its getters and setters to the wrapped object, so all
 * state lives in the adaptee and this class keeps none of its own.
 */
package com.valmeto.tools.model.workflow.flow.impl;

import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;

/**
 * <BR>
 * Description: This class extends the base implementation of a Named and Adaptable
 * model implementation with a layer of workflow-specific Sequence Flow capabilities.
 * <BR>
 */
public class AbstractSemanticSequenceFlowImpl extends SemanticNamedElementImpl implements SequenceFlow
{
	@Override
	public SequenceFlow getAdaptee()
	{
		// Casts the inherited adaptee. Every method below goes through this, so an adaptee that is
		// not a SequenceFlow fails here with ClassCastException.
		return (SequenceFlow) super.getAdaptee();
	}
	@Override
	public String getCondition()
	{
		return getAdaptee().getCondition();
	}
	@Override
	public TaskInstance getFromInstance()
	{
		return getAdaptee().getFromInstance();
	}
	@Override
	public TaskInstance getToInstance()
	{
		return getAdaptee().getToInstance();
	}
	@Override
	public boolean isIsDefault()
	{
		return getAdaptee().isIsDefault();
	}
	/**
	 * Writes straight to the adaptee without marking it dirty or notifying any change sink.
	 */
	@Override
	public void setCondition(String condition)
	{
		getAdaptee().setCondition(condition);
	}
	@Override
	public void setFromInstance(TaskInstance fromInstance)
	{
		getAdaptee().setFromInstance(fromInstance);
	}
	@Override
	public void setIsDefault(boolean isDefault)
	{
		getAdaptee().setIsDefault(isDefault);
	}
	@Override
	public void setToInstance(TaskInstance toInstance)
	{
		getAdaptee().setToInstance(toInstance);
	}
}
