package com.valmeto.tools.model.workflow.impl;

import com.valmeto.common.workflow.binding.utils.VariableParameterConversionUtils;
import com.valmeto.imf.core.SeedLoader;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.IClassUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.parameter.ParameterValue;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.parameter.util.PrimitiveParameterTypeSeed;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.semantic.core.SemanticObject;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.change.impl.FirstClassObjectChangeImpl;
import com.valmeto.tools.core.change.impl.PropertyBasedObjectChangeImpl;
import com.valmeto.tools.core.semantic.Propagatable;
import com.valmeto.tools.core.util.NamespaceUtils;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;
import com.valmeto.tools.model.task.utils.TaskUtils;
import com.valmeto.tools.model.variable.util.VariableUtils;
import com.valmeto.tools.model.workflow.Messages;
import com.valmeto.tools.model.workflow.SemanticWorkflow;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;
import com.valmeto.tools.model.workflow.utils.WorkflowValidationUtils;
import com.valmeto.tools.validation.ValidationError;

import java.util.ArrayList;
import java.util.List;

/**
 * Semantic adapter for a workflow. Each mutator sets the cascade bit on the adapted workflow. When
 * a change sink is given it also records the change and supplies the cascade type; without a sink
 * the cascade type is DIRTY.
 */
public class SemanticWorkflowImpl extends AbstractSemanticWorkflowImpl
  implements SemanticWorkflow, Propagatable
{
  private final static String ERR_LINK_ALREADY_EXISTS = Messages.SemanticWorkflowImpl_err_link_already_exists;

  /**
   * Asks the Propagatable adapter of each task instance to synchronize and combines the results.
   * Instances without such an adapter are skipped, and with no instances the result is false.
   */
  private boolean synchronizeInternal(ObjectChangeSink changeSink, Object changedObject)
  {
    boolean changed = false;
    if (this.hasTaskInstances())
    {
      List<TaskInstance> instances = this.getTaskInstances();
      for (int i = 0; i < instances.size(); i++)
      {
        TaskInstance instance = instances.get(i);
        Propagatable p = (Propagatable) AdapterUtils.getAdapter(instance, Propagatable.class);
        if (p != null)
        {
          // The |= operator does not short-circuit, so every adapter still runs after one of them
          // reports a change.
          changed |= p.synchronize(changeSink);
        }
      }
      return changed;
    } else
    {
      return changed;
    }
  }

  /* (non-Javadoc)
   * @see com.valmeto.tools.core.semantic.Propagatable#objectChanged(java.lang.Object, com.valmeto.semantic.change.ObjectChange, com.valmeto.tools.core.change.ObjectChangeSink)
   */
  public boolean objectChanged(Object toChange, ObjectChange change,
    ObjectChangeSink changeSink)
  {
    // A null change carries nothing specific to forward, so every instance is fully synchronized
    // instead.
    if (change == null) return synchronizeInternal(changeSink, toChange);
    boolean changed = false;
    if (this.hasTaskInstances())
    {
      List<TaskInstance> instances = this.getTaskInstances();
      for (int i = 0; i < instances.size(); i++)
      {
        TaskInstance instance = instances.get(i);
        Propagatable p = (Propagatable) AdapterUtils.getAdapter(instance, Propagatable.class);
        if (p != null)
        {
          // Every adapter is called, even after an earlier one reported a change.
          changed |= p.objectChanged(toChange, change, changeSink);
        }
      }
      return changed;
    } else
    {
      return changed;
    }
  }

  /* (non-Javadoc)
   * @see com.valmeto.tools.core.semantic.Propagatable#objectsChanged(java.util.List, java.util.List, com.valmeto.tools.core.change.ObjectChangeSink)
   */
  public boolean objectsChanged(List<Object> objects, List<ObjectChange> changes, ObjectChangeSink changeSink)
  {
    // Objects and changes are paired by index, so changes must hold at least as many entries as
    // objects or get throws. The per-item results are not used.
    for (int i = 0; i < objects.size(); i++)
    {
      objectChanged(objects.get(i),changes.get(i),changeSink);
    }
    // With no sink there is nothing to ask, so the call reports true; otherwise the sink's own
    // state decides.
    return changeSink == null ? true : changeSink.hasChanges();
  }

  /* (non-Javadoc)
   * @see com.valmeto.tools.core.semantic.Propagatable#synchronize(com.valmeto.tools.core.change.ObjectChangeSink)
   */
  public boolean synchronize(ObjectChangeSink changeSink)
  {
    return synchronizeInternal(changeSink, null);
  }

  /**
   * Convenience method to add the parameter to the workflow and record
   * the change in the optional change sink. This API will also set the
   * persistence flags to ensure proper behavior in persistence
   * @param parameter the new parameter being added
   * @param changeSink optional sink to record changes to propagate
   */
  public void addParameter(UserDefinedParameter parameter, ObjectChangeSink changeSink)
  {
    // The parameter is put in the workflow's list before it gets an id and the new flag.
    this.getParameters().add(parameter);
    ObjectUtils.assignObjectId(parameter);
    ObjectUtils.setNew(parameter, true);

    // The dirty bit goes on the workflow, not on the parameter. The sink's cascade type is used
    // when there is one, DIRTY otherwise.
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(this.getAdaptee(), Workflow.Properties.PARAMETERS);
    }
    // This runs last, once the parameter is already in the workflow's list and the change has been
    // recorded.
    WorkflowUtils.associateNewVariableOrParameter(parameter, getTaskInstances(), changeSink);
  }

  /**
   * Convenience method to remove the parameter from the workflow. The passed
   * in parameter will be removed and marked deleted. If the removal of the parameter
   * creates task instances that were bound to the parameter and those bindings are no
   * longer valid, they will be removed from the task instance as well.
   * .
   * @param parameter the parameter to be removed
   * @param changeSink a sink to which changes will be recorded if present.
   */
  public void removeParameter(UserDefinedParameter parameter, ObjectChangeSink changeSink)
  {
    // The parameter is flagged deleted as well as taken out of the list.
    ObjectUtils.setDeleted(parameter, true);
    this.getParameters().remove(parameter);
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(this.getAdaptee(), Workflow.Properties.PARAMETERS);
    }
    // when a bound parameter is deleted from the workflow, we need to make sure that the task
    // instance doesn't have a binding for it.
    WorkflowUtils.removeStaleInputBindingsBindings(parameter, this.getTaskInstances(), changeSink);
  }

  /**
   * Sets the passed in value as the default value for the parameter. If the same value
   * is set as the default value, no persistence flags or change recording will occur.
   * Note that the parameter value must be the correct type according to the parameter type
   * or this will not work properly.
   * @param parameter parameter whose value will be set.
   * @param defaultValue value to use as the default value
   * @param changeSink an optional sink to record any changes
   */
  public void setParameterDefaultValue(UserDefinedParameter parameter, ParameterValue defaultValue,
    ObjectChangeSink changeSink)
  {
    // This is an identity check, so an equal but distinct value object still counts as a change.
    if (defaultValue == parameter.getDefaultValue()) return;
    parameter.setDefaultValue(defaultValue);
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(parameter, UserDefinedParameter.Properties.DEFAULT_VALUE);
    }
  }

  /**
   * Sets the passed in parameter's description to the passed in description string.
   * @param parameter the parameter whose description will be set
   * @param description the description string to use
   * @param changeSink an optional sink to record changes to if present.
   */
  public void setParameterDescription(UserDefinedParameter parameter, String description, ObjectChangeSink changeSink)
  {
    String oldDesc = SemanticNamedElementImpl.getCommentDescription(parameter);
    // Null-safe comparison: two nulls or two equal strings leave everything untouched.
    if ((oldDesc == description) || ((oldDesc != null) && (oldDesc.equals(description))))
    {
      return;
    }
    // The sink is passed on, so the change recording for the description happens inside this call.
    SemanticNamedElementImpl.setCommentDescription(parameter, description, changeSink);

  }

  /**
   * Sets the name of the passed in parameter and updates all relevant fields. Note that when setting
   * a name for a parameter those task instances which reference that parameter will be changed to
   * keep the correct reference.
   * @param parameter parameter whose name will be changed
   * @param name new name to use for the parameter.
   * @param changeSink sink to record changes to if present.
   */
  public void setParameterName(UserDefinedParameter parameter, String name,
    ObjectChangeSink changeSink)
  {
    // The name must not be null. Setting the same name again records nothing.
    if (name.equals(parameter.getName())) return;

    parameter.setName(name);
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(parameter, Parameter.Properties.NAME);
    }
    // Task input bindings that refer to the parameter by name are renamed to match.
    WorkflowUtils.updateTaskInputBindingNamesForParameter(parameter, name, getTaskInstances(), changeSink);

  }

  /**
   * Sets the parameter type of the passed in parameter This will also update the default value to
   * null when setting the new type. If the passed in type was set on the parameter, no persistence
   * flags will be set.
   * @param parameter parameter whose type will be changed
   * @param type new type to use.
   * @param changeSink sink to record changes to if present.
   */
  public void setParameterType(UserDefinedParameter parameter, ParameterType type,
    ObjectChangeSink changeSink)
  {
    // The type is compared by reference.
    if (parameter.getType() == type)
    {
      return;
    }
    parameter.setType(type);
    // if the types are different, reset the default value to null.
    parameter.setDefaultValue(null);
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(parameter, Parameter.Properties.TYPE);
    }
    // update the input bindings of the workflow's task instances to the new type.
    WorkflowUtils.updateTaskInputTypes(parameter, VariableParameterConversionUtils.convertParameterTypeToWorkflowType(type), getTaskInstances(), changeSink);
  }

  /**
   * Returns a list of the set of supported parameter types.
   * @return the list of all supported parameter types
   */
  public List<ParameterType> getSupportedParameterTypes()
  {
    // make sure all of the seeds have been loaded
    SeedLoader.getInstance().loadSeedProviders(IClassUtils.getMetaClassId(ParameterType.ICLASS));
    // This is read only after the seed providers above have been loaded, so the registry holds
    // every parameter type.
    List<Object> objects = IMFRuntime.getInstance().getSeedRegistry().getObjectsByType(ParameterType.ICLASS);
    int count = objects.size();
    // The count is an upper bound; the three skipped primitive types make the result smaller.
    List<ParameterType> types = new ArrayList<ParameterType>(count);
    for (int i = 0; i < count; i++)
    {
      // The boolean, double and long seeds are filtered out. Every other registered object is cast
      // to ParameterType.
      if (objects.get(i).equals(PrimitiveParameterTypeSeed.booleanType))
      {
        // do not include the boolean type.
        continue;
      }
      if (objects.get(i).equals(PrimitiveParameterTypeSeed.doubleType))
      {
        // do not include the double type.
        continue;
      }
      if (objects.get(i).equals(PrimitiveParameterTypeSeed.longType))
      {
        // do not include the long type.
        continue;
      }
      types.add((ParameterType) objects.get(i));
    }
    return types;
  }

  /**
   * Convenience method to add the variable to the workflow and record
   * the change in the optional change sink. This API will also set the
   * persistence flags to ensure proper behavior in persistence
   * @param variable the new variable being added
   * @param changeSink optional sink to record changes to propagate
   */
  public void addVariable(Variable variable, ObjectChangeSink changeSink)
  {
    // Same order as addParameter: into the list first, then the id and the new flag.
    this.getWorkflowVariables().add(variable);
    ObjectUtils.assignObjectId(variable);
    ObjectUtils.setNew(variable, true);

    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(this.getAdaptee(), Workflow.Properties.WORKFLOW_VARIABLES);
    }
    // This runs once the variable is already in the workflow's list.
    WorkflowUtils.associateNewVariableOrParameter(variable, getTaskInstances(), changeSink);
  }

  /**
   * Returns all variables present on this workflow.
   * @return the set of workflow variables. Note that this may return and empty list if no workflow variables are present.
   */
  public List<Variable> getVariables()
  {
    // removeVariable removes through this list, so it has to be the workflow's own variable list.
    return this.getWorkflowVariables();
  }

  /**
   * Returns true if the workflow has variables defined, false otherwise.
   * @return true if there are variables, false otherwise
   */
  public boolean hasVariables()
  {
    return this.hasWorkflowVariables();
  }

  /**
   * Convenience method to remove the variable from the workflow. The passed
   * in variable will be removed and marked deleted. If the removal of the variable
   * creates task instances that were bound to the variable and those bindings are no
   * longer valid, they will be removed from the task instance as well.
   * .
   * @param variable the variable to be removed
   * @param changeSink a sink to which changes will be recorded if present.
   */
  public void removeVariable(Variable variable, ObjectChangeSink changeSink)
  {
    // Flagged deleted as well as removed from the list.
    ObjectUtils.setDeleted(variable, true);
    this.getVariables().remove(variable);
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(this.getAdaptee(), Workflow.Properties.WORKFLOW_VARIABLES);
    }
    // when a bound variable is deleted from the workflow, we need to make sure that the task
    // instance doesn't have a binding for it.
    WorkflowUtils.removeStaleInputBindingsBindings(variable, this.getTaskInstances(), changeSink);
    // Variables are cleared from output bindings as well as input bindings; removeParameter clears
    // only input bindings.
    WorkflowUtils.removeStaleOutputBindingsBindings(variable,this.getTaskInstances(),changeSink);
  }

  /**
   * Sets the passed in variable's description to the passed in description string.
   * @param variable the variable whose description will be set
   * @param description the description string to use
   * @param changeSink an optional sink to record changes to if present.
   */
  public void setVariableDescription(Variable variable, String description,
                                           ObjectChangeSink changeSink)
  {
    String oldDesc = SemanticNamedElementImpl.getCommentDescription(variable);
    // Null-safe comparison: two nulls or two equal strings are a no-op.
    if ((oldDesc == description) || ((oldDesc != null) && (oldDesc.equals(description))))
    {
      return;
    }
    SemanticNamedElementImpl.setCommentDescription(variable, description, changeSink);
  }


  /**
   * Sets the name of the passed in variable and updates all relevant fields. Note that when setting
   * a name for a variable those task instances which reference that variable will be changed to
   * keep the correct reference.
   * @param variable variable whose name will be changed
   * @param name new name to use for the variable.
   * @param changeSink sink to record changes to if present.
   */
   public void setVariableName(Variable variable, String name, ObjectChangeSink changeSink)
   {
     // The name must not be null. Setting the same name again records nothing.
     if (name.equals(variable.getName())) return;

     variable.setName(name);
     ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
     if (changeSink != null)
     {
       changeSink.addObjectChange(variable, Variable.Properties.NAME);
     }
     // Only task input bindings are renamed here.
     WorkflowUtils.updateTaskInputBindingNamesForVariable(variable, name, getTaskInstances(), changeSink);
   }

  /**
   * Returns a list of the set of supported variable types.
   * @return the list of all supported variable types
   */
  public List<DataType> getSupportedVariableTypes()
  {
    // Every data type of the variable type seed's type system is returned, with no filtering.
    return VariableTypeSeed.typesystem.getDataTypes();
  }

  /**
   * Sets the variable value to the passed in value.
   * @param variable variable whose value will be set. Note that this must be a {@link UserVariable}
   * or this call will not work properly.
   * @param value new value to use. Note this should be proper for the type. If it isn't, this will not work properly.
   * @param changeSink a ChangeSink to record any changes if present.
   */
  public void setVariableValue(Variable variable, VariableValue value, ObjectChangeSink changeSink)
  {
    // This only fires with assertions enabled. Otherwise a variable that is not a UserVariable
    // fails at the cast below with ClassCastException.
    assert( VariableUtils.isUserVariable(variable) );
    UserVariable initializableVariable =  (UserVariable)variable;
    // There is no equality check, so the cascade bit and the change are recorded even when the
    // value is the same.
    initializableVariable.setInitialValue(value);
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(variable, UserVariable.Properties.INITIAL_VALUE);
    }
  }

  /**
   * Sets the variable type of the passed in variable and updates the input types of the
   * task instances which reference it.
   * @param variable variable whose type will be changed
   * @param type new type to use.
   * @param changeSink sink to record changes to if present.
   */
  public void setVariableType(Variable variable, Type type, ObjectChangeSink changeSink)
  {
    // There is no equality check, so re-setting the same type still marks the workflow and updates
    // the task input types.
    variable.setType(type);
    ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
    if (changeSink != null)
    {
      changeSink.addObjectChange(variable, Variable.Properties.TYPE);
    }
    WorkflowUtils.updateTaskInputTypes(variable, type, getTaskInstances(), changeSink);
  }

  /**
   * Matches instances by reference to the task. The result is a new list, empty when no instance
   * uses the task.
   */
  public List<TaskInstance> getTaskInstances(AbstractTask task)
  {
    List<TaskInstance> instances = new ArrayList<TaskInstance>();
    for (TaskInstance instance : this.getTaskInstances())
    {
      if (instance.getTask() == task)
      {
    instances.add(instance);
  }
    }
    return instances;
  }

  public ObjectChange addChildObject(Object object)
  {
    // Anything that is not a task instance is ignored, and null is returned.
    ObjectChange toReturn = null;
    if (WorkflowUtils.isTaskInstance(object))
    {
      // handle the addition of a task instance to the workflow
      TaskInstance instance = (TaskInstance) object;

      Workflow workflow = getAdaptee();
      List<TaskInstance> instances = workflow.getTaskInstances();
      instances.add(instance);
      // The change is not given to any sink here; it reaches the caller only as the return value.
      InstancesObjectChangeImpl change = InstancesObjectChangeImpl.createNewInstance(
        getAdaptee());
      change.elementAdded(instance);
      change.markCreated(true);

      // The other Propagatable adapters of the workflow are told about the same instance.
      updateAdaptersToAddChildObject(instance);

      // The first start-task instance added becomes the first instance, but only while none is
      // set.
      if ((this.getFirstInstance()==null)&&(TaskUtils.isStartTask(instance.getTask())))
      {
        this.setFirstInstance(instance);
      }
      toReturn = change;
    }
    return toReturn;
  }

  public void updateAdaptersToAddChildObject(Object object)
  {
    // This adapter is skipped: calling addChildObject on itself would call back into this method
    // and never end.
    List<Object> adapters = AdapterUtils.getAllAdapters(getAdaptee(),Propagatable.class);
    for (int i = 0; i < adapters.size(); i++)
    {
      SemanticObject o = (SemanticObject) adapters.get(i);
      if (o != this)
      {
        o.addChildObject(object);
      }
    }

  }

  /**
   * Delegates the rename and its change recording to the semantic task instance.
   */
  public void setName(TaskInstance instance, String name,
    ObjectChangeSink changeSink)
  {
    WorkflowUtils.getSemanticTaskInstance(instance).setObjectName(name, changeSink);
  }

  /**
   * Verifies that the passed in name for the passed in task instance is unique with
   * respect to all other instance names in the workflow. If the name has not changed that
   * is still fine.
   * @param instance the instance being examined
   * @param name the name string to compare
   *
   * @return true if the name not used by another instance in the workflow, false other wise
   */
  public boolean isInstanceNameUnique(TaskInstance instance, String name)
  {
    // if the instance's name is the same as the name being set it is OK to return true
    if ((instance.getName() == name) ||
      ((instance.getName() != null) && (instance.getName().equals(name))))
    {
      // Keeping its current name is always allowed, including when both names are null.
      return true;
    }
    // now check to see if the name is unique in the workflow.
    return NamespaceUtils.isUniqueName(name, this, instance,  Workflow.Properties.TASK_INSTANCES);
  }

  /**
   * Targets are copied out first because unlink removes flows from this instance while the loop
   * would still be going over them.
   */
  private void deleteAllLinks(TaskInstance instance, ObjectChangeSink changeSink){
    List<TaskInstance> instances = new ArrayList<TaskInstance>();
    for( SequenceFlow flow: instance.getOutgoingSequenceFlows() ){
      TaskInstance toInstance = flow.getToInstance();
      instances.add( toInstance );
    }

    for( TaskInstance toInstance: instances ){
      unlink( instance, toInstance, changeSink );
    }

    // Cleared afterwards so that no outgoing flow is left on the instance.
    instance.getOutgoingSequenceFlows().clear();

    // Incoming flows get the same treatment, with this instance as the target of each unlink.
    instances = new ArrayList<TaskInstance>();
    for( SequenceFlow flow: instance.getIncomingSequenceFlows() ){
      TaskInstance fromInstance = flow.getFromInstance();
      instances.add( fromInstance );
    }

    for( TaskInstance fromInstance: instances ){
      unlink( fromInstance, instance, changeSink );
    }

        instance.getIncomingSequenceFlows().clear();
    }



  /**
   * Remove the specified <code>TaskInstance</code>s from the workflow
   */
  public boolean deleteInstances(List<TaskInstance> instances,
    ObjectChangeSink changeSink)
  {
    // Records whether any deleted instance was a start task, so a replacement first instance is
    // looked for only then.
    boolean startTaskDeleted = false;
    for (TaskInstance instance : instances)
    {
      // A deleted instance must not stay the workflow's first instance.
      if (getAdaptee().getFirstInstance() == instance)
      {
        getAdaptee().setFirstInstance(null);
      }
        // Links are removed while the instance is still in the workflow, so its neighbours lose
        // their flows to it.
        deleteAllLinks(instance, changeSink);
      // Mark the instance as deleted.
      ObjectUtils.setDeleted(instance, true);
      // Remove the instance from the workflow.
      getTaskInstances().remove(instance);
      // delete the task if it is an anonymous task
      AbstractTask containedTask = instance.getAnonymousTask();
      // Only an anonymous task goes with its instance; a task shared by other instances is left
      // alone.
      if (containedTask != null)
      {
        ObjectUtils.setDeleted(containedTask, true);
        if (changeSink != null)
        {
          FirstClassObjectChangeImpl taskChange = FirstClassObjectChangeImpl.
            createNewInstance(containedTask);
          taskChange.markDeleted(true);
          changeSink.addObjectChange(containedTask, taskChange);
        }
      }
      // The cascade and the removal change are recorded once for each deleted instance.
      ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
      if (changeSink != null)
      {
        InstancesObjectChangeImpl objectChange = InstancesObjectChangeImpl.
          createNewInstance(
          getAdaptee());
        objectChange.elementRemoved(instance);
        changeSink.addObjectChange(getAdaptee(), objectChange);
      }
      // The other adapters drop the instance as well; this adapter is skipped.
      updateAdaptersToRemoveChildObject(instance);
      // this means a start task was deleted, so we should set another one to be the first if it exists.
      if (TaskUtils.isStartTask(instance.getTask()))
      {
        startTaskDeleted = true;
      }
    }
    // The replacement is chosen once, after all deletions, so none of the deleted instances can be
    // picked. It is chosen only if the first instance is still empty.
    if ((startTaskDeleted)&& (this.getFirstInstance()==null))
    {
      setAnotherStartTaskToBeFirstIfAvailable(changeSink);
    }
    // Always returns true.
    return true;
  }

  // when a start task is deleted from a workflow, we should then iterate through all of the
  // remaining instances, and find the first instance which is a start task and set that to be the
  // first instance.
  private void setAnotherStartTaskToBeFirstIfAvailable(ObjectChangeSink changeSink)
  {
    // Picks the first start task in list order. If there is none, the first instance stays null.
    for (TaskInstance instance: this.getTaskInstances())
    {
      if (TaskUtils.isStartTask(instance.getTask()))
      {
        this.setFirstInstance(instance);
        // A FIRST_INSTANCE property change is recorded only here. Clearing the first instance in
        // deleteInstances records no property change of its own.
        if (changeSink !=  null)
        {
          PropertyBasedObjectChangeImpl propertyChange = PropertyBasedObjectChangeImpl.createNewInstance(this.getAdaptee());
          propertyChange.addChangedProperty(Workflow.Properties.FIRST_INSTANCE);
          changeSink.addObjectChange(this.getAdaptee(), propertyChange);
        }
        return;
      }
    }
  }

  private void updateAdaptersToRemoveChildObject(Object object)
  {
    // This adapter is skipped, as in updateAdaptersToAddChildObject.
    List<Object> adapters = AdapterUtils.getAllAdapters(getAdaptee(),Propagatable.class);
    for (int i = 0; i < adapters.size(); i++)
    {
      SemanticObject o = (SemanticObject) adapters.get(i);
      if (o != this)
      {
        o.removeChildObject(object);
      }
    }
  }

  /**
   * Checks that a link can be made between the two instances
   * @param errors is used for returning the list of errors. It can be passed as null.
   * @return true if a link is possible
   */
  public boolean canLink(TaskInstance fromInst, TaskInstance toInst,
                          List<ValidationError> errors)
  {
    // These asserts only fire when assertions are enabled. The checks below still return false for
    // null, without adding an error.
    assert(fromInst!=null);
    assert(toInst!=null);

    // Check if the instances are non-null.
    if (fromInst == null)
    {
      return false;
    }
    if (toInst == null)
    {
      return false;
    }
    SemanticTaskInstance semanticFromInstance =
      WorkflowUtils.getSemanticTaskInstance(fromInst);
    // The instance-level checks run first and may add their own errors to the list.
    if (!semanticFromInstance.canLinkTo(toInst, errors))
    {
      return false;
    }
    SemanticTaskInstance semanticToInstance =
      WorkflowUtils.getSemanticTaskInstance(toInst);
    if (!semanticToInstance.canLinkFrom(fromInst, errors))
    {
      return false;
    }
    // Check for self link.
    if (fromInst.equals(toInst))
    {
      // A self link is refused without adding an error.
      return false;
    }
    // Check for link already being present.
    List<SequenceFlow> outgoingLinks = fromInst.getOutgoingSequenceFlows();
    for (SequenceFlow flow: outgoingLinks)
    {
      // A duplicate link is the only case that adds ERR_LINK_ALREADY_EXISTS here.
      if (flow.getToInstance().equals(toInst))
      {
        if (errors != null)
        {
          errors.add(new ValidationError(ERR_LINK_ALREADY_EXISTS));
        }
        return false;
      }
    }
    // Workflow-wide rules are checked last, only after all the cheaper checks have passed.
    if (!WorkflowValidationUtils.validateCanLink(getAdaptee(),errors,fromInst,toInst))
    {
      return false;
    }
    return true;
  }

  /**
   * Does no validation of its own; canLink does the checking. If a flow already exists between the
   * pair it is returned, and nothing is changed or recorded.
   */
  public SequenceFlow link(TaskInstance from, TaskInstance to,
    ObjectChangeSink changeSink)
  {
    SequenceFlow flow = WorkflowUtils.getSequenceFlow(from, to);
    if (flow == null)
    {
      // create a new link.
      flow = SequenceFlow.ICLASS.create();
      // A new flow gets an id and the new flag before it is wired to its instances.
      ObjectUtils.assignObjectId(flow);
      ObjectUtils.setNew(flow, true);
      flow.setFromInstance(from);
      flow.setToInstance(to);
      // The name and the condition are generated after from and to are set, since both are derived
      // from the flow.
      flow.setName(WorkflowUtils.generateDefaultNameForSequenceFlow(flow));
      flow.setCondition(WorkflowUtils.generateDefaultConditionForSequenceFlow(flow));
      SemanticTaskInstance semanticFromInstance =
        WorkflowUtils.getSemanticTaskInstance(from);
      semanticFromInstance.addOutgoingSequenceFlow(flow, changeSink);

      SemanticTaskInstance semanticToInstance =
        WorkflowUtils.getSemanticTaskInstance(to);
      semanticToInstance.addIncomingSequenceFlow(flow, changeSink);

      ObjectUtils.setBitCascade(changeSink!=null?changeSink.getCascadeType():ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);

      if (changeSink != null)
      {
        changeSink.addObjectChange(this.getAdaptee(), Workflow.Properties.TASK_INSTANCES);
        // record sequence flows on the to instance
        ToSequenceFlowsObjectChangeImpl toObjectChange = ToSequenceFlowsObjectChangeImpl.createNewInstance(to);
        toObjectChange.elementAdded(flow);
        changeSink.addObjectChange(to, toObjectChange);

        // record sequence flows on the from instance
        FromSequenceFlowsObjectChangeImpl fromObjectChange =
          FromSequenceFlowsObjectChangeImpl.createNewInstance(from);
        fromObjectChange.elementAdded(flow);
        changeSink.addObjectChange(from, fromObjectChange);
      }
    }
    return flow;
  }

  public void unlink(TaskInstance from, TaskInstance to,
    ObjectChangeSink changeSink)
  {
    // A null source is a no-op.
    SequenceFlow toRemove = null;
    if (from == null) return;
    for (SequenceFlow flow: from.getOutgoingSequenceFlows())
    {
      // The target is compared by reference here, while canLink uses equals.
      if (flow.getToInstance() == to)
      {
        toRemove = flow;
        // mark the sequence flow as deleted.
        ObjectUtils.setDeleted(flow, true);
      }
    }
    // If no flow matched, nothing is removed or recorded.
    if (toRemove == null) return;
    SemanticTaskInstance semanticFromInstance =
      WorkflowUtils.getSemanticTaskInstance(from);
    SemanticTaskInstance semanticToInstance =
      WorkflowUtils.getSemanticTaskInstance(to);
    // The flow is removed from both ends, each recording through the sink.
    semanticFromInstance.removeOutgoingSequenceFlow(toRemove, changeSink);
    semanticToInstance.removeIncomingSequenceFlow(toRemove, changeSink);
    if (changeSink != null)
    {
      changeSink.addObjectChange(this.getAdaptee(), Workflow.Properties.TASK_INSTANCES);
      // record sequence flows on the to instance
      ToSequenceFlowsObjectChangeImpl toObjectChange = ToSequenceFlowsObjectChangeImpl.createNewInstance(to);
      toObjectChange.elementRemoved(toRemove);
      changeSink.addObjectChange(to, toObjectChange);

      // record sequence flows on the from instance
      FromSequenceFlowsObjectChangeImpl fromObjectChange =
        FromSequenceFlowsObjectChangeImpl.createNewInstance(from);
      fromObjectChange.elementRemoved(toRemove);
      changeSink.addObjectChange(from, fromObjectChange);
    }
  }
}
