/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import java.util.List;

/** The meta class of model objects. */
public interface IClass extends IModelElement {

    String getQualifiedName();

    IPackage getPackage();

    /** The direct superclass, or null. */
    IClass getSuperClass();

    boolean isAbstract();

    /** Whether the class is externally referable (its objects have an identity and may be proxies). */
    boolean isIdentifiableClass();

    boolean isPrimitive();

    boolean isAnnotationClass();

    /** Whether the class is a first-class object (a top level object such as a Workflow). */
    boolean isFirstClass();

    /** Whether the property is one of this class, own or inherited. */
    boolean containsIProperty(IProperty property);

    /**
     * The properties of the class; with includeInherited the inherited ones come first, so that the
     * index in the list is the property id. Inherited properties are read from the current superclass.
     */
    List<IProperty> getAllProperties(boolean includeInherited);

    /** The own or inherited property of that name (an own redefinition wins), or null. */
    IProperty getProperty(String name);

    /** Creates an object of this class through the factory of its package. */
    <T> T create();
}
