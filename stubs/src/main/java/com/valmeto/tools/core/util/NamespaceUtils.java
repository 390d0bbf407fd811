/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.core.util;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;

import java.util.Collection;

/**
 * Helpers for the names of the elements of a container.
 */
public final class NamespaceUtils
{
	private NamespaceUtils()
	{
	}

	/**
	 * @param name the name wanted for the element
	 * @param container the object (or its semantic adapter) holding the collection
	 * @param element the element to be named (not compared with itself); may be null
	 * @param collectionProperty the collection property of the container holding the elements
	 * @return true if no other element of the collection has the name
	 */
	public static boolean isUniqueName(String name, Object container, Object element, IProperty collectionProperty)
	{
		Object value = ObjectUtils.getPropertyValue(container, collectionProperty);
		if (!(value instanceof Collection<?>))
		{
			return true;
		}
		for (Object other : (Collection<?>) value)
		{
			if (other == null || other == element)
			{
				continue;
			}
			String otherName = ObjectUtils.getName(other);
			if (name == null ? otherName == null : name.equals(otherName))
			{
				return false;
			}
		}
		return true;
	}
}
