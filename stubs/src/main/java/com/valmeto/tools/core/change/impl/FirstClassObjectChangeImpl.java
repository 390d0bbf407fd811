/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change.impl;

import com.valmeto.tools.core.change.BaseObjectChange;

/**
 * A change of a first-class object as a whole (created, edited or deleted).
 */
public class FirstClassObjectChangeImpl extends BaseObjectChange
{
	/**
	 * Id of this kind of change.
	 */
	private static final int FIRST_CLASS_OBJECT_CHANGE = BaseObjectChange.getNextObjectChangeId();

	/**
	 * Factory
	 * @param object the changed object
	 * @return a new change of the object
	 */
	public static FirstClassObjectChangeImpl createNewInstance(Object object)
	{
		FirstClassObjectChangeImpl change = new FirstClassObjectChangeImpl();
		change.setObject(object);
		return change;
	}

	/**
	 * Constructor for the factory and subclasses.
	 */
	protected FirstClassObjectChangeImpl()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public int getChangeId()
	{
		return FIRST_CLASS_OBJECT_CHANGE;
	}
}
