package com.ralnoro.solutions.itms.slm.app.commands;

/**
 * Command that invokes the "save" callback method.
 */
public class SaveContractCommand extends CallbackCommand {

    /**
     * Name of the callback method this command invokes.
     */
    private static final String METHOD_NAME = "save";

    public String getMethodName() {
        return METHOD_NAME;
    }

}
