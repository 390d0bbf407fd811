package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.internal.IEnumInternal;

/**
 * This attribute is used if a task instance receives multiple input signals. The taskActivationMode determines how these signals are processed by the task instance.
 * The values are UNSET, AND and OR
 * If taskActivationMode is set to AND, then all input signals must be received for the task to execute.
 * If taskActivationMode is set to OR, then any input signal allows the task to execute
 */
public enum TaskActivationMode implements IEnumInternal {
	/**
	 * This is a task without activation mode specified
	 */
	UNSET(0),
	/**
	 * This is a task with activation mode is "and", the task only can be activated when it receives ok from all previous tasks 
	 */
	AND(1),
	/**
	 * This is a task with activation mode is "or", the task only can be activated when it receives ok from any one previous task. 
	 */
	OR(2);


	/**
	 * Stored value is independent of declaration order, so reordering the constants keeps
	 * persisted values stable.
	 */
	private int ordinalValue;

	private TaskActivationMode(int ordinalValue) {
	     this.ordinalValue = ordinalValue;
	}

	private static final long serialVersionUID = 8504452770093001131L;

	
	public int getOrdinalValue() {
	     return ordinalValue;
	}
	
	/**
	 * Maps a stored value back to its constant by comparison. Any value other than 0, 1 or 2
	 * yields null, so callers must handle null.
	 */
	public static TaskActivationMode get(int ordinalValue) {
	     if(ordinalValue == UNSET.ordinalValue) {
	         return UNSET;
	     }
	     if(ordinalValue == AND.ordinalValue) {
	         return AND;
	     }
	     if(ordinalValue == OR.ordinalValue) {
	         return OR;
	     }
	     return null;
	}
	
	/**
	 * Returns the constant name, such as "AND", not the ordinal value.
	 */
	@Override
	public String toString() {
	     return name();
	}

	
}
