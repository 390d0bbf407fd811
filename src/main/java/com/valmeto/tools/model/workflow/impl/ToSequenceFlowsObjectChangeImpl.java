package com.valmeto.tools.model.workflow.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.PropertyBasedObjectChange;
import com.valmeto.tools.core.change.impl.NonOrderedCollectionPropertyObjectChangeImpl;
import com.valmeto.tools.model.workflow.ToSequenceFlowsObjectChange;
import com.valmeto.tools.utils.recycler.RecycleFactory;
import com.valmeto.tools.utils.recycler.Recycler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This class implements an object change which describes the details about a 
 * change done to a TaskInstance instance.
 * 
 *
 */
public class ToSequenceFlowsObjectChangeImpl extends
		NonOrderedCollectionPropertyObjectChangeImpl<SequenceFlow> implements
		ToSequenceFlowsObjectChange {

    /**
     * This class implements a converter which converts an ObjectChange instance to 
     * a ToSequenceFlowsObjectChange.
     * 
     *
     */
    static private class Converter implements
			ObjectChange.ObjectChangeConverter<ToSequenceFlowsObjectChange> {
	/**
	 * The result shares one static instance across every converter, so each call overwrites what
	 * the previous call returned; read the result before converting again.
	 */
	public ToSequenceFlowsObjectChange convert(ObjectChange change) {
	    if (!this.isEquivalent(change)) {
		throw new IllegalArgumentException("cannot convert this change");
	    }

	    // A change that already reports INSTANCE_OBJECT_CHANGE is returned as it is, without
	    // copying.
	    if (change.isCompatible(INSTANCE_OBJECT_CHANGE)) {
		return (ToSequenceFlowsObjectChange) change;
	    }

	    // The instance case returned above, so isEquivalent passed here only through
	    // PROPERTY_BASED_OBJECT_CHANGE compatibility, which is what the cast relies on.
	    PropertyBasedObjectChange propertyChange = (PropertyBasedObjectChange) change;
	    if (sharedConverter == null) {
		sharedConverter = new ToSequenceFlowsObjectChangeImpl();
	    }
	    sharedConverter.setObject(propertyChange.getObject());
	    sharedConverter.markCreated(propertyChange.isCreated());
	    sharedConverter.markEdited(propertyChange.isEdited());
	    sharedConverter.markDeleted(propertyChange.isDeleted());
	    return sharedConverter;
	}

	public boolean isEquivalent(ObjectChange change) {
	    if (change.isCompatible(INSTANCE_OBJECT_CHANGE)) {
		return true;
	    }
	    if (change.isCompatible(PROPERTY_BASED_OBJECT_CHANGE)) {
		PropertyBasedObjectChange propertyChange = (PropertyBasedObjectChange) change;

		List<IProperty> properties = propertyChange
			.getPropertiesChanged();
		if (properties != null) {
		    for (int i = 0; i < properties.size(); i++) {
			// Property constants are compared by reference, not with equals.
			if (properties.get(i) == TO_SEQUENCE_FLOWS_PROPERTY) {
			    return true;
			}
		    }
		} else {
		    // A null property list means not equivalent, and an empty list falls through to the
		    // same false result.
		    return false;
		}
	    }
	    return false;
	}
    }

    /**
     * The property whose changes are described by this object change.
     */
    private static final IProperty TO_SEQUENCE_FLOWS_PROPERTY = TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS;
    /**
     * Created lazily on the first conversion that needs it. It is never taken from the recycler.
     */
    private static ToSequenceFlowsObjectChangeImpl sharedConverter;

    /**
     * One unmodifiable single-entry list is shared by every instance and handed out by
     * getPropertiesChanged.
     */
    private static final List<IProperty> properties = Collections
	    .unmodifiableList(Arrays.asList(TO_SEQUENCE_FLOWS_PROPERTY));

    private static Recycler<ToSequenceFlowsObjectChangeImpl> recycler = new Recycler<ToSequenceFlowsObjectChangeImpl>(
	    128, new RecycleFactory<ToSequenceFlowsObjectChangeImpl>() {
		public ToSequenceFlowsObjectChangeImpl newInstance() {
		    return new ToSequenceFlowsObjectChangeImpl();
		}
	    });

    /**
     * Creates a new instance of this class.
     * 
     * @param instance
     *        The task instance which was changed.
     * @return a new instance of this class.
     */
    public static final ToSequenceFlowsObjectChangeImpl createNewInstance(
	    TaskInstance instance) {
	ToSequenceFlowsObjectChangeImpl change = recycler.getNewObject();
	change.setObject(instance);
	return change;
    }

    /**
     * Creates an object change converter which can handle converting from an
     * ObjectChange to a ToSequenceFlowsObjectChange.
     * 
     * @return an object change converter for this class.
     */
    public static final ObjectChange.ObjectChangeConverter<ToSequenceFlowsObjectChange> createObjectChangeConverter() {
	return new Converter();
    }

    public final void recycle() {
	recycler.recycleObject(this);
    }

    /**
     * Gets the changed instance.
     * 
     * @return the changed instance.
     */
    @Override
    public final TaskInstance getTaskInstance() {
	return (TaskInstance) this.getObject();
    }

    public final List<IProperty> getPropertiesChanged() {
	return properties;
    }

    public final int getChangeId() {
	return INSTANCE_OBJECT_CHANGE;
    }

    /**
     * Answering true for INSTANCE_OBJECT_CHANGE lets Converter.convert pass these instances
     * straight through.
     */
    @Override
    public final boolean isCompatible(int changeId) {
	if (changeId == INSTANCE_OBJECT_CHANGE || super.isCompatible(changeId)) {
	    return true;
	}
	return false;
    }

}
