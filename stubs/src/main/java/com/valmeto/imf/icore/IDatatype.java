/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** A datatype of the meta model (primitive values, enumerations). */
public interface IDatatype extends IModelElement {
}
