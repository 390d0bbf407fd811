/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** An object standing for a model object; setters and lists store the delegatee, not the delegate. */
public interface IDelegatedObject {

    Object getDelegatee();
}
