package com.valmeto.metadata.common.workflow.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.Characteristic;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

import java.util.List;

/**
 * Workflow model object holding a first task instance, a name, and four lazily created lists. When
 * built with an identity it acts as an unresolved proxy until resolved.
 */
public class WorkflowImpl extends NamedElementImpl implements Workflow {

  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1007313279913145466L;

  protected TaskInstance firstInstance;
  protected IMFAbstractList<Characteristic> characteristics;
  protected IMFAbstractList<UserDefinedParameter> parameters;
  protected IMFAbstractList<TaskInstance> taskInstances;
  protected IMFAbstractList<Variable> workflowVariables;

  /**
   * Identity of this object. For a proxy it is the only state set at construction.
   */
  protected IIdentity iIdentity;

  public WorkflowImpl() {
    super();
    // The superclass constructor must have created iObjInfo. This assertion is checked only when
    // assertions are enabled.
    assert iObjInfo != null;
    // The IClass has to be set because every reflective method checks containsIProperty against
    // it.
    iSetIClass(WorkflowIPackage.I_INSTANCE.getWorkflowIClass());
  }

  public WorkflowImpl(final IIdentity identity) {
    super();

    assert iObjInfo != null;
    // A proxy carries only its identity. Every guarded accessor below throws
    // UnresolvedProxyException unless resolution is already in progress or the callback resolves
    // the proxy.
    this.iIsProxy = true;
    this.iIdentity = identity;
    this.iSetIClass(WorkflowIPackage.I_INSTANCE.getWorkflowIClass());
  }

