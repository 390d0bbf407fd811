/*
 * Base type of the types package, extending NamedElement; reading ICLASS initializes TypesIPackage
 * first.
 */
package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IClass;
import com.valmeto.metadata.common.core.NamedElement;

public interface Type extends NamedElement {

    IClass ICLASS = TypesIPackage.I_INSTANCE.getTypeIClass();

}
