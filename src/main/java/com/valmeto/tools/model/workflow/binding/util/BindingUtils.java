package com.valmeto.tools.model.workflow.binding.util;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskInput;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskOutput;

/**
 * Helpers to create and read the input and output bindings of task instances.
 */
public final class BindingUtils
{
	private BindingUtils()
	{
	}

	/**
	 * An object standing for a boxed receiver object, to look up the input binding it drives.
	 */
	public static interface BROWrapper
	{
		public Object getBRO();
	}

	/**
	 * An object standing for a task output, to look up the output binding it drives.
	 */
	public static interface TaskOutputWrapper
	{
		public Object getOutput();
	}

	public static InputBinding createInputBinding(TaskInput input, AbstractValue value)
	{
		// The input and value are set as given; null is not checked here.
		InputBinding binding = BindingIFactory.I_INSTANCE.createInputBinding();
		binding.setInput(input);
		binding.setValue(value);
		return binding;
	}

	public static OutputBinding createOutputBinding(TaskOutput output, AbstractTarget target)
	{
		OutputBinding binding = BindingIFactory.I_INSTANCE.createOutputBinding();
		binding.setOutput(output);
		binding.setTarget(target);
		return binding;
	}

	/**
	 * Creates the input of a token (e.g. <code>${par:Name}</code>), named after the token's name.
	 */
	public static TokenizedTaskInput createTokenizedTaskInput(String token)
	{
		TokenizedTaskInput input = BindingIFactory.I_INSTANCE.createTokenizedTaskInput();
		// The raw token is stored unchanged; only the name is derived from the unwrapped token.
		input.setToken(token);
		input.setName(BindingTokenizerUtils.getTokenName(BindingTokenizerUtils.unwrapToken(token)));
		return input;
	}

	/**
	 * @return a rollup value of the parameter or variable, null for another object
	 */
	public static AbstractValue createRollupValue(Object object)
	{
		// Parameter is checked before Variable. Null or any other object gives null, which callers
		// must handle.
		if (object instanceof Parameter)
		{
			RollupParameterValue value = ValueIFactory.I_INSTANCE.createRollupParameterValue();
			value.setParameter((Parameter) object);
			return value;
		}
		if (object instanceof Variable)
		{
			RollupVariableValue value = ValueIFactory.I_INSTANCE.createRollupVariableValue();
			value.setVariable((Variable) object);
			return value;
		}
		return null;
	}

	/**
	 * @return the parameter, variable or literal behind the value, else the value itself
	 */
	public static Object getObjectFromRollupValue(AbstractValue value)
	{
		// A literal gives its inner value, not a model object. Any unmatched value, including
		// null, comes back unchanged, so the result is never null for a non-null value of another
		// kind.
		if (value instanceof RollupParameterValue)
			return ((RollupParameterValue) value).getParameter();
		if (value instanceof RollupVariableValue)
			return ((RollupVariableValue) value).getVariable();
		if (value instanceof RollupLiteralValue)
			return ((RollupLiteralValue) value).getValue();
		return value;
	}

	/**
	 * @return the variable behind the target, else the target itself
	 */
	public static Object getObjectFromRollupTarget(AbstractTarget target)
	{
		// Only variable targets are unwrapped; any other target, or null, is returned unchanged.
		if (target instanceof RollupVariableTarget)
			return ((RollupVariableTarget) target).getVariable();
		return target;
	}

	/**
	 * @return true if an output can be bound to the object (a variable)
	 */
	public static boolean isValidRollupableTarget(Object object)
	{
		// This matches what getObjectFromRollupTarget can unwrap: only a Variable, never null.
		return object instanceof Variable;
	}

	public static SemanticTaskInput getSemanticTaskInput(TaskInput input)
	{
		return (SemanticTaskInput) AdapterUtils.getAdapter(input, SemanticTaskInput.class);
	}

	public static SemanticTaskOutput getSemanticTaskOutput(TaskOutput output)
	{
		return (SemanticTaskOutput) AdapterUtils.getAdapter(output, SemanticTaskOutput.class);
	}
}
