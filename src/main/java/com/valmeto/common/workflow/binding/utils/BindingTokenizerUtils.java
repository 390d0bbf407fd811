package com.valmeto.common.workflow.binding.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.variable.Variable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tokens written in the text of a task (e.g. the command of a CommandTask) that stand for a workflow parameter or
 * variable:
 * <ul>
 * <li><code>${par:Name}</code> - the parameter "Name";</li>
 * <li><code>${var:Name}</code> - the workflow variable "Name";</li>
 * <li><code>${var:sys.Name}</code> - the predefined variable "Name" of the system namespace "sys".</li>
 * </ul>
 * The wrapped token is the whole <code>${type:name}</code>, the unwrapped token is <code>type:name</code>.
 * <p/>
 * Escape: <code>$${</code> stands for a literal <code>${</code>; what follows it is not a token
 * (<code>$${par:Name}</code> is the plain text <code>${par:Name}</code>).
 * {@link SubstituteTextTokenVisitor#getSubstitutedText(String)} replaces each escape by <code>${</code>, unless
 * {@link SubstituteTextTokenVisitor#getSkipEscapeSubstitution()} is true (then escapes are kept as written, e.g. when
 * the text itself is rewritten).
 */
public final class BindingTokenizerUtils {

	/**
	 * Also the text that getSubstitutedText writes in place of each $${ escape.
	 */
	public static final String TOKEN_START = "${";

	public static final String TOKEN_END = "}";

	public static final String TYPE_DELIMITER = ":";

	public static final String NAMESPACE_DELIMITER = ".";

	public static final String SYSTEM_NAMESPACE = "sys";

	public static final String PARAMETER_TYPE = "par";

	public static final String VARIABLE_TYPE = "var";

	/** Matches the type of a parameter token. */
	public static final Pattern PARAMETER_TYPE_PATTERN = Pattern.compile(Pattern.quote(PARAMETER_TYPE));

	/** Matches the type of a variable token. */
	public static final Pattern VARIABLE_TYPE_PATTERN = Pattern.compile(Pattern.quote(VARIABLE_TYPE));

	/** Group 1: an escape <code>$${</code>; else a token <code>${type:name}</code> with group 2 type, group 3 name. */
	private static final Pattern TOKEN_OR_ESCAPE_PATTERN = Pattern.compile("(\\$\\$\\{)|\\$\\{(\\w+):([^{}\\r\\n]+)\\}");

	/**
	 * Shared instances; getTokenHandler returns these and never creates new ones.
	 */
	private static final TokenHandler PARAMETER_TOKEN_HANDLER = new TokenHandler(PARAMETER_TYPE);

	private static final TokenHandler VARIABLE_TOKEN_HANDLER = new TokenHandler(VARIABLE_TYPE);

	private BindingTokenizerUtils() {
	}

	/** Returns <code>${type:name}</code>. */
	public static String wrapToken(String type, String name) {
		return TOKEN_START + type + TYPE_DELIMITER + name + TOKEN_END;
	}

	/** Returns <code>type:name</code> for <code>${type:name}</code>; a text that is not wrapped is returned as is. */
	public static String unwrapToken(String token) {
		// Example: "${par:Mode}" gives "par:Mode" and "${}" gives "". Null and unwrapped text come
		// back unchanged.
		if (token != null && token.startsWith(TOKEN_START) && token.endsWith(TOKEN_END)
				&& token.length() >= TOKEN_START.length() + TOKEN_END.length()) {
			return token.substring(TOKEN_START.length(), token.length() - TOKEN_END.length());
		}
		return token;
	}

	/** Returns the type ("par", "var") of an unwrapped token, "" when it has none. */
	public static String getType(String unwrapped) {
		// Only the first ':' splits, so "var:a:b" has type "var", and getTokenName returns "a:b".
		int index = unwrapped == null ? -1 : unwrapped.indexOf(TYPE_DELIMITER);
		return index < 0 ? "" : unwrapped.substring(0, index);
	}

	/** Returns the name of an unwrapped token, with its namespace if any (e.g. "sys.Name"). */
	public static String getTokenName(String unwrapped) {
		if (unwrapped == null) {
			return "";
		}
		int index = unwrapped.indexOf(TYPE_DELIMITER);
		return index < 0 ? unwrapped : unwrapped.substring(index + TYPE_DELIMITER.length());
	}

	public static boolean hasNamespaceDelimiter(String name) {
		// Uses > 0, not >= 0, so a leading '.' is not a namespace: ".Name" stays a plain name with
		// a null namespace.
		return name != null && name.indexOf(NAMESPACE_DELIMITER) > 0;
	}

	/** Returns "sys" for "sys.Name", null for a name without namespace. */
	public static String getNamespace(String name) {
		// Splits at the first '.', so "sys.a.b" has namespace "sys" and name "a.b".
		return hasNamespaceDelimiter(name) ? name.substring(0, name.indexOf(NAMESPACE_DELIMITER)) : null;
	}

	/** Returns "Name" for "sys.Name", the name itself when it has no namespace. */
	public static String unwrapNamespace(String name) {
		return hasNamespaceDelimiter(name) ? name.substring(name.indexOf(NAMESPACE_DELIMITER) + 1) : name;
	}

	/** Returns the token name of a predefined (system) variable: "sys.Name". */
	public static String getFullSystemVarName(String varName) {
		return SYSTEM_NAMESPACE + NAMESPACE_DELIMITER + varName;
	}

	/** Returns the token handler of Parameter.ICLASS or Variable.ICLASS, null for another class. */
	public static TokenHandler getTokenHandler(IClass iClass) {
		if (Parameter.ICLASS.equals(iClass)) {
			return PARAMETER_TOKEN_HANDLER;
		}
		if (Variable.ICLASS.equals(iClass)) {
			return VARIABLE_TOKEN_HANDLER;
		}
		return null;
	}

	/** Returns Parameter.ICLASS or Variable.ICLASS for a token type, null for an unknown type. */
	private static IClass getIClass(String type) {
		// The type must match the literal as a whole and in the same case, so "PAR" or "param" is
		// an unknown type and stays plain text.
		if (PARAMETER_TYPE_PATTERN.matcher(type).matches()) {
			return Parameter.ICLASS;
		}
		if (VARIABLE_TYPE_PATTERN.matcher(type).matches()) {
			return Variable.ICLASS;
		}
		return null;
	}

	/** Collects the (wrapped) tokens of the text. */
	public static TokenCollectionVisitor collectTokens(String text) {
		TokenCollectionVisitor visitor = new TokenCollectionVisitor();
		// No filters, so every parameter and variable token is collected.
		findTokensInString(text, null, null, null, visitor);
		return visitor;
	}

	/**
	 * Reports the escapes and the parameter and variable tokens of the text to the visitor, in the order of the text.
	 * Tokens of an unknown type are plain text.
	 * 
	 * @param text
	 *            the text, may be null
	 * @param typeFilter
	 *            only tokens of this class (Parameter.ICLASS or Variable.ICLASS); null for all
	 * @param nameFilter
	 *            only tokens of this name (ignoring case, without namespace); null for all
	 * @param namespaceFilter
	 *            only tokens of this namespace (e.g. "sys"); null for all
	 * @param visitor
	 *            the visitor
	 */
	public static void findTokensInString(String text, IClass typeFilter, String nameFilter, String namespaceFilter,
			TokenVisitor visitor) {
		if (text == null) {
			return;
		}
		// At a "$${", the escape alternative is tried first, so the "${...}" after it is never
		// reported as a token. A name may contain spaces and ':' but no braces or line breaks.
		Matcher matcher = TOKEN_OR_ESCAPE_PATTERN.matcher(text);
		while (matcher.find()) {
			if (matcher.group(1) != null) {
				visitor.escapeFound(matcher.toMatchResult());
				continue;
			}
			String type = matcher.group(2);
			IClass iClass = getIClass(type);
			// Unknown types are skipped without any visitor call, not even escapeFound.
			if (iClass == null || (typeFilter != null && !typeFilter.equals(iClass))) {
				continue;
			}
			String fullName = matcher.group(3);
			String namespace = getNamespace(fullName);
			String name = unwrapNamespace(fullName);
			// Names compare ignoring case, but namespaces compare exactly. With a namespace filter
			// set, a token without a namespace (null) never matches.
			if ((nameFilter != null && !nameFilter.equalsIgnoreCase(name))
					|| (namespaceFilter != null && !namespaceFilter.equals(namespace))) {
				continue;
			}
			// The match is visible through getCurrentMatch only while tokenFound runs; it is
			// cleared afterwards.
			visitor.match = matcher.toMatchResult();
			visitor.tokenFound(matcher.group(), type + TYPE_DELIMITER + fullName, name, namespace, iClass);
			visitor.match = null;
		}
	}

	/** Makes the tokens of one type (parameter or variable). */
	public static final class TokenHandler {

		private final String type;

		private TokenHandler(String type) {
			this.type = type;
		}

		/** Returns <code>${type:name}</code>. */
		public String generateWrappedToken(String name) {
			return wrapToken(type, name);
		}
	}

	/** Receives what {@link BindingTokenizerUtils#findTokensInString} finds. */
	public abstract static class TokenVisitor {

		private MatchResult match;

		/** The match of the token being reported, during {@link #tokenFound}. */
		protected MatchResult getCurrentMatch() {
			return match;
		}

		/**
		 * @param token
		 *            the wrapped token, e.g. <code>${var:sys.Name}</code>
		 * @param unwrapped
		 *            <code>var:sys.Name</code>
		 * @param name
		 *            <code>Name</code>
		 * @param namespace
		 *            <code>sys</code>, null when none
		 * @param type
		 *            Parameter.ICLASS or Variable.ICLASS
		 */
		public abstract void tokenFound(String token, String unwrapped, String name, String namespace, IClass type);

		/** An escape <code>$${</code> was found. */
		public void escapeFound(MatchResult escape) {
		}
	}

	/** Collects the distinct wrapped tokens, in the order of the text. */
	public static class TokenCollectionVisitor extends TokenVisitor {

		/**
		 * Insertion order keeps the first occurrence in the text. Duplicates are dropped by exact
		 * text, so "${par:mode}" and "${par:Mode}" are both kept.
		 */
		private final Collection<String> allTokens = new LinkedHashSet<String>();

		private final Map<IClass, Collection<String>> tokensByType = new LinkedHashMap<IClass, Collection<String>>();

		@Override
		public void tokenFound(String token, String unwrapped, String name, String namespace, IClass type) {
			allTokens.add(token);
			Collection<String> tokens = tokensByType.get(type);
			if (tokens == null) {
				tokens = new LinkedHashSet<String>();
				tokensByType.put(type, tokens);
			}
			tokens.add(token);
		}

		public Collection<String> getAllCollectedTokens() {
			// Returns the visitor's own set, not a copy.
			return allTokens;
		}

		/** The tokens keyed by Parameter.ICLASS / Variable.ICLASS. */
		public Map<IClass, Collection<String>> getCollectedTokensByType() {
			return tokensByType;
		}
	}

	/**
	 * Substitutes the tokens found in a text: each token by {@link #getSubstitutionString}, each escape
	 * <code>$${</code> by <code>${</code> (unless {@link #getSkipEscapeSubstitution()}). Use: findTokensInString(text,
	 * ..., visitor), then getSubstitutedText(text) with the same text.
	 */
	public static class SubstituteTextTokenVisitor extends TokenVisitor {

		/**
		 * Holds every occurrence, while the map below holds one substitution per distinct token
		 * text. Matches pile up across calls, so use one visitor per text.
		 */
		protected final List<MatchResult> tokenMatchResults = new ArrayList<MatchResult>();

		protected final Map<String, String> tokenToSubstitutionString = new HashMap<String, String>();

		protected final List<MatchResult> escapedResults = new ArrayList<MatchResult>();

		/** True keeps the escapes as written. */
		protected boolean getSkipEscapeSubstitution() {
			return false;
		}

		/** The text that replaces the token; by default the token itself. */
		protected String getSubstitutionString(String token, String name, String namespace, IClass type) {
			return token;
		}

		@Override
		public void tokenFound(String token, String unwrapped, String name, String namespace, IClass type) {
			tokenMatchResults.add(getCurrentMatch());
			// getSubstitutionString is called once per distinct token text, and later occurrences
			// reuse that result.
			if (!tokenToSubstitutionString.containsKey(token)) {
				tokenToSubstitutionString.put(token, getSubstitutionString(token, name, namespace, type));
			}
		}

		@Override
		public void escapeFound(MatchResult escape) {
			escapedResults.add(escape);
		}

		/** Returns the text with the found tokens (and escapes) substituted. */
		public String getSubstitutedText(String text) {
			// Tokens and escapes were recorded in two lists, so they are merged and sorted by
			// offset before rebuilding. With escapes skipped, "$${" is copied as written with the
			// surrounding text.
			List<MatchResult> matches = new ArrayList<MatchResult>(tokenMatchResults);
			if (!getSkipEscapeSubstitution()) {
				matches.addAll(escapedResults);
			}
			matches.sort((a, b) -> Integer.compare(a.start(), b.start()));
			StringBuilder result = new StringBuilder(text.length());
			int position = 0;
			for (MatchResult match : matches) {
				String found = match.group();
				// Throws if the text differs from the scanned one: the found text must sit at the
				// same offset, and matches must not overlap.
				if (!text.startsWith(found, match.start()) || match.start() < position) {
					throw new IllegalStateException("The text is not the one whose tokens were found: " + text);
				}
				result.append(text, position, match.start());
				// Group 1 is set only for escapes. Example: "a $${x} ${par:M}" becomes "a ${x} "
				// followed by the substitution of ${par:M}.
				if (match.group(1) != null) {
					result.append(TOKEN_START);
				} else {
					String substitution = tokenToSubstitutionString.get(found);
					// A token with no map entry is copied unchanged.
					result.append(substitution != null ? substitution : found);
				}
				position = match.end();
			}
			result.append(text, position, text.length());
			return result.toString();
		}
	}
}
