/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * Validates and evaluates expressions of the language described in {@link ExprParser}: integer, 'string', TRUE, FALSE
 * and NULL literals; declared references ($var:Name, $var:sys.Name, $par:Name); + - * /; || for strings;
 * = != &lt;&gt; &lt; &lt;= &gt; &gt;=; AND OR NOT; parentheses.
 */
public class IExpressionImpl implements IExpression {

	private IExprContext declarationContext;
	private IExprContext valueContext;

	/**
	 * @param declarationContext the references the expressions may use, with their types
	 * @param valueContext where the values of the references are looked up at evaluation (often the same context)
	 */
	public IExpressionImpl(IExprContext declarationContext, IExprContext valueContext) {
		this.declarationContext = declarationContext;
		this.valueContext = valueContext;
	}

	/**
	 * Parses and type-checks an expression against the references declared in the context. An empty (or null) text
	 * is valid and has no result (type NULL).
	 */
	public static ValidationResult validate(IExprContext context, String expression) {
		String text = expression == null ? "" : expression;
		try {
			ExprParser.Node node = ExprParser.parse(text);
			if (node == null) {
				return ValidationResult.valid(Type.NULL, true);
			}
			Type type = node.check(context);
			return ValidationResult.valid(type, node.isConstant());
		} catch (ExprParser.ExprException e) {
			return ValidationResult.invalid(e.format(text), ErrorPosition.at(text, e.getOffset()));
		}
	}

	@Override
	public EvaluationResult evaluate(String expression) {
		if (declarationContext == null) {
			throw new IllegalStateException("The expression has been disposed");
		}
		String text = expression == null ? "" : expression;
		try {
			ExprParser.Node node = ExprParser.parse(text);
			if (node == null) {
				return EvaluationResult.value(null);
			}
			node.check(declarationContext);
			return EvaluationResult.value(node.eval(valueContext));
		} catch (ExprParser.ExprException e) {
			return EvaluationResult.error(e.format(text));
		}
	}

	@Override
	public void dispose() {
		declarationContext = null;
		valueContext = null;
	}
}
