/*
 * Defines a named parameter that refers to its ParameterType.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.parameter.impl.ParameterImpl;

public interface Parameter extends NamedElement {

	IClass ICLASS = ParameterIPackage.I_INSTANCE.getParameterIClass();

	public ParameterType getType();
	public void setType(ParameterType type);

	/**
	 * Extending NamedElement.Properties makes its static block run first, so DESCRIPTION and NAME
	 * are set before ParameterImpl fills TYPE.
	 */
	public static class Properties extends NamedElement.Properties {
		public static IProperty TYPE = null;

		static {
			ParameterImpl.initIProperties();
		}
	}
}
