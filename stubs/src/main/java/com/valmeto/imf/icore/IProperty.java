/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

/** A property (attribute or reference) of an {@link IClass}. */
public interface IProperty extends IModelElement {

    boolean isCollection();

    /** Whether the values of the property are contained by the owner of the property. */
    boolean isContainment();

    /** The opposite end of a bidirectional reference, or null. */
    IProperty getOppositeProperty();

    /** The type of the property: an IClass or an IDatatype (IEnumeration). */
    IModelElement getType();

    /** The class declaring the property. */
    IClass getOwner();
}
