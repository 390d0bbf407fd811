/*
 * Date-valued variable value. ICLASS comes from the variable package; Properties.VALUE is null
 * until loading Properties runs DateVariableValueImpl.initIProperties, which stores the class's
 * property at index 0.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.DateVariableValueImpl;

import java.util.Date;

public interface DateVariableValue extends VariableValue {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getDateVariableValueIClass();

	public Date getValue();
	public void setValue(Date value);

	public static class Properties {
		public static IProperty VALUE = null;

		static {
			DateVariableValueImpl.initIProperties();
		}
	}
}
