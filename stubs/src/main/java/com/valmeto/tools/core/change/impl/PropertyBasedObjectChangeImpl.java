/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.tools.core.change.BaseObjectChange;
import com.valmeto.tools.core.change.PropertyBasedObjectChange;
import com.valmeto.tools.utils.recycler.RecycleFactory;
import com.valmeto.tools.utils.recycler.Recycler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A change of some properties of an object.
 */
public class PropertyBasedObjectChangeImpl extends BaseObjectChange implements PropertyBasedObjectChange
{
	/**
	 * Reusable instances
	 */
	private static final Recycler<PropertyBasedObjectChangeImpl> recycler = new Recycler<PropertyBasedObjectChangeImpl>(128, new RecycleFactory<PropertyBasedObjectChangeImpl>()
	{
		public PropertyBasedObjectChangeImpl newInstance()
		{
			return new PropertyBasedObjectChangeImpl();
		}
	});

	/**
	 * The properties changed, each once, in the order added.
	 */
	private final List<IProperty> properties = new ArrayList<IProperty>();

	/**
	 * Factory
	 * @param object the changed object
	 * @return a new/reused change of the object, with no property yet
	 */
	public static PropertyBasedObjectChangeImpl createNewInstance(Object object)
	{
		PropertyBasedObjectChangeImpl change = recycler.getNewObject();
		change.setObject(object);
		return change;
	}

	/**
	 * Constructor for the factory and subclasses.
	 */
	protected PropertyBasedObjectChangeImpl()
	{
	}

	@Override
	protected void reset()
	{
		super.reset();
		properties.clear();
	}

	/**
	 * Adds a property to the properties changed (once).
	 * @param property the changed property
	 */
	public void addChangedProperty(IProperty property)
	{
		if (property != null && !properties.contains(property))
		{
			properties.add(property);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<IProperty> getPropertiesChanged()
	{
		return Collections.unmodifiableList(properties);
	}

	/**
	 * {@inheritDoc}
	 */
	public int getChangeId()
	{
		return PROPERTY_BASED_OBJECT_CHANGE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isCompatible(int changeId)
	{
		return changeId == PROPERTY_BASED_OBJECT_CHANGE || super.isCompatible(changeId);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void recycle()
	{
		// subclasses keep their own pools
		if (getClass() == PropertyBasedObjectChangeImpl.class)
		{
			recycler.recycleObject(this);
		}
	}

	@Override
	public String toString()
	{
		return super.toString() + getPropertiesChanged();
	}
}
