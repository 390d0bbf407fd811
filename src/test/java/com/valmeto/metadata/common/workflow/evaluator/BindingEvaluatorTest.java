package com.valmeto.metadata.common.workflow.evaluator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class BindingEvaluatorTest
{
	private static final BindingIFactory B = BindingIFactory.I_INSTANCE;
	private static final PropertyIFactory P = PropertyIFactory.I_INSTANCE;
	private static final ValueIFactory V = ValueIFactory.I_INSTANCE;
	private static final VariableIFactory VAR = VariableIFactory.I_INSTANCE;
	/** string, integer, boolean, date (index 3). */
	private static final Type[] TYPES = { VariableTypeSeed.stringDT, VariableTypeSeed.integerDT,
			VariableTypeSeed.booleanDT, VariableTypeSeed.dateDT };

	/** Integer and Boolean receivers refuse dates; String receivers, parameter and token inputs take every value. */
	@Test
	void isBindingValid()
	{
		TaskInput[] inputs = { boxed(P.createStringBoxedReceiverObject()), boxed(P.createIntegerBoxedReceiverObject()),
				boxed(P.createBooleanBoxedReceiverObject()), B.createParameterTaskInput(), B.createTokenizedTaskInput() };
		boolean[] takesDate = { true, false, false, true, true };
		List<Supplier<VariableValue>> literals = List.of(VAR::createStringVariableValue,
				VAR::createIntegerVariableValue, VAR::createBooleanVariableValue, VAR::createDateVariableValue);
		for (int i = 0; i < inputs.length; i++)
		{
			for (int t = 0; t < TYPES.length; t++)
			{
				boolean expected = t != 3 || takesDate[i];
				RollupVariableValue variable = V.createRollupVariableValue();
				variable.setVariable(variable(TYPES[t]));
				RollupLiteralValue literal = V.createRollupLiteralValue();
				literal.setValue(literals.get(t).get());
				String where = "input " + i + ", type " + t;
				assertEquals(expected, BindingEvaluator.isBindingValid(inputs[i], variable), where);
				assertEquals(expected, BindingEvaluator.isBindingValid(inputs[i], literal), where);
			}
			assertTrue(BindingEvaluator.isBindingValid(inputs[i], V.createRollupParameterValue()), "input " + i);
		}
	}

	/** A string variable takes every output; integer and boolean ones all but dates; a date one only dates. */
	@Test
	void isOutputBindingValid()
	{
		for (int v = 0; v < TYPES.length; v++)
		{
			RollupVariableTarget target = B.createRollupVariableTarget();
			target.setVariable(variable(TYPES[v]));
			for (int t = 0; t < TYPES.length; t++)
			{
				assertEquals(v == 0 || (v == 3) == (t == 3), BindingEvaluator.isOutputBindingValid(TYPES[t], target),
						"variable " + v + ", output " + t);
			}
			assertFalse(BindingEvaluator.isOutputBindingValid(null, target));
		}
	}

	private static BoxedReceiverTaskInput boxed(BoxedReceiverObject receiver)
	{
		BoxedReceiverTaskInput input = B.createBoxedReceiverTaskInput();
		input.setBoxedReceiverObject(receiver);
		return input;
	}

	private static UserVariable variable(Type type)
	{
		UserVariable variable = VAR.createUserVariable();
		variable.setType(type);
		return variable;
	}
}
