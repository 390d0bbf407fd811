/*
 * Message keys for workflow validation, with their texts loaded once from WorkflowMsg.properties
 * when the class initializes. getText looks a key up and fills its {0}, {1} places with
 * MessageFormat. A key with no text comes back unchanged, so a missing file, or one whose reading
 * fails with IOException, yields the bare keys instead of texts.
 */
package com.valmeto.metadata.common.workflow.evaluator;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * The messages of the workflow evaluators; the texts are in WorkflowMsg.properties beside this class.
 */
public final class WorkflowMsg {

    /**
     * Each constant's value is its own name, which is the key looked up in the properties file; a
     * new key needs a matching line there, or getText returns the key itself.
     */
    public static final String NO_PATH_FROM_START_TO_END = "NO_PATH_FROM_START_TO_END";
    public static final String CYCLE_DETECTED_IN_WORKFLOW = "CYCLE_DETECTED_IN_WORKFLOW";
    public static final String PARAMETER_NAME_WITH_WHITE_SPACE = "PARAMETER_NAME_WITH_WHITE_SPACE";
    public static final String PARAMETER_VALUE_NULL = "PARAMETER_VALUE_NULL";
    public static final String VARIABLE_NAME_WITH_WHITE_SPACE = "VARIABLE_NAME_WITH_WHITE_SPACE";
    public static final String VARIABLE_VALUE_NULL = "VARIABLE_VALUE_NULL";
    public static final String DUPLICATED_INSTANCE_NAME = "DUPLICATED_INSTANCE_NAME";
    public static final String WORKFLOW_CONTAINS_NO_TASKS = "WORKFLOW_CONTAINS_NO_TASKS";
    public static final String NO_END_TASK_IN_WORKFLOW = "NO_END_TASK_IN_WORKFLOW";
    public static final String TOO_MANY_END_TASKS = "TOO_MANY_END_TASKS";
    public static final String NO_STARTING_INSTANCE_IN_WORKFLOW = "NO_STARTING_INSTANCE_IN_WORKFLOW";
    public static final String FIRST_INSTANCE_IS_NOT_A_START_TASK = "FIRST_INSTANCE_IS_NOT_A_START_TASK";
    public static final String TOO_MANY_START_TASKS = "TOO_MANY_START_TASKS";
    public static final String INSTANCE_WITH_NO_TASK = "INSTANCE_WITH_NO_TASK";
    public static final String START_TASK_WITH_NO_OUTGOING_LINKS = "START_TASK_WITH_NO_OUTGOING_LINKS";
    public static final String END_TASK_WITH_NO_INCOMING_LINKS = "END_TASK_WITH_NO_INCOMING_LINKS";
    public static final String TASK_INSTANCE_NOT_CONNECTED = "TASK_INSTANCE_NOT_CONNECTED";
    public static final String NULL_INPUT_BINDINGS = "NULL_INPUT_BINDINGS";
    public static final String INPUT_BINDING_TYPE_MISMATCH = "INPUT_BINDING_TYPE_MISMATCH";
    public static final String NULL_OUTPUT_BINDINGS = "NULL_OUTPUT_BINDINGS";
    public static final String TASK_WITH_MULTIPLE_INCOMING_LINKS = "TASK_WITH_MULTIPLE_INCOMING_LINKS";
    public static final String TASK_WITH_MULTIPLE_OUTGOING_LINKS = "TASK_WITH_MULTIPLE_OUTGOING_LINKS";
    public static final String SEQUENCE_FLOW_CONDITION_NOT_ALLOWED = "SEQUENCE_FLOW_CONDITION_NOT_ALLOWED";
    public static final String INVALID_SEQUENCE_FLOW_EXPRESSION_NO_RESULT = "INVALID_SEQUENCE_FLOW_EXPRESSION_NO_RESULT";
    public static final String INVALID_LINK_CONDITION_RETURN_TYPE = "INVALID_LINK_CONDITION_RETURN_TYPE";
    public static final String INVALID_LINK_CONDITION = "INVALID_LINK_CONDITION";
    public static final String INPUT_BINDING_VARIABLE_DOES_NOT_EXIST = "INPUT_BINDING_VARIABLE_DOES_NOT_EXIST";
    public static final String INPUT_BINDING_TOKEN_NAME_MISMATCH = "INPUT_BINDING_TOKEN_NAME_MISMATCH";
    public static final String INPUT_BINDING_TOKEN_TYPE_MISMATCH = "INPUT_BINDING_TOKEN_TYPE_MISMATCH";
    public static final String OUTPUT_BINDING_TYPE_MISMATCH = "OUTPUT_BINDING_TYPE_MISMATCH";
    public static final String OUTPUT_BINDING_VARIABLE_DOES_NOT_EXIST = "OUTPUT_BINDING_VARIABLE_DOES_NOT_EXIST";

    /**
     * Written only by the static initializer and read only by getText afterwards.
     */
    private static final Properties TEXTS = new Properties();

    static {
        // A relative resource name resolves against this class's package, so the file must sit in
        // the same package path; try-with-resources closes the stream after loading.
        try (InputStream in = WorkflowMsg.class.getResourceAsStream("WorkflowMsg.properties")) {
            // The stream is null when the resource is absent; TEXTS then stays empty and every
            // lookup falls back to the key.
            if (in != null) {
                TEXTS.load(in);
            }
        } catch (IOException e) {
            // no texts: getText answers the keys
        }
    }

    /**
     * No instances; all members are static.
     */
    private WorkflowMsg() {
    }

    /**
     * @return the text of the key with the arguments put in its {0}, {1} ... places; the key itself when it has no text
     */
    public static String getText(String key, Object... args) {
        // Properties.getProperty also checks any defaults, though none are set here.
        final String text = TEXTS.getProperty(key);
        // The arguments are dropped when there is no text, e.g.
        // getText("CYCLE_DETECTED_IN_WORKFLOW", "A") returns "CYCLE_DETECTED_IN_WORKFLOW". With a
        // text "Task {0} has {1} links" and arguments "A" and 2 it gives "Task A has 2 links";
        // MessageFormat treats a single quote as an escape, so an apostrophe in a text must be
        // written twice.
        return text == null ? key : MessageFormat.format(text, args);
    }
}
