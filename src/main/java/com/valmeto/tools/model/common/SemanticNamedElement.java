package com.valmeto.tools.model.common;

import com.valmeto.semantic.core.SemanticObject;
import com.valmeto.tools.core.change.ObjectChangeSink;

/**
 * <BR>
 * Description: The semantic adapter of a named model element.
 * <BR>
 */
public interface SemanticNamedElement extends SemanticObject
{
	/**
	 * Renames the adapted element, marks it dirty and records the change.
	 * @param name the new name
	 * @param changeSink optional sink to record the change
	 */
	public void setObjectName(String name, ObjectChangeSink changeSink);
}
