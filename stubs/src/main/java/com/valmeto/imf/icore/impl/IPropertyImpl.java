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
    private int upperBound = 1;
    private volatile IProperty oppositeProperty;
    private boolean containment;

    IPropertyImpl(IClass owner, int propertyId) {
        this.owner = owner;
        this.propertyId = propertyId;
    }

    void init(IModelElement type, String name, int upperBound, IProperty oppositeProperty, boolean containment) {
        this.type = type;
        setName(name);
        this.upperBound = upperBound;
        this.oppositeProperty = oppositeProperty;
        this.containment = containment;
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

    @Override
    public String toString() {
        return (owner == null ? "" : owner.getQualifiedName() + ".") + getName();
    }
}
