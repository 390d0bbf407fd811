/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.validation;

import java.util.List;

/**
 * Checks the constraints of the objects of one model class. The evaluator of class X of model package P is the class
 * {@code P.evaluator.XEvaluator}, with a public no-argument constructor; {@link ObjectValidatorImpl} finds and runs it.
 */
public interface Evaluator {

    /**
     * Checks the constraints of {@code targetObject} and adds a {@link Diagnostic} to {@code returnDiagnostics} for each
     * one that fails.
     *
     * @param validationServiceProvider the validator, to evaluate the superclasses and related objects
     */
    void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics,
            ObjectValidator validationServiceProvider) throws UnresolvableEvaluatorException;
}
