/*
 * Base contract for named tasks, exposing input and output binding lists and their property
 * handles. AbstractTaskImpl.initIProperties fills these handles when Properties initializes.
 */
package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.core.NamedElement;
import com.valmeto.metadata.common.task.impl.AbstractTaskImpl;

import java.util.List;

public interface AbstractTask extends NamedElement {

	IClass ICLASS = TaskIPackage.I_INSTANCE.getAbstractTaskIClass();

	public List<InputBinding> getInputBindings();
	public boolean hasInputBindings();

	public List<OutputBinding> getOutputBindings();
	public boolean hasOutputBindings();

	public static class Properties extends NamedElement.Properties {
		/**
		 * Both are assigned null first and then replaced by the static block, because static
		 * initializers run in textual order.
		 */
		public static IProperty INPUT_BINDINGS = null;
		public static IProperty OUTPUT_BINDINGS = null;

		static {
			AbstractTaskImpl.initIProperties();
		}
	}
}
