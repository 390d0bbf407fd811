/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.LengthType;
import com.valmeto.imf.icore.impl.IObjectImpl;

/**
 * The Length constraint annotation: the minimum and maximum length of a string property. The values are not
 * kept by this stand-in: nothing in the plug-in reads them.
 */
public class LengthImpl extends IObjectImpl {

    public void setLengthType(LengthType lengthType) {
    }

    public void setMax(int max) {
    }

    public void setMin(int min) {
    }
}
