/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** The identity of an externally referable object (what a proxy object is made from). */
public interface IIdentity {
}
