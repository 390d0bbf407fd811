/*
 * Checks that SemanticWorkflow edits to parameters and variables keep the command text, the
 * tokenized input bindings and the output bindings in step. It also checks that each edit records
 * the expected property changes in the sink passed to it. Each test writes par and var tokens into
 * Cmd's text, then adds, renames, retypes and removes one parameter or variable. A new sink is
 * made before each step, so Fixture.changed sees only that step's changes.
 */
package com.valmeto.tools.model.workflow.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.common.parameter.utils.ParameterSeed;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.StringParameterValue;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.core.change.impl.ObjectChangeSinkImpl;
import com.valmeto.tools.model.workflow.Fixture;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;

import java.util.List;

import org.junit.jupiter.api.Test;

public class ParametersVariablesTest
{
	/**
	 * Asks Cmd's semantic adapter for the input bindings whose value is the given parameter or
	 * variable.
	 */
	private static List<InputBinding> bound(Fixture f, Object value)
	{
		return WorkflowUtils.getSemanticTaskInstance(f.command).getInputBindingsByValue(value);
	}

	@Test
	public void parameterTokenIsBoundRenamedRetypedAndUnbound()
	{
		Fixture f = Fixture.linked();
		StringBoxedReceiverObject text = f.commandTask().getCommand();
		// Of the three tokens only par:Src matches the parameter added next: par:Other names
		// nothing, and var:Src is a variable token.
		text.setValue("copy ${par:Src} ${par:Other} ${var:Src}");
		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		UserDefinedParameter src = ParameterIFactory.I_INSTANCE.createUserDefinedParameter();
		src.setName("Src");
		src.setType(ParameterSeed.stringType);
		f.semantic.addParameter(src, sink);
		// only the par token of an existing parameter is bound
		assertEquals(1, f.command.getInputBindings().size());
		TokenizedTaskInput input = (TokenizedTaskInput) bound(f, src).get(0).getInput();
		assertEquals("Src", input.getName());
		// The input of a string parameter is typed with the string variable seed type, not the
		// parameter type.
		assertSame(VariableTypeSeed.stringDT, input.getType());
		assertTrue(Fixture.changed(sink, f.workflow).contains(Workflow.Properties.PARAMETERS));
		assertTrue(Fixture.changed(sink, f.command).contains(TaskInstance.Properties.INPUT_BINDINGS));

		sink = new ObjectChangeSinkImpl();
		// The rename rewrites only the par:Src token and leaves var:Src alone. The sink records
		// one change on the parameter and one on the text.
		f.semantic.setParameterName(src, "Dst", sink);
		assertEquals("copy ${par:Dst} ${par:Other} ${var:Src}", text.getValue());
		assertEquals("Dst", input.getName());
		assertEquals("${par:Dst}", input.getToken());
		assertEquals(1, f.command.getInputBindings().size());
		assertEquals(List.of(UserDefinedParameter.Properties.NAME), Fixture.changed(sink, src));
		assertEquals(List.of(StringBoxedReceiverObject.Properties.VALUE), Fixture.changed(sink, text));

		StringParameterValue value = ParameterIFactory.I_INSTANCE.createStringParameterValue();
		sink = new ObjectChangeSinkImpl();
		f.semantic.setParameterDefaultValue(src, value, sink);
		assertSame(value, src.getDefaultValue());
		assertEquals(List.of(UserDefinedParameter.Properties.DEFAULT_VALUE), Fixture.changed(sink, src));

		sink = new ObjectChangeSinkImpl();
		// Changing the type to connection clears the default value. The input keeps the string
		// type, yet a change to Cmd's input bindings is still recorded.
		f.semantic.setParameterType(src, ParameterSeed.connectionType, sink);
		assertSame(ParameterSeed.connectionType, src.getType());
		assertNull(src.getDefaultValue());
		assertSame(VariableTypeSeed.stringDT, input.getType());
		assertEquals(List.of(UserDefinedParameter.Properties.TYPE), Fixture.changed(sink, src));
		assertEquals(List.of(TaskInstance.Properties.INPUT_BINDINGS), Fixture.changed(sink, f.command));

		sink = new ObjectChangeSinkImpl();
		// Removing the parameter drops its binding, and Mode is left as the only parameter.
		f.semantic.removeParameter(src, sink);
		assertEquals(List.of(f.mode), f.workflow.getParameters());
		assertTrue(f.command.getInputBindings().isEmpty());
		assertTrue(Fixture.changed(sink, f.command).contains(TaskInstance.Properties.INPUT_BINDINGS));
		assertTrue(Fixture.changed(sink, f.workflow).contains(Workflow.Properties.PARAMETERS));
	}

