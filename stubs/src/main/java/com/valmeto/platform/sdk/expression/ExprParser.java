/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lexer, parser, type checker and tree evaluator of the expression language.
 *
 * <pre>
 * expression     := [ or ]                                  (empty text: no result, type NULL)
 * or             := and { OR and }
 * and            := not { AND not }
 * not            := NOT not | comparison
 * comparison     := additive { ( = | != | &lt;&gt; | &lt; | &lt;= | &gt; | &gt;= ) additive }
 * additive       := multiplicative { ( + | - | || ) multiplicative }
 * multiplicative := unary { ( * | / ) unary }
 * unary          := ( - | + ) unary | primary
 * primary        := integer | 'string' | TRUE | FALSE | NULL | $reference | ( or )
 * </pre>
 *
 * Keywords are case-insensitive; in a string literal '' stands for one quote. A reference is '$' followed by letters,
 * digits, '_', '.' and ':' and must be declared in the context. NULL (and a reference declared without a type) is
 * accepted wherever an operand is expected. At evaluation NULL propagates through arithmetic, concatenation and the
 * ordering comparisons; AND / OR / NOT use three-valued logic; = and &lt;&gt; treat NULL as a value of its own, so
 * {@code $var:X = NULL} tells whether X has no value.
 */
final class ExprParser {

	/** An error found in the text; offset is where (0-based). */
	static final class ExprException extends Exception {
		private static final long serialVersionUID = 1L;
		private final String kind;
		private final String detail;
		private final int offset;

		ExprException(String kind, String detail, int offset) {
			super(kind + ": " + detail);
			this.kind = kind;
			this.detail = detail;
			this.offset = offset;
		}

		int getOffset() {
			return offset;
		}

		String format(String text) {
			return kind + " at " + ErrorPosition.at(text, offset) + ": " + detail;
		}
	}

	private static final String SYNTAX = "Syntax error";
	private static final String UNDECLARED = "Undeclared reference";
	private static final String MISMATCH = "Type mismatch";
	private static final String EVALUATION = "Evaluation error";

	private enum Kind {
		INT, STRING, REF, TRUE, FALSE, NULL, AND, OR, NOT, LPAREN, RPAREN, PLUS, MINUS, STAR, SLASH, CONCAT,
		EQ, NE, LT, LE, GT, GE, END
	}

	private static final class Token {
		final Kind kind;
		final String text;
		final int offset;
		final Object value;

		Token(Kind kind, String text, int offset, Object value) {
			this.kind = kind;
			this.text = text;
			this.offset = offset;
			this.value = value;
		}

		String describe() {
			return kind == Kind.END ? "the end of the expression" : "'" + text + "'";
		}

		/** The operator as written in messages (keywords upper case). */
		String operator() {
			return text.toUpperCase(Locale.ROOT);
		}
	}

	private final String text;
	private final List<Token> tokens;
	private int index;

	private ExprParser(String text) throws ExprException {
		this.text = text;
		this.tokens = tokenize(text);
	}

	/** Parses the text; null for an empty (or blank) text. */
	static Node parse(String text) throws ExprException {
		ExprParser parser = new ExprParser(text);
		if (parser.peek().kind == Kind.END) {
			return null;
		}
		Node node = parser.parseOr();
		Token next = parser.peek();
		if (next.kind != Kind.END) {
			throw new ExprException(SYNTAX, "unexpected " + next.describe() + " after a complete expression", next.offset);
		}
		return node;
	}

	// ---------------------------------------------------------------------------------------------------------------
	// lexer

