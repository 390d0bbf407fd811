/*
 * Base type for bound values; its IClass comes from the binding package.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;

public interface AbstractValue {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getAbstractValueIClass();
}
