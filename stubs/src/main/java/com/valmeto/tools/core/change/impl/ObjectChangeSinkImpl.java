/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.ObjectChangeSink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the changes per object, in the order they come. The property changes of an object
 * recorded with {@link #addObjectChange(Object, IProperty)} are merged into one
 * PropertyBasedObjectChange; the change objects handed in are kept as they are.
 * Null objects, properties and changes are ignored.
 */
public class ObjectChangeSinkImpl implements ObjectChangeSink
{
	private final Map<Object, List<ObjectChange>> changes = new LinkedHashMap<Object, List<ObjectChange>>();

	/**
	 * Creates an empty sink.
	 */
	public ObjectChangeSinkImpl()
	{
	}

	private List<ObjectChange> changesOf(Object object)
	{
		List<ObjectChange> list = changes.get(object);
		if (list == null)
		{
			list = new ArrayList<ObjectChange>();
			changes.put(object, list);
		}
		return list;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addObjectChange(Object object, IProperty property)
	{
		if (object == null || property == null)
		{
			return;
		}
		List<ObjectChange> list = changesOf(object);
		for (ObjectChange change : list)
		{
			if (change.getClass() == PropertyBasedObjectChangeImpl.class)
			{
				((PropertyBasedObjectChangeImpl) change).addChangedProperty(property);
				((PropertyBasedObjectChangeImpl) change).markEdited(true);
				return;
			}
		}
		PropertyBasedObjectChangeImpl change = PropertyBasedObjectChangeImpl.createNewInstance(object);
		change.addChangedProperty(property);
		change.markEdited(true);
		list.add(change);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addObjectChange(Object object, ObjectChange change)
	{
		if (object == null || change == null)
		{
			return;
		}
		changesOf(object).add(change);
	}

	/**
	 * {@inheritDoc}
	 */
	public List<ObjectChange> getObjectChanges(Object object)
	{
		List<ObjectChange> list = changes.get(object);
		return list == null ? Collections.<ObjectChange>emptyList() : Collections.unmodifiableList(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public Map<Object, List<ObjectChange>> getObjectChanges()
	{
		Map<Object, List<ObjectChange>> copy = new LinkedHashMap<Object, List<ObjectChange>>();
		for (Map.Entry<Object, List<ObjectChange>> entry : changes.entrySet())
		{
			copy.put(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
		}
		return Collections.unmodifiableMap(copy);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChanges()
	{
		return !changes.isEmpty();
	}

	/**
	 * {@inheritDoc}
	 */
	public ObjectUtils.CascadeType getCascadeType()
	{
		return ObjectUtils.CascadeType.DIRTY;
	}

	@Override
	public String toString()
	{
		return "ObjectChangeSinkImpl" + changes; //$NON-NLS-1$
	}
}
