/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IClassInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A class of a package: its own properties (ordered by id), its superclass and its flags. */
public class IClassImpl extends IModelElementImpl implements IClass, IClassInternal {

    private final int typeId;
    private final IPackage iPackage;
    private final List<IPropertyImpl> ownProperties = new ArrayList<IPropertyImpl>();
    private volatile IClass superClass;
    private boolean isAbstract;
    private int classKind = IPackageImpl.IS_SECOND_CLASS;
    private int referenceScope = IPackageImpl.IS_INTERNAL;
    private boolean isPrimitive;
    private boolean isAnnotationClass;

    IClassImpl(int typeId, IPackage iPackage) {
        this.typeId = typeId;
        this.iPackage = iPackage;
    }

    void init(String name, boolean isAbstract, int classKind, int referenceScope, boolean isPrimitive,
            boolean isAnnotationClass) {
        setName(name);
        this.isAbstract = isAbstract;
        this.classKind = classKind;
        this.referenceScope = referenceScope;
        this.isPrimitive = isPrimitive;
        this.isAnnotationClass = isAnnotationClass;
    }

    synchronized void addOwnProperty(IPropertyImpl property) {
        int i = 0;
        while (i < ownProperties.size() && ownProperties.get(i).getPropertyId() < property.getPropertyId()) {
            i++;
        }
        ownProperties.add(i, property);
    }

    public int getTypeId() {
        return typeId;
    }

    public IPackage getPackage() {
        return iPackage;
    }

    public String getQualifiedName() {
        return iPackage.getQualifiedName() + "." + getName();
    }

    public IClass getSuperClass() {
        return superClass;
    }

    public void setSuperClass(IClass superClass) {
        for (IClass c = superClass; c != null; c = c.getSuperClass()) {
            if (c == this) {
                throw new IllegalArgumentException("cyclic inheritance: " + superClass + " is a subclass of " + this);
            }
        }
        this.superClass = superClass;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public boolean isIdentifiableClass() {
        return referenceScope == IPackageImpl.IS_EXTERNAL;
    }

    public boolean isPrimitive() {
        return isPrimitive;
    }

    public boolean isAnnotationClass() {
        return isAnnotationClass;
    }

    public boolean isFirstClass() {
        return classKind == IPackageImpl.IS_FIRST_CLASS;
    }

    public boolean containsIProperty(IProperty property) {
        if (property == null) {
            return false;
        }
        synchronized (this) {
            if (ownProperties.contains(property)) {
                return true;
            }
        }
        IClass s = superClass;
        return s != null && s.containsIProperty(property);
    }

    public List<IProperty> getAllProperties(boolean includeInherited) {
        List<IProperty> result = new ArrayList<IProperty>();
        IClass s = superClass;
        if (includeInherited && s != null) {
            result.addAll(s.getAllProperties(true));
        }
        synchronized (this) {
            result.addAll(ownProperties);
        }
        return Collections.unmodifiableList(result);
    }

    public IProperty getProperty(String name) {
        synchronized (this) {
            for (IPropertyImpl p : ownProperties) {
                if (p.getName() != null && p.getName().equals(name)) {
                    return p;
                }
            }
        }
        IClass s = superClass;
        return s == null ? null : s.getProperty(name);
    }

    public <T> T create() {
        return iPackage.getFactory().create(this);
    }

    @Override
    public String toString() {
        return getQualifiedName();
    }
}
