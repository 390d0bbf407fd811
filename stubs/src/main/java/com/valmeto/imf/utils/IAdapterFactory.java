/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.utils;

/**
 * Makes adapters of model objects. Implementations are found with {@link java.util.ServiceLoader} through
 * {@code META-INF/services/com.valmeto.imf.utils.IAdapterFactory} and used by {@link AdapterUtils}.
 */
public interface IAdapterFactory {

    /**
     * Creates a new adapter of the given object.
     *
     * @param adaptee the object to adapt
     * @param type the type the adapter must be an instance of
     * @return a new adapter of {@code adaptee} that is an instance of {@code type}, or null when this factory makes none
     */
    Object createAdapter(Object adaptee, Class<?> type);
}
