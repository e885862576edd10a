package com.ralnoro.solutions.finance.webapp.util;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a list of all the commands that we support via the table row popup menu.
 *
 */
public enum TableRowWorkflowCommand {

    Approve(TableRowCommandKeys.APPROVE, "APPROVE"),
    ApproveChildrenAndSubmit(TableRowCommandKeys.SUBMIT_APPROVE, "SUBMITAPPROVE"),
    Push(TableRowCommandKeys.PUSH, "PUSH"),
    PushToAll(TableRowCommandKeys.PUSH_TO_ALL, "PUSHTOALL"),
    Recall(TableRowCommandKeys.RECALL, "RECALL"),
    Reject(TableRowCommandKeys.REJECT, "REJECT"),
    Submit(TableRowCommandKeys.SUBMIT, "SUBMIT");

    /**
     * Filled in the static block, which runs after all constants exist, so the constants can be
     * referenced there.
     */
    private static final Map<String, TableRowWorkflowCommand> handleToCommand = new HashMap<String, TableRowWorkflowCommand>();

    private static final Map<String, TableRowWorkflowCommand> actionToCommand = new HashMap<String, TableRowWorkflowCommand>();

    static {
        // Every new constant needs a line in both maps, or its lookups return null.
        handleToCommand.put(Approve.handle, Approve);
        handleToCommand.put(ApproveChildrenAndSubmit.handle, ApproveChildrenAndSubmit);
        handleToCommand.put(Push.handle, Push);
        handleToCommand.put(PushToAll.handle, PushToAll);
        handleToCommand.put(Recall.handle, Recall);
        handleToCommand.put(Reject.handle, Reject);
        handleToCommand.put(Submit.handle, Submit);

        actionToCommand.put(Approve.action, Approve);
        actionToCommand.put(ApproveChildrenAndSubmit.action, ApproveChildrenAndSubmit);
        actionToCommand.put(Push.action, Push);
        actionToCommand.put(PushToAll.action, PushToAll);
        actionToCommand.put(Recall.action, Recall);
        actionToCommand.put(Reject.action, Reject);
        actionToCommand.put(Submit.action, Submit);
    }

    TableRowWorkflowCommand(String handle, String action) {
        this.handle = handle;
        this.action = action;
    }

    /**
     * The corresponding handle by which this command is invoked from the table row popup menu.
     *
     * @return the command's table row popup menu ID.
     */
    public final String getHandle() {
        return handle;
    }

    /**
     * The workflow action name that corresponds to this command.
     *
     * @return the command's workflow action name.
     */
    public final String getAction() {
        return action;
    }

    /**
     * Looks up the command for a workflow action name.
     *
     * @param action
     *            the workflow action name.
     * @return the matching command, or null if there is none.
     */
    public static final TableRowWorkflowCommand forAction(String action) {
        // Exact, case-sensitive match; an unknown or null action gives null.
        return actionToCommand.get(action);
    }

    /**
     * Looks up the command for a table row popup menu handle.
     *
     * @param handle
     *            the popup menu handle.
     * @return the matching command, or null if there is none.
     */
    public static final TableRowWorkflowCommand forHandle(String handle) {
        return handleToCommand.get(handle);
    }

    private String handle;

    private String action;

}
