/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.validation;

/**
 * Thrown when the evaluator of an object cannot be found or made (e.g. the object is not a model object, or its
 * evaluator class cannot be instantiated).
 */
public class UnresolvableEvaluatorException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnresolvableEvaluatorException(String message) {
        super(message);
    }

    public UnresolvableEvaluatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
