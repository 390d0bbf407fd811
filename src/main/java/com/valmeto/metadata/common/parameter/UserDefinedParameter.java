/*
 * Defines a parameter that also holds a default ParameterValue.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.parameter.impl.UserDefinedParameterImpl;

public interface UserDefinedParameter extends Parameter {

	IClass ICLASS = ParameterIPackage.I_INSTANCE.getUserDefinedParameterIClass();

	public ParameterValue getDefaultValue();
	public void setDefaultValue(ParameterValue defaultValue);

	/**
	 * Initializing this class first runs the Parameter and NamedElement property blocks, so all
	 * inherited handles are set along with DEFAULT_VALUE.
	 */
	public static class Properties extends Parameter.Properties {
		public static IProperty DEFAULT_VALUE = null;

		static {
			UserDefinedParameterImpl.initIProperties();
		}
	}
}
