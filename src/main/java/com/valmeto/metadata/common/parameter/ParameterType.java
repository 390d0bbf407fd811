package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.parameter.impl.ParameterTypeImpl;

import java.util.List;

/**
 * representableBy has id 2, after the inherited description (0) and name (1).
 */
public interface ParameterType extends NamedElement {

	IClass ICLASS = ParameterIPackage.I_INSTANCE.getParameterTypeIClass();

	/** The qualified names of the ParameterValue classes that can hold a value of this type. */
	public List<String> getRepresentableBy();
	public boolean hasRepresentableBy();

	public static class Properties extends NamedElement.Properties {
		public static IProperty REPRESENTABLE_BY = null;

		static {
			ParameterTypeImpl.initIProperties();
		}
	}
}
