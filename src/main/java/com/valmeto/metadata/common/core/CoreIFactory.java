/*
 * Declares the core package's factory and its single shared instance.
 */
package com.valmeto.metadata.common.core;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.core.impl.CoreIFactoryImpl;

public interface CoreIFactory extends IFactory {

    CoreIFactory I_INSTANCE = new CoreIFactoryImpl();

}
