/*
 * Creates value-package model objects from a class descriptor: the descriptor must belong to
 * ValueIPackage, its type id picks one of three concrete constructors, and any other id is handed
 * to the CoreIFactoryImpl base.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.core.impl.CoreIFactoryImpl;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.value.ValueIPackage;

public class ValueIFactoryImpl extends CoreIFactoryImpl implements ValueIFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(IClass iClass) {
        // Compares packages by identity; a mismatch throws with the class name and this package's
        // name.
        if (iClass.getPackage() != getPackage()) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
        }
        // Type ids are the ValueIPackageImpl constants used when the descriptors were created; for
        // example, 2 selects createRollupVariableValue.
        switch (((ITypeInternal) iClass).getTypeId()) {
            case ValueIPackageImpl.ROLLUP_LITERAL_VALUE:
                return (T) createRollupLiteralValue();
            case ValueIPackageImpl.ROLLUP_PARAMETER_VALUE:
                return (T) createRollupParameterValue();
            case ValueIPackageImpl.ROLLUP_VARIABLE_VALUE:
                return (T) createRollupVariableValue();
            default:
                // Unmatched ids within this package fall through to the base factory instead of
                // throwing here.
                return super.create(iClass);
        }
    }

    public RollupLiteralValue createRollupLiteralValue() {
        return new RollupLiteralValueImpl();
    }

    public RollupParameterValue createRollupParameterValue() {
        return new RollupParameterValueImpl();
    }

    public RollupVariableValue createRollupVariableValue() {
        return new RollupVariableValueImpl();
    }

    @Override
    public IPackage getPackage() {
        // The same singleton that the package check above compares against.
        return ValueIPackage.I_INSTANCE;
    }
}
