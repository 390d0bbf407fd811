/*
 * Declares a named workflow edge: a source and a target TaskInstance, a condition String and a
 * default flag, plus IProperty handles for these attributes; its ICLASS is looked up from the
 * shared WorkflowIPackage.
 */
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.workflow.impl.SequenceFlowImpl;

/**
 * In a workflow, in order to connect tasks, sequenceFlows is needed. one sequenceflow will have a from taskinstance and a to taskinstance.
 */
public interface SequenceFlow extends NamedElement {

    IClass ICLASS = WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass();

    public String getCondition() ;
    public void setCondition(String condition) ;

    public TaskInstance getFromInstance() ;
    public void setFromInstance(TaskInstance fromInstance) ;

    public boolean isIsDefault() ;
    public void setIsDefault(boolean isDefault) ;

    public String getName() ;
    public void setName(String name) ;

    public TaskInstance getToInstance() ;
    public void setToInstance(TaskInstance toInstance) ;

    public static class Properties extends NamedElement.Properties  {
        public static IProperty CONDITION  = null;
        public static IProperty FROM_INSTANCE  = null;
        public static IProperty IS_DEFAULT  = null;
        /**
         * This NAME is a static field of SequenceFlow.Properties itself, so a read through this
         * class resolves to it rather than to any NAME declared in NamedElement.Properties.
         */
        public static IProperty NAME  = null;
        public static IProperty TO_INSTANCE  = null;

        static {
            // Runs on first initialization of Properties, after the null initializers above, so
            // they cannot overwrite what it sets.
            SequenceFlowImpl.initIProperties();
        }


    }
}
