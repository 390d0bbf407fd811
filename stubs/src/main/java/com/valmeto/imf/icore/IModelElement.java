/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** An element of a meta model: a class, a property, a datatype, an enumeration or a literal. */
public interface IModelElement {

    String getName();
}
