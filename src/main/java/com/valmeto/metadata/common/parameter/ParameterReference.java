package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.parameter.impl.ParameterReferenceImpl;

/** Annotation on a property whose value can be given by a parameter of the named type. */
public interface ParameterReference {

	IClass ICLASS = ParameterIPackage.I_INSTANCE.getParameterReferenceIClass();

	/**
	 * Name of a ParameterType; the implementation starts with the empty string and stores null as
	 * given.
	 */
	public String getType();
	public void setType(String type);

	public static class Properties {
		public static IProperty TYPE = null;

		static {
			ParameterReferenceImpl.initIProperties();
		}
	}
}
