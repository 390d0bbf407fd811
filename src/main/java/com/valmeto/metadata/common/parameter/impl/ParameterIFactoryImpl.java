/*
 * Creates the parameter package's objects, either through a typed create method or generically
 * from an IClass. In the generic path the class is first checked to belong to this package and
 * then mapped by its type id to the matching typed method.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.ParameterReference;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.parameter.StringParameterValue;
import com.valmeto.metadata.common.parameter.UserDefinedParameter;

public class ParameterIFactoryImpl extends IFactoryImpl implements ParameterIFactory {

	/**
	 * The unchecked cast relies on the caller asking for a T that the created object implements.
	 */
	@SuppressWarnings("unchecked")
	public <T> T create(IClass iClass) {
		// A class from another package fails here with its name and this package's name, before
		// its type id is read.
		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
		}
		// Only four of the six type ids map to an object: Parameter (0) and ParameterValue (3)
		// reach the default branch, so passing getParameterIClass() throws as not a valid
		// classifier.
		switch (((ITypeInternal) iClass).getTypeId()) {
			case ParameterIPackageImpl.USER_DEFINED_PARAMETER:
				return (T) createUserDefinedParameter();
			case ParameterIPackageImpl.PARAMETER_TYPE:
				return (T) createParameterType();
			case ParameterIPackageImpl.STRING_PARAMETER_VALUE:
				return (T) createStringParameterValue();
			case ParameterIPackageImpl.PARAMETER_REFERENCE:
				return (T) createParameterReference();
			default:
				throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
		}
	}

	public UserDefinedParameter createUserDefinedParameter() {
		return new UserDefinedParameterImpl();
	}

	public ParameterType createParameterType() {
		return new ParameterTypeImpl();
	}

	public StringParameterValue createStringParameterValue() {
		return new StringParameterValueImpl();
	}

	public ParameterReference createParameterReference() {
		return new ParameterReferenceImpl();
	}

	public IPackage getPackage() {
		return ParameterIPackage.I_INSTANCE;
	}
}
