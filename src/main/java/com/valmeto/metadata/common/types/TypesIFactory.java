/*
 * Factory interface of the types package; its shared instance is built when the interface is first
 * initialized.
 */
package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.types.impl.TypesIFactoryImpl;

public interface TypesIFactory extends IFactory {

    TypesIFactory I_INSTANCE = new TypesIFactoryImpl();

}
