package com.ralnoro.solutions.itms.slm.app.commands;

/**
 * Command for "Close" command,
 */
public class CloseContractCommand extends CallbackCommand {

    /**
     * The component reached through CallbackCommand must expose a public no-argument close method
     * for this to do anything.
     */
    private static final String METHOD_NAME = "close";

    /**
     * Empty constructor for creating dynamic build instance of command
     * from string.
     */
    public CloseContractCommand()  {}

    public String getMethodName() {
        return METHOD_NAME;
    }

}
