package com.valmeto.metadata.common.user.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.annotations.constraints.LengthType;
import com.valmeto.imf.annotations.constraints.impl.LengthImpl;
import com.valmeto.imf.annotations.constraints.impl.PersistenceImpl;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IcoreIPackage;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.impl.IcoreIPackageImpl;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.impl.PropertyIPackageImpl;
import com.valmeto.metadata.common.user.UserIFactory;
import com.valmeto.metadata.common.user.UserIPackage;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * @generated
 */
public final class UserIPackageImpl extends IPackageImpl implements UserIPackage {
	private static final long serialVersionUID = 718514940268838642L;

	/**
	 * The version of IMF the the package was generated with.
	 * 
	 * @generated
	 */
  private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";

  /**
   * The logger field for this class.
   */
  private static final Logger LOGGER = Logger.getLogger(IPackageImpl.class.getName());

	public static final int WORKFLOW_USER = 0;

	// Attributes/Associationends of WorkflowUserImpl
	/**
	 * Feature id across the inheritance hierarchy for property '<em><b>group</b></em>'.
	 * 
	 * @generated
	 */
	public static final int WORKFLOW_USER__GROUP = WORKFLOW_USER + 0;

	/**
	 * Feature id across the inheritance hierarchy for property '<em><b>displayName</b></em>'.
	 * 
	 * @generated
	 */
	public static final int WORKFLOW_USER__DISPLAY_NAME = WORKFLOW_USER + 1;

	/**
	 * Feature id across the inheritance hierarchy for property '<em><b>namespace</b></em>'.
	 * 
	 * @generated
	 */
	public static final int WORKFLOW_USER__NAMESPACE = WORKFLOW_USER + 2;

	/**
	 * Feature id across the inheritance hierarchy for property '<em><b>username</b></em>'.
	 * 
	 * @generated
	 */
	public static final int WORKFLOW_USER__USERNAME = WORKFLOW_USER + 3;

	/**
	 * The number of properties of class WorkflowUserImpl.
	 * 
	 * @generated
	 */
	public static final int WORKFLOW_USER_FEATURE_COUNT = WORKFLOW_USER__USERNAME
			+ 1;

	// Classes of UserIPackageImpl
	private IClass workflowUserIClass = null;

	private static PropertyIPackageImpl theComInformaticaMetadataCommonPropertyIPackage =
     	(PropertyIPackageImpl) PropertyIPackage.I_INSTANCE;

	private static IcoreIPackageImpl theComInformaticaImfIcoreIPackage =
     	(IcoreIPackageImpl) IcoreIPackage.I_INSTANCE;
	
	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>
	 * Application code should call {@link #init init()} to obtain an instance.
	 * <p>
	 * 
	 * @see #init()
	 * @generated
	 */
	private UserIPackageImpl() {
		super(UserIFactory.I_INSTANCE);

		setVersion("1.1.2");

	}

	/**
	 * <!-- begin-user-doc --> Call this to initialize the IMF Model. This effectively calls {@link #createPackageContents} and <code>initializePackageContents</code>. 
	 * <!-- end-user-doc -->
	 * @see com.valmeto.imf.icore.IPackage#initializePackageContents()
	 * 
	 * @see com.valmeto.imf.icore.IPackage#createPackageContents()
	 * @see com.valmeto.imf.icore.IPackage#initializePackageContents()
   * @see com.valmeto.imf.icore.impl.IPackageImpl#createPackageContents
	 * @see com.valmeto.imf.icore.impl.IPackageImpl#initializePackageContents
	 * @generated
	 */
	public static UserIPackage init() {
    synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
      LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: enter 'init()'");
      final IMFRuntime imfRuntime = IMFRuntime.getInstance();
      if (imfRuntime.isPackageRegistered(UserIPackage.I_QUALIFIED_NAME)) {
        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: already initialized");
        return (UserIPackage) imfRuntime.getIPackageForName(UserIPackage.I_QUALIFIED_NAME);
      }
      // create a new instance
      final UserIPackageImpl theComInformaticaMetadataCommonUserIPackage = new UserIPackageImpl();
      // build up packagable elements
      theComInformaticaMetadataCommonUserIPackage.createPackageContents();
      // initialize the packagable elements
      theComInformaticaMetadataCommonUserIPackage.initializePackageContents();
      // register the package
      imfRuntime.registerPackage(theComInformaticaMetadataCommonUserIPackage);
      
      LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: exit 'init()'");
      // return singleton
      return theComInformaticaMetadataCommonUserIPackage;
    }
	}

	/** {@inheritDoc} */
	public String getGeneratedWithIMFVersion() {
		return GENERATED_WITH_IMF_VERSION;
	}

	/**
	 * Returns the {@link IClass IClass} for representing the model class <em><b>Workflow User</b></em>.
	 * 
	 * @return {@link IClass IClass} for representing the model class <em><b>Workflow User</b></em>.
	 * @generated
	 */
	public IClass getWorkflowUserIClass() {
		return workflowUserIClass;
	}

	/**
	 * Returns the factory instance.
	 * 
	 * @return the factory instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IFactory getFactory() {
		return UserIFactory.I_INSTANCE;
	}

	/** {@inheritDoc} */
	public String getQualifiedName() {
		return I_QUALIFIED_NAME;
	}

	private boolean isCreated = false;

