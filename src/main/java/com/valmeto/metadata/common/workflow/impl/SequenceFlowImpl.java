/*
 * Implements the workflow sequence-flow model object. It holds a condition string, a default flag
 * and a plain reference to the target task instance, while the source task instance is not a field
 * but is read from and written to the object's container. The typed getters and setters guard
 * against unresolved proxies, skip changes that alter nothing, and report real changes to the
 * runtime's object change listener when it is active. The generic iGet, iSet and iInverseSet route
 * by numeric property id: ids below 2 go to the superclass, and 2 to 6 go to the typed accessors
 * or, for iInverseSet, straight to the fields. The static initIProperties fills the
 * SequenceFlow.Properties constants that the setters hand to the listener.
 */
package com.valmeto.metadata.common.workflow.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

public class SequenceFlowImpl extends NamedElementImpl implements SequenceFlow {
    private static final long serialVersionUID = 895238258036036345L;
    /**
     * Kept non-null by setCondition, which turns null into the empty string; iInverseSet writes it
     * without that step.
     */
    protected String      condition = "";
    protected boolean     isDefault = false;
    /**
     * Target of the flow, held as a plain reference; the source is instead derived from the
     * container, see getFromInstance.
     */
    protected TaskInstance     toInstance;

    /**
     * Set by the proxy constructor or later through iSetIdentity; stays null for objects made with
     * the no-argument constructor until then.
     */
    protected IIdentity   iIdentity;
    
    public SequenceFlowImpl() {
    	// Relies on the superclass having set iObjInfo before this body runs; the check only
    	// applies when assertions are enabled.
    	assert iObjInfo != null;
        // Binds the object to the SequenceFlow metaclass, which iGet, iSet and the other id-based
        // methods consult through iGetIClass.
        this.iSetIClass(WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass());
    }

    public SequenceFlowImpl(IIdentity identity) {
    	assert iObjInfo != null;
        // Marks the object as a proxy carrying only its identity, so each guarded accessor below
        // must resolve it before reading or writing a value.
        iIsProxy = true;
        this.iIdentity = identity;
        this.iSetIClass(WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass());
    }

