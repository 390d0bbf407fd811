/*
 * Describes the annotation package: its name, namespace prefix and qualified name, and accessors
 * for its two annotation classes. The shared instance comes from AnnotationIPackageImpl.init(),
 * which returns an already-registered package when one exists.
 */
package com.valmeto.metadata.common.annotation;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.annotation.impl.AnnotationIPackageImpl;

public interface AnnotationIPackage extends IPackage {

    String I_NAME = "annotation";
    String I_NS_PREFIX = "com.valmeto.metadata.common";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.annotation";

    AnnotationIPackage I_INSTANCE = AnnotationIPackageImpl.init();

    IClass getInvalidCharactersIClass();
    IClass getReservedKeywordsIClass();

}