	/** {@inheritDoc} */
	public void createPackageContents() {
    LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: enter 'createPackageContents()'");
		
    if (isCreated) {
      LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: already created");
      return;
		}
		isCreated = true;

		 // Create Classes
		workflowUserIClass = createIClass(WORKFLOW_USER); 

		// Create Properties
		createIProperty(workflowUserIClass, WORKFLOW_USER__GROUP);
		createIProperty(workflowUserIClass, WORKFLOW_USER__DISPLAY_NAME);
		createIProperty(workflowUserIClass, WORKFLOW_USER__NAMESPACE);
		createIProperty(workflowUserIClass, WORKFLOW_USER__USERNAME);


		LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: exit 'createPackageContents()'");
	}

	private boolean isInitialized = false;

	/** {@inheritDoc} */
	public void initializePackageContents() {
    LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: enter 'initializePackageContents()'");
		if (isInitialized) {
      LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: already initialized");
      return;
		}
		isInitialized = true;

		// Initialize package meta data
		setName(I_NAME);
		setNsPrefix(I_NS_PREFIX);
		setComment(I_COMMENT);
    iSetIdentity(I_QUALIFIED_NAME);

		// Initialize classes and features; add operations and parameters
		initClasses();
	
		// after all classes and properties are set: set the factory of this package
		setFactory(UserIFactory.I_INSTANCE);
	
		initAnnotationTargets();
		initAnnotationsForAllElements();
    LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.user.UserIPackage: exit 'initializePackageContents()'");
	}
	/**
	 * Initializes the classes of the model.
	 * 
	 * @generated
	 */

	private void initClasses() {
		// Init classes
	   initIClass(
      workflowUserIClass,
      "WorkflowUser",
      false,
      IS_SECOND_CLASS,
      IS_INTERNAL,
      false,
      false,
		"\tMODIFICATIONS\n\t\n\t1.1.0\tjdoe\t29/08/2011    Added displayName property\n\n",
      false,
      false,
      false);
     	
		// Init properties

		initIProperty(
      workflowUserIClass.getAllProperties(true).get(WORKFLOW_USER__GROUP), 
      ICoreDatatypes.I_BOOLEAN, 
      "group", 
      false, 
      1, 
      1,
      null,
      false,
		IS_NO,
		IS_NOT_REFERABLE,
		false,
      false,
      "",
		IS_FINALREDEFINE,
		" is this user a group or an individual user\n",
	   false, 
	   false, 
	   false, 
	   false, 
	   false, 
	   false, 
	   null);
	   
		initIProperty(
		         workflowUserIClass.getAllProperties(true).get(WORKFLOW_USER__DISPLAY_NAME),
		         ICoreDatatypes.I_STRING,
		         "displayName",
		         "",
		         1,
		         1,
		         null,
		         true,
		         IS_NO,
		         IS_NOT_REFERABLE,
		         false,
		         false,
		         "",
		         IS_FINALREDEFINE,
		         "",
		         false,
		         false,
		         false,
		         false,
		         false,
		         false,
		         null);

    
		initIProperty(
      workflowUserIClass.getAllProperties(true).get(WORKFLOW_USER__NAMESPACE), 
      theComInformaticaMetadataCommonPropertyIPackage.getStringBoxedReceiverObjectIClass(),
      "namespace", 
      DEFAULT_PROPERTY_VALUE,
      1, 
      1,
      null,
      true,
		IS_NO,
		IS_INTERNAL, 
		false,
      false,
      "",
		IS_FINALREDEFINE,
      "",
	   false, 
	   false, 
	   false, 
	   false, 
	   false, 
	   false, 
	   null);

		initIProperty(
         workflowUserIClass.getAllProperties(true).get(WORKFLOW_USER__USERNAME), 
         theComInformaticaMetadataCommonPropertyIPackage.getStringBoxedReceiverObjectIClass(),
         "username", 
         DEFAULT_PROPERTY_VALUE,
         1, 
         1,
         null,
         true,
   		IS_NO,
   		IS_INTERNAL, 
   		false,
         false,
         "",
   		IS_FINALREDEFINE,
         "",
   	   false, 
   	   false, 
   	   false, 
   	   false, 
   	   false, 
   	   false, 
   	   null);

	}

   /**
	 * Initializes the enums of the model.
	 * 
	 * @generated
	 */
   
   private void initEnums() {
      IEnumerationLiteral defaultLiteral = null;
      
   }
   /**
	 * Initializes all annotations targets for the model.
	 * 
	 * @generated
	 */
   
   private void initAnnotationTargets() {

   }
   /**
    * Initializes all annotations for all elements of the model.
    * 
    * @generated
    */
   private void initAnnotationsForAllElements() {

         LengthImpl workflowuserDisplaynameLength = new LengthImpl();
         workflowuserDisplaynameLength.iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
         workflowuserDisplaynameLength.setLengthType(LengthType.OBJECT_NAME);
         workflowuserDisplaynameLength.setMax(4000);
         workflowuserDisplaynameLength.setMin(0);
         addAnnotationToElement(workflowUserIClass.getAllProperties(true).get(WORKFLOW_USER__DISPLAY_NAME), workflowuserDisplaynameLength);
         PersistenceImpl workflowuserDisplaynamePersistence = new PersistenceImpl();
         workflowuserDisplaynamePersistence.iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
         workflowuserDisplaynamePersistence.setSize(128);
         addAnnotationToElement(workflowUserIClass.getAllProperties(true).get(WORKFLOW_USER__DISPLAY_NAME), workflowuserDisplaynamePersistence);

   }

} // UserIPackageImpl
