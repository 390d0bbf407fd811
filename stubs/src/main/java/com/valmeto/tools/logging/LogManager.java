/* Stand-in for the maker's tools framework (com.valmeto.tools), which cannot be had: a small working replacement. */
package com.valmeto.tools.logging;

import org.osgi.framework.Bundle;

import java.util.logging.Level;

/**
 * Hands out the loggers, which pass the messages to java.util.logging.
 */
public final class LogManager
{
	/**
	 * Name of the logger of a null bundle (a plug-in started outside OSGi).
	 */
	private static final String DEFAULT_LOGGER_NAME = "com.valmeto.tools.logging"; //$NON-NLS-1$

	private LogManager()
	{
	}

	/**
	 * @param bundle the plug-in's bundle, may be null
	 * @return a logger named after the bundle's symbolic name
	 */
	public static Logger getLogger(Bundle bundle)
	{
		String name = bundle != null ? bundle.getSymbolicName() : null;
		return new JavaLogger(name != null ? name : DEFAULT_LOGGER_NAME);
	}

	/**
	 * @param key the name of a system property
	 * @return true if the system property is set to "true" (ignoring case)
	 */
	public static boolean getBooleanProperty(String key)
	{
		return Boolean.parseBoolean(System.getProperty(key));
	}

	/**
	 * A logger passing to java.util.logging.
	 */
	private static final class JavaLogger implements Logger
	{
		private final java.util.logging.Logger delegate;

		JavaLogger(String name)
		{
			delegate = java.util.logging.Logger.getLogger(name);
		}

		public void logInfo(String message)
		{
			delegate.log(Level.INFO, message);
		}

		public void logError(String message)
		{
			delegate.log(Level.SEVERE, message);
		}
	}
}
