/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.collection;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;

/** Makes the lists of the collection properties of model objects. */
public final class IListCreator {

    private IListCreator() {
    }

    /**
     * The list of the collection property of the owner, keeping containment and opposite ends in step.
     * The result is a raw IMFAbstractList so that it can be both assigned to a field of any element type and
     * cast to one (the generated code does both).
     * @param runtimeType not used by this stand-in (the generated code passes null)
     */
    @SuppressWarnings("rawtypes")
    public static IMFAbstractList createBaseList(IObjectInternal owner, IProperty property, IClass runtimeType) {
        return new IMFBaseList<Object>(owner, property);
    }
}
