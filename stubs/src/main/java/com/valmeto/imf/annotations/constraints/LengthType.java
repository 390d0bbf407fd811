/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints;

import com.valmeto.imf.icore.internal.IEnumInternal;

/** What a Length constraint measures: the name of an object, or another string. */
public enum LengthType implements IEnumInternal {
    OBJECT_NAME(0),
    OTHER(1);

    private final int ordinalValue;

    private LengthType(int ordinalValue) {
        this.ordinalValue = ordinalValue;
    }

    public int getOrdinalValue() {
        return ordinalValue;
    }
}
