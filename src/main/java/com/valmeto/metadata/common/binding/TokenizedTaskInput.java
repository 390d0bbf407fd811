/*
 * Declares a task input that carries a string token. Its metaclass comes from the package
 * singleton, and the TOKEN handle stays null until the static block runs the implementation's
 * initializer.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.impl.TokenizedTaskInputImpl;

public interface TokenizedTaskInput extends TaskInput {

    IClass ICLASS = BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass();

    public String getToken();
    public void setToken(String token);

    public static class Properties extends TaskInput.Properties {
        public static IProperty TOKEN = null;

        static {
            TokenizedTaskInputImpl.initIProperties();
        }
    }
}
