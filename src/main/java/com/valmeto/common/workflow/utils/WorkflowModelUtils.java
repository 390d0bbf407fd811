/*
 * Gathers the singleton package instances of the extension models and the workflow models into one
 * static list, filled once when the class loads and returned by getPackages.
 */
package com.valmeto.common.workflow.utils;

import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.task.TaskIPackage;
import com.valmeto.metadata.common.user.UserIPackage;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.VariableIPackage;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

import java.util.ArrayList;
import java.util.List;

public final class WorkflowModelUtils {
	
	private static final List<IPackage> packageList = new ArrayList<IPackage>();
	static {
		
		// add in all extension models
		packageList.add(BindingIPackage.I_INSTANCE);
		packageList.add(PropertyIPackage.I_INSTANCE);
		packageList.add(ValueIPackage.I_INSTANCE);
		
		// add workflow packages
		packageList.add(WorkflowIPackage.I_INSTANCE);
		packageList.add(TaskIPackage.I_INSTANCE);
		packageList.add(VariableIPackage.I_INSTANCE);
		// Reading UserIPackage.I_INSTANCE runs UserIPackageImpl.init(), which builds and registers
		// that package unless the runtime already has it.
		packageList.add(UserIPackage.I_INSTANCE);
		
	}
	
	public static List<IPackage> getPackages() {
		// Returns the shared list itself, so a caller's change is seen by every caller.
		return packageList;
	}
	
}
