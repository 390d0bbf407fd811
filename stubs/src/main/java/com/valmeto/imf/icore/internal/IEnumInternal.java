/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

/** Implemented by the Java enums of model enumerations. */
public interface IEnumInternal {

    /** The ordinal value of the literal in the model. */
    int getOrdinalValue();
}
