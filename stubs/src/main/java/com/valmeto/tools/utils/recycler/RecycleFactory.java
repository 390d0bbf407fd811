/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.utils.recycler;

/**
 * Makes the new objects of a {@link Recycler}.
 * @param <T> the type of the objects
 */
public interface RecycleFactory<T>
{
	/**
	 * @return a new object
	 */
	public T newInstance();
}
