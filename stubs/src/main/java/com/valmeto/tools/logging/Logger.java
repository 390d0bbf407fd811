/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.logging;

/**
 * A logger of one domain (plug-in).
 */
public interface Logger
{
	/**
	 * Logs an informational message.
	 */
	public void logInfo(String message);

	/**
	 * Logs an error message.
	 */
	public void logError(String message);
}
