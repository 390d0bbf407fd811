/*
 * Builds test workflows through the SemanticWorkflow adapter and validates them with
 * ObjectValidatorImpl. Each instance holds one workflow, its adapter and one change sink that its
 * own helpers record into. linked() fills the start, command and end instances and the Count and
 * Mode fields, which stay null for a bare Fixture. Static helpers turn diagnostics into constraint
 * ids, list the properties a sink recorded for an object, and wrap receivers and variables in task
 * inputs and targets.
 */
package com.valmeto.tools.model.workflow;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.ObjectValidatorImpl;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.StringParameterValue;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.task.CommandTask;
import com.valmeto.metadata.common.task.EndTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.common.workflow.WorkflowIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.core.change.PropertyBasedObjectChange;
import com.valmeto.tools.core.change.impl.ObjectChangeSinkImpl;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Test helper: a workflow built as a calling plug-in builds it, and validation as the plug-in runs it. */
public class Fixture
{
	/**
	 * The sink used by variable(), parameter() and the links in linked(); tests can pass their own
	 * sinks to the adapter to see only later changes.
	 */
	public final ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
	public final Workflow workflow = WorkflowIFactory.I_INSTANCE.createWorkflow();
	public final SemanticWorkflow semantic;
	/**
	 * Null until linked() sets them, so a test that uses a bare Fixture must not touch them.
	 */
	public TaskInstance start, command, end;
	public UserVariable count;
	public UserDefinedParameter mode;

	/** An empty workflow named "Flow" with its semantic adapter. */
	public Fixture()
	{
		workflow.setName("Flow");
		// The workflow is named first, so the names reported by diagnostics read Flow; the cast
		// needs a SemanticWorkflow adapter registered for Workflow.
		semantic = (SemanticWorkflow) AdapterUtils.getAdapter(workflow, SemanticWorkflow.class);
	}

	/** Start -> Command -> End, with an integer variable Count (3) and a string parameter Mode ("full"). */
	public static Fixture linked()
	{
		Fixture f = new Fixture();
		f.start = f.add(StartTask.ICLASS, "Start");
		f.command = f.add(CommandTask.ICLASS, "Cmd");
		f.end = f.add(EndTask.ICLASS, "End");
		// Variable and parameter are added after the instances exist, and each goes through the
		// adapter so any binding update is recorded in sink.
		f.count = f.variable("Count", 3);
		f.mode = f.parameter("Mode", "full");
		// Links are made in order Start to Cmd, then Cmd to End, so each instance with outgoing
		// flows has exactly one.
		f.semantic.link(f.start, f.command, f.sink);
		f.semantic.link(f.command, f.end, f.sink);
		return f;
	}

	/**
	 * createTaskInstance builds the instance with its task, and addChildObject puts it into the
	 * workflow through the adapter.
	 */
	public TaskInstance add(com.valmeto.imf.icore.IClass taskClass, String name)
	{
		TaskInstance instance = WorkflowUtils.createTaskInstance(taskClass, name);
		semantic.addChildObject(instance);
		return instance;
	}

	/**
	 * Creates an integer variable with the given initial value and registers it through
	 * addVariable, recording into this fixture's sink.
	 */
	public UserVariable variable(String name, int value)
	{
		UserVariable variable = VariableIFactory.I_INSTANCE.createUserVariable();
		variable.setName(name);
		variable.setType(VariableTypeSeed.integerDT);
		IntegerVariableValue initial = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
		initial.setValue(value);
		variable.setInitialValue(initial);
		semantic.addVariable(variable, sink);
		return variable;
	}

	/**
	 * The parameter takes the first supported type and a string default value, and is registered
	 * through addParameter.
	 */
	public UserDefinedParameter parameter(String name, String value)
	{
		UserDefinedParameter parameter = ParameterIFactory.I_INSTANCE.createUserDefinedParameter();
		parameter.setName(name);
		parameter.setType(semantic.getSupportedParameterTypes().get(0));
		StringParameterValue defaultValue = ParameterIFactory.I_INSTANCE.createStringParameterValue();
		defaultValue.setValue(value);
		parameter.setDefaultValue(defaultValue);
		semantic.addParameter(parameter, sink);
		return parameter;
	}

	/**
	 * Throws NullPointerException on a bare Fixture, where command is null, and ClassCastException
	 * if Cmd's task is not a CommandTask.
	 */
	public CommandTask commandTask()
	{
		return (CommandTask) command.getTask();
	}

	public List<Diagnostic> validate() throws Exception
	{
		return validate(workflow);
	}

	/**
	 * Validation appends to the list it is given, so each call starts from a new empty list.
	 */
	public static List<Diagnostic> validate(Object object) throws Exception
	{
		List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();
		new ObjectValidatorImpl().evaluateObject(object, diagnostics);
		return diagnostics;
	}

	/** The properties recorded as changed for the object, in the order recorded. */
	public static List<IProperty> changed(ObjectChangeSinkImpl sink, Object object)
	{
		// Only property-based changes count. Flattening keeps duplicates, so a property recorded
		// twice appears twice.
		return sink.getObjectChanges(object).stream().filter(PropertyBasedObjectChange.class::isInstance)
			.flatMap(c -> ((PropertyBasedObjectChange) c).getPropertiesChanged().stream()).collect(Collectors.toList());
	}

	public static BoxedReceiverTaskInput boxed(BoxedReceiverObject receiver)
	{
		BoxedReceiverTaskInput input = BindingIFactory.I_INSTANCE.createBoxedReceiverTaskInput();
		input.setBoxedReceiverObject(receiver);
		return input;
	}

	public static RollupVariableTarget target(Variable variable)
	{
		RollupVariableTarget target = BindingIFactory.I_INSTANCE.createRollupVariableTarget();
		target.setVariable(variable);
		return target;
	}

	/** The constraint ids of the diagnostics, in order. */
	public static List<String> ids(List<Diagnostic> diagnostics)
	{
		return diagnostics.stream().map(Diagnostic::getConstraintId).collect(Collectors.toList());
	}
}
