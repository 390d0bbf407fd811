/*
 * Runs full validation on Fixture-built workflows and compares the constraint ids of the
 * diagnostics, in order, with an expected list. assertNames also checks that a diagnostic's first
 * message names the workflow, instance, flow or item at fault. Most cases start from
 * Fixture.linked(), which the first test shows passes clean, and then break one rule through the
 * semantic adapters so only that rule's ids appear. Bindings go through bindValueToTaskInput and
 * bindTaskOutputToVariable with the fixture's sink, and the helpers reach Cmd's
 * SemanticTaskInstance and the first outgoing flow's SemanticSequenceFlow.
 */
package com.valmeto.metadata.common.workflow.evaluator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.task.CommandTask;
import com.valmeto.metadata.common.task.EndTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.model.workflow.Fixture;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.flow.SemanticSequenceFlow;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;
import org.junit.jupiter.api.Test;

import java.util.List;

/** Validation through ObjectValidatorImpl: the WorkflowEvaluator and TaskInstanceEvaluator rules. */
public class WorkflowValidationTest
{
	/**
	 * Shared factory alias used by the input and output helpers.
	 */
	private static final BindingIFactory BINDINGS = BindingIFactory.I_INSTANCE;

	@Test
	public void cleanWorkflowWithConditionTokenAndOutputBindingHasNoDiagnostic() throws Exception
	{
		Fixture f = Fixture.linked();
		condition(f.command, "$var:Count > 0 AND $par:Mode = 'full'");
		// The command text names one par token and one var token, so regenerating the tokenized
		// bindings gives the 2 input bindings checked at 318.
		f.commandTask().getCommand().setValue("run ${par:Mode} ${var:Count}");
		semantic(f).regenerateTokenizedTaskInputBindings(null, f.sink);
		// An integer output written to the integer Count matches, so no diagnostic follows.
		semantic(f).bindTaskOutputToVariable(output(VariableTypeSeed.integerDT), target(f.count), f.sink);
		assertEquals(2, f.command.getInputBindings().size());
		assertEquals(List.of(), Fixture.ids(f.validate()));
	}

	@Test
	public void startEndAndInstanceCountRules() throws Exception
	{
		// Because the ids are compared as a list, the order in which validation reports them is
		// checked too.
		List<Diagnostic> empty = new Fixture().validate();
		assertEquals(List.of("WORKFLOW_CONTAINS_NO_TASKS", "NO_STARTING_INSTANCE_IN_WORKFLOW", "NO_END_TASK_IN_WORKFLOW"),
				Fixture.ids(empty));
		assertNames(empty, "WORKFLOW_CONTAINS_NO_TASKS", "Flow");

		Fixture f = new Fixture();
		// A lone command instance makes the workflow non-empty, so WORKFLOW_CONTAINS_NO_TASKS
		// drops out, but the unconnected instance adds TASK_INSTANCE_NOT_CONNECTED.
		f.add(CommandTask.ICLASS, "Only");
		assertEquals(List.of("NO_STARTING_INSTANCE_IN_WORKFLOW", "NO_END_TASK_IN_WORKFLOW", "TASK_INSTANCE_NOT_CONNECTED"),
				Fixture.ids(f.validate()));

		// a wrong first instance shadows the check for a second Start
		f = Fixture.linked();
		f.workflow.setFirstInstance(f.command);
		// The added Start has no links, which is why START_TASK_WITH_NO_OUTGOING_LINKS appears
		// here and at 344.
		f.add(StartTask.ICLASS, "Start2");
		assertEquals(List.of("FIRST_INSTANCE_IS_NOT_A_START_TASK", "START_TASK_WITH_NO_OUTGOING_LINKS"),
				Fixture.ids(f.validate()));

		f = Fixture.linked();
		f.add(StartTask.ICLASS, "Start2");
		assertEquals(List.of("TOO_MANY_START_TASKS", "START_TASK_WITH_NO_OUTGOING_LINKS"), Fixture.ids(f.validate()));

		f = Fixture.linked();
		// A second End gives TOO_MANY_END_TASKS, and since it has no links it also gives
		// END_TASK_WITH_NO_INCOMING_LINKS.
		f.add(EndTask.ICLASS, "End2");
		assertEquals(List.of("TOO_MANY_END_TASKS", "END_TASK_WITH_NO_INCOMING_LINKS"), Fixture.ids(f.validate()));

		// names compare without case
		f = Fixture.linked();
		// "cmd" clashes with "Cmd". The twin is linked in fully, so the duplicate name is the only
		// rule broken.
		TaskInstance twin = f.add(CommandTask.ICLASS, "cmd");
		f.semantic.link(f.start, twin, f.sink);
		f.semantic.link(twin, f.end, f.sink);
		assertEquals(List.of("DUPLICATED_INSTANCE_NAME"), Fixture.ids(f.validate()));
	}

