/*
 * Copies the outcome of an ExpressionUtils validation into fixed fields that callers read through
 * getters. The success flag, error message and constant flag come from whichever level reported
 * the problem. The return type, aggregate flag, warning and error position always come from the
 * nested SDK ValidationResult.
 */
package com.valmeto.metadata.common.workflow.evaluator.utils;

import com.valmeto.metadata.common.typesystem.typelibrary.evaluator.ExpressionUtils;
import com.valmeto.platform.sdk.expression.ErrorPosition;
import com.valmeto.platform.sdk.expression.Type;
import com.valmeto.platform.sdk.expression.ValidationResult;

public class WorkflowExpressionValidationResult {
	private boolean succeeded;
	private Type exprReturnType;
	private boolean isAggrExpression;
	private boolean isConstExpression;
	private String errorMessage;
	private String warningMessage;
	private ErrorPosition errorPos;

	public WorkflowExpressionValidationResult(ExpressionUtils.ExpressionValidationResult exprValidationResult) {
		// The nested result is read on both branches below, so it must be non-null even when the
		// expression is reported invalid.
		ValidationResult validationResult = exprValidationResult.getValidationResult();
		
		// When the outer check fails, its own message and constant flag are kept instead of the
		// nested ones, and succeeded is false.
		if (!exprValidationResult.isExpressionValid()) {
			succeeded = exprValidationResult.isExpressionValid();
			errorMessage = exprValidationResult.getErrorMessage();
			isConstExpression = exprValidationResult.isConstantExpression();
		}else{
			succeeded = validationResult.success();
			errorMessage = validationResult.getErrorMessage();
			isConstExpression = validationResult.isConstantExpression();
		}
		exprReturnType = validationResult.getExprReturnType();
		isAggrExpression = validationResult.isAggregateExpression();
		warningMessage = validationResult.getWarningMessage();
		errorPos = validationResult.getErrorPos();
	}
	
	public boolean success() {
		return succeeded;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public String getWarningMessage() {
		return warningMessage;
	}
	
	public ErrorPosition getErrorPos() {
		return errorPos;
	}

	public Type getExprReturnType() {
		return exprReturnType;
	}

	public boolean isAggregateExpression() {
		return isAggrExpression;
	}

	public boolean isConstantExpression() {
		return isConstExpression;
	}

}
