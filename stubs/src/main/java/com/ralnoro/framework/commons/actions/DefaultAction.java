// Stand-in for the platform's default action: a Swing action with no command of its own, its work in actionPerformed or performAction.
package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.Action;

public class DefaultAction extends Action {
    public DefaultAction() {
        super(null);
    }
}
