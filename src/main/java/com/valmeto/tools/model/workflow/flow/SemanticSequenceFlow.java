package com.valmeto.tools.model.workflow.flow;

import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.common.SemanticNamedElement;

/**
 * <BR>
 * Description: This interface provides the necessary read-write contract
 * between clients and the Workflow model.
 * <BR>
 */
public interface SemanticSequenceFlow extends SequenceFlow, SemanticNamedElement
{
	/**
	 * Change the condition for the flow
	 * @param condition
	 * @param changeSink
	 */
	public void setCondition(String condition, ObjectChangeSink changeSink);
}
