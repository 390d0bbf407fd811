/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base of the generated model packages: builds the package's classes, properties and enumerations
 * (createIClass / createIProperty / createIEnumeration, then initIClass / initIProperty / initIEnumeration).
 */
public abstract class IPackageImpl implements IPackage {

    /** Class kinds (initIClass). */
    public static final int IS_FIRST_CLASS = 1;
    public static final int IS_SECOND_CLASS = 2;

    /** Reference scopes (initIClass: IS_INTERNAL / IS_EXTERNAL; initIProperty: all four). */
    public static final int IS_NOT_REFERABLE = 0;
    public static final int IS_INTERNAL = 1;
    public static final int IS_EXTERNAL = 2;
    public static final int IS_ANY_REFERENCE_SCOPE = 3;

    /** Whether a property is the container end of a containment (initIProperty). */
    public static final int IS_NO = 0;
    public static final int IS_YES = 1;

    /** Whether a property may be redefined in subclasses (initIProperty). */
    public static final int IS_FINALREDEFINE = 0;
    public static final int IS_REDEFINABLE = 1;

    /** The default value of properties that have none of their own. */
    public static final Object DEFAULT_PROPERTY_VALUE = new Object() {
        @Override
        public String toString() {
            return "DEFAULT_PROPERTY_VALUE";
        }
    };

    private final List<Object> types = new ArrayList<Object>();
    private volatile IFactory factory;
    private String name;

    protected IPackageImpl(IFactory factory) {
        this.factory = factory;
    }

    public IFactory getFactory() {
        return factory;
    }

    public void setFactory(IFactory factory) {
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Not kept by this stand-in. */
    public void setNsPrefix(String nsPrefix) {
    }

    /** Not kept by this stand-in. */
    public void setComment(String comment) {
    }

    /** Not kept by this stand-in. */
    public void setVersion(String version) {
    }

    /** Not kept by this stand-in: the package is known by its qualified name. */
    public void iSetIdentity(String qualifiedName) {
    }

    public Collection<?> getTypes() {
        synchronized (types) {
            return Collections.unmodifiableList(new ArrayList<Object>(types));
        }
    }

    void addType(Object type) {
        synchronized (types) {
            if (!types.contains(type)) {
                types.add(type);
            }
        }
    }

    /** Creates the class with the given id in this package. */
    public IClass createIClass(int typeId) {
        IClassImpl iClass = new IClassImpl(typeId, this);
        addType(iClass);
        return iClass;
    }

    /** Creates the property with the given id (its index in getAllProperties(true)) in the class. */
    public void createIProperty(IClass iClass, int propertyId) {
        IClassImpl owner = (IClassImpl) iClass;
        owner.addOwnProperty(new IPropertyImpl(owner, propertyId));
    }

    /** Creates the enumeration with the given id in this package. */
    public IEnumeration createIEnumeration(int typeId) {
        IEnumerationImpl iEnumeration = new IEnumerationImpl(typeId, this);
        addType(iEnumeration);
        return iEnumeration;
    }

    /**
     * Initializes a class.
     * @param classKind IS_FIRST_CLASS or IS_SECOND_CLASS
     * @param referenceScope IS_INTERNAL or IS_EXTERNAL (externally referable: identifiable, proxies allowed)
     * @param isInterface not interpreted by this stand-in
     * @param isFinal not interpreted by this stand-in
     * @param isDeprecated not interpreted by this stand-in
     */
    public void initIClass(IClass iClass, String name, boolean isAbstract, int classKind, int referenceScope,
            boolean isPrimitive, boolean isAnnotationClass, String comment, boolean isInterface, boolean isFinal,
            boolean isDeprecated) {
        ((IClassImpl) iClass).init(name, isAbstract, classKind, referenceScope, isPrimitive, isAnnotationClass);
    }

    /**
     * Initializes a property: this stand-in keeps its type (an IClass or an IDatatype), name, upper bound (-1 for
     * unbounded), opposite (whose own opposite is set to this property when it has none yet) and containment;
     * the other arguments are not interpreted.
     */
    public void initIProperty(IProperty property, IModelElement type, String name, Object defaultValue,
            int lowerBound, int upperBound, IProperty oppositeProperty, boolean isContainment, int containerFlag,
            int referenceScope, boolean isOrdered, boolean isUnique, String redefinedPropertyName, int redefine,
            String comment, boolean isTransient, boolean isVolatile, boolean isDerived, boolean isReadOnly,
            boolean isEncrypted, boolean isDeprecated, IProperty substitutedProperty) {
        IPropertyImpl p = (IPropertyImpl) property;
        p.init(type, name, upperBound, oppositeProperty, isContainment);
        if (oppositeProperty instanceof IPropertyImpl && oppositeProperty.getOppositeProperty() == null) {
            ((IPropertyImpl) oppositeProperty).setOppositeProperty(p);
        }
    }

    public void initIEnumeration(IEnumeration iEnumeration, String name, String comment) {
        ((IEnumerationImpl) iEnumeration).setName(name);
    }

    public IEnumerationLiteral addIEnumerationLiteral(IEnumeration iEnumeration, String name, int ordinal,
            String comment) {
        return new IEnumerationLiteralImpl(name);
    }

    /** Not kept by this stand-in: nothing in the plug-in reads the annotations (constraints) of an element. */
    public void addAnnotationToElement(IModelElement element, Object annotation) {
    }

    @Override
    public String toString() {
        return getQualifiedName();
    }
}
