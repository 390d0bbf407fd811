/*
 * Integer-valued variable value. Properties.VALUE stays null until Properties is first loaded, and
 * its static block then runs IntegerVariableValueImpl.initIProperties to set it from the package.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.IntegerVariableValueImpl;

public interface IntegerVariableValue extends VariableValue {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getIntegerVariableValueIClass();

	public int getValue();
	public void setValue(int value);

	public static class Properties {
		public static IProperty VALUE = null;

		static {
			IntegerVariableValueImpl.initIProperties();
		}
	}
}
