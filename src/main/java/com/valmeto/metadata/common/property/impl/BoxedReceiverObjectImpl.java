/*
 * Abstract base holding the isReceiving flag. Subclasses test for their own value property and
 * pass every other property up. These generic methods then treat whatever arrives as isReceiving,
 * and the decrypt and encrypt variants ignore their flag.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIPackage;

public abstract class BoxedReceiverObjectImpl extends IObjectImpl implements BoxedReceiverObject {

    protected boolean isReceiving = false;

    public boolean isIsReceiving() {
        return isReceiving;
    }

    public void setIsReceiving(boolean value) {
        if (isReceiving == value) {
            return;
        }
        isReceiving = value;
        // The old value is derived as !value, which holds only because equal values returned
        // above. For example, a change from false to true reports false, then true.
        CoreIPackageImpl.changed(this, BoxedReceiverObject.Properties.IS_RECEIVING, !value, value);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        CoreIPackageImpl.id(this, iProperty);
        return isIsReceiving();
    }

    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object value) {
        CoreIPackageImpl.id(this, iProperty);
        // Unboxing the cast means a null value throws NullPointerException.
        setIsReceiving((Boolean) value);
    }

    @Override
    public void iSet(IProperty iProperty, Object value, boolean encrypt) {
        iSet(iProperty, value);
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object value) {
        CoreIPackageImpl.id(this, iProperty);
        // Assigns directly, with no changed report, and null again fails on unboxing.
        isReceiving = (Boolean) value;
    }

    public static void initIProperties() {
        BoxedReceiverObject.Properties.IS_RECEIVING = PropertyIPackage.I_INSTANCE.getBoxedReceiverObjectIClass().getAllProperties(true).get(0);
    }
}
