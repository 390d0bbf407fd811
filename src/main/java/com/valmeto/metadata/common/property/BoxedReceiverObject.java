/*
 * Base contract for boxed receiver objects carrying the isReceiving flag, with its IS_RECEIVING
 * handle filled in by BoxedReceiverObjectImpl.initIProperties.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.impl.BoxedReceiverObjectImpl;

public interface BoxedReceiverObject {

    IClass ICLASS = PropertyIPackage.I_INSTANCE.getBoxedReceiverObjectIClass();

    public boolean isIsReceiving();
    public void setIsReceiving(boolean isReceiving);

    /**
     * Subclass Properties classes extend this one, so Java initializes it, and IS_RECEIVING,
     * before them.
     */
    public static class Properties {
        public static IProperty IS_RECEIVING = null;

        static {
            BoxedReceiverObjectImpl.initIProperties();
        }
    }
}
