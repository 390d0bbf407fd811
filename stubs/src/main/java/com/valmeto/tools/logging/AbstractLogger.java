/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.logging;

/**
 * Base of the domain loggers of the plug-ins: passes the messages to the underlying logger
 * (none when it is null).
 */
public abstract class AbstractLogger
{
	private final Logger logger;

	/**
	 * @param logger the underlying logger, may be null
	 */
	protected AbstractLogger(Logger logger)
	{
		this.logger = logger;
	}

	/**
	 * Logs an informational message.
	 */
	public void logInfo(String message)
	{
		if (logger != null)
		{
			logger.logInfo(message);
		}
	}

	/**
	 * Logs an error message.
	 */
	public void logError(String message)
	{
		if (logger != null)
		{
			logger.logError(message);
		}
	}
}
