/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

/** The Persistence constraint annotation: the size of the column a property is persisted in. */
public class PersistenceImpl extends IObjectImpl {

    protected int size = 0;

    public PersistenceImpl() {
        super();
        iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Object iGet(IProperty property) {
        if (ConstraintsIPackageImpl.propertyIdOf(this, property) == ConstraintsIPackageImpl.PERSISTENCE__SIZE) {
            return getSize();
        }
        return super.iGet(property);
    }

    @Override
    public Object iGet(IProperty property, boolean decrypt) {
        return iGet(property);
    }

    @Override
    public void iSet(IProperty property, Object value) {
        if (ConstraintsIPackageImpl.propertyIdOf(this, property) == ConstraintsIPackageImpl.PERSISTENCE__SIZE) {
            if (value == null) {
                throw ConstraintsIPackageImpl.mandatory(this, property);
            }
            setSize(((Integer) value).intValue());
            return;
        }
        throw ConstraintsIPackageImpl.cannotSet(this, property);
    }

    @Override
    public void iSet(IProperty property, Object value, boolean encrypt) {
        iSet(property, value);
    }

    @Override
    public void iInverseSet(IProperty property, Object value) {
        iSet(property, value);
    }

    @Override
    public String toString() {
        return "Persistence[size=" + size + "]";
    }
}
