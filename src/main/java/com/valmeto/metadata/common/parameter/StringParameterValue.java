/*
 * Defines a parameter value that holds a single string.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.parameter.impl.StringParameterValueImpl;

public interface StringParameterValue extends ParameterValue {

	IClass ICLASS = ParameterIPackage.I_INSTANCE.getStringParameterValueIClass();

	public String getValue();
	public void setValue(String value);

	/**
	 * This handle stays null until the class is first used, when
	 * StringParameterValueImpl.initIProperties sets it.
	 */
	public static class Properties {
		public static IProperty VALUE = null;

		static {
			StringParameterValueImpl.initIProperties();
		}
	}
}
