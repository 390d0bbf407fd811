/*
 * Builds and registers the types package, which holds one IClass, Type, whose superclass is
 * NamedElement. init follows the same sequence as the other packages here: a locked check, then
 * create, initialize and register. Unlike them, each setup method here has a flag that makes a
 * second call return at once.
 */
package com.valmeto.metadata.common.types.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.core.CoreIPackage;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.common.types.TypesIPackage;

public final class TypesIPackageImpl extends IPackageImpl implements TypesIPackage {

    public static final int TYPE = 0;

    private IClass typeIClass = null;

    /**
     * Each flag is set on the first run of its setup method; once it is true, that method does
     * nothing.
     */
    private boolean isCreated = false;
    private boolean isInitialized = false;

    private TypesIPackageImpl() {
        super(TypesIFactory.I_INSTANCE);
        setVersion("1.0.0");
    }

    public static TypesIPackage init() {
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            final IMFRuntime imfRuntime = IMFRuntime.getInstance();
            if (imfRuntime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (TypesIPackage) imfRuntime.getIPackageForName(I_QUALIFIED_NAME);
            }
            final TypesIPackageImpl typesIPackage = new TypesIPackageImpl();
            typesIPackage.createPackageContents();
            typesIPackage.initializePackageContents();
            imfRuntime.registerPackage(typesIPackage);
            return typesIPackage;
        }
    }

    public IClass getTypeIClass() {
        return typeIClass;
    }

    public IFactory getFactory() {
        return TypesIFactory.I_INSTANCE;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        // The flag is set before createIClass runs, so even a call made during the work returns
        // early.
        isCreated = true;
        typeIClass = createIClass(TYPE);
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
        ((IClassInternal) typeIClass).setSuperClass(CoreIPackage.I_INSTANCE.getNamedElementIClass());
        // The third argument is true, as for AbstractTask in the task package. TypesIFactoryImpl
        // adds no create method of its own for Type.
        initIClass(typeIClass, "Type", true, IS_SECOND_CLASS, IS_EXTERNAL, false, false, "", false, false, false);
        setFactory(TypesIFactory.I_INSTANCE);
    }
}