	@Test
	public void graphRules() throws Exception
	{
		Fixture f = Fixture.linked();
		// The back link Cmd to Start closes the loop Start, Cmd, Start; the message names the
		// workflow, not an instance.
		f.semantic.link(f.command, f.start, f.sink);
		List<Diagnostic> cycle = f.validate();
		assertEquals(List.of("CYCLE_DETECTED_IN_WORKFLOW"), Fixture.ids(cycle));
		assertNames(cycle, "CYCLE_DETECTED_IN_WORKFLOW", "Flow");

		f = Fixture.linked();
		// Unlinking Cmd from End leaves End with no links at all, which breaks three rules at
		// once.
		f.semantic.unlink(f.command, f.end, f.sink);
		assertEquals(List.of("TASK_INSTANCE_NOT_CONNECTED", "END_TASK_WITH_NO_INCOMING_LINKS", "NO_PATH_FROM_START_TO_END"),
				Fixture.ids(f.validate()));

		// End reaches Start only against the direction of its flow
		f.semantic.link(f.end, f.command, f.sink);
		// Only NO_PATH_FROM_START_TO_END is checked here, so the other ids in the list may change.
		assertTrue(Fixture.ids(f.validate()).contains("NO_PATH_FROM_START_TO_END"));
	}

	@Test
	public void parameterAndVariableRules() throws Exception
	{
		Fixture f = Fixture.linked();
		UserDefinedParameter parameter = ParameterIFactory.I_INSTANCE.createUserDefinedParameter();
		parameter.setName("Run Mode");
		// The first supported parameter type, the same one Fixture.parameter uses.
		parameter.setType(f.semantic.getSupportedParameterTypes().get(0));
		f.semantic.addParameter(parameter, f.sink);
		UserVariable variable = VariableIFactory.I_INSTANCE.createUserVariable();
		variable.setName("Run Count");
		variable.setType(VariableTypeSeed.integerDT);
		f.semantic.addVariable(variable, f.sink);
		// Each item has a space in its name and no default or initial value, so each breaks two
		// rules; the parameter's ids come before the variable's. The variable's message names the
		// workflow Flow.
		List<Diagnostic> diagnostics = f.validate();
		assertEquals(List.of("PARAMETER_NAME_WITH_WHITE_SPACE", "PARAMETER_VALUE_NULL", "VARIABLE_NAME_WITH_WHITE_SPACE",
				"VARIABLE_VALUE_NULL"), Fixture.ids(diagnostics));
		assertNames(diagnostics, "VARIABLE_VALUE_NULL", "Flow");
	}

