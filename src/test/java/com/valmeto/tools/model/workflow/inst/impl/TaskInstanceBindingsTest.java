/*
 * Checks how the semantic adapter of the command instance binds values to task inputs and task
 * outputs to variables, and how it finds those bindings again by input, by receiver, by value or
 * by target. The lookups use new but equivalent keys, so a binding is matched through the boxed
 * receiver or the inner output rather than by the object's identity. The second test drives
 * tokenised inputs from the command text: it regenerates bindings from ${...} tokens, renames a
 * token in the text and drops bindings whose tokens have left it.
 */
package com.valmeto.tools.model.workflow.inst.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.core.change.impl.ObjectChangeSinkImpl;
import com.valmeto.tools.model.workflow.Fixture;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;

import java.util.List;

import org.junit.jupiter.api.Test;

public class TaskInstanceBindingsTest
{
	/**
	 * Wraps inner in a new output; nesting calls builds a chain, and output(null) is its innermost
	 * level.
	 */
	private static TaskOutputTaskOuput output(Object inner)
	{
		TaskOutputTaskOuput output = BindingIFactory.I_INSTANCE.createTaskOutputTaskOuput();
		output.setTaskOutput((TaskOutputTaskOuput) inner);
		return output;
	}

	@Test
	public void bindInputsAndOutputsAndLookThemUp()
	{
		Fixture f = Fixture.linked();
		SemanticTaskInstance cmd = WorkflowUtils.getSemanticTaskInstance(f.command);
		StringBoxedReceiverObject bro = WorkflowUtils.createStringBoxedObject();
		TaskInput input = Fixture.boxed(bro);
		// A first bind returns true and records an input-bindings change; the binding is then
		// found from the input, from the receiver it boxes and from a lambda wrapping that
		// receiver.
		assertTrue(cmd.bindValueToTaskInput(input, BindingUtils.createRollupValue(f.mode), f.sink));
		InputBinding binding = cmd.getInputBinding(input);
		assertSame(input, binding.getInput());
		assertSame(binding, cmd.getInputBinding((Object) bro));
		assertSame(binding, cmd.getInputBinding((BindingUtils.BROWrapper) () -> bro));
		assertEquals(List.of(binding), cmd.getInputBindingsByValue(f.mode));
		assertTrue(Fixture.changed(f.sink, f.command).contains(TaskInstance.Properties.INPUT_BINDINGS));

		// a second input of the same driver replaces the value of the existing binding
		assertFalse(cmd.bindValueToTaskInput(Fixture.boxed(bro), BindingUtils.createRollupValue(f.count), null));
		// Still one binding, and lookups by value now find it under count and nothing under mode.
		assertEquals(List.of(binding), f.command.getInputBindings());
		assertEquals(List.of(binding), cmd.getInputBindingsByValue(f.count));
		assertTrue(cmd.getInputBindingsByValue(f.mode).isEmpty());
		// Neither a different receiver nor a tokenised input matches a binding, so each gives
		// null.
		assertNull(cmd.getInputBinding(Fixture.boxed(WorkflowUtils.createStringBoxedObject())));
		assertNull(cmd.getInputBinding(BindingUtils.createTokenizedTaskInput("${par:Mode}")));
		assertFalse(cmd.bindValueToTaskInput(input, null, null));

		// result holds two levels and wrapped adds a third; the binding made for wrapped is also
		// found from result itself.
		TaskOutputTaskOuput result = output(output(null));
		TaskOutputTaskOuput wrapped = output(result);
		assertTrue(cmd.bindTaskOutputToVariable(wrapped, Fixture.target(f.count), f.sink));
		OutputBinding out = cmd.getOutputBinding(wrapped);
		assertSame(out, cmd.getOutputBinding((Object) result));
		assertEquals(List.of(out), cmd.getOutputBindingsByTarget(f.count));
		assertTrue(Fixture.changed(f.sink, f.command).contains(TaskInstance.Properties.OUTPUT_BINDINGS));
		Variable other = f.variable("Other", 0);
		// A new wrapper around the same result re-targets the existing binding instead of adding
		// one: count loses it and other gains it.
		assertFalse(cmd.bindTaskOutputToVariable(output(result), Fixture.target(other), null));
		assertEquals(List.of(out), f.command.getOutputBindings());
		assertTrue(cmd.getOutputBindingsByTarget(f.count).isEmpty());
		assertEquals(List.of(out), cmd.getOutputBindingsByTarget(other));
		// mode never had an output binding and gives null, whereas count, which had one, gives an
		// empty list.
		assertNull(cmd.getOutputBindingsByTarget(f.mode));
		assertNull(cmd.getOutputBinding(output(output(output(null)))));
	}

	private static InputBinding token(SemanticTaskInstance instance, String token)
	{
		return instance.getInputBinding(BindingUtils.createTokenizedTaskInput(token));
	}

	@Test
	public void tokensOfTheCommandAreRegeneratedRenamedAndRemoved()
	{
		Fixture f = Fixture.linked();
		SemanticTaskInstance cmd = WorkflowUtils.getSemanticTaskInstance(f.command);
		StringBoxedReceiverObject text = f.commandTask().getCommand();
		text.setValue("run ${par:mode} ${var:Count} ${var:sys.RunId} ${par:Nope} ${par:mode}");
		cmd.regenerateTokenizedTaskInputBindings(null, f.sink);
		// The text has five tokens, but only three bindings result: mode counts once despite
		// appearing twice, and Nope gives none.
		assertEquals(3, f.command.getInputBindings().size());
		// Each input's type follows what its token names: mode gives the string type and Count the
		// integer type.
		assertSame(VariableTypeSeed.stringDT, cmd.getInputBindingsByValue(f.mode).get(0).getInput().getType());
		assertSame(VariableTypeSeed.integerDT, token(cmd, "${var:Count}").getInput().getType());
		assertNotNull(token(cmd, "${var:sys.RunId}"));

		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		// Replaces every occurrence of the token in the command text and records the value change
		// on the text object.
		cmd.updateTokenizedNames("${par:mode}", "${par:Kind}", sink);
		assertEquals("run ${par:Kind} ${var:Count} ${var:sys.RunId} ${par:Nope} ${par:Kind}", text.getValue());
		assertTrue(Fixture.changed(sink, text).contains(StringBoxedReceiverObject.Properties.VALUE));
		cmd.updateTokenizedNames("${par:Absent}", "${par:X}", sink);
		// Renaming a token that is absent from the text records nothing, so the sink still holds
		// only the earlier change.
		assertEquals(1, sink.getObjectChanges().size());

		text.setValue("run ${par:Kind} ${var:Count}");
		sink = new ObjectChangeSinkImpl();
		cmd.removeUnusedTokenizedTaskInputs(sink);
		// Only the binding whose driver is ${var:Count} remains, so the bindings for RunId and for
		// mode are gone, even though the text still holds ${par:Kind}.
		assertEquals(List.of("${var:Count}"), f.command.getInputBindings().stream()
			.map(b -> BindingUtils.getSemanticTaskInput(b.getInput()).getTaskInputDriver()).toList());
		assertTrue(Fixture.changed(sink, f.command).contains(TaskInstance.Properties.INPUT_BINDINGS));
	}
}