	private static boolean isReferenceChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == ':';
	}

	private static List<Token> tokenize(String text) throws ExprException {
		List<Token> result = new ArrayList<Token>();
		int i = 0;
		int n = text.length();
		while (true) {
			while (i < n && Character.isWhitespace(text.charAt(i))) {
				i++;
			}
			if (i >= n) {
				result.add(new Token(Kind.END, "", n, null));
				return result;
			}
			int start = i;
			char c = text.charAt(i);
			if (c >= '0' && c <= '9') {
				while (i < n && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
					i++;
				}
				if (i < n && (Character.isLetter(text.charAt(i)) || text.charAt(i) == '_')) {
					while (i < n && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) {
						i++;
					}
					throw new ExprException(SYNTAX, "malformed number '" + text.substring(start, i) + "'", start);
				}
				String digits = text.substring(start, i);
				BigInteger number = new BigInteger(digits);
				if (number.bitLength() > 31) {
					throw new ExprException(SYNTAX, "the integer " + digits + " is too large", start);
				}
				result.add(new Token(Kind.INT, digits, start, Integer.valueOf(number.intValue())));
			} else if (c == '\'') {
				StringBuilder value = new StringBuilder();
				i++;
				while (true) {
					if (i >= n) {
						throw new ExprException(SYNTAX, "the string starting here is not closed with a quote", start);
					}
					char s = text.charAt(i);
					if (s == '\'') {
						if (i + 1 < n && text.charAt(i + 1) == '\'') {
							value.append('\'');
							i += 2;
							continue;
						}
						i++;
						break;
					}
					value.append(s);
					i++;
				}
				result.add(new Token(Kind.STRING, text.substring(start, i), start, value.toString()));
			} else if (c == '$') {
				i++;
				while (i < n && isReferenceChar(text.charAt(i))) {
					i++;
				}
				if (i == start + 1) {
					throw new ExprException(SYNTAX, "a reference name such as $var:Name or $par:Name is expected after '$'",
							start);
				}
				result.add(new Token(Kind.REF, text.substring(start, i), start, null));
			} else if (Character.isLetter(c) || c == '_') {
				while (i < n && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) {
					i++;
				}
				String word = text.substring(start, i);
				Kind kind;
				switch (word.toUpperCase(Locale.ROOT)) {
				case "AND":
					kind = Kind.AND;
					break;
				case "OR":
					kind = Kind.OR;
					break;
				case "NOT":
					kind = Kind.NOT;
					break;
				case "TRUE":
					kind = Kind.TRUE;
					break;
				case "FALSE":
					kind = Kind.FALSE;
					break;
				case "NULL":
					kind = Kind.NULL;
					break;
				default:
					throw new ExprException(SYNTAX, "unknown word '" + word
							+ "' (variables and parameters are written $var:Name, $par:Name)", start);
				}
				result.add(new Token(kind, word, start, null));
			} else {
				Kind kind;
				i++;
				char next = i < n ? text.charAt(i) : '\0';
				switch (c) {
				case '(':
					kind = Kind.LPAREN;
					break;
				case ')':
					kind = Kind.RPAREN;
					break;
				case '+':
					kind = Kind.PLUS;
					break;
				case '-':
					kind = Kind.MINUS;
					break;
				case '*':
					kind = Kind.STAR;
					break;
				case '/':
					kind = Kind.SLASH;
					break;
				case '=':
					kind = Kind.EQ;
					break;
				case '|':
					if (next != '|') {
						throw new ExprException(SYNTAX, "unexpected character '|' (strings are joined with '||')", start);
					}
					i++;
					kind = Kind.CONCAT;
					break;
				case '!':
					if (next != '=') {
						throw new ExprException(SYNTAX, "unexpected character '!' (use NOT, or '!=' for not equal)", start);
					}
					i++;
					kind = Kind.NE;
					break;
				case '<':
					if (next == '=') {
						i++;
						kind = Kind.LE;
					} else if (next == '>') {
						i++;
						kind = Kind.NE;
					} else {
						kind = Kind.LT;
					}
					break;
				case '>':
					if (next == '=') {
						i++;
						kind = Kind.GE;
					} else {
						kind = Kind.GT;
					}
					break;
				default:
					throw new ExprException(SYNTAX, "unexpected character '" + c + "'", start);
				}
				result.add(new Token(kind, text.substring(start, i), start, null));
			}
		}
	}

	// ---------------------------------------------------------------------------------------------------------------
	// parser

	private Token peek() {
		return tokens.get(index);
	}

	private Token next() {
		return tokens.get(index++);
	}

	private Node parseOr() throws ExprException {
		Node left = parseAnd();
		while (peek().kind == Kind.OR) {
			Token op = next();
			left = new Binary(op, left, parseAnd());
		}
		return left;
	}

	private Node parseAnd() throws ExprException {
		Node left = parseNot();
		while (peek().kind == Kind.AND) {
			Token op = next();
			left = new Binary(op, left, parseNot());
		}
		return left;
	}

	private Node parseNot() throws ExprException {
		if (peek().kind == Kind.NOT) {
			Token op = next();
			return new Unary(op, parseNot());
		}
		return parseComparison();
	}

	private Node parseComparison() throws ExprException {
		Node left = parseAdditive();
		while (true) {
			switch (peek().kind) {
			case EQ:
			case NE:
			case LT:
			case LE:
			case GT:
			case GE:
				Token op = next();
				left = new Binary(op, left, parseAdditive());
				break;
			default:
				return left;
			}
		}
	}

	private Node parseAdditive() throws ExprException {
		Node left = parseMultiplicative();
		while (peek().kind == Kind.PLUS || peek().kind == Kind.MINUS || peek().kind == Kind.CONCAT) {
			Token op = next();
			left = new Binary(op, left, parseMultiplicative());
		}
		return left;
	}

	private Node parseMultiplicative() throws ExprException {
		Node left = parseUnary();
		while (peek().kind == Kind.STAR || peek().kind == Kind.SLASH) {
			Token op = next();
			left = new Binary(op, left, parseUnary());
		}
		return left;
	}

	private Node parseUnary() throws ExprException {
		if (peek().kind == Kind.MINUS || peek().kind == Kind.PLUS) {
			Token op = next();
			return new Unary(op, parseUnary());
		}
		return parsePrimary();
	}

	private Node parsePrimary() throws ExprException {
		Token token = peek();
		switch (token.kind) {
		case INT:
		case STRING:
			next();
			return new Literal(token, token.value);
		case TRUE:
			next();
			return new Literal(token, Boolean.TRUE);
		case FALSE:
			next();
			return new Literal(token, Boolean.FALSE);
		case NULL:
			next();
			return new Literal(token, null);
		case REF:
			next();
			return new Reference(token);
		case LPAREN:
			next();
			Node inner = parseOr();
			Token close = peek();
			if (close.kind != Kind.RPAREN) {
				throw new ExprException(SYNTAX, "')' expected to close the '(' at " + ErrorPosition.at(text, token.offset)
						+ ", but found " + close.describe(), close.offset);
			}
			next();
			return inner;
		default:
			String after = index > 0 ? " after '" + tokens.get(index - 1).text + "'" : "";
			if (token.kind == Kind.END) {
				throw new ExprException(SYNTAX, "an operand is expected" + after + " but the expression ends", token.offset);
			}
			throw new ExprException(SYNTAX, "an operand is expected" + after + " but found " + token.describe(),
					token.offset);
		}
	}

	// ---------------------------------------------------------------------------------------------------------------
	// tree

	/** A node of the expression tree. check must run (and succeed) before eval. */
	abstract static class Node {
		final Token token;

		Node(Token token) {
			this.token = token;
		}

		/** The static type of the node; null when unknown (a reference declared without a type). */
		abstract Type check(IExprContext declarations) throws ExprException;

		/** The value of the node: Integer, String, Boolean, the value the context gives a reference, or null. */
		abstract Object eval(IExprContext values) throws ExprException;

		abstract boolean isConstant();
	}

	private static final class Literal extends Node {
		private final Object value;

		Literal(Token token, Object value) {
			super(token);
			this.value = value;
		}

		@Override
		Type check(IExprContext declarations) {
			return typeOf(value);
		}

		@Override
		Object eval(IExprContext values) {
			return value;
		}

		@Override
		boolean isConstant() {
			return true;
		}
	}

	private static final class Reference extends Node {
		Reference(Token token) {
			super(token);
		}

		@Override
		Type check(IExprContext declarations) throws ExprException {
			if (!declarations.isDeclared(token.text)) {
				throw new ExprException(UNDECLARED, "'" + token.text + "' is not a declared variable or parameter",
						token.offset);
			}
			return declarations.getType(token.text);
		}

		@Override
		Object eval(IExprContext values) throws ExprException {
			return values.getValue(token.text);
		}

		@Override
		boolean isConstant() {
			return false;
		}
	}

	private static final class Unary extends Node {
		private final Node operand;

		Unary(Token token, Node operand) {
			super(token);
			this.operand = operand;
		}

		@Override
		Type check(IExprContext declarations) throws ExprException {
			Type type = operand.check(declarations);
			Type expected = token.kind == Kind.NOT ? Type.BOOLEAN : Type.INT;
			if (!isWild(type) && type != expected) {
				throw new ExprException(MISMATCH, "operator '" + token.operator() + "' cannot be applied to " + type,
						token.offset);
			}
			return expected;
		}

		@Override
		Object eval(IExprContext values) throws ExprException {
			Object value = operand.eval(values);
			if (value == null) {
				return null;
			}
			if (token.kind == Kind.NOT) {
				return Boolean.valueOf(!asBoolean(value, token));
			}
			int i = asInt(value, token);
			if (token.kind == Kind.PLUS) {
				return Integer.valueOf(i);
			}
			if (i == Integer.MIN_VALUE) {
				throw new ExprException(EVALUATION, "integer overflow", token.offset);
			}
			return Integer.valueOf(-i);
		}

		@Override
		boolean isConstant() {
			return operand.isConstant();
		}
	}

	private static final class Binary extends Node {
		private final Node left;
		private final Node right;

		Binary(Token token, Node left, Node right) {
			super(token);
			this.left = left;
			this.right = right;
		}

		@Override
		Type check(IExprContext declarations) throws ExprException {
			Type l = left.check(declarations);
			Type r = right.check(declarations);
			switch (token.kind) {
			case PLUS:
			case MINUS:
			case STAR:
			case SLASH:
				require(both(l, r, Type.INT), l, r);
				return Type.INT;
			case CONCAT:
				require(both(l, r, Type.UNISTRING), l, r);
				return Type.UNISTRING;
			case AND:
			case OR:
				require(both(l, r, Type.BOOLEAN), l, r);
				return Type.BOOLEAN;
			case EQ:
			case NE:
				require(isWild(l) || isWild(r) || family(l) == family(r), l, r);
				return Type.BOOLEAN;
			default: // ordering
				require(isOrdered(l) && isOrdered(r) && (isWild(l) || isWild(r) || family(l) == family(r)), l, r);
				return Type.BOOLEAN;
			}
		}

		private void require(boolean ok, Type l, Type r) throws ExprException {
			if (!ok) {
				throw new ExprException(MISMATCH, "operator '" + token.operator() + "' cannot be applied to "
						+ name(l) + " and " + name(r), token.offset);
			}
		}

		@Override
		Object eval(IExprContext values) throws ExprException {
			if (token.kind == Kind.AND || token.kind == Kind.OR) {
				// three-valued logic, short-circuit
				boolean decisive = token.kind == Kind.OR;
				Object l = left.eval(values);
				if (l != null && asBoolean(l, token) == decisive) {
					return Boolean.valueOf(decisive);
				}
				Object r = right.eval(values);
				if (r != null && asBoolean(r, token) == decisive) {
					return Boolean.valueOf(decisive);
				}
				return l == null || r == null ? null : Boolean.valueOf(!decisive);
			}
			Object l = left.eval(values);
			Object r = right.eval(values);
			switch (token.kind) {
			case EQ:
				return Boolean.valueOf(same(l, r));
			case NE:
				return Boolean.valueOf(!same(l, r));
			default:
				break;
			}
			if (l == null || r == null) {
				return null;
			}
			try {
				switch (token.kind) {
				case PLUS:
					return Integer.valueOf(Math.addExact(asInt(l, token), asInt(r, token)));
				case MINUS:
					return Integer.valueOf(Math.subtractExact(asInt(l, token), asInt(r, token)));
				case STAR:
					return Integer.valueOf(Math.multiplyExact(asInt(l, token), asInt(r, token)));
				case SLASH:
					int dividend = asInt(l, token);
					int divisor = asInt(r, token);
					if (divisor == 0) {
						throw new ExprException(EVALUATION, "division by zero", token.offset);
					}
					if (dividend == Integer.MIN_VALUE && divisor == -1) {
						throw new ArithmeticException();
					}
					return Integer.valueOf(dividend / divisor);
				case CONCAT:
					return asString(l, token) + asString(r, token);
				case LT:
					return Boolean.valueOf(compare(l, r) < 0);
				case LE:
					return Boolean.valueOf(compare(l, r) <= 0);
				case GT:
					return Boolean.valueOf(compare(l, r) > 0);
				default: // GE
					return Boolean.valueOf(compare(l, r) >= 0);
				}
			} catch (ArithmeticException e) {
				throw new ExprException(EVALUATION, "integer overflow", token.offset);
			}
		}

		private boolean same(Object l, Object r) throws ExprException {
			if (l == null || r == null) {
				return l == r;
			}
			return compare(l, r) == 0;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private int compare(Object l, Object r) throws ExprException {
			Type tl = typeOf(l);
			Type tr = typeOf(r);
			if (tl != tr || (tl == Type.BOOLEAN && token.kind != Kind.EQ && token.kind != Kind.NE)) {
				throw new ExprException(MISMATCH, "operator '" + token.operator() + "' cannot be applied to the values "
						+ l + " (" + tl + ") and " + r + " (" + tr + ")", token.offset);
			}
			return ((Comparable) l).compareTo(r);
		}

		@Override
		boolean isConstant() {
			return left.isConstant() && right.isConstant();
		}
	}

	// ---------------------------------------------------------------------------------------------------------------
	// types and values

	/** NULL, or unknown (a reference declared without a type): compatible with any operand. */
	private static boolean isWild(Type type) {
		return type == null || type == Type.NULL;
	}

	/** The type class used to match operands: the two string types are one. */
	private static Type family(Type type) {
		return type == Type.STRING ? Type.UNISTRING : type;
	}

	private static boolean both(Type l, Type r, Type expected) {
		return (isWild(l) || family(l) == expected) && (isWild(r) || family(r) == expected);
	}

	private static boolean isOrdered(Type type) {
		return type != Type.BOOLEAN;
	}

	private static String name(Type type) {
		return type == null ? "an untyped reference" : type.toString();
	}

	/** The type of a value as eval produces it. */
	static Type typeOf(Object value) {
		if (value == null) {
			return Type.NULL;
		}
		if (value instanceof Integer) {
			return Type.INT;
		}
		if (value instanceof Boolean) {
			return Type.BOOLEAN;
		}
		if (value instanceof String) {
			return Type.UNISTRING;
		}
		return Type.DATE;
	}

	private static int asInt(Object value, Token op) throws ExprException {
		if (value instanceof Integer) {
			return ((Integer) value).intValue();
		}
		throw runtimeMismatch(value, op);
	}

	private static boolean asBoolean(Object value, Token op) throws ExprException {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		throw runtimeMismatch(value, op);
	}

	private static String asString(Object value, Token op) throws ExprException {
		if (value instanceof String) {
			return (String) value;
		}
		throw runtimeMismatch(value, op);
	}

	private static ExprException runtimeMismatch(Object value, Token op) {
		return new ExprException(MISMATCH, "operator '" + op.operator() + "' cannot be applied to the value " + value
				+ " (" + typeOf(value) + ")", op.offset);
	}
}
