/*
 * Builds and registers the metadata of the task package: five IClasses, binding properties on
 * AbstractTask and a command property on CommandTask. init runs under the runtime's registry lock.
 * It returns the package already registered under the qualified name if there is one. Otherwise it
 * constructs the package, runs createPackageContents and then initializePackageContents, and
 * registers it. The getters hand out the IClass fields that createPackageContents fills, and the
 * task classes and TaskIFactoryImpl read them.
 */
package com.valmeto.metadata.common.task.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.core.CoreIPackage;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.task.TaskIFactory;
import com.valmeto.metadata.common.task.TaskIPackage;

public final class TaskIPackageImpl extends IPackageImpl implements TaskIPackage {

	/**
	 * Type ids passed to createIClass; TaskIFactoryImpl.create switches on them.
	 */
	public static final int ABSTRACT_TASK = 0;
	public static final int ABSTRACT_EVENT_TASK = 1;
	public static final int START_TASK = 2;
	public static final int END_TASK = 3;
	public static final int COMMAND_TASK = 4;

	/**
	 * Property ids passed to createIProperty. They are reused as positions in
	 * getAllProperties(true) when the properties are initialized, and CommandTaskImpl reads
	 * position 4 for the command property.
	 */
	public static final int ABSTRACT_TASK__INPUT_BINDINGS = 2;
	public static final int ABSTRACT_TASK__OUTPUT_BINDINGS = 3;
	public static final int COMMAND_TASK__COMMAND = 4;

	/**
	 * Each of these is null until createPackageContents runs.
	 */
	private IClass abstractTaskIClass = null;
	private IClass abstractEventTaskIClass = null;
	private IClass startTaskIClass = null;
	private IClass endTaskIClass = null;
	private IClass commandTaskIClass = null;

	private TaskIPackageImpl() {
		super(TaskIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}

	public static TaskIPackage init() {
		// The registered check and the registration both happen under the lock. So two concurrent
		// init calls cannot both build the package: the second waits, then returns the registered
		// one.
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			final IMFRuntime imfRuntime = IMFRuntime.getInstance();
			if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
				return (TaskIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
			}
			final TaskIPackageImpl taskIPackage = new TaskIPackageImpl();
			// createPackageContents must run first, because initializePackageContents reads the
			// IClass fields and properties it creates.
			taskIPackage.createPackageContents();
			taskIPackage.initializePackageContents();
			// The package is registered only after both setup steps, so a later init always gets a
			// fully built package.
			imfRuntime.registerPackage(taskIPackage);
			return taskIPackage;
		}
	}

	public IClass getAbstractTaskIClass() {
		return abstractTaskIClass;
	}

	public IClass getAbstractEventTaskIClass() {
		return abstractEventTaskIClass;
	}

	public IClass getStartTaskIClass() {
		return startTaskIClass;
	}

	public IClass getEndTaskIClass() {
		return endTaskIClass;
	}

	public IClass getCommandTaskIClass() {
		return commandTaskIClass;
	}

	public IFactory getFactory() {
		return TaskIFactory.I_INSTANCE;
	}

	public String getQualifiedName() {
		return I_QUALIFIED_NAME;
	}

	/**
	 * Creates the bare IClasses and their properties by id, with no names, superclasses or types
	 * yet. init calls it once, before initializePackageContents.
	 */
	public void createPackageContents() {
		abstractTaskIClass = createIClass(ABSTRACT_TASK);
		createIProperty(abstractTaskIClass, ABSTRACT_TASK__INPUT_BINDINGS);
		createIProperty(abstractTaskIClass, ABSTRACT_TASK__OUTPUT_BINDINGS);
		abstractEventTaskIClass = createIClass(ABSTRACT_EVENT_TASK);
		startTaskIClass = createIClass(START_TASK);
		endTaskIClass = createIClass(END_TASK);
		commandTaskIClass = createIClass(COMMAND_TASK);
		createIProperty(commandTaskIClass, COMMAND_TASK__COMMAND);
	}

	/**
	 * Names the package, sets each class's superclass, then names each class and property and
	 * gives each property its type.
	 */
	public void initializePackageContents() {
		setName(I_NAME);
		setNsPrefix(I_NS_PREFIX);
		iSetIdentity(I_QUALIFIED_NAME);

		((IClassInternal) abstractTaskIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());
		((IClassInternal) abstractEventTaskIClass).setSuperClass(abstractTaskIClass);
		((IClassInternal) startTaskIClass).setSuperClass(abstractEventTaskIClass);
		((IClassInternal) endTaskIClass).setSuperClass(abstractEventTaskIClass);
		((IClassInternal) commandTaskIClass).setSuperClass(abstractTaskIClass);

		// The third argument is true only for AbstractTask and AbstractEventTask, the two classes
		// that TaskIFactoryImpl.create refuses. The superclasses are set above, before any
		// property is looked up by its position in getAllProperties(true).
		initIClass(abstractTaskIClass, "AbstractTask", true, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		// inputBindings and outputBindings take 0 and -1, where command takes 1 and 1.
		// TypeSystem's dataTypes, which TypeSystemImpl keeps as a list, also takes 0 and -1.
		initIProperty(abstractTaskIClass.getAllProperties(true).get(ABSTRACT_TASK__INPUT_BINDINGS),
				BindingIPackage.I_INSTANCE.getInputBindingIClass(), "inputBindings", DEFAULT_PROPERTY_VALUE, 0, -1, null,
				true, IS_NO, IS_INTERNAL, false, true, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);
		initIProperty(abstractTaskIClass.getAllProperties(true).get(ABSTRACT_TASK__OUTPUT_BINDINGS),
				BindingIPackage.I_INSTANCE.getOutputBindingIClass(), "outputBindings", DEFAULT_PROPERTY_VALUE, 0, -1, null,
				true, IS_NO, IS_INTERNAL, false, true, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);
		initIClass(abstractEventTaskIClass, "AbstractEventTask", true, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		initIClass(startTaskIClass, "StartTask", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		initIClass(endTaskIClass, "EndTask", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		initIClass(commandTaskIClass, "CommandTask", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false,
				" A task that runs a command line; its command may hold tokens of variables and parameters\n", false, false, false);
		initIProperty(commandTaskIClass.getAllProperties(true).get(COMMAND_TASK__COMMAND),
				PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass(), "command", DEFAULT_PROPERTY_VALUE, 1, 1, null,
				true, IS_NO, IS_INTERNAL, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);

		// The same factory instance that the constructor receives and getFactory returns.
		setFactory(TaskIFactory.I_INSTANCE);
	}
}