	@Test
	public void instanceTaskLinkAndConditionRules() throws Exception
	{
		// no task: the diagnostic comes back (against the instance), no exception
		Fixture f = Fixture.linked();
		// With no task on Cmd, validation still returns normally, and the diagnostic's only
		// failure object is the instance itself.
		f.command.setTask(null);
		List<Diagnostic> noTask = f.validate();
		assertEquals(List.of("INSTANCE_WITH_NO_TASK"), Fixture.ids(noTask));
		assertNames(noTask, "INSTANCE_WITH_NO_TASK", "Cmd");
		assertEquals(List.of(f.command), noTask.get(0).getFailureObjects());

		f = Fixture.linked();
		// Without the Start-to-Cmd link, Start has no outgoing flow and Cmd is reported as not
		// connected, although it still links to End.
		f.semantic.unlink(f.start, f.command, f.sink);
		assertEquals(List.of("START_TASK_WITH_NO_OUTGOING_LINKS", "TASK_INSTANCE_NOT_CONNECTED", "NO_PATH_FROM_START_TO_END"),
				Fixture.ids(f.validate()));

		f = Fixture.linked();
		// No condition is allowed on the flow that leaves Start, and the message names that flow.
		condition(f.start, "$var:Count > 0");
		List<Diagnostic> onStart = f.validate();
		assertEquals(List.of("SEQUENCE_FLOW_CONDITION_NOT_ALLOWED"), Fixture.ids(onStart));
		assertNames(onStart, "SEQUENCE_FLOW_CONDITION_NOT_ALLOWED", f.start.getOutgoingSequenceFlows().get(0).getName());

		f = Fixture.linked();
		// Missing is not a declared variable, so the condition does not validate.
		condition(f.command, "$var:Missing > 0");
		assertEquals(List.of("INVALID_LINK_CONDITION"), Fixture.ids(f.validate()));

		f = Fixture.linked();
		// Mode is a string parameter, so the condition returns neither a boolean nor an integer.
		condition(f.command, "$par:Mode");
		assertEquals(List.of("INVALID_LINK_CONDITION_RETURN_TYPE"), Fixture.ids(f.validate()));
	}

	@Test
	public void inputBindingAndTokenRules() throws Exception
	{
		Fixture f = Fixture.linked();
		// The binding has a value but a null input, which gives NULL_INPUT_BINDINGS.
		f.command.getInputBindings().add(BindingUtils.createInputBinding(null, BindingUtils.createRollupValue(f.mode)));
		assertEquals(List.of("NULL_INPUT_BINDINGS"), Fixture.ids(f.validate()));

		f = Fixture.linked();
		BoxedReceiverTaskInput boxed = BINDINGS.createBoxedReceiverTaskInput();
		boxed.setBoxedReceiverObject(PropertyIFactory.I_INSTANCE.createIntegerBoxedReceiverObject());
		RollupLiteralValue date = ValueIFactory.I_INSTANCE.createRollupLiteralValue();
		date.setValue(VariableIFactory.I_INSTANCE.createDateVariableValue());
		assertEquals(List.of("INPUT_BINDING_TYPE_MISMATCH"), bind(f, boxed, date));

		f = Fixture.linked();
		// The parameter is declared in another Fixture's workflow; it exists, but not in
		// f.workflow, and the message names it.
		UserDefinedParameter foreign = new Fixture().parameter("Foreign", "x");
		List<Diagnostic> missing = validateBound(f, parameterInput(foreign), BindingUtils.createRollupValue(foreign));
		assertEquals(List.of("INPUT_BINDING_VARIABLE_DOES_NOT_EXIST"), Fixture.ids(missing));
		assertNames(missing, "INPUT_BINDING_VARIABLE_DOES_NOT_EXIST", "Foreign");

		f = Fixture.linked();
		// A variable from another workflow, used as a value, is reported under the same id as a
		// foreign parameter.
		UserVariable foreignVariable = new Fixture().variable("Elsewhere", 1);
		assertEquals(List.of("INPUT_BINDING_VARIABLE_DOES_NOT_EXIST"),
				bind(f, parameterInput(f.mode), BindingUtils.createRollupValue(foreignVariable)));

		f = Fixture.linked();
		// The token names Other while the value is Mode. The var case at 456 works the same way.
		assertEquals(List.of("INPUT_BINDING_TOKEN_NAME_MISMATCH"),
				bind(f, BindingUtils.createTokenizedTaskInput("${par:Other}"), BindingUtils.createRollupValue(f.mode)));

		f = Fixture.linked();
		assertEquals(List.of("INPUT_BINDING_TOKEN_NAME_MISMATCH"),
				bind(f, BindingUtils.createTokenizedTaskInput("${var:Other}"), BindingUtils.createRollupValue(f.count)));

		f = Fixture.linked();
		// A par token given a variable value is a type mismatch, and so is a var token given a
		// parameter value at 464.
		assertEquals(List.of("INPUT_BINDING_TOKEN_TYPE_MISMATCH"),
				bind(f, BindingUtils.createTokenizedTaskInput("${par:Count}"), BindingUtils.createRollupValue(f.count)));

		f = Fixture.linked();
		assertEquals(List.of("INPUT_BINDING_TOKEN_TYPE_MISMATCH"),
				bind(f, BindingUtils.createTokenizedTaskInput("${var:Mode}"), BindingUtils.createRollupValue(f.mode)));
	}

