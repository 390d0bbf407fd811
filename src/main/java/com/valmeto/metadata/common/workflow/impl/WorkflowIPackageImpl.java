package com.valmeto.metadata.common.workflow.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IcoreIPackage;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.impl.IcoreIPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.imf.icore.internal.IEnumerationInternal;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;
import com.valmeto.metadata.common.core.CoreIPackage;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.impl.ParameterIPackageImpl;
import com.valmeto.metadata.common.property.impl.PropertyIPackageImpl;
import com.valmeto.metadata.common.task.impl.TaskIPackageImpl;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;
import com.valmeto.metadata.common.variable.impl.VariableIPackageImpl;
import com.valmeto.metadata.common.workflow.TaskActivationMode;
import com.valmeto.metadata.common.workflow.WorkflowIFactory;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

import java.util.logging.Level;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>and each enum</li>
 * </ul>
 * 
 * <!-- end-user-doc -->
 * @see com.valmeto.metadata.common.workflow.WorkflowIFactory
 */
public final class WorkflowIPackageImpl
    extends IPackageImpl
    implements WorkflowIPackage
{

    /**
     * The {@code serialVersionUID} of this package.
     */
    private static final long serialVersionUID = -4243682722120937985L;

    /**
     * Holds the version of the IMF with which the code of the interface {@link WorkflowIPackage}
     * was generated.
     * The versions of IMF, for which this package is
     * generated with, does not have to be equal to the versions
     * of this package, it is just the software revision at this particular point of time.
     */
    private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";

    /**
     * Holds the logger for this class.
     */
    private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(IPackageImpl.class.getName());

    /**
     * The stable id of the IClass {@code Characteristic}.
     */
    public static final int CHARACTERISTIC = 0;

    /**
     * The number of properties of the IClass {@code Characteristic}.
     */
    public static final int CHARACTERISTIC_FEATURE_COUNT = 0;
    /**
     * The stable id of the IClass {@code RuntimeWorkflowCharacteristic}.
     */
    public static final int RUNTIME_WORKFLOW_CHARACTERISTIC = 1;

    /**
     * The stable id of the property {@code enableAutoRecovery} in the IClass 
     * {@code RuntimeWorkflowCharacteristic}, which belongs to the type {@code boolean}.
     */
    public static final int RUNTIME_WORKFLOW_CHARACTERISTIC__ENABLE_AUTO_RECOVERY = 0;
    /**
     * The stable id of the property {@code enableRecovery} in the IClass 
     * {@code RuntimeWorkflowCharacteristic}, which belongs to the type {@code boolean}.
     */
    public static final int RUNTIME_WORKFLOW_CHARACTERISTIC__ENABLE_RECOVERY = 1;
    /**
     * The stable id of the property {@code loglevel} in the IClass 
     * {@code RuntimeWorkflowCharacteristic}, which belongs to the type {@code String}.
     */
    public static final int RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL = 2;
    /**
     * The stable id of the property {@code loglevel$} in the IClass 
     * {@code RuntimeWorkflowCharacteristic}, which belongs to the type {@code Parameter}.
     */
    public static final int RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL$ = 3;

    /**
     * The number of properties of the IClass {@code RuntimeWorkflowCharacteristic}.
     */
    public static final int RUNTIME_WORKFLOW_CHARACTERISTIC_FEATURE_COUNT = 4;
    /**
     * The stable id of the IClass {@code SequenceFlow}.
     */
    public static final int SEQUENCE_FLOW = 2;

    /**
     * The stable id of the property {@code condition} in the IClass 
     * {@code SequenceFlow}, which belongs to the type {@code String}.
     */
    public static final int SEQUENCE_FLOW__CONDITION = 2;
    /**
     * The stable id of the property {@code fromInstance} in the IClass 
     * {@code SequenceFlow}, which has the {@code TaskInstance} as type.
     */
    public static final int SEQUENCE_FLOW__FROM_INSTANCE = 3;
    /**
     * The stable id of the property {@code isDefault} in the IClass 
     * {@code SequenceFlow}, which belongs to the type {@code boolean}.
     */
    public static final int SEQUENCE_FLOW__IS_DEFAULT = 4;
    /**
     * The stable id of the property {@code name} in the IClass 
     * {@code SequenceFlow}, which belongs to the type {@code String}.
     */
    public static final int SEQUENCE_FLOW__NAME_ = 5;
    /**
     * The stable id of the property {@code toInstance} in the IClass 
     * {@code SequenceFlow}, which has the {@code TaskInstance} as type.
     */
    public static final int SEQUENCE_FLOW__TO_INSTANCE = 6;

    /**
     * The number of properties of the IClass {@code SequenceFlow}.
     */
    public static final int SEQUENCE_FLOW_FEATURE_COUNT = 7;
    /**
     * The stable id of the IClass {@code TaskInstance}.
     */
    public static final int TASK_INSTANCE = 3;

    /**
     * The stable id of the property {@code incomingSequenceFlows} in the IClass 
     * {@code TaskInstance}, which has the {@code SequenceFlow} as type.
     */
    public static final int TASK_INSTANCE__INCOMING_SEQUENCE_FLOWS = 2;
    /**
     * The stable id of the property {@code name} in the IClass 
     * {@code TaskInstance}, which belongs to the type {@code String}.
     */
    public static final int TASK_INSTANCE__NAME_ = 3;
    /**
     * The stable id of the property {@code task} in the IClass 
     * {@code TaskInstance}, which has the {@code AbstractTask} as type.
     */
    public static final int TASK_INSTANCE__TASK = 4;
    /**
     * The stable id of the property {@code activationMode} in the IClass 
     * {@code TaskInstance}, which belongs to the type {@code TaskActivationMode}.
     */
    public static final int TASK_INSTANCE__ACTIVATION_MODE = 5;
    /**
     * The stable id of the property {@code anonymousTask} in the IClass 
     * {@code TaskInstance}, which has the {@code AbstractTask} as type.
     */
    public static final int TASK_INSTANCE__ANONYMOUS_TASK = 6;
    /**
     * The stable id of the property {@code inputBindings} in the IClass 
     * {@code TaskInstance}, which has the {@code InputBinding} as type.
     */
    public static final int TASK_INSTANCE__INPUT_BINDINGS = 7;
    /**
     * The stable id of the property {@code outgoingSequenceFlows} in the IClass 
     * {@code TaskInstance}, which has the {@code SequenceFlow} as type.
     */
    public static final int TASK_INSTANCE__OUTGOING_SEQUENCE_FLOWS = 8;
    /**
     * The stable id of the property {@code outputBindings} in the IClass 
     * {@code TaskInstance}, which has the {@code OutputBinding} as type.
     */
    public static final int TASK_INSTANCE__OUTPUT_BINDINGS = 9;

    /**
     * The number of properties of the IClass {@code TaskInstance}.
     */
    public static final int TASK_INSTANCE_FEATURE_COUNT = 10;
    /**
     * The stable id of the IClass {@code Workflow}.
     */
    public static final int WORKFLOW = 4;

    /**
     * The stable id of the property {@code firstInstance} in the IClass 
     * {@code Workflow}, which has the {@code TaskInstance} as type.
     */
    public static final int WORKFLOW__FIRST_INSTANCE = 2;
    /**
     * The stable id of the property {@code name} in the IClass 
     * {@code Workflow}, which belongs to the type {@code String}.
     */
    public static final int WORKFLOW__NAME_ = 3;
    /**
     * The stable id of the property {@code characteristics} in the IClass 
     * {@code Workflow}, which has the {@code Characteristic} as type.
     */
    public static final int WORKFLOW__CHARACTERISTICS = 4;
    /**
     * The stable id of the property {@code parameters} in the IClass 
     * {@code Workflow}, which has the {@code UserDefinedParameter} as type.
     */
    public static final int WORKFLOW__PARAMETERS = 5;
    /**
     * The stable id of the property {@code taskInstances} in the IClass 
     * {@code Workflow}, which has the {@code TaskInstance} as type.
     */
    public static final int WORKFLOW__TASK_INSTANCES = 6;
    /**
     * The stable id of the property {@code workflowVariables} in the IClass 
     * {@code Workflow}, which has the {@code Variable} as type.
     */
    public static final int WORKFLOW__WORKFLOW_VARIABLES = 7;

    /**
     * The number of properties of the IClass {@code Workflow}.
     */
    public static final int WORKFLOW_FEATURE_COUNT = 8;
    /**
     * The stable id of the enumeration {@code TaskActivationMode}.
     */
    public static final int TASK_ACTIVATION_MODE = 5;

    /**
     * The lower bound of the property {@code loglevel$} in the IClass {@code RuntimeWorkflowCharacteristic}.
     */
    private static final int RUNTIMEWORKFLOWCHARACTERISTIC_LOGLEVEL$_LOWER = -2147483648;
    /**
     * The upper bound of the property {@code loglevel$} in the IClass {@code RuntimeWorkflowCharacteristic}.
     */
    private static final int RUNTIMEWORKFLOWCHARACTERISTIC_LOGLEVEL$_UPPER = -2147483648;

    /**
     * Field to hold the {@link IClass} for the class {@code Characteristic}.
     */
    private IClass characteristicIClass = null;

    /**
     * Field to hold the {@link IClass} for the class {@code RuntimeWorkflowCharacteristic}.
     */
    private IClass runtimeWorkflowCharacteristicIClass = null;

    /**
     * Field to hold the {@link IClass} for the class {@code SequenceFlow}.
     */
    private IClass sequenceFlowIClass = null;

    /**
     * Field to hold the {@link IClass} for the class {@code TaskInstance}.
     */
    private IClass taskInstanceIClass = null;

    /**
     * Field to hold the {@link IClass} for the class {@code Workflow}.
     */
    private IClass workflowIClass = null;

    /**
     * Field to hold the {@link IEnumeration} for the enumeration {@code TaskActivationMode}.
     */
    private IEnumeration taskActivationModeIEnumeration = null;

    /**
     * Caches the reference to the IPackage {@code variable}.
     */
    private static VariableIPackageImpl variableIPackage = (VariableIPackageImpl) com.valmeto.metadata.common.variable.VariableIPackage.I_INSTANCE;
    /**
     * Caches the reference to the IPackage {@code core}.
     */
    private static CoreIPackageImpl coreIPackage = (CoreIPackageImpl) com.valmeto.metadata.common.core.CoreIPackage.I_INSTANCE;
    /**
     * Caches the reference to the IPackage {@code task}.
     */
    private static TaskIPackageImpl taskIPackage = (TaskIPackageImpl) com.valmeto.metadata.common.task.TaskIPackage.I_INSTANCE;
    /**
     * Caches the reference to the IPackage {@code property}.
     */
    private static PropertyIPackageImpl propertyIPackage = (PropertyIPackageImpl) com.valmeto.metadata.common.property.PropertyIPackage.I_INSTANCE;
    /**
     * Caches the reference to the IPackage {@code binding}.
     */
    private static BindingIPackageImpl bindingIPackage = (BindingIPackageImpl) com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE;
    /**
     * Caches the reference to the IPackage {@code types}.
     */
    private static TypesIPackageImpl typesIPackage = (TypesIPackageImpl) com.valmeto.metadata.common.types.TypesIPackage.I_INSTANCE;
    /**
     * Caches the reference to the IPackage {@code icore}.
     */
    private static IcoreIPackageImpl icoreIPackage = (IcoreIPackageImpl) IcoreIPackage.I_INSTANCE;
    /**
     * Caches the reference to the IPackage {@code parameter}.
     */
    private static ParameterIPackageImpl parameterIPackage = (ParameterIPackageImpl) ParameterIPackage.I_INSTANCE;

    /**
     * Creates an instance of the model <b>Package</b> and sets its version.
     * Use {@link #init()} to obtain the registered instance.
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    private WorkflowIPackageImpl()
    {
        super(WorkflowIFactory.I_INSTANCE);
        // This is the model version of the package, kept separate from GENERATED_WITH_IMF_VERSION.
        this.setVersion("1.4.0");
    }

    /**
     * Returns the instance of the model <b>Package</b> registered with
     * {@link IMFRuntime}; if none is registered yet, a new one is created,
     * initialized and registered.
     * @return The initialized package.
     * @see WorkflowIPackage#I_INSTANCE
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static WorkflowIPackage init()
    {
        // The registry lock makes the isPackageRegistered check and the later registerPackage call
        // one atomic step. Two threads calling init() therefore cannot both build and register a
        // package under the same name. The lock object comes from IMFRuntime, so this also
        // serializes with any other code that locks the same object.
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()){
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: enter 'init()'");
            
            final IMFRuntime imfRuntime = IMFRuntime.getInstance();
            // On a repeated call the registered object is returned as it is. No new instance is
            // built, and the create and initialize steps do not run again.
            if(imfRuntime.isPackageRegistered(I_QUALIFIED_NAME))
            {
                LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: already initialized");            
                return (WorkflowIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
            }
     
            // The package is registered only after both build steps finish, so the registry never
            // holds a half-built instance. If either step throws, nothing is registered and the
            // next init() call starts again with a fresh instance.
            final WorkflowIPackageImpl workflowIPackage = new WorkflowIPackageImpl();  
            // Creation must come before initialization. initializePackageContents reads the IClass
            // and IEnumeration fields that createPackageContents assigns; while they are still
            // null it fails in addSuperTypesToClasses.
            workflowIPackage.createPackageContents();
            workflowIPackage.initializePackageContents();
            imfRuntime.registerPackage(workflowIPackage);
           
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: exit 'init()'");
            
            return workflowIPackage;
        }        
    }

    /**
     * Returns the version of the IMF with which the code of the interface {@link WorkflowIPackage}
     * was generated with.
     * The versions of IMF, for which this package is
     * generated with, does not have to be equal to the versions
     * of this package, it is just the software revision at this particular point of time.
     * @return The version the IMF with which the code was generated with.
     */
    public String getGeneratedWithIMFVersion()
    {
        return GENERATED_WITH_IMF_VERSION;
    }

    /**
     * Returns the {@link IClass} {@code Characteristic}.
     * {@inheritDoc}
     */
    @Override
    public IClass getCharacteristicIClass()
    {
        // Like the other IClass and IEnumeration getters, this returns null until
        // createPackageContents has run. Instances built by init() have it set.
        return characteristicIClass;
    }

    /**
     * Returns the {@link IClass} {@code RuntimeWorkflowCharacteristic}.
     * {@inheritDoc}
     */
    @Override
    public IClass getRuntimeWorkflowCharacteristicIClass()
    {
        return runtimeWorkflowCharacteristicIClass;
    }

    /**
     * Returns the {@link IClass} {@code SequenceFlow}.
     * {@inheritDoc}
     */
    @Override
    public IClass getSequenceFlowIClass()
    {
        return sequenceFlowIClass;
    }

    /**
     * Returns the {@link IClass} {@code TaskInstance}.
     * {@inheritDoc}
     */
    @Override
    public IClass getTaskInstanceIClass()
    {
        return taskInstanceIClass;
    }

    /**
     * Returns the {@link IClass} {@code Workflow}.
     * {@inheritDoc}
     */
    @Override
    public IClass getWorkflowIClass()
    {
        return workflowIClass;
    }

    /**
     * Returns the {@link IEnumeration} for the enumeration {@code TaskActivationMode}.
     * {@inheritDoc}
     */
    @Override
    public IEnumeration getTaskActivationModeIClass()
    {
        return taskActivationModeIEnumeration;
    }

    /**
     * Returns the {@link IFactory} which is matching this package and is responsible for the creation of model objects
     * belonging to the classes of this package.
     * {@inheritDoc}
     */
    public IFactory getFactory()
    {
        return WorkflowIFactory.I_INSTANCE;
    }

    /**
     * Returns the qualified name of this package.
     * I.e. the name of this package started with the name of the top level model preceding the subpackage name.
     * {@inheritDoc}
     */
    public String getQualifiedName()
    {
        // This is the key init() uses to find an existing registration, and also the identity set
        // in initializePackageContents.
        return I_QUALIFIED_NAME;
    }

    /**
     * Indicates if the model structure of this package is already created.
     * Boolean to ensure multiple invocations of {@link #createPackageContents()} do nothing.
     * 
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    private boolean isCreated = false;

    /**
     * Creates the meta model objects for the model.
     * This method is guarded to have no effect on any invocation
     * but its first.
     * Thus, it's safe to invoke this method multiple times.
     * 
     * @see #isCreated
     * @see #initializePackageContents()
     */
    public void createPackageContents()
    {
        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: enter 'createPackageContents()'");
        
        if(isCreated)
        {
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: already created");            
            return;
        }
        // The flag is set before any element is built. A call that throws partway therefore leaves
        // it true, and every later call returns at once with the contents still incomplete.
        isCreated = true;

        // Create classes and their features
        characteristicIClass = createIClass(CHARACTERISTIC);
        // Properties are created in ascending stable-id order, and each id is later used as an
        // index into getAllProperties(true). Adding, removing or moving a property means keeping
        // its constant, the FEATURE_COUNT of its class and every later id of that class
        // consistent. For example, RuntimeWorkflowCharacteristic has ids 0 to 3, so its
        // FEATURE_COUNT is 4.
        runtimeWorkflowCharacteristicIClass = createIClass(RUNTIME_WORKFLOW_CHARACTERISTIC);
        createIProperty(runtimeWorkflowCharacteristicIClass, RUNTIME_WORKFLOW_CHARACTERISTIC__ENABLE_AUTO_RECOVERY);
        createIProperty(runtimeWorkflowCharacteristicIClass, RUNTIME_WORKFLOW_CHARACTERISTIC__ENABLE_RECOVERY);
        createIProperty(runtimeWorkflowCharacteristicIClass, RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL);
        createIProperty(runtimeWorkflowCharacteristicIClass, RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL$);
        sequenceFlowIClass = createIClass(SEQUENCE_FLOW);
        createIProperty(sequenceFlowIClass, SEQUENCE_FLOW__CONDITION);
        createIProperty(sequenceFlowIClass, SEQUENCE_FLOW__FROM_INSTANCE);
        createIProperty(sequenceFlowIClass, SEQUENCE_FLOW__IS_DEFAULT);
        createIProperty(sequenceFlowIClass, SEQUENCE_FLOW__NAME_);
        createIProperty(sequenceFlowIClass, SEQUENCE_FLOW__TO_INSTANCE);
        taskInstanceIClass = createIClass(TASK_INSTANCE);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__INCOMING_SEQUENCE_FLOWS);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__NAME_);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__TASK);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__ACTIVATION_MODE);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__ANONYMOUS_TASK);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__INPUT_BINDINGS);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__OUTGOING_SEQUENCE_FLOWS);
        createIProperty(taskInstanceIClass, TASK_INSTANCE__OUTPUT_BINDINGS);
        workflowIClass = createIClass(WORKFLOW);
        createIProperty(workflowIClass, WORKFLOW__FIRST_INSTANCE);
        createIProperty(workflowIClass, WORKFLOW__NAME_);
        createIProperty(workflowIClass, WORKFLOW__CHARACTERISTICS);
        createIProperty(workflowIClass, WORKFLOW__PARAMETERS);
        createIProperty(workflowIClass, WORKFLOW__TASK_INSTANCES);
        createIProperty(workflowIClass, WORKFLOW__WORKFLOW_VARIABLES);

        // Create enums
        taskActivationModeIEnumeration = createIEnumeration(TASK_ACTIVATION_MODE);

        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: exit 'createPackageContents()'");
     }

    /**
     * Indicates if the model structure of this package is already initialized.
     * Boolean to ensure multiple invocations of {@link #initializePackageContents()} do nothing.
     * 
     * @see #initializePackageContents()
     * @see #createPackageContents()
     */
    private boolean isInitialized = false;

    /**
     * Complete the model initialization, by setting names, types, cardinalities, etc for its classes,
     * features, and enumerations.
     * This method is guarded to have no effect on any invocation
     * but its first.
     * Thus, it's safe to invoke this method multiple times.
     * 
     * @see #isInitialized
     * @see #createPackageContents()
     */
    public void initializePackageContents()
    {
        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: enter 'initializePackageContents()'");
        if(isInitialized)
        {
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: already initialized");
            return;
        }
        // This is the same guard as in createPackageContents: it is set before the work, so a
        // later call does not retry a failure that happened partway. This method needs
        // createPackageContents to have run first.
        isInitialized = true;

        // Initialize this package itself
        setName(I_NAME);
        setNsPrefix(I_NS_PREFIX);
        setComment("");
        // The identity is the qualified name, the same value init() uses as the registry key.
        iSetIdentity(getQualifiedName());

        // First the inheritance must be set ...
        addSuperTypesToClasses();

        // ... before IClasses will be initialized; the classes are initialized before the enumerations.
        initClasses();
        // Enumerations are initialized after classes even though activationMode already uses
        // TaskActivationMode as its type. The IEnumeration object exists since
        // createPackageContents, and initClasses only needs that reference, not its name or
        // literals.
        initEnums();

        setFactory(WorkflowIFactory.I_INSTANCE);

        // Meta model  
        initAnnotationTargets();
        // Annotations come last. They are attached to properties fetched by stable id through
        // getAllProperties(true), which needs the inheritance set earlier in this method.
        initAnnotationsForAllElements();
        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.workflow.WorkflowIPackage: exit 'initializePackageContents()'");
    }

    /**
     * Sets the super classes of the IClasses representing the classes in the model.
     */
    private void addSuperTypesToClasses()
     {

        // The asserts are checked only with assertions enabled; otherwise the cast itself throws
        // ClassCastException. RuntimeWorkflowCharacteristic extends Characteristic from this
        // package. The other three take NamedElement from the core package, so
        // CoreIPackage.I_INSTANCE must have its classes available before this runs.
        assert runtimeWorkflowCharacteristicIClass instanceof IClassInternal;
        ((IClassInternal) runtimeWorkflowCharacteristicIClass).setSuperClass(getCharacteristicIClass());
        assert sequenceFlowIClass instanceof IClassInternal;
        ((IClassInternal) sequenceFlowIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());
        assert taskInstanceIClass instanceof IClassInternal;
        ((IClassInternal) taskInstanceIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());
        assert workflowIClass instanceof IClassInternal;
        ((IClassInternal) workflowIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());

    }

    /**
     * Initializes the IClasses representing the classes of the model with their properties.
     */
    private void initClasses()
     {

        // Initialize classes and their features
        initIClass(characteristicIClass,
            "Characteristic",
            true,
            IS_SECOND_CLASS,
            IS_INTERNAL, 
            false, 
            false, 
            "", 
            false,
            false,
            false);
        // RuntimeWorkflowCharacteristic is the only subclass of Characteristic in this package.
        // Characteristic passes true as the third argument, where every other class passes false.
        initIClass(runtimeWorkflowCharacteristicIClass,
            "RuntimeWorkflowCharacteristic",
            false,
            IS_SECOND_CLASS,
            IS_INTERNAL, 
            false, 
            false, 
            "", 
            false,
            false,
            false);
        // Each lookup indexes getAllProperties(true), which includes inherited properties, so the
        // stable ids only line up after addSuperTypesToClasses has run. Characteristic has no
        // properties, so RuntimeWorkflowCharacteristic ids start at 0. SequenceFlow, TaskInstance
        // and Workflow start at 2 because their shared super class puts two properties ahead of
        // theirs: SEQUENCE_FLOW_FEATURE_COUNT 7 minus 5 own properties gives 2.
        initIProperty(runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(RUNTIME_WORKFLOW_CHARACTERISTIC__ENABLE_AUTO_RECOVERY),
            ICoreDatatypes.I_BOOLEAN,
            "enableAutoRecovery",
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
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(RUNTIME_WORKFLOW_CHARACTERISTIC__ENABLE_RECOVERY),
            ICoreDatatypes.I_BOOLEAN,
            "enableRecovery",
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
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL),
            ICoreDatatypes.I_STRING,
            "loglevel",
            "",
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
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        // loglevel$ is typed Parameter and passes the loglevel property as its last argument,
        // which ties the two together. Its bounds come from
        // RUNTIMEWORKFLOWCHARACTERISTIC_LOGLEVEL$_LOWER and _UPPER instead of the literal 1 and 1
        // used by loglevel, and it is IS_EXTERNAL where loglevel is IS_NOT_REFERABLE.
        initIProperty(runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL$),
            parameterIPackage.getParameterIClass(),
            "loglevel$",
            DEFAULT_PROPERTY_VALUE,
            RUNTIMEWORKFLOWCHARACTERISTIC_LOGLEVEL$_LOWER,
            RUNTIMEWORKFLOWCHARACTERISTIC_LOGLEVEL$_UPPER,
            null,
            false,
            IS_NO,
            IS_EXTERNAL,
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
            runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL));
        initIClass(sequenceFlowIClass,
            "SequenceFlow",
            false,
            IS_SECOND_CLASS,
            IS_EXTERNAL, 
            false, 
            false, 
            "", 
            false,
            false,
            false);
        initIProperty(sequenceFlowIClass.getAllProperties(true).get(SEQUENCE_FLOW__CONDITION),
            ICoreDatatypes.I_STRING,
            "condition",
            "",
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
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        // fromInstance and TaskInstance.outgoingSequenceFlows name each other as opposites, as do
        // toInstance and incomingSequenceFlows. Both sides of a pair must be changed together. The
        // opposite is fetched from taskInstanceIClass before that class is initialized further
        // down; this only needs the property object, which createPackageContents already made.
        initIProperty(sequenceFlowIClass.getAllProperties(true).get(SEQUENCE_FLOW__FROM_INSTANCE),
            getTaskInstanceIClass(),
            "fromInstance",
            DEFAULT_PROPERTY_VALUE,
            1,
            1,
            taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__OUTGOING_SEQUENCE_FLOWS),
            false,
            IS_YES,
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
        // The text stored for isDefault says a task may have only one default flow; nothing in
        // this package checks that rule.
        initIProperty(sequenceFlowIClass.getAllProperties(true).get(SEQUENCE_FLOW__IS_DEFAULT),
            ICoreDatatypes.I_BOOLEAN,
            "isDefault",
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
            " A Sequence flow marked as default will not have its condition evaluated.  This transition will always be taken.  \n A task can only have one default flow\n",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        // The name properties differ from the others: they pass "name" where the others pass an
        // empty string, and they use IS_REDEFINABLE instead of IS_FINALREDEFINE. The same holds
        // for the name properties of TaskInstance and Workflow.
        initIProperty(sequenceFlowIClass.getAllProperties(true).get(SEQUENCE_FLOW__NAME_),
            ICoreDatatypes.I_STRING,
            "name",
            "",
            1,
            1,
            null,
            false,
            IS_NO,
            IS_NOT_REFERABLE,
            false,
            false,
            "name",
            IS_REDEFINABLE,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(sequenceFlowIClass.getAllProperties(true).get(SEQUENCE_FLOW__TO_INSTANCE),
            getTaskInstanceIClass(),
            "toInstance",
            DEFAULT_PROPERTY_VALUE,
            1,
            1,
            taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__INCOMING_SEQUENCE_FLOWS),
            false,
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
        initIClass(taskInstanceIClass,
            "TaskInstance",
            false,
            IS_SECOND_CLASS,
            IS_EXTERNAL, 
            false, 
            false, 
            " The model for TaskInstance.\n\n\n MODIFICATIONS\n 1.1.0\tjdoe\t\t10/19/2011\t\tChanged incomingSequenceFlow and outgoingSequenceFlow types\n \t\t\t\t\t\t\t\t\t\t\tfrom Collection to List.\n 1.0.0\t---\t\t\t---\t\t\t\tIntroduced the model\n", 
            false,
            false,
            false);
        // This is the opposite of SequenceFlow.toInstance. Like every collection property in this
        // package, bounds 0 and -1 mark it many-valued, against 1 and 1 for single values.
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__INCOMING_SEQUENCE_FLOWS),
            getSequenceFlowIClass(),
            "incomingSequenceFlows",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
            sequenceFlowIClass.getAllProperties(true).get(SEQUENCE_FLOW__TO_INSTANCE),
            false,
            IS_NO,
            IS_INTERNAL,
            true,
            true,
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
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__NAME_),
            ICoreDatatypes.I_STRING,
            "name",
            "",
            1,
            1,
            null,
            false,
            IS_NO,
            IS_NOT_REFERABLE,
            false,
            false,
            "name",
            IS_REDEFINABLE,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__TASK),
            taskIPackage.getAbstractTaskIClass(),
            "task",
            DEFAULT_PROPERTY_VALUE,
            1,
            1,
            null,
            false,
            IS_NO,
            IS_ANY_REFERENCE_SCOPE,
            false,
            false,
            "",
            IS_FINALREDEFINE,
            " This property is populated always whenever a task is present, and the the primary acquisition of a task from a instance should be from this property  \n",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        // The default TaskActivationMode.UNSET must stay the same literal that initEnums marks as
        // the enumeration's default literal.
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__ACTIVATION_MODE),
            getTaskActivationModeIClass(),
            "activationMode",
            TaskActivationMode.UNSET,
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
        // anonymousTask has the same AbstractTask type as task, but it is IS_INTERNAL where task
        // is IS_ANY_REFERENCE_SCOPE.
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__ANONYMOUS_TASK),
            taskIPackage.getAbstractTaskIClass(),
            "anonymousTask",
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
            " This property is populated in the non-reusable task use-case.  \n",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__INPUT_BINDINGS),
            bindingIPackage.getInputBindingIClass(),
            "inputBindings",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
            null,
            true,
            IS_NO,
            IS_INTERNAL,
            false,
            true,
            "",
            IS_FINALREDEFINE,
            " Post 9.5 we will have outgoing sequence that was specific to error conditions \n",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        // This is the opposite of SequenceFlow.fromInstance; see the pair note there. Unlike
        // incomingSequenceFlows, this side passes true as the argument after the opposite.
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__OUTGOING_SEQUENCE_FLOWS),
            getSequenceFlowIClass(),
            "outgoingSequenceFlows",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
            sequenceFlowIClass.getAllProperties(true).get(SEQUENCE_FLOW__FROM_INSTANCE),
            true,
            IS_NO,
            IS_INTERNAL,
            true,
            true,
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
        initIProperty(taskInstanceIClass.getAllProperties(true).get(TASK_INSTANCE__OUTPUT_BINDINGS),
            bindingIPackage.getOutputBindingIClass(),
            "outputBindings",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
            null,
            true,
            IS_NO,
            IS_INTERNAL,
            false,
            true,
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
        // Workflow is the only class here initialized as IS_FIRST_CLASS; all the others are
        // IS_SECOND_CLASS.
        initIClass(workflowIClass,
            "Workflow",
            false,
            IS_FIRST_CLASS,
            IS_EXTERNAL, 
            false, 
            false, 
            " A top level composite object of task instances with transitions between instances\n \n \n", 
            false,
            false,
            false);
        // firstInstance has no opposite. Its stored text says it references one of taskInstances;
        // this package does not check that.
        initIProperty(workflowIClass.getAllProperties(true).get(WORKFLOW__FIRST_INSTANCE),
            getTaskInstanceIClass(),
            "firstInstance",
            DEFAULT_PROPERTY_VALUE,
            1,
            1,
            null,
            false,
            IS_NO,
            IS_INTERNAL,
            false,
            false,
            "",
            IS_FINALREDEFINE,
            " References the start instance from taskInstances \n \n",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(workflowIClass.getAllProperties(true).get(WORKFLOW__NAME_),
            ICoreDatatypes.I_STRING,
            "name",
            "",
            1,
            1,
            null,
            false,
            IS_NO,
            IS_NOT_REFERABLE,
            false,
            false,
            "name",
            IS_REDEFINABLE,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(workflowIClass.getAllProperties(true).get(WORKFLOW__CHARACTERISTICS),
            getCharacteristicIClass(),
            "characteristics",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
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
        // The stored text asks for user-defined parameters holding a
        // WorkflowVariableParameterValue; this package only sets the type to UserDefinedParameter.
        initIProperty(workflowIClass.getAllProperties(true).get(WORKFLOW__PARAMETERS),
            parameterIPackage.getUserDefinedParameterIClass(),
            "parameters",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
            null,
            true,
            IS_NO,
            IS_INTERNAL,
            false,
            false,
            "",
            IS_FINALREDEFINE,
            " There are parameters that are defined and owned by the workflow.  They should be a user-defined type that holds a value which is a\n WorkflowVariableParameterValue.    \n",
            false,
            false,
            false,
            false,
            false,
            false,
            null);
        initIProperty(workflowIClass.getAllProperties(true).get(WORKFLOW__TASK_INSTANCES),
            getTaskInstanceIClass(),
            "taskInstances",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
            null,
            true,
            IS_NO,
            IS_INTERNAL,
            true,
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
        initIProperty(workflowIClass.getAllProperties(true).get(WORKFLOW__WORKFLOW_VARIABLES),
            variableIPackage.getVariableIClass(),
            "workflowVariables",
            DEFAULT_PROPERTY_VALUE,
            0,
            -1,
            null,
            true,
            IS_NO,
            IS_INTERNAL,
            false,
            true,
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
     * Initializes the IEnumerations representing the enumerations of the model with their literals.
     */
    private void initEnums()
     {
        // This starts as null and is only set by the UNSET call below, so setDefaultLiteral would
        // receive null without that call.
        IEnumerationLiteral defaultLiteral = null;

        // Initialize enums and literals
        initIEnumeration(taskActivationModeIEnumeration,
            "TaskActivationMode",
            "");
        // The literal returned for UNSET is kept and set as the default once all literals are
        // added; it matches the default value of TaskInstance.activationMode. Names and ordinal
        // values come from the Java enum TaskActivationMode, so a new constant there needs its own
        // addIEnumerationLiteral call here.
        defaultLiteral = addIEnumerationLiteral(taskActivationModeIEnumeration,
            TaskActivationMode.UNSET.name(),
            TaskActivationMode.UNSET.getOrdinalValue(),
            "");
        addIEnumerationLiteral(taskActivationModeIEnumeration,
            TaskActivationMode.AND.name(),
            TaskActivationMode.AND.getOrdinalValue(),
            "");
        addIEnumerationLiteral(taskActivationModeIEnumeration,
            TaskActivationMode.OR.name(),
            TaskActivationMode.OR.getOrdinalValue(),
            "");
        // The assert is checked only with assertions enabled; without them, an enumeration that is
        // not internal fails at the cast with a ClassCastException instead.
        assert taskActivationModeIEnumeration instanceof IEnumerationInternal;
        ((IEnumerationInternal) taskActivationModeIEnumeration).setDefaultLiteral(defaultLiteral);
    }

    /**
     * Initializes the annotation targets of this package; this package has none.
     */
    private void initAnnotationTargets(){

    }

    /**
     * Adds the constraint annotations to the properties of the model.
     */
    private void initAnnotationsForAllElements()
     {
        // loglevel accepts 1 to 30 characters and is persisted with size 30, so any value that
        // passes the length check fits. The three numbers should be changed together.
        com.valmeto.imf.annotations.constraints.impl.LengthImpl runtimeworkflowcharacteristicLoglevelLength = 
            new com.valmeto.imf.annotations.constraints.impl.LengthImpl();
        runtimeworkflowcharacteristicLoglevelLength.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        runtimeworkflowcharacteristicLoglevelLength.setLengthType(com.valmeto.imf.annotations.constraints.LengthType.OTHER);
        runtimeworkflowcharacteristicLoglevelLength.setMax(30);
        runtimeworkflowcharacteristicLoglevelLength.setMin(1);
        addAnnotationToElement(runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(
            RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL), runtimeworkflowcharacteristicLoglevelLength);
        // The parameter reference declares the type String, matching loglevel's own String type;
        // its companion property loglevel$ holds a Parameter.
        com.valmeto.metadata.common.parameter.impl.ParameterReferenceImpl runtimeworkflowcharacteristicLoglevelParameterreference = 
            new com.valmeto.metadata.common.parameter.impl.ParameterReferenceImpl();
        runtimeworkflowcharacteristicLoglevelParameterreference.iSetIClass(
            com.valmeto.metadata.common.parameter.ParameterIPackage.I_INSTANCE.getParameterReferenceIClass());
        runtimeworkflowcharacteristicLoglevelParameterreference.setType("String");
        addAnnotationToElement(runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(
            RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL), runtimeworkflowcharacteristicLoglevelParameterreference);
        com.valmeto.imf.annotations.constraints.impl.PersistenceImpl runtimeworkflowcharacteristicLoglevelPersistence = 
            new com.valmeto.imf.annotations.constraints.impl.PersistenceImpl();
        runtimeworkflowcharacteristicLoglevelPersistence.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        runtimeworkflowcharacteristicLoglevelPersistence.setSize(30);
        addAnnotationToElement(runtimeWorkflowCharacteristicIClass.getAllProperties(true).get(
            RUNTIME_WORKFLOW_CHARACTERISTIC__LOGLEVEL), runtimeworkflowcharacteristicLoglevelPersistence);
        // condition allows an empty string (min 0) and up to 4000 characters, the same as its
        // persisted size of 4000.
        com.valmeto.imf.annotations.constraints.impl.LengthImpl sequenceflowConditionLength = 
            new com.valmeto.imf.annotations.constraints.impl.LengthImpl();
        sequenceflowConditionLength.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        sequenceflowConditionLength.setLengthType(com.valmeto.imf.annotations.constraints.LengthType.OTHER);
        sequenceflowConditionLength.setMax(4000);
        sequenceflowConditionLength.setMin(0);
        addAnnotationToElement(sequenceFlowIClass.getAllProperties(true).get(
            SEQUENCE_FLOW__CONDITION), sequenceflowConditionLength);
        com.valmeto.imf.annotations.constraints.impl.PersistenceImpl sequenceflowConditionPersistence = 
            new com.valmeto.imf.annotations.constraints.impl.PersistenceImpl();
        sequenceflowConditionPersistence.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        sequenceflowConditionPersistence.setSize(4000);
        addAnnotationToElement(sequenceFlowIClass.getAllProperties(true).get(
            SEQUENCE_FLOW__CONDITION), sequenceflowConditionPersistence);
        com.valmeto.imf.annotations.constraints.impl.PatternImpl sequenceflowNamePattern = 
            new com.valmeto.imf.annotations.constraints.impl.PatternImpl();
        sequenceflowNamePattern.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPatternIClass());
        // A name needs at least one character. The first may not be a digit, punctuation, control
        // or whitespace character, except that # @ and _ are allowed; later characters may also be
        // digits. So "load_2" and "_x" match, while "2load", "a.b" and "a b" do not.
        sequenceflowNamePattern.setRegex("[[^0-9\\p{Punct}\\p{Cntrl}\\s][#@_]][[^\\p{Punct}\\p{Cntrl}\\s][#@_]]*");
        addAnnotationToElement(sequenceFlowIClass.getAllProperties(true).get(
            SEQUENCE_FLOW__NAME_), sequenceflowNamePattern);
        com.valmeto.metadata.common.annotation.impl.InvalidCharactersImpl sequenceflowNameInvalidcharacters = 
            new com.valmeto.metadata.common.annotation.impl.InvalidCharactersImpl();
        sequenceflowNameInvalidcharacters.iSetIClass(
            com.valmeto.metadata.common.annotation.AnnotationIPackage.I_INSTANCE.getInvalidCharactersIClass());
        // This character class is checked separately from the pattern. The same class is repeated
        // for TaskInstance and Workflow names, and the three copies should stay identical.
        sequenceflowNameInvalidcharacters.setCharacters("[\\p{Cntrl}\\s\\x21\\x22\\x24\\x25\\x26\\x27\\x28\\x29\\x2A\\x2B\\x2C\\x2D\\x2E\\x2F\\x3A\\x3B\\x3C\\x3D\\x3E\\x3F\\x5B\\x5C\\x5D\\x5E\\x60\\x7B\\x7C\\x7D\\x7E]");
        addAnnotationToElement(sequenceFlowIClass.getAllProperties(true).get(
            SEQUENCE_FLOW__NAME_), sequenceflowNameInvalidcharacters);
        com.valmeto.metadata.common.annotation.impl.ReservedKeywordsImpl sequenceflowNameReservedkeywords = 
            new com.valmeto.metadata.common.annotation.impl.ReservedKeywordsImpl();
        sequenceflowNameReservedkeywords.iSetIClass(
            com.valmeto.metadata.common.annotation.AnnotationIPackage.I_INSTANCE.getReservedKeywordsIClass());
        // The reserved words form one string separated by '|'. The same list appears for
        // TaskInstance and Workflow names, so a change belongs in all three.
        sequenceflowNameReservedkeywords.setKeywords("AND|OR|NOT|PROC_RESULT|SPOUTPUT|NULL|TRUE|FALSE|DD_INSERT|DD_UPDATE|DD_DELETE|DD_REJECT|SYSDATE|SESSSTARTTIME");
        addAnnotationToElement(sequenceFlowIClass.getAllProperties(true).get(
            SEQUENCE_FLOW__NAME_), sequenceflowNameReservedkeywords);
        com.valmeto.imf.annotations.constraints.impl.LengthImpl sequenceflowNameLength = 
            new com.valmeto.imf.annotations.constraints.impl.LengthImpl();
        sequenceflowNameLength.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        // Name lengths use LengthType.OBJECT_NAME, while loglevel and condition use OTHER.
        sequenceflowNameLength.setLengthType(com.valmeto.imf.annotations.constraints.LengthType.OBJECT_NAME);
        sequenceflowNameLength.setMax(4000);
        sequenceflowNameLength.setMin(0);
        addAnnotationToElement(sequenceFlowIClass.getAllProperties(true).get(
            SEQUENCE_FLOW__NAME_), sequenceflowNameLength);
        com.valmeto.imf.annotations.constraints.impl.PersistenceImpl sequenceflowNamePersistence = 
            new com.valmeto.imf.annotations.constraints.impl.PersistenceImpl();
        sequenceflowNamePersistence.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        // Names are persisted with size 128 for all three classes.
        sequenceflowNamePersistence.setSize(128);
        addAnnotationToElement(sequenceFlowIClass.getAllProperties(true).get(
            SEQUENCE_FLOW__NAME_), sequenceflowNamePersistence);
        com.valmeto.imf.annotations.constraints.impl.PatternImpl taskinstanceNamePattern = 
            new com.valmeto.imf.annotations.constraints.impl.PatternImpl();
        taskinstanceNamePattern.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPatternIClass());
        // This is the same pattern as for SequenceFlow names; keep the three copies identical.
        taskinstanceNamePattern.setRegex("[[^0-9\\p{Punct}\\p{Cntrl}\\s][#@_]][[^\\p{Punct}\\p{Cntrl}\\s][#@_]]*");
        addAnnotationToElement(taskInstanceIClass.getAllProperties(true).get(
            TASK_INSTANCE__NAME_), taskinstanceNamePattern);
        com.valmeto.metadata.common.annotation.impl.InvalidCharactersImpl taskinstanceNameInvalidcharacters = 
            new com.valmeto.metadata.common.annotation.impl.InvalidCharactersImpl();
        taskinstanceNameInvalidcharacters.iSetIClass(
            com.valmeto.metadata.common.annotation.AnnotationIPackage.I_INSTANCE.getInvalidCharactersIClass());
        taskinstanceNameInvalidcharacters.setCharacters("[\\p{Cntrl}\\s\\x21\\x22\\x24\\x25\\x26\\x27\\x28\\x29\\x2A\\x2B\\x2C\\x2D\\x2E\\x2F\\x3A\\x3B\\x3C\\x3D\\x3E\\x3F\\x5B\\x5C\\x5D\\x5E\\x60\\x7B\\x7C\\x7D\\x7E]");
        addAnnotationToElement(taskInstanceIClass.getAllProperties(true).get(
            TASK_INSTANCE__NAME_), taskinstanceNameInvalidcharacters);
        com.valmeto.metadata.common.annotation.impl.ReservedKeywordsImpl taskinstanceNameReservedkeywords = 
            new com.valmeto.metadata.common.annotation.impl.ReservedKeywordsImpl();
        taskinstanceNameReservedkeywords.iSetIClass(
            com.valmeto.metadata.common.annotation.AnnotationIPackage.I_INSTANCE.getReservedKeywordsIClass());
        taskinstanceNameReservedkeywords.setKeywords("AND|OR|NOT|PROC_RESULT|SPOUTPUT|NULL|TRUE|FALSE|DD_INSERT|DD_UPDATE|DD_DELETE|DD_REJECT|SYSDATE|SESSSTARTTIME");
        addAnnotationToElement(taskInstanceIClass.getAllProperties(true).get(
            TASK_INSTANCE__NAME_), taskinstanceNameReservedkeywords);
        com.valmeto.imf.annotations.constraints.impl.LengthImpl taskinstanceNameLength = 
            new com.valmeto.imf.annotations.constraints.impl.LengthImpl();
        taskinstanceNameLength.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        taskinstanceNameLength.setLengthType(com.valmeto.imf.annotations.constraints.LengthType.OBJECT_NAME);
        taskinstanceNameLength.setMax(4000);
        taskinstanceNameLength.setMin(0);
        addAnnotationToElement(taskInstanceIClass.getAllProperties(true).get(
            TASK_INSTANCE__NAME_), taskinstanceNameLength);
        com.valmeto.imf.annotations.constraints.impl.PersistenceImpl taskinstanceNamePersistence = 
            new com.valmeto.imf.annotations.constraints.impl.PersistenceImpl();
        taskinstanceNamePersistence.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        taskinstanceNamePersistence.setSize(128);
        addAnnotationToElement(taskInstanceIClass.getAllProperties(true).get(
            TASK_INSTANCE__NAME_), taskinstanceNamePersistence);
        com.valmeto.imf.annotations.constraints.impl.PatternImpl workflowNamePattern = 
            new com.valmeto.imf.annotations.constraints.impl.PatternImpl();
        workflowNamePattern.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPatternIClass());
        // This is the same pattern as for SequenceFlow and TaskInstance names; keep the three
        // copies identical.
        workflowNamePattern.setRegex("[[^0-9\\p{Punct}\\p{Cntrl}\\s][#@_]][[^\\p{Punct}\\p{Cntrl}\\s][#@_]]*");
        addAnnotationToElement(workflowIClass.getAllProperties(true).get(
            WORKFLOW__NAME_), workflowNamePattern);
        com.valmeto.metadata.common.annotation.impl.InvalidCharactersImpl workflowNameInvalidcharacters = 
            new com.valmeto.metadata.common.annotation.impl.InvalidCharactersImpl();
        workflowNameInvalidcharacters.iSetIClass(
            com.valmeto.metadata.common.annotation.AnnotationIPackage.I_INSTANCE.getInvalidCharactersIClass());
        workflowNameInvalidcharacters.setCharacters("[\\p{Cntrl}\\s\\x21\\x22\\x24\\x25\\x26\\x27\\x28\\x29\\x2A\\x2B\\x2C\\x2D\\x2E\\x2F\\x3A\\x3B\\x3C\\x3D\\x3E\\x3F\\x5B\\x5C\\x5D\\x5E\\x60\\x7B\\x7C\\x7D\\x7E]");
        addAnnotationToElement(workflowIClass.getAllProperties(true).get(
            WORKFLOW__NAME_), workflowNameInvalidcharacters);
        com.valmeto.metadata.common.annotation.impl.ReservedKeywordsImpl workflowNameReservedkeywords = 
            new com.valmeto.metadata.common.annotation.impl.ReservedKeywordsImpl();
        workflowNameReservedkeywords.iSetIClass(
            com.valmeto.metadata.common.annotation.AnnotationIPackage.I_INSTANCE.getReservedKeywordsIClass());
        workflowNameReservedkeywords.setKeywords("AND|OR|NOT|PROC_RESULT|SPOUTPUT|NULL|TRUE|FALSE|DD_INSERT|DD_UPDATE|DD_DELETE|DD_REJECT|SYSDATE|SESSSTARTTIME");
        addAnnotationToElement(workflowIClass.getAllProperties(true).get(
            WORKFLOW__NAME_), workflowNameReservedkeywords);
        com.valmeto.imf.annotations.constraints.impl.LengthImpl workflowNameLength = 
            new com.valmeto.imf.annotations.constraints.impl.LengthImpl();
        workflowNameLength.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        workflowNameLength.setLengthType(com.valmeto.imf.annotations.constraints.LengthType.OBJECT_NAME);
        workflowNameLength.setMax(4000);
        workflowNameLength.setMin(0);
        addAnnotationToElement(workflowIClass.getAllProperties(true).get(
            WORKFLOW__NAME_), workflowNameLength);
        com.valmeto.imf.annotations.constraints.impl.PersistenceImpl workflowNamePersistence = 
            new com.valmeto.imf.annotations.constraints.impl.PersistenceImpl();
        workflowNamePersistence.iSetIClass(
            com.valmeto.imf.annotations.constraints.ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        workflowNamePersistence.setSize(128);
        addAnnotationToElement(workflowIClass.getAllProperties(true).get(
            WORKFLOW__NAME_), workflowNamePersistence);
    }

} // WorkflowIPackageImpl
