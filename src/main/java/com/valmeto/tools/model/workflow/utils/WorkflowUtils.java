package com.valmeto.tools.model.workflow.utils;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.common.workflow.binding.utils.VariableParameterConversionUtils;
import com.valmeto.common.workflow.utils.WorkflowLogUtils;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.IClassUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.AbstractEventTask;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.seed.variable.IVariableNamespace;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.task.SemanticTask;
import com.valmeto.tools.model.task.utils.TaskUtils;
import com.valmeto.tools.model.variable.util.VariableUtils;
import com.valmeto.tools.model.workflow.Messages;
import com.valmeto.tools.model.workflow.SemanticWorkflow;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskInput;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskOutput;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.flow.SemanticSequenceFlow;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers over workflow model objects and the semantic adapters that wrap them. The class
 * cannot be instantiated.
 */
public class WorkflowUtils {
	
	public static IClass WORKFLOW_METACLASS = Workflow.ICLASS;

	public static IClass TASK_INSTANCE_METACLASS = TaskInstance.ICLASS;

	public static IClass SEQUENCE_FLOW_METACLASS = SequenceFlow.ICLASS;
	
	public static String[] LEVELS = WorkflowLogUtils.LEVELS;

	/** The default value for 'enableRecovery' */
	public static boolean enableRecoveryDefaultValue = false;

	/** The default value for 'enableAutoRecovery' */
	public static boolean enableAutoRecoveryDefaultValue = false;

	private WorkflowUtils() {
	}

	/**
	 * Finds the task inputs that have the bindings to either the parameter or variable and updates the types to newly
	 * specified type.
	 */
	public static void updateTaskInputTypes(Object obj, Type type, List<TaskInstance> taskInstances,
			ObjectChangeSink changeSink) {
		for (TaskInstance inst : taskInstances) {
			SemanticTaskInstance semanticInstance = getSemanticTaskInstance(inst);
			// Null entries in the returned bindings are skipped. A change is recorded once per
			// matching binding, so one instance can be reported several times.
			for (InputBinding inBinding : semanticInstance.getInputBindingsByValue(obj)) {
				if (inBinding != null) {
					inBinding.getInput().setType(type);
					if (changeSink != null) {
						changeSink.addObjectChange(inst, TaskInstance.Properties.INPUT_BINDINGS);
					}
				}
			}
		}
	}

	public static void removeStaleBroBinding(AbstractTask task, BoxedReceiverObject bro, ObjectChangeSink changeSink) {
		// With no workflow given, the instance is found only when the task is directly contained
		// by a task instance.
		TaskInstance taskInstance = WorkflowUtils.getTaskInstanceFromWorkflow(null, task);
		SemanticTaskInstance semanticInstance = getSemanticTaskInstance(taskInstance);
		InputBinding inputBinding = semanticInstance.getInputBinding(bro);
		if (inputBinding != null) {
			semanticInstance.removeInputBindings(Collections.singletonList(inputBinding), changeSink);
		}
	}

	/**
	 * Finds the task outputs that matches with the updated accepting parameter/variable and updates output binding
	 * types to newly specified type. Updates the types of the matching target outputs by variable /
	 * parameter.
	 */
	public static void updateTaskOutputTypes(Object obj, Type type, List<TaskInstance> taskInstances,
			ObjectChangeSink changeSink) {
		for (TaskInstance inst : taskInstances) {
			SemanticTaskInstance semanticInstance = getSemanticTaskInstance(inst);
			List<OutputBinding> outBindingList = semanticInstance.getOutputBindingsByTarget(obj);
			// A null or empty result means nothing targets the object. The change is recorded once
			// per instance, and only when at least one output type was set.
			if (outBindingList != null && !outBindingList.isEmpty()) {
				for (OutputBinding binding : outBindingList) {
					binding.getOutput().setType(type);
				}
				if (changeSink != null) {
					changeSink.addObjectChange(inst, TaskInstance.Properties.OUTPUT_BINDINGS);
				}
			}
		}
	}

