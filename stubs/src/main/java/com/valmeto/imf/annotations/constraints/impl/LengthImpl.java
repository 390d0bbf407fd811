/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.annotations.constraints.LengthType;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

/** The Length constraint annotation: the minimum and maximum length of a string property. */
public class LengthImpl extends IObjectImpl {

    protected LengthType lengthType = LengthType.OTHER;
    protected int max = Integer.MAX_VALUE;
    protected int min = 0;

    public LengthImpl() {
        super();
        iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
    }

    public LengthType getLengthType() {
        return lengthType;
    }

    public void setLengthType(LengthType lengthType) {
        if (lengthType == null) {
            throw new IllegalArgumentException("lengthType cannot be null");
        }
        this.lengthType = lengthType;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    @Override
    public Object iGet(IProperty property) {
        switch (ConstraintsIPackageImpl.propertyIdOf(this, property)) {
            case ConstraintsIPackageImpl.LENGTH__LENGTH_TYPE:
                return getLengthType();
            case ConstraintsIPackageImpl.LENGTH__MAX:
                return getMax();
            case ConstraintsIPackageImpl.LENGTH__MIN:
                return getMin();
            default:
                return super.iGet(property);
        }
    }

    @Override
    public Object iGet(IProperty property, boolean decrypt) {
        return iGet(property);
    }

    @Override
    public void iSet(IProperty property, Object value) {
        int id = ConstraintsIPackageImpl.propertyIdOf(this, property);
        if (value == null) {
            throw ConstraintsIPackageImpl.mandatory(this, property);
        }
        switch (id) {
            case ConstraintsIPackageImpl.LENGTH__LENGTH_TYPE:
                setLengthType((LengthType) value);
                break;
            case ConstraintsIPackageImpl.LENGTH__MAX:
                setMax(((Integer) value).intValue());
                break;
            case ConstraintsIPackageImpl.LENGTH__MIN:
                setMin(((Integer) value).intValue());
                break;
            default:
                throw ConstraintsIPackageImpl.cannotSet(this, property);
        }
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
        return "Length[" + lengthType + ", min=" + min + ", max=" + max + "]";
    }
}
