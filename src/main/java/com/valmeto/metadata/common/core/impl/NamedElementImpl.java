/*
 * Base for named model objects that keeps the description and name strings and guards each typed
 * accessor against an unresolved proxy. It answers the generic iGet, iSet and iInverseSet calls
 * for property ids 0 and 1 and passes other ids to IObjectImpl. Subclasses check their own ids
 * first and fall back here. initIProperties fills the shared property handles from the core
 * package's class.
 */
package com.valmeto.metadata.common.core.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.core.CoreIPackage;
import com.valmeto.metadata.common.core.NamedElement;

import java.util.List;

public abstract class NamedElementImpl extends IObjectImpl implements NamedElement {

    protected String description = "";
    protected String name = "";

    private void checkProxy() {
        // Throws only for a proxy that is not already being resolved and that the runtime callback
        // fails to resolve; the && chain tries the callback only for proxies.
        if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
    }

    public String getDescription() {
        checkProxy();
        return description;
    }

    public void setDescription(String value) {
        checkProxy();
        // Values stored through this setter are never null, and a value equal to the current one
        // returns without a notification.
        if (value == null) {
            value = "";
        }
        if (value.equals(description)) {
            return;
        }
        final String oldVal = description;
        description = value;
        CoreIPackageImpl.changed(this, NamedElement.Properties.DESCRIPTION, oldVal, value);
    }

    public String getName() {
        checkProxy();
        return name;
    }

    public void setName(String value) {
        checkProxy();
        if (value == null) {
            value = "";
        }
        if (value.equals(name)) {
            return;
        }
        final String oldVal = name;
        name = value;
        // the class's own (redefined) "name" property, e.g. TaskInstance.Properties.NAME
        CoreIPackageImpl.changed(this, iGetIClass().getProperty("name"), oldVal, value);
    }

    @Override
    public Object iGet(IProperty iProperty) {
        // Ids 0 and 1 are NAMED_ELEMENT__DESCRIPTION and NAMED_ELEMENT__NAME; id throws first if
        // the property is not in this object's class.
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                return getDescription();
            case 1:
                return getName();
            default:
                return super.iGet(iProperty);
        }
    }

    @Override
    public Object iGet(IProperty iProperty, boolean decrypt) {
        // The decrypt flag has no effect; the call goes to the plain iGet.
        return iGet(iProperty);
    }

    @Override
    public void iSet(IProperty iProperty, Object value) {
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                setDescription((String) value);
                break;
            case 1:
                setName((String) value);
                break;
            default:
                super.iSet(iProperty, value);
        }
    }

    @Override
    public void iSet(IProperty iProperty, Object value, boolean encrypt) {
        iSet(iProperty, value);
    }

    @Override
    public void iInverseSet(IProperty iProperty, Object value) {
        switch (CoreIPackageImpl.id(this, iProperty)) {
            case 0:
                // These are direct field writes, with no proxy check, no null-to-empty conversion
                // and no change notification.
                description = (String) value;
                break;
            case 1:
                name = (String) value;
                break;
            default:
                super.iInverseSet(iProperty, value);
        }
    }

    public static void initIProperties() {
        final List<IProperty> properties = CoreIPackage.I_INSTANCE.getNamedElementIClass().getAllProperties(true);
        NamedElement.Properties.DESCRIPTION = properties.get(0);
        NamedElement.Properties.NAME = properties.get(1);
    }
}
