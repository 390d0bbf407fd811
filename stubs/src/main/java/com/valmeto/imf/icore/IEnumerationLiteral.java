/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** A literal of an {@link IEnumeration}. */
public interface IEnumerationLiteral extends IModelElement {
}
