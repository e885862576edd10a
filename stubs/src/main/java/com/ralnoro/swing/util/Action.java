// Stand-in for the platform Swing action: a javax.swing action whose named values (Name, SmallIcon, state, ...) the screens share.
package com.ralnoro.swing.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class Action extends AbstractAction {
    public Action(String actionCommand) {
        putValue(ACTION_COMMAND_KEY, actionCommand);
    }

    /** Plain actions do nothing; subclasses attach the work. */
    public void actionPerformed(ActionEvent e) {
    }
}
