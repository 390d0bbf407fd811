package com.valmeto.tools.model.workflow.inst;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.common.SemanticNamedElement;
import com.valmeto.tools.model.task.WorkflowTaskType;
import com.valmeto.tools.validation.ValidationError;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Many mutators here report their edits to an ObjectChangeSink instead of returning them. Where
 * the parameter text says the sink can be null, passing null performs the change without recording
 * it. getInputBinding and getOutputBinding each have a TaskInput or TaskOutput overload and an
 * Object overload, and Java chooses between them by the compile-time type of the argument. A
 * TaskInput held in an Object variable therefore reaches the Object overload, which looks the
 * binding up by value rather than by input. The same applies to a TaskOutput held in an Object
 * variable, which is looked up as a target. canLinkFrom and canLinkTo add what they find to the
 * caller's list and also return a boolean, so the list may hold entries even when the answer is
 * true, for example warnings. Through TaskInstance this type is also the object that
 * ToSequenceFlowsObjectChangeImpl wraps and returns from getTaskInstance.
 */
public interface SemanticTaskInstance extends TaskInstance, SemanticNamedElement {

    /**
     * Binds an AbstractValue to the TaskInput of this TaskInstance.
     * 
     * @param input
     *            The TaskInput to bound.
     * @param value
     *            The AbstractValue to bind.
     * @param changeSink
     *            A sink to capture all changes to objects, can be null.
     */
    public boolean bindValueToTaskInput(TaskInput input, AbstractValue value,
	    ObjectChangeSink changeSink);

    /**
     * Binds an AbstractTarget to the TaskOutput of this TaskInstance.
     * 
     * @param output
     *            The TaskOutput to bound.
     * @param target
     *            The AbstractTarget to bind.
     * @param changeSink
     *            A sink to capture all changes to objects, can be null.
     */
    public boolean bindTaskOutputToVariable(TaskOutput output,
	    AbstractTarget target, ObjectChangeSink changeSink);

    /**
     * Adds a SequenceFlow to the list of SequenceFlows which begin at this
     * TaskInstance. The following rules are enforced.
     * <ol>
     * <li> Source and target task instance must be semantic task instances
     * <li> Source and target objects must be in the same workflow
     * <li> target cannot be the <code>getFormBindTaskInstance()</code> task
     * instance
     * <li> target cannot be the <code>getFormLaunchTaskInstance()</code> task
     * instance
     * <li> Connection cannot create a cycle
     * <li> ParallelTaskInstances should not have multiple incoming and outgoing
     * SequenceFlow's unless its <code>getActivationMode()</code> is
     * {@link com.valmeto.metadata.common.workflow.TaskActivationMode#IS_ANY_INCOMING_ACTIVE}
     * otherwise a warning should be generated that program control may not exit a Workflow.
     * <li> ExclusiveTaskInstance can only have 1 outgoing SequenceFlow. If the
     * ModelVerificationLevel is not set to "Semantic" a warning should be
     * issued.
     * </ol>
     * If <code>changeSink</code> is not null, then a change is registered for
     * this object.
     * 
     * @param flow
     *            an SequenceFlow that begins at this TaskInstance.
     * @param changeSink
     *            A sink to capture all changes to objects, can be null.
     */
    public void addOutgoingSequenceFlow(SequenceFlow flow,
	    ObjectChangeSink changeSink);

    /**
     * Removes a SequenceFlow from the list of SequenceFlows which begin at this
     * TaskInstance. If <code>changeSink</code> is not null, then a
     * change is registered for this object.
     * 
     * @param flow
     *            an SequenceFlow that begins at this TaskInstance.
     * @param changeSink
     *            A sink to capture all changes to objects, can be null.
     */
    public void removeOutgoingSequenceFlow(SequenceFlow flow,
	    ObjectChangeSink changeSink);

    /**
     * Adds a SequenceFlow to the list of SequenceFlows which end at this
     * TaskInstance. The following rules are enforced.
     * <ol>
     * <li> Source and target task instance must be semantic task instances
     * <li> Source and target objects must be in the same workflow
     * <li> target cannot be the <code>getFormBindTaskInstance()</code> task
     * instance
     * <li> target cannot be the <code>getFormLaunchTaskInstance()</code> task
     * instance
     * <li> Connection cannot create a cycle
     * <li> ParallelTaskInstances should not have multiple incoming and outgoing
     * SequenceFlow's unless its <code>getActivationMode()</code> is
     * {@link com.valmeto.metadata.common.workflow.TaskActivationMode#IS_ANY_INCOMING_ACTIVE}
     * otherwise a warning should be generated that program control may not exit a Workflow.
     * <li> ExclusiveTaskInstance can only have 1 outgoing SequenceFlow. If the
     * ModelVerificationLevel is not set to "Semantic" a warning should be
     * issued.
     * </ol>
     * If <code>changeSink</code> is not null, then a change is registered for
     * this object.
     * 
     * @param flow
     *            an SequenceFlow that ends at this TaskInstance.
     * @param changeSink
     *            A sink to capture all changes to objects, can be null.
     */
    public void addIncomingSequenceFlow(SequenceFlow flow,
	    ObjectChangeSink changeSink);

