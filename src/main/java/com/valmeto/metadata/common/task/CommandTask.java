package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.impl.CommandTaskImpl;

/** A task that runs a command line; tokens of variables and parameters in the command are bound as inputs. */
public interface CommandTask extends AbstractTask {

	IClass ICLASS = TaskIPackage.I_INSTANCE.getCommandTaskIClass();

	public StringBoxedReceiverObject getCommand();
	public void setCommand(StringBoxedReceiverObject command);

	public static class Properties extends AbstractTask.Properties {
		/**
		 * Assigned by CommandTaskImpl.initIProperties on first initialization, after the
		 * AbstractTask properties.
		 */
		public static IProperty COMMAND = null;

		static {
			CommandTaskImpl.initIProperties();
		}
	}
}
