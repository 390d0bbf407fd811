/*
 * Adapts a workflow task instance for editing. It finds, creates, re-targets and removes the
 * instance's input and output bindings, and adds, removes and reorders its incoming and outgoing
 * sequence flows. It also keeps tokenized task inputs and token names in step with the tokens used
 * in the task's text properties. Most mutating methods follow one pattern: change the adaptee's
 * list, set the cascade bit on the adaptee using the sink's cascade type (or DIRTY when no sink is
 * given), then record the changed property if a sink exists. Binding lookups compare kinds and
 * adapter driver objects, so binding an input or output that already has a binding updates that
 * binding instead of adding a second one. Change propagation is passed to the task's Propagatable
 * adapter before the overridable Impl hooks run.
 */
package com.valmeto.tools.model.workflow.inst.impl;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.change.impl.PropertyBasedObjectChangeImpl;
import com.valmeto.tools.core.semantic.Propagatable;
import com.valmeto.tools.model.task.SemanticTask;
import com.valmeto.tools.model.task.WorkflowTaskType;
import com.valmeto.tools.model.task.utils.TaskUtils;
import com.valmeto.tools.model.workflow.Messages;
import com.valmeto.tools.model.workflow.WorkflowLogger;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskInput;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskOutput;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.flow.SemanticSequenceFlow;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;
import com.valmeto.tools.validation.ValidationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements Propagatable so that synchronization and object changes reaching the task instance
 * are also passed on to its task's adapter.
 */
public class SemanticTaskInstanceImpl extends AbstractSemanticTaskInstanceImpl implements SemanticTaskInstance, Propagatable {

    /**
     * One visitor is shared by all instances and all calls; its current token, new token and found
     * flag live between initialize, reset and the tokenizer callbacks, so a call that starts
     * before another finishes overwrites that call's state.
     */
    private static UpdateTokenInTextVisitor TOKEN_UPDATE_VISITOR = new UpdateTokenInTextVisitor();

    /**
     * Compares the argument by equality with the object each binding's value rolls up to, so
     * several bindings can match one value; when none match, the result is an empty list.
     */
    public List<InputBinding> getInputBindingsByValue(Object rolledUpValue)
    {
        /**
         * We return a list since the objects are rollup'ibale objects which are not distinct
         * and we might have multiple bindings for the same field
         */
        assert rolledUpValue != null;
        // With assertions disabled, a null argument returns null rather than an empty list.
        if (rolledUpValue == null)
        {
            return null;
        }

        List<InputBinding> toReturn = new ArrayList<InputBinding>();
        for (InputBinding binding : getAdaptee().getInputBindings())
        {
            AbstractValue value = binding.getValue();
            assert value != null;
            // A binding whose value or rolled-up object is null is skipped, not treated as an
            // error, so later bindings are still checked.
            if (value == null)
            {
                // a binding without a value should not happen
                continue;
            }

            Object objectFromRollupValue = BindingUtils.getObjectFromRollupValue(value);
            assert objectFromRollupValue != null;
            if (objectFromRollupValue == null)
            {
                continue;
            }

            // equals is called on the argument, so the argument's type decides what counts as the
            // same rolled-up object.
            if (rolledUpValue.equals(objectFromRollupValue))
            {
                toReturn.add(binding);
            }
        }

        return toReturn;
    }

    /**
     * Returns the first match in binding-list order, or null when no binding holds the value.
     */
    public InputBinding getInputBindingByValue(Object rolledUpValue)
    {
        List<InputBinding> inputBindingsByValue = getInputBindingsByValue(rolledUpValue);
        if (inputBindingsByValue.isEmpty())
        {
            return null;
        }
        return inputBindingsByValue.get(0);
    }
    
