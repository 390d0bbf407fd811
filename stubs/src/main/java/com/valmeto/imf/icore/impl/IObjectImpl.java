/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of every model object: its meta class, its runtime information (IObjectInfo), its container and
 * containment property and its substitute properties. The generated subclasses keep their identity and provide the
 * reflective access (iGet, iSet, iHasItems, iInverseSet) for their own properties; the versions here
 * serve a class without properties and reject every property.
 */
public abstract class IObjectImpl implements IObjectInternal {

    /** The runtime information of the object, set by the constructor. */
    protected IObjectInfo iObjInfo;

    /** Set by the proxy constructors of the subclasses. */
    protected boolean iIsProxy;

    private volatile IClass iObjIClass;
    private IObjectInternal iObjContainer;
    private IProperty iObjContainmentProperty;
    private boolean iObjResolvingProxy;
    private Map<IProperty, Object> iObjSubstituteProperties;

    public IObjectImpl() {
        iObjInfo = new IObjectInfoImpl(this);
    }

    // ---------------------------------------------------------------- meta class, proxy

    public void iSetIClass(IClass iClass) {
        this.iObjIClass = iClass;
    }

    public IClass iGetIClass() {
        return iObjIClass;
    }

    public boolean iIsProxy() {
        return iIsProxy;
    }

    /** Whether a proxy is being resolved right now (its properties may then be set). */
    public boolean isResolvingProxy() {
        return iObjResolvingProxy;
    }

    /**
     * Asks for the proxy to be resolved through a callback. This stand-in has no persistence layer that
     * could load the object behind a proxy, so a proxy stays unresolved: false.
     */
    public boolean resolveProxyUsingCallback() {
        return false;
    }

    /** Checked before the identity of the object changes: an unresolved proxy keeps its identity. */
    public void performChecksBeforeSet() {
        if (iIsProxy() && !isResolvingProxy()) {
            throw new UnresolvedProxyException(ImfMsg.OPERATION_NOT_PERMITTED_ON_PROXY_OBJECTS);
        }
    }

    /** Checked before the internal id of the object changes: an unresolved proxy keeps its id. */
    public void performChecksBeforeSet(long internalId) {
        performChecksBeforeSet();
    }

    public IObjectInfo iGetIObjectInfo() {
        return iObjInfo;
    }

    // ---------------------------------------------------------------- container

    public IReflectiveObject iGetContainer() {
        return iObjContainer;
    }

    public IProperty iGetContainmentProperty() {
        return iObjContainmentProperty;
    }

    /** Aggregation is not modelled by this stand-in: no object has an aggregator. */
    public Object iGetAggregator() {
        return null;
    }

    public void iSetContainer(IObjectInternal container) {
        this.iObjContainer = container;
    }

    public void iSetContainmentProperty(IProperty containmentProperty) {
        this.iObjContainmentProperty = containmentProperty;
    }

    public void iSetContainer(IObjectInternal container, IProperty containmentProperty) {
        IObjectInternal oldContainer = iObjContainer;
        IProperty oldProperty = iObjContainmentProperty;
        if (oldContainer == container && oldProperty == containmentProperty) {
            return;
        }
        // leave the previous container
        if (oldContainer != null && oldProperty != null && !oldContainer.iIsProxy()) {
            if (oldProperty.isCollection()) {
                Object value = oldContainer.iGet(oldProperty);
                if (value instanceof IMFAbstractList) {
                    ((IMFAbstractList<?>) value).basicRemove(this);
                } else if (value instanceof Collection) {
                    ((Collection<?>) value).remove(this);
                }
            } else if (oldContainer.iGet(oldProperty) == this) {
                oldContainer.iInverseSet(oldProperty, null);
            }
        }
        this.iObjContainer = container;
        this.iObjContainmentProperty = container == null ? null : containmentProperty;
        // enter the list of the new container
        if (container != null && containmentProperty != null && containmentProperty.isCollection()
                && !container.iIsProxy()) {
            Object value = container.iGet(containmentProperty);
            if (value instanceof IMFAbstractList) {
                @SuppressWarnings("unchecked")
                IMFAbstractList<Object> list = (IMFAbstractList<Object>) value;
                if (!list.contains(this)) {
                    list.basicAdd(this);
                }
            } else if (value instanceof Collection) {
                @SuppressWarnings("unchecked")
                Collection<Object> collection = (Collection<Object>) value;
                if (!collection.contains(this)) {
                    collection.add(this);
                }
            }
        }
    }

    // ---------------------------------------------------------------- substitute properties

    /** The substitute properties set on the object (e.g. a parameter standing in for a value); never null. */
    public Map<IProperty, Object> iGetSubstituteProperties() {
        synchronized (this) {
            if (iObjSubstituteProperties == null) {
                return Collections.emptyMap();
            }
            return Collections.unmodifiableMap(new LinkedHashMap<IProperty, Object>(iObjSubstituteProperties));
        }
    }

    public void iPutSubstituteProperty(IProperty property, Object value) {
        synchronized (this) {
            if (iObjSubstituteProperties == null) {
                iObjSubstituteProperties = new LinkedHashMap<IProperty, Object>();
            }
            iObjSubstituteProperties.put(property, value);
        }
    }

    public void iRemoveSubstituteProperty(IProperty property) {
        synchronized (this) {
            if (iObjSubstituteProperties != null) {
                iObjSubstituteProperties.remove(property);
            }
        }
    }

    // ---------------------------------------------------------------- reflective access (no own properties)

    public Object iGet(IProperty property) {
        throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                nameOf(property), iGetIClass()));
    }

    public Object iGet(IProperty property, boolean decrypt) {
        throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                nameOf(property), iGetIClass()));
    }

    public boolean iHasItems(IProperty property) {
        if (iGetIClass() != null && iGetIClass().containsIProperty(property) && !property.isCollection()) {
            throw new IllegalArgumentException(ImfMsg.getText(
                    ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                    nameOf(property), iGetIClass()));
        }
        throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                nameOf(property), iGetIClass()));
    }

    public void iSet(IProperty property, Object value) {
        throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                nameOf(property), iGetIClass()));
    }

    public void iSet(IProperty property, Object value, boolean encrypt) {
        throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                nameOf(property), iGetIClass()));
    }

    public void iInverseSet(IProperty property, Object value) {
        throw new IllegalArgumentException(ImfMsg.getText(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                nameOf(property), iGetIClass()));
    }

    private static String nameOf(IProperty property) {
        return property == null ? null : property.getName();
    }

    @Override
    public String toString() {
        IClass c = iGetIClass();
        return (c != null ? c.getQualifiedName() : getClass().getName()) + "[" + hashCode() + "]";
    }
}
