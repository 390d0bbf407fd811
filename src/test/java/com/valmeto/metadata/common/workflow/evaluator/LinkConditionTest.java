/*
 * Tests link conditions through TaskInstanceEvaluator.validateSequenceFlowExpression, which
 * returns null for a condition it accepts and a message otherwise. The conditions refer to the
 * Count variable and Mode parameter of the linked Fixture. A second test evaluates plain
 * arithmetic with WorkflowExpression and empty lists.
 */
package com.valmeto.metadata.common.workflow.evaluator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.evaluator.utils.WorkflowExpression;
import com.valmeto.tools.model.workflow.Fixture;

import java.util.List;

import org.junit.jupiter.api.Test;

class LinkConditionTest
{
	/** Good conditions (workflow and system references, boolean or integer result) pass; the others say why not. */
	@Test
	void validateSequenceFlowExpression()
	{
		Fixture f = Fixture.linked();
		// This is the Cmd-to-End flow, whose name Cmd_to_End appears in the message checked at
		// 253.
		SequenceFlow flow = f.command.getOutgoingSequenceFlows().get(0);
		assertNull(check(f, flow, "$var:Count > 3 AND $par:Mode = 'full'"));
		assertNull(check(f, flow, "$var:sys.RunId"));
		assertNotNull(check(f, flow, "$var:Count >"));
		// Nope is not declared in the fixture, so the reference is refused.
		assertNotNull(check(f, flow, "$var:Nope"));
		assertEquals("The condition of link Cmd_to_End must return a boolean or an integer.", check(f, flow, "'text'"));
	}

	@Test
	void evaluate()
	{
		// Multiplication binds tighter: 3 * 4 = 12, then 2 + 12 = 14.
		assertEquals(14, new WorkflowExpression(List.of(), List.of()).evaluate("2 + 3 * 4").getValue());
	}

	private static String check(Fixture f, SequenceFlow flow, String condition)
	{
		return TaskInstanceEvaluator.validateSequenceFlowExpression(f.workflow, flow, condition);
	}
}