    public List<OutputBinding> getOutputBindingsByTarget(Object rolledUpTarget)
    {
    	/** 
    	 * we need a list since the targets are rollupable objects which are not necessarily distinct
    	 */
    	assert rolledUpTarget != null;
    	if(rolledUpTarget == null)
    	{
    		return null;
    	}
    	
    	// A target that BindingUtils does not accept as rollupable returns null before any binding
    	// is scanned.
    	if(!BindingUtils.isValidRollupableTarget(rolledUpTarget)) {
    		return null;
    	}
    	
    	List<OutputBinding> toReturn = new ArrayList<OutputBinding>();
    	for(OutputBinding binding : getAdaptee().getOutputBindings())
    	{
    		AbstractTarget target = binding.getTarget();
    		assert target != null;
    		// Unlike the input lookup, a binding with a null target or null rolled-up target ends
    		// the scan with null, even if earlier bindings already matched.
    		if(target == null) {
    			return null;
    		}
    		
    		Object objectFromRollupTarget = BindingUtils.getObjectFromRollupTarget(target);
    		assert objectFromRollupTarget != null;
    		if(objectFromRollupTarget == null)
    		{
    			return null;
    		}
    		
    		if(rolledUpTarget.equals(objectFromRollupTarget)) {
    			toReturn.add(binding);
    		}
    	}
    	
    	return toReturn;
    }
    
    /**
     * Only an AbstractTask is accepted; it becomes both the anonymous task and the task, and the
     * returned change lists both properties and is marked edited. Any other object returns null
     * with nothing changed. No cascade bit is set here; the caller receives the change object
     * instead of a sink entry.
     */
    public ObjectChange addChildObject(Object object)
    {
        if (TaskUtils.isAbstracTask(object))
        {
            AbstractTask task = (AbstractTask) object;
            setAnonymousTask(task);
            setTask(task);

            PropertyBasedObjectChangeImpl change = PropertyBasedObjectChangeImpl.createNewInstance(getAdaptee());
            change.addChangedProperty(TaskInstance.Properties.ANONYMOUS_TASK);
            change.addChangedProperty(TaskInstance.Properties.TASK);

            change.markEdited(true);

            return change;
        }

        return null;
    }
    
    
	public boolean bindValueToTaskInput(TaskInput taskInput, AbstractValue valueFromWorkflow, ObjectChangeSink changeSink)
	{
		if(WorkflowLogger.DEBUG)
		{
			WorkflowLogger.getLogger().logInfo("SemanticTaskInstance.bindValueToTaskInput() start");
		}
		// A null input or value ends the call with false before anything is looked up or marked;
		// the error messages are logged only in debug mode.
		if(taskInput == null || valueFromWorkflow == null)
		{
			if(WorkflowLogger.DEBUG)
			{
				if(taskInput == null)
				{
					WorkflowLogger.getLogger().logError(Messages.SemanticTaskInstanceImpl_logMessage1);
				}
				
				if(valueFromWorkflow == null)
				{
					WorkflowLogger.getLogger().logError(Messages.SemanticTaskInstanceImpl_logMessage2);
				}
			}
			return false;
		}
		
		boolean isBindingCreated = false;
		// The lookup matches on input kind and driver, so rebinding the same input replaces its
		// value instead of adding a duplicate binding.
		InputBinding inputBinding = getInputBinding(taskInput);
		if(inputBinding == null)
		{
			inputBinding = BindingUtils.createInputBinding(taskInput, valueFromWorkflow);
			// create the object ID for the new binding
			ObjectUtils.assignObjectId(inputBinding);
			
			// The object id is assigned before the binding joins the list, so it already has its
			// id when it appears there.
			getInputBindings().add(inputBinding);
			isBindingCreated = true;
		}
		else
		{
			inputBinding.setValue(valueFromWorkflow);
		}
		
		// The cascade bit is set on the task instance with the sink's cascade type, or DIRTY
		// without a sink; the sink then records INPUT_BINDINGS as the changed property.
		ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
		if(changeSink != null)
		{
			changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.INPUT_BINDINGS);	
		}
		
