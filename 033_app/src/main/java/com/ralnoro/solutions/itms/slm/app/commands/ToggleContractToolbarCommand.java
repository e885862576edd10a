package com.ralnoro.solutions.itms.slm.app.commands;

/**
 * Callback command that toggles the contract tool bar.
 */
public class ToggleContractToolbarCommand extends CallbackCommand
{
    /**
     * Name of the callback method this command invokes; it must match the target method's name
     * exactly.
     */
    private static final String METHOD_NAME = "toggleToolBar";
    
    public String getMethodName()
    {
        return METHOD_NAME;
    }
}
