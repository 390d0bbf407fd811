/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.semanticframework.metadata.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IcoreIPackage;

/**
 * Meta data helpers of the semantic framework. Unlike {@link com.valmeto.imf.utils.ObjectUtils#getMetaClass(Object)},
 * {@link #getMetaClass(Object)} never returns null: objects without a model class of their own (null included) get
 * icore's root class "IObject".
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** Returns the meta class of the object; icore's root class "IObject" for null and non-model objects. */
    public static IClass getMetaClass(Object obj) {
        IClass metaClass = com.valmeto.imf.utils.ObjectUtils.getMetaClass(obj);
        if (metaClass == null) {
            metaClass = IcoreIPackage.I_INSTANCE.getIObjectIClass();
        }
        return metaClass;
    }

    /** Returns the container of a model object, or null (also for null and non-model objects). */
    public static Object getContainer(Object obj) {
        return com.valmeto.imf.utils.ObjectUtils.getContainer(obj);
    }
}
