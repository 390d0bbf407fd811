/* Stand-in for the maker's semantic framework (com.valmeto.semantic), which cannot be had: a small working replacement. */
package com.valmeto.semantic.core;

import com.valmeto.semantic.change.ObjectChange;

/**
 * A semantic adapter of a model object, which can be told that a child object was added to or removed
 * from the object it adapts.
 */
public interface SemanticObject
{
	/**
	 * @param object the child object added
	 * @return the change made, or null when the object is not a child this adapter handles
	 */
	public ObjectChange addChildObject(Object object);

	/**
	 * @param object the child object removed
	 * @return the change made, or null when the object is not a child this adapter handles
	 */
	public ObjectChange removeChildObject(Object object);
}
