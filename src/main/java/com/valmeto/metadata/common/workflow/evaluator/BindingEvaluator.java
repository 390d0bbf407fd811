/*
 * Checks whether workflow bindings are type compatible by mapping both sides to BindingDataType
 * values. For an input binding, every type the value can carry must be accepted by the task input.
 * For an output binding, the declared type must be among those that the target variable accepts.
 * Helper methods classify inputs, values, types and targets with instanceof checks and identity
 * comparison against VariableTypeSeed constants. For unrecognized cases they return empty
 * collections or null, so such bindings end up invalid, except that an empty value list passes.
 */
package com.valmeto.metadata.common.workflow.evaluator;

import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BindingEvaluator {
	
	/**
	 * A binding is valid when every value type is a key of the input's map; the map's values are
	 * never read. An empty value list passes, and an unrecognized input yields an empty map that
	 * fails any non-empty list. Example: an IntegerBoxedReceiverObject input maps STRING, BOOL and
	 * INT, so a RollupVariableValue of dateDT yields [DATE], the lookup returns null, and the
	 * result is false.
	 */
	public static boolean isBindingValid(TaskInput input,
			AbstractValue value ) {
		Map<BindingDataType, BindingDataType> inputType =getSupportedType(input);
		List<BindingDataType> valueType =getSupportedType(value);
		for (BindingDataType dataType :valueType ){
			if (inputType.get(dataType) ==null){
				return false;
			}
		}
		return true;
	}
	

	/**
	 * A null type is rejected outright. With assertions disabled, an unrecognized type maps to
	 * null, which HashSet.contains reports as absent. Example: a booleanDT target accepts BOOL,
	 * INT and STRING, so a dateDT output type yields DATE and the result is false.
	 */
	public static boolean isOutputBindingValid(Type type, AbstractTarget target){
		if(type!=null){
			BindingDataType targetTypeForChecking = getOutputType(type);
			Set<BindingDataType> supportedOutputTypes = getSupportedOutputTypes(target);
			if(supportedOutputTypes.contains(targetTypeForChecking)){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Keys are the value types that the input accepts. String boxed receivers, parameter inputs
	 * and tokenized inputs take all four types; integer and boolean boxed receivers take all but
	 * DATE. A boxed input whose receiver is null or of another kind, or any other input, leaves
	 * the map empty.
	 */
	private static Map<BindingDataType,BindingDataType> getSupportedType(TaskInput input) {
		Map<BindingDataType, BindingDataType> dataTypeMap = new HashMap<BindingDataType, BindingDataType>();
		if (input instanceof BoxedReceiverTaskInput) {
			BoxedReceiverObject bro = ((BoxedReceiverTaskInput)input).getBoxedReceiverObject();
			if (bro instanceof StringBoxedReceiverObject){
				dataTypeMap.put(BindingDataType.STRING, BindingDataType.STRING);
				dataTypeMap.put(BindingDataType.BOOL, BindingDataType.BOOL);
				dataTypeMap.put(BindingDataType.INT, BindingDataType.INT);
				dataTypeMap.put(BindingDataType.DATE, BindingDataType.DATE);
			} else if (bro instanceof IntegerBoxedReceiverObject){
				dataTypeMap.put(BindingDataType.STRING, BindingDataType.STRING);
				dataTypeMap.put(BindingDataType.BOOL, BindingDataType.BOOL);
				dataTypeMap.put(BindingDataType.INT, BindingDataType.INT);
			} else if (bro instanceof BooleanBoxedReceiverObject){
				dataTypeMap.put(BindingDataType.STRING, BindingDataType.STRING);
				dataTypeMap.put(BindingDataType.BOOL, BindingDataType.BOOL);
				dataTypeMap.put(BindingDataType.INT, BindingDataType.INT);
			}
			
		} else if (input instanceof ParameterTaskInput || input instanceof TokenizedTaskInput){
			dataTypeMap.put(BindingDataType.STRING, BindingDataType.STRING);
			dataTypeMap.put(BindingDataType.BOOL, BindingDataType.BOOL);
			dataTypeMap.put(BindingDataType.INT, BindingDataType.INT);
			dataTypeMap.put(BindingDataType.DATE, BindingDataType.DATE);
			
		} else {
			// This raises AssertionError only when assertions are enabled; otherwise the empty map
			// is returned.
			assert false;
		}
		return dataTypeMap;
	}

	
	/**
	 * Each recognized value yields exactly one type, and parameter values always count as STRING.
	 * Variable types are matched by identity, so the variable must be non-null, and an unmatched
	 * type leaves the list empty.
	 */
	private static List<BindingDataType> getSupportedType(AbstractValue value) {
		List<BindingDataType> dataTypeList = new ArrayList<BindingDataType>();
		if (value instanceof RollupParameterValue) {
			dataTypeList.add(BindingDataType.STRING);
		} else if (value instanceof RollupVariableValue) {
			Variable variable = ((RollupVariableValue)value).getVariable();
			if (variable.getType() == VariableTypeSeed.stringDT) {
				dataTypeList.add(BindingDataType.STRING);
			} else if (variable.getType() == VariableTypeSeed.booleanDT) {
				dataTypeList.add(BindingDataType.BOOL);
			} else if (variable.getType() == VariableTypeSeed.integerDT) {
				dataTypeList.add(BindingDataType.INT);
			} else if (variable.getType() == VariableTypeSeed.dateDT) {
				dataTypeList.add(BindingDataType.DATE);
			}
		} else if (value instanceof RollupLiteralValue) {
			if (((RollupLiteralValue)value).getValue() instanceof StringVariableValue){
				dataTypeList.add(BindingDataType.STRING);
			} else if (((RollupLiteralValue)value).getValue() instanceof BooleanVariableValue){
				dataTypeList.add(BindingDataType.BOOL);
			} else if (((RollupLiteralValue)value).getValue() instanceof IntegerVariableValue){
				dataTypeList.add(BindingDataType.INT);
			} else if (((RollupLiteralValue)value).getValue() instanceof DateVariableValue){
				dataTypeList.add(BindingDataType.DATE);
			}
				
			else {
				assert false;
			}
		} else {
			// With assertions off, this falls through to an empty list, which isBindingValid
			// accepts.
			assert false;
		}
		return dataTypeList;
	}
	

	/**
	 * Compares by identity against the four VariableTypeSeed constants; any other type reaches the
	 * assert and, with assertions disabled, returns null.
	 */
	private static BindingDataType getOutputType(Type type){
		if (type==VariableTypeSeed.stringDT) return BindingDataType.STRING;
		if (type==VariableTypeSeed.integerDT) return BindingDataType.INT;
		if (type==VariableTypeSeed.booleanDT) return BindingDataType.BOOL;
		if (type==VariableTypeSeed.dateDT) return BindingDataType.DATE;
		assert false;
		return null;
	}
 	
	/**
	 * Only RollupVariableTarget is recognized. A string variable accepts all four types, boolean
	 * and integer variables accept BOOL, INT and STRING, and a date variable accepts only DATE.
	 * Any other target or variable type gives an empty set.
	 */
	private static Set<BindingDataType> getSupportedOutputTypes(AbstractTarget target){
		Set<BindingDataType> supportedTypes = new HashSet<BindingDataType>();
		if (target instanceof RollupVariableTarget) {
			Variable variable = ((RollupVariableTarget)target).getVariable();
			if (variable.getType()==VariableTypeSeed.stringDT){
				supportedTypes.add(BindingDataType.STRING);
				supportedTypes.add(BindingDataType.BOOL);
				supportedTypes.add(BindingDataType.INT);
				supportedTypes.add(BindingDataType.DATE);
			} else if (variable.getType()==VariableTypeSeed.booleanDT){
				supportedTypes.add(BindingDataType.BOOL);
				supportedTypes.add(BindingDataType.INT);
				supportedTypes.add(BindingDataType.STRING);
			} else if (variable.getType()==VariableTypeSeed.integerDT){
				supportedTypes.add(BindingDataType.BOOL);
				supportedTypes.add(BindingDataType.INT);
				supportedTypes.add(BindingDataType.STRING);
			} else if (variable.getType()==VariableTypeSeed.dateDT){
				supportedTypes.add(BindingDataType.DATE);
			}
		} else {
			assert false;
		}
		return supportedTypes;
	}
}
