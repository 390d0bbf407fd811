/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IModelElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Common part of the meta model elements: name, comment and the annotation objects put on the element. */
public abstract class IModelElementImpl implements IModelElement {

    private String name;
    private String comment = "";
    private final List<Object> annotations = new ArrayList<Object>();

    public String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    void setComment(String comment) {
        this.comment = comment == null ? "" : comment;
    }

    /** The annotation objects (constraints etc.) added to this element, in the order they were added. */
    public List<Object> getAnnotations() {
        synchronized (annotations) {
            return Collections.unmodifiableList(new ArrayList<Object>(annotations));
        }
    }

    void addAnnotation(Object annotation) {
        synchronized (annotations) {
            annotations.add(annotation);
        }
    }
}
