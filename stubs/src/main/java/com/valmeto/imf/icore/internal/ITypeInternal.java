/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

/** A class or datatype of a package, with its id in that package. */
public interface ITypeInternal {

    int getTypeId();
}
