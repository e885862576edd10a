package com.ralnoro.solutions.itms.slm.app.commands;

/**
 * Command that invokes the "saveAs" callback method.
 */
public class SaveContractAsCommand extends CallbackCommand {

    /**
     * Name of the callback method this command invokes.
     */
    private static final String METHOD_NAME = "saveAs";

    public SaveContractAsCommand() {
        super();
    }

    public String getMethodName() {
        return METHOD_NAME;
    }

}
