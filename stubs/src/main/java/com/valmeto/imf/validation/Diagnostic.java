/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One failed constraint: the object it is reported on (the root object), the constraint id, the error messages and
 * the failure objects, each with the properties that failed.
 */
public class Diagnostic {

    private Object rootObject;

    private String constraintId;

    private final List<String> errorMessages = new ArrayList<String>();

    /** The failure objects (each once, compared by identity), in the order they were added. */
    private final List<Object> failureObjects = new ArrayList<Object>();

    /** The failed properties of the failure object at the same index. */
    private final List<List<IProperty>> failureProperties = new ArrayList<List<IProperty>>();

    public Diagnostic() {
    }

    public Object getRootObject() {
        return rootObject;
    }

    public void setRootObject(Object rootObject) {
        this.rootObject = rootObject;
    }

    public String getConstraintId() {
        return constraintId;
    }

    public void setConstraintId(String constraintId) {
        this.constraintId = constraintId;
    }

    public void addErrorMessage(String message) {
        errorMessages.add(message);
    }

    /** Returns the error messages (read-only). */
    public List<String> getErrorMessages() {
        return Collections.unmodifiableList(errorMessages);
    }

    /**
     * Adds a failure object with its failed properties. Adding an object already there adds the properties it does not
     * have yet.
     */
    public void addFailureObject(Object failureObject, List<IProperty> properties) {
        int index = indexOf(failureObject);
        List<IProperty> known;
        if (index < 0) {
            known = new ArrayList<IProperty>();
            failureObjects.add(failureObject);
            failureProperties.add(known);
        } else {
            known = failureProperties.get(index);
        }
        if (properties != null) {
            for (IProperty property : properties) {
                if (!known.contains(property)) {
                    known.add(property);
                }
            }
        }
    }

    /** Returns the failure objects (read-only). */
    public List<Object> getFailureObjects() {
        return Collections.unmodifiableList(failureObjects);
    }

    /** Returns the failed properties of a failure object (read-only; empty when it is not a failure object). */
    public List<IProperty> getFailureProperties(Object failureObject) {
        int index = indexOf(failureObject);
        if (index < 0) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(failureProperties.get(index));
    }

    private int indexOf(Object failureObject) {
        for (int i = 0; i < failureObjects.size(); i++) {
            if (failureObjects.get(i) == failureObject) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Diagnostic[").append(constraintId);
        for (String message : errorMessages) {
            text.append(", ").append(message);
        }
        return text.append(']').toString();
    }
}