		if(WorkflowLogger.DEBUG)
		{
			WorkflowLogger.getLogger().logInfo("SemanticTaskInstance.bindValueToTaskInput() end " + isBindingCreated);
		}
		// True only when a new binding was added; false both when an existing binding was updated
		// and when an argument was null.
		return isBindingCreated;
	}

    /**
     * Removes the given bindings from the list and flags each non-null one as deleted; a binding
     * that was not in the list is still flagged deleted.
     */
    public void removeInputBindings(List<InputBinding> inputBindings, ObjectChangeSink changeSink)
    {
        getInputBindings().removeAll(inputBindings);
        for(InputBinding binding: inputBindings)
        {
        	if(binding != null)
        	{
        		ObjectUtils.setDeleted(binding, true);
        	}
        }
        
        ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
        
        if (changeSink != null)
        {
        	 changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.INPUT_BINDINGS);
        }
    }
    
    /**
     * Same steps as removeInputBindings, applied to output bindings and recorded under
     * OUTPUT_BINDINGS.
     */
    public void removeOutputBindings(List<OutputBinding> outputBindings, ObjectChangeSink changeSink)
    {
    	getOutputBindings().removeAll(outputBindings);
        for(OutputBinding binding: outputBindings)
        {
        	if(binding != null)
        	{
        		ObjectUtils.setDeleted(binding, true);
        	}
        }
        
        ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
        
        if (changeSink != null)
        {
        	 changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.OUTPUT_BINDINGS);
        }
    }
    
    /**
     * Appends without a duplicate check; canLinkFrom, not this method, rejects a second incoming
     * flow.
     */
    public void addIncomingSequenceFlow(SequenceFlow sequenceFlow, ObjectChangeSink changeSink)
    {
        getIncomingSequenceFlows().add(sequenceFlow);
        
        ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
        if (changeSink != null)
        {
        	 changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS);
        }
    }
    
    /**
     * List.remove leaves the list unchanged when the flow is absent, but the cascade bit and the
     * change are still recorded.
     */
    public void removeIncomingSequenceFlow(SequenceFlow sequenceFlow, ObjectChangeSink changeSink)
    {
    	getIncomingSequenceFlows().remove(sequenceFlow);
    	ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    	if (changeSink != null)
    	{
    		changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS);
    	}
    }

    /**
     * Does nothing: task instances have no default flow, which matches isSequenceFlowDefault and
     * supportsDefaultFlow both returning false.
     */
    public void setDefaultSequenceFlow(SequenceFlow sequenceFlow, boolean isDefault, ObjectChangeSink changeSink)
    {
        // not supported for task instances
    }
    
    public boolean isSequenceFlowDefault(SequenceFlow flow)
    {
    	// not supported for task instances
    	return false;
    }
    
    public boolean supportsDefaultFlow()
    {
    	return false;
    }
    
    /**
     * Appends without a duplicate check; canLinkTo rejects a second outgoing flow.
     */
    public void addOutgoingSequenceFlow(SequenceFlow sequenceFlow, ObjectChangeSink changeSink)
    {
    	getAdaptee().getOutgoingSequenceFlows().add(sequenceFlow);
    	
    	ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    	if (changeSink != null)
    	{
    		changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS);
    	}

    }
    /**
     * Removes by equality; as with incoming flows, the change is recorded even when the flow was
     * not in the list.
     */
    public void removeOutgoingSequenceFlow(SequenceFlow sequenceFlow, ObjectChangeSink changeSink)
    {
    	getAdaptee().getOutgoingSequenceFlows().remove(sequenceFlow);
    	ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    	if (changeSink != null)
    	{
    		changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS);
    	}
        
    }
    
    /**
     * Mirrors bindValueToTaskInput for outputs, but has no null guard; the target is stored as
     * given, and the result is true only when a new binding was created.
     */
    public boolean bindTaskOutputToVariable(TaskOutput taskOutput, AbstractTarget target, ObjectChangeSink changeSink)
    {
    	if(WorkflowLogger.DEBUG)
		{
			WorkflowLogger.getLogger().logInfo("SemanticTaskInstance.bindTaskOutputToVariable() start");
		}
        // see if any binding is there
        boolean isBindingCreated = false;
        // This call resolves to getOutputBinding(TaskOutput), which unwraps TaskOutputTaskOuput
        // wrappers, so a wrapped and an unwrapped form of the same output find the same binding.
        OutputBinding outputBinding = getOutputBinding(taskOutput);
        if(outputBinding == null)
        {
        	outputBinding = BindingUtils.createOutputBinding(taskOutput, target);
        	ObjectUtils.assignObjectId(outputBinding);
        	
        	getOutputBindings().add(outputBinding);
        	isBindingCreated = true;
        }
        else
        {
        	outputBinding.setTarget(target);
        }
        ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
        
        if (changeSink != null)
        {
        	changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.OUTPUT_BINDINGS);    	
        }
        if(WorkflowLogger.DEBUG)
		{
			WorkflowLogger.getLogger().logInfo("SemanticTaskInstance.bindTaskOutputToVariable() end " + isBindingCreated);
		}
        return isBindingCreated;
    }
    
    /**
     * Two inputs match when they share a meta-class id and their SemanticTaskInput adapters return
     * equal drivers; the meta-class check runs first, so inputs of different kinds are not
     * adapted. The first match in list order is returned.
     */
    public InputBinding getInputBinding(TaskInput taskInput)
	{
		for(InputBinding binding : getInputBindings())
		{
			TaskInput bindingInput = binding.getInput();
			if(bindingInput != null && ObjectUtils.getMetaClassId(bindingInput) == ObjectUtils.getMetaClassId(taskInput))
			{
				SemanticTaskInput semanticBindingInput 	= (SemanticTaskInput) AdapterUtils.getAdapter(bindingInput, SemanticTaskInput.class);
				SemanticTaskInput semanticInput 		= (SemanticTaskInput) AdapterUtils.getAdapter(taskInput, SemanticTaskInput.class);
				
				assert semanticBindingInput != null;
				assert semanticInput != null;
				assert semanticBindingInput.getTaskInputDriver() != null;
				assert semanticInput.getTaskInputDriver() != null;
				if(semanticBindingInput.getTaskInputDriver().equals(semanticInput.getTaskInputDriver()))
				{
					return binding; 
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Java picks this overload only when the argument's static type is not TaskInput. A BROWrapper
	 * is unwrapped to its BRO, which is then compared by identity (==) with each input adapter's
	 * driver, so an equal but distinct object does not match.
	 */
	public InputBinding getInputBinding(Object object)
	{
		Object matchingObject = object;
        if (object instanceof BindingUtils.BROWrapper)
        {
            matchingObject = ((BindingUtils.BROWrapper) object).getBRO();
        }
        
        for (InputBinding inputBinding : getInputBindings())
        {
            TaskInput taskInput = inputBinding.getInput();
            if (taskInput != null)
            {
                SemanticTaskInput semanticTaskInput = (SemanticTaskInput) AdapterUtils.getAdapter(taskInput, SemanticTaskInput.class);
                Object taskDriver = semanticTaskInput.getTaskInputDriver();
                if (matchingObject == taskDriver)
                {
                    return inputBinding;
                }
            }
        }
        
        return null;
	}
	
	/**
	 * Same lookup for outputs, chosen when the static argument type is not TaskOutput; a
	 * TaskOutputWrapper is unwrapped and the driver is compared with equals called on the
	 * argument, so the argument must not be null.
	 */
	public OutputBinding getOutputBinding(Object object)
	{
		Object matchingObject = object;
        if (object instanceof BindingUtils.TaskOutputWrapper)
        {
            matchingObject = ((BindingUtils.TaskOutputWrapper) object).getOutput();
        }
        
        for (OutputBinding outputBinding: getOutputBindings())
        {
            TaskOutput taskOutput = outputBinding.getOutput();
            if (taskOutput != null)
            {
                SemanticTaskOutput semanticTaskOutput = (SemanticTaskOutput) AdapterUtils.getAdapter(taskOutput,
                    SemanticTaskOutput.class);
                Object taskDriver = semanticTaskOutput.getTaskOutputDriver();
                if (matchingObject.equals(taskDriver))
                {
                    return outputBinding;
                }
            }
        }
        return null;
	}
    
    /* Override this in every subclass of SemanticTaskInstance if supported */
    public boolean canLinkFrom(TaskInstance sourceInstance, List<ValidationError> errors)
    {
    	/*
    	 * 1. Does the task allow input
    	 * 2. Does the task already have an input
    	 */
    	
    	if(!WorkflowUtils.getSemanticTask(getAdaptee()).allowInput())
    	{
    		// The errors list is optional; with null the method still returns false but reports
    		// nothing.
    		if(errors != null)
    		{
    			errors.add(new ValidationError(Messages.SemanticTaskInstanceImpl_no_input_allowed_on_task + getAdaptee().getName()));
    		}
    		
    		return false;
    	}
    	
    	// only one incoming flow is allowed
    	if(getIncomingSequenceFlows().size() > 0)
    	{
    		// Any existing incoming flow blocks a new link. Because allowInput is tested first and
    		// returns early, at most one error is added per call.
    		if(errors != null)
        	{
        		errors.add(new ValidationError(Messages.SemanticTaskInstanceImpl_no_multi_input_allowed_on_task + getAdaptee().getName()));
        	}
    		
    		return false;
    	}
    	
    	return true;
    }
    
    /* Override this in every subclass of SemanticTaskInstance if supported */
    public boolean canLinkTo(TaskInstance targetInstance, List<ValidationError> errors)
    {
    	/*
    	 * 1. Does the task allow output
    	 * 2. Does the task already have an output
    	 */
    	
    	if(!WorkflowUtils.getSemanticTask(getAdaptee()).allowOutput())
    	{
    		// Same optional-errors rule as canLinkFrom.
    		if(errors != null)
    		{
    			errors.add(new ValidationError(Messages.SemanticTaskInstanceImpl_no_output_allowed_on_task + getAdaptee().getName()));
    		}
    		
    		return false;
    	}
    	
    	// only one outgoing flow is allowed
    	if(getOutgoingSequenceFlows().size() > 0)
    	{
    		// Checked after allowOutput, so a task that forbids output reports only that error,
    		// even if it also has an outgoing flow.
    		if(errors != null)
        	{
        		errors.add(new ValidationError(Messages.SemanticTaskInstanceImpl_no_multi_output_allowed_on_task + getAdaptee().getName()));
        	}
    		
    		return false;
    	}
    	
    	return true;
    }
    
	/**
	 * The argument and each binding's output are both unwrapped from TaskOutputTaskOuput before
	 * the meta-class ids and drivers are compared, so a wrapped output and its inner output count
	 * as the same.
	 */
	public OutputBinding getOutputBinding(TaskOutput taskOutput)
	{
		if(taskOutput instanceof TaskOutputTaskOuput)
		{
			taskOutput = ((TaskOutputTaskOuput)taskOutput).getTaskOutput();
		}
			
		for(OutputBinding binding : getOutputBindings())
		{
			TaskOutput bindingOutput = binding.getOutput();
			if( bindingOutput != null)
			{
				// unwrap the task output before comparing
				if(bindingOutput instanceof TaskOutputTaskOuput)
				{
					bindingOutput = ((TaskOutputTaskOuput)bindingOutput).getTaskOutput();
				}
				
				if(ObjectUtils.getMetaClassId(bindingOutput) == ObjectUtils.getMetaClassId(taskOutput))
				{
					SemanticTaskOutput semanticBindingOutput 	= (SemanticTaskOutput) AdapterUtils.getAdapter(bindingOutput, SemanticTaskOutput.class);
					SemanticTaskOutput semanticOutput 		= (SemanticTaskOutput) AdapterUtils.getAdapter(taskOutput, SemanticTaskOutput.class);
					
					assert semanticBindingOutput != null;
					assert semanticOutput != null;
					assert semanticBindingOutput.getTaskOutputDriver() != null;
					assert semanticOutput.getTaskOutputDriver() != null;
					if(semanticBindingOutput.getTaskOutputDriver().equals(semanticOutput.getTaskOutputDriver()))
					{
						return binding; 
					}
				}
			}
		}
		
		return null;
	}
	
    /**
     * Drops tokenized input bindings whose token no longer appears in any tokenizable text
     * property of the task. For example, with bindings for tokens A and B and text that now
     * mentions only A, the B binding is removed. Bindings whose input is not a TokenizedTaskInput
     * are never considered.
     */
    public final void removeUnusedTokenizedTaskInputs(ObjectChangeSink changeSink)
    {
        // Keys are tokens, so when two bindings carry the same token only the later one is in the
        // map and only that one can be removed.
        Map<String, InputBinding> existingTokensFromInputBindings = getExistingTokensFromInputBindings();

        Set<String> currentlyUsedTokensFromTaskProperties = getCurrentlyUsedTokensFromTaskProperties();

        List<InputBinding> inputBindingsToRemove = new ArrayList<InputBinding>();
        for (String token : existingTokensFromInputBindings.keySet())
        {
            if (!currentlyUsedTokensFromTaskProperties.contains(token))
            {
                inputBindingsToRemove.add(existingTokensFromInputBindings.get(token));
            }
        }
        
        // Skipping the call when nothing is unused avoids setting the cascade bit and recording an
        // INPUT_BINDINGS change for a no-op.
        if (!inputBindingsToRemove.isEmpty())
        {
        	removeInputBindings(inputBindingsToRemove, changeSink);
        }
    }

    
    /**
     * Collects every token the tokenizer finds in each tokenizable property of each object the
     * semantic task returns; the set merges repeats across properties.
     */
    private Set<String> getCurrentlyUsedTokensFromTaskProperties()
    {
        Set<String> toReturn = new HashSet<String>();
        SemanticTask semanticTask = WorkflowUtils.getSemanticTask(getAdaptee());

        Map<Object, List<IProperty>> tokenizableProperties = semanticTask.getTokenizableProperties();
        for (Object obj : tokenizableProperties.keySet())
        {
            List<IProperty> propertyList = tokenizableProperties.get(obj);
            for (IProperty property : propertyList)
            {
                // Tokenizable properties are expected to hold strings; with assertions off, a
                // non-string value fails at the cast instead.
                assert ObjectUtils.getPropertyValue(obj, property) instanceof String;
                String propertyValue = (String) ObjectUtils.getPropertyValue(obj, property);
                BindingTokenizerUtils.TokenCollectionVisitor tokenVisitor = BindingTokenizerUtils.collectTokens(propertyValue);
                toReturn.addAll(tokenVisitor.getAllCollectedTokens());
            }
        }

        return toReturn;
    }
    
    /**
     * Maps each tokenized input's token to its binding; HashMap.put lets a later binding with the
     * same token replace an earlier one.
     */
    private Map<String, InputBinding> getExistingTokensFromInputBindings()
    {
        Map<String, InputBinding> toReturn = new HashMap<String, InputBinding>();
        for (InputBinding binding : getInputBindings())
        {
            TaskInput input = binding.getInput();
            if (input != null && input instanceof TokenizedTaskInput)
            {
                TokenizedTaskInput tti = (TokenizedTaskInput) input;
                toReturn.put(tti.getToken(), binding);
            }
        }

        return toReturn;
    }
    
    /**
     * Substitution visitor that rewrites a single token: getSubstitutionString returns the new
     * token for matches and the unchanged token for every other, while tokenFound records whether
     * the target token appeared.
     */
    private static class UpdateTokenInTextVisitor extends BindingTokenizerUtils.SubstituteTextTokenVisitor
    {
        private String currentToken;
        private String newToken;
        private boolean tokenFound;

        public void initialize(String currentToken, String newToken)
        {
            this.currentToken = currentToken;
            this.newToken = newToken;
            reset();
        }

        /**
         * Clears the found flag and the inherited match, substitution and escape collections, so
         * results from one property do not carry into the next property's substitution.
         */
        public void reset()
        {
            tokenFound = false;
            tokenMatchResults.clear();
            tokenToSubstitutionString.clear();
            escapedResults.clear();
        }

        public boolean isTokenFound()
        {
            return tokenFound;
        }

        /**
         * Returning true makes the base visitor skip its escape-substitution step for this
         * rewrite.
         */
        @Override
        protected boolean getSkipEscapeSubstitution()
        {
            return true;
        }

        @Override
        protected String getSubstitutionString(String token, String name, String namespace, IClass type)
        {
            if (token.equals(currentToken))
            {
                return newToken;
            }

            return token;
        }

        /**
         * super is called for every token, not only the matching one, so the base class's own
         * bookkeeping covers all tokens in the text.
         */
        @Override
        public void tokenFound(String token, String unwrapped, String name, String namespace, IClass type)
        {
            if (token.equals(currentToken))
            {
                tokenFound = true;
            }

            super.tokenFound(token, unwrapped, name, namespace, type);
        }
    }
    
    /**
     * Rewrites currentToken to newToken in every tokenizable text property that contains it and
     * records each changed property on the sink. For example, with currentToken X and newToken Y,
     * a property containing X gets X replaced by Y and its other tokens kept; properties without X
     * are not written at all.
     */
    public final void updateTokenizedNames(String currentToken, String newToken, ObjectChangeSink changeSink)
    {
        SemanticTask semanticTask = WorkflowUtils.getSemanticTask(getAdaptee());
        Map<Object, List<IProperty>> tokenizableProperties = semanticTask.getTokenizableProperties();
        boolean isDirty = false;
        // initialize runs once per call to set the two tokens; reset before each property then
        // clears only the per-property state.
        TOKEN_UPDATE_VISITOR.initialize(currentToken, newToken);
        for (Object obj : tokenizableProperties.keySet())
        {
            List<IProperty> propertyList = tokenizableProperties.get(obj);
            for (IProperty property : propertyList)
            {
                assert ObjectUtils.getPropertyValue(obj, property) instanceof String;
                String propertyValue = (String) ObjectUtils.getPropertyValue(obj, property);

                TOKEN_UPDATE_VISITOR.reset();

                // The scan only reports matches to the visitor; the text is rebuilt afterwards by
                // getSubstitutedText, and only for properties where the token was found.
                BindingTokenizerUtils.findTokensInString(propertyValue, null, null, null, TOKEN_UPDATE_VISITOR);
                if (TOKEN_UPDATE_VISITOR.isTokenFound())
                {
                    String newPropertyValue = propertyValue;
                    try
                    {
                        newPropertyValue = TOKEN_UPDATE_VISITOR.getSubstitutedText(propertyValue);
                        ObjectUtils.setPropertyValue(obj, property, newPropertyValue);
                        
                        if(changeSink != null)
                        {
                        	changeSink.addObjectChange(obj, property);
                        }
                        isDirty = true;
                    }
                    catch (Exception e)
                    {
                        // An exception from substitution or from the write is printed and the loop
                        // moves on; that property is not recorded on the sink and does not by
                        // itself mark the task dirty.
                        e.printStackTrace();
                    }
                }
            }
        }

        // The cascade bit goes on the instance's task rather than on the instance, and only when
        // at least one property was rewritten.
        if (isDirty)
        {
        	ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee().getTask(), true);
        }
    }
    
    /**
     * Uses the given property map, or the task's own tokenizable properties when it is null; for
     * each text value it generates tokenized inputs and has WorkflowUtils create bindings for them
     * on this instance.
     */
    public final void regenerateTokenizedTaskInputBindings(Map<Object, List<IProperty>> tokenizableProperties, ObjectChangeSink changeSink)
    {
        SemanticTask semanticTask = WorkflowUtils.getSemanticTask(getAdaptee());

        tokenizableProperties = tokenizableProperties == null ? semanticTask.getTokenizableProperties() : tokenizableProperties;
        for (Object obj : tokenizableProperties.keySet())
        {
            List<IProperty> propertyList = tokenizableProperties.get(obj);
            for (IProperty property : propertyList)
            {
                assert ObjectUtils.getPropertyValue(obj, property) instanceof String;
                String propertyValue = (String) ObjectUtils.getPropertyValue(obj, property);
                
                // The parent object is cast to Workflow, so the instance is expected to sit
                // directly in a workflow.
                Workflow immediateWorkflow = (Workflow) ObjectUtils.getParentObject(getAdaptee());
                Map<IClass, List<TaskInput>> tokenizedInputsFromText = WorkflowUtils.generateTokenizedInputsFromText(propertyValue);
                WorkflowUtils.createInputBindingsForTokenizedInputs(immediateWorkflow, getAdaptee(), tokenizedInputsFromText, changeSink);
            }
        }
    }
    
    /**
     * Moves a flow to a new position in the outgoing list. Example: with [f1, f2, f3], moving f3
     * to index 0 removes it to give [f1, f2], then inserts it to give [f3, f1, f2]. A flow not yet
     * in the list is simply inserted.
     */
    public void setSequenceFlowIndex(SequenceFlow flow, int index,ObjectChangeSink changeSink)
    {
    	List<SequenceFlow> outgoingSequenceFlows = getOutgoingSequenceFlows();
    	
    	outgoingSequenceFlows.remove(flow);
    	// The index counts positions after the removal; it must lie between 0 and the reduced
    	// size, or List.add throws IndexOutOfBoundsException.
    	outgoingSequenceFlows.add(index, flow);
    	
    	ObjectUtils.setBitCascade(changeSink != null? changeSink.getCascadeType(): ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    	if (changeSink != null)
    	{
    		changeSink.addObjectChange(getAdaptee(), TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS);
    		// the workflow's task instances change as well
    		changeSink.addObjectChange(WorkflowUtils.getWorkflow(getAdaptee()), Workflow.Properties.TASK_INSTANCES);
    	}
    }
    
    
    @Override
    public final Set<WorkflowTaskType> getTaskInstanceTypes()
    {
        // Task types come from the semantic adapter of the instance's task, not of the instance
        // itself.
        return TaskUtils.getSemanticTask(getTask()).getTaskTypes();
    }

    public final boolean synchronize(ObjectChangeSink changeSink)
    {
        boolean changed = false;
        // A task without a Propagatable adapter is skipped, and only the subclass hook runs.
        Propagatable p = (Propagatable) AdapterUtils.getAdapter(getTask(), Propagatable.class);
        if (p != null)
        {
            // |= on booleans evaluates both sides, so synchronizeImpl runs even when the task's
            // adapter already reported a change; the result is true if either side changed.
            changed |= p.synchronize(changeSink);
        }
        changed |= synchronizeImpl(changeSink);

        return changed;
    }

    public final boolean objectChanged(final Object object, final ObjectChange change, ObjectChangeSink changeSink)
    {
        boolean changed = false;
        // Only a change to this instance's own task is forwarded to the task's adapter; every
        // object, that task included, is then offered to objectChangedImpl.
        if (TaskUtils.isAbstracTask(object) && object.equals(getTask()))
        {
            Propagatable p = (Propagatable) AdapterUtils.getAdapter(getTask(), Propagatable.class);
            if (p != null)
            {
                changed |= p.objectChanged(object, change, changeSink);
            }
        }

        changed |= objectChangedImpl(object, change, changeSink);
        return changed;
    }

    /**
     * Batched changes are ignored here, and objectsChangedImpl is not called from this method.
     */
    public final boolean objectsChanged(final List<Object> objects, final List<ObjectChange> changes, ObjectChangeSink changeSink)
    {
        // not applicable to task instances
        return false;
    }

    /**
     * Subclass hooks; the defaults report no change, so synchronize and objectChanged return only
     * what the task's adapter reports.
     */
    public boolean synchronizeImpl(ObjectChangeSink changeSink)
    {
        return false;
    }

    public boolean objectChangedImpl(final Object object, final ObjectChange change, ObjectChangeSink changeSink)
    {
        return false;
    }

    public boolean objectsChangedImpl(final List<Object> objects, final List<ObjectChange> changes, ObjectChangeSink changeSink)
    {
        return false;
    }
    
    public void setObjectName(String name, ObjectChangeSink changeSink)
    {
    	// need to handle sequence flow names here
    	Set<SequenceFlow> flowsToBeRenamed = new HashSet<SequenceFlow>();
    	
    	// A Set holds the flows, so a flow found in both the outgoing and the incoming list is
    	// renamed only once.
    	for(SequenceFlow outgoingFlow: getOutgoingSequenceFlows())
    	{
    		// Only flows whose name still equals the generated default are collected, so hand-set
    		// names are kept; the comparison runs before the rename, against the default generated
    		// from the current state.
    		if(WorkflowUtils.generateDefaultNameForSequenceFlow(outgoingFlow).equals(outgoingFlow.getName()))
    		{
    			flowsToBeRenamed.add(outgoingFlow);
    		}
    	}

    	for(SequenceFlow incomingFlow: getIncomingSequenceFlows())
    	{
    		if(WorkflowUtils.generateDefaultNameForSequenceFlow(incomingFlow).equals(incomingFlow.getName()))
    		{
    			flowsToBeRenamed.add(incomingFlow);
    		}
    	}
    	
    	// For a non-reusable task, the task is renamed together with the instance, and nameChanged
    	// receives both the old and the new name.
    	if (TaskUtils.isTaskNonReusable(getTask()))
    	{
    		SemanticTask semanticTask = TaskUtils.getSemanticTask(getTask());
    		String oldName = semanticTask.getName();
	    	semanticTask.setObjectName(name, changeSink);
	    	semanticTask.nameChanged(oldName, name, changeSink);
    	}
    	
    	// The instance is renamed after its task and before the flows, so the flows' new defaults
    	// are generated after the rename.
    	super.setObjectName(name, changeSink);
    	
    	// rename the affected flows if any
    	for(SequenceFlow sequenceFlow: flowsToBeRenamed)
    	{
    		SemanticSequenceFlow semanticFlow = WorkflowUtils.getSemanticSequenceFlow(sequenceFlow);
    		// Each collected flow is renamed through its semantic adapter, passing the same sink
    		// so the flow renames are recorded with the instance's change.
    		semanticFlow.setObjectName(WorkflowUtils.generateDefaultNameForSequenceFlow(sequenceFlow), changeSink);
    	}
    }
}
