/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * The references an expression may use (by qualified name, e.g. {@code $var:Count}, {@code $var:sys.Name},
 * {@code $par:Mode}), their types, and their current values.
 */
public interface IExprContext {

	/** Whether the reference is declared in this context. */
	boolean isDeclared(String qualifiedName);

	/** The declared type of the reference; null when it is undeclared or declared without a type. */
	Type getType(String qualifiedName);

	/** The current value of the reference; null when it has none (the expression sees NULL). */
	Object getValue(String qualifiedName);
}
