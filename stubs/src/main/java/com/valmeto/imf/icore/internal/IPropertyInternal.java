/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

/** A property with its id: its index in getAllProperties(true) of its class. */
public interface IPropertyInternal {

    int getPropertyId();
}
