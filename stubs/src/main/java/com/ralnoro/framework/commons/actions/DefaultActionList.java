// Stand-in for the platform's default action list: an action list with no command of its own (the actions of a menu button or popup).
package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.ActionList;

public class DefaultActionList extends ActionList {
    public DefaultActionList() {
        super(null);
    }
}
