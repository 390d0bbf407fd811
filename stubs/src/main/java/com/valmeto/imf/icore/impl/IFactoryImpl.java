/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IFactory;

/**
 * Base of the generated model factories. The constructor does nothing else: it must not reach the
 * package (the package's constructor takes the factory instance).
 */
public abstract class IFactoryImpl implements IFactory {

    public IFactoryImpl() {
    }
}
