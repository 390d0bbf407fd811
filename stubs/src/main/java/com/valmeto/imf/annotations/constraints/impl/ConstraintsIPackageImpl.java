/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IPackageImpl;

/**
 * The constraints package: the annotation classes Length, Pattern and Persistence. The annotations are made
 * with new, so the package has no factory.
 */
public final class ConstraintsIPackageImpl extends IPackageImpl implements ConstraintsIPackage {

    public static final int LENGTH = 0;
    public static final int PATTERN = 1;
    public static final int PERSISTENCE = 2;

    private IClass lengthIClass;
    private IClass patternIClass;
    private IClass persistenceIClass;

    private ConstraintsIPackageImpl() {
        super(null);
    }

    public static ConstraintsIPackage init() {
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            IMFRuntime runtime = IMFRuntime.getInstance();
            if (runtime.isPackageRegistered(I_QUALIFIED_NAME)) {
                return (ConstraintsIPackage) runtime.getIPackageForName(I_QUALIFIED_NAME);
            }
            ConstraintsIPackageImpl constraints = new ConstraintsIPackageImpl();
            constraints.createPackageContents();
            constraints.initializePackageContents();
            runtime.registerPackage(constraints);
            return constraints;
        }
    }

    public IClass getLengthIClass() {
        return lengthIClass;
    }

    public IClass getPatternIClass() {
        return patternIClass;
    }

    public IClass getPersistenceIClass() {
        return persistenceIClass;
    }

    public String getQualifiedName() {
        return I_QUALIFIED_NAME;
    }

    public void createPackageContents() {
        lengthIClass = createIClass(LENGTH);
        patternIClass = createIClass(PATTERN);
        persistenceIClass = createIClass(PERSISTENCE);
    }

    public void initializePackageContents() {
        setName(I_NAME);
        iSetIdentity(I_QUALIFIED_NAME);
        initIClass(lengthIClass, "Length", false, IS_SECOND_CLASS, IS_INTERNAL, false, true,
                "The minimum and maximum length of a string property.", false, false, false);
        initIClass(patternIClass, "Pattern", false, IS_SECOND_CLASS, IS_INTERNAL, false, true,
                "The regular expression a string property must match.", false, false, false);
        initIClass(persistenceIClass, "Persistence", false, IS_SECOND_CLASS, IS_INTERNAL, false, true,
                "The size of the column a property is persisted in.", false, false, false);
    }
}