    /**
     * Removes a SequenceFlow from the list of SequenceFlows which end at this
     * TaskInstance. If <code>changeSink</code> is not null, then a change is
     * registered for this object.
     * 
     * @param flow
     *            an SequenceFlow that ends at this TaskInstance.
     * @param changeSink
     *            A sink to capture all changes to objects, can be null.
     */
    public void removeIncomingSequenceFlow(SequenceFlow flow,
	    ObjectChangeSink changeSink);

    /**
     * Sets or resets the default SequenceFlow for the TaskInstance.
     * 
     * @param flow
     *            The SequenceFlow whose default setting is being changed.
     * @param isDefault
     *            true if the SequenceFlow is to become the default and false if
     *            it is no longer the default.
     * @param changeSink
     *            A sink to capture all changes to objects, can be null.
     */
    public void setDefaultSequenceFlow(SequenceFlow flow, boolean isDefault,
	    ObjectChangeSink changeSink);

    /**
     * Determines if an SequenceFlow is the default for this TaskInstance.
     * 
     * @param flow
     *            The SequenceFlow whose default setting is being queried.
     * @return true if flow is the default SequenceFlow.
     */
    public boolean isSequenceFlowDefault(SequenceFlow flow);

    /**
     * Determines if a TaskInstance type supports the notion of a default flow.
     * 
     * @return true if the task supports a default flow.
     */
    public boolean supportsDefaultFlow();

    /**
     * Gets the InputBinding that is associated with this TaskInput.
     * 
     * @param taskInput
     *            the taskInput whose InputBinding is being retrieved. This
     *            argument must not be null and must belong to the task instance
     *            otherwise a non-fatal error will occur.
     * @return an InputBinding which represents the binding from the specified
     *         AbstractValue to the given TaskInput or <code>null</code> if an
     *         InputBinding is not defined for this taskInput.
     */
    public InputBinding getInputBinding(TaskInput taskInput);

    /**
     * Gets the OutputBinding that is associated with this TaskOutput.
     * 
     * @param taskOutput
     *            the TaskOutput whose OutputBinding is being retrieved. This
     *            argument must not be null and must belong to the task instance
     *            otherwise a non-fatal error will occur.
     * @return an OutputBinding which represents the binding from the taskOutput
     *         to a AbstractTarget or <code>null</code> if an OutputBinding is
     *         not defined for this taskOutput.
     */
    public OutputBinding getOutputBinding(TaskOutput taskOutput);

    /**
     * Gets the InputBinding that is associated with the specified
     * AbstractValue.
     * 
     * @param value
     *            the AbstractValue whose InputBinding is being retrieved.
     * @return an InputBinding which represents the bind between the specified
     *         AbstractValue and the TaskInput it binds to.
     * 
     * @deprecated use {@link #getInputBindingsByValue(Object)}
     */
    @Deprecated
    public InputBinding getInputBindingByValue(Object value);

    /**
     * Gets the InputBindings that are associated with the specified
     * AbstractValue or DataValue.
     * 
     * <pre>
     * <code>
     * task.getInputBindingsByValue(new JavaValue(&quot;test&quot;));
     * task.getInputBindingsByValue(new VariableReference(new DataValue(&quot;test&quot;)));
     * </code>
     * </pre>
     * <em> The <code>task</code> represents a
     * {@link TaskInstance}
     * that was constructed previously.</em>
     * 
     * @param value
     *            the AbstractValue or DataValue whose InputBindings is being
     *            retrieved.
     * @return a List of InputBinding's associated with the specified
     *         AbstractValue or DataValue.
     */
    public List<InputBinding> getInputBindingsByValue(Object value);

