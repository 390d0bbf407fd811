/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IDatatypeImpl;

/**
 * The core datatypes of property values (type ids in the icore package). They depend on nothing but
 * IDatatypeImpl, so they can be used while any package is being initialized.
 */
public interface ICoreDatatypes {

    IDatatype I_BOOLEAN = new IDatatypeImpl(1, "boolean");

    IDatatype I_STRING = new IDatatypeImpl(2, "String");

    IDatatype I_INTEGER = new IDatatypeImpl(3, "int");

    IDatatype I_LONG = new IDatatypeImpl(4, "long");

    IDatatype I_DOUBLE = new IDatatypeImpl(5, "double");

    IDatatype I_DATE = new IDatatypeImpl(6, "Date");
}
