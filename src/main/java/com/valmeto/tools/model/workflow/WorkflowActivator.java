package com.valmeto.tools.model.workflow;

import com.valmeto.tools.logging.LogManager;
import com.valmeto.tools.logging.Logger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
@SuppressWarnings({ "deprecation" })
public class WorkflowActivator extends Plugin 
{
	/**
	 * PLUGIN_ID
	 */
	public static final String PLUGIN_ID = "com.valmeto.tools.model.workflow"; //$NON-NLS-1$

	/**
	 * Plugin
	 */
	private static WorkflowActivator plugin;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Set only after super.start succeeds, so getDefault() returns null until then.
		plugin = this;
		
		// WorkflowLogger.getLogger() returns null until this init call has run.
		final Logger logger = LogManager.getLogger(getBundle());
		WorkflowLogger.init(logger);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before super.stop, so getDefault() returns null during and after shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Get the instance of this plugin
	 * 
	 * @return the shared instance
	 */
	public static WorkflowActivator getDefault()
	{
		return plugin;
	}

}
