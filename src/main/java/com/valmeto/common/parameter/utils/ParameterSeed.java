/*
 * Builds two deprecated seed parameter types, "String" and "Connection", each representable by
 * string parameter values and given an identity string, then lists them and registers the class
 * with the runtime seed registry. Static initializers run in textual order, so each type exists
 * before its representable-by entry is added and before the list is built.
 */
package com.valmeto.common.parameter.utils;

import com.valmeto.imf.annotations.seed.Seed;
import com.valmeto.imf.annotations.seed.SeedProvider;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.exception.SeedException;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.parameter.StringParameterValue;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@SeedProvider
public class ParameterSeed {
	
	private static final String SEED_IDENTITY = "com.valmeto.common.parameter.utils.ParameterSeed.parametertype";
	
	@Deprecated
	@Seed
	public static ParameterType stringType = createType("String");
	static {
		stringType.getRepresentableBy().add(StringParameterValue.ICLASS.getQualifiedName());
	}
	
	@Deprecated
	@Seed
	public static ParameterType connectionType = createType("Connection");
	static {
		connectionType.getRepresentableBy().add(StringParameterValue.ICLASS.getQualifiedName());
	}
	
	private static final List<ParameterType> types;
	static {
		types = new ArrayList<ParameterType>(2);
		types.add(stringType);
		types.add(connectionType);
		try {
			
			// A registration failure is only printed, so class loading continues and getAllTypes
			// still returns both types.
			IMFRuntime.getInstance().getSeedRegistry().register(ParameterSeed.class);
		} catch (SeedException e) {
			e.printStackTrace();
		}
	}
	
	public static List<ParameterType> getAllTypes() {
		// Returns the shared list itself, so a caller's change is seen by every caller.
		return types;    
	}

	private static ParameterType createType(String name) {
		ParameterType type = ParameterType.ICLASS.create();
		type.setName(name);
		// For "String" this gives SEED_IDENTITY followed by "/String".
		IMFRuntime.getInstance().getIObjectInfo(type).setIdentityString(SEED_IDENTITY + "/" + name);
		return type;
	}

}
