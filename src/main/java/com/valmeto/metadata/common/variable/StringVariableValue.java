/*
 * String-valued variable value. ICLASS comes from the variable package; Properties.VALUE is null
 * until loading Properties runs StringVariableValueImpl.initIProperties, which stores the class's
 * property at index 0.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.StringVariableValueImpl;

public interface StringVariableValue extends VariableValue {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getStringVariableValueIClass();

	public String getValue();
	public void setValue(String value);

	public static class Properties {
		public static IProperty VALUE = null;

		static {
			StringVariableValueImpl.initIProperties();
		}
	}
}