  /**
   * Method to get the 'firstInstance' property value.
   */
  @Override
  public TaskInstance getFirstInstance() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    // May be null when no first instance has been set.
    return this.firstInstance;
  }

  /**
   * Method to set the 'firstInstance' property value.
   */
  @Override
  public void setFirstInstance(final TaskInstance value) {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    TaskInstance actualObject = value;
    // A delegating wrapper is unwrapped so the field always holds the delegatee. The identity
    // check below compares against that unwrapped object, so setting a wrapper around the current
    // value is a no-op and sends no event.
    if (actualObject instanceof IDelegatedObject) {
      actualObject = (TaskInstance) ((IDelegatedObject) value).getDelegatee();
    }
    if (firstInstance == actualObject) {
      return;
    }
    final TaskInstance oldVal = this.firstInstance;
    this.firstInstance = actualObject;
    // The event fires only after the field is assigned, and it carries the unwrapped new value
    // rather than the argument as passed.
    if (IMFRuntime.getInstance().isListenerActive()) {
      IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Workflow.Properties.FIRST_INSTANCE, oldVal, actualObject);
    }
  }

  /**
   * Method to check whether any item has been set for the 'characteristics' property.
   */
  @Override
  public boolean hasCharacteristics() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    // A list that has not yet been created counts as empty, so this check never triggers lazy
    // creation.
    return this.characteristics != null && this.characteristics.size() > 0;
  }

  /**
   * Method to get the 'characteristics' property value.
   * This Collection will be initialized on first access.
   */
  @Override
  public List<Characteristic> getCharacteristics() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    final IProperty runtimeProperty = Workflow.Properties.CHARACTERISTICS;
    // A null runtime type is passed, so the list is created without an explicit element IClass.
    IClass runtimeType = null;
    // The list is created on first access and bound to this owner and property. It is then kept
    // for the object's lifetime, so callers always see the same instance.
    if (this.characteristics == null) {
      this.characteristics = IListCreator.createBaseList(this, runtimeProperty, runtimeType);
    }
    return this.characteristics;
  }

  /**
   * Method to set the 'characteristics' property value.
   */
  private void setCharacteristics(final List<Characteristic> value) {
    // Calling the getter runs the proxy check and creates the list if needed. Because clear() runs
    // before addAll(), passing this same list instance leaves it empty.
    getCharacteristics();
    this.characteristics.clear();
    this.characteristics.addAll(value);
  }

  /**
   * Method to check whether any item has been set for the 'parameters' property.
   */
  @Override
  public boolean hasParameters() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    return this.parameters != null && this.parameters.size() > 0;
  }

  /**
   * Method to get the 'parameters' property value.
   * This Collection will be initialized on first access.
   */
  @Override
  public List<UserDefinedParameter> getParameters() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    final IProperty runtimeProperty = Workflow.Properties.PARAMETERS;
    IClass runtimeType = null;
    if (this.parameters == null) {
      this.parameters = IListCreator.createBaseList(this, runtimeProperty, runtimeType);
    }
    return this.parameters;
  }

  /**
   * Method to set the 'parameters' property value.
   */
  private void setParameters(final List<UserDefinedParameter> value) {
    // The getter guarantees the field is non-null before clear() and addAll() run.
    getParameters();
    this.parameters.clear();
    this.parameters.addAll(value);
  }

  /**
   * Method to check whether any item has been set for the 'taskInstances' property.
   */
  @Override
  public boolean hasTaskInstances() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    return this.taskInstances != null && this.taskInstances.size() > 0;
  }

  /**
   * Method to get the 'taskInstances' property value.
   * This Collection will be initialized on first access.
   */
  @Override
  public List<TaskInstance> getTaskInstances() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    final IProperty runtimeProperty = Workflow.Properties.TASK_INSTANCES;
    IClass runtimeType = null;
    if (this.taskInstances == null) {
      this.taskInstances = IListCreator.createBaseList(this, runtimeProperty, runtimeType);
    }
    return this.taskInstances;
  }

  /**
   * Method to set the 'taskInstances' property value.
   */
  private void setTaskInstances(final List<TaskInstance> value) {
    // Same order as the other list setters: the getter first, then clear, then copy.
    getTaskInstances();
    this.taskInstances.clear();
    this.taskInstances.addAll(value);
  }

  /**
   * Method to check whether any item has been set for the 'workflowVariables' property.
   */
  @Override
  public boolean hasWorkflowVariables() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    return this.workflowVariables != null && this.workflowVariables.size() > 0;
  }

  /**
   * Method to get the 'workflowVariables' property value.
   * This Collection will be initialized on first access.
   */
  @Override
  public List<Variable> getWorkflowVariables() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    final IProperty runtimeProperty = Workflow.Properties.WORKFLOW_VARIABLES;
    IClass runtimeType = null;
    if (this.workflowVariables == null) {
      this.workflowVariables = IListCreator.createBaseList(this, runtimeProperty, runtimeType);
    }
    return this.workflowVariables;
  }

  /**
   * Method to set the 'workflowVariables' property value.
   */
  private void setWorkflowVariables(final List<Variable> value) {
    getWorkflowVariables();
    this.workflowVariables.clear();
    this.workflowVariables.addAll(value);
  }

  // IMFObject implementation

  /**
   * Gets the value of the identity attribute.
   */
  public IIdentity iGetIdentity() {
    // There is no proxy check here, so the identity that the proxy constructor stored can be read
    // while the object is still unresolved.
    return this.iIdentity;
  }

  /**
   * Sets the value of the identity attribute.
   * This method is available for specific usage scenarios and should be used with care!
   */
  public void iSetIdentity(final IIdentity identity) {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    // The identity changes only after performChecksBeforeSet returns. iResetIdentity below clears
    // it without calling that check.
    this.performChecksBeforeSet();
    this.iIdentity = identity;
  }

  /**
   * Resets IIdentity to null.
   * This method is available for specific usage scenarios and should be used with care!
   */
  public void iResetIdentity() {
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    // Unlike iSetIdentity, performChecksBeforeSet is not called before clearing.
    this.iIdentity = null;
  }

  /**
   * Returns the IObjectInfo of the object.
   */
  public IObjectInfo iGetIObjectInfo() {
    return this.iObjInfo;
  }

  /**
   * Returns the value of a property, referenced by the iProperty object.
   * If the property is a single-valued attribute the object is returned.
   * If the property is a multi-valued reference (collection) the object is a java.util.List of values
   *
   * @param iProperty  The property to be retrieved
   * @return The value of the property
   * @throws IllegalArgumentException  if iProperty does not exist for this class
   * @throws UnresolvedProxyException  when the object to get the property value out of is a proxy object
   */
  @Override
  public Object iGet(final IProperty iProperty) {
    // Membership is checked before the cast to IPropertyInternal, so a property from another class
    // gets an IllegalArgumentException with the qualified class name. The proxy check happens
    // later, inside each getter.
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
          iGetIClass().getQualifiedName());
    }

    final int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // if property id < self base property id, delegate to super class
    if (propertyId < 2) {
      return super.iGet(iProperty);
    }
    switch (((IPropertyInternal) iProperty).getPropertyId()) {
      case 2 :
        return this.getFirstInstance();
      case 3 :
        // Id 3 is the name, read through the inherited getter but dispatched here rather than in
        // the superclass.
        return this.getName();
      case 4 :
        return this.getCharacteristics();
      case 5 :
        return this.getParameters();
      case 6 :
        return this.getTaskInstances();
      case 7 :
        return this.getWorkflowVariables();
      default :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
              this.iGetIClass());
    }
  }

  /**
   * The decrypt flag reaches only the superclass ids 0 and 1. Ids 2 to 7 are returned exactly as
   * iGet returns them.
   */
  @SuppressWarnings("unused")
  @Override
  public Object iGet(final IProperty iProperty, final boolean decrypt) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
          iGetIClass().getQualifiedName());
    }

    final int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // if property id < self base property id, delegate to super class
    if (propertyId < 2) {
      return super.iGet(iProperty, decrypt);
    }
    switch (((IPropertyInternal) iProperty).getPropertyId()) {
      case 2 :
        return this.getFirstInstance();
      case 3 :
        return this.getName();
      case 4 :
        return this.getCharacteristics();
      case 5 :
        return this.getParameters();
      case 6 :
        return this.getTaskInstances();
      case 7 :
        return this.getWorkflowVariables();
      default :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
              this.iGetIClass());
    }
  }

  /**
   * Checks if the specified property has any items set.<br>
   * Use this method to avoid triggering the lazy initialization mechanism when calling the getter.
   */
  @Override
  public boolean iHasItems(final IProperty iProperty) {
    // Unlike iGet, this method runs the proxy check itself, because the has* methods below read
    // the fields without creating the lists.
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
          iGetIClass().getQualifiedName());
    }
    // Check whether we are actually represented by a proxy to be resolved
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      // if not, we cannot access this property. A lazy resolution of the proxy object needs to be
      // done first (by callback mechanism or through IMFObjectManager)
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }

    final int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // if property id < self base property id, delegate to super class
    if (propertyId < 2) {
      return super.iHasItems(iProperty);
    }
    // Only the collection ids 4 to 7 are valid here. The single-valued ids 2 and 3 fall to the
    // default case and throw.
    switch (((IPropertyInternal) iProperty).getPropertyId()) {
      case 4 :
        return this.hasCharacteristics();
      case 5 :
        return this.hasParameters();
      case 6 :
        return this.hasTaskInstances();
      case 7 :
        return this.hasWorkflowVariables();
      default :
          // The message names the class via its IClass, not its qualified name as in the
          // membership check above.
          throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
              iProperty.getName(), this.iGetIClass());
    }
  }

  /**
   * Sets the property referenced by iProperty to the given value.
   *
   * @param iProperty  The property to set
   * @param value  The new value for the property
   */
  @Override
  public void iSet(final IProperty iProperty, final Object value) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
          iGetIClass().getQualifiedName());
    }

    final int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // if property id < self base property id, delegate to super class
    if (propertyId < 2) {
      super.iSet(iProperty, value);
    } else {
      switch (((IPropertyInternal) iProperty).getPropertyId()) {
        case 2 :
          // A value of the wrong type fails here with a ClassCastException before the setter runs.
          this.setFirstInstance((TaskInstance) value);
          break;
        case 3 :
          this.setName((String) value);
          break;
        // The collection properties (ids 4 to 7) cannot be replaced through the reflective setter.
        // Callers must change the list returned by the getter instead.
        case 4 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 5 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 6 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 7 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        default :
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
                this.iGetIClass());
      }
    }
  }

  /**
   * Sets the property referenced by iProperty to the given value.
   *
   * @param iProperty  The property to set
   * @param value  The new value for the property
   */
  @SuppressWarnings("unused")
  @Override
  public void iSet(final IProperty iProperty, final Object value, final boolean encrypt) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
          iGetIClass().getQualifiedName());
    }

    final int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // if property id < self base property id, delegate to super class
    if (propertyId < 2) {
      // The encrypt flag is forwarded only for the superclass ids. For this class's properties it
      // has no effect.
      super.iSet(iProperty, value, encrypt);
    } else {
      switch (((IPropertyInternal) iProperty).getPropertyId()) {
        case 2 :
          this.setFirstInstance((TaskInstance) value);
          break;
        case 3 :
          this.setName((String) value);
          break;
        case 4 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 5 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 6 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 7 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        default :
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
                this.iGetIClass());
      }
    }
  }

  /**
   * Sets the field referenced by iProperty to the given value directly,
   * without going through the setter and without change notification.
   *
   * @param iProperty  The property to set
   * @param value  The new value for the property
   */
  @Override
  public void iInverseSet(final IProperty iProperty, final Object value) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
          iGetIClass().getQualifiedName());
    }

    final int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // if property id < self base property id, delegate to super class
    if (propertyId < 2) {
      super.iInverseSet(iProperty, value);
    } else {
      switch (((IPropertyInternal) iProperty).getPropertyId()) {
        case 2 :
          // Direct field writes. Unlike setFirstInstance and setName, this skips the proxy check,
          // delegatee unwrapping, the equality short-cut and the change event.
          this.firstInstance = (TaskInstance) value;
          break;
        case 3 :
          // The name field is written directly as well, bypassing setName.
          this.name = (String) value;
          break;
        case 4 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 5 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 6 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        case 7 :
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(),
              this.iGetIClass());
        default :
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
                this.iGetIClass());
      }
    }
  }

  /**
   * Only the type name and hashCode are used; no property getter is called, so it does not hit the
   * proxy check.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("com.valmeto.metadata.common.workflow.Workflow");
    sb.append('[');
    sb.append(this.hashCode());
    sb.append(']');
    return sb.toString();
  }

  /**
   * Initialization of IProperties on IClass level.
   */
  public static void initIProperties() {
    // This must run before any accessor or dispatch method uses the Workflow.Properties constants;
    // until then they are not set by this class. getAllProperties(true) includes the inherited
    // properties, and the WORKFLOW__ indices select positions in that combined list.
    Workflow.Properties.FIRST_INSTANCE = WorkflowIPackage.I_INSTANCE.getWorkflowIClass().getAllProperties(true).get(WorkflowIPackageImpl.WORKFLOW__FIRST_INSTANCE);
    Workflow.Properties.NAME = WorkflowIPackage.I_INSTANCE.getWorkflowIClass().getAllProperties(true).get(WorkflowIPackageImpl.WORKFLOW__NAME_);
    Workflow.Properties.CHARACTERISTICS = WorkflowIPackage.I_INSTANCE.getWorkflowIClass().getAllProperties(true).get(WorkflowIPackageImpl.WORKFLOW__CHARACTERISTICS);
    Workflow.Properties.PARAMETERS = WorkflowIPackage.I_INSTANCE.getWorkflowIClass().getAllProperties(true).get(WorkflowIPackageImpl.WORKFLOW__PARAMETERS);
    Workflow.Properties.TASK_INSTANCES = WorkflowIPackage.I_INSTANCE.getWorkflowIClass().getAllProperties(true).get(WorkflowIPackageImpl.WORKFLOW__TASK_INSTANCES);
    Workflow.Properties.WORKFLOW_VARIABLES = WorkflowIPackage.I_INSTANCE.getWorkflowIClass().getAllProperties(true).get(WorkflowIPackageImpl.WORKFLOW__WORKFLOW_VARIABLES);
  }

}
