/*
 * Builds and registers the runtime descriptor of the value package: three concrete classes, each
 * with one property at id 0 and each a subclass of BindingIPackage's getAbstractValueIClass. init
 * does the building once under the runtime's registry lock. createPackageContents makes bare class
 * and property shells, initializePackageContents then names them, links superclasses and types the
 * properties, and only after that is the package registered. The typed getters hand these
 * descriptors to the factory and to the object classes.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.VariableIPackage;

public final class ValueIPackageImpl extends IPackageImpl implements ValueIPackage {

    /**
     * Class ids and property ids are separate numbering schemes; the double-underscore constants
     * are indexes into one class's property list, hence all 0.
     */
    public static final int ROLLUP_LITERAL_VALUE = 0;
    public static final int ROLLUP_LITERAL_VALUE__VALUE = 0;
    public static final int ROLLUP_PARAMETER_VALUE = 1;
    public static final int ROLLUP_PARAMETER_VALUE__PARAMETER = 0;
    public static final int ROLLUP_VARIABLE_VALUE = 2;
    public static final int ROLLUP_VARIABLE_VALUE__VARIABLE = 0;

    /**
     * Null until createPackageContents runs.
     */
    private IClass rollupLiteralValueIClass = null;
    private IClass rollupParameterValueIClass = null;
    private IClass rollupVariableValueIClass = null;

    /**
     * Guard flags make each build phase run at most once per instance.
     */
    private boolean isCreated = false;
    private boolean isInitialized = false;

    private ValueIPackageImpl() {
        super(ValueIFactory.I_INSTANCE);
        setVersion("1.0.0");
    }

    /**
     * Holding the registry lock across the check, the build and the registration keeps two threads
     * from registering separate instances; a later caller gets the registered one back.
     */
    public static ValueIPackage init() {
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            final IMFRuntime imfRuntime = IMFRuntime.getInstance();
            if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (ValueIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
            }
            final ValueIPackageImpl valueIPackage = new ValueIPackageImpl();
            valueIPackage.createPackageContents();
            valueIPackage.initializePackageContents();
            imfRuntime.registerPackage(valueIPackage);
            return valueIPackage;
        }
    }

    public IClass getRollupLiteralValueIClass() {
        return rollupLiteralValueIClass;
    }

    public IClass getRollupParameterValueIClass() {
        return rollupParameterValueIClass;
    }

    public IClass getRollupVariableValueIClass() {
        return rollupVariableValueIClass;
    }

    public IFactory getFactory() {
        return ValueIFactory.I_INSTANCE;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        // These are only shells: names, superclasses and property types are filled in by
        // initializePackageContents, so the two must run in this order.
        rollupLiteralValueIClass = createIClass(ROLLUP_LITERAL_VALUE);
        createIProperty(rollupLiteralValueIClass, ROLLUP_LITERAL_VALUE__VALUE);
        rollupParameterValueIClass = createIClass(ROLLUP_PARAMETER_VALUE);
        createIProperty(rollupParameterValueIClass, ROLLUP_PARAMETER_VALUE__PARAMETER);
        rollupVariableValueIClass = createIClass(ROLLUP_VARIABLE_VALUE);
        createIProperty(rollupVariableValueIClass, ROLLUP_VARIABLE_VALUE__VARIABLE);
    }

    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        setName(I_NAME);
        setNsPrefix(I_NS_PREFIX);
        setComment("");
        iSetIdentity(I_QUALIFIED_NAME);

        ((IClassInternal) rollupLiteralValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getAbstractValueIClass());
        ((IClassInternal) rollupParameterValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getAbstractValueIClass());
        ((IClassInternal) rollupVariableValueIClass).setSuperClass(BindingIPackage.I_INSTANCE.getAbstractValueIClass());

        // The literal value passes a null default, which the helper below turns into a containment
        // of a variable value; the parameter and variable properties pass DEFAULT_PROPERTY_VALUE
        // and become references.
        initClass(rollupLiteralValueIClass, "RollupLiteralValue", false);
        property(rollupLiteralValueIClass, ROLLUP_LITERAL_VALUE__VALUE, VariableIPackage.I_INSTANCE.getVariableValueIClass(), "value", null);
        initClass(rollupParameterValueIClass, "RollupParameterValue", false);
        property(rollupParameterValueIClass, ROLLUP_PARAMETER_VALUE__PARAMETER, ParameterIPackage.I_INSTANCE.getParameterIClass(), "parameter", DEFAULT_PROPERTY_VALUE);
        initClass(rollupVariableValueIClass, "RollupVariableValue", false);
        property(rollupVariableValueIClass, ROLLUP_VARIABLE_VALUE__VARIABLE, VariableIPackage.I_INSTANCE.getVariableIClass(), "variable", DEFAULT_PROPERTY_VALUE);

        // The factory is attached last, after every descriptor is complete.
        setFactory(ValueIFactory.I_INSTANCE);
    }

    /**
     * Gives every class in this package the same settings (second class, internal, the remaining
     * arguments fixed), with only the name and abstractness varying.
     */
    private void initClass(IClass iClass, String name, boolean isAbstract) {
        initIClass(iClass, name, isAbstract, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
    }

    /**
     * Initializes a single-valued property: an attribute when defaultValue is not DEFAULT_PROPERTY_VALUE or null,
     * a reference when it is DEFAULT_PROPERTY_VALUE, a containment when it is null.
     */
    private void property(IClass iClass, int propertyId, IModelElement type, String name, Object defaultValue) {
        // Worked cases: null gives containment true, default DEFAULT_PROPERTY_VALUE and scope
        // IS_INTERNAL; DEFAULT_PROPERTY_VALUE gives containment false and IS_ANY_REFERENCE_SCOPE;
        // any other value stays the default with IS_NOT_REFERABLE.
        final boolean containment = defaultValue == null;
        // The property is looked up by its id in the full property list, so propertyId must match
        // the id used in createPackageContents.
        initIProperty(iClass.getAllProperties(true).get(propertyId), type, name, containment ? DEFAULT_PROPERTY_VALUE : defaultValue,
            0, 1, null, containment, IS_NO,
            containment ? IS_INTERNAL : defaultValue == DEFAULT_PROPERTY_VALUE ? IS_ANY_REFERENCE_SCOPE : IS_NOT_REFERABLE,
            false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);
    }
}
