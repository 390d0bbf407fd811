/*
 * Builds and registers the runtime descriptor of the variable package: an abstract Variable
 * extending the named element with a type reference, two concrete Variable subclasses, and an
 * abstract VariableValue with four concrete subclasses, each holding one typed value. init does
 * the building once under the registry lock. createPackageContents creates class and property
 * shells by id, initializePackageContents links superclasses, names the classes and types the
 * properties, and the finished package is then registered. Type ids drive the factory's switch;
 * property ids are the indexes the Impl classes use for generic access.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.core.CoreIPackage;
import com.valmeto.metadata.common.types.TypesIPackage;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableIPackage;

public final class VariableIPackageImpl extends IPackageImpl implements VariableIPackage {

	/**
	 * Type ids, matched by VariableIFactoryImpl.create; 0 and 3 name abstract classes.
	 */
	public static final int VARIABLE = 0;
	public static final int USER_VARIABLE = 1;
	public static final int PREDEFINED_VARIABLE = 2;
	public static final int VARIABLE_VALUE = 3;
	public static final int STRING_VARIABLE_VALUE = 4;
	public static final int INTEGER_VARIABLE_VALUE = 5;
	public static final int BOOLEAN_VARIABLE_VALUE = 6;
	public static final int DATE_VARIABLE_VALUE = 7;

	/**
	 * Property ids are indexes into a class's full property list, with inherited properties first:
	 * type sits at 2 on Variable, and initialValue at 3 on UserVariable, one past the inherited
	 * type.
	 */
	public static final int VARIABLE__TYPE = 2;
	public static final int USER_VARIABLE__INITIAL_VALUE = 3;
	/** The id of the property 'value' of each concrete VariableValue class. */
	public static final int VARIABLE_VALUE__VALUE = 0;

	/**
	 * Set by createPackageContents; null before it runs.
	 */
	private IClass variableIClass = null;
	private IClass userVariableIClass = null;
	private IClass predefinedVariableIClass = null;
	private IClass variableValueIClass = null;
	private IClass stringVariableValueIClass = null;
	private IClass integerVariableValueIClass = null;
	private IClass booleanVariableValueIClass = null;
	private IClass dateVariableValueIClass = null;

	private VariableIPackageImpl() {
		super(VariableIFactory.I_INSTANCE);
		setVersion("1.0.0");
	}

	/**
	 * The check, the build and the registration all happen under the registry lock, so a second
	 * caller receives the instance already registered under this qualified name.
	 */
	public static VariableIPackage init() {
		synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
			final IMFRuntime imfRuntime = IMFRuntime.getInstance();
			if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
				return (VariableIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
			}
			final VariableIPackageImpl variableIPackage = new VariableIPackageImpl();
			variableIPackage.createPackageContents();
			variableIPackage.initializePackageContents();
			imfRuntime.registerPackage(variableIPackage);
			return variableIPackage;
		}
	}

	public IClass getVariableIClass() {
		return variableIClass;
	}

	public IClass getUserVariableIClass() {
		return userVariableIClass;
	}

	public IClass getPredefinedVariableIClass() {
		return predefinedVariableIClass;
	}

	public IClass getVariableValueIClass() {
		return variableValueIClass;
	}

	public IClass getStringVariableValueIClass() {
		return stringVariableValueIClass;
	}

	public IClass getIntegerVariableValueIClass() {
		return integerVariableValueIClass;
	}

	public IClass getBooleanVariableValueIClass() {
		return booleanVariableValueIClass;
	}

	public IClass getDateVariableValueIClass() {
		return dateVariableValueIClass;
	}

	public IFactory getFactory() {
		return VariableIFactory.I_INSTANCE;
	}

	public String getQualifiedName() {
		return I_QUALIFIED_NAME;
	}

	/**
	 * There is no guard flag here; init calls this once, on a freshly constructed instance.
	 */
	public void createPackageContents() {
		variableIClass = createIClass(VARIABLE);
		createIProperty(variableIClass, VARIABLE__TYPE);
		userVariableIClass = createIClass(USER_VARIABLE);
		createIProperty(userVariableIClass, USER_VARIABLE__INITIAL_VALUE);
		predefinedVariableIClass = createIClass(PREDEFINED_VARIABLE);
		variableValueIClass = createIClass(VARIABLE_VALUE);
		stringVariableValueIClass = createIClass(STRING_VARIABLE_VALUE);
		// All four value classes create their property at id 0, since VariableValue declares no
		// property of its own.
		createIProperty(stringVariableValueIClass, VARIABLE_VALUE__VALUE);
		integerVariableValueIClass = createIClass(INTEGER_VARIABLE_VALUE);
		createIProperty(integerVariableValueIClass, VARIABLE_VALUE__VALUE);
		booleanVariableValueIClass = createIClass(BOOLEAN_VARIABLE_VALUE);
		createIProperty(booleanVariableValueIClass, VARIABLE_VALUE__VALUE);
		dateVariableValueIClass = createIClass(DATE_VARIABLE_VALUE);
		createIProperty(dateVariableValueIClass, VARIABLE_VALUE__VALUE);
	}

	public void initializePackageContents() {
		setName(I_NAME);
		setNsPrefix(I_NS_PREFIX);
		iSetIdentity(I_QUALIFIED_NAME);

		((IClassInternal) variableIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());
		((IClassInternal) userVariableIClass).setSuperClass(variableIClass);
		((IClassInternal) predefinedVariableIClass).setSuperClass(variableIClass);
		((IClassInternal) stringVariableValueIClass).setSuperClass(variableValueIClass);
		((IClassInternal) integerVariableValueIClass).setSuperClass(variableValueIClass);
		((IClassInternal) booleanVariableValueIClass).setSuperClass(variableValueIClass);
		((IClassInternal) dateVariableValueIClass).setSuperClass(variableValueIClass);

		// Superclasses are linked above before these lookups, because getAllProperties(true)
		// indexes count inherited properties first.
		initIClass(variableIClass, "Variable", true, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		// The type property is a non-containment reference with IS_ANY_REFERENCE_SCOPE.
		initIProperty(variableIClass.getAllProperties(true).get(VARIABLE__TYPE), TypesIPackage.I_INSTANCE.getTypeIClass(), "type",
				DEFAULT_PROPERTY_VALUE, 1, 1, null, false, IS_NO, IS_ANY_REFERENCE_SCOPE, false, false, "", IS_FINALREDEFINE, "",
				false, false, false, false, false, false, null);
		initIClass(userVariableIClass, "UserVariable", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		// initialValue is a containment typed by the abstract VariableValue, which is why
		// UserVariableImpl updates containment when it is set.
		initIProperty(userVariableIClass.getAllProperties(true).get(USER_VARIABLE__INITIAL_VALUE), variableValueIClass, "initialValue",
				DEFAULT_PROPERTY_VALUE, 1, 1, null, true, IS_NO, IS_INTERNAL, false, false, "", IS_FINALREDEFINE, "",
				false, false, false, false, false, false, null);
		initIClass(predefinedVariableIClass, "PredefinedVariable", false, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
		// VariableValue is abstract, like Variable, so the factory has no case for either.
		initIClass(variableValueIClass, "VariableValue", true, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
		// Defaults match the Impl field initializers: "" for strings, 0 for integers and false for
		// booleans; dates get DEFAULT_PROPERTY_VALUE, and their field starts as null.
		initValueClass(stringVariableValueIClass, "StringVariableValue", ICoreDatatypes.I_STRING, "");
		initValueClass(integerVariableValueIClass, "IntegerVariableValue", ICoreDatatypes.I_INTEGER, 0);
		initValueClass(booleanVariableValueIClass, "BooleanVariableValue", ICoreDatatypes.I_BOOLEAN, false);
		initValueClass(dateVariableValueIClass, "DateVariableValue", ICoreDatatypes.I_DATE, DEFAULT_PROPERTY_VALUE);

		// The factory is attached after all descriptors are complete.
		setFactory(VariableIFactory.I_INSTANCE);
	}

	/**
	 * Marks a value class as concrete and internal, and gives its property at id 0 the datatype,
	 * the name value, the given default and IS_NOT_REFERABLE.
	 */
	private void initValueClass(IClass iClass, String name, IDatatype type, Object defaultValue) {
		initIClass(iClass, name, false, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
		initIProperty(iClass.getAllProperties(true).get(VARIABLE_VALUE__VALUE), type, "value", defaultValue, 1, 1, null,
				false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);
	}
}