	/**
	 * Finds the task inputs that have the bindings to either the parameter or variable and updates the task input
	 * name to the new name. Only tokenized task inputs are renamed and get a new token. See
	 * {@link SemanticTaskInstance#bindValueToTaskInput(TaskInput, AbstractValue, ObjectChangeSink)}
	 * 
	 * @param param
	 *            the parameter
	 * @param newName
	 *            the new parameter name
	 * @param taskInstances
	 *            the task instances
	 * @param changeSink
	 *            the change sink for the edit
	 */
	public static void updateTaskInputBindingNamesForParameter(Parameter param, String newName,
			List<TaskInstance> taskInstances, ObjectChangeSink changeSink) {
		updateTaskInputBinding(BindingTokenizerUtils.getTokenHandler(Parameter.ICLASS), param, newName, taskInstances,
				changeSink);
	}

  	/**
	 * Finds the task inputs that have the bindings to either the parameter or variable and updates the task input
	 * name to the new name. Only tokenized task inputs are renamed and get a new token. See
	 * {@link SemanticTaskInstance#bindValueToTaskInput(TaskInput, AbstractValue, ObjectChangeSink)}
	 * 
	 * @param var
	 *            the variable
	 * @param newName
	 *            the new variable name
	 * @param taskInstances
	 *            the task instances
	 * @param changeSink
	 *            the change sink for the edit
	 */
	public static void updateTaskInputBindingNamesForVariable(Variable var, String newName,
			List<TaskInstance> taskInstances, ObjectChangeSink changeSink) {
		updateTaskInputBinding(BindingTokenizerUtils.getTokenHandler(Variable.ICLASS), var, newName, taskInstances,
				changeSink);
	}

	/**
	 * Renames the tokenized task inputs bound to the object, updates their tokens and regenerates the tokenized
	 * task input bindings.
	 */
	private static void updateTaskInputBinding(BindingTokenizerUtils.TokenHandler tokenHandler, Object obj,
			String newName, List<TaskInstance> taskInstances, ObjectChangeSink changeSink) {
		for (TaskInstance inst : taskInstances) {
			SemanticTaskInstance semanticInstance = getSemanticTaskInstance(inst);
			for (InputBinding inBinding : semanticInstance.getInputBindingsByValue(obj)) {
				// Inputs that are not tokenized keep their name and token.
				if (inBinding != null && inBinding.getInput() instanceof TokenizedTaskInput) {
					TokenizedTaskInput tti = (TokenizedTaskInput) inBinding.getInput();
					// Change the name
					tti.setName(newName);
					// The name is changed, we can now change the token
					String oldToken = tti.getToken();
					String newToken = tokenHandler.generateWrappedToken(newName);
					tti.setToken(newToken);
					// replace the old token with the new one in the instance
					semanticInstance.updateTokenizedNames(oldToken, newToken, changeSink);
				}
			}
			// Regeneration runs for every given instance, even those with no tokenized input bound
			// to the object.
			semanticInstance.regenerateTokenizedTaskInputBindings(null, changeSink);
		}
	}


	/**
	 * Associates a newly created variable or parameter with the given task instances by regenerating their
	 * tokenized task input bindings.
	 * 
	 * <p/>
	 * See {@link #removeStaleInputBindingsBindings(Object, List, ObjectChangeSink)} for the deletion impl
	 */
	public static void associateNewVariableOrParameter(Object obj, List<TaskInstance> taskInstances,
			ObjectChangeSink changeSink) {
		for (TaskInstance inst : taskInstances) {
			// get semantic task and regenerate the tokenized task input bindings
			SemanticTaskInstance semanticInstance = getSemanticTaskInstance(inst);
			semanticInstance.regenerateTokenizedTaskInputBindings(null, changeSink);
		}
	}

