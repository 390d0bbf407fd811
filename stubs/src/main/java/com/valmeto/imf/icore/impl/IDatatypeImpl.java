/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.internal.IDatatypeInternal;

/** A datatype with its id in its package (the core datatypes have no package object: see ICoreDatatypes). */
public class IDatatypeImpl extends IModelElementImpl implements IDatatype, IDatatypeInternal {

    private final int typeId;
    private final IPackage iPackage;

    public IDatatypeImpl(int typeId, String name) {
        this(typeId, name, null);
    }

    IDatatypeImpl(int typeId, String name, IPackage iPackage) {
        this.typeId = typeId;
        this.iPackage = iPackage;
        setName(name);
    }

    public int getTypeId() {
        return typeId;
    }

    /** The package declaring the datatype, or null for a core datatype. */
    public IPackage getPackage() {
        return iPackage;
    }

    @Override
    public String toString() {
        return getName();
    }
}
