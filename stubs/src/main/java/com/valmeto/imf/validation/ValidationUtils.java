/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.utils.ObjectUtils;

/**
 * Helpers for validation messages.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * Returns the name of the object to show in a message: its "name" property (or getName()); when it has no name,
     * the name of its meta class; "" for null.
     */
    public static String getName(Object obj) {
        if (obj == null) {
            return "";
        }
        String name = ObjectUtils.getName(obj);
        if (name != null) {
            return name;
        }
        IClass metaClass = ObjectUtils.getMetaClass(obj);
        return metaClass != null ? metaClass.getName() : String.valueOf(obj);
    }
}
