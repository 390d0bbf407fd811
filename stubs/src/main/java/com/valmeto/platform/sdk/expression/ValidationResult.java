/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * The outcome of validating an expression (see {@link IExpressionImpl#validate(IExprContext, String)}): either its
 * return type, or an error message with the position of the error.
 */
public class ValidationResult {

	private final boolean success;
	private final String errorMessage;
	private final ErrorPosition errorPos;
	private final Type exprReturnType;
	private final boolean constantExpression;

	private ValidationResult(boolean success, String errorMessage, ErrorPosition errorPos, Type exprReturnType,
			boolean constantExpression) {
		this.success = success;
		this.errorMessage = errorMessage;
		this.errorPos = errorPos;
		this.exprReturnType = exprReturnType;
		this.constantExpression = constantExpression;
	}

	static ValidationResult valid(Type returnType, boolean constantExpression) {
		return new ValidationResult(true, null, null, returnType, constantExpression);
	}

	static ValidationResult invalid(String errorMessage, ErrorPosition errorPos) {
		return new ValidationResult(false, errorMessage, errorPos, null, false);
	}

	public boolean success() {
		return success;
	}

	/** The error message; null on success. */
	public String getErrorMessage() {
		return errorMessage;
	}

	/** Where the error was found; null on success. */
	public ErrorPosition getErrorPos() {
		return errorPos;
	}

	/**
	 * The type of the expression's value: BOOLEAN for comparisons and logic, INT for arithmetic, UNISTRING for strings,
	 * the declared type of a lone reference, NULL for NULL or an empty expression. Null when validation failed, or for a
	 * lone reference declared without a type.
	 */
	public Type getExprReturnType() {
		return exprReturnType;
	}

	/** Whether the expression refers to no variable or parameter. */
	public boolean isConstantExpression() {
		return constantExpression;
	}

	/** Whether the expression aggregates values; this language has no aggregate functions, so always false. */
	public boolean isAggregateExpression() {
		return false;
	}

	/** Warnings of a valid expression; this language produces none, so always null. */
	public String getWarningMessage() {
		return null;
	}
}
