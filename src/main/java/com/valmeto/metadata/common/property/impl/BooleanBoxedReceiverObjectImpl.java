/*
 * Stores a boolean at property position 1, the slot after the inherited isReceiving, and handles
 * generic access to it. Every other id goes to BoxedReceiverObjectImpl. Writes through iSet call
 * setValue and report a change, while iInverseSet writes the field silently.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;

public class BooleanBoxedReceiverObjectImpl extends BoxedReceiverObjectImpl implements BooleanBoxedReceiverObject {

    protected boolean value = false;

    public BooleanBoxedReceiverObjectImpl() {
        super();
        iSetIClass(PropertyIPackage.I_INSTANCE.getBooleanBoxedReceiverObjectIClass());
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean newValue) {
        // Setting true over true returns here, so no change is reported.
        if (value == newValue) {
            return;
        }
        final boolean oldVal = value;
        value = newValue;
        CoreIPackageImpl.changed(this, BooleanBoxedReceiverObject.Properties.VALUE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 1 ? isValue() : super.iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 1) {
            // The cast unboxes, so a null value throws NullPointerException.
            setValue((Boolean) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 1) {
            // Direct assignment, with no changed report.
            value = (Boolean) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        // Position 1 must match the id tested in iGet, iSet and iInverseSet and
        // BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE in PropertyIPackageImpl.
        BooleanBoxedReceiverObject.Properties.VALUE = PropertyIPackage.I_INSTANCE.getBooleanBoxedReceiverObjectIClass().getAllProperties(true).get(1);
    }
}
