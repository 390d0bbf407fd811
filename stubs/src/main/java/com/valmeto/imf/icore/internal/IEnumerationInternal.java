/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IEnumerationLiteral;

/** Building access to an IEnumeration. */
public interface IEnumerationInternal {

    void setDefaultLiteral(IEnumerationLiteral literal);
}
