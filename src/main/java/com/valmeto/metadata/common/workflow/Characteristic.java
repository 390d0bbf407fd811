package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;

/**
 * Characteristics are specialized metadata attributes for the Element to which they are attached.
 * The Characteristic is abstract, therefore each particular characteristic must work with a subtype into which the relevant properties and associations are encapsulated.
 */
public interface Characteristic {

    /**
     * Resolved from the package singleton when this interface is initialized; each subtype
     * declares its own ICLASS.
     */
    IClass ICLASS = WorkflowIPackage.I_INSTANCE.getCharacteristicIClass();

}
