/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints;

/** What a Length constraint measures: the name of an object, or another string. */
public enum LengthType {
    OBJECT_NAME,
    OTHER
}
