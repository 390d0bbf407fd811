/*
 * Common type for the objects a UserDefinedParameter holds as its default value.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;

public interface ParameterValue {

	IClass ICLASS = ParameterIPackage.I_INSTANCE.getParameterValueIClass();

}
