package com.valmeto.metadata.common.user;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.user.impl.UserIFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @generated
 */
public interface UserIFactory extends IFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	UserIFactory I_INSTANCE = new UserIFactoryImpl();

	/**
	 * Returns a new object of class '<em><b>WorkflowUser</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>WorkflowUser</em>'.
	 * @generated
	 */
	WorkflowUser createWorkflowUser();

} //UserIFactory
