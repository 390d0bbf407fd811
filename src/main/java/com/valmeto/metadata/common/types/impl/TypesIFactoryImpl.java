/*
 * Factory of the types package. It overrides only getPackage and inherits everything else from
 * CoreIFactoryImpl.
 */
package com.valmeto.metadata.common.types.impl;

import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.core.impl.CoreIFactoryImpl;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.common.types.TypesIPackage;

public class TypesIFactoryImpl extends CoreIFactoryImpl implements TypesIFactory {

    /**
     * Reads TypesIPackage.I_INSTANCE on every call rather than storing it.
     */
    @Override
    public IPackage getPackage() {
        return TypesIPackage.I_INSTANCE;
    }
}
