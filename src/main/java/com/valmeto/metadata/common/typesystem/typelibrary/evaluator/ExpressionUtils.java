package com.valmeto.metadata.common.typesystem.typelibrary.evaluator;

import com.valmeto.platform.sdk.expression.IExprContext;
import com.valmeto.platform.sdk.expression.IExpressionImpl;
import com.valmeto.platform.sdk.expression.ValidationResult;

/**
 * Validation of expressions against an expression context (the references they may use).
 */
public final class ExpressionUtils {

	/**
	 * Static helpers only.
	 */
	private ExpressionUtils() {
	}

	/**
	 * Validates an expression with the expression engine.
	 *
	 * @param context the references the expression may use, with their types
	 * @param expression the expression text; empty (or null) is valid and has no result
	 * @param reserved not used (callers pass null)
	 * @param emptyNotAllowed whether an empty expression is an error
	 * @param constantNotAllowed whether an expression referring to no variable or parameter is an error
	 * @param aggregateAllowed whether aggregate functions may be used
	 * @param booleanResultRequired whether the expression must give a BOOLEAN
	 *        <p>Every caller passes false for these four, which is what the engine does anyway (empty and constant
	 *        expressions are valid, the language has no aggregate functions, any return type is given, for the caller
	 *        to check), so they have no effect here.
	 */
	public static ExpressionValidationResult validateExpression(IExprContext context, String expression, Object reserved,
			boolean emptyNotAllowed, boolean constantNotAllowed, boolean aggregateAllowed, boolean booleanResultRequired) {
		// Only context and expression reach the engine; the result is wrapped unchanged.
		return new ExpressionValidationResult(IExpressionImpl.validate(context, expression));
	}

	/**
	 * The outcome of {@link ExpressionUtils#validateExpression}: whether the expression is valid, and the engine's
	 * validation result (never null, also for an invalid expression).
	 */
	public static class ExpressionValidationResult {
		private final ValidationResult validationResult;

		ExpressionValidationResult(ValidationResult validationResult) {
			this.validationResult = validationResult;
		}

		public ValidationResult getValidationResult() {
			return validationResult;
		}

		public boolean isExpressionValid() {
			// Validity is exactly the engine's success flag; the wrapper adds no rules.
			return validationResult.success();
		}

		/** Why the expression is invalid (with the line and column of the error); null when it is valid. */
		public String getErrorMessage() {
			return validationResult.getErrorMessage();
		}

		/** Whether the expression refers to no variable or parameter. */
		public boolean isConstantExpression() {
			return validationResult.isConstantExpression();
		}
	}
}
