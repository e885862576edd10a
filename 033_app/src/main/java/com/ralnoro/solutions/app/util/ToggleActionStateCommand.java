package com.ralnoro.solutions.app.util;

/**
 * A command whose action is a toggle: running it turns the action's "state" on.
 */
public class ToggleActionStateCommand extends AbstractCommand {
    public static final String STATE = "state";

    public void execute(Object arg) {
        super.execute(arg);
        getAction().putValue(STATE, Boolean.TRUE);
    }
}
