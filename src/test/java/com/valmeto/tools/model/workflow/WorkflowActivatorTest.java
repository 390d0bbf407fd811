/*
 * Starts an embedded OSGi framework, found through ServiceLoader, so a real BundleContext exists.
 * WorkflowActivator's start and stop are then driven by hand to check the default instance, the
 * bundle, and the logger with its debug flag.
 */
package com.valmeto.tools.model.workflow;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

class WorkflowActivatorTest
{
	@Test
	void startSetsUpTheLoggerAndStopClearsTheDefault(@TempDir Path storage) throws Exception
	{
		// The framework keeps its storage in the JUnit temporary directory and cleans it on the
		// first init.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).findFirst().orElseThrow()
				.newFramework(Map.of(Constants.FRAMEWORK_STORAGE, storage.toString(),
						Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.init();
		framework.start();
		String debugKey = WorkflowActivator.PLUGIN_ID + "/debug";
		try
		{
			BundleContext context = framework.getBundleContext();
			WorkflowLogger before = WorkflowLogger.getLogger();
			WorkflowActivator activator = new WorkflowActivator();
			// The debug property must be set before start, since DEBUG reads true afterwards;
			// finally clears it so later tests start without it.
			System.setProperty(debugKey, "true");
			activator.start(context);
			assertSame(activator, WorkflowActivator.getDefault());
			// The activator's bundle is the one behind the framework's own context.
			assertSame(context.getBundle(), activator.getBundle());
			assertNotNull(WorkflowLogger.getLogger());
			assertNotSame(before, WorkflowLogger.getLogger());
			assertTrue(WorkflowLogger.DEBUG);

			activator.stop(context);
			assertNull(WorkflowActivator.getDefault());
		}
		finally
		{
			System.clearProperty(debugKey);
			framework.stop();
			// Waits at most 10000 ms for the framework to stop.
			framework.waitForStop(10000);
		}
	}
}
