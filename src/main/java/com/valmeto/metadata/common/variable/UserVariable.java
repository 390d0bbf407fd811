/*
 * Variable that owns an initial VariableValue. Properties extends Variable.Properties, and its
 * static block runs UserVariableImpl.initIProperties, which sets INITIAL_VALUE to the property at
 * index 3.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.UserVariableImpl;

public interface UserVariable extends Variable {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getUserVariableIClass();

	public VariableValue getInitialValue();
	public void setInitialValue(VariableValue initialValue);

	public static class Properties extends Variable.Properties {
		public static IProperty INITIAL_VALUE = null;

		static {
			UserVariableImpl.initIProperties();
		}
	}
}
