package com.valmeto.metadata.common.user.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.user.UserIFactory;
import com.valmeto.metadata.common.user.UserIPackage;
import com.valmeto.metadata.common.user.WorkflowUser;

/**
 * <!-- begin-user-doc --> An implementation of the factory. <!-- end-user-doc -->
 * @generated
 */
public class UserIFactoryImpl extends IFactoryImpl implements UserIFactory {
	private static final long serialVersionUID = 718514940268838642L;

	/**
	 * Creates an instance of the factory.
	 * 
	 * @generated
	 */
	public UserIFactoryImpl() {
		super();
	}

	/**
	 * Create a new object of the given IClass <code>iClass</code>.
	 * 
	 * @param iClass
	 *            class of the object to be created.
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public <T> T create(final IClass iClass) {

		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(
					ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
					 new Object[]{iClass.getName(), getPackage().getName()});
		}

		switch (((ITypeInternal) iClass).getTypeId()) {
			case UserIPackageImpl.WORKFLOW_USER:
				return (T) createWorkflowUser();
		default:
			throw new IllegalArgumentException(
					ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
		             new Object[]{iClass.getName()});
		}
	}

	/**
	 * Create a new proxy object of the given IClass <code>iClass</code>.
	 * 
	 * @param iClass
	 *            class of the object to be created.
	 * @param identity
	 *            identity of the object to be created.
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public <T> T createProxy(final IClass iClass, final IIdentity identity) {

		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(
					ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
					new Object[]{iClass.getName(), getPackage().getName()});
		}
		if(!iClass.isIdentifiableClass()) {
			                	throw new InstantiationException(
					ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
					new Object[]{"non-externally referable"});
		}
	
		if (iClass.isAbstract()) {
			throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"abstract"});
		}
		if (iClass.isPrimitive()) {
			throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"primitive"});
		}
		if (iClass.isAnnotationClass()) {
			throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"annotation"});
		}
		
		if (identity == null) {
			throw new IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT, new Object[0]);
		}

		switch (((ITypeInternal) iClass).getTypeId()) {
		default:
			throw new IllegalArgumentException(
					ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
		             new Object[]{iClass.getName()});
		}
	}


	 /**
    * Converts an instance of the primitive datatype <code>iDataType</code> from a String.
    * @param iDataType the data type.
    * @param initialValue the String that is converted to a value of the data type.
    * @generated
    */
   public Object datatypeFromString(final IDatatype iDataType, final String initialValue) {

      switch (((ITypeInternal) iDataType).getTypeId()) {
      	default:
      		throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iDataType.getName()});
      }
   }

   /**
    * Converts an instance of the primitive datatype <code>iDataType</code> to a String.
    * @param iDataType the data type.
    * @param value the value that is to be converted to a string.
    * @generated
    */
   public String datatypeToString(final IDatatype iDataType, final Object value) {

      switch (((IDatatypeInternal) iDataType).getTypeId()) {
      default:
   		throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iDataType.getName()});
      }
   }

	/**
	 * Returns a new object of class '<em><b>WorkflowUser</b></em>' with optionally all
	 * references filled with proxy objects.
	 * 
	 * @return a new object of class '<em><b>WorkflowUser</b></em>'.
	 * @generated
	 */
	public WorkflowUser createWorkflowUser() {
		return new WorkflowUserImpl();
	}

	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 */
	public IPackage getPackage() {
		return UserIPackage.I_INSTANCE;
	}

} // UserIFactoryImpl
