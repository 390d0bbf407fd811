/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.utils;

import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

/**
 * Keeps the adapters of model objects. Each model object keeps its adapters in its {@link IObjectInfo}; missing ones
 * are made by the {@link IAdapterFactory} implementations registered as services.
 */
public final class AdapterUtils {

    private static volatile List<IAdapterFactory> factories;

    private AdapterUtils() {
    }

    /**
     * Returns the adapter of {@code obj} that is an instance of {@code type}: the first one attached to the object, or
     * else a new one made by a registered factory, which is then attached.
     *
     * @return the adapter, or null when {@code obj} is null or not a model object, or no factory adapts it to {@code type}
     */
    public static Object getAdapter(Object obj, Class<?> type) {
        if (obj == null || type == null) {
            return null;
        }
        IObjectInfo info = IMFRuntime.getInstance().getIObjectInfo(obj);
        if (info == null) {
            return null;
        }
        List<Object> adapters = info.getAdapters();
        Object adapter = findAttached(adapters, type);
        if (adapter != null) {
            return adapter;
        }
        for (IAdapterFactory factory : getFactories()) {
            Object created = factory.createAdapter(obj, type);
            if (created != null && type.isInstance(created)) {
                synchronized (adapters) {
                    // a factory may have attached one meanwhile (e.g. when the adapter asks for itself)
                    Object attached = findAttached(adapters, type);
                    if (attached != null) {
                        return attached;
                    }
                    adapters.add(created);
                }
                return created;
            }
        }
        return null;
    }

    /**
     * Returns the adapters attached to {@code obj} that are instances of {@code type} (none are made).
     */
    public static List<Object> getAllAdapters(Object obj, Class<?> type) {
        List<Object> result = new ArrayList<Object>();
        if (obj == null || type == null) {
            return result;
        }
        IObjectInfo info = IMFRuntime.getInstance().getIObjectInfo(obj);
        if (info == null) {
            return result;
        }
        List<Object> adapters = info.getAdapters();
        synchronized (adapters) {
            for (Object adapter : adapters) {
                if (type.isInstance(adapter)) {
                    result.add(adapter);
                }
            }
        }
        return result;
    }

    private static Object findAttached(List<Object> adapters, Class<?> type) {
        synchronized (adapters) {
            for (Object adapter : adapters) {
                if (type.isInstance(adapter)) {
                    return adapter;
                }
            }
        }
        return null;
    }

    private static List<IAdapterFactory> getFactories() {
        List<IAdapterFactory> result = factories;
        if (result == null) {
            synchronized (AdapterUtils.class) {
                result = factories;
                if (result == null) {
                    result = new ArrayList<IAdapterFactory>();
                    ServiceLoader<IAdapterFactory> loader = ServiceLoader.load(IAdapterFactory.class,
                            IAdapterFactory.class.getClassLoader());
                    try {
                        for (IAdapterFactory factory : loader) {
                            result.add(factory);
                        }
                    } catch (ServiceConfigurationError e) {
                        throw new IllegalStateException("Could not load the adapter factories: " + e.getMessage(), e);
                    }
                    result = Collections.unmodifiableList(result);
                    factories = result;
                }
            }
        }
        return result;
    }
}
