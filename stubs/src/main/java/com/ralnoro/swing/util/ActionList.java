// Stand-in for the platform action list: an action that holds actions, nested lists and separators for a menu, tool bar or pane.
package com.ralnoro.swing.util;

import java.util.ArrayList;
import java.util.List;

public class ActionList extends Action {
    public static final String SEPARATOR = "-";

    private final List actions = new ArrayList();

    public ActionList(String actionCommand) {
        super(actionCommand);
    }

    public List getActions() {
        return actions;
    }
}
