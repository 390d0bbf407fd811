/*
 * Builds three named ParameterType objects, Boolean, Double and Long, as static seed fields and
 * registers the class with the runtime seed registry. Java runs these field initializers before
 * the static block, in textual order, so all three exist when register runs.
 */
package com.valmeto.metadata.common.parameter.util;

import com.valmeto.imf.annotations.seed.Seed;
import com.valmeto.imf.annotations.seed.SeedProvider;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.exception.SeedException;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterType;

/** The parameter types of the primitive values; listed in META-INF/imf/seedproviders. */
@SeedProvider
public class PrimitiveParameterTypeSeed {

	private static final String SEED_IDENTITY = "com.valmeto.metadata.common.parameter.util.PrimitiveParameterTypeSeed.parametertype";

	@Seed
	public static ParameterType booleanType = createType("Boolean");

	@Seed
	public static ParameterType doubleType = createType("Double");

	@Seed
	public static ParameterType longType = createType("Long");

	static {
		try {
			IMFRuntime.getInstance().getSeedRegistry().register(PrimitiveParameterTypeSeed.class);
		} catch (SeedException e) {
			// A registration failure is printed and swallowed, so class initialization still
			// completes.
			e.printStackTrace();
		}
	}

	private static ParameterType createType(String name) {
		ParameterType type = ParameterIFactory.I_INSTANCE.createParameterType();
		type.setName(name);
		// Gives each type a fixed identity of SEED_IDENTITY plus "/" plus its name, for example
		// ending in "/Double".
		IMFRuntime.getInstance().getIObjectInfo(type).setIdentityString(SEED_IDENTITY + "/" + name);
		return type;
	}
}
