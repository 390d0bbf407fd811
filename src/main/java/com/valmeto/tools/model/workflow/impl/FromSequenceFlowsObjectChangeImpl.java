package com.valmeto.tools.model.workflow.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.PropertyBasedObjectChange;
import com.valmeto.tools.core.change.impl.NonOrderedCollectionPropertyObjectChangeImpl;
import com.valmeto.tools.model.workflow.FromSequenceFlowsObjectChange;
import com.valmeto.tools.utils.recycler.RecycleFactory;
import com.valmeto.tools.utils.recycler.Recycler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <BR>
 * Description: This class stores changes to the outgoing sequence flows of a task instance.
 * <BR>
 */
public class FromSequenceFlowsObjectChangeImpl extends NonOrderedCollectionPropertyObjectChangeImpl<SequenceFlow> implements FromSequenceFlowsObjectChange
{
	/**
	 * Converter from base change object types to change objects of this type.
	 */
	private static class Converter implements ObjectChangeConverter<FromSequenceFlowsObjectChange>
	{
		/**
		 * {@inheritDoc}
		 */
		public FromSequenceFlowsObjectChange convert(ObjectChange change)
		{
			// Throws IllegalArgumentException unless the change is already this type or lists
			// OUTGOING_SEQUENCE_FLOWS among its changed properties.
			if(isEquivalent(change) == false)
				throw new IllegalArgumentException("cannot convert this change"); //$NON-NLS-1$
			
			// Already this type, so the same object is returned without copying.
			if(change.isCompatible(INSTANCE_OBJECT_CHANGE))
				return (FromSequenceFlowsObjectChange) change;
			
			PropertyBasedObjectChange propertyChange = (PropertyBasedObjectChange) change;
			// One static instance serves every conversion, so each result is overwritten by the
			// next convert call and must not be kept.
			if(sharedConverter == null)
				sharedConverter = new FromSequenceFlowsObjectChangeImpl();
			
			// Only the changed object and the created, edited and deleted flags are copied onto
			// the shared instance.
			sharedConverter.setObject(propertyChange.getObject());
			sharedConverter.markCreated(propertyChange.isCreated());
			sharedConverter.markEdited(propertyChange.isEdited());
			sharedConverter.markDeleted(propertyChange.isDeleted());
			
			return sharedConverter;
		}
		/**
		 * {@inheritDoc}
		 */
		public boolean isEquivalent(ObjectChange change)
		{
			if(change.isCompatible(INSTANCE_OBJECT_CHANGE) == true)
				return true;
			
			if(change.isCompatible(PROPERTY_BASED_OBJECT_CHANGE) == true)
			{
				PropertyBasedObjectChange propertyChange = (PropertyBasedObjectChange) change;
				List<IProperty> properties = propertyChange.getPropertiesChanged();
				if(properties != null)
				{
					for(int i = 0 ; i < properties.size() ; i++)
					{
						// Matches the property constant by identity; a null or non-matching
						// property list is not equivalent.
						if(properties.get(i) == FROM_SEQUENCE_FLOWS_PROPERTY)
							return true;
					}
				}
			}
			
			return false;
		}
	}

	/**
	 * The single property for which this object represents a change.
	 */
	private static final IProperty FROM_SEQUENCE_FLOWS_PROPERTY = TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS;
	
	/**
	 * Static list of changed properties
	 */
	private static final List<IProperty> properties = Collections.unmodifiableList(Arrays.asList(FROM_SEQUENCE_FLOWS_PROPERTY));
	
	/**
	 * Shared converter instance.
	 */
	private static FromSequenceFlowsObjectChangeImpl sharedConverter;
	
	/**
	 * Reusable instances
	 */
	private static Recycler<FromSequenceFlowsObjectChangeImpl> recycler = new Recycler<FromSequenceFlowsObjectChangeImpl>(128, new RecycleFactory<FromSequenceFlowsObjectChangeImpl>()
	{
		public FromSequenceFlowsObjectChangeImpl newInstance()
		{
			return new FromSequenceFlowsObjectChangeImpl();
		}
	});
	
	/**
	 * Factory
	 * @return new/reused instance
	 */
	public static final FromSequenceFlowsObjectChangeImpl createNewInstance(TaskInstance instance)
	{
		// The instance may be reused from the pool, so setObject rebinds it to this task instance.
		FromSequenceFlowsObjectChangeImpl change = recycler.getNewObject();
		change.setObject(instance);
		return change;
	}
	
	/**
	 * @return a factory for converting ObjectChanges into change objects of this type
	 */
	public static final ObjectChangeConverter<FromSequenceFlowsObjectChange> createObjectChangeConverter()
	{
		return new Converter();
	}
	
	/**
	 * Returns this change object to the reuse pool for later uses.
	 */
	public final void recycle()
	{
		// After this call the object may be handed out again, so the caller must not keep using
		// it.
		recycler.recycleObject(this);
	}
	

	/**
	 * @return the task instance being modified
	 */
	public final TaskInstance getTaskInstance()
	{
		return (TaskInstance) getObject();
	}

	/**
	 * {@inheritDoc}
	 */
	public final List<IProperty> getPropertiesChanged()
	{
		// Every instance returns the same unmodifiable one-element list.
		return properties;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final int getChangeId()
	{
		return INSTANCE_OBJECT_CHANGE;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final boolean isCompatible(int changeId)
	{
		// Accepts its own id plus any id the base class accepts.
		if(changeId == INSTANCE_OBJECT_CHANGE || super.isCompatible(changeId) == true)
			return true;
		return false;
	}
}
