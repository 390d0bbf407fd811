package com.valmeto.metadata.common.user;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.user.impl.WorkflowUserImpl;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Workflow User</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following model elements are implemented by this interface:
 * <ul>
 * <li>{@link com.valmeto.metadata.common.user.UserIPackage#getWorkflowUserIClass() <em>Workflow User</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface WorkflowUser {
	/**
	 * The {@link com.valmeto.imf.icore.IClass IClass} associated with this interface.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	IClass ICLASS = UserIPackage.I_INSTANCE.getWorkflowUserIClass();

	// Attribute(s)
	/**
	 * Constants for the properties of  {@link WorkflowUser}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	class Properties {
		/**
		 * Returns the property for 'group'.
		 */
		public static IProperty GROUP = null;
		
		/**
		 * Returns the property for 'displayName'.
		 */
		public static IProperty DISPLAY_NAME = null;
		
		/**
		 * Returns the property for 'namespace'.
		 */
		public static IProperty NAMESPACE = null;
		
		/**
		 * Returns the property for 'username'.
		 */
		public static IProperty USERNAME = null;
		
		static {
			WorkflowUserImpl.initIProperties();
		}

	} // Properties

	/**
	 * Returns the value of the '<em><b>group</b></em>' property.
	 * @return the value of the '<em>group</em>' property.
	 * @generated
	 */
	boolean isGroup();
	
	/**
	 * Sets the '{@link WorkflowUser#isGroup() <em>group</em>}' property.
	 * @param value the new value of the '<em>group</em>' property.
	 * @generated
	 */
	void setGroup(boolean value);

	/**
	 * Returns the value of the '<em><b>displayName</b></em>' property.
	 * @return the value of the '<em>displayName</em>' property.
	 * @generated
	 */
	String getDisplayName();
	
	/**
	 * Sets the '{@link WorkflowUser#getDisplayName() <em>displayName</em>}' property.
	 * @param value the new value of the '<em>displayName</em>' property.
	 * @generated
	 */
	void setDisplayName(String value);

	/**
	 * Returns the value of the '<em><b>namespace</b></em>' property.
	 * @return the value of the '<em>namespace</em>' property.
	 * @generated
	 */
	StringBoxedReceiverObject getNamespace();
	
	/**
	 * Sets the '{@link WorkflowUser#getNamespace() <em>namespace</em>}' property.
	 * @param value the new value of the '<em>namespace</em>' property.
	 * @generated
	 */
	void setNamespace(StringBoxedReceiverObject value);

	/**
	 * Returns the value of the '<em><b>username</b></em>' property.
	 * @return the value of the '<em>username</em>' property.
	 * @generated
	 */
	StringBoxedReceiverObject getUsername();
	
	/**
	 * Sets the '{@link WorkflowUser#getUsername() <em>username</em>}' property.
	 * @param value the new value of the '<em>username</em>' property.
	 * @generated
	 */
	void setUsername(StringBoxedReceiverObject value);

} // WorkflowUser
