/*
 * Base for named tasks that keeps two lazily created binding lists: inputs at property position 2
 * and outputs at 3, the same positions initIProperties reads. Any other id goes to
 * NamedElementImpl. iGet creates a list on demand, iHasItems checks without creating one, and both
 * setters reject the lists, so bindings change only by editing the returned lists.
 */
package com.valmeto.metadata.common.task.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.core.impl.NamedElementImpl;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.task.TaskIPackage;

import java.util.List;

public abstract class AbstractTaskImpl extends NamedElementImpl implements AbstractTask {

	/**
	 * Each list stays null until its getter first runs.
	 */
	protected IMFAbstractList<InputBinding> inputBindings;
	protected IMFAbstractList<OutputBinding> outputBindings;

	public boolean hasInputBindings() {
		// Returns false without allocating when the list was never requested.
		return inputBindings != null && inputBindings.size() > 0;
	}

	public List<InputBinding> getInputBindings() {
		if (inputBindings == null) {
			// Creating the list needs INPUT_BINDINGS set, and it is set when
			// AbstractTask.Properties first initializes.
			inputBindings = IListCreator.createBaseList(this, AbstractTask.Properties.INPUT_BINDINGS, null);
		}
		return inputBindings;
	}

	public boolean hasOutputBindings() {
		return outputBindings != null && outputBindings.size() > 0;
	}

	public List<OutputBinding> getOutputBindings() {
		if (outputBindings == null) {
			outputBindings = IListCreator.createBaseList(this, AbstractTask.Properties.OUTPUT_BINDINGS, null);
		}
		return outputBindings;
	}

	@Override
	public Object iGet(IProperty property) {
		switch (CoreIPackageImpl.id(this, property)) {
			case 2:
				return getInputBindings();
			case 3:
				return getOutputBindings();
			default:
				return super.iGet(property);
		}
	}

	@Override
	public boolean iHasItems(IProperty property) {
		switch (CoreIPackageImpl.id(this, property)) {
			case 2:
				return hasInputBindings();
			case 3:
				return hasOutputBindings();
			default:
				return super.iHasItems(property);
		}
	}

	@Override
	public void iSet(IProperty property, Object value) {
		switch (CoreIPackageImpl.id(this, property)) {
			case 2:
			case 3:
				// Case 2 falls through to 3, so both lists reject assignment with the same
				// message.
				throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
			default:
				super.iSet(property, value);
		}
	}

	@Override
	public void iInverseSet(IProperty property, Object value) {
		switch (CoreIPackageImpl.id(this, property)) {
			case 2:
			case 3:
				// iInverseSet rejects both lists in the same way, so no path replaces a list.
				throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, property.getName(), iGetIClass());
			default:
				super.iInverseSet(property, value);
		}
	}

	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass instance named "build" prints as that class
		// name followed by "[build]". A null name prints as "null".
		return iGetIClass().getName() + "[" + name + "]";
	}

	public static void initIProperties() {
		// Both positions must match the case labels 2 and 3 in the dispatch methods above.
		AbstractTask.Properties.INPUT_BINDINGS = TaskIPackage.I_INSTANCE.getAbstractTaskIClass().getAllProperties(true).get(2);
		AbstractTask.Properties.OUTPUT_BINDINGS = TaskIPackage.I_INSTANCE.getAbstractTaskIClass().getAllProperties(true).get(3);
	}
}
