/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.semantic;

import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.ObjectChangeSink;

import java.util.List;

/**
 * A semantic adapter that brings its object up to date with changes made elsewhere.
 */
public interface Propagatable
{
	/**
	 * Brings the object up to date with everything it depends on.
	 * @param changeSink optional sink recording the changes made
	 * @return true if something changed
	 */
	public boolean synchronize(ObjectChangeSink changeSink);

	/**
	 * Reacts to a change of an object.
	 * @param object the changed object
	 * @param change the change (null: synchronize)
	 * @param changeSink optional sink recording the changes made
	 * @return true if something changed
	 */
	public boolean objectChanged(Object object, ObjectChange change, ObjectChangeSink changeSink);

	/**
	 * Reacts to changes of objects; the i-th change belongs to the i-th object.
	 * @param changeSink optional sink recording the changes made
	 * @return true if something changed
	 */
	public boolean objectsChanged(List<Object> objects, List<ObjectChange> changes, ObjectChangeSink changeSink);
}
