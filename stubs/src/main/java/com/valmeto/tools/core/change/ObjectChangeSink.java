/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.semantic.change.ObjectChange;

import java.util.List;
import java.util.Map;

/**
 * Collects the changes made to objects, so that they can be propagated afterwards.
 */
public interface ObjectChangeSink
{
	/**
	 * Records that a property of an object changed (merged with the property changes already recorded for it).
	 */
	public void addObjectChange(Object object, IProperty property);

	/**
	 * Records a change of an object.
	 */
	public void addObjectChange(Object object, ObjectChange change);

	/**
	 * @return the changes recorded for the object, in the order recorded (empty if none)
	 */
	public List<ObjectChange> getObjectChanges(Object object);

	/**
	 * @return the changes recorded, per object, in the order the objects were first recorded
	 */
	public Map<Object, List<ObjectChange>> getObjectChanges();

	/**
	 * @return true if some change was recorded
	 */
	public boolean hasChanges();

	/**
	 * @return the flag to set on the changed objects and their containers
	 */
	public ObjectUtils.CascadeType getCascadeType();
}
