package com.valmeto.metadata.common.user;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.user.impl.UserIPackageImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>.<br>
 * <!-- end-user-doc -->
 * @generated
 */
public interface UserIPackage extends IPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String I_NAME = "user";

	/**
	 * The package comment.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String I_COMMENT = "";

	/**
	 * The package namespace prefix.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String I_NS_PREFIX = "com.valmeto.metadata.common";

	/**
	 * The package qualified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String I_QUALIFIED_NAME = "com.valmeto.metadata.common.user";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	UserIPackage I_INSTANCE = UserIPackageImpl.init();

	/**
	 * Returns the 'WorkflowUser' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the 'WorkflowUser' class.
	 * @generated
	 */
	IClass getWorkflowUserIClass();

} //UserIPackage
