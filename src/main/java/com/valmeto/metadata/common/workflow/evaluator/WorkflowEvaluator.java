/*
 * Checks that a workflow model is well formed and appends a diagnostic for each broken rule to a
 * caller-supplied list. The checks cover the task instances, the single start and end task, the
 * flow graph and the user parameters and variables. evaluateConstraints runs the checks in a fixed
 * order, and none of them stops the ones after it, so one workflow can collect several diagnostics
 * at once. The sequence flows are turned into a JGraphT directed graph to test reachability and
 * cycles. Nested diagnostics from task instances are re-rooted at the workflow so they are
 * reported against that workflow.
 */
package com.valmeto.metadata.common.workflow.evaluator;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.semanticframework.metadata.utils.ObjectUtils;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.Evaluator;
import com.valmeto.imf.validation.ObjectValidator;
import com.valmeto.imf.validation.UnresolvableEvaluatorException;
import com.valmeto.imf.validation.ValidationUtils;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import org.jgrapht.alg.shortestpath.DijkstraShortestPath;
import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.DirectedGraph;
import org.jgrapht.EdgeFactory;
import org.jgrapht.Graphs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkflowEvaluator implements Evaluator {

	/**
	 * Constraint identifiers put on each diagnostic; each value is spelled the same as its
	 * constant name, and the message text comes from the same-named WorkflowMsg key.
	 */
	public static final String NO_STARTING_INSTANCE_IN_WORKFLOW = "NO_STARTING_INSTANCE_IN_WORKFLOW";

	public static final String FIRST_INSTANCE_IS_NOT_A_START_TASK = "FIRST_INSTANCE_IS_NOT_A_START_TASK";

	public static final String TOO_MANY_START_TASKS = "TOO_MANY_START_TASKS";

	public static final String TOO_MANY_END_TASKS = "TOO_MANY_END_TASKS";

	public static final String WORKFLOW_CONTAINS_NO_TASKS = "WORKFLOW_CONTAINS_NO_TASKS";

	public static final String NO_END_TASK_IN_WORKFLOW = "NO_END_TASK_IN_WORKFLOW";

	public static final String DUPLICATED_INSTANCE_NAME = "DUPLICATED_INSTANCE_NAME";

	public static final String CYCLE_DETECTED_IN_WORKFLOW = "CYCLE_DETECTED_IN_WORKFLOW";

	public static final String NO_PATH_FROM_START_TO_END = "NO_PATH_FROM_START_TO_END";

	public static final String VARIABLE_NAME_WITH_WHITE_SPACE = "VARIABLE_NAME_WITH_WHITE_SPACE";

	public static final String PARAMETER_NAME_WITH_WHITE_SPACE = "PARAMETER_NAME_WITH_WHITE_SPACE";

	public static final String PARAMETER_VALUE_NULL = "PARAMETER_VALUE_NULL";

	public static final String VARIABLE_VALUE_NULL = "VARIABLE_VALUE_NULL";

	/**
	 * Only the plain space character is matched, so a tab or other whitespace in a name is not
	 * reported.
	 */
	private static final String WHITESPACE = " ";

	@Override
	public void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics,
			ObjectValidator validationServiceProvider) throws UnresolvableEvaluatorException {

		// The cast assumes the validator only routes Workflow objects to this evaluator.
		Workflow targetWorkflow = (Workflow) targetObject;

		// Constraints inherited from the workflow's superclass are evaluated first, so their
		// diagnostics come before this class's in the list.
		validationServiceProvider.evaluateSuperObject(Workflow.ICLASS, targetWorkflow, returnDiagnostics);

		checkThatWorkflowHasInstances(targetWorkflow, returnDiagnostics);

		checkThatWorkflowHasOneStartTask(targetWorkflow, returnDiagnostics);

		checkThatWorkflowHasOneEndTask(targetWorkflow, returnDiagnostics);

		validateInstancesInWorkflow(targetWorkflow, returnDiagnostics, validationServiceProvider);

		validateTheGraph(targetWorkflow, returnDiagnostics);

		validateVariablesAndParameters(targetWorkflow, returnDiagnostics, validationServiceProvider);
	}

	private void validateTheGraph(Workflow workflow, List<Diagnostic> returnDiagnostics) {

		// The graph is built before the start-task guard below, so it is constructed even when the
		// checks are skipped.
		DirectedGraph<TaskInstance, SequenceFlowEdge> g = constructGraph(workflow);
		// Without a start task there is no source vertex for the path search; that case is already
		// reported by checkThatWorkflowHasOneStartTask.
		if (workflow.getFirstInstance() == null || !isStartTask(workflow.getFirstInstance().getTask())) {
			return;
		}

		TaskInstance startTask = workflow.getFirstInstance();

		List<TaskInstance> endTasks = getEndTasks(workflow);

		// A path to any one end task is enough; getPath returns null when the end task cannot be
		// reached.
		DijkstraShortestPath<TaskInstance, SequenceFlowEdge> shortestPath = new DijkstraShortestPath<>(g);
		boolean pathExists = false;
		for (TaskInstance endTask : endTasks) {

			if (shortestPath.getPath(startTask,endTask) != null) {
				pathExists = true;
				break;
			}
		}

		// If the workflow has no end tasks the loop never runs, so this diagnostic is recorded
		// alongside NO_END_TASK_IN_WORKFLOW.
		if (!pathExists) {
			String message = WorkflowMsg.getText(WorkflowMsg.NO_PATH_FROM_START_TO_END,
					ValidationUtils.getName(workflow));
			recordIssue(workflow, returnDiagnostics, NO_PATH_FROM_START_TO_END, Workflow.Properties.TASK_INSTANCES,
					message);
		}

		// The cycle check is independent of the path result; a self-loop flow or A to B to A both
		// count as cycles.
		CycleDetector<TaskInstance, SequenceFlowEdge> cycleDetector = new CycleDetector<>(g);

		if (cycleDetector.detectCycles()) {
			String message = WorkflowMsg.getText(WorkflowMsg.CYCLE_DETECTED_IN_WORKFLOW,
					ValidationUtils.getName(workflow));
			recordIssue(workflow, returnDiagnostics, CYCLE_DETECTED_IN_WORKFLOW, Workflow.Properties.TASK_INSTANCES,
					message);
		}

	}

	private void validateVariablesAndParameters(
			Workflow workflow,
			List<Diagnostic> returnDiagnostics,
			ObjectValidator validationServiceProvider)
					throws UnresolvableEvaluatorException {

		// Every parameter is checked on its own, so two badly named parameters give two
		// diagnostics; the message names the workflow, not the parameter.
		List<UserDefinedParameter> parameters = workflow.getParameters();

		for (UserDefinedParameter parameter : parameters) {

			if (parameter.getName().contains(WHITESPACE)) {
				String message = WorkflowMsg.getText(WorkflowMsg.PARAMETER_NAME_WITH_WHITE_SPACE,
						ValidationUtils.getName(workflow));
				recordIssue(workflow, returnDiagnostics, PARAMETER_NAME_WITH_WHITE_SPACE,
						Workflow.Properties.PARAMETERS, message);
			}

			if (parameter.getDefaultValue() == null) {
				String message = WorkflowMsg.getText(WorkflowMsg.PARAMETER_VALUE_NULL,
						ValidationUtils.getName(workflow));
				recordIssue(workflow, returnDiagnostics, PARAMETER_VALUE_NULL, Workflow.Properties.PARAMETERS, message);
			}
			// Each parameter is then validated by its own evaluator, whose diagnostics go straight
			// into the shared list.
			validationServiceProvider.evaluateObject(parameter, returnDiagnostics);
		}

		List<Variable> variables = workflow.getWorkflowVariables();

		for (Variable variable : variables) {

			if (variable.getName().contains(WHITESPACE)) {
				String message = WorkflowMsg.getText(WorkflowMsg.VARIABLE_NAME_WITH_WHITE_SPACE,
						ValidationUtils.getName(workflow));
				recordIssue(workflow, returnDiagnostics, VARIABLE_NAME_WITH_WHITE_SPACE,
						Workflow.Properties.WORKFLOW_VARIABLES, message);
			}
			// Only UserVariable has an initial value to check; other Variable types skip this test
			// but are still validated below.
			if ( variable instanceof UserVariable && ((UserVariable) variable).getInitialValue() == null) {
				String message = WorkflowMsg.getText(WorkflowMsg.VARIABLE_VALUE_NULL,
						ValidationUtils.getName(workflow));
				recordIssue(workflow, returnDiagnostics, VARIABLE_VALUE_NULL, Workflow.Properties.WORKFLOW_VARIABLES, message);
			}
			validationServiceProvider.evaluateObject(variable, returnDiagnostics);
		}

	}

	private void validateInstancesInWorkflow(
			Workflow targetWorkflow,
			List<Diagnostic> returnDiagnostics,
			ObjectValidator validationServiceProvider) throws UnresolvableEvaluatorException {

		// Names are stored upper-cased so duplicates are found without regard to case: with
		// instances "Load", "LOAD" and "load", the first is stored and the second and third each
		// add a diagnostic.
		Set<String> existingNames = new HashSet<String>();
		List<TaskInstance> instances = targetWorkflow.getTaskInstances();
		for (TaskInstance instance : instances) {
			String instanceName = instance.getName();
			String instanceNameToCheck = instanceName.toUpperCase();
			if (existingNames.contains(instanceNameToCheck)) {
				String message = WorkflowMsg.getText(WorkflowMsg.DUPLICATED_INSTANCE_NAME,
						ValidationUtils.getName(targetWorkflow));
				// The failed property is NAME, but it is attached to the workflow rather than to
				// the duplicated instance.
				recordIssue(targetWorkflow, returnDiagnostics, DUPLICATED_INSTANCE_NAME, NamedElement.Properties.NAME,
						message);
			}
			else {
				existingNames.add(instanceNameToCheck);
			}

			// Every instance is validated, whether or not its name was a duplicate.
			validateInstance(targetWorkflow, instance, returnDiagnostics, validationServiceProvider);

		}

	}

	private void validateInstance(
			Workflow targetWorkflow,
			TaskInstance instance,
			List<Diagnostic> returnDiagnostics,
			ObjectValidator validationServiceProvider)
					throws UnresolvableEvaluatorException {
		// The instance's diagnostics go to a private list first so they can be re-rooted before
		// they reach the caller.
		List<Diagnostic> taskDiagnostics = new ArrayList<>(5);
		boolean isValid = validationServiceProvider.evaluateObject(instance, taskDiagnostics);
		// When evaluateObject reports the instance as valid, anything it put into the private list
		// is dropped.
		if (!isValid) {
			for (Diagnostic diagnostic : taskDiagnostics) {
				Object rootObject = diagnostic.getRootObject();
				// An example of the match: a diagnostic rooted at a SequenceFlow inside a
				// TaskInstance inside this workflow passes both tests; a diagnostic on an object
				// outside the workflow is passed through unchanged.
				if((rootObject instanceof TaskInstance || rootObject instanceof AbstractTask || rootObject instanceof SequenceFlow) && 
						(isParent(targetWorkflow, rootObject))) {
					// Diagnostics on objects nested in this workflow are re-rooted at the workflow
					// and reported against the task instance.
					diagnostic.setRootObject(targetWorkflow);
					// setRootObject above changes the original diagnostic, and the copy made here
					// takes that workflow root while moving the failure onto the instance.
					returnDiagnostics.add(assignFailureObject(diagnostic, instance));
				} else {
				returnDiagnostics.add(diagnostic);
			}
		}
	}
	}

	private void checkThatWorkflowHasInstances(Workflow targetWorkflow, List<Diagnostic> returnDiagnostics) {
		if (targetWorkflow.getTaskInstances().isEmpty()) {
			String message = WorkflowMsg.getText(WorkflowMsg.WORKFLOW_CONTAINS_NO_TASKS,
					ValidationUtils.getName(targetWorkflow));
			recordIssue(targetWorkflow, returnDiagnostics, WORKFLOW_CONTAINS_NO_TASKS, Workflow.Properties.TASK_INSTANCES, message);
		}
	}

	/**
	 * An empty end-task list and a duplicate end task are reported separately, so each case gives
	 * at most one diagnostic.
	 */
	private void checkThatWorkflowHasOneEndTask(Workflow targetWorkflow, List<Diagnostic> returnDiagnostics) {

		if(getEndTasks(targetWorkflow).isEmpty()) {
			String message = WorkflowMsg.getText(WorkflowMsg.NO_END_TASK_IN_WORKFLOW,
					ValidationUtils.getName(targetWorkflow));
			recordIssue(targetWorkflow, returnDiagnostics, NO_END_TASK_IN_WORKFLOW, Workflow.Properties.TASK_INSTANCES, message);
		}
		List<TaskInstance> allInstances = targetWorkflow.getTaskInstances();
		boolean endTaskEncountered = false;
		for (TaskInstance instance : allInstances) {
			if (isEndTask(instance.getTask())) {
				if (endTaskEncountered) {
					String message = WorkflowMsg.getText(WorkflowMsg.TOO_MANY_END_TASKS,
							ValidationUtils.getName(targetWorkflow));
					recordIssue(targetWorkflow, returnDiagnostics, TOO_MANY_END_TASKS, Workflow.Properties.TASK_INSTANCES, message);
					// Only the second end task is reported; with three end tasks there is still
					// exactly one TOO_MANY_END_TASKS diagnostic.
					break;
				}
				endTaskEncountered = true;
			}
		}
	}

	private void checkThatWorkflowHasOneStartTask(Workflow targetWorkflow, List<Diagnostic> returnDiagnostics) {
		TaskInstance firstInstance = targetWorkflow.getFirstInstance();
		// A first instance with no task cannot be classified, so it is reported the same way as a
		// missing first instance.
		if (firstInstance == null || firstInstance.getTask() == null) {
			String message = WorkflowMsg.getText(WorkflowMsg.NO_STARTING_INSTANCE_IN_WORKFLOW,
					ValidationUtils.getName(targetWorkflow));
			recordIssue(targetWorkflow, returnDiagnostics, NO_STARTING_INSTANCE_IN_WORKFLOW, Workflow.Properties.FIRST_INSTANCE, message);
			return;
		} else {
			if (!isStartTask(firstInstance.getTask())) {
				String message = WorkflowMsg.getText(WorkflowMsg.FIRST_INSTANCE_IS_NOT_A_START_TASK,
						ValidationUtils.getName(targetWorkflow));
				recordIssue(targetWorkflow, returnDiagnostics, FIRST_INSTANCE_IS_NOT_A_START_TASK, Workflow.Properties.FIRST_INSTANCE, message);
				// Returning here means extra start tasks are not counted when the first instance
				// is wrong.
				return;

			}

			// The count runs over all task instances, so a second StartTask anywhere in the list
			// is reported once, at the first repeat.
			List<TaskInstance> allInstances = targetWorkflow.getTaskInstances();
			boolean startTaskEncountered = false;
			for (TaskInstance instance : allInstances) {
				if (isStartTask(instance.getTask())) {
					if (startTaskEncountered) {
						String message = WorkflowMsg.getText(WorkflowMsg.TOO_MANY_START_TASKS,
								ValidationUtils.getName(targetWorkflow));
						recordIssue(targetWorkflow, returnDiagnostics, TOO_MANY_START_TASKS, Workflow.Properties.TASK_INSTANCES, message);
						return;
					}
					startTaskEncountered = true;
				}
			}
		}
	}

	/**
	 * Matching is on the exact metaclass name, so a task whose metaclass has any other name, even
	 * one derived from a start task, is not treated as a start task.
	 */
	public static boolean isStartTask(AbstractTask task) {
		IClass metaClass = ObjectUtils.getMetaClass(task);
		return metaClass.getName().equals("StartTask");
	}

	public static boolean isEndTask(AbstractTask task) {
		IClass metaClass = ObjectUtils.getMetaClass(task);
		return metaClass.getName().equals("EndTask");
	}

	/**
	 * The diagnostic's root and its single failure object are both targetObject, and exactly one
	 * failed property is attached.
	 */
	private void recordIssue(
			Object targetObject,
			List<Diagnostic> returnDiagnostics,
			String constraintId,
			IProperty failedProperty,
			String message) {

		Diagnostic diagnostic = new Diagnostic();
		diagnostic.setRootObject(targetObject);
		List<IProperty> failProps = new ArrayList<IProperty>();
		failProps.add(failedProperty);
		diagnostic.addFailureObject(targetObject, failProps);
		diagnostic.setConstraintId(constraintId);
		diagnostic.addErrorMessage(message);
		returnDiagnostics.add(diagnostic);

	}

	/**
	 * Returns the end-task instances in the workflow's instance order; the list is empty when
	 * there are none.
	 */
	private List<TaskInstance> getEndTasks(Workflow workflow) {
		List<TaskInstance> endTasks = new ArrayList<TaskInstance>();
		for (TaskInstance instance : workflow.getTaskInstances()) {
			if (isEndTask(instance.getTask())) {
				endTasks.add(instance);
			}
		}
		return endTasks;
	}

	/**
	 * Each flow is seen twice, from its source's outgoing list and its target's incoming list; the
	 * default directed graph allows no parallel edges, so the second add returns null.
	 */
	private static DefaultDirectedGraph<TaskInstance, SequenceFlowEdge> constructGraph(Workflow workflow) {
		DefaultDirectedGraph<TaskInstance, SequenceFlowEdge> g = new DefaultDirectedGraph<>(
				SequenceFlowEdgeFactory.DEFAULT_INSTANCE);

		for (TaskInstance instance : workflow.getTaskInstances()) {
			for (SequenceFlow sequenceFlow : instance.getOutgoingSequenceFlows()) {
				// addEdgeWithVertices also adds both endpoints, so an instance reached through a
				// flow becomes a vertex even if it is not listed in this workflow.
				SequenceFlowEdge edge = Graphs.addEdgeWithVertices(g, sequenceFlow.getFromInstance(),
						sequenceFlow.getToInstance());
				// Only a newly created edge records its flow, so two flows between the same pair
				// of instances leave one edge that holds the first flow seen.
				if (edge != null) {
					edge.setSequenceFlow(sequenceFlow);
				}
			}

			for (SequenceFlow sequenceFlow : instance.getIncomingSequenceFlows()) {
				SequenceFlowEdge edge = Graphs.addEdgeWithVertices(g, sequenceFlow.getFromInstance(),
						sequenceFlow.getToInstance());
				if (edge != null) {
					edge.setSequenceFlow(sequenceFlow);
				}
			}

			// An instance with no flows would otherwise never enter the graph; adding it keeps it
			// present as a vertex for the path search.
			if (instance.getOutgoingSequenceFlows().isEmpty() && instance.getIncomingSequenceFlows().isEmpty()) {
				g.addVertex(instance);
			}
		}

		return g;
	}
	
	/**
	 * Walks up the container chain from the object's direct container, comparing by identity; for
	 * a SequenceFlow in a TaskInstance in a Workflow, the first step reaches the TaskInstance and
	 * the second reaches the Workflow.
	 */
	public static boolean isParent(Object parent, Object object) {
		IObjectInfo iobjectInfo = IMFRuntime.getInstance().getIObjectInfo(object);
		Object parentObject = iobjectInfo.getContainer();
		IObjectInfo iparentObjectInfo = IMFRuntime.getInstance().getIObjectInfo(parentObject);
		// This handles zero or more levels of SequenceFlow, TaskInstance nesting before the Workflow 
		while(parentObject != null) {
			if (parentObject == parent) {
				return true;
			}
			parentObject = iparentObjectInfo.getContainer();
			iparentObjectInfo = IMFRuntime.getInstance().getIObjectInfo(parentObject);
		}
		// Reached once the chain ends with a null container without meeting the parent, and also
		// when the object has no container at all.
		return false;
	}
	
	/**
	 * Builds a new diagnostic instead of editing the old one, keeping its root, constraint id and
	 * messages.
	 */
	public static Diagnostic assignFailureObject (Diagnostic oldDiagnostic, Object newFailureObject)
	{
		Diagnostic newDiagnostic = new Diagnostic();
		// copy the old diagnostic	
		newDiagnostic.setRootObject(oldDiagnostic.getRootObject());
		newDiagnostic.setConstraintId(oldDiagnostic.getConstraintId());

		//Copy the error messages
		List<String> errorMessages = oldDiagnostic.getErrorMessages();
		int errorMessageCount = errorMessages.size();
		for (int i = 0; i < errorMessageCount; i++){
			newDiagnostic.addErrorMessage(errorMessages.get(i));
		}

		//Attach each old failure object's properties to the new failure object
		List<Object> failureObjects = oldDiagnostic.getFailureObjects();
		int failureObjectCount = failureObjects.size();      
		for (int i = 0; i < failureObjectCount; i++){
			Object failureObject = failureObjects.get(i);
			// Every old failure object's property list is attached to the one new failure object;
			// with failure objects A and B, the instance is added twice, once with A's properties
			// and once with B's.
			newDiagnostic.addFailureObject(newFailureObject, oldDiagnostic.getFailureProperties(failureObject));
		}
		return newDiagnostic;
	}

	/**
	 * Edge type for the workflow graph that also carries the model flow it was built from.
	 */
	static class SequenceFlowEdge extends DefaultEdge {

		private static final long serialVersionUID = 1L;

		/**
		 * The source and target arguments are not stored here; the factory's signature passes them
		 * in, and the graph keeps the endpoints.
		 */
		public SequenceFlowEdge(Object source, Object target) {
			super();
		}

		/**
		 * Set by constructGraph only when the edge is first created; an edge made any other way
		 * leaves it null.
		 */
		SequenceFlow sequenceFlow;

		public SequenceFlow getSequenceFlow() {
			return sequenceFlow;
		}

		public void setSequenceFlow(SequenceFlow sequenceFlow) {
			this.sequenceFlow = sequenceFlow;
		}

	}

	/**
	 * Stateless, so one shared instance serves every graph; the graph calls createEdge whenever an
	 * edge is added by its two endpoints alone.
	 */
	static class SequenceFlowEdgeFactory implements EdgeFactory<TaskInstance, SequenceFlowEdge> {

		static final SequenceFlowEdgeFactory DEFAULT_INSTANCE = new SequenceFlowEdgeFactory();

		@Override
		public SequenceFlowEdge createEdge(TaskInstance sourceVertex, TaskInstance targetVertex) {
			return new SequenceFlowEdge(sourceVertex, targetVertex);
		}

	}



}