	@Test
	public void outputBindingRules() throws Exception
	{
		Fixture f = Fixture.linked();
		// An output bound with a null target is reported against the instance Cmd.
		semantic(f).bindTaskOutputToVariable(output(VariableTypeSeed.integerDT), null, f.sink);
		List<Diagnostic> noTarget = f.validate();
		assertEquals(List.of("NULL_OUTPUT_BINDINGS"), Fixture.ids(noTarget));
		assertNames(noTarget, "NULL_OUTPUT_BINDINGS", "Cmd");

		f = Fixture.linked();
		// The target variable belongs to another workflow.
		semantic(f).bindTaskOutputToVariable(output(VariableTypeSeed.integerDT), target(new Fixture().variable("Gone", 1)),
				f.sink);
		assertEquals(List.of("OUTPUT_BINDING_VARIABLE_DOES_NOT_EXIST"), Fixture.ids(f.validate()));

		f = Fixture.linked();
		// A date output cannot be written to the integer Count.
		semantic(f).bindTaskOutputToVariable(output(VariableTypeSeed.dateDT), target(f.count), f.sink);
		assertEquals(List.of("OUTPUT_BINDING_TYPE_MISMATCH"), Fixture.ids(f.validate()));
	}

	/**
	 * The semantic adapter of Cmd, through which every binding edit in these tests goes.
	 */
	private static SemanticTaskInstance semantic(Fixture f)
	{
		return WorkflowUtils.getSemanticTaskInstance(f.command);
	}

	/**
	 * Only the first outgoing flow is set. In the linked fixture Start and Cmd each have exactly
	 * one outgoing flow.
	 */
	private static void condition(TaskInstance from, String condition)
	{
		((SemanticSequenceFlow) AdapterUtils.getAdapter(from.getOutgoingSequenceFlows().get(0), SemanticSequenceFlow.class))
				.setCondition(condition, null);
	}

	/**
	 * Binds through the adapter with the fixture's sink, then validates the whole workflow, not
	 * just the instance.
	 */
	private static List<Diagnostic> validateBound(Fixture f, TaskInput input, AbstractValue value) throws Exception
	{
		semantic(f).bindValueToTaskInput(input, value, f.sink);
		return f.validate();
	}

	private static List<String> bind(Fixture f, TaskInput input, AbstractValue value) throws Exception
	{
		return Fixture.ids(validateBound(f, input, value));
	}

	private static ParameterTaskInput parameterInput(UserDefinedParameter parameter)
	{
		ParameterTaskInput input = BINDINGS.createParameterTaskInput();
		input.setParameter(parameter);
		return input;
	}

	/**
	 * The output is named Result and carries the given type; that type is what the output binding
	 * checks compare.
	 */
	private static TaskOutput output(Type type)
	{
		TaskOutputTaskOuput output = BINDINGS.createTaskOutputTaskOuput();
		output.setName("Result");
		output.setType(type);
		return output;
	}

	private static RollupVariableTarget target(UserVariable variable)
	{
		RollupVariableTarget target = BINDINGS.createRollupVariableTarget();
		target.setVariable(variable);
		return target;
	}

	/**
	 * Takes the first diagnostic with the id, and orElseThrow fails the test when none exists.
	 * Only the first error message is searched, as a case-sensitive substring.
	 */
	private static void assertNames(List<Diagnostic> diagnostics, String id, String name)
	{
		Diagnostic diagnostic = diagnostics.stream().filter(d -> id.equals(d.getConstraintId())).findFirst().orElseThrow();
		String message = diagnostic.getErrorMessages().get(0);
		assertTrue(message.contains(name), message);
	}
}