    /**
     * Gets the OutputBindings that are associated with the specified
     * AbstractTarget or DataValue.
     * 
     * <pre>
     * <code>
     * task.getOutputBindingsByTarget(new JavaVariable(&quot;test&quot;));
     * task.getOutputBindingsByTarget(new VariableReference(new DataValue(&quot;test&quot;)));
     * </code>
     * </pre>
     * <em> The <code>task</code> represents a
     * {@link TaskInstance}
     * that was constructed previously.</em>
     * 
     * @param target
     *            the AbstractTarget or DataValue whose OutputBindings is being
     *            retrieved.
     * @return a List of OutputBinding's associated with the specified
     *         AbstractTarget or DataValue.
     */
    public List<OutputBinding> getOutputBindingsByTarget(Object target);

    /**
     * Gets the OutputBinding that is associated with the specified
     * AbstractTarget or DataValue.
     * 
     * <pre>
     * <code>
     * task.getOutputBinding(new JavaVariable(&quot;test&quot;));
     * task.getOutputBinding(new VariableReference(new DataValue(&quot;test&quot;)));
     * </code>
     * </pre>
     * <em> The <code>task</code> represents a
     * {@link TaskInstance}
     * that was constructed previously.</em>
     * 
     * @param target
     *            the AbstractTarget or DataValue whose OutputBinding is being
     *            retrieved.
     * @return the OutputBinding associated with the specified AbstractTarget or
     *         DataValue or null.
     */
    public OutputBinding getOutputBinding(Object target);

    /**
     * Gets the InputBinding that is associated with the specified
     * AbstractValue or DataValue.
     * 
     * <pre>
     * <code>
     * task.getInputBinding(new JavaValue(&quot;test&quot;));
     * task.getInputBinding(new VariableReference(new DataValue(&quot;test&quot;)));
     * </code>
     * </pre>
     * <em> The <code>task</code> represents a
     * {@link TaskInstance}
     * that was constructed previously.</em>
     * 
     * @param value
     *            the AbstractValue or DataValue whose InputBinding is being
     *            retrieved.
     * @return the InputBinding associated with the specified AbstractValue or
     *         DataValue or null.
     */
    public InputBinding getInputBinding(Object value);

    /**
     * Removes the specified input bindings.
     * 
     * @param bindings
     *            a collection of InputBinding instances which should be
     *            removed.
     * @param changeSink
     *            a container where object changes are added.
     */
    public void removeInputBindings(List<InputBinding> bindings,
	    ObjectChangeSink changeSink);

    /**
     * Removes the specified output bindings.
     * 
     * @param bindings
     *            a collection of OutputBinding instances which should be
     *            removed.
     * @param changeSink
     *            a container where object changes are added.
     */
    public void removeOutputBindings(List<OutputBinding> bindings,
	    ObjectChangeSink changeSink);

    /**
     * Regenerates a binding for any tokenized properties which are either added
     * or removed. This method can be called multiple times even if there are no
     * change to the tokenized property list which is ok but some internal state
     * will most likely get reset.
     * 
     * @param map
     *            the map is populated so that the key is an instance of an
     *            existing InputBinding on the task and the value is a list of
     *            string properties that are bound by this property. The instance
     *            value should be used as a hint since a match for the value may
     *            not exist which means a new InputBinding may need to
     *            generated.
     * @param changeSink
     *            a container where object changes are added.
     */
    public void regenerateTokenizedTaskInputBindings(
	    Map<Object, List<IProperty>> map, ObjectChangeSink changeSink);

    /**
     * Removes all unused tokenized task inputs.
     * 
     * @param changeSink
     *            a container where object changes are added.
     */
    public void removeUnusedTokenizedTaskInputs(ObjectChangeSink changeSink);

    /**
     * Updates the tokenized string name so that it represents the new value.
     * 
     * @param oldValue
     *            The original name.
     * @param newValue
     *            The new name.
     * @param changeSink
     *            a container where object changes are added.
     */
    public void updateTokenizedNames(String oldValue, String newValue,
	    ObjectChangeSink changeSink);

    /**
     * Reorder the outgoing SequenceFlow.
     * 
     * @param flow
     *            The SequenceFlow to be reordered.
     * @param index
     *            The order index of the SequenceFlow.
     * @param changeSink
     *            a container where object changes are added.
     */
    public void setSequenceFlowIndex(SequenceFlow flow, int index,
	    ObjectChangeSink changeSink);

    /**
     * Retrieves the set of task types of this task instance.
     * 
     * @return A set of values.
     */
    public Set<WorkflowTaskType> getTaskInstanceTypes();

