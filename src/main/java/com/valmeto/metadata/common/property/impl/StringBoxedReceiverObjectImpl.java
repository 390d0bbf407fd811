/*
 * Stores a string at property position 1, after the inherited isReceiving, and handles generic
 * access to it, passing other ids to BoxedReceiverObjectImpl. setValue never stores null and
 * reports each real change, while iInverseSet assigns silently.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;

public class StringBoxedReceiverObjectImpl extends BoxedReceiverObjectImpl implements StringBoxedReceiverObject {

    protected String value = "";

    public StringBoxedReceiverObjectImpl() {
        super();
        iSetIClass(PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass());
    }

    public String getValue() {
        return value;
    }

    public void setValue(String newValue) {
        if (newValue == null) {
            // Null is mapped to "", so setting null over "" is treated as no change and reports
            // nothing.
            newValue = "";
        }
        // The comparison uses equals, so a new String with equal text also returns early.
        if (newValue.equals(value)) {
            return;
        }
        final String oldVal = value;
        value = newValue;
        CoreIPackageImpl.changed(this, StringBoxedReceiverObject.Properties.VALUE, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 1 ? getValue() : super.iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 1) {
            setValue((String) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 1) {
            // Stores the cast value as given, with no null mapping and no changed report.
            value = (String) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        // Position 1 must match the id tested above and STRING_BOXED_RECEIVER_OBJECT__VALUE.
        StringBoxedReceiverObject.Properties.VALUE = PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass().getAllProperties(true).get(1);
    }
}