    /**
     * Returns the value of the '<em><b>Condition</b></em>' attribute.
     *
     * @return the value of the '<em>Condition</em>' attribute.
     * 
     */
    public String getCondition() {
        // Throws only when the object is a proxy, no resolution is already in progress, and the
        // resolution callback fails; the same guard opens the accessors below.
        if (iIsProxy() && !isResolvingProxy() &&  
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        return condition;
    }

    /**
     * Changes the value of the '{@link SequenceFlow#getCondition() <em>Condition</em>}' attribute.
     * 
     */
    public void setCondition(String newCondition) {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        // Returns early on an unchanged value so no event fires; a null argument never matches
        // here, because equals on a non-null string returns false for null.
        if (condition.equals(newCondition)) {
            return;
        }
        String oldVal = condition;
        // Null is stored as the empty string, so getCondition does not return null after this
        // setter.
        if (newCondition == null) newCondition = "";
        condition = newCondition;

        // The listener hears the old and new values only while the runtime reports it active;
        // otherwise the change is silent.
        if (IMFRuntime.getInstance().isListenerActive()) {
            IMFRuntime.getInstance().getObjectChangeListener()
                    .onPropertyChange(this,
                            SequenceFlow.Properties.CONDITION, oldVal,
                            newCondition);
        }
    }

    /**
     * Returns the value of the '<em><b>From Instance</b></em>' container reference.
     * It is bidirectional and its opposite is '{@link TaskInstance#getOutgoingSequenceFlows <em>Outgoing Sequence Flows</em>}'.
     *
     * @return the value of the '<em>From Instance</em>' container reference.
     * @see #setFromInstance(TaskInstance)
     * 
     * @see TaskInstance#getOutgoingSequenceFlows
     */
    public TaskInstance getFromInstance() {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        // The container counts as the source only when this object is held through a property
        // whose opposite has the fromInstance id; held any other way, the result is null. For
        // example, a task instance holding this flow in its outgoing sequence flows is returned as
        // the source.
        if ((super.iGetContainmentProperty() != null)
        && (super.iGetContainmentProperty().getOppositeProperty() != null)
        && (((IPropertyInternal)super.iGetContainmentProperty().getOppositeProperty()).getPropertyId() == WorkflowIPackageImpl.SEQUENCE_FLOW__FROM_INSTANCE)) {
                return (TaskInstance)super.iGetContainer();
                } else {
                    return null;
                }
    }

    /**
     * Changes the value of the '{@link SequenceFlow#getFromInstance <em>From Instance</em>}' container reference.
     * 
     */
    public void setFromInstance(TaskInstance newFromInstance) {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        // An aggregated object cannot also be contained, so setting a source on one throws before
        // anything changes.
        if (iGetAggregator() != null) {
            throw new UnsupportedOperationException(
                    ImfMsg.getText(ImfMsg.AN_OBJECT_CANNOT_BE_AGGREGATED_AND_CONTAINED));
        }
        // The old value comes from the container check above, not from a field.
        TaskInstance oldVal = getFromInstance();
        TaskInstance newVal = newFromInstance;

        if (newFromInstance != null) {
            // A delegating wrapper is replaced by its delegatee, so the container and the
            // comparison below use the underlying task instance.
            if ((newFromInstance instanceof IDelegatedObject)) {
                newVal = (TaskInstance)
                        ((IDelegatedObject) newFromInstance).getDelegatee();
            }
            // Identity comparison: setting the same task instance again fires no event.
            if (oldVal == newVal) {
                return;
            }
            // Attaches this flow through the outgoing sequence flows property, which is the link
            // getFromInstance later recognises.
            super.iSetContainer((IObjectInternal) newVal,
                    TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS);
            // The event's property is looked up by name on the metaclass rather than taken from
            // SequenceFlow.Properties.
            IProperty iProperty = iGetIClass().getProperty("fromInstance");
            if (IMFRuntime.getInstance().isListenerActive()) {
                IMFRuntime.getInstance().getObjectChangeListener()
                        .onPropertyChange(this, iProperty, oldVal, newVal);
            }
        } else {
            // Clearing a source that is already absent is a no-op.
            if (oldVal == null) {
                return;
            }
            // Detaches from the container with no containment property, so getFromInstance returns
            // null afterwards.
            super.iSetContainer(null, null);
            IProperty iProperty = iGetIClass().getProperty("fromInstance");
            if (IMFRuntime.getInstance().isListenerActive()) {
                IMFRuntime.getInstance().getObjectChangeListener()
                        .onPropertyChange(this, iProperty, oldVal, newVal);
            }
        }
    }

    /**
     * Returns the value of the '<em><b>Is Default</b></em>' attribute.
     *
     * @return the value of the '<em>Is Default</em>' attribute.
     * 
     */
    public boolean isIsDefault() {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        return isDefault;
    }

    /**
     * Changes the value of the '{@link SequenceFlow#isIsDefault <em>Is Default</em>}' attribute.
     * 
     */
    public void setIsDefault(boolean newIsDefault) {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        // Equal flags fire no event.
        if (isDefault == newIsDefault) {
            return;
        }
        boolean oldVal = isDefault;
        isDefault = newIsDefault;

        if (IMFRuntime.getInstance().isListenerActive()) {
            IMFRuntime.getInstance().getObjectChangeListener()
                    .onPropertyChange(this,
                            SequenceFlow.Properties.IS_DEFAULT, oldVal,
                            newIsDefault);
        }
    }

    /**
     * Returns the value of the '<em><b>To Instance</b></em>' reference.
     *
     * @return the value of the '<em>To Instance</em>' reference.
     * 
     */
    public TaskInstance getToInstance() {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        return toInstance;
    }

    /**
     * Changes the value of the '{@link SequenceFlow#getToInstance <em>To Instance</em>}' reference.
     * 
     */
    public void setToInstance(TaskInstance newToInstance) {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        // replace a delegate with its actual delegatee
        TaskInstance actualObject = newToInstance;
        // As in setFromInstance, a delegate is unwrapped so the stored reference and the
        // comparison use the delegatee; null passes through and clears the target.
        if(newToInstance != null && newToInstance instanceof IDelegatedObject){
            actualObject = (TaskInstance) ((IDelegatedObject) newToInstance).getDelegatee();
        }
        // Identity comparison, so only a different object or a change to or from null fires an
        // event.
        if (toInstance == actualObject) {
            return;
        }
        TaskInstance oldVal = toInstance;
        toInstance = actualObject;

        if (IMFRuntime.getInstance().isListenerActive()) {
            IMFRuntime.getInstance().getObjectChangeListener()
                    .onPropertyChange(this,
                            SequenceFlow.Properties.TO_INSTANCE, oldVal,
                            actualObject);
        }
    }

    /**
     * Skips the proxy guard, so a proxy's identity can be read without resolving it.
     */
    public IIdentity iGetIdentity() {
        return iIdentity;
    }

    public void iSetIdentity(IIdentity identity) {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        // Runs the superclass's pre-set checks first; if they throw, the old identity stays in
        // place.
        this.performChecksBeforeSet();
        this.iIdentity = identity;
    }
    
    /**
     * Clears the identity of the object.
     *
     */
    public void iResetIdentity() {
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(
                    ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        // Unlike iSetIdentity, no pre-set checks run before clearing.
        this.iIdentity = null;
    }

    
    /**
     * Returns the Information about the object.
     *
     */
    public IObjectInfo iGetIObjectInfo() {
        return iObjInfo;
    }


    /**
     * Gets value of the specified property of object.
     *
     * @param iProperty
     */
    public Object iGet(IProperty iProperty) {
        // Rejects properties the metaclass does not contain, so the cast and the id switch below
        // only see properties of this class.
        if(!iGetIClass().containsIProperty( iProperty )){
            throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                    new Object []{iProperty.getName(), iGetIClass().getQualifiedName()});
        }
        int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
        // Ids below 2 belong to the superclass; 2 to 6 are this class's. For example, a property
        // with id 4 yields isIsDefault() boxed as a Boolean, and id 5 reads the inherited name.
        if (propertyId < 2) {
            return super.iGet(iProperty);
        } else switch (((IPropertyInternal) iProperty).getPropertyId()) {
            case 2:
                return getCondition();
            case 3:
                return getFromInstance();
            case 4:
                return isIsDefault();
            case 5:
                return getName();
            case 6:
                return getToInstance();
            default:
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{iProperty.getName(), iGetIClass()});
        }
    }