	/**
	 * Builds one new tokenized task input per collected token, grouped by the token's metaclass.
	 * The inputs carry no type until createInputBindingsForTokenizedInputs sets one. The map is a
	 * HashMap, so the metaclasses come back in no fixed order.
	 */
	public static Map<IClass, List<TaskInput>> generateTokenizedInputsFromText(String text) {
		BindingTokenizerUtils.TokenCollectionVisitor collectedTokens = BindingTokenizerUtils.collectTokens(text);
		Map<IClass, List<TaskInput>> typeToInputsMap = new HashMap<IClass, List<TaskInput>>();
		Map<IClass, Collection<String>> typeToTokens = collectedTokens.getCollectedTokensByType();
		for (IClass type : typeToTokens.keySet()) {
			List<TaskInput> tokenizedTaskInputs = new ArrayList<TaskInput>();
			Collection<String> tokens = typeToTokens.get(type);
			for (String token : tokens) {
				TokenizedTaskInput taskInput = BindingUtils.createTokenizedTaskInput(token);
				tokenizedTaskInputs.add(taskInput);
			}
			typeToInputsMap.put(type, tokenizedTaskInputs);
		}
		return typeToInputsMap;
	}

	/**
	 * Creates typed value bindings for the tokenized task inputs of a task instance.
	 * <ol>
	 * <li>Variable inputs are bound only if the variable exists in the workflow immediately containing the
	 * instance.</li>
	 * <li>Parameter inputs are bound only if the parameter exists in the given parent workflow.</li>
	 * </ol>
	 * 
	 * @param parentWorkflow
	 *            the workflow in which parameters are looked up
	 * @param instance
	 *            the task instance
	 * @param tokenizedInputsFromText
	 *            the tokenized task inputs grouped by meta class
	 * @param changeSink
	 *            the change sink for the edit
	 */
	public static void createInputBindingsForTokenizedInputs(Workflow parentWorkflow, TaskInstance instance,
			Map<IClass, List<TaskInput>> tokenizedInputsFromText,
			ObjectChangeSink changeSink) {

		// Variables are looked up in the workflow that directly contains the instance, which may
		// differ from parentWorkflow. The cast requires that container to be a workflow.
		Workflow immediateWorkflow = (Workflow) ObjectUtils.getParentObject(instance);
		SemanticTaskInstance semanticInstance = getSemanticTaskInstance(instance);

		for (IClass metaClassType : tokenizedInputsFromText.keySet()) {
			List<TaskInput> taskInputs = tokenizedInputsFromText.get(metaClassType);
			for (TaskInput taskInput : taskInputs) {
				
				Object actualValue = null;
				Type actualType = null;

				// Tokens of any other metaclass leave the value null and are never bound.
				if (metaClassType.equals(Variable.ICLASS)) {
					// We can only create the variables tokenized task inputs binding if the variables exists in the
					// immediateWorkflow.
					Variable variable = findVariableWithName(immediateWorkflow, taskInput.getName());
					if (variable != null) {
						actualValue = variable;
						actualType = variable.getType();
					}
				} else if (metaClassType.equals(Parameter.ICLASS)) {
					// We can only create the parameter tokenized task inputs binding if the parameter exists in the parentworkflow. 
					Parameter parameter = findParameterWithName(parentWorkflow, taskInput.getName());
					if (parameter != null) {
						actualValue = parameter;
						// A parameter's own type is converted to a workflow type before it is used
						// as the input type.
						actualType = VariableParameterConversionUtils.convertParameterTypeToWorkflowType(parameter
								.getType());
					}
				}

				// We can only bind when the actual value has been determined.
				if (actualValue != null && actualType != null) {
					// The type is set on the input before binding, so the binding sees the
					// resolved type.
					taskInput.setType(actualType);

					// create the value as a rollup value
					AbstractValue rollupValue = BindingUtils.createRollupValue(actualValue);

					// do the binding
					semanticInstance.bindValueToTaskInput(taskInput, rollupValue, changeSink);
				}

			}
		}

	}

