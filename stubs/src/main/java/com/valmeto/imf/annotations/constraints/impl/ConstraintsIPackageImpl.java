/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.annotations.constraints.LengthType;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.internal.IEnumerationInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;

/** The constraints package: annotation classes Length, Pattern, Persistence and the enumeration LengthType. */
public final class ConstraintsIPackageImpl extends IPackageImpl implements ConstraintsIPackage {

    private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";

    public static final int LENGTH = 0;
    public static final int LENGTH__LENGTH_TYPE = 0;
    public static final int LENGTH__MAX = 1;
    public static final int LENGTH__MIN = 2;
    public static final int PATTERN = 1;
    public static final int PATTERN__REGEX = 0;
    public static final int PERSISTENCE = 2;
    public static final int PERSISTENCE__SIZE = 0;
    public static final int LENGTH_TYPE = 3;

    private IClass lengthIClass;
    private IClass patternIClass;
    private IClass persistenceIClass;
    private IEnumeration lengthTypeIEnumeration;
    private boolean isCreated;
    private boolean isInitialized;

    private ConstraintsIPackageImpl() {
        super(new ConstraintsIFactoryImpl());
    }

    public static ConstraintsIPackage init() {
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            IMFRuntime runtime = IMFRuntime.getInstance();
            if (runtime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (ConstraintsIPackage) runtime.getIPackageForName(I_QUALIFIED_NAME);
            }
            ConstraintsIPackageImpl constraints = new ConstraintsIPackageImpl();
            constraints.createPackageContents();
            constraints.initializePackageContents();
            runtime.registerPackage(constraints);
            return constraints;
        }
    }

    public IClass getLengthIClass() {
        return lengthIClass;
    }

    public IClass getPatternIClass() {
        return patternIClass;
    }

    public IClass getPersistenceIClass() {
        return persistenceIClass;
    }

    public IEnumeration getLengthTypeIEnumeration() {
        return lengthTypeIEnumeration;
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
        lengthIClass = createIClass(LENGTH);
        createIProperty(lengthIClass, LENGTH__LENGTH_TYPE);
        createIProperty(lengthIClass, LENGTH__MAX);
        createIProperty(lengthIClass, LENGTH__MIN);
        patternIClass = createIClass(PATTERN);
        createIProperty(patternIClass, PATTERN__REGEX);
        persistenceIClass = createIClass(PERSISTENCE);
        createIProperty(persistenceIClass, PERSISTENCE__SIZE);
        lengthTypeIEnumeration = createIEnumeration(LENGTH_TYPE);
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

        initIClass(lengthIClass, "Length", false, IS_SECOND_CLASS, IS_INTERNAL, false, true,
                "The minimum and maximum length of a string property.", false, false, false);
        initAttribute(lengthIClass, LENGTH__LENGTH_TYPE, lengthTypeIEnumeration, "lengthType", LengthType.OTHER);
        initAttribute(lengthIClass, LENGTH__MAX, ICoreDatatypes.I_INTEGER, "max", Integer.valueOf(Integer.MAX_VALUE));
        initAttribute(lengthIClass, LENGTH__MIN, ICoreDatatypes.I_INTEGER, "min", Integer.valueOf(0));
        initIClass(patternIClass, "Pattern", false, IS_SECOND_CLASS, IS_INTERNAL, false, true,
                "The regular expression a string property must match.", false, false, false);
        initAttribute(patternIClass, PATTERN__REGEX, ICoreDatatypes.I_STRING, "regex", "");
        initIClass(persistenceIClass, "Persistence", false, IS_SECOND_CLASS, IS_INTERNAL, false, true,
                "The size of the column a property is persisted in.", false, false, false);
        initAttribute(persistenceIClass, PERSISTENCE__SIZE, ICoreDatatypes.I_INTEGER, "size", Integer.valueOf(0));

        initIEnumeration(lengthTypeIEnumeration, "LengthType", "");
        IEnumerationLiteral defaultLiteral = null;
        for (LengthType literal : LengthType.values()) {
            IEnumerationLiteral l = addIEnumerationLiteral(lengthTypeIEnumeration, literal.name(),
                    literal.getOrdinalValue(), "");
            if (literal == LengthType.OTHER) {
                defaultLiteral = l;
            }
        }
        ((IEnumerationInternal) lengthTypeIEnumeration).setDefaultLiteral(defaultLiteral);
    }

    private void initAttribute(IClass iClass, int propertyId, IDatatype type, String name, Object defaultValue) {
        initIProperty(iClass.getAllProperties(true).get(propertyId), type, name, defaultValue, 1, 1, null, false,
                IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false,
                false, null);
    }

    /** The id of the property after checking that it is one of the object's class. */
    static int propertyIdOf(IObjectImpl object, IProperty property) {
        if (property == null || !object.iGetIClass().containsIProperty(property)) {
            throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    property == null ? null : property.getName(), object.iGetIClass()));
        }
        return ((IPropertyInternal) property).getPropertyId();
    }

    static IllegalArgumentException cannotSet(IObjectImpl object, IProperty property) {
        return new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                property.getName(), object.iGetIClass()));
    }

    static IllegalArgumentException mandatory(IObjectImpl object, IProperty property) {
        return new IllegalArgumentException(ImfMsg.getText(
                ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, property.getName(),
                object.iGetIClass()));
    }

    /** The factory of the constraints package. */
    private static final class ConstraintsIFactoryImpl extends IFactoryImpl {

        @SuppressWarnings("unchecked")
        public <T> T create(IClass iClass) {
            checkOwnClass(iClass);
            switch (((ITypeInternal) iClass).getTypeId()) {
                case LENGTH:
                    return (T) new LengthImpl();
                case PATTERN:
                    return (T) new PatternImpl();
                case PERSISTENCE:
                    return (T) new PersistenceImpl();
                default:
                    throw new IllegalArgumentException(
                            ImfMsg.getText(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName()));
            }
        }

        public <T> T createProxy(IClass iClass, IIdentity identity) {
            checkOwnClass(iClass);
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, "annotation");
        }

        public Object datatypeFromString(IDatatype iDatatype, String value) {
            if (((ITypeInternal) iDatatype).getTypeId() == LENGTH_TYPE && iDatatype == I_INSTANCE.getLengthTypeIEnumeration()) {
                if (value == null) {
                    return null;
                }
                try {
                    return LengthType.valueOf(value.trim());
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException(ImfMsg.getText(
                            ImfMsg.THE_VALUE_initialvalue_IS_NOT_A_VALID_ENUMERATOR_OF_type, value, iDatatype.getName()), e);
                }
            }
            throw new IllegalArgumentException(
                    ImfMsg.getText(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDatatype.getName()));
        }

        public String datatypeToString(IDatatype iDatatype, Object value) {
            if (((ITypeInternal) iDatatype).getTypeId() == LENGTH_TYPE && iDatatype == I_INSTANCE.getLengthTypeIEnumeration()) {
                return value == null ? null : ((LengthType) value).name();
            }
            throw new IllegalArgumentException(
                    ImfMsg.getText(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDatatype.getName()));
        }

        public IPackage getPackage() {
            return I_INSTANCE;
        }

        private void checkOwnClass(IClass iClass) {
            if (!getPackage().getTypes().contains(iClass)) {
                throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
                        iClass == null ? null : iClass.getName(), getPackage().getName()));
            }
        }
    }
}
