/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loads the seed providers: every class named in the class path resources {@value #SEED_PROVIDERS_RESOURCE}
 * (one fully qualified class name a line, '#' starts a comment) is loaded and initialized, so that its
 * static initializer registers it with the seed registry.
 */
public final class SeedLoader {

    public static final String SEED_PROVIDERS_RESOURCE = "META-INF/imf/seedproviders";

    private static final Logger LOGGER = Logger.getLogger(SeedLoader.class.getName());

    private static final SeedLoader INSTANCE = new SeedLoader();

    private final Set<String> loaded = new HashSet<String>();

    private SeedLoader() {
    }

    public static SeedLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Makes sure the seed providers listed on the class path are loaded, before the seeds of a meta class
     * are looked up in the seed registry.
     * @param metaClassId the meta class whose seeds are wanted (the providers are listed without their
     *        meta classes, so all listed providers are loaded)
     */
    public synchronized void loadSeedProviders(String metaClassId) {
        List<ClassLoader> loaders = classLoaders();
        Set<String> names = new LinkedHashSet<String>();
        for (ClassLoader loader : loaders) {
            readProviderNames(loader, names);
        }
        for (String name : names) {
            if (loaded.contains(name)) {
                continue;
            }
            if (load(name, loaders)) {
                loaded.add(name);
            }
        }
        LOGGER.log(Level.FINE, "seed providers loaded for {0}: {1}", new Object[] { metaClassId, loaded });
    }

    private static List<ClassLoader> classLoaders() {
        List<ClassLoader> loaders = new ArrayList<ClassLoader>(2);
        ClassLoader own = SeedLoader.class.getClassLoader();
        if (own != null) {
            loaders.add(own);
        }
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null && context != own) {
            loaders.add(context);
        }
        return loaders;
    }

    private static void readProviderNames(ClassLoader loader, Set<String> names) {
        try {
            Enumeration<URL> resources = loader.getResources(SEED_PROVIDERS_RESOURCE);
            while (resources.hasMoreElements()) {
                URL url = resources.nextElement();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        int comment = line.indexOf('#');
                        String name = (comment >= 0 ? line.substring(0, comment) : line).trim();
                        if (!name.isEmpty()) {
                            names.add(name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "could not read " + SEED_PROVIDERS_RESOURCE, e);
        }
    }

    private static boolean load(String name, List<ClassLoader> loaders) {
        Throwable failure = null;
        for (ClassLoader loader : loaders) {
            try {
                Class.forName(name, true, loader);
                return true;
            } catch (ClassNotFoundException e) {
                failure = e;
            } catch (LinkageError e) {
                failure = e;
                break;
            }
        }
        LOGGER.log(Level.WARNING, "could not load the seed provider " + name, failure);
        return false;
    }
}
