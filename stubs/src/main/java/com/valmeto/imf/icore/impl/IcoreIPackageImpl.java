/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IcoreIPackage;


/** The icore package: the abstract root class "IObject" and the core datatypes of ICoreDatatypes. */
public final class IcoreIPackageImpl extends IPackageImpl implements IcoreIPackage {

    /** The type id of the class IObject. */
    public static final int IOBJECT = 0;

    private IClass iObjectIClass;
    private boolean isCreated;
    private boolean isInitialized;

    private IcoreIPackageImpl() {
        super(new IcoreIFactoryImpl());
    }

    public static IcoreIPackage init() {
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            IMFRuntime runtime = IMFRuntime.getInstance();
            if (runtime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (IcoreIPackage) runtime.getIPackageForName(I_QUALIFIED_NAME);
            }
            IcoreIPackageImpl icore = new IcoreIPackageImpl();
            icore.createPackageContents();
            icore.initializePackageContents();
            runtime.registerPackage(icore);
            return icore;
        }
    }

    public IClass getIObjectIClass() {
        return iObjectIClass;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        iObjectIClass = createIClass(IOBJECT);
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
        initIClass(iObjectIClass, "IObject", true, IS_SECOND_CLASS, IS_INTERNAL, false, false,
                "The root of all model classes.", false, false, false);
        addType(ICoreDatatypes.I_BOOLEAN);
        addType(ICoreDatatypes.I_STRING);
        addType(ICoreDatatypes.I_INTEGER);
        addType(ICoreDatatypes.I_LONG);
        addType(ICoreDatatypes.I_DOUBLE);
        addType(ICoreDatatypes.I_DATE);
    }

    /** The factory of the icore package: IObject is abstract, so it makes nothing. */
    private static final class IcoreIFactoryImpl extends IFactoryImpl {

        public <T> T create(IClass iClass) {
            checkOwnClass(iClass);
            throw new IllegalArgumentException(
                    ImfMsg.getText(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName()));
        }

        public IPackage getPackage() {
            return IcoreIPackage.I_INSTANCE;
        }

        private void checkOwnClass(IClass iClass) {
            if (!getPackage().getTypes().contains(iClass)) {
                throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
                        iClass == null ? null : iClass.getName(), getPackage().getName()));
            }
        }
    }
}
