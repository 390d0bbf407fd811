/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

/** A datatype of a package, with its id in that package. */
public interface IDatatypeInternal extends ITypeInternal {

    int getTypeId();
}
