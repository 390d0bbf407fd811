/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * The types of the expression language. NULL is the type of the NULL literal (an expression without a result); it is
 * compatible with every operand. STRING and UNISTRING are both strings (literals and concatenations are UNISTRING).
 */
public enum Type {
	NULL,
	BOOLEAN,
	INT,
	DATE,
	STRING,
	UNISTRING;
}
