/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.tools.core.change.NonOrderedCollectionPropertyObjectChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A change of a collection property whose order does not matter. Adding an element recorded as
 * removed (or removing one recorded as added) cancels the earlier record.
 * Subclasses give the property (getPropertiesChanged), the id of their kind of change and their pool.
 * @param <T> the type of the elements
 */
public abstract class NonOrderedCollectionPropertyObjectChangeImpl<T> extends PropertyBasedObjectChangeImpl
	implements NonOrderedCollectionPropertyObjectChange<T>
{
	private final List<T> added = new ArrayList<T>();
	private final List<T> removed = new ArrayList<T>();

	/**
	 * Constructor for subclasses.
	 */
	protected NonOrderedCollectionPropertyObjectChangeImpl()
	{
	}

	@Override
	protected void reset()
	{
		super.reset();
		added.clear();
		removed.clear();
	}

	/**
	 * Records that an element was added to the collection.
	 * @param element the element added
	 */
	public void elementAdded(T element)
	{
		if (!removed.remove(element) && !added.contains(element))
		{
			added.add(element);
		}
	}

	/**
	 * Records that an element was removed from the collection.
	 * @param element the element removed
	 */
	public void elementRemoved(T element)
	{
		if (!added.remove(element) && !removed.contains(element))
		{
			removed.add(element);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<T> getAddedElements()
	{
		return Collections.unmodifiableList(added);
	}

	/**
	 * {@inheritDoc}
	 */
	public List<T> getRemovedElements()
	{
		return Collections.unmodifiableList(removed);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract List<IProperty> getPropertiesChanged();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract int getChangeId();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract void recycle();

	@Override
	public String toString()
	{
		return super.toString() + "[added=" + added + ", removed=" + removed + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
