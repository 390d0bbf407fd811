/*
 * Presents a wrapped TaskInstance through the TaskInstance interface by forwarding each getter and
 * setter to the adaptee held by SemanticNamedElementImpl. Every method reaches that object through
 * getAdaptee, so this wrapper keeps no task, flow or binding state of its own, and all reads and
 * writes act directly on the adapted instance.
 */
package com.valmeto.tools.model.workflow.inst.impl;

import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskActivationMode;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;

import java.util.List;

/**
 * Delegates all TaskInstance methods to the adapted TaskInstance.
 */
public class AbstractSemanticTaskInstanceImpl extends SemanticNamedElementImpl
	implements TaskInstance {

    @Override
    public TaskInstance getAdaptee() {
	// The cast requires the stored adaptee to be a TaskInstance; with any other type, every method
	// below throws ClassCastException.
	return (TaskInstance) super.getAdaptee();
    }

    @Override
    public TaskActivationMode getActivationMode() {
	return this.getAdaptee().getActivationMode();
    }

    @Override
    public AbstractTask getAnonymousTask() {
	return this.getAdaptee().getAnonymousTask();
    }

    @Override
    public List<SequenceFlow> getIncomingSequenceFlows() {
	// Returns whatever list the adaptee gives, with no copy made here, so callers get the
	// adaptee's own result.
	return this.getAdaptee().getIncomingSequenceFlows();
    }

    @Override
    public List<SequenceFlow> getOutgoingSequenceFlows() {
	return this.getAdaptee().getOutgoingSequenceFlows();
    }

    @Override
    public AbstractTask getTask() {
	return this.getAdaptee().getTask();
    }

    @Override
    public boolean hasIncomingSequenceFlows() {
	return this.getAdaptee().hasIncomingSequenceFlows();
    }

    @Override
    public boolean hasOutgoingSequenceFlows() {
	return this.getAdaptee().hasOutgoingSequenceFlows();
    }

    @Override
    public void setActivationMode(TaskActivationMode activationMode) {
	// No change event is recorded here; the adaptee is updated in place, and the wrapper holds no
	// separate copy of the mode.
	this.getAdaptee().setActivationMode(activationMode);
    }

    @Override
    public void setAnonymousTask(AbstractTask anonymousTask) {
	this.getAdaptee().setAnonymousTask(anonymousTask);
    }

    @Override
    public void setTask(AbstractTask task) {
	this.getAdaptee().setTask(task);
    }

    @Override
    public List<InputBinding> getInputBindings() {
	return this.getAdaptee().getInputBindings();
    }

    @Override
    public List<OutputBinding> getOutputBindings() {
	return this.getAdaptee().getOutputBindings();
    }

    @Override
    public boolean hasInputBindings() {
	return this.getAdaptee().hasInputBindings();
    }

    @Override
    public boolean hasOutputBindings() {
	return this.getAdaptee().hasOutputBindings();
    }
}
