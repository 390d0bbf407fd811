/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * The outcome of evaluating an expression: its value (Integer, String, Boolean, the value the context gives a
 * reference, or null for NULL), or the error that stopped validation or evaluation.
 */
public class EvaluationResult {

	private final boolean success;
	private final Object value;
	private final String errorMessage;

	private EvaluationResult(boolean success, Object value, String errorMessage) {
		this.success = success;
		this.value = value;
		this.errorMessage = errorMessage;
	}

	static EvaluationResult value(Object value) {
		return new EvaluationResult(true, value, null);
	}

	static EvaluationResult error(String errorMessage) {
		return new EvaluationResult(false, null, errorMessage);
	}

	public boolean success() {
		return success;
	}

	/** The value; null for NULL and when evaluation failed. */
	public Object getValue() {
		return value;
	}

	/** Why the expression could not be evaluated; null on success. */
	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return success ? String.valueOf(value) : "error: " + errorMessage;
	}
}
