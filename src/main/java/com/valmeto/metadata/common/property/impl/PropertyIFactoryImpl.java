/*
 * Creates boxed receiver objects for the property package. It does so either through the three
 * typed methods or generically through create, which picks the typed method from the IClass type
 * id.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.core.impl.CoreIFactoryImpl;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;

public class PropertyIFactoryImpl extends CoreIFactoryImpl implements PropertyIFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(IClass iClass) {
        // Packages are compared by reference with PropertyIPackage.I_INSTANCE, so an IClass from
        // any other package is rejected before its type id is read.
        if (iClass.getPackage() != getPackage()) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(), getPackage().getName());
        }
        // The cases are the class constants of PropertyIPackageImpl; for example, an IClass with
        // type id 2 yields a new IntegerBoxedReceiverObjectImpl. The abstract
        // BOXED_RECEIVER_OBJECT, id 0, has no case and falls to CoreIFactoryImpl.create.
        switch (((ITypeInternal) iClass).getTypeId()) {
            case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT:
                return (T) createBooleanBoxedReceiverObject();
            case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT:
                return (T) createIntegerBoxedReceiverObject();
            case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT:
                return (T) createStringBoxedReceiverObject();
            default:
                return super.create(iClass);
        }
    }

    public BooleanBoxedReceiverObject createBooleanBoxedReceiverObject() {
        return new BooleanBoxedReceiverObjectImpl();
    }

    public IntegerBoxedReceiverObject createIntegerBoxedReceiverObject() {
        return new IntegerBoxedReceiverObjectImpl();
    }

    public StringBoxedReceiverObject createStringBoxedReceiverObject() {
        return new StringBoxedReceiverObjectImpl();
    }

    @Override
    public IPackage getPackage() {
        return PropertyIPackage.I_INSTANCE;
    }
}
