/*
 * Declares the workflow package's name constants and a descriptor lookup for each model type. The
 * workflow interfaces read their ICLASS through I_INSTANCE, which WorkflowIPackageImpl.init()
 * produces when this interface initializes.
 */
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.workflow.impl.WorkflowIPackageImpl;

public interface WorkflowIPackage extends IPackage {

    String I_NAME = "workflow";
    String I_COMMENT = "";
    String I_NS_PREFIX = "com.valmeto.metadata.common";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.workflow";

    WorkflowIPackage I_INSTANCE = WorkflowIPackageImpl.init();

    IClass getCharacteristicIClass();
    /**
     * The TaskActivationMode descriptor is typed as an IEnumeration, not an IClass.
     */
    IEnumeration getTaskActivationModeIClass();
    IClass getRuntimeWorkflowCharacteristicIClass();
    IClass getSequenceFlowIClass();
    IClass getTaskInstanceIClass();
    IClass getWorkflowIClass();

}
