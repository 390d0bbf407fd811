/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change;

import com.valmeto.semantic.change.ObjectChange;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the change objects: the changed object and its created/edited/deleted marks.
 */
public abstract class BaseObjectChange implements ObjectChange
{
	/**
	 * The last id handed out.
	 */
	private static final AtomicInteger lastChangeId = new AtomicInteger();

	/**
	 * @return a new id, distinct from every id given before, for a kind of change
	 */
	public static int getNextObjectChangeId()
	{
		return lastChangeId.incrementAndGet();
	}

	private Object object;
	private boolean created;
	private boolean edited;
	private boolean deleted;

	/**
	 * Constructor for subclasses.
	 */
	protected BaseObjectChange()
	{
	}

	/**
	 * Starts this change afresh as a change of the given object (pooled change objects
	 * come back with the state of their last use).
	 * @param object the changed object
	 */
	public void setObject(Object object)
	{
		reset();
		this.object = object;
	}

	/**
	 * Clears the state of this change; subclasses clear theirs and call super.
	 */
	protected void reset()
	{
		object = null;
		created = false;
		edited = false;
		deleted = false;
	}

	/**
	 * @return the changed object
	 */
	public Object getObject()
	{
		return object;
	}

	public void markCreated(boolean created)
	{
		this.created = created;
	}

	public void markEdited(boolean edited)
	{
		this.edited = edited;
	}

	public void markDeleted(boolean deleted)
	{
		this.deleted = deleted;
	}

	public boolean isCreated()
	{
		return created;
	}

	public boolean isEdited()
	{
		return edited;
	}

	public boolean isDeleted()
	{
		return deleted;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCompatible(int changeId)
	{
		return changeId == getChangeId();
	}

	/**
	 * {@inheritDoc}
	 */
	public void recycle()
	{
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[object=" + object + ", created=" + created //$NON-NLS-1$ //$NON-NLS-2$
			+ ", edited=" + edited + ", deleted=" + deleted + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
