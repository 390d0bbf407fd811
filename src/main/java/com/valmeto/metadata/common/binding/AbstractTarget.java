/*
 * Base type for binding targets; its IClass comes from the binding package.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;

public interface AbstractTarget {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getAbstractTargetIClass();
}
