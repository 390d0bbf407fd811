/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.utils.recycler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A bounded pool of reusable objects: {@link #getNewObject()} hands out a recycled object if there is one,
 * otherwise a new one of the factory; {@link #recycleObject(Object)} keeps at most <code>capacity</code> objects.
 * The objects come back as they were given back: resetting them is the user's business.
 * @param <T> the type of the objects
 */
public class Recycler<T>
{
	private final int capacity;
	private final RecycleFactory<T> factory;
	private final Deque<T> pool = new ArrayDeque<T>();

	/**
	 * @param capacity the most objects kept for reuse
	 * @param factory makes the new objects
	 */
	public Recycler(int capacity, RecycleFactory<T> factory)
	{
		this.capacity = capacity;
		this.factory = factory;
	}

	/**
	 * @return a recycled object, or a new one
	 */
	public synchronized T getNewObject()
	{
		T object = pool.pollFirst();
		return object != null ? object : factory.newInstance();
	}

	/**
	 * Keeps the object for reuse unless the pool is full (or already holds it).
	 * @param object the object no longer used
	 */
	public synchronized void recycleObject(T object)
	{
		if (object == null || pool.size() >= capacity)
		{
			return;
		}
		for (T kept : pool)
		{
			if (kept == object)
			{
				return;
			}
		}
		pool.addFirst(object);
	}
}
