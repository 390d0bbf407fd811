/*
 * Validates one workflow task instance and reports each broken rule as a Diagnostic appended to a
 * list the caller owns; no failure is thrown. evaluateConstraints runs the super-type checks
 * first, then checks in a fixed order: that a task is set, that the instance is linked into the
 * flow, the conditions on outgoing sequence flows, the input bindings, and the output bindings,
 * and finally validates the task object itself. Names used in conditions and bindings are resolved
 * against the containing Workflow's variables and parameters plus the system variable namespace.
 * Two public static helpers serve other callers: one flags instances with more than one incoming
 * or outgoing link, and one checks a single condition string and returns a message instead of a
 * Diagnostic. Every check builds its Diagnostic through recordIssue.
 */
package com.valmeto.metadata.common.workflow.evaluator;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.semanticframework.metadata.utils.ObjectUtils;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.Evaluator;
import com.valmeto.imf.validation.ObjectValidator;
import com.valmeto.imf.validation.UnresolvableEvaluatorException;
import com.valmeto.imf.validation.ValidationUtils;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.common.workflow.evaluator.utils.WorkflowExpression;
import com.valmeto.metadata.common.workflow.evaluator.utils.WorkflowExpressionValidationResult;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.metadata.seed.variable.WorkflowSystemVariableSeed;
import com.valmeto.platform.sdk.expression.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates the constraints of a task instance 
 */
public class TaskInstanceEvaluator implements Evaluator
{

    /**
     * Constraint ids stored on each Diagnostic by recordIssue; being public, callers outside this
     * class can match diagnostics by these values.
     */
    public static final String INSTANCE_WITH_NO_TASK = "INSTANCE_WITH_NO_TASK";
    public static final String START_TASK_WITH_NO_OUTGOING_LINKS = "START_TASK_WITH_NO_OUTGOING_LINKS";
    public static final String END_TASK_WITH_NO_INCOMING_LINKS = "END_TASK_WITH_NO_INCOMING_LINKS";
    public static final String TASK_INSTANCE_NOT_CONNECTED = "TASK_INSTANCE_NOT_CONNECTED";

    /**
     * Constraint ids for binding checks; they are private, so only this class refers to them.
     */
    private static final String NULL_INPUT_BINDINGS = "NULL_INPUT_BINDINGS";
    private static final String NULL_OUTPUT_BINDINGS = "NULL_OUTPUT_BINDINGS";
    private static final String INPUT_BINDING_TYPE_MISMATCH = "INPUT_BINDING_TYPE_MISMATCH";
    private static final String OUTPUT_BINDING_TYPE_MISMATCH = "OUTPUT_BINDING_TYPE_MISMATCH";
    private static final String INPUT_BINDING_VARIABLE_DOES_NOT_EXIST = "INPUT_BINDING_VARIABLE_DOES_NOT_EXIST";
    private static final String OUTPUT_BINDING_VARIABLE_DOES_NOT_EXIST = "OUTPUT_BINDING_VARIABLE_DOES_NOT_EXIST";
    private static final String INPUT_BINDING_TOKEN_NAME_MISMATCH = "INPUT_BINDING_TOKEN_NAME_MISMATCH";
    private static final String INPUT_BINDING_TOKEN_TYPE_MISMATCH = "INPUT_BINDING_TOKEN_TYPE_MISMATCH";

    /**
     * Constraint ids for checks on the condition of outgoing sequence flows, used by
     * validateExpression and, through its messages, validateSequenceFlowExpression.
     */
    private static final String INVALID_LINK_CONDITION = "INVALID_LINK_CONDITION";
    private static final String INVALID_LINK_CONDITION_RETURN_TYPE = "INVALID_LINK_CONDITION_RETURN_TYPE";
    private static final String INVALID_SEQUENCE_FLOW_EXPRESSION_NO_RESULT = "INVALID_SEQUENCE_FLOW_EXPRESSION_NO_RESULT";
    private static final String SEQUENCE_FLOW_CONDITION_NOT_ALLOWED = "SEQUENCE_FLOW_CONDITION_NOT_ALLOWED";

