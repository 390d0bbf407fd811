/*
 * Holds localized workflow messages. When the class loads, the static block has NLS copy each
 * entry of the named properties bundle into the public static String field whose name matches its
 * key.
 */
package com.valmeto.tools.model.workflow;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.valmeto.tools.model.workflow.messages";

	public static String SemanticTaskInstanceImpl_logMessage1;
	public static String SemanticTaskInstanceImpl_logMessage2;
	public static String SemanticTaskInstanceImpl_no_input_allowed_on_task;
	public static String SemanticTaskInstanceImpl_no_multi_input_allowed_on_task;
	public static String SemanticTaskInstanceImpl_no_multi_output_allowed_on_task;
	public static String SemanticTaskInstanceImpl_no_output_allowed_on_task;
	public static String SemanticWorkflowImpl_err_link_already_exists;
	public static String WorkflowValidationUtils_NO_CYCLE_IN_WORKFLOW;
	public static String WorkflowUtils_0;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages()
	{
	}
}
