package com.valmeto.metadata.common.core.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.metadata.common.core.CoreIFactory;
import com.valmeto.metadata.common.core.CoreIPackage;

public class CoreIFactoryImpl extends IFactoryImpl implements CoreIFactory {

    public <T> T create(IClass iClass) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
    }

    public <T> T createProxy(IClass iClass, IIdentity identity) {
        throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[] {iClass.getName()});
    }

    public Object datatypeFromString(IDatatype iDatatype, String initialValue) {
        throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDatatype.getName());
    }

    public String datatypeToString(IDatatype iDatatype, Object value) {
        throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDatatype.getName());
    }

    public IPackage getPackage() {
        return CoreIPackage.I_INSTANCE;
    }
}
