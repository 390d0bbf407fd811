/*
 * Stores an int at property position 1, after the inherited isReceiving, and handles generic
 * access to it. Other ids go to BoxedReceiverObjectImpl. iSet goes through setValue, which reports
 * changes, while iInverseSet assigns silently.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;

public class IntegerBoxedReceiverObjectImpl extends BoxedReceiverObjectImpl implements IntegerBoxedReceiverObject {

    protected int value = 0;

    public IntegerBoxedReceiverObjectImpl() {
        super();
        iSetIClass(PropertyIPackage.I_INSTANCE.getIntegerBoxedReceiverObjectIClass());
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        // Equal values return early, so setting 5 over 5 reports nothing.
        if (value == newValue) {
            return;
        }
        final int oldVal = value;
        value = newValue;
        // For example, setValue(5) on a fresh object reports 0 as old and 5 as new.
        CoreIPackageImpl.changed(this, IntegerBoxedReceiverObject.Properties.VALUE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 1 ? getValue() : super.iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 1) {
            // The cast unboxes, so a null value throws NullPointerException.
            setValue((Integer) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 1) {
            value = (Integer) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        // Position 1 must match the id tested above and INTEGER_BOXED_RECEIVER_OBJECT__VALUE.
        IntegerBoxedReceiverObject.Properties.VALUE = PropertyIPackage.I_INSTANCE.getIntegerBoxedReceiverObjectIClass().getAllProperties(true).get(1);
    }
}
