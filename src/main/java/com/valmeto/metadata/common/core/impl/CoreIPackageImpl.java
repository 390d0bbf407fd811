/*
 * Builds, registers and hands out the core package, which holds one class, NamedElement, with a
 * description and a name property, and offers static helpers that the other metadata.common model
 * classes call. init runs under the runtime's registry lock. It returns a registered package if
 * one exists, and otherwise builds the class and properties, sets their names, types and options,
 * and only then registers the package, so the registry never hands out a half-built package.
 */
package com.valmeto.metadata.common.core.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.core.CoreIFactory;
import com.valmeto.metadata.common.core.CoreIPackage;

public final class CoreIPackageImpl extends IPackageImpl implements CoreIPackage {

    /**
     * Type id of NamedElement; the two property ids below are also the positions read from
     * getAllProperties(true) here and in NamedElementImpl.initIProperties.
     */
    public static final int NAMED_ELEMENT = 0;
    public static final int NAMED_ELEMENT__DESCRIPTION = 0;
    public static final int NAMED_ELEMENT__NAME = 1;

    private IClass namedElementIClass = null;

    /**
     * Guards that make a second call to createPackageContents or initializePackageContents return
     * at once instead of building the class again.
     */
    private boolean isCreated = false;
    private boolean isInitialized = false;

    private CoreIPackageImpl() {
        super(CoreIFactory.I_INSTANCE);
        setVersion("1.0.0");
    }

    public static CoreIPackage init() {
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            final IMFRuntime imfRuntime = IMFRuntime.getInstance();
            // A package registered earlier, by this or another caller, is returned as is, so
            // repeated init calls share one instance.
            if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (CoreIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
            }
            final CoreIPackageImpl coreIPackage = new CoreIPackageImpl();
            coreIPackage.createPackageContents();
            coreIPackage.initializePackageContents();
            imfRuntime.registerPackage(coreIPackage);
            return coreIPackage;
        }
    }

    public IClass getNamedElementIClass() {
        return namedElementIClass;
    }

    public IFactory getFactory() {
        return CoreIFactory.I_INSTANCE;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        // Must run before initializePackageContents, which reads namedElementIClass and its
        // properties.
        namedElementIClass = createIClass(NAMED_ELEMENT);
        createIProperty(namedElementIClass, NAMED_ELEMENT__DESCRIPTION);
        createIProperty(namedElementIClass, NAMED_ELEMENT__NAME);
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
        initIClass(namedElementIClass, "NamedElement", true, IS_SECOND_CLASS, IS_INTERNAL, false, false, "", false, false, false);
        initIProperty(namedElementIClass.getAllProperties(true).get(NAMED_ELEMENT__DESCRIPTION), ICoreDatatypes.I_STRING,
            "description", "", 0, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "",
            false, false, false, false, false, false, null);
        // Name is set IS_REDEFINABLE where description is IS_FINALREDEFINE, which matches setName
        // looking up the name property on the object's own class.
        initIProperty(namedElementIClass.getAllProperties(true).get(NAMED_ELEMENT__NAME), ICoreDatatypes.I_STRING,
            "name", "", 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_REDEFINABLE, "",
            false, false, false, false, false, false, null);
        setFactory(CoreIFactory.I_INSTANCE);
    }

    /**
     * Returns the id of a property of the object's class; throws if the class has no such property.
     * Shared by the model classes of the metadata.common packages.
     */
    public static int id(IObjectImpl object, IProperty property) {
        // A property from another class is rejected with its name and this object's class name, so
        // the switches in the model classes only dispatch on properties the object's class
        // contains.
        if (!object.iGetIClass().containsIProperty(property)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, property.getName(),
                object.iGetIClass().getQualifiedName());
        }
        // NamedElementImpl's switch expects 1 here for name, the NAMED_ELEMENT__NAME given to
        // createIProperty.
        return ((IPropertyInternal) property).getPropertyId();
    }

    /**
     * Calls the change listener of the runtime, when active.
     */
    public static void changed(Object source, IProperty property, Object oldVal, Object newVal) {
        // The listener flag is read on every call, so turning it off stops notifications without
        // touching any setter.
        if (IMFRuntime.getInstance().isListenerActive()) {
            IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(source, property, oldVal, newVal);
        }
    }

    /**
     * Puts newVal into the single-valued containment property of owner (taking it out of its current container)
     * and releases oldVal, as the generated containment setters do; call it before the field is set.
     */
    public static void contain(IObjectInternal owner, IProperty property, Object oldVal, Object newVal) {
        // The old value is released before the new one is attached, so passing the same object for
        // both still leaves it contained by owner.
        if (oldVal != null) {
            ((IObjectInternal) oldVal).iSetContainer(null, null);
        }
        if (newVal != null) {
            ((IObjectInternal) newVal).iSetContainer(owner, property);
        }
    }
}
