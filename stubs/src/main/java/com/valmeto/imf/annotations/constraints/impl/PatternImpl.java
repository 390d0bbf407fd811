/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

/** The Pattern constraint annotation: the regular expression a string property must match. */
public class PatternImpl extends IObjectImpl {

    protected String regex = "";

    public PatternImpl() {
        super();
        iSetIClass(ConstraintsIPackage.I_INSTANCE.getPatternIClass());
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex == null ? "" : regex;
    }

    @Override
    public Object iGet(IProperty property) {
        if (ConstraintsIPackageImpl.propertyIdOf(this, property) == ConstraintsIPackageImpl.PATTERN__REGEX) {
            return getRegex();
        }
        return super.iGet(property);
    }

    @Override
    public Object iGet(IProperty property, boolean decrypt) {
        return iGet(property);
    }

    @Override
    public void iSet(IProperty property, Object value) {
        if (ConstraintsIPackageImpl.propertyIdOf(this, property) == ConstraintsIPackageImpl.PATTERN__REGEX) {
            setRegex((String) value);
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
        return "Pattern[" + regex + "]";
    }
}
