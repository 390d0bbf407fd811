/*
 * Holds a runtime workflow's settings: two recovery flags, a log-level string and a Parameter tied
 * to the log level, on top of CharacteristicImpl in the IMF object model. Each typed getter and
 * setter first makes sure a proxy instance is resolved. Each setter then skips unchanged values,
 * stores the new one and, if the runtime's change listener is active, reports the old and new
 * values. The generic iGet, iSet and iInverseSet route by numeric property id: negative ids go to
 * the superclass and ids 0 to 3 select this class's four properties. initIProperties fills the
 * Properties constants using those same ids.
 */
package com.valmeto.metadata.common.workflow.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.workflow.RuntimeWorkflowCharacteristic;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

public class RuntimeWorkflowCharacteristicImpl extends CharacteristicImpl implements RuntimeWorkflowCharacteristic {

  private static final long serialVersionUID = -8101717743776173481L;

  /**
   * Defaults to false. A fresh instance reports false until a setter or iInverseSet changes it.
   */
  protected boolean enableAutoRecovery = false;

  protected boolean enableRecovery = false;

  /**
   * Starts as the empty string, and setLoglevel turns null into the empty string. The equals call
   * in setLoglevel relies on this field holding a value.
   */
  protected String loglevel = "";

  /**
   * Besides this field, the setter records a non-null value in the substitute-property map under
   * LOGLEVEL$.
   */
  protected Parameter loglevel$;

  /**
   * Default constructor
   */
  public RuntimeWorkflowCharacteristicImpl() {
    super();
    // Checked only when assertions are enabled. It requires the superclass constructor to have set
    // up iObjInfo before the IClass is assigned.
    assert iObjInfo != null;
    // Binds the instance to its metaclass. iGet, iSet and the other generic methods check every
    // property against this IClass.
    iSetIClass(WorkflowIPackage.I_INSTANCE.getRuntimeWorkflowCharacteristicIClass());
  }

  // Getter/Setter methods
  public boolean isEnableAutoRecovery() {
    // When the object is a proxy, it must be resolved through the callback before its field is
    // read. If that fails, the call throws instead of returning the unloaded default. The check is
    // skipped while resolution is in progress, so accessors called during resolution do not start
    // it again.
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }

