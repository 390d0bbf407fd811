/*
 * Named element with a type. Properties extends NamedElement.Properties and adds TYPE, which
 * starts as null; its static block runs VariableImpl.initIProperties when Properties is first
 * loaded.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.variable.impl.VariableImpl;

public interface Variable extends NamedElement {

	IClass ICLASS = VariableIPackage.I_INSTANCE.getVariableIClass();

	public Type getType();
	public void setType(Type type);

	public static class Properties extends NamedElement.Properties {
		public static IProperty TYPE = null;

		static {
			VariableImpl.initIProperties();
		}
	}
}
