/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** Told by model objects of every change of a property while IMFRuntime's listener is active. */
public interface IObjectChangeListener {

    void onPropertyChange(Object source, IProperty property, Object oldValue, Object newValue);
}
