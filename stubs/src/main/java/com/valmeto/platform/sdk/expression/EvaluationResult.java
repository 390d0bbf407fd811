/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * The outcome of evaluating an expression: its value (Integer, String, Boolean, the date object of a DATE reference,
 * or null for NULL) and type, or the error that stopped validation or evaluation.
 */
public class EvaluationResult {

	private final boolean success;
	private final Object value;
	private final Type type;
	private final String errorMessage;

	private EvaluationResult(boolean success, Object value, Type type, String errorMessage) {
		this.success = success;
		this.value = value;
		this.type = type;
		this.errorMessage = errorMessage;
	}

	static EvaluationResult value(Object value, Type type) {
		return new EvaluationResult(true, value, type, null);
	}

	static EvaluationResult error(String errorMessage) {
		return new EvaluationResult(false, null, null, errorMessage);
	}

	public boolean success() {
		return success;
	}

	/** The value; null for NULL and when evaluation failed. */
	public Object getValue() {
		return value;
	}

	/** The type of the value (as validation gives it); null when evaluation failed. */
	public Type getType() {
		return type;
	}

	/** Why the expression could not be evaluated; null on success. */
	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return success ? type + " " + value : "error: " + errorMessage;
	}
}
