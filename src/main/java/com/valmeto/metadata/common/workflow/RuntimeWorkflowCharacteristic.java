/*
 * Declares the runtime Characteristic of a workflow: a recovery flag, an auto-recovery flag, and a
 * log level with both a String accessor and a Parameter accessor, plus IProperty handles for each
 * attribute. Its ICLASS is read from the shared WorkflowIPackage instance, so the first use of
 * this interface also initializes that package.
 */
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.workflow.impl.RuntimeWorkflowCharacteristicImpl;

public interface RuntimeWorkflowCharacteristic extends Characteristic {

    IClass ICLASS = WorkflowIPackage.I_INSTANCE.getRuntimeWorkflowCharacteristicIClass();

    public boolean isEnableAutoRecovery();
    public void setEnableAutoRecovery(boolean isEnableAutoRecovery);

    public boolean isEnableRecovery() ;
    public void setEnableRecovery(boolean isEnableRecovery);

    public String getLoglevel() ;
    public void setLoglevel(String loglevel);

    public Parameter getLoglevel$() ;
    public void setLoglevel$(Parameter loglevel$);

    public static class Properties {
        public static IProperty ENABLE_AUTO_RECOVERY  = null;
        public static IProperty ENABLE_RECOVERY  = null;
        public static IProperty LOGLEVEL  = null;
        public static IProperty LOGLEVEL$  = null;

        static {
            // The null field initializers run before this block, so anything initIProperties
            // assigns is not overwritten afterwards.
            RuntimeWorkflowCharacteristicImpl.initIProperties();
        }


    }
}