    /**
     * Gets value of the specified property of object.
     *
     * @param iProperty
     * @param decrypt
     *
     */
    public Object iGet(IProperty iProperty, boolean decrypt) {
        // Same routing as iGet; the decrypt flag reaches only the superclass, since ids 2 to 6
        // ignore it.
        if(!iGetIClass().containsIProperty( iProperty )){
            throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                    new Object []{iProperty.getName(), iGetIClass().getQualifiedName()});
        }
        int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
        if (propertyId < 2) {
            return super.iGet(iProperty, decrypt);
        } else switch (((IPropertyInternal) iProperty).getPropertyId()) {
            case 2:
                return getCondition();
            case 3:
                return getFromInstance();
            case 4:
                return isIsDefault();
            case 5:
                return getName();
            case 6:
                return getToInstance();
            default:
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{iProperty.getName(), iGetIClass()});
        }
    }

    /**
     * Checks that a collection property of this object has items.
     *
     */
    public boolean iHasItems(IProperty iProperty) {
        if(!iGetIClass().containsIProperty( iProperty )){
            throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                    new Object []{iProperty.getName(), iGetIClass().getQualifiedName()});
        }
        // The proxy guard runs only after the property has been confirmed to belong to this class.
        if (iIsProxy() && !isResolvingProxy() && 
                !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
        if (propertyId < 2) {
            return super.iHasItems(iProperty);
        } else switch (((IPropertyInternal) iProperty).getPropertyId()) {
            // None of ids 2 to 6 is a collection, so any of them lands here and throws.
            default:
                throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{iProperty.getName(), iGetIClass()});
        }
    }

    /**
     * Sets value of the specified property of object.
     * 
     * @param iProperty
     * @param newValue
     *
     */
    public void iSet(IProperty iProperty, Object newValue) {
        if(!iGetIClass().containsIProperty( iProperty )){
            throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                    new Object []{iProperty.getName(), iGetIClass().getQualifiedName()});
        }
        int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
        // Every case goes through a typed setter, so proxy checks, no-op detection and change
        // events all apply.
        if (propertyId < 2) {
            super.iSet(iProperty, newValue);
        } else switch (((IPropertyInternal) iProperty).getPropertyId()) {
            case 2:
                setCondition((String) newValue);
                break;
            case 3:
                setFromInstance((TaskInstance) newValue);
                break;
            case 4:
                // setIsDefault takes a primitive, so null is rejected with a readable message
                // before the Boolean cast would unbox it.
                if(newValue == null){
                    throw new IllegalArgumentException( ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
                            new Object [] {iProperty.getName(), iGetIClass()});
                }
                setIsDefault((Boolean) newValue);
                break;
            case 5:
                setName((String) newValue);
                break;
            case 6:
                setToInstance((TaskInstance) newValue);
                break;
            default:
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{iProperty.getName(), iGetIClass()});
        }
    }

    /**
     * Sets value of the specified property of object. 
     * 
     * @param iProperty
     * @param newValue
     * @param encrypt
     *
     */
    public void iSet(IProperty iProperty, Object newValue, boolean encrypt) {
        // Mirrors iSet; the encrypt flag is passed only to the superclass for ids below 2.
        if(!iGetIClass().containsIProperty( iProperty )){
            throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                    new Object []{iProperty.getName(), iGetIClass().getQualifiedName()});
        }
        int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
        if (propertyId < 2) {
            super.iSet(iProperty, newValue, encrypt);
        } else switch (((IPropertyInternal) iProperty).getPropertyId()) {
            case 2:
                setCondition((String) newValue);
                break;
            case 3:
                setFromInstance((TaskInstance) newValue);
                break;
            case 4:
                if(newValue == null){
                    throw new IllegalArgumentException( ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
                            new Object [] {iProperty.getName(), iGetIClass()});
                }
                setIsDefault((Boolean) newValue);
                break;
            case 5:
                setName((String) newValue);
                break;
            case 6:
                setToInstance((TaskInstance) newValue);
                break;
            default:
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{iProperty.getName(), iGetIClass()});
        }
    }

    /**
     * Sets the property of this object directly, bypassing the setters.
     * 
     * @param iProperty
     * @param newValue
     *
     */
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if(!iGetIClass().containsIProperty( iProperty )){
            throw new IllegalArgumentException( ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                    new Object []{iProperty.getName(), iGetIClass().getQualifiedName()});
        }
        int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
        // Writes fields directly: no proxy guard, no unchanged-value shortcut, no null-to-empty
        // conversion and no change event, unlike the typed setters.
        if (propertyId < 2) {
            super.iInverseSet(iProperty, newValue);
        } else switch (((IPropertyInternal) iProperty).getPropertyId()) {
            case 2:
                condition = (String) newValue;
                break;
            case 3:
                // The containment property is set before the container, giving getFromInstance the
                // outgoing sequence flows link it looks for.
                iSetContainmentProperty(TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS);
                iSetContainer((IObjectInternal)newValue);
                break;
            case 4:
                isDefault = (Boolean) newValue;
                break;
            case 5:
                name = (String) newValue;
                break;
            case 6:
                // Stored as given; unlike setToInstance, a delegate is not unwrapped here.
                toInstance = (TaskInstance) newValue;
                break;
            default:
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{iProperty.getName(), iGetIClass()});
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds the model type name with the hash code in brackets, for example a value like
        // SequenceFlow[12345] after the package prefix, without reading any property.
        sb.append("com.valmeto.metadata.common.workflow.SequenceFlow").append(
                '[');
        sb.append(hashCode());
        sb.append(']');
        return sb.toString();
    }

    /**
     * Initialize properties.
     *
     */
    public static void initIProperties() {
        /* Initialize property condition using its iPropertyId */ 
        SequenceFlow.Properties.CONDITION =
                WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass().getAllProperties(true).get(WorkflowIPackageImpl.SEQUENCE_FLOW__CONDITION);

        /* Initialize property fromInstance using its iPropertyId */ 
        SequenceFlow.Properties.FROM_INSTANCE =
                WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass().getAllProperties(true).get(WorkflowIPackageImpl.SEQUENCE_FLOW__FROM_INSTANCE);

        /* Initialize property isDefault using its iPropertyId */ 
        SequenceFlow.Properties.IS_DEFAULT =
                WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass().getAllProperties(true).get(WorkflowIPackageImpl.SEQUENCE_FLOW__IS_DEFAULT);

        /* Initialize property name using its iPropertyId */ 
        SequenceFlow.Properties.NAME =
                WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass().getAllProperties(true).get(WorkflowIPackageImpl.SEQUENCE_FLOW__NAME_);

        /* Initialize property toInstance using its iPropertyId */ 
        SequenceFlow.Properties.TO_INSTANCE =
                WorkflowIPackage.I_INSTANCE.getSequenceFlowIClass().getAllProperties(true).get(WorkflowIPackageImpl.SEQUENCE_FLOW__TO_INSTANCE);

    }

}
