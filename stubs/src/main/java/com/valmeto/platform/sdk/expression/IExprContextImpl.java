/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A context holding declared references and their values.
 */
public class IExprContextImpl implements IExprContext {

	private final Map<String, Type> declarations = new LinkedHashMap<String, Type>();
	private final Map<String, Object> values = new HashMap<String, Object>();

	public IExprContextImpl() {
	}

	/**
	 * Declares a reference. The type may be null: the reference is then of an unknown type, accepted wherever an
	 * operand is expected and checked against its value when evaluated. Declaring a name again replaces its type.
	 */
	public void addVariable(String qualifiedName, Type type) {
		if (qualifiedName == null || qualifiedName.isEmpty()) {
			throw new IllegalArgumentException("A reference needs a name");
		}
		declarations.put(qualifiedName, type);
	}

	/** Sets the value a declared reference has during evaluation; null means no value (NULL). */
	public void setValue(String qualifiedName, Object value) {
		if (!declarations.containsKey(qualifiedName)) {
			throw new IllegalArgumentException("Undeclared reference '" + qualifiedName + "'");
		}
		values.put(qualifiedName, value);
	}

	@Override
	public boolean isDeclared(String qualifiedName) {
		return declarations.containsKey(qualifiedName);
	}

	@Override
	public Type getType(String qualifiedName) {
		return declarations.get(qualifiedName);
	}

	@Override
	public Object getValue(String qualifiedName) {
		return values.get(qualifiedName);
	}
}
