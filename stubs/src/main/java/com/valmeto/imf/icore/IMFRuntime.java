/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The runtime of the modelling framework (singleton): the registry of model packages, the object change
 * listener with its switch, the seed registry, and the runtime information of model objects.
 */
public final class IMFRuntime {

    private static final IMFRuntime INSTANCE = new IMFRuntime();

    private static final IObjectChangeListener NO_LISTENER = new IObjectChangeListener() {
        public void onPropertyChange(Object source, IProperty property, Object oldValue, Object newValue) {
        }
    };

    private final Object registryLock = new Object();
    private final Map<String, IPackage> packages = new LinkedHashMap<String, IPackage>();
    private final SeedRegistry seedRegistry = new SeedRegistry();
    private volatile IObjectChangeListener objectChangeListener;
    private volatile boolean listenerActive;

    private IMFRuntime() {
    }

    public static IMFRuntime getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- package registry

    /** The lock the package initializations synchronize on. */
    public Object getIMFRegistryLockObject() {
        return registryLock;
    }

    public boolean isPackageRegistered(String qualifiedName) {
        synchronized (registryLock) {
            return packages.containsKey(qualifiedName);
        }
    }

    /** The registered package of that qualified name, or null. */
    public IPackage getIPackageForName(String qualifiedName) {
        synchronized (registryLock) {
            return packages.get(qualifiedName);
        }
    }

    /** Registers the package under its qualified name. */
    public void registerPackage(IPackage iPackage) {
        synchronized (registryLock) {
            packages.put(iPackage.getQualifiedName(), iPackage);
        }
    }

    // ---------------------------------------------------------------- change listener

    /** Whether a change listener is set and switched on. */
    public boolean isListenerActive() {
        return listenerActive && objectChangeListener != null;
    }

    /** The change listener set, or one that ignores the changes when none is set. */
    public IObjectChangeListener getObjectChangeListener() {
        IObjectChangeListener listener = objectChangeListener;
        return listener != null ? listener : NO_LISTENER;
    }

    /** Sets the change listener (null removes it); it is told of changes while the switch is on. */
    public void setObjectChangeListener(IObjectChangeListener listener) {
        this.objectChangeListener = listener;
    }

    /** Switches the change listener on or off. */
    public void setListenerActive(boolean active) {
        this.listenerActive = active;
    }

    // ---------------------------------------------------------------- objects, seeds

    /** The runtime information of a model object (a delegate is replaced by its delegatee); null otherwise. */
    public IObjectInfo getIObjectInfo(Object object) {
        Object o = object instanceof IDelegatedObject ? ((IDelegatedObject) object).getDelegatee() : object;
        if (o instanceof IReflectiveObject) {
            return ((IReflectiveObject) o).iGetIObjectInfo();
        }
        return null;
    }

    public SeedRegistry getSeedRegistry() {
        return seedRegistry;
    }
}
