/*
 * Container of data types. DATA_TYPES is filled when Properties is first initialized: its static
 * block runs TypeSystemImpl.initIProperties, which reads the TypeSystem IClass.
 */
package com.valmeto.metadata.common.typesystem;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.typesystem.impl.TypeSystemImpl;

import java.util.List;

public interface TypeSystem {

	IClass ICLASS = TypesystemIPackage.I_INSTANCE.getTypeSystemIClass();

	public List<DataType> getDataTypes();
	public boolean hasDataTypes();

	public static class Properties {
		public static IProperty DATA_TYPES = null;

		static {
			TypeSystemImpl.initIProperties();
		}
	}
}
