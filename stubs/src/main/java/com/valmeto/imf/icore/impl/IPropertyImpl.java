/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IPropertyInternal;

/** A property of a class, with its id (its index in the owner's getAllProperties(true)). */
public class IPropertyImpl extends IModelElementImpl implements IProperty, IPropertyInternal {

    private final IClass owner;
    private final int propertyId;
    private IModelElement type;
    private Object defaultValue;
    private int lowerBound;
    private int upperBound = 1;
    private volatile IProperty oppositeProperty;
    private boolean containment;
    private boolean containerReference;
    private int referenceScope = IPackageImpl.IS_NOT_REFERABLE;
    private String redefinedPropertyName = "";
    private boolean redefinable;
    private IProperty substitutedProperty;

    IPropertyImpl(IClass owner, int propertyId) {
        this.owner = owner;
        this.propertyId = propertyId;
    }

    void init(IModelElement type, String name, Object defaultValue, int lowerBound, int upperBound,
            IProperty oppositeProperty, boolean containment, boolean containerReference, int referenceScope,
            String redefinedPropertyName, boolean redefinable, String comment, IProperty substitutedProperty) {
        this.type = type;
        setName(name);
        this.defaultValue = defaultValue;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.oppositeProperty = oppositeProperty;
        this.containment = containment;
        this.containerReference = containerReference;
        this.referenceScope = referenceScope;
        this.redefinedPropertyName = redefinedPropertyName == null ? "" : redefinedPropertyName;
        this.redefinable = redefinable;
        setComment(comment);
        this.substitutedProperty = substitutedProperty;
    }

    void setOppositeProperty(IProperty oppositeProperty) {
        this.oppositeProperty = oppositeProperty;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public IClass getOwner() {
        return owner;
    }

    public IModelElement getType() {
        return type;
    }

    /** Many-valued: an upper bound of -1 (unbounded) or above 1. */
    public boolean isCollection() {
        return upperBound == -1 || upperBound > 1;
    }

    public boolean isContainment() {
        return containment;
    }

    public IProperty getOppositeProperty() {
        return oppositeProperty;
    }

    /** Whether this is the container end of a containment (its value is the container of the owner). */
    public boolean isContainerReference() {
        return containerReference;
    }

    /** The default value given to the property (IPackageImpl.DEFAULT_PROPERTY_VALUE when none). */
    public Object getDefaultValue() {
        return defaultValue;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    /** One of IPackageImpl.IS_NOT_REFERABLE, IS_INTERNAL, IS_EXTERNAL, IS_ANY_REFERENCE_SCOPE. */
    public int getReferenceScope() {
        return referenceScope;
    }

    /** The name of the inherited property this one redefines, or "". */
    public String getRedefinedPropertyName() {
        return redefinedPropertyName;
    }

    public boolean isRedefinable() {
        return redefinable;
    }

    /** The property whose value this one stands in for (e.g. loglevel$ for loglevel), or null. */
    public IProperty getSubstitutedProperty() {
        return substitutedProperty;
    }

    @Override
    public String toString() {
        return (owner == null ? "" : owner.getQualifiedName() + ".") + getName();
    }
}
