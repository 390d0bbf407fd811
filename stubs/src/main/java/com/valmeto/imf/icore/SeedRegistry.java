/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.annotations.seed.Seed;
import com.valmeto.imf.annotations.seed.SeedProvider;
import com.valmeto.imf.icore.exception.SeedException;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed objects (predefined model objects) of the registered {@link SeedProvider} classes: the values
 * of their static {@link Seed} fields. Reached through IMFRuntime.getInstance().getSeedRegistry().
 */
public final class SeedRegistry {

    private final Map<Class<?>, List<Object>> seedsByProvider = new LinkedHashMap<Class<?>, List<Object>>();

    SeedRegistry() {
    }

    /**
     * Registers the seed provider: collects the values of its static @Seed fields (read when called,
     * so a provider registers itself at the end of its static initializer). Registering again refreshes them.
     */
    public void register(Class<?> provider) throws SeedException {
        if (provider == null || !provider.isAnnotationPresent(SeedProvider.class)) {
            throw new SeedException(ImfMsg.THE_CLASS_class_IS_NOT_A_SEED_PROVIDER,
                    provider == null ? null : provider.getName());
        }
        List<Object> seeds = new ArrayList<Object>();
        for (Field field : provider.getDeclaredFields()) {
            if (!field.isAnnotationPresent(Seed.class) || !Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                if (!Modifier.isPublic(field.getModifiers()) || !Modifier.isPublic(provider.getModifiers())) {
                    field.setAccessible(true);
                }
                Object seed = field.get(null);
                if (seed != null && !seeds.contains(seed)) {
                    seeds.add(seed);
                }
            } catch (IllegalAccessException | RuntimeException e) {
                throw new SeedException(e, ImfMsg.COULD_NOT_READ_SEED_field_OF_CLASS_class, field.getName(),
                        provider.getName());
            }
        }
        synchronized (seedsByProvider) {
            seedsByProvider.put(provider, seeds);
        }
    }

    /** The seed objects whose meta class is the given class or one of its subclasses, in registration order. */
    public List<Object> getObjectsByType(IClass iClass) {
        List<Object> result = new ArrayList<Object>();
        synchronized (seedsByProvider) {
            for (List<Object> seeds : seedsByProvider.values()) {
                for (Object seed : seeds) {
                    if (isOfClass(seed, iClass) && !result.contains(seed)) {
                        result.add(seed);
                    }
                }
            }
        }
        return result;
    }

    private static boolean isOfClass(Object object, IClass iClass) {
        Object o = object instanceof IDelegatedObject ? ((IDelegatedObject) object).getDelegatee() : object;
        if (!(o instanceof IReflectiveObject)) {
            return false;
        }
        for (IClass c = ((IReflectiveObject) o).iGetIClass(); c != null; c = c.getSuperClass()) {
            if (c == iClass) {
                return true;
            }
        }
        return false;
    }
}
