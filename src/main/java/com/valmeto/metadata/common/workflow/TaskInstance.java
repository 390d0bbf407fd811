/*
 * Declares a named node of a workflow graph: the task it runs, held either as a referenced
 * AbstractTask or as an anonymous one, how it combines incoming signals through
 * TaskActivationMode, its incoming and outgoing SequenceFlows, and its input and output bindings.
 * Each list accessor has a has* companion for checking whether entries exist. The nested
 * Properties class exposes an IProperty for each attribute.
 */
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.workflow.impl.TaskInstanceImpl;

import java.util.List;

public interface TaskInstance extends NamedElement {

    IClass ICLASS = WorkflowIPackage.I_INSTANCE.getTaskInstanceIClass();

    public List<SequenceFlow> getIncomingSequenceFlows();
    public boolean hasIncomingSequenceFlows();

    public String getName() ;
    public void setName(String name) ;

    public AbstractTask getTask() ;
    public void setTask(AbstractTask task) ;

    public TaskActivationMode getActivationMode() ;
    public void setActivationMode(TaskActivationMode activationMode) ;

    /**
     * Both task and anonymousTask are AbstractTask slots, and nothing in this interface links one
     * to the other.
     */
    public AbstractTask getAnonymousTask() ;
    public void setAnonymousTask(AbstractTask anonymousTask) ;

    public List<InputBinding> getInputBindings() ;
    public boolean hasInputBindings();

    public List<SequenceFlow> getOutgoingSequenceFlows();
    public boolean hasOutgoingSequenceFlows();

    public List<OutputBinding> getOutputBindings();
    public boolean hasOutputBindings();

    public static class Properties extends NamedElement.Properties {
        public static IProperty INCOMING_SEQUENCE_FLOWS  = null;
        /**
         * This NAME is a static field of TaskInstance.Properties itself, so a read through this
         * class resolves to it rather than to any NAME in NamedElement.Properties.
         */
        public static IProperty NAME  = null;
        public static IProperty TASK  = null;
        public static IProperty ACTIVATION_MODE  = null;
        public static IProperty ANONYMOUS_TASK  = null;
        public static IProperty INPUT_BINDINGS  = null;
        public static IProperty OUTGOING_SEQUENCE_FLOWS  = null;
        public static IProperty OUTPUT_BINDINGS  = null;

        static {
            // Field initializers run first, so the nulls above cannot overwrite anything this call
            // assigns.
            TaskInstanceImpl.initIProperties();
        }


    }
}
