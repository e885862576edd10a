package com.ralnoro.solutions.finance.webapp.util;

/**
 * enumeration representing handles of command actions that are available to perform on multiple forms at once.
 *
 */
public enum MultipleFormCommand {
    /**
     * Each constant pairs a command handle with the name of the method that performs the action.
     * Renaming either string breaks callers that look the value up by that name.
     */
    APPROVE("MultipleFormApprove","multiApprove"),
    PUSH("MultipleFormPush","multiPush"),
    PUSHTOALL("MultipleFormPushToAll","multiPushToAll"),
    RECALL("MultipleFormRecall","multiRecall"),
    REJECT("MultipleFormReject","multiReject"),
    SUBMIT("MultipleFormSubmit", "multiSubmit");

    private final String handle;

    /**
     * Holds the name of the method that performs the multiple form command action
     */
    private final String multipleFormCommandActionMethod;

    /**
     * @param handle
     * @param multipleFormCommandActionMethod
     */
    MultipleFormCommand(String handle, String multipleFormCommandActionMethod) {
        this.handle = handle;
        this.multipleFormCommandActionMethod = multipleFormCommandActionMethod;
    }

    public final String handle() {
        return this.handle;
    }

    public final String multipleFormCommandActionMethod() {
        return this.multipleFormCommandActionMethod;
    }
}