    return enableAutoRecovery;
  }

  public void setEnableAutoRecovery(boolean enableAutoRecovery) {
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }
    // An equal value returns early with no notification. For example, calling
    // setEnableAutoRecovery(false) on a fresh instance changes nothing and fires no event.
    if (this.enableAutoRecovery == enableAutoRecovery) {
      return;
    }
    boolean oldVal = this.enableAutoRecovery;
    this.enableAutoRecovery = enableAutoRecovery;
    // The listener is told only after the field has been assigned. It receives the previous and
    // new values, for example false then true.
    if (IMFRuntime.getInstance().isListenerActive())
      IMFRuntime.getInstance().getObjectChangeListener()
          .onPropertyChange(this, RuntimeWorkflowCharacteristic.Properties.ENABLE_AUTO_RECOVERY, oldVal, enableAutoRecovery);
  }

  public boolean isEnableRecovery() {
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }

    return enableRecovery;
  }

  public void setEnableRecovery(boolean enableRecovery) {
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }
    if (this.enableRecovery == enableRecovery) {
      return;
    }
    boolean oldVal = this.enableRecovery;
    this.enableRecovery = enableRecovery;
    if (IMFRuntime.getInstance().isListenerActive())
      IMFRuntime.getInstance().getObjectChangeListener()
          .onPropertyChange(this, RuntimeWorkflowCharacteristic.Properties.ENABLE_RECOVERY, oldVal, enableRecovery);
  }

  public String getLoglevel() {
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }

    return loglevel;
  }

  public void setLoglevel(String loglevel) {
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }
    // Compares before the null check. A null argument never equals the stored value, so it goes on
    // to be stored as the empty string.
    if (this.loglevel.equals(loglevel)) {
      return;
    }
    String oldVal = this.loglevel;
    // Null becomes the empty string. The listener therefore receives "" as the new value, not
    // null.
    if (loglevel == null) {
      loglevel = "";
    }
    this.loglevel = loglevel;
    if (IMFRuntime.getInstance().isListenerActive())
      IMFRuntime.getInstance().getObjectChangeListener()
          .onPropertyChange(this, RuntimeWorkflowCharacteristic.Properties.LOGLEVEL, oldVal, loglevel);
  }

  public Parameter getLoglevel$() {
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }

    return loglevel$;
  }

  public void setLoglevel$(Parameter loglevel$) {
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }
    // A delegating wrapper is replaced by the object it wraps. The identity test and the stored
    // reference then always refer to the underlying Parameter.
    if (null != loglevel$ && loglevel$ instanceof IDelegatedObject) {
      loglevel$ = (Parameter) ((IDelegatedObject) loglevel$).getDelegatee();
    }
    // Reference comparison, not equals. A different but equal Parameter still counts as a change.
    if (this.loglevel$ == loglevel$) {
      return;
    }
    // Keeps the substitute-property map in step with the field. Clearing to null removes the
    // LOGLEVEL$ entry if one exists, and a non-null value puts or replaces it.
    if (null == loglevel$) {
      if (this.iGetSubstituteProperties().containsKey(RuntimeWorkflowCharacteristic.Properties.LOGLEVEL$)) {
        iRemoveSubstituteProperty(RuntimeWorkflowCharacteristic.Properties.LOGLEVEL$);
      }
    }
    else {
      iPutSubstituteProperty(RuntimeWorkflowCharacteristic.Properties.LOGLEVEL$, loglevel$);

    }
    Parameter oldVal = this.loglevel$;
    this.loglevel$ = loglevel$;
    // The event is sent with the unwrapped Parameter, because the argument was replaced at the
    // unwrapping step above.
    if (IMFRuntime.getInstance().isListenerActive())
      IMFRuntime.getInstance().getObjectChangeListener()
          .onPropertyChange(this, RuntimeWorkflowCharacteristic.Properties.LOGLEVEL$, oldVal, loglevel$);
  }

  // Generic methods for this class
  public Object iGet(IProperty iProperty) {
    // Rejects properties that the IClass does not contain, before any cast to IPropertyInternal.
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass().getQualifiedName());
    }
    Object returnValue = null;

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // Negative ids belong to inherited properties and are read by CharacteristicImpl. Only ids 0
    // to 3 are handled here.
    if (propertyId < 0) {
      return super.iGet(iProperty);
    }

    // Each case goes through the typed getter, so a proxy is resolved here as well. Booleans come
    // back boxed.
    switch (((IPropertyInternal) iProperty).getPropertyId()) {

      case PROPERTY_ID_enableAutoRecovery: {
        returnValue = isEnableAutoRecovery();
        break;
      }

      case PROPERTY_ID_enableRecovery: {
        returnValue = isEnableRecovery();
        break;
      }

      case PROPERTY_ID_loglevel: {
        returnValue = getLoglevel();
        break;
      }

      case PROPERTY_ID_loglevel$: {
        returnValue = getLoglevel$();
        break;
      }

      // Reached for a non-negative id that is not one of this class's four constants.
      default: {
        throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
            iProperty.getName(), iGetIClass());
      }
    }
    return returnValue;
  }

  /**
   * For this class's own properties the encrypted flag has no effect. It is only passed on to the
   * superclass for inherited ids.
   */
  public Object iGet(IProperty iProperty, boolean encrypted) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass().getQualifiedName());
    }
    Object returnValue = null;

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < 0) {
      return super.iGet(iProperty, encrypted);
    }

    switch (((IPropertyInternal) iProperty).getPropertyId()) {

      case PROPERTY_ID_enableAutoRecovery: {
        returnValue = isEnableAutoRecovery();
        break;
      }

      case PROPERTY_ID_enableRecovery: {
        returnValue = isEnableRecovery();
        break;
      }

      case PROPERTY_ID_loglevel: {
        returnValue = getLoglevel();
        break;
      }

      case PROPERTY_ID_loglevel$: {
        returnValue = getLoglevel$();
        break;
      }

      default: {
        throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
            iProperty.getName(), iGetIClass());
      }
    }
    return returnValue;
  }

  public boolean iHasItems(IProperty iProperty) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass().getQualifiedName());
    }

    // Proxy resolution happens before dispatch, even though none of this class's own properties
    // can answer.
    if (this.iIsProxy() && !this.isResolvingProxy()) {
      if (!this.resolveProxyUsingCallback()) {
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
      }
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < 0) {
      return super.iHasItems(iProperty);
    }

    // This class declares no collection properties. Any own id therefore throws, and only
    // inherited ids reach a real answer through super.
    switch (((IPropertyInternal) iProperty).getPropertyId()) {
      default: {
        throw new com.valmeto.core.exception.IllegalArgumentException(
            ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
            iGetIClass());
      }
    }
  }

  public void iSet(IProperty iProperty, Object newValue) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass().getQualifiedName());
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < 0) {
      super.iSet(iProperty, newValue);
      return;
    }
    switch (((IPropertyInternal) iProperty).getPropertyId()) {

      case PROPERTY_ID_enableAutoRecovery: {
        // Casting null to boolean would fail while unboxing, so a null value is rejected first
        // with the mandatory-property message.
        if (newValue == null) {
          throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, iProperty.getName(), iGetIClass());
        }
        setEnableAutoRecovery((boolean) newValue);
        break;
      }

      case PROPERTY_ID_enableRecovery: {
        if (newValue == null) {
          throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, iProperty.getName(), iGetIClass());
        }
        setEnableRecovery((boolean) newValue);
        break;
      }

      // Null is allowed here because setLoglevel stores it as the empty string.
      case PROPERTY_ID_loglevel: {
        setLoglevel((String) newValue);
        break;
      }

      // Goes through the setter, so wrappers are unwrapped and the substitute-property map is
      // updated.
      case PROPERTY_ID_loglevel$: {
        setLoglevel$((Parameter) newValue);
        break;
      }

      default: {
        throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
            iProperty.getName(), iGetIClass());
      }
    }
  }

  public void iSet(IProperty iProperty, Object newValue, boolean encrypted) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass().getQualifiedName());
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < 0) {
      super.iSet(iProperty, newValue, encrypted);
      return;
    }
    switch (((IPropertyInternal) iProperty).getPropertyId()) {

      case PROPERTY_ID_enableAutoRecovery: {
        if (newValue == null) {
          throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, iProperty.getName(), iGetIClass());
        }

        setEnableAutoRecovery((boolean) newValue);
        break;
      }

      case PROPERTY_ID_enableRecovery: {
        if (newValue == null) {
          throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, iProperty.getName(), iGetIClass());
        }

        setEnableRecovery((boolean) newValue);
        break;
      }

      case PROPERTY_ID_loglevel: {
        setLoglevel((String) newValue);
        break;
      }

      case PROPERTY_ID_loglevel$: {
        setLoglevel$((Parameter) newValue);
        break;
      }

      default: {
        throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
            iProperty.getName(), iGetIClass());
      }
    }
  }

  /**
   * Writes the fields directly. It skips proxy resolution, the unchanged-value check,
   * null-to-empty mapping, unwrapping, substitute-property upkeep and listener notification.
   */
  public void iInverseSet(IProperty iProperty, Object newValue) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass().getQualifiedName());
    }
    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < 0) {
      super.iInverseSet(iProperty, newValue);
      return;
    }
    switch (((IPropertyInternal) iProperty).getPropertyId()) {

      case PROPERTY_ID_enableAutoRecovery: {
        enableAutoRecovery = (boolean) newValue;
        break;
      }

      case PROPERTY_ID_enableRecovery: {
        enableRecovery = (boolean) newValue;
        break;
      }

      case PROPERTY_ID_loglevel: {
        loglevel = (String) newValue;
        break;
      }

      case PROPERTY_ID_loglevel$: {
        loglevel$ = (Parameter) newValue;
        break;
      }

      default: {
        throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
            iProperty.getName(), iGetIClass());
      }
    }
  }

  /**
   * Prints the interface's qualified name and the hash code, for example
   * "...RuntimeWorkflowCharacteristic[12345]". It reads no property, so it never triggers proxy
   * resolution.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("com.valmeto.metadata.common.workflow.RuntimeWorkflowCharacteristic").append('[')
        .append(this.hashCode()).append(']');
    return sb.toString();
  }

  /**
   * These ids serve two purposes: they are the switch keys in the generic methods, and they are
   * the positions read from getAllProperties(true) in initIProperties.
   */
  private static final int PROPERTY_ID_enableAutoRecovery = 0;

  private static final int PROPERTY_ID_enableRecovery = 1;

  private static final int PROPERTY_ID_loglevel = 2;

  private static final int PROPERTY_ID_loglevel$ = 3;

  /**
   * Fills the Properties constants that the setters pass to the change listener. Each constant is
   * taken from the IClass's full property list at the index given by the matching PROPERTY_ID, so
   * that list's order must place these properties at 0 to 3.
   */
  public static void initIProperties() {
    RuntimeWorkflowCharacteristic.Properties.ENABLE_AUTO_RECOVERY = WorkflowIPackage.I_INSTANCE
        .getRuntimeWorkflowCharacteristicIClass().getAllProperties(true).get(PROPERTY_ID_enableAutoRecovery);
    RuntimeWorkflowCharacteristic.Properties.ENABLE_RECOVERY = WorkflowIPackage.I_INSTANCE
        .getRuntimeWorkflowCharacteristicIClass().getAllProperties(true).get(PROPERTY_ID_enableRecovery);
    RuntimeWorkflowCharacteristic.Properties.LOGLEVEL = WorkflowIPackage.I_INSTANCE
        .getRuntimeWorkflowCharacteristicIClass().getAllProperties(true).get(PROPERTY_ID_loglevel);
    RuntimeWorkflowCharacteristic.Properties.LOGLEVEL$ = WorkflowIPackage.I_INSTANCE
        .getRuntimeWorkflowCharacteristicIClass().getAllProperties(true).get(PROPERTY_ID_loglevel$);
  }

}
