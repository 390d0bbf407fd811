/*
 * Declares the top-level workflow model: its TaskInstance nodes, a separate firstInstance
 * reference, Characteristic entries, user-defined parameters and workflow variables. Each list
 * accessor comes with a has* check. The Properties class exposes an IProperty per attribute, and
 * WorkflowImpl.initIProperties runs when Properties is first initialized, after its null
 * initializers.
 */
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.impl.WorkflowImpl;

import java.util.List;

public interface Workflow extends NamedElement {

    IClass ICLASS = WorkflowIPackage.I_INSTANCE.getWorkflowIClass();

    public TaskInstance getFirstInstance() ;
    public void setFirstInstance(TaskInstance firstInstance) ;

    public String getName() ;
    public void setName(String name) ;

    /**
     * Typed as the Characteristic base, so any subtype, such as RuntimeWorkflowCharacteristic, can
     * be held in this list.
     */
    public List<Characteristic> getCharacteristics() ;
    public boolean hasCharacteristics();

    public List<UserDefinedParameter> getParameters() ;
    public boolean hasParameters();

    public List<TaskInstance> getTaskInstances() ;
    public boolean hasTaskInstances();

    public List<Variable> getWorkflowVariables() ;
    public boolean hasWorkflowVariables();

    public static class Properties extends NamedElement.Properties {
        public static IProperty FIRST_INSTANCE  = null;
        public static IProperty NAME  = null;
        public static IProperty CHARACTERISTICS  = null;
        public static IProperty PARAMETERS  = null;
        public static IProperty TASK_INSTANCES  = null;
        public static IProperty WORKFLOW_VARIABLES  = null;

        static {
            WorkflowImpl.initIProperties();
        }


    }
}
