/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A context holding declared references and their types.
 */
public class IExprContextImpl implements IExprContext {

	private final Map<String, Type> declarations = new LinkedHashMap<String, Type>();

	public IExprContextImpl() {
	}

	/**
	 * Declares a reference. The type may be null: the reference is then of an unknown type, accepted wherever an
	 * operand is expected. Declaring a name again replaces its type.
	 */
	public void addVariable(String qualifiedName, Type type) {
		declarations.put(qualifiedName, type);
	}

	@Override
	public boolean isDeclared(String qualifiedName) {
		return declarations.containsKey(qualifiedName);
	}

	@Override
	public Type getType(String qualifiedName) {
		return declarations.get(qualifiedName);
	}

	/** No value is set in this context: every reference is NULL when evaluated. */
	@Override
	public Object getValue(String qualifiedName) {
		return null;
	}
}