	@Test
	public void variableTokenAndOutputFollowRenameRetypeAndRemove()
	{
		Fixture f = Fixture.linked();
		StringBoxedReceiverObject text = f.commandTask().getCommand();
		// var:Total matches the variable added next; par:Total names no parameter.
		text.setValue("sum ${var:Total} ${par:Total}");
		// f.variable records into the fixture's own sink, not into a local one.
		UserVariable total = f.variable("Total", 1);
		assertEquals(1, f.command.getInputBindings().size());
		TokenizedTaskInput input = (TokenizedTaskInput) bound(f, total).get(0).getInput();
		assertSame(VariableTypeSeed.integerDT, input.getType());
		// The output binding is added straight to the list, past the adapter, so that removal must
		// find it later.
		OutputBinding out = BindingIFactory.I_INSTANCE.createOutputBinding();
		out.setTarget(Fixture.target(total));
		f.command.getOutputBindings().add(out);

		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		// Only the var token is rewritten, and par:Total stays as it was.
		f.semantic.setVariableName(total, "Sum", sink);
		assertEquals("sum ${var:Sum} ${par:Total}", text.getValue());
		assertEquals("${var:Sum}", input.getToken());
		assertEquals(List.of(UserVariable.Properties.NAME), Fixture.changed(sink, total));

		sink = new ObjectChangeSinkImpl();
		// Type and value share one sink, so the changes on the variable are listed in call order,
		// TYPE then INITIAL_VALUE, and Cmd's input bindings are recorded once.
		f.semantic.setVariableType(total, VariableTypeSeed.booleanDT, sink);
		f.semantic.setVariableValue(total, VariableIFactory.I_INSTANCE.createBooleanVariableValue(), sink);
		assertSame(VariableTypeSeed.booleanDT, input.getType());
		assertEquals(List.of(UserVariable.Properties.TYPE, UserVariable.Properties.INITIAL_VALUE), Fixture.changed(sink, total));
		assertEquals(List.of(TaskInstance.Properties.INPUT_BINDINGS), Fixture.changed(sink, f.command));

		sink = new ObjectChangeSinkImpl();
		// Removing the variable drops both of its bindings, recorded inputs first, then outputs.
		f.semantic.removeVariable(total, sink);
		assertEquals(List.of(f.count), f.workflow.getWorkflowVariables());
		assertTrue(f.command.getInputBindings().isEmpty());
		assertTrue(f.command.getOutputBindings().isEmpty());
		assertEquals(List.of(TaskInstance.Properties.INPUT_BINDINGS, TaskInstance.Properties.OUTPUT_BINDINGS),
			Fixture.changed(sink, f.command));
	}

	@Test
	public void supportedTypesAndUnchangedValuesRecordNothing()
	{
		Fixture f = Fixture.linked();
		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		// Each setter is given the current value, so nothing is recorded, and unlike the type
		// change at 797 the default value is kept.
		f.semantic.setParameterName(f.mode, "Mode", sink);
		f.semantic.setVariableName(f.count, "Count", sink);
		f.semantic.setParameterType(f.mode, f.mode.getType(), sink);
		f.semantic.setParameterDefaultValue(f.mode, f.mode.getDefaultValue(), sink);
		assertNotNull(f.mode.getDefaultValue());
		assertFalse(sink.hasChanges());
	}
}
