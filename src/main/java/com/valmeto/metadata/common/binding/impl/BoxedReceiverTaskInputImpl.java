/*
 * Implements the task input that references a boxed receiver object, which adds property position
 * 2 on top of TaskInputImpl's name and type. The reflective iGet, iSet and iInverseSet handle
 * position 2 and pass every other position up to TaskInputImpl.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.property.BoxedReceiverObject;

public class BoxedReceiverTaskInputImpl extends TaskInputImpl implements BoxedReceiverTaskInput {

    protected BoxedReceiverObject boxedReceiverObject;

    public BoxedReceiverTaskInputImpl() {
        super();
        iSetIClass(BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass());
    }

    public BoxedReceiverObject getBoxedReceiverObject() {
        return boxedReceiverObject;
    }

    /**
     * This is a reference, not a containment, so no contain call is made. Only the change notice
     * fires, and only when the new object differs by identity.
     */
    public void setBoxedReceiverObject(BoxedReceiverObject newValue) {
        if (boxedReceiverObject == newValue) {
            return;
        }
        final BoxedReceiverObject oldVal = boxedReceiverObject;
        boxedReceiverObject = newValue;
        CoreIPackageImpl.changed(this, BoxedReceiverTaskInput.Properties.BOXED_RECEIVER_OBJECT, oldVal, newValue);
    }

    /**
     * The decrypt and encrypt overloads are inherited from TaskInputImpl, which forwards them here
     * through virtual dispatch.
     */
    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 2 ? getBoxedReceiverObject() : super.iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            setBoxedReceiverObject((BoxedReceiverObject) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        // Writes the field directly, with no identity check and no change notice.
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            boxedReceiverObject = (BoxedReceiverObject) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        BoxedReceiverTaskInput.Properties.BOXED_RECEIVER_OBJECT = BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass().getAllProperties(true).get(2);
    }
}
