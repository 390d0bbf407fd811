/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** The factory of a model package. */
public interface IFactory {

    <T> T create(IClass iClass);

    IPackage getPackage();
}
