/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.utils.ObjectUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Validates model objects by running the evaluator of their class: the evaluator of class X of model package P is
 * {@code P.evaluator.XEvaluator} (P being the qualified name of the package), loaded through the class loader of the
 * object (or of the model package) and made once with its public no-argument constructor. A class without an
 * evaluator of its own is checked by the nearest superclass that has one; a class with none at all is valid.
 */
public class ObjectValidatorImpl implements ObjectValidator {

    private static final String EVALUATOR_PACKAGE = ".evaluator.";

    private static final String EVALUATOR_SUFFIX = "Evaluator";

    /** Evaluators by class name; empty when there is no such class. */
    private final Map<String, Optional<Evaluator>> evaluators = new ConcurrentHashMap<String, Optional<Evaluator>>();

    public ObjectValidatorImpl() {
    }

    @Override
    public boolean evaluateObject(Object targetObject, List<Diagnostic> returnDiagnostics)
            throws UnresolvableEvaluatorException {
        if (targetObject == null) {
            throw new UnresolvableEvaluatorException("Cannot evaluate a null object");
        }
        IClass metaClass = ObjectUtils.getMetaClass(targetObject);
        if (metaClass == null) {
            throw new UnresolvableEvaluatorException("Not a model object, no evaluator: " + targetObject.getClass().getName());
        }
        List<Diagnostic> diagnostics = returnDiagnostics != null ? returnDiagnostics : new ArrayList<Diagnostic>();
        int before = diagnostics.size();
        Evaluator evaluator = getEvaluator(metaClass, targetObject);
        if (evaluator != null) {
            evaluator.evaluateConstraints(targetObject, diagnostics, this);
        } else {
            evaluateSuperObject(metaClass, targetObject, diagnostics);
        }
        return diagnostics.size() == before;
    }

    @Override
    public boolean evaluateSuperObject(IClass iClass, Object targetObject, List<Diagnostic> returnDiagnostics)
            throws UnresolvableEvaluatorException {
        if (iClass == null) {
            throw new UnresolvableEvaluatorException("No class given to evaluate the superclasses of");
        }
        List<Diagnostic> diagnostics = returnDiagnostics != null ? returnDiagnostics : new ArrayList<Diagnostic>();
        int before = diagnostics.size();
        // the nearest superclass evaluator runs; it calls evaluateSuperObject for its own class in turn
        for (IClass superClass = iClass.getSuperClass(); superClass != null; superClass = superClass.getSuperClass()) {
            Evaluator evaluator = getEvaluator(superClass, targetObject);
            if (evaluator != null) {
                evaluator.evaluateConstraints(targetObject, diagnostics, this);
                break;
            }
        }
        return diagnostics.size() == before;
    }

    /** Returns the evaluator of the class, or null when it has none. */
    private Evaluator getEvaluator(IClass iClass, Object targetObject) throws UnresolvableEvaluatorException {
        IPackage iPackage = iClass.getPackage();
        if (iPackage == null || iPackage.getQualifiedName() == null) {
            return null;
        }
        String className = iPackage.getQualifiedName() + EVALUATOR_PACKAGE + iClass.getName() + EVALUATOR_SUFFIX;
        Optional<Evaluator> cached = evaluators.get(className);
        if (cached == null) {
            Class<?> evaluatorClass = loadClass(className, targetObject.getClass().getClassLoader(),
                    iPackage.getClass().getClassLoader());
            cached = evaluatorClass == null ? Optional.<Evaluator>empty() : Optional.of(instantiate(evaluatorClass));
            Optional<Evaluator> previous = evaluators.putIfAbsent(className, cached);
            if (previous != null) {
                cached = previous;
            }
        }
        return cached.orElse(null);
    }

    private static Class<?> loadClass(String className, ClassLoader... loaders) throws UnresolvableEvaluatorException {
        for (ClassLoader loader : loaders) {
            if (loader == null) {
                continue;
            }
            try {
                return Class.forName(className, true, loader);
            } catch (ClassNotFoundException e) {
                // try the next class loader
            } catch (LinkageError e) {
                throw new UnresolvableEvaluatorException("Cannot load the evaluator " + className + ": " + e, e);
            }
        }
        return null;
    }

    private static Evaluator instantiate(Class<?> evaluatorClass) throws UnresolvableEvaluatorException {
        if (!Evaluator.class.isAssignableFrom(evaluatorClass)) {
            throw new UnresolvableEvaluatorException("The class " + evaluatorClass.getName() + " is not an "
                    + Evaluator.class.getName());
        }
        try {
            return (Evaluator) evaluatorClass.getConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new UnresolvableEvaluatorException("Cannot make the evaluator " + evaluatorClass.getName()
                    + " (it needs a public no-argument constructor): " + e, e);
        } catch (InvocationTargetException e) {
            throw new UnresolvableEvaluatorException("The constructor of the evaluator " + evaluatorClass.getName()
                    + " failed: " + e.getCause(), e.getCause());
        }
    }
}
