/*
 * Shared namespace "sys" of five predefined variables, built once in the constructor from the seed
 * data types. getVariable matches both the namespace and the variable name without regard to case.
 */
package com.valmeto.metadata.seed.variable;

import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The predefined system variables of a workflow run, in the namespace "sys" ({@code $var:sys.WorkflowName}). */
public class WorkflowSystemVariableSeed implements IVariableNamespace {

	public static final String NAMESPACE = "sys";

	/**
	 * Created at class initialization; its constructor reads VariableTypeSeed fields, which
	 * initializes that class first.
	 */
	private static final WorkflowSystemVariableSeed INSTANCE = new WorkflowSystemVariableSeed();

	private final List<Variable> variables = new ArrayList<Variable>();

	private WorkflowSystemVariableSeed() {
		add("WorkflowName", VariableTypeSeed.stringDT);
		add("InstanceId", VariableTypeSeed.stringDT);
		add("UserName", VariableTypeSeed.stringDT);
		add("StartTime", VariableTypeSeed.dateDT);
		add("RunId", VariableTypeSeed.integerDT);
	}

	private void add(String name, DataType type) {
		PredefinedVariable variable = VariableIFactory.I_INSTANCE.createPredefinedVariable();
		variable.setName(name);
		variable.setType(type);
		variables.add(variable);
	}

	public static IVariableNamespace getNamespace() {
		return INSTANCE;
	}

	public List<Variable> getVariables() {
		// A read-only view over the live list; callers cannot add or remove variables.
		return Collections.unmodifiableList(variables);
	}

	public Variable getVariable(String name, String namespace) {
		// A null or foreign namespace returns null without scanning. For example,
		// getVariable("workflowname", "SYS") returns the WorkflowName variable, and a null name
		// matches nothing.
		if (NAMESPACE.equalsIgnoreCase(namespace)) {
			for (Variable variable : variables) {
				if (variable.getName().equalsIgnoreCase(name)) {
					return variable;
				}
			}
		}
		return null;
	}
}
