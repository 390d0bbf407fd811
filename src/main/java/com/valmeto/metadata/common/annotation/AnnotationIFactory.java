/*
 * Declares the annotation package's factory, with one shared instance backed by
 * AnnotationIFactoryImpl.
 */
package com.valmeto.metadata.common.annotation;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.annotation.impl.AnnotationIFactoryImpl;

public interface AnnotationIFactory extends IFactory {

    AnnotationIFactory I_INSTANCE = new AnnotationIFactoryImpl();

}
