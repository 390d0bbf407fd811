/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IProperty;

/** The runtime's inner view of a model object: container, containment property and raw (inverse) setting. */
public interface IObjectInternal extends IReflectiveObject {

    /** The aggregator of the object; aggregation is not modelled by this stand-in, so always null. */
    Object iGetAggregator();

    /** Sets the container field only (the caller keeps the container's side in step). */
    void iSetContainer(IObjectInternal container);

    /**
     * Moves the object into the container under the containment property: it leaves its previous
     * container's list or property and, for a collection property, is put into the new container's list.
     * (null, null) releases it from its container.
     */
    void iSetContainer(IObjectInternal container, IProperty containmentProperty);

    /** Sets the containment property field only. */
    void iSetContainmentProperty(IProperty containmentProperty);

    /** Sets the field of the property directly: no opposite update, no change notification. */
    void iInverseSet(IProperty property, Object value);
}
