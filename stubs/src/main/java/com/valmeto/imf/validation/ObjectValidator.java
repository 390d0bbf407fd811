/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IClass;

import java.util.List;

/**
 * Validates model objects by running the {@link Evaluator}s of their classes.
 */
public interface ObjectValidator {

    /**
     * Runs the evaluator of the object's class.
     *
     * @return true when no diagnostic was added to {@code returnDiagnostics}
     */
    boolean evaluateObject(Object targetObject, List<Diagnostic> returnDiagnostics)
            throws UnresolvableEvaluatorException;

    /**
     * Runs the evaluators of the superclasses of {@code iClass} on the object (an evaluator calls this for its own class
     * so that the constraints of its superclasses are checked too).
     *
     * @return true when no diagnostic was added to {@code returnDiagnostics}
     */
    boolean evaluateSuperObject(IClass iClass, Object targetObject, List<Diagnostic> returnDiagnostics)
            throws UnresolvableEvaluatorException;
}
