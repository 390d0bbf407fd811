package com.valmeto.tools.model.workflow.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.PropertyBasedObjectChange;
import com.valmeto.tools.core.change.impl.NonOrderedCollectionPropertyObjectChangeImpl;
import com.valmeto.tools.model.workflow.InstancesObjectChange;
import com.valmeto.tools.utils.recycler.RecycleFactory;
import com.valmeto.tools.utils.recycler.Recycler;

import java.util.Collections;
import java.util.List;

/**
 * <BR>
 * Description: This class stores changes to a set of task instances.
 * <BR>
 */
public class InstancesObjectChangeImpl extends NonOrderedCollectionPropertyObjectChangeImpl<TaskInstance> implements InstancesObjectChange
{
	/**
	 * Converter from base change object types to change objects of this type.
	 */
	private static class Converter implements ObjectChangeConverter<InstancesObjectChange>
	{
		/**
		 * {@inheritDoc}
		 */
		public InstancesObjectChange convert(ObjectChange change)
		{
			// Throws IllegalArgumentException unless the change is already this type or lists
			// TASK_INSTANCES among its changed properties.
			if(isEquivalent(change) == false)
				throw new IllegalArgumentException("cannot convert this change"); //$NON-NLS-1$
			
			// Already this type, so the same object is returned without copying.
			if(change.isCompatible(INSTANCE_OBJECT_CHANGE))
				return (InstancesObjectChange) change;
			
			PropertyBasedObjectChange propertyChange = (PropertyBasedObjectChange) change;
			// One static instance serves every conversion, so each result is overwritten by the
			// next convert call and must not be kept.
			if(sharedConverter == null)
				sharedConverter = new InstancesObjectChangeImpl();
			
			// Only the workflow and the created, edited and deleted flags are copied onto the
			// shared instance.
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
						if(properties.get(i) == INSTANCES_PROPERTY)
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
	private static final IProperty INSTANCES_PROPERTY = Workflow.Properties.TASK_INSTANCES;
	
	/**
	 * Static list of changed properties
	 */
	private static final List<IProperty> properties = Collections.unmodifiableList(Collections.singletonList(INSTANCES_PROPERTY));
	
	/**
	 * Shared converter instance.
	 */
	private static InstancesObjectChangeImpl sharedConverter;
	
	/**
	 * Reusable instances
	 */
	private static Recycler<InstancesObjectChangeImpl> recycler = new Recycler<InstancesObjectChangeImpl>(128, new RecycleFactory<InstancesObjectChangeImpl>()
	{
		/* (non-Javadoc)
		 * @see com.valmeto.tools.utils.recycler.RecycleFactory#newInstance()
		 */
		public InstancesObjectChangeImpl newInstance()
		{
			return new InstancesObjectChangeImpl();
		}
	});
	
	/**
	 * Factory
	 * @return new/reused instance
	 */
	public static final InstancesObjectChangeImpl createNewInstance(Workflow workflow)
	{
		// The instance may be reused from the pool, so setObject rebinds it to this workflow.
		InstancesObjectChangeImpl change = recycler.getNewObject();
		change.setObject(workflow);
		return change;
	}
	
	/**
	 * @return a factory for converting ObjectChanges into change objects of this type
	 */
	public static final ObjectChangeConverter<InstancesObjectChange> createObjectChangeConverter()
	{
		return new Converter();
	}
	
	/**
	 * Default constructor.  This should only be instantiated by the factory above.
	 */
	private InstancesObjectChangeImpl()
	{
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
	 * @return the workflow being modified
	 */
	public final Workflow getWorkflow()
	{
		return (Workflow) getObject();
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
