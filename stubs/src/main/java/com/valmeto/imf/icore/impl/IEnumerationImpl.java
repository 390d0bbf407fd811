/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.internal.IEnumerationInternal;

/** An enumeration of a package (its literals are the Java enum's; this stand-in does not keep them). */
public class IEnumerationImpl extends IDatatypeImpl implements IEnumeration, IEnumerationInternal {

    IEnumerationImpl(int typeId, IPackage iPackage) {
        super(typeId, null, iPackage);
    }

    /** Not kept by this stand-in. */
    public void setDefaultLiteral(IEnumerationLiteral literal) {
    }

    @Override
    public String toString() {
        IPackage p = getPackage();
        return p == null ? getName() : p.getQualifiedName() + "." + getName();
    }
}
