package com.valmeto.tools.model.common.impl;

import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.common.SemanticNamedElement;

import java.util.Objects;

/**
 * <BR>
 * Description: The base of the semantic adapters of named model elements:
 * holds the adapted element (the adaptee) and delegates the NamedElement members to it.
 * <BR>
 */
public class SemanticNamedElementImpl implements SemanticNamedElement
{
	/**
	 * The adapter factory sets this after construction. Until then, and for an adaptee that is not
	 * a NamedElement, the name and description members throw.
	 */
	private Object adaptee;

	public Object getAdaptee()
	{
		return adaptee;
	}

	public void setAdaptee(Object adaptee)
	{
		this.adaptee = adaptee;
	}

	public String getName()
	{
		return ((NamedElement) adaptee).getName();
	}

	public void setName(String name)
	{
		((NamedElement) adaptee).setName(name);
	}

	public String getDescription()
	{
		return ((NamedElement) adaptee).getDescription();
	}

	public void setDescription(String description)
	{
		((NamedElement) adaptee).setDescription(description);
	}

	public void setObjectName(String name, ObjectChangeSink changeSink)
	{
		// An unchanged name, including null to null, returns before the dirty mark and the change
		// record.
		if (Objects.equals(name, getName()))
			return;
		setName(name);
		// Marks the adaptee dirty after the rename.
		ObjectUtils.setDirtyCascade(adaptee, true);
		// A null sink skips recording; the element is still renamed and dirty.
		if (changeSink != null)
			changeSink.addObjectChange(adaptee, ObjectUtils.getMetaClass(adaptee).getProperty("name"));
	}

	/**
	 * @return the description of a named element
	 */
	public static String getCommentDescription(Object object)
	{
		return ((NamedElement) object).getDescription();
	}

	/**
	 * Sets the description of a named element, marks it dirty and records the change.
	 */
	public static void setCommentDescription(Object object, String description, ObjectChangeSink changeSink)
	{
		((NamedElement) object).setDescription(description);
		// Unlike setObjectName, this marks the object dirty even when the description did not
		// change.
		ObjectUtils.setDirtyCascade(object, true);
		if (changeSink != null)
			changeSink.addObjectChange(object, NamedElement.Properties.DESCRIPTION);
	}

	public ObjectChange addChildObject(Object object)
	{
		// Always returns null.
		return null;
	}

	public ObjectChange removeChildObject(Object object)
	{
		return null;
	}
}
