/*
 * A task input that holds a boxed receiver object. Its Properties class adds one handle to the
 * NAME and TYPE handles it inherits from TaskInput.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.BoxedReceiverTaskInputImpl;
import com.valmeto.metadata.common.property.BoxedReceiverObject;

public interface BoxedReceiverTaskInput extends TaskInput {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass();

    public BoxedReceiverObject getBoxedReceiverObject();
    public void setBoxedReceiverObject(BoxedReceiverObject boxedReceiverObject);

    public static class Properties extends TaskInput.Properties {
        /**
         * Starts as null and is set by the static block below. Reading it through Properties first
         * initializes the class, running TaskInput.Properties' block and then this one.
         */
        public static IProperty BOXED_RECEIVER_OBJECT = null;

        static {
            BoxedReceiverTaskInputImpl.initIProperties();
        }
    }
}
