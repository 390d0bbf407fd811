/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.collection;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;

/** The list {@link IListCreator} makes for a collection property: all behaviour is in IMFAbstractList. */
public class IMFBaseList<E> extends IMFAbstractList<E> {

    public IMFBaseList(IObjectInternal owner, IProperty property) {
        super(owner, property);
    }
}
