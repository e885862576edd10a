// Stand-in for the platform Swing action: a javax.swing action whose named values (Name, SmallIcon, state, ...) the screens share.
package com.ralnoro.swing.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class Action extends AbstractAction {
    public Action(String actionCommand) {
        putValue(ACTION_COMMAND_KEY, actionCommand);
    }

    /** Plain actions do their performAction; subclasses attach the work to either. */
    public void actionPerformed(ActionEvent e) {
        performAction();
    }

    /** The work of the action, without an event; plain actions do nothing. */
    public void performAction() {
    }
}
