/*
 * On each run, after the base keeps the argument, sets the action's state value to true; this
 * class never sets it back to false.
 */
package com.ralnoro.solutions.app.util;

/**
 * A command whose action is a toggle: running it turns the action's "state" on (a command made
 * by hand has no action to turn).
 */
public class ToggleActionStateCommand extends AbstractCommand {
    public static final String STATE = "state";

    public void execute(Object arg) {
        super.execute(arg);
        if (getAction() != null) {
            getAction().putValue(STATE, Boolean.TRUE);
        }
    }
}
