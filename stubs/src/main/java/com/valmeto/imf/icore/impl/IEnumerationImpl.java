/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.internal.IEnumerationInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An enumeration of a package with its literals. */
public class IEnumerationImpl extends IDatatypeImpl implements IEnumeration, IEnumerationInternal {

    private final List<IEnumerationLiteral> literals = new ArrayList<IEnumerationLiteral>();
    private IEnumerationLiteral defaultLiteral;

    IEnumerationImpl(int typeId, IPackage iPackage) {
        super(typeId, null, iPackage);
    }

    public List<IEnumerationLiteral> getLiterals() {
        return Collections.unmodifiableList(literals);
    }

    void addLiteral(IEnumerationLiteral literal) {
        literals.add(literal);
    }

    public IEnumerationLiteral getDefaultLiteral() {
        return defaultLiteral;
    }

    public void setDefaultLiteral(IEnumerationLiteral literal) {
        this.defaultLiteral = literal;
    }

    @Override
    public String toString() {
        IPackage p = getPackage();
        return p == null ? getName() : p.getQualifiedName() + "." + getName();
    }
}
