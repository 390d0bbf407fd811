/*
 * Boolean-valued variable value. ICLASS and Properties.VALUE both come from the variable package;
 * VALUE stays null until Properties is first loaded, and its static block then asks
 * BooleanVariableValueImpl to fill it.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.BooleanVariableValueImpl;

public interface BooleanVariableValue extends VariableValue {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getBooleanVariableValueIClass();

	public boolean isValue();
	public void setValue(boolean value);

	public static class Properties {
		public static IProperty VALUE = null;

		static {
			BooleanVariableValueImpl.initIProperties();
		}
	}
}