	/**
	 * Removes all input bindings of the given task instances whose value is the given variable or parameter.
	 * 
	 * <p/>
	 * For creation example, see
	 * {@link #createInputBindingsForTokenizedInputs(Workflow, TaskInstance, Map, ObjectChangeSink)} or
	 * {@link #associateNewVariableOrParameter(Object, List, ObjectChangeSink)}
	 */
	public static void removeStaleInputBindingsBindings(Object obj, List<TaskInstance> taskInstances,
			ObjectChangeSink changeSink) {
		for (TaskInstance inst : taskInstances) {
			SemanticTaskInstance semanticInstance = getSemanticTaskInstance(inst);
			// Each matching binding is removed with its own call.
			for (InputBinding inBinding : semanticInstance.getInputBindingsByValue(obj)) {
				if (inBinding != null) {
					semanticInstance.removeInputBindings(Collections.singletonList(inBinding), changeSink);
				}
			}
		}
	}

	/**
	 * Removes all output bindings of the given task instances that target the given variable or parameter.
	 */
	public static void removeStaleOutputBindingsBindings(Object obj, List<TaskInstance> taskInstances,
			ObjectChangeSink changeSink) {
		for (TaskInstance inst : taskInstances) {
			SemanticTaskInstance semanticInstance = getSemanticTaskInstance(inst);

			List<OutputBinding> outBindingList = semanticInstance.getOutputBindingsByTarget(obj);
			if (outBindingList != null && !outBindingList.isEmpty()) {
				// All matching output bindings are removed in a single call.
				semanticInstance.removeOutputBindings(outBindingList, changeSink);
			}
		}
	}

	/**
	 * Creates a workflow task instance.
	 */
	public static TaskInstance createTaskInstance(IClass taskMetaClass, String name) {
		// The same task is set as both the task and the anonymous task. The instance gets its id
		// before its name.
		AbstractTask task = TaskUtils.createTask(taskMetaClass, name);
		TaskInstance instance = (TaskInstance) ObjectUtils.createObject(TaskInstance.ICLASS);
		ObjectUtils.assignObjectId(instance);
		ObjectUtils.setName(instance, name);
		instance.setTask(task);
		instance.setAnonymousTask(task);
		return instance;
	}

