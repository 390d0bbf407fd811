/*
 * Implements a task input that carries a string token next to what TaskInputImpl holds. The token
 * is reachable through getToken and setToken and through the generic iGet, iSet and iInverseSet
 * calls, which route property id 2 here and every other id to the superclass. initIProperties
 * fills the shared TOKEN handle from position 2 of the class's properties, the same id the
 * dispatch checks, so the two must keep naming the same property.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

public class TokenizedTaskInputImpl extends TaskInputImpl implements TokenizedTaskInput {

    protected String token = "";

    public TokenizedTaskInputImpl() {
        super();
        iSetIClass(BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String newValue) {
        // Null is stored as the empty string, so setToken(null) on a new object finds "" equal to
        // token and returns with no notification.
        if (newValue == null) {
            newValue = "";
        }
        if (newValue.equals(token)) {
            return;
        }
        final String oldVal = token;
        token = newValue;
        CoreIPackageImpl.changed(this, TokenizedTaskInput.Properties.TOKEN, oldVal, newValue);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        return CoreIPackageImpl.id(this, iProperty) == 2 ? getToken() : super.iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            setToken((String) newValue);
        } else {
            super.iSet(iProperty, newValue);
        }
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object newValue) {
        if (CoreIPackageImpl.id(this, iProperty) == 2) {
            token = (String) newValue;
        } else {
            super.iInverseSet(iProperty, newValue);
        }
    }

    public static void initIProperties() {
        TokenizedTaskInput.Properties.TOKEN = BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass().getAllProperties(true).get(2);
    }
}
