/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The message keys of the modelling runtime and their English texts.
 * A key's value is its own name; {@link #getText(String, Object...)} looks the text up
 * and fills its {0}, {1} ... placeholders.
 */
public final class ImfMsg {

    public static final String AN_OBJECT_CANNOT_BE_AGGREGATED_AND_CONTAINED = "AN_OBJECT_CANNOT_BE_AGGREGATED_AND_CONTAINED";
    public static final String CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT = "CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT";
    public static final String COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class = "COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class";
    public static final String COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class = "COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class";
    public static final String COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class = "COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class";
    public static final String GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT = "GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT";
    public static final String ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class = "ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class";
    public static final String MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL = "MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL";
    public static final String NULL_IDENTITY_FOR_PROXY_OBJECT = "NULL_IDENTITY_FOR_PROXY_OBJECT";
    public static final String OPERATION_NOT_PERMITTED_ON_PROXY_OBJECTS = "OPERATION_NOT_PERMITTED_ON_PROXY_OBJECTS";
    public static final String PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS = "PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS";
    public static final String THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package = "THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package";
    public static final String THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER = "THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER";
    public static final String THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER = "THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER";
    public static final String THE_VALUE_initialvalue_IS_NOT_A_VALID_ENUMERATOR_OF_type = "THE_VALUE_initialvalue_IS_NOT_A_VALID_ENUMERATOR_OF_type";

    // keys used by this stand-in itself (seed registry, lists)
    public static final String THE_CLASS_class_IS_NOT_A_SEED_PROVIDER = "THE_CLASS_class_IS_NOT_A_SEED_PROVIDER";
    public static final String COULD_NOT_READ_SEED_field_OF_CLASS_class = "COULD_NOT_READ_SEED_field_OF_CLASS_class";
    public static final String THE_COLLECTION_collection_CANNOT_HOLD_NULL = "THE_COLLECTION_collection_CANNOT_HOLD_NULL";

    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put(AN_OBJECT_CANNOT_BE_AGGREGATED_AND_CONTAINED,
                "An object cannot be aggregated and contained at the same time.");
        TEXTS.put(CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT,
                "An aggregated object cannot be moved into a containment.");
        TEXTS.put(COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                "Could not retrieve the property {0} of the class {1}.");
        TEXTS.put(COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
                "Could not set the collection {0} of the class {1}: change the list its getter returns instead.");
        TEXTS.put(COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                "Could not set the property {0} of the class {1}.");
        TEXTS.put(GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT,
                "Getters and setters are not permitted on an unresolved proxy object.");
        TEXTS.put(ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                "hasItems was invoked on the property {0} of the class {1}, which is not a collection.");
        TEXTS.put(MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
                "The mandatory property {0} of the class {1} cannot be set to null.");
        TEXTS.put(NULL_IDENTITY_FOR_PROXY_OBJECT,
                "A proxy object cannot be created with a null identity.");
        TEXTS.put(OPERATION_NOT_PERMITTED_ON_PROXY_OBJECTS,
                "This operation is not permitted on unresolved proxy objects.");
        TEXTS.put(PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
                "A proxy object cannot be created for a {0} class.");
        TEXTS.put(THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
                "The class {0} does not belong to the package {1}.");
        TEXTS.put(THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
                "The class {0} is not a valid classifier: its factory cannot create it.");
        TEXTS.put(THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER,
                "The datatype {0} is not a valid classifier: its factory cannot convert it.");
        TEXTS.put(THE_VALUE_initialvalue_IS_NOT_A_VALID_ENUMERATOR_OF_type,
                "The value {0} is not a valid enumerator of {1}.");
        TEXTS.put(THE_CLASS_class_IS_NOT_A_SEED_PROVIDER,
                "The class {0} is not annotated with @SeedProvider.");
        TEXTS.put(COULD_NOT_READ_SEED_field_OF_CLASS_class,
                "Could not read the seed field {0} of the class {1}.");
        TEXTS.put(THE_COLLECTION_collection_CANNOT_HOLD_NULL,
                "The collection {0} cannot hold null.");
    }

    private ImfMsg() {
    }

    /**
     * Returns the English text of the key with its placeholders {0}, {1} ... replaced by the
     * arguments; an unknown key is returned as it is.
     */
    public static String getText(String key, Object... args) {
        String text = TEXTS.get(key);
        if (text == null) {
            return key;
        }
        try {
            return new MessageFormat(text, Locale.ENGLISH).format(args == null ? new Object[0] : args);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
