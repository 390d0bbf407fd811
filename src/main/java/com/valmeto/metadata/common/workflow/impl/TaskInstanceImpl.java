/*
 * Implements a workflow task instance as a reflective model object: it keeps a referenced task, an
 * owned anonymous task, an activation mode and four lazily created lists for incoming and outgoing
 * sequence flows and for input and output bindings. Public accessors first reject an unresolved
 * proxy, attempting resolution through the callback before throwing UnresolvedProxyException.
 * Single-valued setters unwrap delegated objects, return early when nothing changes, and report
 * real changes to the runtime's object change listener when one is active. The generic iGet, iSet,
 * iHasItems and iInverseSet methods route by numeric property id to these accessors or to the
 * superclass, using the TaskInstance.Properties fields that initIProperties fills in.
 */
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
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskActivationMode;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

import java.util.Collection;
import java.util.List;

public class TaskInstanceImpl extends NamedElementImpl implements
		TaskInstance {

	private static final long serialVersionUID = 6836325041987005873L;

	public TaskInstanceImpl() {
		super();
		// The superclass constructor is expected to have created the object info already; the
		// IClass is set right after so that the containsIProperty checks in the reflective methods
		// have a class to consult.
		assert iObjInfo != null;
		iSetIClass(WorkflowIPackage.I_INSTANCE.getTaskInstanceIClass());
	}

	/**
	 * Builds a placeholder that carries only an identity; because iIsProxy is true, every guarded
	 * accessor will try resolveProxyUsingCallback before touching state and throw if that fails.
	 */
	public TaskInstanceImpl(IIdentity iIdentity) {
		super();
		assert iObjInfo != null;
		this.iIsProxy = true;
		this.iIdentity = iIdentity;
		iSetIClass(WorkflowIPackage.I_INSTANCE.getTaskInstanceIClass());
	}

	/**
	 * Stays null until getIncomingSequenceFlows first runs, so hasIncomingSequenceFlows can answer
	 * without allocating a list.
	 */
	protected IMFAbstractList<SequenceFlow> incomingSequenceFlows;

	public boolean hasIncomingSequenceFlows() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// Reads the field directly rather than through the getter, so a never-touched list reports
		// false without being created.
		return incomingSequenceFlows != null && incomingSequenceFlows.size() > 0;
	}

	public List<SequenceFlow> getIncomingSequenceFlows() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		final IProperty iProperty = TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS;
		final IClass iReturnType = null;
		// The list is created once and bound to this owner and property, so callers receive the
		// same live instance on every call and change the collection through it.
		if (incomingSequenceFlows == null) {
			incomingSequenceFlows = (IMFAbstractList<SequenceFlow>) IListCreator.createBaseList(this, iProperty,
					iReturnType);
		}
		return incomingSequenceFlows;
	}

	/**
	 * The getter call guarantees the list exists before clear and addAll; value must be non-null,
	 * because addAll would fail after the old contents were already cleared.
	 */
	private void setIncomingSequenceFlows(List<SequenceFlow> value) {
		getIncomingSequenceFlows();
		incomingSequenceFlows.clear();
		incomingSequenceFlows.addAll(value);
	}

	/**
	 * Plain reference: unlike anonymousTask, assigning it does no container bookkeeping, so the
	 * referenced task keeps whatever owner it already has.
	 */
	protected AbstractTask task;

	public AbstractTask getTask() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return task;
	}

	public void setTask(AbstractTask task) {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// A delegated wrapper is replaced by its delegatee, so the field and the change event
		// always hold the underlying object; comparing after unwrapping means setting a wrapper of
		// the current task is a no-op.
		AbstractTask actualObject = task;
		if(task != null &&
			(task instanceof IDelegatedObject)){
			actualObject = (AbstractTask)((IDelegatedObject)task).getDelegatee();
		}
		if(this.task == actualObject){
		    return;
		}
		AbstractTask oldval = this.task;
		this.task = actualObject;
		// The listener receives the old and new values only when a change really happened, because
		// equal values returned above.
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, TaskInstance.Properties.TASK, oldval, actualObject);
		}
	}

	/**
	 * New instances start as UNSET rather than null, which keeps the non-null rule enforced by
	 * setActivationMode true from construction.
	 */
	protected static final TaskActivationMode ACTIVATIONMODE_IDEFAULT = TaskActivationMode.UNSET;

	protected TaskActivationMode activationMode = ACTIVATIONMODE_IDEFAULT;

	public TaskActivationMode getActivationMode() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return activationMode;
	}

	public void setActivationMode(TaskActivationMode value) {
		// Proxy state is read through the runtime's object info here instead of iIsProxy, and a
		// failure reports a different message than the other accessors.
		final IObjectInfo objInfo = IMFRuntime.getInstance().getIObjectInfo(this);
		if (objInfo.isProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.OPERATION_NOT_PERMITTED_ON_PROXY_OBJECTS);
		}
		// The equality test runs before the null test, so passing null when the field already
		// holds null returns silently; with the field at UNSET, passing UNSET returns with no
		// event while passing null throws.
		if(this.activationMode == value){
		    return;
		}
		if(value == null){
			throw IllegalArgumentException.createNullArgumentException("activationMode");
		}
		TaskActivationMode oldval = this.activationMode;
		this.activationMode = value;
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, TaskInstance.Properties.ACTIVATION_MODE, oldval, value);
		}
	}

	/**
	 * Containment reference: the task stored here records this instance as its container with
	 * ANONYMOUS_TASK as its containment property.
	 */
	protected AbstractTask anonymousTask;

	public AbstractTask getAnonymousTask() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return anonymousTask;
	}

	public void setAnonymousTask(AbstractTask anonymousTask) {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		AbstractTask actualObject = anonymousTask;
		if(anonymousTask != null &&
			(anonymousTask instanceof IDelegatedObject)){
			actualObject = (AbstractTask)((IDelegatedObject)anonymousTask).getDelegatee();
		}
		if(this.anonymousTask == actualObject){
		    return;
		}
		// Assigning a contained task moves it: an object held by an aggregator is refused
		// outright, and otherwise it is first detached from any resolved previous container before
		// being attached here.
		if(actualObject != null){
			IObjectInternal iObjInternal = (IObjectInternal)actualObject;
			if(iObjInternal.iGetAggregator() != null){
				throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
			}
			IReflectiveObject currentContainer = iObjInternal.iGetContainer();
			IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();
			// A proxy container is skipped, so the object is re-parented here without being
			// removed from that container's state.
			if(currentContainer != null && !currentContainer.iIsProxy()){
				// A collection containment is left by removing the object from that list; a
				// single-valued one is cleared with iInverseSet, which writes the old container's
				// field without firing its listener or repeating this bookkeeping.
				if(currentContainmentProperty != null && currentContainmentProperty.isCollection()){
					((Collection)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
				}else{
					((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
				}
			}
			iObjInternal.iSetContainer(this);
			iObjInternal.iSetContainmentProperty(TaskInstance.Properties.ANONYMOUS_TASK);
		}
		// The previous anonymous task is released only after the new one is attached, leaving it
		// with no container and no containment property.
		if(this.anonymousTask != null) {
			((IObjectInternal)this.anonymousTask).iSetContainer(null);
			((IObjectInternal)this.anonymousTask).iSetContainmentProperty(null);
		}
		AbstractTask oldval = this.anonymousTask;
		this.anonymousTask = actualObject;
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, TaskInstance.Properties.ANONYMOUS_TASK, oldval, actualObject);
		}
	}

	protected IMFAbstractList<InputBinding> inputBindings;

	/**
	 * Same rule as hasIncomingSequenceFlows: a list that was never requested counts as empty and
	 * is not created.
	 */
	public boolean hasInputBindings() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return inputBindings != null && inputBindings.size() > 0;
	}

	public List<InputBinding> getInputBindings() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		final IProperty iProperty = TaskInstance.Properties.INPUT_BINDINGS;
		final IClass iReturnType = null;
		if (inputBindings == null) {
			inputBindings = (IMFAbstractList<InputBinding>) IListCreator.createBaseList(this, iProperty,
					iReturnType);
		}
		return inputBindings;
	}

	/**
	 * Replaces the contents of the shared input-binding list rather than the list object, so
	 * references already handed out see the new items.
	 */
	private void setInputBindings(List<InputBinding> value) {
		getInputBindings();
		inputBindings.clear();
		inputBindings.addAll(value);
	}

	protected IMFAbstractList<SequenceFlow> outgoingSequenceFlows;

	/**
	 * Returns false both for an uncreated list and for one that exists but is empty.
	 */
	public boolean hasOutgoingSequenceFlows() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return outgoingSequenceFlows != null && outgoingSequenceFlows.size() > 0;
	}

	public List<SequenceFlow> getOutgoingSequenceFlows() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		final IProperty iProperty = TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS;
		final IClass iReturnType = null;
		if (outgoingSequenceFlows == null) {
			outgoingSequenceFlows = (IMFAbstractList<SequenceFlow>) IListCreator.createBaseList(this, iProperty,
					iReturnType);
		}
		return outgoingSequenceFlows;
	}

	/**
	 * The getter runs first so clear and addAll have a list to work on; value must be non-null.
	 */
	private void setOutgoingSequenceFlows(List<SequenceFlow> value) {
		getOutgoingSequenceFlows();
		outgoingSequenceFlows.clear();
		outgoingSequenceFlows.addAll(value);
	}

	protected IMFAbstractList<OutputBinding> outputBindings;

	public boolean hasOutputBindings() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return outputBindings != null && outputBindings.size() > 0;
	}

	/**
	 * Lazily creates the output-binding list owned by this object the first time it is requested.
	 */
	public List<OutputBinding> getOutputBindings() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		final IProperty iProperty = TaskInstance.Properties.OUTPUT_BINDINGS;
		final IClass iReturnType = null;
		if (outputBindings == null) {
			outputBindings = (IMFAbstractList<OutputBinding>) IListCreator.createBaseList(this, iProperty,
					iReturnType);
		}
		return outputBindings;
	}

	/**
	 * Keeps the same list instance and swaps its contents, like the other private list setters.
	 */
	private void setOutputBindings(List<OutputBinding> value) {
		getOutputBindings();
		outputBindings.clear();
		outputBindings.addAll(value);
	}
	/**
	 * Proxy instances receive this in the identity constructor; it is what a proxy carries before
	 * resolution.
	 */
	protected IIdentity iIdentity;

	/**
	 * Unguarded on purpose relative to the other getters: it performs no proxy check, so the
	 * identity stays readable on an unresolved proxy.
	 */
	public IIdentity iGetIdentity() {
		return iIdentity;
	}

	public void iSetIdentity(IIdentity identity) {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// Runs the inherited pre-set checks before the identity is replaced; iResetIdentity below
		// clears it without those checks.
		performChecksBeforeSet();
		this.iIdentity = identity;
	}

	public void iResetIdentity() {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		this.iIdentity = null;
	}
	
	public IObjectInfo iGetIObjectInfo() {
		return iObjInfo;
	}

	/**
	 * Resolves a property by its numeric id: ids 0 and 1 go to the superclass, 2 to 9 map to this
	 * class's getters, and a property outside the IClass throws; for example id 5 returns
	 * getActivationMode(), including its proxy check.
	 */
	@Override
	public Object iGet(final IProperty property) {
		// Membership is checked first so the id is only trusted for properties that belong to this
		// class; an unknown property throws before any cast.
		if (iGetIClass().containsIProperty(property)) {
			final int propertyId = ((IPropertyInternal) property).getPropertyId();
			// ids below 2 belong to the inherited properties
			if (propertyId < 2) {
				return super.iGet(property);
			} else {
				// Ids 2, 7, 8 and 9 return the live lists from the getters, which creates them if
				// they were still null.
				switch (((IPropertyInternal) property).getPropertyId()) {
					case 2: {
						return getIncomingSequenceFlows();
					}
					case 3: {
						return getName();
					}
					case 4: {
						return getTask();
					}
					case 5: {
						return getActivationMode();
					}
					case 6: {
						return getAnonymousTask();
					}
					case 7: {
						return getInputBindings();
					}
					case 8: {
						return getOutgoingSequenceFlows();
					}
					case 9: {
						return getOutputBindings();
					}
					default: {
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
								property.getName(), iGetIClass());
					}
				}
			}
		} else {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					property.getName(), iGetIClass().getQualifiedName());
		}
	}

	/**
	 * Same routing as iGet; the encrypted flag is forwarded only for the inherited ids below 2 and
	 * is ignored for this class's own properties.
	 */
	@Override
	public Object iGet(final IProperty property, final boolean encrypted) {
		if (iGetIClass().containsIProperty(property)) {
			final int propertyId = ((IPropertyInternal) property).getPropertyId();
			if (propertyId < 2) {
				return super.iGet(property, encrypted);
			} else {
				switch (((IPropertyInternal) property).getPropertyId()) {
					case 2: {
						return getIncomingSequenceFlows();
					}
					case 3: {
						return getName();
					}
					case 4: {
						return getTask();
					}
					case 5: {
						return getActivationMode();
					}
					case 6: {
						return getAnonymousTask();
					}
					case 7: {
						return getInputBindings();
					}
					case 8: {
						return getOutgoingSequenceFlows();
					}
					case 9: {
						return getOutputBindings();
					}
					default: {
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
								property.getName(), iGetIClass());
					}
				}
			}
		} else {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					property.getName(), iGetIClass().getQualifiedName());
		}
	}

	/**
	 * Answers emptiness only for collection properties; scalar ids 3 to 6 fall to the default
	 * branch and throw, and the proxy check runs only after the property is known to belong to
	 * this class.
	 */
	@Override
	public boolean iHasItems(IProperty property) {
		if(iGetIClass().containsIProperty(property)){
			if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()){
				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
			}
			int propertyId = ((IPropertyInternal)property).getPropertyId();
			if(propertyId < 2){
				return super.iHasItems(property);
			}else{
				// Delegates to the has methods, so asking never allocates a list; for example id 8
				// with an uncreated outgoing list returns false.
				switch(((IPropertyInternal)property).getPropertyId()){
					case 2:{
						return hasIncomingSequenceFlows();
					}
					case 7:{
						return hasInputBindings();
					}
					case 8:{
						return hasOutgoingSequenceFlows();
					}
					case 9:{
						return hasOutputBindings();
					}
					default:{
						throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass());
					}
				}
			}
		}else{
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass().getQualifiedName());
		}
	}

	/**
	 * Generic setter that casts value to the property's type and calls the public setter, so
	 * listener events, delegate unwrapping and containment moves all apply; a value of the wrong
	 * type fails with ClassCastException.
	 */
	@Override
	public void iSet(IProperty property, Object value) {
		if(iGetIClass().containsIProperty(property)){
			int propertyId = ((IPropertyInternal)property).getPropertyId();
			if(propertyId < 2){
				super.iSet(property, value);
			}else{
				switch(((IPropertyInternal)property).getPropertyId()){
					case 3:{
						setName((String)value);
						break;
					}
					case 4:{
						setTask((AbstractTask)value);
						break;
					}
					case 5:{
						setActivationMode((TaskActivationMode)value);
						break;
					}
					case 6:{
						setAnonymousTask((AbstractTask)value);
						break;
					}
					// List properties cannot be replaced reflectively; callers change them through
					// the list returned by iGet.
					case 2:
					case 7:
					case 8:
					case 9:{
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
					}
					default:{
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass());
					}
				}
			}
		}else{
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass().getQualifiedName());
		}
	}

	/**
	 * Mirrors iSet; the encrypted flag only reaches the superclass for ids below 2.
	 */
	@Override
	public void iSet(IProperty property, Object value, boolean encrypted){
		if(iGetIClass().containsIProperty(property)){
			int propertyId = ((IPropertyInternal)property).getPropertyId();
			if(propertyId < 2){
				super.iSet(property, value, encrypted);
			}else{
				switch(((IPropertyInternal)property).getPropertyId()){
					case 3:{
						setName((String)value);
						break;
					}
					case 4:{
						setTask((AbstractTask)value);
						break;
					}
					case 5:{
						setActivationMode((TaskActivationMode)value);
						break;
					}
					case 6:{
						setAnonymousTask((AbstractTask)value);
						break;
					}
					case 2:
					case 7:
					case 8:
					case 9:{
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
					}
					default:{
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass());
					}
				}
			}
		}else{
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass().getQualifiedName());
		}
	}

	/**
	 * Writes fields directly for scalar ids: no proxy check, no delegate unwrapping, no null check
	 * on activation mode, no containment bookkeeping and no listener event, which is why
	 * setAnonymousTask of another object uses it to clear a single-valued containment.
	 */
	@Override
	public void iInverseSet(IProperty property, Object value){
		if(iGetIClass().containsIProperty(property)){
			int propertyId = ((IPropertyInternal)property).getPropertyId();
			if(propertyId < 2){
				super.iInverseSet(property, value);
			}else{
				switch(((IPropertyInternal)property).getPropertyId()){
					case 3:{
						this.name = (String) value;
						break;
					}
					case 4:{
						this.task = (AbstractTask) value;
						break;
					}
					case 5:{
						this.activationMode = (TaskActivationMode) value;
						break;
					}
					case 6:{
						this.anonymousTask = (AbstractTask) value;
						break;
					}
					case 2:
					case 7:
					case 8:
					case 9:{
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
					}
					default:{
						throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass());
					}
				}
			}
		}else{
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, property.getName(), iGetIClass().getQualifiedName());
		}
	}

	/**
	 * Identifies the object by type name and hashCode only, so two instances with equal names
	 * still print differently and no property getter, and so no proxy check, is invoked.
	 */
	@Override
	public String toString() {
		final StringBuilder toStringBuilder = new StringBuilder();
		toStringBuilder.append("com.valmeto.metadata.common.workflow.TaskInstance");
		toStringBuilder.append('[');
		toStringBuilder.append(hashCode());
		toStringBuilder.append(']');
		return toStringBuilder.toString();
	}

	/**
	 * Fills each TaskInstance.Properties field by looking up its index constant in the
	 * TaskInstance IClass's property list; until this runs, those fields are not set by this
	 * class, yet the accessors and the containment code pass them on.
	 */
	public static void initIProperties() {
			TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__INCOMING_SEQUENCE_FLOWS);
			TaskInstance.Properties.NAME = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__NAME_);
			TaskInstance.Properties.TASK = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__TASK);
			TaskInstance.Properties.ACTIVATION_MODE = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__ACTIVATION_MODE);
			TaskInstance.Properties.ANONYMOUS_TASK = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__ANONYMOUS_TASK);
			TaskInstance.Properties.INPUT_BINDINGS = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__INPUT_BINDINGS);
			TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__OUTGOING_SEQUENCE_FLOWS);
			TaskInstance.Properties.OUTPUT_BINDINGS = WorkflowIPackage.I_INSTANCE
			.getTaskInstanceIClass().getAllProperties(true).get(WorkflowIPackageImpl.TASK_INSTANCE__OUTPUT_BINDINGS);
	}
}
