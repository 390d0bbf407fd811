/*
 * Defines the binding package's metamodel, with eleven classes, their inheritance and their
 * properties, and registers it once with the IMF runtime. init runs under the runtime's registry
 * lock and returns a package already registered under the qualified name. Otherwise it builds a
 * new instance in two phases, createPackageContents then initializePackageContents, and then
 * registers it. The first phase only allocates IClass and IProperty objects by numeric id. The
 * second names them, links superclasses and sets property types, so it needs every IClass from the
 * first phase. The getters return null before the first phase has run.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.types.TypesIPackage;
import com.valmeto.metadata.common.variable.VariableIPackage;

public final class BindingIPackageImpl extends IPackageImpl implements BindingIPackage {

    /**
     * Class ids number the eleven metaclasses in alphabetical order from 0 to 10, and
     * BindingIFactoryImpl switches on them. Constants with a double underscore are property
     * positions within a class's full property list, with inherited ones first. TaskInput's name
     * and type are 0 and 1, so a subclass's own property is 2. BOXED_RECEIVER_TASK_INPUT and its
     * property constant are both 2, but one is a class id and the other a position.
     */
    public static final int ABSTRACT_TARGET = 0;
    public static final int ABSTRACT_VALUE = 1;
    public static final int BOXED_RECEIVER_TASK_INPUT = 2;
    public static final int BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT = 2;
    public static final int INPUT_BINDING = 3;
    public static final int INPUT_BINDING__INPUT = 0;
    public static final int INPUT_BINDING__VALUE = 1;
    public static final int OUTPUT_BINDING = 4;
    public static final int OUTPUT_BINDING__OUTPUT = 0;
    public static final int OUTPUT_BINDING__TARGET = 1;
    public static final int PARAMETER_TASK_INPUT = 5;
    public static final int PARAMETER_TASK_INPUT__PARAMETER = 2;
    public static final int ROLLUP_VARIABLE_TARGET = 6;
    public static final int ROLLUP_VARIABLE_TARGET__VARIABLE = 0;
    public static final int TASK_INPUT = 7;
    public static final int TASK_INPUT__NAME = 0;
    public static final int TASK_INPUT__TYPE = 1;
    public static final int TASK_OUTPUT = 8;
    public static final int TASK_OUTPUT__NAME = 0;
    public static final int TASK_OUTPUT__TYPE = 1;
    public static final int TASK_OUTPUT_TASK_OUPUT = 9;
    public static final int TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT = 2;
    public static final int TOKENIZED_TASK_INPUT = 10;
    public static final int TOKENIZED_TASK_INPUT__TOKEN = 2;

    /**
     * Each field holds the IClass made for one class id and stays null until createPackageContents
     * runs.
     */
    private IClass abstractTargetIClass = null;
    private IClass abstractValueIClass = null;
    private IClass boxedReceiverTaskInputIClass = null;
    private IClass inputBindingIClass = null;
    private IClass outputBindingIClass = null;
    private IClass parameterTaskInputIClass = null;
    private IClass rollupVariableTargetIClass = null;
    private IClass taskInputIClass = null;
    private IClass taskOutputIClass = null;
    private IClass taskOutputTaskOuputIClass = null;
    private IClass tokenizedTaskInputIClass = null;

    /**
     * These flags let each build phase run at most once per instance, so a repeated call returns
     * without recreating or renaming anything.
     */
    private boolean isCreated = false;
    private boolean isInitialized = false;

    /**
     * The constructor is private, so instances come only from init. The factory singleton goes to
     * the base constructor and is set again at the end of initializePackageContents.
     */
    private BindingIPackageImpl() {
        super(BindingIFactory.I_INSTANCE);
        setVersion("1.0.0");
    }

    public static BindingIPackage init() {
        // Holding the registry lock across the check, the build and the registration keeps two
        // threads from both building and registering a package under the same qualified name.
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            final IMFRuntime imfRuntime = IMFRuntime.getInstance();
            // An already registered package is returned, so repeated init calls yield the same
            // instance.
            if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (BindingIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
            }
            final BindingIPackageImpl bindingIPackage = new BindingIPackageImpl();
            // Contents must exist before initialization, which links superclasses and looks up
            // properties on the IClasses created here.
            bindingIPackage.createPackageContents();
            bindingIPackage.initializePackageContents();
            imfRuntime.registerPackage(bindingIPackage);
            return bindingIPackage;
        }
    }

    public IClass getAbstractTargetIClass() {
        return abstractTargetIClass;
    }

    public IClass getAbstractValueIClass() {
        return abstractValueIClass;
    }

    public IClass getBoxedReceiverTaskInputIClass() {
        return boxedReceiverTaskInputIClass;
    }

    public IClass getInputBindingIClass() {
        return inputBindingIClass;
    }

    public IClass getOutputBindingIClass() {
        return outputBindingIClass;
    }

    public IClass getParameterTaskInputIClass() {
        return parameterTaskInputIClass;
    }

    public IClass getRollupVariableTargetIClass() {
        return rollupVariableTargetIClass;
    }

    public IClass getTaskInputIClass() {
        return taskInputIClass;
    }

    public IClass getTaskOutputIClass() {
        return taskOutputIClass;
    }

    public IClass getTaskOutputTaskOuputIClass() {
        return taskOutputTaskOuputIClass;
    }

    public IClass getTokenizedTaskInputIClass() {
        return tokenizedTaskInputIClass;
    }

    public IFactory getFactory() {
        return BindingIFactory.I_INSTANCE;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    /**
     * Each property is created with its position id on its owning class only. Subclass ids start
     * at 2 because the inherited name and type take 0 and 1 once the superclass link is set in the
     * next phase.
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        abstractTargetIClass = createIClass(ABSTRACT_TARGET);
        abstractValueIClass = createIClass(ABSTRACT_VALUE);
        boxedReceiverTaskInputIClass = createIClass(BOXED_RECEIVER_TASK_INPUT);
        createIProperty(boxedReceiverTaskInputIClass, BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT);
        inputBindingIClass = createIClass(INPUT_BINDING);
        createIProperty(inputBindingIClass, INPUT_BINDING__INPUT);
        createIProperty(inputBindingIClass, INPUT_BINDING__VALUE);
        outputBindingIClass = createIClass(OUTPUT_BINDING);
        createIProperty(outputBindingIClass, OUTPUT_BINDING__OUTPUT);
        createIProperty(outputBindingIClass, OUTPUT_BINDING__TARGET);
        parameterTaskInputIClass = createIClass(PARAMETER_TASK_INPUT);
        createIProperty(parameterTaskInputIClass, PARAMETER_TASK_INPUT__PARAMETER);
        rollupVariableTargetIClass = createIClass(ROLLUP_VARIABLE_TARGET);
        createIProperty(rollupVariableTargetIClass, ROLLUP_VARIABLE_TARGET__VARIABLE);
        taskInputIClass = createIClass(TASK_INPUT);
        createIProperty(taskInputIClass, TASK_INPUT__NAME);
        createIProperty(taskInputIClass, TASK_INPUT__TYPE);
        taskOutputIClass = createIClass(TASK_OUTPUT);
        createIProperty(taskOutputIClass, TASK_OUTPUT__NAME);
        createIProperty(taskOutputIClass, TASK_OUTPUT__TYPE);
        taskOutputTaskOuputIClass = createIClass(TASK_OUTPUT_TASK_OUPUT);
        createIProperty(taskOutputTaskOuputIClass, TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT);
        tokenizedTaskInputIClass = createIClass(TOKENIZED_TASK_INPUT);
        createIProperty(tokenizedTaskInputIClass, TOKENIZED_TASK_INPUT__TOKEN);
    }

    /**
     * Superclass links must come before the property calls. property looks each property up by its
     * position in getAllProperties(true). For TokenizedTaskInput that list holds the inherited
     * name and type at 0 and 1 ahead of its token at 2.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        setName(I_NAME);
        setNsPrefix(I_NS_PREFIX);
        setComment("");
        iSetIdentity(I_QUALIFIED_NAME);

        ((IClassInternal) boxedReceiverTaskInputIClass).setSuperClass(taskInputIClass);
        ((IClassInternal) parameterTaskInputIClass).setSuperClass(taskInputIClass);
        ((IClassInternal) rollupVariableTargetIClass).setSuperClass(abstractTargetIClass);
        ((IClassInternal) taskOutputTaskOuputIClass).setSuperClass(taskOutputIClass);
        ((IClassInternal) tokenizedTaskInputIClass).setSuperClass(taskInputIClass);

        // The flag marks AbstractTarget, AbstractValue, TaskInput and TaskOutput as abstract,
        // which matches the factory having no creator for them.
        initClass(abstractTargetIClass, "AbstractTarget", true);
        initClass(abstractValueIClass, "AbstractValue", true);
        initClass(boxedReceiverTaskInputIClass, "BoxedReceiverTaskInput", false);
        // Properties typed by classes from other packages read those IClasses from the other
        // packages' singletons at this point.
        property(boxedReceiverTaskInputIClass, BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT, PropertyIPackage.I_INSTANCE.getBoxedReceiverObjectIClass(), "boxedReceiverObject", DEFAULT_PROPERTY_VALUE);
        initClass(inputBindingIClass, "InputBinding", false);
        // Passing null makes input and value containments of InputBinding, whereas
        // DEFAULT_PROPERTY_VALUE on boxedReceiverObject above makes a plain reference.
        property(inputBindingIClass, INPUT_BINDING__INPUT, taskInputIClass, "input", null);
        property(inputBindingIClass, INPUT_BINDING__VALUE, abstractValueIClass, "value", null);
        initClass(outputBindingIClass, "OutputBinding", false);
        property(outputBindingIClass, OUTPUT_BINDING__OUTPUT, taskOutputIClass, "output", null);
        property(outputBindingIClass, OUTPUT_BINDING__TARGET, abstractTargetIClass, "target", null);
        initClass(parameterTaskInputIClass, "ParameterTaskInput", false);
        property(parameterTaskInputIClass, PARAMETER_TASK_INPUT__PARAMETER, ParameterIPackage.I_INSTANCE.getParameterIClass(), "parameter", DEFAULT_PROPERTY_VALUE);
        initClass(rollupVariableTargetIClass, "RollupVariableTarget", false);
        property(rollupVariableTargetIClass, ROLLUP_VARIABLE_TARGET__VARIABLE, VariableIPackage.I_INSTANCE.getVariableIClass(), "variable", DEFAULT_PROPERTY_VALUE);
        initClass(taskInputIClass, "TaskInput", true);
        // The empty-string default makes name an attribute of the core string type with "" as its
        // default, matching the initial value in TaskInputImpl.
        property(taskInputIClass, TASK_INPUT__NAME, ICoreDatatypes.I_STRING, "name", "");
        property(taskInputIClass, TASK_INPUT__TYPE, TypesIPackage.I_INSTANCE.getTypeIClass(), "type", DEFAULT_PROPERTY_VALUE);
        initClass(taskOutputIClass, "TaskOutput", true);
        property(taskOutputIClass, TASK_OUTPUT__NAME, ICoreDatatypes.I_STRING, "name", "");
        property(taskOutputIClass, TASK_OUTPUT__TYPE, TypesIPackage.I_INSTANCE.getTypeIClass(), "type", DEFAULT_PROPERTY_VALUE);
        initClass(taskOutputTaskOuputIClass, "TaskOutputTaskOuput", false);
        property(taskOutputTaskOuputIClass, TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT, taskOutputIClass, "taskOutput", DEFAULT_PROPERTY_VALUE);
        initClass(tokenizedTaskInputIClass, "TokenizedTaskInput", false);
        property(tokenizedTaskInputIClass, TOKENIZED_TASK_INPUT__TOKEN, ICoreDatatypes.I_STRING, "token", "");

        setFactory(BindingIFactory.I_INSTANCE);
    }

    /**
     * Every class in this package gets the same fixed flags; only the name and the abstract flag
     * vary.
     */
    private void initClass(IClass iClass, String name, boolean isAbstract) {
        initIClass(iClass, name, isAbstract, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
    }

    /**
     * Initializes a single-valued property: an attribute when defaultValue is not DEFAULT_PROPERTY_VALUE or null,
     * a reference when it is DEFAULT_PROPERTY_VALUE, a containment when it is null.
     */
    private void property(IClass iClass, int propertyId, IModelElement type, String name, Object defaultValue) {
        // Some worked cases. "input" with null becomes a containment whose default is stored as
        // DEFAULT_PROPERTY_VALUE, with scope IS_INTERNAL. "parameter" with DEFAULT_PROPERTY_VALUE
        // becomes a reference with IS_ANY_REFERENCE_SCOPE. "token" with "" becomes an attribute
        // marked IS_NOT_REFERABLE. Every property has bounds 0 to 1, and propertyId must match
        // where the property sits in the class's full list.
        final boolean containment = defaultValue == null;
        initIProperty(iClass.getAllProperties(true).get(propertyId), type, name, containment ? DEFAULT_PROPERTY_VALUE : defaultValue,
            0, 1, null, containment, IS_NO,
            containment ? IS_INTERNAL : defaultValue == DEFAULT_PROPERTY_VALUE ? IS_ANY_REFERENCE_SCOPE : IS_NOT_REFERABLE,
            false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);
    }
}
