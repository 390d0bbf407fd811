/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IEnumerationLiteral;

/** A literal of an enumeration: its name. */
public class IEnumerationLiteralImpl extends IModelElementImpl implements IEnumerationLiteral {

    IEnumerationLiteralImpl(String name) {
        setName(name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
