/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.icore.impl.IObjectImpl;

/**
 * The Pattern constraint annotation: the regular expression a string property must match. The value is not
 * kept by this stand-in: nothing in the plug-in reads it.
 */
public class PatternImpl extends IObjectImpl {

    public void setRegex(String regex) {
    }
}
