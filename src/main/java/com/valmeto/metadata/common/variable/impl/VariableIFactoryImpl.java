/*
 * Creates variable-package objects from a class descriptor. create first checks that the
 * descriptor is among the package's types, then maps its type id to one of six creation methods,
 * each of which simply constructs the matching Impl class. Unknown ids throw here rather than
 * being passed to a base factory.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableIPackage;

public class VariableIFactoryImpl extends IFactoryImpl implements VariableIFactory {

	@SuppressWarnings("unchecked")
	public <T> T create(IClass iClass) {
		// Membership is tested against the package's type list; a class from any other package
		// throws with the class and package names.
		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
		}
		// Variable (0) and VariableValue (3) are declared abstract in the package and have no
		// case, so passing their descriptors reaches default and throws.
		switch (((ITypeInternal) iClass).getTypeId()) {
			case VariableIPackageImpl.USER_VARIABLE:
				return (T) createUserVariable();
			case VariableIPackageImpl.PREDEFINED_VARIABLE:
				return (T) createPredefinedVariable();
			case VariableIPackageImpl.STRING_VARIABLE_VALUE:
				return (T) createStringVariableValue();
			case VariableIPackageImpl.INTEGER_VARIABLE_VALUE:
				return (T) createIntegerVariableValue();
			case VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE:
				return (T) createBooleanVariableValue();
			case VariableIPackageImpl.DATE_VARIABLE_VALUE:
				return (T) createDateVariableValue();
			default:
				throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
		}
	}

	/**
	 * Each Impl constructor binds the new instance to its own class descriptor.
	 */
	public UserVariable createUserVariable() {
		return new UserVariableImpl();
	}

	public PredefinedVariable createPredefinedVariable() {
		return new PredefinedVariableImpl();
	}

	public StringVariableValue createStringVariableValue() {
		return new StringVariableValueImpl();
	}

	public IntegerVariableValue createIntegerVariableValue() {
		return new IntegerVariableValueImpl();
	}

	public BooleanVariableValue createBooleanVariableValue() {
		return new BooleanVariableValueImpl();
	}

	public DateVariableValue createDateVariableValue() {
		return new DateVariableValueImpl();
	}

	public IPackage getPackage() {
		// The package whose type list the check above consults.
		return VariableIPackage.I_INSTANCE;
	}
}
