/* Stand-in for the maker's expression SDK (com.valmeto.platform.sdk.expression), which cannot be had: a small working replacement. */
package com.valmeto.platform.sdk.expression;

/**
 * Where in the expression text an error was found: 1-based line and column, and the 0-based character offset
 * (equal to the text's length when the text ended too early).
 */
public class ErrorPosition {

	private final int line;
	private final int column;
	private final int offset;

	ErrorPosition(int line, int column, int offset) {
		this.line = line;
		this.column = column;
		this.offset = offset;
	}

	/** The position of the character at offset in text; line breaks are \n, \r\n or \r. */
	static ErrorPosition at(String text, int offset) {
		int line = 1;
		int lineStart = 0;
		for (int i = 0; i < offset && i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
				continue;
			}
			if (c == '\n' || c == '\r') {
				line++;
				lineStart = i + 1;
			}
		}
		return new ErrorPosition(line, offset - lineStart + 1, offset);
	}

	public int getOffset() {
		return offset;
	}

	@Override
	public String toString() {
		return "line " + line + ", column " + column;
	}
}
