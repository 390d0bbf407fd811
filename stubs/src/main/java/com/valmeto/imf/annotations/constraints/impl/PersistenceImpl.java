/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.icore.impl.IObjectImpl;

/**
 * The Persistence constraint annotation: the size of the column a property is persisted in. The value is not
 * kept by this stand-in: nothing in the plug-in reads it.
 */
public class PersistenceImpl extends IObjectImpl {

    public void setSize(int size) {
    }
}
