/*
 * Task object that holds one command value. It has typed accessors and the reflective iGet, iSet
 * and iInverseSet, which route property id 4 to that field and pass every other id to
 * AbstractTaskImpl. The constructor binds the object to the CommandTask IClass of the task
 * package.
 */
package com.valmeto.metadata.common.task.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.CommandTask;
import com.valmeto.metadata.common.task.TaskIPackage;

public class CommandTaskImpl extends AbstractTaskImpl implements CommandTask {

	protected StringBoxedReceiverObject command;

	public CommandTaskImpl() {
		super();
		iSetIClass(TaskIPackage.I_INSTANCE.getCommandTaskIClass());
	}

	public StringBoxedReceiverObject getCommand() {
		return command;
	}

	/**
	 * If the same reference is set again, the method returns early and neither CoreIPackageImpl
	 * call runs. Otherwise contain is called while the field still holds the old value, and
	 * changed is called once the field holds the new one.
	 */
	public void setCommand(StringBoxedReceiverObject value) {
		if (command == value) {
			return;
		}
		StringBoxedReceiverObject oldval = command;
		CoreIPackageImpl.contain(this, CommandTask.Properties.COMMAND, oldval, value);
		command = value;
		CoreIPackageImpl.changed(this, CommandTask.Properties.COMMAND, oldval, value);
	}

	@Override
	public Object iGet(IProperty property) {
		return CoreIPackageImpl.id(this, property) == 4 ? getCommand() : super.iGet(property);
	}

	@Override
	public void iSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 4) {
			setCommand((StringBoxedReceiverObject) value);
		} else {
			super.iSet(property, value);
		}
	}

	/**
	 * Writes the field directly, without the contain and changed calls that setCommand makes.
	 */
	@Override
	public void iInverseSet(IProperty property, Object value) {
		if (CoreIPackageImpl.id(this, property) == 4) {
			command = (StringBoxedReceiverObject) value;
		} else {
			super.iInverseSet(property, value);
		}
	}

	/**
	 * Index 4 is the same value as COMMAND_TASK__COMMAND, the id that the task package gives this
	 * property.
	 */
	public static void initIProperties() {
		CommandTask.Properties.COMMAND = TaskIPackage.I_INSTANCE.getCommandTaskIClass().getAllProperties(true).get(4);
	}
}
