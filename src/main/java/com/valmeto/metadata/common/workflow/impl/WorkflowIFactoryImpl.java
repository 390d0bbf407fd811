/*
 * Creates the workflow package's model objects from metaclasses. create maps a class's type id to
 * a fresh instance, while createProxy, after checking that the class can have proxies and that an
 * identity is given, maps it to a proxy holding that identity. Both first confirm that the class
 * belongs to the package returned by getPackage. datatypeFromString and datatypeToString convert
 * the task activation mode datatype to and from its enumerator name and reject any other datatype.
 */
package com.valmeto.metadata.common.workflow.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.workflow.RuntimeWorkflowCharacteristic;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskActivationMode;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.common.workflow.WorkflowIFactory;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

public class WorkflowIFactoryImpl extends IFactoryImpl implements WorkflowIFactory {
    private static final long serialVersionUID = -4243682722120937985L;

    @SuppressWarnings("unchecked")
    public <T> T create(IClass iClass) {
        // Membership is checked first so a type id is only interpreted for classes of this
        // package.
        if (!getPackage().getTypes().contains(iClass)) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, new Object []{iClass.getName(), getPackage().getName()});
        }
        // For example, the SequenceFlow metaclass yields a new SequenceFlowImpl through
        // createSequenceFlow; the unchecked cast relies on the caller's choice of T.
        switch (((ITypeInternal) iClass).getTypeId()) {
            case WorkflowIPackageImpl.RUNTIME_WORKFLOW_CHARACTERISTIC:
                return (T)createRuntimeWorkflowCharacteristic();
            case WorkflowIPackageImpl.SEQUENCE_FLOW:
                return (T)createSequenceFlow();
            case WorkflowIPackageImpl.TASK_INSTANCE:
                return (T)createTaskInstance();
            case WorkflowIPackageImpl.WORKFLOW:
                return (T)createWorkflow();
            default:
                throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, new Object []{iClass.getName()});
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T createProxy(IClass iClass, IIdentity identity) {
        if (!getPackage().getTypes().contains(iClass)) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, new Object []{iClass.getName(), getPackage().getName()});
        }
        // Checks run in order: non-identifiable, abstract, primitive, annotation, then null
        // identity; the first failing one decides the exception.
        if(!iClass.isIdentifiableClass()){
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"non-externally referable"});
        }
        if(iClass.isAbstract()){
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"abstract"});
        }
        if(iClass.isPrimitive()){
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"primitive"});
        }
        if(iClass.isAnnotationClass()){
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"annotation"});
        }
        if(identity  == null){
            throw new IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT);
        }
        // Runtime workflow characteristic has no case here, so a class with that id ends in the
        // default throw even after passing the checks above.
        switch (((ITypeInternal) iClass).getTypeId()) {
            case WorkflowIPackageImpl.SEQUENCE_FLOW:
                return (T)createSequenceFlowProxy(identity);
            case WorkflowIPackageImpl.TASK_INSTANCE:
                return (T)createTaskInstanceProxy(identity);
            case WorkflowIPackageImpl.WORKFLOW:
                return (T)createWorkflowProxy(identity);
            default:
                throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, new Object []{iClass.getName()});
        }
    }

    public Object datatypeFromString(IDatatype iDataType, String initialValue) {
    	switch (((ITypeInternal)iDataType).getTypeId()) {
    		case WorkflowIPackageImpl.TASK_ACTIVATION_MODE: {
    			Object result = TaskActivationMode.valueOf(initialValue);
    			// A null from valueOf is reported as an invalid enumerator of this datatype.
    			if (result == null)
    				throw new IllegalArgumentException(ImfMsg.THE_VALUE_initialvalue_IS_NOT_A_VALID_ENUMERATOR_OF_type, new Object []{initialValue, iDataType.getName()});
    			return result;
    		}
    	}
    	// Reached for any datatype id other than task activation mode.
    	throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object [] {iDataType.getName()});
    }

    public String datatypeToString(IDatatype iDataType, Object value) {
    	switch (((IDatatypeInternal)iDataType).getTypeId()) {
    		case WorkflowIPackageImpl.TASK_ACTIVATION_MODE:
    			// Null maps to null; otherwise the enumerator's name, the form datatypeFromString
    			// reads back.
    			return value == null ? null : ((TaskActivationMode)value).name();
    	}
    	throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object [] {iDataType.getName()});
    }

    public RuntimeWorkflowCharacteristic createRuntimeWorkflowCharacteristic() {
        return new RuntimeWorkflowCharacteristicImpl();
    }

    public SequenceFlow createSequenceFlow() {
        return new SequenceFlowImpl();
    }

    /**
     * The proxy creators are private and only called from createProxy, after its checks.
     */
    private SequenceFlow createSequenceFlowProxy(IIdentity identity) {
        return new SequenceFlowImpl(identity);
    }

    public TaskInstance createTaskInstance() {
        return new TaskInstanceImpl();
    }

    private TaskInstance createTaskInstanceProxy(IIdentity identity) {
        return new TaskInstanceImpl(identity);
    }

    public Workflow createWorkflow() {
        return new WorkflowImpl();
    }

    private Workflow createWorkflowProxy(IIdentity identity) {
        return new WorkflowImpl(identity);
    }

    /**
     * The package singleton that create and createProxy check membership against.
     */
    public IPackage getPackage() {
        return WorkflowIPackage.I_INSTANCE;
    }

} //WorkflowIFactoryImpl
