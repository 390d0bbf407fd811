/*
 * Builds a small workflow through the semantic API and checks it. It creates three task instances:
 * start, command and end. It adds an integer variable and a parameter, links the tasks with two
 * sequence flows and puts a condition on the second flow. It then sets the command text, rebuilds
 * that task's input bindings and prints the result. The same change sink goes to every semantic
 * call that takes one. Validation runs twice: once on the three-task workflow, and again after a
 * second, unlinked start task is added. Each run prints its own diagnostics.
 */
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.ObjectValidatorImpl;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.StringParameterValue;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.task.CommandTask;
import com.valmeto.metadata.common.task.EndTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.common.workflow.WorkflowIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.core.change.impl.ObjectChangeSinkImpl;
import com.valmeto.tools.model.workflow.SemanticWorkflow;
import com.valmeto.tools.model.workflow.flow.SemanticSequenceFlow;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the workflow model plug-in as a calling plug-in would: builds Start -> Command -> End with a variable and a
 * parameter through the semantic API, validates it, then adds a second Start task and validates again.
 */
public class WorkflowExample
{
	public static void main(String[] args) throws Exception
	{
		// One sink receives the changes made by each semantic call below. It is never read here;
		// it only has to be passed along.
		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		Workflow workflow = WorkflowIFactory.I_INSTANCE.createWorkflow();
		workflow.setName("Nightly");
		// The adapter wraps the plain Workflow object. Tasks, variables, parameters and links are
		// all added through the adapter rather than on the Workflow itself.
		SemanticWorkflow semanticWorkflow = (SemanticWorkflow) AdapterUtils.getAdapter(workflow, SemanticWorkflow.class);

		TaskInstance start = WorkflowUtils.createTaskInstance(StartTask.ICLASS, "Start");
		TaskInstance command = WorkflowUtils.createTaskInstance(CommandTask.ICLASS, "Backup");
		TaskInstance end = WorkflowUtils.createTaskInstance(EndTask.ICLASS, "End");
		// All three instances become children of the workflow before link is called on any of
		// them.
		semanticWorkflow.addChildObject(start);
		semanticWorkflow.addChildObject(command);
		semanticWorkflow.addChildObject(end);

		UserVariable count = VariableIFactory.I_INSTANCE.createUserVariable();
		count.setName("Count");
		count.setType(VariableTypeSeed.integerDT);
		IntegerVariableValue countValue = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
		countValue.setValue(3);
		count.setInitialValue(countValue);
		// The variable is typed with the integer data type and starts at 3. It is added through
		// the adapter with the shared sink.
		semanticWorkflow.addVariable(count, sink);

		UserDefinedParameter mode = ParameterIFactory.I_INSTANCE.createUserDefinedParameter();
		mode.setName("Mode");
		// The parameter takes whichever type comes first in the workflow's supported parameter
		// types. Its default value is a string value, "full".
		mode.setType(semanticWorkflow.getSupportedParameterTypes().get(0));
		StringParameterValue modeValue = ParameterIFactory.I_INSTANCE.createStringParameterValue();
		modeValue.setValue("full");
		mode.setDefaultValue(modeValue);
		semanticWorkflow.addParameter(mode, sink);

		semanticWorkflow.link(start, command, sink);
		// Only the second flow is kept, because the condition goes on it. The first flow is read
		// back later through the start task's outgoing sequence flows.
		SequenceFlow toEnd = semanticWorkflow.link(command, end, sink);
		SemanticSequenceFlow semanticFlow = (SemanticSequenceFlow) AdapterUtils.getAdapter(toEnd, SemanticSequenceFlow.class);
		// The condition names the variable and the parameter as $var:Count and $par:Mode. This is
		// a different syntax from the ${par:Mode} token used in the command text below.
		semanticFlow.setCondition("$var:Count > 0 AND $par:Mode = 'full'", sink);

		((CommandTask) command.getTask()).getCommand().setValue("backup --mode ${par:Mode}");
		// The command text now holds the token ${par:Mode}. Regenerating rebuilds the command's
		// tokenized input bindings from that text, and the binding count printed next shows how
		// many resulted.
		WorkflowUtils.getSemanticTaskInstance(command).regenerateTokenizedTaskInputBindings(null, sink);
		System.out.println("Command: " + ((CommandTask) command.getTask()).getCommand().getValue()
				+ ", input bindings: " + command.getInputBindings().size());
		// get(0) relies on the start task having an outgoing flow, which the first link call
		// created.
		System.out.println("Flows: " + start.getOutgoingSequenceFlows().get(0).getName() + ", " + toEnd.getName()
				+ " [" + toEnd.getCondition() + "]");

		validate(workflow);

		// The new start task is added but never linked. The second validation then reports on a
		// workflow with four task instances.
		semanticWorkflow.addChildObject(WorkflowUtils.createTaskInstance(StartTask.ICLASS, "SecondStart"));
		validate(workflow);
	}

	/**
	 * Runs a new ObjectValidatorImpl over the workflow and prints the task instance count. It then
	 * prints either "valid" or the number of diagnostics, and finally one line per diagnostic with
	 * its constraint id and error messages.
	 */
	private static void validate(Workflow workflow) throws Exception
	{
		List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();
		// evaluateObject fills the list passed in and returns whether the workflow passed. The
		// list starts empty on each call, so diagnostics never carry over between runs.
		boolean valid = new ObjectValidatorImpl().evaluateObject(workflow, diagnostics);
		System.out.println("Workflow " + workflow.getName() + " with " + workflow.getTaskInstances().size()
				+ " instances: " + (valid ? "valid" : diagnostics.size() + " diagnostic(s)"));
		// The loop prints every collected diagnostic even when the summary says "valid".
		for (Diagnostic diagnostic : diagnostics)
		{
			System.out.println("  " + diagnostic.getConstraintId() + ": " + diagnostic.getErrorMessages());
		}
	}
}
