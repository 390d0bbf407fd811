/*
 * Builds, registers and hands out the parameter package with its six classes. Parameter and
 * ParameterType extend the core NamedElement, UserDefinedParameter extends Parameter,
 * StringParameterValue extends ParameterValue, and ParameterReference stands alone. init follows
 * the core package's pattern under the runtime's registry lock: it returns a registered package if
 * there is one, and otherwise creates the classes and their own properties, then links
 * superclasses and sets names and options, then registers. The class handles kept here feed the
 * ICLASS constants and the initIProperties methods of the model classes.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.core.CoreIPackage;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterIPackage;

public final class ParameterIPackageImpl extends IPackageImpl implements ParameterIPackage {

	/**
	 * Type ids in creation order; ParameterIFactoryImpl switches on them to pick what to build.
	 */
	public static final int PARAMETER = 0;
	public static final int USER_DEFINED_PARAMETER = 1;
	public static final int PARAMETER_TYPE = 2;
	public static final int PARAMETER_VALUE = 3;
	public static final int STRING_PARAMETER_VALUE = 4;
	public static final int PARAMETER_REFERENCE = 5;

	/**
	 * Property ids count inherited properties first. Parameter's type is 2, after NamedElement's
	 * description 0 and name 1. defaultValue is 3, after those plus type. ParameterType's
	 * representableBy is 2. The two classes with no NamedElement ancestor start at 0.
	 */
	public static final int PARAMETER__TYPE = 2;
	public static final int USER_DEFINED_PARAMETER__DEFAULT_VALUE = 3;
	public static final int PARAMETER_TYPE__REPRESENTABLE_BY = 2;
	public static final int STRING_PARAMETER_VALUE__VALUE = 0;
	public static final int PARAMETER_REFERENCE__TYPE = 0;

	private IClass parameterIClass = null;
	private IClass userDefinedParameterIClass = null;
	private IClass parameterTypeIClass = null;
	private IClass parameterValueIClass = null;
	private IClass stringParameterValueIClass = null;
	private IClass parameterReferenceIClass = null;

	private ParameterIPackageImpl() {
		super(ParameterIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}

	public static ParameterIPackage init() {
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			final IMFRuntime imfRuntime = IMFRuntime.getInstance();
			if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
				return (ParameterIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
			}
			final ParameterIPackageImpl parameterIPackage = new ParameterIPackageImpl();
			parameterIPackage.createPackageContents();
			parameterIPackage.initializePackageContents();
			imfRuntime.registerPackage(parameterIPackage);
			return parameterIPackage;
		}
	}

	public IClass getParameterIClass() {
		return parameterIClass;
	}

	public IClass getUserDefinedParameterIClass() {
		return userDefinedParameterIClass;
	}

	public IClass getParameterTypeIClass() {
		return parameterTypeIClass;
	}

	public IClass getParameterValueIClass() {
		return parameterValueIClass;
	}

	public IClass getStringParameterValueIClass() {
		return stringParameterValueIClass;
	}

	public IClass getParameterReferenceIClass() {
		return parameterReferenceIClass;
	}

	public IFactory getFactory() {
		return ParameterIFactory.I_INSTANCE;
	}

	public String getQualifiedName() {
		return I_QUALIFIED_NAME;
	}

	/**
	 * Creates each class and its own property under the ids above, with no superclasses linked
	 * yet; init calls it exactly once, before initializePackageContents.
	 */
	public void createPackageContents() {
		parameterIClass = createIClass(PARAMETER);
		createIProperty(parameterIClass, PARAMETER__TYPE);
		userDefinedParameterIClass = createIClass(USER_DEFINED_PARAMETER);
		createIProperty(userDefinedParameterIClass, USER_DEFINED_PARAMETER__DEFAULT_VALUE);
		parameterTypeIClass = createIClass(PARAMETER_TYPE);
		createIProperty(parameterTypeIClass, PARAMETER_TYPE__REPRESENTABLE_BY);
		parameterValueIClass = createIClass(PARAMETER_VALUE);
		stringParameterValueIClass = createIClass(STRING_PARAMETER_VALUE);
		createIProperty(stringParameterValueIClass, STRING_PARAMETER_VALUE__VALUE);
		parameterReferenceIClass = createIClass(PARAMETER_REFERENCE);
		createIProperty(parameterReferenceIClass, PARAMETER_REFERENCE__TYPE);
	}

	public void initializePackageContents() {
		setName(I_NAME);
		setNsPrefix(I_NS_PREFIX);
		iSetIdentity(I_QUALIFIED_NAME);

		((IClassInternal) parameterIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());
		((IClassInternal) userDefinedParameterIClass).setSuperClass(parameterIClass);
		((IClassInternal) parameterTypeIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());
		((IClassInternal) stringParameterValueIClass).setSuperClass(parameterValueIClass);

		// The superclass links set just above must come before any getAllProperties(true) lookup,
		// since an index such as 3 for defaultValue exists only once Parameter's and
		// NamedElement's properties are inherited.
		initIClass(parameterIClass, "Parameter", true, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		// Takes parameterTypeIClass as the property type, so its values are ParameterType objects,
		// matching Parameter.getType.
		initIProperty(parameterIClass.getAllProperties(true).get(PARAMETER__TYPE), parameterTypeIClass, "type",
				DEFAULT_PROPERTY_VALUE, 1, 1, null, false, IS_NO, IS_ANY_REFERENCE_SCOPE, false, false, "", IS_FINALREDEFINE, "",
				false, false, false, false, false, false, null);
		initIClass(userDefinedParameterIClass, "UserDefinedParameter", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		// Typed by parameterValueIClass, so a StringParameterValue, whose class extends it, can
		// serve as the default.
		initIProperty(userDefinedParameterIClass.getAllProperties(true).get(USER_DEFINED_PARAMETER__DEFAULT_VALUE), parameterValueIClass,
				"defaultValue", DEFAULT_PROPERTY_VALUE, 1, 1, null, true, IS_NO, IS_INTERNAL, false, false, "", IS_FINALREDEFINE, "",
				false, false, false, false, false, false, null);
		initIClass(parameterTypeIClass, "ParameterType", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		// representableBy passes 0 and -1 where the single-valued properties here pass 1 and 1, in
		// line with the List that getRepresentableBy returns.
		initIProperty(parameterTypeIClass.getAllProperties(true).get(PARAMETER_TYPE__REPRESENTABLE_BY), ICoreDatatypes.I_STRING,
				"representableBy", DEFAULT_PROPERTY_VALUE, 0, -1, null, false, IS_NO, IS_NOT_REFERABLE, false, true, "", IS_FINALREDEFINE,
				" The qualified names of the ParameterValue classes that can hold a value of this type\n",
				false, false, false, false, false, false, null);
		initIClass(parameterValueIClass, "ParameterValue", true, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
		initIClass(stringParameterValueIClass, "StringParameterValue", false, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
		initIProperty(stringParameterValueIClass.getAllProperties(true).get(STRING_PARAMETER_VALUE__VALUE), ICoreDatatypes.I_STRING,
				"value", "", 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "",
				false, false, false, false, false, false, null);
		initIClass(parameterReferenceIClass, "ParameterReference", false, IS_SECOND_CLASS, IS_INTERNAL, false, true, "", false, false, false);
		initIProperty(parameterReferenceIClass.getAllProperties(true).get(PARAMETER_REFERENCE__TYPE), ICoreDatatypes.I_STRING,
				"type", "", 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE,
				" The name of the ParameterType of the parameters that can give the annotated property its value\n",
				false, false, false, false, false, false, null);

		// The factory is attached after every class and property is set up, as in the core
		// package.
		setFactory(ParameterIFactory.I_INSTANCE);
	}
}
