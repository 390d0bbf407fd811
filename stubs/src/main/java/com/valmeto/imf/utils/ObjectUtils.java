/* Stand-in for the maker's IMF framework (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers on model objects: creation, ids, persistence flags, containment, meta class and property values.
 * Objects that are not model objects (e.g. semantic adapters, which implement the model interfaces) are read and
 * written through their Java bean getters and setters.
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
        IObjectInfo info = requireInfo(obj);
        info.setObjectId(NEXT_OBJECT_ID.getAndIncrement());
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
        requireInfo(obj).setNew(value);
    }

    /** Sets the deleted flag of the object only. */
    public static void setDeleted(Object obj, boolean value) {
        requireInfo(obj).setDeleted(value);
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
     * Reads a property: reflectively for a model object, else through the bean getter named after the property.
     */
    public static Object getPropertyValue(Object obj, IProperty property) {
        checkArguments(obj, property);
        if (obj instanceof IReflectiveObject) {
            return ((IReflectiveObject) obj).iGet(property);
        }
        return getBeanValue(obj, property.getName());
    }

    /**
     * Writes a property: reflectively for a model object, else through the bean setter named after the property.
     */
    public static void setPropertyValue(Object obj, IProperty property, Object value) {
        checkArguments(obj, property);
        if (obj instanceof IReflectiveObject) {
            ((IReflectiveObject) obj).iSet(property, value);
            return;
        }
        setBeanValue(obj, property.getName(), value);
    }

    /**
     * Returns the value of the property "name" of the object's meta class (the bean getName() for objects that are not
     * model objects); null for null, or when the object has no name.
     */
    public static String getName(Object obj) {
        if (obj == null) {
            return null;
        }
        Object value;
        if (obj instanceof IReflectiveObject) {
            IProperty nameProperty = getNameProperty((IReflectiveObject) obj);
            if (nameProperty == null) {
                return null;
            }
            value = ((IReflectiveObject) obj).iGet(nameProperty);
        } else {
            Method getter = findGetter(obj.getClass(), NAME_PROPERTY);
            if (getter == null) {
                return null;
            }
            value = invoke(getter, obj);
        }
        return value == null ? null : value.toString();
    }

    /**
     * Sets the property "name" of the object's meta class (the bean setName(String) for objects that are not model
     * objects).
     */
    public static void setName(Object obj, String name) {
        if (obj == null) {
            throw new IllegalArgumentException("Cannot set the name of a null object");
        }
        if (obj instanceof IReflectiveObject) {
            IProperty nameProperty = getNameProperty((IReflectiveObject) obj);
            if (nameProperty == null) {
                throw new IllegalArgumentException("The class " + ((IReflectiveObject) obj).iGetIClass().getName()
                        + " has no property '" + NAME_PROPERTY + "'");
            }
            ((IReflectiveObject) obj).iSet(nameProperty, name);
            return;
        }
        setBeanValue(obj, NAME_PROPERTY, name);
    }

    private static IProperty getNameProperty(IReflectiveObject obj) {
        IClass iClass = obj.iGetIClass();
        return iClass == null ? null : iClass.getProperty(NAME_PROPERTY);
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
        default:
            throw new IllegalArgumentException("Unknown cascade type " + type);
        }
    }

    private static IObjectInfo requireInfo(Object obj) {
        IObjectInfo info = IMFRuntime.getInstance().getIObjectInfo(obj);
        if (info == null) {
            throw new IllegalArgumentException("Not a model object: " + obj);
        }
        return info;
    }

    private static void checkArguments(Object obj, IProperty property) {
        if (obj == null) {
            throw new IllegalArgumentException("The object is null");
        }
        if (property == null) {
            throw new IllegalArgumentException("The property is null");
        }
    }

    // ---- Java bean access (for objects that are not model objects, e.g. adapters) ----

    private static Object getBeanValue(Object obj, String propertyName) {
        Method getter = findGetter(obj.getClass(), propertyName);
        if (getter == null) {
            throw new IllegalArgumentException("No getter for property '" + propertyName + "' in "
                    + obj.getClass().getName());
        }
        return invoke(getter, obj);
    }

    private static void setBeanValue(Object obj, String propertyName, Object value) {
        String setterName = "set" + capitalize(propertyName);
        for (Method method : obj.getClass().getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterCount() == 1
                    && accepts(method.getParameterTypes()[0], value)) {
                invoke(method, obj, value);
                return;
            }
        }
        throw new IllegalArgumentException("No setter " + setterName + " accepting " + value + " in "
                + obj.getClass().getName());
    }

    private static Method findGetter(Class<?> type, String propertyName) {
        String capitalized = capitalize(propertyName);
        for (String prefix : new String[] { "get", "is" }) {
            try {
                Method method = type.getMethod(prefix + capitalized);
                if (method.getReturnType() != void.class) {
                    return method;
                }
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return null;
    }

    private static boolean accepts(Class<?> parameterType, Object value) {
        if (value == null) {
            return !parameterType.isPrimitive();
        }
        return box(parameterType).isInstance(value);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                // a public method of a class that is not public: open it
                if (!method.trySetAccessible()) {
                    throw e;
                }
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method + ": " + e.getMessage(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Call of " + method + " failed: " + cause, cause);
        }
    }

    private static String capitalize(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
