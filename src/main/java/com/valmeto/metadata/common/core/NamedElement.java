/*
 * Defines the name and description accessors shared by named model objects.
 */
package com.valmeto.metadata.common.core;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;

public interface NamedElement {

    IClass ICLASS = CoreIPackage.I_INSTANCE.getNamedElementIClass();

    public String getDescription();
    public void setDescription(String description);

    public String getName();
    public void setName(String name);

    /**
     * These handles stay null until this class is first used, when its static block has
     * NamedElementImpl read them from the core package.
     */
    public static class Properties {
        public static IProperty DESCRIPTION = null;
        public static IProperty NAME = null;

        static {
            NamedElementImpl.initIProperties();
        }
    }
}
