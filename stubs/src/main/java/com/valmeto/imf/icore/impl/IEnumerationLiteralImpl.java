/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;

/** A literal of an enumeration: name and ordinal value. */
public class IEnumerationLiteralImpl extends IModelElementImpl implements IEnumerationLiteral {

    private final IEnumeration enumeration;
    private final int ordinal;

    IEnumerationLiteralImpl(IEnumeration enumeration, String name, int ordinal) {
        this.enumeration = enumeration;
        this.ordinal = ordinal;
        setName(name);
    }

    public IEnumeration getEnumeration() {
        return enumeration;
    }

    public int getOrdinal() {
        return ordinal;
    }

    @Override
    public String toString() {
        return getName();
    }
}
