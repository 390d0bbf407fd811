/*
 * Holds the five workflow log level names; the class cannot be instantiated.
 */
package com.valmeto.common.workflow.utils;

public class WorkflowLogUtils {

	public static String[] LEVELS = {"ERROR",
										"WARNING",
										"INFO",
										"TRACE",
										"DEBUG"};

	
	private WorkflowLogUtils(){}
	
 
}
