/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change;

import java.util.List;

/**
 * A change of a collection property whose order does not matter: the elements added and removed.
 * @param <T> the type of the elements
 */
public interface NonOrderedCollectionPropertyObjectChange<T> extends PropertyBasedObjectChange
{
	/**
	 * @return the elements added to the collection (in the order they were added)
	 */
	public List<T> getAddedElements();

	/**
	 * @return the elements removed from the collection (in the order they were removed)
	 */
	public List<T> getRemovedElements();
}
