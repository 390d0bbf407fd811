/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IcoreIPackageImpl;

/** The package of the runtime's own meta model: the root class IObject and the core datatypes. */
public interface IcoreIPackage extends IPackage {

    String I_NAME = "icore";

    String I_NS_PREFIX = "com.valmeto.imf";

    String I_QUALIFIED_NAME = "com.valmeto.imf.icore";

    IcoreIPackage I_INSTANCE = IcoreIPackageImpl.init();

    /** The root class, named "IObject". */
    IClass getIObjectIClass();
}
