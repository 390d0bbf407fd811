package com.valmeto.tools.model.workflow;

import com.valmeto.tools.logging.AbstractLogger;
import com.valmeto.tools.logging.LogManager;
import com.valmeto.tools.logging.Logger;

/**
 * <BR>
 * Description: This class provides an application specific abstraction to
 * an underlying logging implementation.
 * <BR>
 */
public final class WorkflowLogger extends AbstractLogger
{
	/**
	 * The logging implementation (singleton on domain) mediated by this class.
	 */
	private static WorkflowLogger singletonInstance = null;

	/**
	 * Indicates whether this domain should be included when filtering
	 * log messages for content.
	 */
    public static boolean DEBUG = false;

    /**
     * Constructor
     * @param logger
     */
    protected WorkflowLogger(Logger logger)
    {
    	super(logger);
    }
    
    /**
     * Initialize the logger mediated by an underlying logging implementation.
     * @param logger
     */
    public static void init(Logger logger)
    {
    	// Each call replaces the singleton, and getLogger() returns null until the first call.
    	singletonInstance = new WorkflowLogger(logger);
    	// Reads the property named "<PLUGIN_ID>/debug", here
    	// "com.valmeto.tools.model.workflow/debug".
    	DEBUG = LogManager.getBooleanProperty(WorkflowActivator.PLUGIN_ID + "/debug"); //$NON-NLS-1$
    }
    
    /**
     * @return the (singleton) instance of this domain logger
     */
    public static WorkflowLogger getLogger()
    {
    	return singletonInstance;
    }
}
