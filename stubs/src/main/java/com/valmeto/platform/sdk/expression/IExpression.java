/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * An expression evaluator bound to a context.
 */
public interface IExpression {

	/** Validates and evaluates the expression text against the current values of the context. */
	EvaluationResult evaluate(String expression);

	/** Releases the contexts; the expression can no longer be evaluated. */
	void dispose();
}
