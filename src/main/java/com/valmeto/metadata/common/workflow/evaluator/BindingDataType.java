/*
 * Classifies binding values and types for BindingEvaluator's compatibility checks.
 */
package com.valmeto.metadata.common.workflow.evaluator;

public enum BindingDataType {
	STRING,
	INT,
	BOOL,
	DATE;
}
