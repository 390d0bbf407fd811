/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IcoreIPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.internal.ITypeInternal;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;

/** The icore package: the abstract root class "IObject" and the core datatypes of ICoreDatatypes. */
public final class IcoreIPackageImpl extends IPackageImpl implements IcoreIPackage {

    private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";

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

    public String getGeneratedWithIMFVersion() {
        return GENERATED_WITH_IMF_VERSION;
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

    /** The factory of the icore package: IObject is abstract; converts the core datatypes from and to strings. */
    private static final class IcoreIFactoryImpl extends IFactoryImpl {

        public <T> T create(IClass iClass) {
            checkOwnClass(iClass);
            throw new IllegalArgumentException(
                    ImfMsg.getText(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName()));
        }

        public <T> T createProxy(IClass iClass, IIdentity identity) {
            checkOwnClass(iClass);
            if (iClass.isAbstract()) {
                throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, "abstract");
            }
            throw new IllegalArgumentException(
                    ImfMsg.getText(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName()));
        }

        public Object datatypeFromString(IDatatype iDatatype, String value) {
            if (value == null) {
                return null;
            }
            try {
                switch (((ITypeInternal) iDatatype).getTypeId()) {
                    case 1:
                        return Boolean.valueOf(value.trim());
                    case 2:
                        return value;
                    case 3:
                        return Integer.valueOf(value.trim());
                    case 4:
                        return Long.valueOf(value.trim());
                    case 5:
                        return Double.valueOf(value.trim());
                    case 6:
                        return Date.from(Instant.parse(value.trim()));
                    default:
                        break;
                }
            } catch (NumberFormatException | DateTimeParseException e) {
                throw new IllegalArgumentException(ImfMsg.getText(
                        ImfMsg.THE_VALUE_initialvalue_IS_NOT_A_VALID_ENUMERATOR_OF_type, value, iDatatype.getName()), e);
            }
            throw new IllegalArgumentException(
                    ImfMsg.getText(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDatatype.getName()));
        }

        public String datatypeToString(IDatatype iDatatype, Object value) {
            switch (((ITypeInternal) iDatatype).getTypeId()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    return value == null ? null : value.toString();
                case 6:
                    return value == null ? null : ((Date) value).toInstant().toString();
                default:
                    throw new IllegalArgumentException(
                            ImfMsg.getText(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDatatype.getName()));
            }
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
