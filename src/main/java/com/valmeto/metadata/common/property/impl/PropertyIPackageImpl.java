/*
 * Builds and registers the runtime metadata for the property package. It has one abstract class
 * with an isReceiving boolean and three subclasses that each add a value attribute of boolean,
 * integer or string type. init builds one instance under the registry lock, runs
 * createPackageContents and then initializePackageContents, and registers it; later calls return
 * the registered package. The getters hand out the IClass fields these phases fill, which the
 * interfaces read for ICLASS and the Impl classes read for their property handles.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.property.PropertyIPackage;

public final class PropertyIPackageImpl extends IPackageImpl implements PropertyIPackage {

    /**
     * Class ids 0 to 3, then property positions. Each subclass VALUE sits at position 1 because
     * position 0 of its getAllProperties(true) list is the inherited isReceiving. The Impl classes
     * test id == 1 and read get(1), so these numbers must stay in step with them.
     */
    public static final int BOXED_RECEIVER_OBJECT = 0;
    public static final int BOXED_RECEIVER_OBJECT__IS_RECEIVING = 0;
    public static final int BOOLEAN_BOXED_RECEIVER_OBJECT = 1;
    public static final int BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE = 1;
    public static final int INTEGER_BOXED_RECEIVER_OBJECT = 2;
    public static final int INTEGER_BOXED_RECEIVER_OBJECT__VALUE = 1;
    public static final int STRING_BOXED_RECEIVER_OBJECT = 3;
    public static final int STRING_BOXED_RECEIVER_OBJECT__VALUE = 1;

    private IClass boxedReceiverObjectIClass = null;
    private IClass booleanBoxedReceiverObjectIClass = null;
    private IClass integerBoxedReceiverObjectIClass = null;
    private IClass stringBoxedReceiverObjectIClass = null;

    /**
     * These flags make each build phase run at most once per instance.
     */
    private boolean isCreated = false;
    private boolean isInitialized = false;

    private PropertyIPackageImpl() {
        super(PropertyIFactory.I_INSTANCE);
        setVersion("1.0.0");
    }

    public static PropertyIPackage init() {
        // Holding the registry lock makes the lookup and the registration one step, so two threads
        // cannot each build and register a package.
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            final IMFRuntime imfRuntime = IMFRuntime.getInstance();
            if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (PropertyIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
            }
            final PropertyIPackageImpl propertyIPackage = new PropertyIPackageImpl();
            // Contents must be created before they are initialized, because
            // initializePackageContents reads the IClass fields set in createPackageContents.
            propertyIPackage.createPackageContents();
            propertyIPackage.initializePackageContents();
            imfRuntime.registerPackage(propertyIPackage);
            return propertyIPackage;
        }
    }

    public IClass getBoxedReceiverObjectIClass() {
        return boxedReceiverObjectIClass;
    }

    public IClass getBooleanBoxedReceiverObjectIClass() {
        return booleanBoxedReceiverObjectIClass;
    }

    public IClass getIntegerBoxedReceiverObjectIClass() {
        return integerBoxedReceiverObjectIClass;
    }

    public IClass getStringBoxedReceiverObjectIClass() {
        return stringBoxedReceiverObjectIClass;
    }

    public IFactory getFactory() {
        return PropertyIFactory.I_INSTANCE;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        // Each class gets one property of its own here; names, types and defaults are attached
        // later in initializePackageContents.
        boxedReceiverObjectIClass = createIClass(BOXED_RECEIVER_OBJECT);
        createIProperty(boxedReceiverObjectIClass, BOXED_RECEIVER_OBJECT__IS_RECEIVING);
        booleanBoxedReceiverObjectIClass = createIClass(BOOLEAN_BOXED_RECEIVER_OBJECT);
        createIProperty(booleanBoxedReceiverObjectIClass, BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE);
        integerBoxedReceiverObjectIClass = createIClass(INTEGER_BOXED_RECEIVER_OBJECT);
        createIProperty(integerBoxedReceiverObjectIClass, INTEGER_BOXED_RECEIVER_OBJECT__VALUE);
        stringBoxedReceiverObjectIClass = createIClass(STRING_BOXED_RECEIVER_OBJECT);
        createIProperty(stringBoxedReceiverObjectIClass, STRING_BOXED_RECEIVER_OBJECT__VALUE);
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

        ((IClassInternal) booleanBoxedReceiverObjectIClass).setSuperClass(boxedReceiverObjectIClass);
        ((IClassInternal) integerBoxedReceiverObjectIClass).setSuperClass(boxedReceiverObjectIClass);
        ((IClassInternal) stringBoxedReceiverObjectIClass).setSuperClass(boxedReceiverObjectIClass);

        // The superclass links set just above must come before these calls, since attribute finds
        // properties by position in getAllProperties(true) and subclass position 1 counts the
        // inherited isReceiving. Only BoxedReceiverObject is marked abstract, matching the
        // abstract BoxedReceiverObjectImpl and the missing factory case.
        initClass(boxedReceiverObjectIClass, "BoxedReceiverObject", true);
        attribute(boxedReceiverObjectIClass, BOXED_RECEIVER_OBJECT__IS_RECEIVING, ICoreDatatypes.I_BOOLEAN, "isReceiving", false);
        initClass(booleanBoxedReceiverObjectIClass, "BooleanBoxedReceiverObject", false);
        attribute(booleanBoxedReceiverObjectIClass, BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE, ICoreDatatypes.I_BOOLEAN, "value", false);
        initClass(integerBoxedReceiverObjectIClass, "IntegerBoxedReceiverObject", false);
        // The defaults of false, 0 and "" match the field initializers in the Impl classes.
        attribute(integerBoxedReceiverObjectIClass, INTEGER_BOXED_RECEIVER_OBJECT__VALUE, ICoreDatatypes.I_INTEGER, "value", 0);
        initClass(stringBoxedReceiverObjectIClass, "StringBoxedReceiverObject", false);
        attribute(stringBoxedReceiverObjectIClass, STRING_BOXED_RECEIVER_OBJECT__VALUE, ICoreDatatypes.I_STRING, "value", "");

        // Set last, after every class and attribute is in place.
        setFactory(PropertyIFactory.I_INSTANCE);
    }

    private void initClass(IClass iClass, String name, boolean isAbstract) {
        initIClass(iClass, name, isAbstract, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
    }

    private void attribute(IClass iClass, int propertyId, IDatatype type, String name, Object defaultValue) {
        // Looks the property up by position in the class's full list; the remaining arguments are
        // the same for all four attributes.
        initIProperty(iClass.getAllProperties(true).get(propertyId), type, name, defaultValue, 1, 1, null, false, IS_NO,
            IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);
    }
}
