/*
 * Boolean variant of BoxedReceiverObject, whose nested Properties class gets its VALUE handle from
 * BooleanBoxedReceiverObjectImpl.initIProperties.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.impl.BooleanBoxedReceiverObjectImpl;

public interface BooleanBoxedReceiverObject extends BoxedReceiverObject {

    IClass ICLASS = PropertyIPackage.I_INSTANCE.getBooleanBoxedReceiverObjectIClass();

    public boolean isValue();
    public void setValue(boolean value);

    public static class Properties extends BoxedReceiverObject.Properties {
        /**
         * The null is assigned first and then overwritten by the static block below, because
         * static initializers run in textual order.
         */
        public static IProperty VALUE = null;

        static {
            BooleanBoxedReceiverObjectImpl.initIProperties();
        }
    }
}
