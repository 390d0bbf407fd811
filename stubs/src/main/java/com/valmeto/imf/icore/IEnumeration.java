/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** An enumeration datatype of the meta model. */
public interface IEnumeration extends IDatatype {
}