    /**
     * Checks if the specified taskInstance can be linked to this task instance.
     * <p>
     * The following validation always happens no matter what the verification
     * level is: <lu> <li>Only one outgoing connection from a task instance is
     * allowed for the following task types: SynchronousExclusiveTaskInstance,
     * EventBasedExclusiveTaskInstance <li>A join gateway is not allowed to link
     * to a fork gateway. </lu> If the verification level is
     * <code>ModelVerificationLevel.NOT_SPECIFIED</code> the only other
     * validation done is to make sure the semantic part of the
     * TaskInstances is not null. For
     * <code>ModelVerificationLevel.STRUCTURE_ONLY</code> the following
     * additional rules are validated: <lu> <li>Any other task can only be linked
     * to one activator at a given time. <li>If the task instance is already
     * linked to an activator it can only be linked to a new activator if this
     * activator has the same connectorId as the currently existing activator.
     * </lu> For
     * <code>ModelVerificationLevel.LOCAL_VALIDATION_ONLY</code> additionally
     * the following validation will be done: <lu> <li>Max number of outgoing
     * connection rule is checked for all TaskActivators <li>If
     * <code>bindingCheckMode</code> is: Strict or Warning, then it will be
     * verified that when there is not a valid data connector available, then an
     * explicit input binding will exist for all expected to be bound method
     * arguments. <li>If the type is set to <code>Strict</code> then semantic
     * validation errors are reported as failures <li> If the type is set to
     * <code>Warning</code> then semantic validation errors are reported as
     * warnings <li> If the type is set to <code>Suppress</code> then semantic
     * validation errors are not reported <li>Is a source task instance linking
     * to itself <li>Other data validations cases which can be performed locally
     * (mostly checking of names for InputBindings/ data actions):
     * </lu> For
     * <code>WorkflowVerificationLevel.ALL</code> the following additional rules
     * are validated: <lu> <li>Check that all implicit or explicit data
     * connectors are valid and are not circular. In addition if any global data
     * action is missing it will be reported as an error. Finally all data
     * changes must parse correctly. </lu>
     * 
     * @param taskInstance
     *            TaskInstance
     * @param validationErrors
     *            A list of discovered validation errors.
     * @return true if taskInstance can be linked to this task instance.
     */
    public boolean canLinkFrom(TaskInstance taskInstance,
	    List<ValidationError> validationErrors);

    /**
     * Checks if this task instance can be linked to the specified taskInstance.
     * <p>
     * The following validation always happens no matter what the verification
     * level is: <lu> <li>Only one outgoing connection from a task instance is
     * allowed for the following task types: SynchronousExclusiveTaskInstance,
     * EventBasedExclusiveTaskInstance <li>A join gateway is not allowed to link
     * to a fork gateway. </lu> If the verification level is
     * <code>ModelVerificationLevel.NOT_SPECIFIED</code> the only other
     * validation done is to make sure the semantic part of the TaskInstances is
     * not null. For <code>ModelVerificationLevel.STRUCTURE_ONLY</code> the
     * following additional rules are validated: <lu> <li>Any other task can
     * only be linked to one activator at a given time. <li>If the task instance
     * is already linked to an activator it can only be linked to a new
     * activator if this activator has the same connectorId as the currently
     * existing activator. </lu> For
     * <code>ModelVerificationLevel.LOCAL_VALIDATION_ONLY</code> additionally
     * the following validation will be done: <lu> <li>Max number of outgoing
     * connection rule is checked for all TaskActivators <li>If
     * <code>bindingCheckMode</code> is: Strict or Warning, then it will be
     * verified that when there is not a valid data connector available, then an
     * explicit input binding will exist for all expected to be bound method
     * arguments. <li>If the type is set to <code>Strict</code> then semantic
     * validation errors are reported as failures <li> If the type is set to
     * <code>Warning</code> then semantic validation errors are reported as
     * warnings <li> If the type is set to <code>Suppress</code> then semantic
     * validation errors are not reported <li>Is a source task instance linking
     * to itself <li>Other data validations cases which can be performed locally
     * (mostly checking of names for InputBinding/ data actions): </lu> For
     * <code>WorkflowVerificationLevel.ALL</code> the following additional rules
     * are validated: <lu> <li>Check that all implicit or explicit data
     * connectors are valid and are not circular. In addition if any global data
     * action is missing it will be reported as an error. Finally all data
     * changes must parse correctly. </lu>
     * 
     * @param taskInstance
     *            TaskInstance
     * @param validationErrors
     *            A list of discovered validation errors.
     * @return true if this task instance can be linked to the specified
     *         taskInstance.
     */
    public boolean canLinkTo(TaskInstance taskInstance,
	    List<ValidationError> validationErrors);
    
}
