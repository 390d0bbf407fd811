/*
 * Builds and registers the typesystem package. It holds DataType, whose superclass is Type from
 * the types package, and TypeSystem, whose dataTypes property has DataType as its element type.
 * init checks for a registered package under the registry lock; otherwise it constructs, creates,
 * initializes and registers one, in that order.
 */
package com.valmeto.metadata.common.typesystem.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.types.TypesIPackage;
import com.valmeto.metadata.common.typesystem.TypesystemIFactory;
import com.valmeto.metadata.common.typesystem.TypesystemIPackage;

public final class TypesystemIPackageImpl extends IPackageImpl implements TypesystemIPackage {

	public static final int DATA_TYPE = 0;
	public static final int TYPE_SYSTEM = 1;

	/**
	 * Property id for dataTypes; it is also the position that TypeSystemImpl.initIProperties
	 * reads, 0, in getAllProperties(true).
	 */
	public static final int TYPE_SYSTEM__DATA_TYPES = 0;

	private IClass dataTypeIClass = null;
	private IClass typeSystemIClass = null;

	private TypesystemIPackageImpl() {
		super(TypesystemIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}

	public static TypesystemIPackage init() {
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			final IMFRuntime imfRuntime = IMFRuntime.getInstance();
			if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
				return (TypesystemIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
			}
			final TypesystemIPackageImpl typesystemIPackage = new TypesystemIPackageImpl();
			typesystemIPackage.createPackageContents();
			typesystemIPackage.initializePackageContents();
			imfRuntime.registerPackage(typesystemIPackage);
			return typesystemIPackage;
		}
	}

	public IClass getDataTypeIClass() {
		return dataTypeIClass;
	}

	public IClass getTypeSystemIClass() {
		return typeSystemIClass;
	}

	public IFactory getFactory() {
		return TypesystemIFactory.I_INSTANCE;
	}

	public String getQualifiedName() {
		return I_QUALIFIED_NAME;
	}

	/**
	 * Runs from init before initializePackageContents, which reads the fields set here.
	 */
	public void createPackageContents() {
		dataTypeIClass = createIClass(DATA_TYPE);
		typeSystemIClass = createIClass(TYPE_SYSTEM);
		createIProperty(typeSystemIClass, TYPE_SYSTEM__DATA_TYPES);
	}

	public void initializePackageContents() {
		// Reading TypesIPackage.I_INSTANCE below, for DataType's superclass, initializes the types
		// package if it has not been initialized yet.
		setName(I_NAME);
		setNsPrefix(I_NS_PREFIX);
		iSetIdentity(I_QUALIFIED_NAME);

		((IClassInternal) dataTypeIClass).setSuperClass(TypesIPackage.I_INSTANCE.getTypeIClass());

		initIClass(dataTypeIClass, "DataType", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		initIClass(typeSystemIClass, "TypeSystem", false, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
		// The element type is dataTypeIClass itself. The 0, -1 pair is the same one the task
		// package gives its binding lists.
		initIProperty(typeSystemIClass.getAllProperties(true).get(TYPE_SYSTEM__DATA_TYPES), dataTypeIClass, "dataTypes",
				DEFAULT_PROPERTY_VALUE, 0, -1, null, true, IS_NO, IS_INTERNAL, false, true, "", IS_FINALREDEFINE, "",
				false, false, false, false, false, false, null);

		// The same factory instance that the constructor receives and getFactory returns.
		setFactory(TypesystemIFactory.I_INSTANCE);
	}
}
