/*
 * Integer variant of BoxedReceiverObject, whose nested Properties class gets its VALUE handle from
 * IntegerBoxedReceiverObjectImpl.initIProperties.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.impl.IntegerBoxedReceiverObjectImpl;

public interface IntegerBoxedReceiverObject extends BoxedReceiverObject {

    IClass ICLASS = PropertyIPackage.I_INSTANCE.getIntegerBoxedReceiverObjectIClass();

    public int getValue();
    public void setValue(int value);

    public static class Properties extends BoxedReceiverObject.Properties {
        /**
         * The null is assigned first and then replaced by the static block, since static
         * initializers run in textual order.
         */
        public static IProperty VALUE = null;

        static {
            IntegerBoxedReceiverObjectImpl.initIProperties();
        }
    }
}
