/*
 * Exercises the two type checks of BindingEvaluator on small hand-built objects. isBindingValid
 * decides whether a value may feed a task input, and isOutputBindingValid decides whether an
 * output of a given type may be written to a variable target. The helpers at the end build a user
 * variable of a seed type and a rollup value that points at it, and Fixture wraps receivers and
 * variables in inputs and targets.
 */
package com.valmeto.metadata.common.workflow.evaluator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.model.workflow.Fixture;

import org.junit.jupiter.api.Test;

class BindingEvaluatorTest
{
	/**
	 * Short aliases for the factories and seed types; they are read-only and shared by every test
	 * here.
	 */
	private static final PropertyIFactory P = PropertyIFactory.I_INSTANCE;
	private static final ValueIFactory V = ValueIFactory.I_INSTANCE;
	private static final Type STRING = VariableTypeSeed.stringDT, INTEGER = VariableTypeSeed.integerDT,
			BOOLEAN = VariableTypeSeed.booleanDT, DATE = VariableTypeSeed.dateDT;

	/** Integer and Boolean receivers refuse dates; String receivers, parameter and token inputs take every value. */
	@Test
	void isBindingValid()
	{
		// A literal that holds a date variable value directly, not a variable reference. The
		// integer case below uses this literal and the boolean case uses a date-typed variable, so
		// both kinds of value are covered.
		RollupLiteralValue dateLiteral = V.createRollupLiteralValue();
		dateLiteral.setValue(VariableIFactory.I_INSTANCE.createDateVariableValue());
		assertTrue(BindingEvaluator.isBindingValid(Fixture.boxed(P.createStringBoxedReceiverObject()), value(DATE)));
		// An integer receiver still accepts a boolean-typed variable.
		assertTrue(BindingEvaluator.isBindingValid(Fixture.boxed(P.createIntegerBoxedReceiverObject()), value(BOOLEAN)));
		assertFalse(BindingEvaluator.isBindingValid(Fixture.boxed(P.createIntegerBoxedReceiverObject()), dateLiteral));
		assertFalse(BindingEvaluator.isBindingValid(Fixture.boxed(P.createBooleanBoxedReceiverObject()), value(DATE)));
		// The parameter and tokenized inputs are left bare, with no parameter or token set, and
		// still accept any value.
		assertTrue(BindingEvaluator.isBindingValid(BindingIFactory.I_INSTANCE.createParameterTaskInput(), dateLiteral));
		assertTrue(BindingEvaluator.isBindingValid(BindingIFactory.I_INSTANCE.createTokenizedTaskInput(),
				V.createRollupParameterValue()));
	}

	/** A string variable takes every output; integer and boolean ones all but dates; a date one only dates. */
	@Test
	void isOutputBindingValid()
	{
		// The first argument is the type of the task output; the second is the target it would be
		// written to.
		assertTrue(BindingEvaluator.isOutputBindingValid(DATE, Fixture.target(variable(STRING))));
		assertTrue(BindingEvaluator.isOutputBindingValid(STRING, Fixture.target(variable(INTEGER))));
		assertFalse(BindingEvaluator.isOutputBindingValid(DATE, Fixture.target(variable(INTEGER))));
		assertFalse(BindingEvaluator.isOutputBindingValid(DATE, Fixture.target(variable(BOOLEAN))));
		assertTrue(BindingEvaluator.isOutputBindingValid(DATE, Fixture.target(variable(DATE))));
		assertFalse(BindingEvaluator.isOutputBindingValid(INTEGER, Fixture.target(variable(DATE))));
		// A null output type is refused even by a string variable, which takes every real type.
		assertFalse(BindingEvaluator.isOutputBindingValid(null, Fixture.target(variable(STRING))));
	}

	/**
	 * Wraps a fresh variable of the given type in a rollup variable value, as the value side of an
	 * input binding.
	 */
	private static RollupVariableValue value(Type type)
	{
		RollupVariableValue value = V.createRollupVariableValue();
		value.setVariable(variable(type));
		return value;
	}

	/**
	 * The variable is unnamed and belongs to no workflow; only its type matters to these checks.
	 */
	private static UserVariable variable(Type type)
	{
		UserVariable variable = VariableIFactory.I_INSTANCE.createUserVariable();
		variable.setType(type);
		return variable;
	}
}
