package com.valmeto.tools.model.workflow.flow.impl;

import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.workflow.flow.SemanticSequenceFlow;

/**
 * <BR>
 * Description: This class extends the base implementation of the Adaptable
 * workflow sequence flow with a layer of semantic capabilities.
 * <BR>
 */
public class SemanticSequenceFlowImpl extends AbstractSemanticSequenceFlowImpl implements SemanticSequenceFlow
{
	@Override
	public void setCondition(String condition, ObjectChangeSink changeSink)
	{
		this.setCondition(condition);
		// The condition is set and the dirty flag cascaded even when changeSink is null; a null
		// sink only skips the CONDITION notification.
		ObjectUtils.setDirtyCascade(getAdaptee(), true);
		if(changeSink != null)
			changeSink.addObjectChange(getAdaptee(), SequenceFlow.Properties.CONDITION);
	}
}
