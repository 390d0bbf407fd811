/*
 * Registers workflow variables and parameters as typed names in an expression context, and
 * converts between workflow data types and SDK expression types. Variables keep their mapped type,
 * while parameters are all registered as Unicode strings.
 */
package com.valmeto.metadata.common.workflow.evaluator.utils;

import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.typesystem.DataType;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.platform.sdk.expression.IExprContextImpl;
import com.valmeto.platform.sdk.expression.Type;

import java.util.List;

public class WorkflowExpressionContext extends IExprContextImpl {
	public WorkflowExpressionContext(List<Variable> variables,List<Parameter> parameters){
		super();
		for(Variable var:variables) {
			// A variable whose type is not one of the four mapped seed types gets a null type
			// here, and that null is passed on to addVariable.
			Type type = convertToSdkType(var.getType());
			super.addVariable(getVariableQualifiedName(var), type);
		}
		for(Parameter param:parameters) {
			// Parameters are typed as Unicode strings whatever their own definition, so an
			// expression sees "$par:x" as text.
			Type type = Type.UNISTRING;
			super.addVariable(getParameterQualifiedName(param), type);
		}
	
	}
	
	/**
	 * Names get a prefix by kind: a plain variable "count" becomes "$var:count", and a predefined
	 * one becomes "$var:sys.count".
	 */
	private  String getVariableQualifiedName(Variable variable) {
		
		if (variable instanceof PredefinedVariable) {
			return "$var:sys." + variable.getName();
		}
		
		return "$var:" + variable.getName();
	}
	
	private String getParameterQualifiedName(Parameter parameter) {
		return "$par:" + parameter.getName();
	}

	
	public static Type convertToSdkType(com.valmeto.metadata.common.types.Type commonType){
		Type varType = null;
		if (commonType.equals(VariableTypeSeed.booleanDT)) {
			varType = Type.BOOLEAN;
		}
		else if (commonType.equals(VariableTypeSeed.integerDT)) {
			varType = Type.INT;
		}
		else if (commonType.equals(VariableTypeSeed.dateDT)) {
			varType = Type.DATE;
		}
		else if (commonType.equals(VariableTypeSeed.stringDT)) {
			varType = Type.UNISTRING;
		}
		return varType;
	}
	
	
	public static com.valmeto.metadata.common.types.Type convertToWorkflowType(Type sdkType){
		DataType dt = null;
		if (sdkType.equals(Type.BOOLEAN)) {
			dt = VariableTypeSeed.booleanDT;
		}
		else if (sdkType.equals(Type.INT)) {
			dt = VariableTypeSeed.integerDT;
		}
		else if (sdkType.equals(Type.DATE)) {
			dt = VariableTypeSeed.dateDT;
		}
		else if (sdkType.equals(Type.UNISTRING) || sdkType.equals(Type.STRING)) {
			dt = VariableTypeSeed.stringDT;
		}
		return dt;
	}

}
