/*
 * Abstract base for variable values; it exposes only its class descriptor.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;

public interface VariableValue {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getVariableValueIClass();

}
