/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IModelElement;

/** Common part of the meta model elements: the name. */
public abstract class IModelElementImpl implements IModelElement {

    private String name;

    public String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }
}
