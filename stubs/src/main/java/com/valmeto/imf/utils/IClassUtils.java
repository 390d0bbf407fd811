/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.utils;

import com.valmeto.imf.icore.IClass;

/**
 * Helpers on meta classes.
 */
public final class IClassUtils {

    private IClassUtils() {
    }

    /**
     * Returns the id of a meta class: its qualified name. The string is interned, so ids of the same meta class are
     * the same instance.
     *
     * @return the id, or null for a null meta class
     */
    public static String getMetaClassId(IClass iClass) {
        if (iClass == null) {
            return null;
        }
        String qualifiedName = iClass.getQualifiedName();
        return qualifiedName == null ? null : qualifiedName.intern();
    }

    /**
     * Tells whether {@code iClass} is {@code ancestor} or inherits from it.
     */
    public static boolean isSameOrAncestorMetaClass(IClass iClass, IClass ancestor) {
        if (iClass == null || ancestor == null) {
            return false;
        }
        for (IClass current = iClass; current != null; current = current.getSuperClass()) {
            if (current == ancestor) {
                return true;
            }
        }
        return false;
    }
}
