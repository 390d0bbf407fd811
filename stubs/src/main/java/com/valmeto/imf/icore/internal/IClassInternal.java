/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IClass;

/** Building access to an IClass. */
public interface IClassInternal extends ITypeInternal {

    void setSuperClass(IClass superClass);
}
