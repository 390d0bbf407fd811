/*
 * Data type interface extending Type; reading ICLASS initializes TypesystemIPackage first.
 */
package com.valmeto.metadata.common.typesystem;

import com.valmeto.imf.icore.IClass;
import com.valmeto.metadata.common.types.Type;

public interface DataType extends Type {

	IClass ICLASS = TypesystemIPackage.I_INSTANCE.getDataTypeIClass();

}
