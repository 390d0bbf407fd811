/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import java.util.Collection;

/** A model package: its classes and datatypes, and its factory. */
public interface IPackage {

    String getName();

    String getQualifiedName();

    /** The classes and enumerations (datatypes) of the package. */
    Collection<?> getTypes();

    IFactory getFactory();

    void createPackageContents();

    void initializePackageContents();
}
