/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers on model objects: creation, ids, persistence flags, containment, meta class and property values.
 */
public final class ObjectUtils {

    /** The persistence flag of a model object that {@link #setBitCascade} sets. */
    public enum CascadeType {
        DIRTY, NEW, DELETED
    }

    private static final String NAME_PROPERTY = "name";

    private static final AtomicLong NEXT_OBJECT_ID = new AtomicLong(1L);

    private ObjectUtils() {
    }

    /** Creates an object of the given meta class through its package's factory. */
    public static Object createObject(IClass iClass) {
        return iClass.create();
    }

    /** Tells whether the object is a model object. */
    public static boolean isModelledObject(Object obj) {
        return obj instanceof IReflectiveObject;
    }

    /** Gives the model object a fresh object id, unique in this runtime. */
    public static void assignObjectId(Object obj) {
        IMFRuntime.getInstance().getIObjectInfo(obj).setObjectId(NEXT_OBJECT_ID.getAndIncrement());
    }

    /** Sets the dirty flag on the object and on each of its containers. */
    public static void setDirtyCascade(Object obj, boolean value) {
        setBitCascade(CascadeType.DIRTY, obj, value);
    }

    /** Sets the given flag on the object and on each of its containers up the chain. Does nothing for non-model objects. */
    public static void setBitCascade(CascadeType type, Object obj, boolean value) {
        IMFRuntime runtime = IMFRuntime.getInstance();
        Object current = obj;
        while (current != null) {
            IObjectInfo info = runtime.getIObjectInfo(current);
            if (info == null) {
                return;
            }
            setBit(type, info, value);
            current = info.getContainer();
        }
    }

    /** Sets the new flag of the object only. */
    public static void setNew(Object obj, boolean value) {
        IMFRuntime.getInstance().getIObjectInfo(obj).setNew(value);
    }

    /** Sets the deleted flag of the object only. */
    public static void setDeleted(Object obj, boolean value) {
        IMFRuntime.getInstance().getIObjectInfo(obj).setDeleted(value);
    }

    /** Returns the container of a model object, or null (also for null and non-model objects). */
    public static Object getContainer(Object obj) {
        IObjectInfo info = IMFRuntime.getInstance().getIObjectInfo(obj);
        return info == null ? null : info.getContainer();
    }

    /**
     * Returns the nearest container of the object that is a first-class object (e.g. the Workflow of a TaskInstance or
     * of a SequenceFlow), or else the top container; null when the object has no container.
     */
    public static Object getParentObject(Object obj) {
        Object last = null;
        Object container = getContainer(obj);
        while (container != null) {
            IClass metaClass = getMetaClass(container);
            if (metaClass != null && metaClass.isFirstClass()) {
                return container;
            }
            last = container;
            container = getContainer(container);
        }
        return last;
    }

    /** Returns the meta class of a model object, or null for null and non-model objects. */
    public static IClass getMetaClass(Object obj) {
        if (obj instanceof IReflectiveObject) {
            return ((IReflectiveObject) obj).iGetIClass();
        }
        return null;
    }

    /**
     * Returns the id of the object's meta class (see {@link IClassUtils#getMetaClassId(IClass)}), or null when it has
     * none. Ids of the same meta class are the same instance.
     */
    public static String getMetaClassId(Object obj) {
        return IClassUtils.getMetaClassId(getMetaClass(obj));
    }

    /**
     * Reads a property: reflectively for a model object, else (a semantic adapter, which implements the model
     * interface) through the getter named after the property.
     */
    public static Object getPropertyValue(Object obj, IProperty property) {
        if (obj instanceof IReflectiveObject) {
            return ((IReflectiveObject) obj).iGet(property);
        }
        String name = property.getName();
        try {
            return obj.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1))
                    .invoke(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read the property " + name + " of " + obj, e);
        }
    }

    /** Writes a property of a model object reflectively. */
    public static void setPropertyValue(Object obj, IProperty property, Object value) {
        ((IReflectiveObject) obj).iSet(property, value);
    }

    /**
     * Returns the value of the property "name" of the object's meta class; null for null and non-model objects, or
     * when the object has no name.
     */
    public static String getName(Object obj) {
        if (!(obj instanceof IReflectiveObject)) {
            return null;
        }
        IProperty nameProperty = getNameProperty((IReflectiveObject) obj);
        if (nameProperty == null) {
            return null;
        }
        Object value = ((IReflectiveObject) obj).iGet(nameProperty);
        return value == null ? null : value.toString();
    }

    /** Sets the property "name" of the model object's meta class. */
    public static void setName(Object obj, String name) {
        ((IReflectiveObject) obj).iSet(getNameProperty((IReflectiveObject) obj), name);
    }

    private static IProperty getNameProperty(IReflectiveObject obj) {
        return obj.iGetIClass().getProperty(NAME_PROPERTY);
    }

    private static void setBit(CascadeType type, IObjectInfo info, boolean value) {
        switch (type) {
        case DIRTY:
            info.setDirty(value);
            break;
        case NEW:
            info.setNew(value);
            break;
        case DELETED:
            info.setDeleted(value);
            break;
        }
    }
}