	/**
	 * Determines if the object is a workflow
	 */
	public static boolean isWorkflow(Object obj) {
		// Matches only the exact workflow metaclass, compared by identity, so subclasses are not
		// workflows here. isTask, by contrast, accepts descendants.
		if (ObjectUtils.isModelledObject(obj)
				&& ObjectUtils.getMetaClass(obj) == WorkflowUtils.WORKFLOW_METACLASS) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if the object is a task.
	 */
	public static boolean isTask(Object object) {
		// Null is not a task. Any descendant of the AbstractTask metaclass counts.
		return (object == null ? false : IClassUtils.isSameOrAncestorMetaClass(ObjectUtils.getMetaClass(object),
				AbstractTask.ICLASS));
	}

	/**
	 * Determines if the object is a task instance
	 */
	public static boolean isTaskInstance(Object object) {
		// Exact metaclass identity only. Unlike isTask, there is no explicit null check.
		if (ObjectUtils.getMetaClass(object) == TASK_INSTANCE_METACLASS) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if the object is a sequence flow instance
	 */
	public static boolean isSequenceFlow(Object object) {
		if (ObjectUtils.getMetaClass(object) == SEQUENCE_FLOW_METACLASS) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if the object is an event task.
	 */
	public static boolean isEventTask(Object object) {
		return (object == null ? false : IClassUtils.isSameOrAncestorMetaClass(ObjectUtils.getMetaClass(object),
				AbstractEventTask.ICLASS));
	}

	/**
	 * Gets the containing workflow of an object.
	 */
	public static Workflow getWorkflow(Object obj) {
		// The checks run from the most specific container kind outward. An object of any other
		// kind yields null.
		if (WorkflowUtils.isWorkflow(obj)) {
			return (Workflow) obj;
		} else if (isTaskInstance(obj)) {
			return getWorkflow((TaskInstance) obj);
		} else if (TaskUtils.isAbstracTask(obj)) {
			return getWorkflow((AbstractTask) obj);
		} else if (isSequenceFlow(obj)) {
			return getWorkflow((SequenceFlow) obj);
		}
		return null;
	}

	/**
	 * Recursively finds the root workflow of the object.
	 */
	public static Workflow getRootWorkflow(Object object) {
		// Climbs by handing each workflow's container back to getWorkflow, which resolves an
		// instance, task or flow to its workflow. The climb stops at a workflow with no container.
		// If a container is of a kind getWorkflow does not handle, the result is null rather than
		// the current workflow.
		Workflow workflow = getWorkflow(object);
		if (workflow == null) {
			return null;
		}
		Object container = ObjectUtils.getContainer(workflow);
		if (container != null) {
			return getRootWorkflow(container);
		}
		return workflow;
	}

	/**
	 * Gets the parent workflow of a sequence flow.
	 */
	public static Workflow getWorkflow(SequenceFlow flow) {
		// A sequence flow is expected to be contained by a task instance. A flow with no container
		// yields null.
		TaskInstance instance = (TaskInstance) ObjectUtils.getContainer(flow);
		if (instance == null) {
			return null;
		}
		return getWorkflow(instance);
	}

	/**
	 * Gets the parent workflow of a task instance.
	 */
	public static Workflow getWorkflow(TaskInstance instance) {
		return (Workflow) ObjectUtils.getContainer(instance);
	}

	/**
	 * Gets the parent workflow for a workflow task else returns null.
	 */
	public static Workflow getWorkflow(AbstractTask task) {
		// A task not held by a task instance, such as a reusable task, has no parent workflow
		// here.
		Object parent = ObjectUtils.getContainer(task);
		if (isTaskInstance(parent)) {
			return getWorkflow((TaskInstance) parent);
		}
		return null;
	}

	/**
	 * Gets the parent workflow's semantic model for the task instance
	 */
	public static SemanticWorkflow getSemanticWorkflow(TaskInstance instance) {		
		Workflow workflow = getWorkflow(instance);
		return (SemanticWorkflow) AdapterUtils.getAdapter(workflow, SemanticWorkflow.class);
	}

	/**
	 * Gets the parent workflow's semantic model for the workflow
	 */
	public static SemanticWorkflow getSemanticWorkflow(Workflow workflow) {
		return (SemanticWorkflow) AdapterUtils.getAdapter(workflow, SemanticWorkflow.class);
	}

	/**
	 * Gets the semantic wrapper for a task instance.
	 */
	public static SemanticTaskInstance getSemanticTaskInstance(TaskInstance instance) {
		return (SemanticTaskInstance) AdapterUtils.getAdapter(instance, SemanticTaskInstance.class);
	}

	/**
	 * Gets the semantic wrapper for a sequence flow.
	 */
	public static SemanticSequenceFlow getSemanticSequenceFlow(SequenceFlow sequenceFlow) {
		return (SemanticSequenceFlow) AdapterUtils.getAdapter(sequenceFlow, SemanticSequenceFlow.class);
	}

	/**
	 * Finds an input binding on a task instance.
	 */
	public static InputBinding findInputBindingTaskInstance(TaskInstance instance, Object obj) {
		// Matches on the semantic input's driver and returns the first match. Bindings without an
		// input are skipped.
		for (InputBinding binding : instance.getInputBindings()) {
			TaskInput input = binding.getInput();
			if (input != null) {
				SemanticTaskInput semanticTaskInput = BindingUtils.getSemanticTaskInput(input);
				if (semanticTaskInput.getTaskInputDriver().equals(obj)) {
					return binding;
				}
			}
		}
		return null;
	}

	/**
	 * Finds an output binding on a task instance.
	 */
	public static OutputBinding findOutputBindingTaskInstance(TaskInstance instance, Object obj) {
		for (OutputBinding binding : instance.getOutputBindings()) {
			TaskOutput output = binding.getOutput();
			if (output != null) {
				SemanticTaskOutput semanticTaskOutput = BindingUtils.getSemanticTaskOutput(output);
				if (semanticTaskOutput.getTaskOutputDriver().equals(obj)) {
					return binding;
				}
			}
		}
		return null;
	}

	/**
	 * Determines if one task instance is linked to another. The first instance has an outgoing edge linked to the second
	 * task instance.
	 */
	public static boolean isTaskInstancedLinked(TaskInstance from, TaskInstance to) {
		for (SequenceFlow flow : from.getOutgoingSequenceFlows()) {
			// Flows with no target instance are skipped.
			if (flow.getToInstance() != null && flow.getToInstance().equals(to)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Find the parameter with the given name, in the workflow specified. Look only in the workflow specified, don't
	 * check parent workflows or parent tasks. Even if the name is correct but the case is wrong, it will be considered
	 * a match.
	 */
	public static Parameter findParameterWithName(Workflow workflow, String name) {
		// A null name matches nothing. Matching ignores case, so the first parameter in list order
		// wins when names differ only in case.
		if (name == null) {
			return null;
		}
		List<UserDefinedParameter> parameters = workflow.getParameters();
		for (UserDefinedParameter parameter : parameters) {
			if (name.equalsIgnoreCase(parameter.getName())) {
				return parameter;
			}
		}
		return null;
	}

	/**
	 * Find the variable with the given name, in the workflow specified. Look only in the workflow specified, don't
	 * check parent workflows or parent tasks. Even if the name is correct but the case is wrong, it will be considered
	 * a match. Names with a namespace are looked up in the predefined system namespace.
	 */
	public static Variable findVariableWithName(Workflow workflow, String name) {
		if (name == null) {
			return null;
		}
		// Fetched before the branch, so the workflow must be non-null even when a namespaced name
		// never uses this list.
		List<Variable> variables = workflow.getWorkflowVariables();
		
		// A namespaced name bypasses the workflow's own variables and resolves only against the
		// predefined system namespace.
		if (BindingTokenizerUtils.hasNamespaceDelimiter(name)) {
			// The namespace must be taken before the name is unwrapped, since unwrapping replaces
			// name.
			String potentialNamespace = BindingTokenizerUtils.getNamespace(name);
			name = BindingTokenizerUtils.unwrapNamespace(name);
			IVariableNamespace namespace = VariableUtils.getPredefinedSystemNamespace();
			return namespace.getVariable(name, potentialNamespace);
		} else {
			for (Variable variable : variables) {
				if (name.equalsIgnoreCase(variable.getName())) {
					return variable;
				}
			}
			return null;
		}
	}
	
	/**
	 * Determines if the task of the instance is a workflow task.
	 */
	public static boolean isWorkflowTaskInstance(TaskInstance instance) {
		SemanticTask  semanticTask = TaskUtils.getSemanticTask(instance.getTask());
		return semanticTask.isWorkflowTask();
	}

	
	/**
	 * Get the parent Workflow of Human Task Workflow
	 * @param humanWorkflow
	 * @return Parent Workflow of Human Task Workflow else null
	 */
	public static Workflow getParentWorkflowOfHumanWorkFlow(Workflow humanWorkflow) {

		// A human task workflow sits two containment levels below its task. Only when that second
		// container is an AbstractTask is the task's own workflow returned.
		Object container = ObjectUtils.getContainer(humanWorkflow);

		if (container != null) {
			container = ObjectUtils.getContainer(container);
			if (container instanceof AbstractTask) {
				return getWorkflow((AbstractTask) container);
			}
		}

		return null;
	}
	
	/**
	 * @return <code>true</code> if the task is reusable (not in workflow)
	 */
	public static boolean isReusableTask(AbstractTask task) {
		// A task with no container, or one held by anything other than a task instance, counts as
		// reusable.
		return !(ObjectUtils.getContainer(task) instanceof TaskInstance);
	}

	
	/**
	 * Gets the semantic wrapper in a task instance.
	 */
	public static SemanticTask getSemanticTask(TaskInstance instance) {
		AbstractTask task = instance.getTask();
		assert task != null;
		return (SemanticTask) AdapterUtils.getAdapter(task, SemanticTask.class);

	}
	
	/**
	 * Generates the default name of a sequence flow from the names of its instances.
	 */
	public static String generateDefaultNameForSequenceFlow(SequenceFlow flow) {
		assert flow.getToInstance() != null;
		assert flow.getFromInstance() != null;
		// The message gets the source instance name first and the target name second.
		return MessageFormat.format(Messages.WorkflowUtils_0,
				ObjectUtils.getName(flow.getFromInstance()),
				ObjectUtils.getName(flow.getToInstance()));
	}
	
	/**
	 * Generates the default condition of a sequence flow, which is empty.
	 */
	public static String generateDefaultConditionForSequenceFlow(SequenceFlow flow) {
		return "";
	}
	
	/**
	 * Get the sequence from the fromInstance that leads to the toInstance.
	 */
	public static SequenceFlow getSequenceFlow(TaskInstance fromInstance, TaskInstance toInstance) {
		for (SequenceFlow flow: fromInstance.getOutgoingSequenceFlows()) {
			// Unlike isTaskInstancedLinked, a flow with a null target instance is not guarded
			// here.
			if (flow.getToInstance().equals(toInstance)) {
				return flow;
			}
		}
		return null;
	}
	
	/**
	 * Creates a new receiving string boxed receiver object.
	 */
	public static StringBoxedReceiverObject createStringBoxedObject() {
		StringBoxedReceiverObject obj = (StringBoxedReceiverObject) StringBoxedReceiverObject.ICLASS
				.create();
		ObjectUtils.assignObjectId(obj);
		// Every boxed object starts flagged as new and receiving. The literal variant below then
		// clears the receiving flag.
		ObjectUtils.setNew(obj, true);
		obj.setIsReceiving(true);
		return obj;
	}
	
	/**
	 * Creates a boxed receiver object with a literal string value.
	 */
	public static StringBoxedReceiverObject createLiteralStringBoxedObject(String value) {
		StringBoxedReceiverObject obj = createStringBoxedObject();
		obj.setIsReceiving(false);
		obj.setValue(value);
		return obj;
	}

    /**
     * Performs a string replacement of oldToken with newToken in text.
     */
	public static String replaceTokens(String oldToken, String newToken, String text) {
		// Replaces every literal occurrence, not a regular expression. For example,
		// replaceTokens("a", "b", "aXa") gives "bXb".
		String newText = text.replace(oldToken, newToken);
		return newText;
	}

	/**
	 * Gets the task instance that wraps the abstract task. If the task is anonymous, then locate the actual task
	 * instance in the workflow. Return null if not found.
	 */
	public static TaskInstance getTaskInstanceFromWorkflow(Workflow workflow, AbstractTask task) {
		Object parentObject = ObjectUtils.getContainer(task);
		// The direct container is tried first. Only when that is not a task instance are the
		// workflow's instances scanned, comparing each instance's task with equals.
		if (ObjectUtils.getMetaClass(parentObject) == WorkflowUtils.TASK_INSTANCE_METACLASS) {
			return (TaskInstance) parentObject;
		}
		if (workflow != null) {
			for (TaskInstance inst : workflow.getTaskInstances()) {
				if (inst.getTask().equals(task)) {
					return inst;
				}
			}
		}
		return null;
	}
	
	public static TaskInstance getTaskInstance(SequenceFlow flow) {
		return (TaskInstance) ObjectUtils.getContainer(flow);
	}

	public static boolean doesTaskInstanceSupportDefault(SequenceFlow flow) {
		TaskInstance taskInstance = WorkflowUtils.getTaskInstance(flow);
		// A flow that is not contained by a task instance can never be the default.
		if (taskInstance == null) {
			return false;
		}
		return WorkflowUtils.getSemanticTaskInstance(taskInstance).isSequenceFlowDefault(flow);
	}	
	/**
	 * Returns the predefined workflow system variables.
	 */
	public static List<Variable> getWorkflowSystemVariables() { 
		return VariableUtils.getPredefinedSystemNamespace().getVariables();
	}
	
}
