/*
 * Wraps one expression context built from workflow variables and parameters, and validates or
 * evaluates expression strings against it. Validation calls ExpressionUtils with the context
 * directly. Evaluation goes through an IExpressionImpl built on the same context.
 */
package com.valmeto.metadata.common.workflow.evaluator.utils;

import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.typesystem.typelibrary.evaluator.ExpressionUtils;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.platform.sdk.expression.EvaluationResult;
import com.valmeto.platform.sdk.expression.IExprContext;
import com.valmeto.platform.sdk.expression.IExpression;
import com.valmeto.platform.sdk.expression.IExpressionImpl;

import java.util.List;

public class WorkflowExpression {
	
	private final IExpression expr;
	private final IExprContext context;
	private boolean isDisposed;
	
	public WorkflowExpression(List<Variable> variables,List<Parameter> parameters){
		context = new WorkflowExpressionContext(variables,parameters);
		// The one context object fills both constructor arguments, so evaluate sees the same
		// registered names and types that validate checks against.
		expr = new IExpressionImpl(context, context);
		isDisposed = false;
	}
	
	public WorkflowExpressionValidationResult validate(String exprString) {
		ExpressionUtils.ExpressionValidationResult result = ExpressionUtils.validateExpression(context, exprString,null, false, false, false, false);
		return new WorkflowExpressionValidationResult(result);
	}
	
	public EvaluationResult evaluate(String exprString) {
		return expr.evaluate(exprString);
	}
	
	public void dispose() {
		// The flag makes repeated dispose calls harmless, so the wrapped expression is disposed at
		// most once.
		if (!isDisposed) {
			isDisposed = true;
			expr.dispose();
		}
	}

}
