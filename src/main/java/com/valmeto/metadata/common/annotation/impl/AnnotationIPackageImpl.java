/*
 * Builds and registers the metadata for the annotation package: two classes, InvalidCharacters and
 * ReservedKeywords, each with one string property. init holds the runtime's registry lock. It
 * either returns the already-registered package or builds a new one in two phases and then
 * registers it. The first phase, createPackageContents, makes the classes and properties by id;
 * the second, initializePackageContents, names and configures them. Each phase has a flag, so it
 * runs at most once per instance. The int constants are the class ids used by the factory and the
 * property indexes within each class.
 */
package com.valmeto.metadata.common.annotation.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.metadata.common.annotation.AnnotationIFactory;
import com.valmeto.metadata.common.annotation.AnnotationIPackage;

public final class AnnotationIPackageImpl extends IPackageImpl implements AnnotationIPackage {

    /**
     * Class ids are 0 and 1. Each class has a single property, so both property ids are 0.
     */
    public static final int INVALID_CHARACTERS = 0;
    public static final int INVALID_CHARACTERS__CHARACTERS = 0;
    public static final int RESERVED_KEYWORDS = 1;
    public static final int RESERVED_KEYWORDS__KEYWORDS = 0;

    private IClass invalidCharactersIClass = null;
    private IClass reservedKeywordsIClass = null;

    private boolean isCreated = false;
    private boolean isInitialized = false;

    /**
     * The constructor is private, so instances come only from init, which hands the new package
     * the shared factory.
     */
    private AnnotationIPackageImpl() {
        super(AnnotationIFactory.I_INSTANCE);
        setVersion("1.0.0");
    }

    public static AnnotationIPackage init() {
        // The lock covers the check, the build and the registration together. Without it, two
        // callers could both find the package missing and each register one.
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            final IMFRuntime imfRuntime = IMFRuntime.getInstance();
            if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (AnnotationIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
            }
            final AnnotationIPackageImpl annotationIPackage = new AnnotationIPackageImpl();
            // Creation must come before initialization: initializePackageContents reads the IClass
            // fields that createPackageContents sets, and they stay null until then.
            annotationIPackage.createPackageContents();
            annotationIPackage.initializePackageContents();
            imfRuntime.registerPackage(annotationIPackage);
            return annotationIPackage;
        }
    }

    public IClass getInvalidCharactersIClass() {
        return invalidCharactersIClass;
    }

    public IClass getReservedKeywordsIClass() {
        return reservedKeywordsIClass;
    }

    public IFactory getFactory() {
        return AnnotationIFactory.I_INSTANCE;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    public void createPackageContents() {
        // A repeated call returns at once, so the classes are never created twice.
        if (isCreated) {
            return;
        }
        isCreated = true;
        invalidCharactersIClass = createIClass(INVALID_CHARACTERS);
        createIProperty(invalidCharactersIClass, INVALID_CHARACTERS__CHARACTERS);
        reservedKeywordsIClass = createIClass(RESERVED_KEYWORDS);
        createIProperty(reservedKeywordsIClass, RESERVED_KEYWORDS__KEYWORDS);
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
        // The first argument is the class name; the last is the name of its single property,
        // "characters" or "keywords".
        initAnnotationClass(invalidCharactersIClass, "InvalidCharacters", "characters");
        initAnnotationClass(reservedKeywordsIClass, "ReservedKeywords", "keywords");
        setFactory(AnnotationIFactory.I_INSTANCE);
    }

    private void initAnnotationClass(IClass iClass, String name, String propertyName) {
        initIClass(iClass, name, false, IS_SECOND_CLASS, IS_INTERNAL, false, true, "", false, false, false);
        // The property configured is the first one in the class's full property list, which is the
        // only one createPackageContents made. It is typed as a string and given the name passed
        // in.
        initIProperty(iClass.getAllProperties(true).get(0), ICoreDatatypes.I_STRING, propertyName, "", 1, 1, null, false, IS_NO,
            IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null);
    }
}
