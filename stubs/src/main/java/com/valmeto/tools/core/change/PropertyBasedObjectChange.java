/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.change;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.semantic.change.ObjectChange;

import java.util.List;

/**
 * A change of some properties of an object.
 */
public interface PropertyBasedObjectChange extends ObjectChange
{
	/**
	 * Id of the property based changes; every more specific property change is compatible with it.
	 */
	public static final int PROPERTY_BASED_OBJECT_CHANGE = BaseObjectChange.getNextObjectChangeId();

	/**
	 * @return the changed object
	 */
	public Object getObject();

	public boolean isCreated();

	public boolean isEdited();

	public boolean isDeleted();

	/**
	 * @return the properties of the object that changed
	 */
	public List<IProperty> getPropertiesChanged();
}