    /**
     * Constraint ids used only by the static validateNumberOfIncomingOutgoingLinks, which
     * evaluateConstraints does not call.
     */
    public static final String TASK_WITH_MULTIPLE_INCOMING_LINKS = "TASK_WITH_MULTIPLE_INCOMING_LINKS";
    public static final String TASK_WITH_MULTIPLE_OUTGOING_LINKS = "TASK_WITH_MULTIPLE_OUTGOING_LINKS";

    /**
     * Validates that the target object meets the constraints specified
     * for it's ICLASS.
     */
    public void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics,
                                    ObjectValidator validationServiceProvider)
            throws UnresolvableEvaluatorException {

        // The caller must pass a TaskInstance; any other object makes this cast throw
        // ClassCastException before any diagnostic is recorded.
        TaskInstance targetInstance = (TaskInstance) targetObject;

        // always call super type evaluateObject to validate properties of super(s)
        validationServiceProvider.evaluateSuperObject(TaskInstance.ICLASS, targetInstance, returnDiagnostics);

        // The checks do not depend on each other's results, so one instance can collect
        // diagnostics from several of them in a single pass.
        checkThatInstanceHasATask(targetInstance, returnDiagnostics);
        checkThatInstanceHasInputAndOutputFlow(targetInstance, returnDiagnostics);
        validateExpression(targetInstance, returnDiagnostics);
        validateInputBindings(targetInstance, returnDiagnostics);
        validateOutputBindings(targetInstance, returnDiagnostics);

        // The task is validated only when present, because its absence has already been reported
        // by checkThatInstanceHasATask.
        AbstractTask task = targetInstance.getTask();
        if (task != null) {
            validationServiceProvider.evaluateObject(task, returnDiagnostics);
        }

    }

    /**
     * Records INSTANCE_WITH_NO_TASK against the TASK property when the instance has no task;
     * nothing else is checked here.
     */
    private void checkThatInstanceHasATask(TaskInstance targetInstance,
                                           List<Diagnostic> returnDiagnostics) {
        if (targetInstance.getTask() == null) {
            String message = WorkflowMsg.getText(WorkflowMsg.INSTANCE_WITH_NO_TASK,
                    ValidationUtils.getName(targetInstance));
            recordIssue(targetInstance, returnDiagnostics, INSTANCE_WITH_NO_TASK,
                    TaskInstance.Properties.TASK, message);
        }
    }

    /**
     * Chooses one of three rules by task kind: a START task needs an outgoing link, an END task
     * needs an incoming link, and any other task needs both. A START task without incoming links,
     * or an END task without outgoing links, is accepted.
     */
    private void checkThatInstanceHasInputAndOutputFlow(TaskInstance targetInstance, List<Diagnostic> returnDiagnostics) {

        if (WorkflowEvaluator.isStartTask(targetInstance.getTask())) {
            // START task must have an output link.
            if (targetInstance.getOutgoingSequenceFlows().isEmpty()) {
                String message = WorkflowMsg.getText(
                        WorkflowMsg.START_TASK_WITH_NO_OUTGOING_LINKS,
                        ValidationUtils.getName(targetInstance));
                recordIssue(targetInstance, returnDiagnostics, START_TASK_WITH_NO_OUTGOING_LINKS,
                        TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS, message);
            }
        } else if (WorkflowEvaluator.isEndTask(targetInstance.getTask())) {
            // END task must have an input link.
            if (targetInstance.getIncomingSequenceFlows().isEmpty()) {
                String message = WorkflowMsg.getText(
                        WorkflowMsg.END_TASK_WITH_NO_INCOMING_LINKS,
                        ValidationUtils.getName(targetInstance));
                recordIssue(targetInstance, returnDiagnostics, END_TASK_WITH_NO_INCOMING_LINKS,
                        TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS, message);
            }
        } else if ((targetInstance.getIncomingSequenceFlows().isEmpty()) ||
                (targetInstance.getOutgoingSequenceFlows().isEmpty())) {
            String message = WorkflowMsg.getText(WorkflowMsg.TASK_INSTANCE_NOT_CONNECTED,
                    ValidationUtils.getName(targetInstance));
            recordIssue(targetInstance, returnDiagnostics, TASK_INSTANCE_NOT_CONNECTED,
                    TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS, message);
        }
    }

    /**
     * Builds one expression context for the instance and checks the condition of each outgoing
     * sequence flow against it, recording problems against the instance, except START conditions,
     * which are recorded against the flow.
     */
    private void validateExpression(TaskInstance taskInstance, List<Diagnostic> returnDiagnostics) {
        // check container, which should be workflow, and get
        // workflow variables and parameters from it.
        Object container = ObjectUtils.getContainer(taskInstance);
        // An instance not held by a Workflow has no variables or parameters to resolve names
        // against, so its conditions are not checked at all.
        if (container == null || container instanceof Workflow == false) {
            return;
        }
        Workflow workflow = (Workflow) container;
        // gather workflow variables & parameters
        List<Variable> variables = new ArrayList<Variable>();
        // The lists are new ArrayLists, so adding the system variables next does not change the
        // workflow's own variable list.
        variables.addAll(workflow.getWorkflowVariables());
        // add system variables, since these are allowed to be referred too in conditions.
        variables.addAll(WorkflowSystemVariableSeed.getNamespace().getVariables());
        List<Parameter> parameters = new ArrayList<Parameter>();
        parameters.addAll(workflow.getParameters());

        // The context is created only after the container check, so the early return above needs
        // no dispose; it is disposed once after the loop.
        WorkflowExpression expression = new WorkflowExpression(variables, parameters);
        List<SequenceFlow> outgoingLinks = taskInstance.getOutgoingSequenceFlows();
        for (SequenceFlow sequenceFlow : outgoingLinks) {
            String condition = sequenceFlow.getCondition();

            // A flow with an empty condition needs no checks and is skipped, also when the task is
            // a START task.
            if (condition.isEmpty()) {
                continue;
            }

            // On a START task any non-empty condition is rejected; the break stops the loop, so a
            // START instance with several conditioned flows gets only one such diagnostic and none
            // of its conditions are parsed.
            if (WorkflowEvaluator.isStartTask(taskInstance.getTask())) {
                // any condition on a START sequence flow is not allowed
                String message = WorkflowMsg.getText(
                        WorkflowMsg.SEQUENCE_FLOW_CONDITION_NOT_ALLOWED,
                        sequenceFlow.getName());
                recordIssue(sequenceFlow, returnDiagnostics, SEQUENCE_FLOW_CONDITION_NOT_ALLOWED,
                        SequenceFlow.Properties.CONDITION, message);
                break;
            }

            // A null result is treated as nothing to report for this flow.
            WorkflowExpressionValidationResult validationResult = expression.validate(condition);
            if (validationResult != null) {
                // A failed parse is reported as INVALID_LINK_CONDITION, with the validator's own
                // error text placed in the message next to the flow name.
                if (!validationResult.success()) {
                    String errorMessage = validationResult.getErrorMessage();
                    String message = WorkflowMsg.getText(WorkflowMsg.INVALID_LINK_CONDITION,
                            ValidationUtils.getName(sequenceFlow), errorMessage);
                    recordIssue(taskInstance, returnDiagnostics, INVALID_LINK_CONDITION,
                            TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS, message);
                } else {
                    // see if the sequence flow expression evaluates to boolean or integer
                    Type exprType = validationResult.getExprReturnType();
                    // The NULL check comes first because NULL is also neither BOOLEAN nor INT, and
                    // it gets the more specific no-result message. Example: a condition typed INT
                    // or BOOLEAN passes; one typed as a string gets
                    // INVALID_LINK_CONDITION_RETURN_TYPE.
                    if (Type.NULL.equals(exprType)) {
                        String message = WorkflowMsg.getText(
                                WorkflowMsg.INVALID_SEQUENCE_FLOW_EXPRESSION_NO_RESULT,
                                sequenceFlow.getName());
                        recordIssue(taskInstance, returnDiagnostics, INVALID_SEQUENCE_FLOW_EXPRESSION_NO_RESULT,
                                TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS, message);
                    } else if (exprType != Type.BOOLEAN && exprType != Type.INT) {
                        String message = WorkflowMsg.getText(WorkflowMsg.INVALID_LINK_CONDITION_RETURN_TYPE,
                                sequenceFlow.getName());
                        recordIssue(taskInstance, returnDiagnostics, INVALID_LINK_CONDITION_RETURN_TYPE,
                                TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS, message);
                    }
                }
            }
        }
        expression.dispose();
    }


    /**
     * Checks each input binding in turn: both ends present, compatible types, token integrity for
     * tokenized inputs, and that a referenced parameter or variable exists. A null end, a type
     * mismatch or a missing reference ends the loop, so at most one of those is reported and later
     * bindings are not checked.
     */
    private void validateInputBindings(TaskInstance taskInstance, List<Diagnostic> returnDiagnostics) {
        List<InputBinding> inputBindings = taskInstance.getInputBindings();
        for (InputBinding binding : inputBindings) {
            TaskInput input = binding.getInput();
            AbstractValue value = binding.getValue();
            // The message names only the task instance, not which binding was incomplete.
            if (input == null || value == null) {
                String message = WorkflowMsg.getText(WorkflowMsg.NULL_INPUT_BINDINGS,
                        ValidationUtils.getName(taskInstance)
                );
                recordIssue(taskInstance, returnDiagnostics, NULL_INPUT_BINDINGS,
                        AbstractTask.Properties.INPUT_BINDINGS, message);
                break;
            }
            // Compatibility of input and value is decided by BindingEvaluator.isBindingValid; a
            // false result records a mismatch and stops the loop.
            if (!BindingEvaluator.isBindingValid(input, value)) {
                String message = WorkflowMsg.getText(WorkflowMsg.INPUT_BINDING_TYPE_MISMATCH,
                        ValidationUtils.getName(taskInstance)
                );
                recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_TYPE_MISMATCH,
                        AbstractTask.Properties.INPUT_BINDINGS, message);
                break;
            }
            // The token check runs before the existence check, so one binding can collect both a
            // token diagnostic and a missing-variable diagnostic; token diagnostics never end the
            // loop.
            if (input instanceof TokenizedTaskInput) {
                validateTokenIntegrity(taskInstance, binding, returnDiagnostics);
            }

            input.getType();
            if (input instanceof BoxedReceiverTaskInput) {
                BoxedReceiverObject bro = ((BoxedReceiverTaskInput) input).getBoxedReceiverObject();
                if (bro instanceof StringBoxedReceiverObject) {
                    DataType stringDT = VariableTypeSeed.stringDT;
                } else if (bro instanceof IntegerBoxedReceiverObject) {
                    DataType integerDT = VariableTypeSeed.integerDT;
                } else if (bro instanceof BooleanBoxedReceiverObject) {
                    DataType booleanDT = VariableTypeSeed.booleanDT;
                }
            }

            // A parameter value is accepted only if the containing Workflow's parameter list
            // contains it; if the container is not a Workflow, every parameter value is reported
            // as missing.
            if (value instanceof RollupParameterValue) {
                RollupParameterValue parameterValue = (RollupParameterValue) value;
                Parameter parameter = parameterValue.getParameter();
                Object container = ObjectUtils.getContainer(taskInstance);
                if (container instanceof Workflow && ((Workflow) container).getParameters().contains(parameter)) {
                    continue; // Ok, parameter defined in the workflow.
                }
                String message = WorkflowMsg.getText(
                        WorkflowMsg.INPUT_BINDING_VARIABLE_DOES_NOT_EXIST,
                        ValidationUtils.getName(taskInstance),
                        parameter.getName());
                recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_VARIABLE_DOES_NOT_EXIST,
                        AbstractTask.Properties.INPUT_BINDINGS, message);
                break;
            } else if (value instanceof RollupVariableValue) {
                RollupVariableValue variableValue = (RollupVariableValue) value;
                Variable variable = variableValue.getVariable();
                Object container = ObjectUtils.getContainer(taskInstance);
                // gather workflow variables
                List<Variable> variables = new ArrayList<Variable>();
                if (container instanceof Workflow) {
                    variables.addAll(((Workflow) container).getWorkflowVariables());
                }
                variables.addAll(WorkflowSystemVariableSeed.getNamespace().getVariables());
                if (variables.contains(variable)) {
                    continue; // Ok variable defined in the workflow.
                }
                String message = WorkflowMsg.getText(
                        WorkflowMsg.INPUT_BINDING_VARIABLE_DOES_NOT_EXIST,
                        ValidationUtils.getName(taskInstance),
                        variable.getName());
                recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_VARIABLE_DOES_NOT_EXIST,
                        AbstractTask.Properties.INPUT_BINDINGS, message);
                break;
            }
        }
    }

    /**
     * Unwraps the input's token and splits it into a type part and a name part; the type part
     * decides which kind of value the binding must hold, and the name part must equal that value's
     * name, ignoring case. Example: a token whose type matches the parameter pattern but is bound
     * to a RollupVariableValue gets INPUT_BINDING_TOKEN_TYPE_MISMATCH; bound to a parameter whose
     * name differs only in letter case, it passes.
     */
    private void validateTokenIntegrity(TaskInstance taskInstance, InputBinding binding,
                                        List<Diagnostic> returnDiagnostics) {
        TokenizedTaskInput tokenizedInput = (TokenizedTaskInput) binding.getInput();
        String token = tokenizedInput.getToken();
        // if the input has a token it should match the value too.
        String unwrappedToken = BindingTokenizerUtils.unwrapToken(token);
        String tokenType = BindingTokenizerUtils.getType(unwrappedToken);
        String tokenName = BindingTokenizerUtils.getTokenName(unwrappedToken);

        AbstractValue value = binding.getValue();
        // check if the token-name matches what's in the binding.
        if (BindingTokenizerUtils.PARAMETER_TYPE_PATTERN.matcher(tokenType).matches()) {
            if (value instanceof RollupParameterValue) {
                Parameter param = ((RollupParameterValue) value).getParameter();
                // A name mismatch records a diagnostic but does not stop the loop in
                // validateInputBindings.
                if (!param.getName().equalsIgnoreCase(tokenName)) {
                    String message = WorkflowMsg.getText(
                            WorkflowMsg.INPUT_BINDING_TOKEN_NAME_MISMATCH,
                            ValidationUtils.getName(taskInstance),
                            tokenName);
                    recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_TOKEN_NAME_MISMATCH,
                            AbstractTask.Properties.INPUT_BINDINGS, message);
                }
            } else {
                String message = WorkflowMsg.getText(
                        WorkflowMsg.INPUT_BINDING_TOKEN_TYPE_MISMATCH,
                        ValidationUtils.getName(taskInstance),
                        tokenName);
                recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_TOKEN_TYPE_MISMATCH,
                        AbstractTask.Properties.INPUT_BINDINGS, message);
            }
        } else if (BindingTokenizerUtils.VARIABLE_TYPE_PATTERN.matcher(tokenType).matches()) {
            if (value instanceof RollupVariableValue) {
                Variable var = ((RollupVariableValue) value).getVariable();
                // Workflow variables are compared by their plain name, while predefined system
                // variables are compared by the full name from getFullSystemVarName, because the
                // token carries that full name for them.
                String fullyQualifiedName = var.getName(); // workflow-variable
                if (var instanceof PredefinedVariable) {
                    fullyQualifiedName = BindingTokenizerUtils.getFullSystemVarName(var.getName());
                }
                if (!fullyQualifiedName.equalsIgnoreCase(tokenName)) {
                    String message = WorkflowMsg.getText(
                            WorkflowMsg.INPUT_BINDING_TOKEN_NAME_MISMATCH,
                            ValidationUtils.getName(taskInstance),
                            tokenName);
                    recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_TOKEN_NAME_MISMATCH,
                            AbstractTask.Properties.INPUT_BINDINGS, message);
                }
            } else {
                String message = WorkflowMsg.getText(
                        WorkflowMsg.INPUT_BINDING_TOKEN_TYPE_MISMATCH,
                        ValidationUtils.getName(taskInstance),
                        tokenName
                );
                recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_TOKEN_TYPE_MISMATCH,
                        AbstractTask.Properties.INPUT_BINDINGS, message);
            }
        } else {
            String message = WorkflowMsg.getText(
                    WorkflowMsg.INPUT_BINDING_TOKEN_TYPE_MISMATCH,
                    ValidationUtils.getName(taskInstance),
                    tokenName
            );
            recordIssue(taskInstance, returnDiagnostics, INPUT_BINDING_TOKEN_TYPE_MISMATCH,
                    AbstractTask.Properties.INPUT_BINDINGS, message);
        }
    }

    /**
     * Checks each output binding: both ends present, then by target kind. A parameter target is
     * reported and the loop moves on; a variable target must exist and accept the output type.
     * Targets of any other kind produce no diagnostic.
     */
    private void validateOutputBindings(TaskInstance taskInstance, List<Diagnostic> returnDiagnostics) {
        List<OutputBinding> outputBindings = taskInstance.getOutputBindings();
        for (OutputBinding binding : outputBindings) {
            TaskOutput output = binding.getOutput();
            AbstractTarget target = binding.getTarget();
            // A null output or target records NULL_OUTPUT_BINDINGS and ends the loop, so later
            // output bindings are not checked.
            if (output == null || target == null) {
                String message = WorkflowMsg.getText(WorkflowMsg.NULL_OUTPUT_BINDINGS,
                        ValidationUtils.getName(taskInstance)
                );
                recordIssue(taskInstance, returnDiagnostics, NULL_OUTPUT_BINDINGS,
                        AbstractTask.Properties.OUTPUT_BINDINGS, message);
                break;
            }
            // Written fully qualified because the imported expression Type already takes the
            // simple name in this file.
            com.valmeto.metadata.common.types.Type outputType = output.getType();
            if (target instanceof RollupParameterValue) {
                // a parameter target is always reported as a type mismatch
                String message = WorkflowMsg.getText(WorkflowMsg.OUTPUT_BINDING_TYPE_MISMATCH,
                        ValidationUtils.getName(taskInstance),
                        output.getName());
                recordIssue(taskInstance, returnDiagnostics, OUTPUT_BINDING_TYPE_MISMATCH,
                        AbstractTask.Properties.OUTPUT_BINDINGS, message);
                continue;
            } else if (target instanceof RollupVariableTarget) {
                RollupVariableTarget variableTarget = (RollupVariableTarget) target;
                variableTarget.getVariable().getType();
                Variable variable = variableTarget.getVariable();
                Object container = ObjectUtils.getContainer(taskInstance);
                // gather workflow variables
                List<Variable> variables = new ArrayList<Variable>();
                if (container instanceof Workflow) {
                    variables.addAll(((Workflow) container).getWorkflowVariables());
                }
                variables.addAll(WorkflowSystemVariableSeed.getNamespace().getVariables());
                // The same workflow-plus-system lookup as for input variables; a missing variable
                // records a diagnostic and ends the loop before the type check.
                if (!variables.contains(variable)) {
                    String message = WorkflowMsg.getText(
                            WorkflowMsg.OUTPUT_BINDING_VARIABLE_DOES_NOT_EXIST,
                            ValidationUtils.getName(taskInstance),
                            variable.getName());
                    recordIssue(taskInstance, returnDiagnostics, OUTPUT_BINDING_VARIABLE_DOES_NOT_EXIST,
                            AbstractTask.Properties.OUTPUT_BINDINGS, message);
                    break;
                }
                // A null output type counts as a mismatch; because of the short-circuit,
                // isOutputBindingValid is only called with a non-null type.
                if (outputType == null || !BindingEvaluator.isOutputBindingValid(outputType, variableTarget)) {
                    String message = WorkflowMsg.getText(WorkflowMsg.OUTPUT_BINDING_TYPE_MISMATCH,
                            ValidationUtils.getName(taskInstance),
                            output.getName());
                    recordIssue(taskInstance, returnDiagnostics, OUTPUT_BINDING_TYPE_MISMATCH,
                            AbstractTask.Properties.OUTPUT_BINDINGS, message);
                }
            }
        }
    }

    /**
     * Flags an instance with more than one incoming or more than one outgoing sequence flow; a
     * null list counts as none. Example: two incoming and three outgoing flows give two
     * diagnostics, while exactly one of each gives none.
     */
    public static void validateNumberOfIncomingOutgoingLinks(TaskInstance instance, List<Diagnostic> returnDiagnostics) {
        if (null != instance.getIncomingSequenceFlows() && instance.getIncomingSequenceFlows().size() > 1) {
            String message = WorkflowMsg.getText(WorkflowMsg.TASK_WITH_MULTIPLE_INCOMING_LINKS,
                    ValidationUtils.getName(instance));
            recordIssue(instance, returnDiagnostics, TASK_WITH_MULTIPLE_INCOMING_LINKS,
                    TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS, message);
        }

        if (null != instance.getOutgoingSequenceFlows() && instance.getOutgoingSequenceFlows().size() > 1) {
            String message = WorkflowMsg.getText(WorkflowMsg.TASK_WITH_MULTIPLE_OUTGOING_LINKS,
                    ValidationUtils.getName(instance));
            recordIssue(instance, returnDiagnostics, TASK_WITH_MULTIPLE_OUTGOING_LINKS,
                    TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS, message);
        }
    }

    /**
     * Checks one condition string against the workflow's variables, parameters and system
     * variables and returns an error message, or null when there is nothing to report. Unlike
     * validateExpression it has no START-task rule and uses the flow only for its name in
     * messages.
     */
    public static String validateSequenceFlowExpression(Workflow workflow, SequenceFlow flow, String exprString) {
        // prepare list of workflow variables & parameters.
        List<Variable> variables = new ArrayList<Variable>();
        variables.addAll(workflow.getWorkflowVariables());
        variables.addAll(WorkflowSystemVariableSeed.getNamespace().getVariables());
        List<Parameter> parameters = new ArrayList<Parameter>();
        parameters.addAll(workflow.getParameters());

        WorkflowExpression expression = new WorkflowExpression(variables, parameters);
        WorkflowExpressionValidationResult result = expression.validate(exprString);
        // The context is disposed right after validate, before the result is read, so it is
        // released on every return path that follows.
        expression.dispose();
        // A null result from the validator is treated as valid.
        if (result == null) {
            return null;
        }
        if (!result.success()) {
            return result.getErrorMessage();
        }
        // An empty expression that passed validation skips the return-type rules and yields null,
        // matching validateExpression, which skips empty conditions.
        if (!exprString.isEmpty()) {
            Type exprType = result.getExprReturnType();
            if (Type.NULL.equals(exprType)) {
                String message = WorkflowMsg.getText(
                        WorkflowMsg.INVALID_SEQUENCE_FLOW_EXPRESSION_NO_RESULT,
                        flow.getName());
                return message;
            } else if (exprType != Type.BOOLEAN && exprType != Type.INT) {
                String message = WorkflowMsg.getText(
                        WorkflowMsg.INVALID_LINK_CONDITION_RETURN_TYPE,
                        flow.getName());
                return message;
            }
        }
        return null;
    }

    /**
     * Builds one Diagnostic whose root and only failure object are the same target, with a single
     * failed property, and appends it to the caller's list; it is static so the static link-count
     * helper can use it.
     */
    private static void recordIssue(Object targetObject,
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
}
