/*
 * Subtype of Variable that adds no members beyond its own class descriptor.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;

public interface PredefinedVariable extends Variable {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getPredefinedVariableIClass();

}
