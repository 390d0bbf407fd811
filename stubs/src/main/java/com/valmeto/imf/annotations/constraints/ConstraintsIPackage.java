/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints;

import com.valmeto.imf.annotations.constraints.impl.ConstraintsIPackageImpl;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;

/** The package of the constraint annotations put on model properties: Length, Pattern, Persistence. */
public interface ConstraintsIPackage extends IPackage {

    String I_NAME = "constraints";

    String I_QUALIFIED_NAME = "com.valmeto.imf.annotations.constraints";

    ConstraintsIPackage I_INSTANCE = ConstraintsIPackageImpl.init();

    IClass getLengthIClass();

    IClass getPatternIClass();

    IClass getPersistenceIClass();
}
