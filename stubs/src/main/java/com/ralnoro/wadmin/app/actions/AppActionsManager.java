// Stand-in for the designer's registry of its menu actions: the designer's own actions are not here, so a name not registered gives a disabled action of that name.
package com.ralnoro.wadmin.app.actions;

import com.ralnoro.workspace.WsAbstractAction;

public class AppActionsManager {
    private static final AppActionsManager s_instance = new AppActionsManager();
    private final java.util.Map<String, WsAbstractAction> m_actions = new java.util.HashMap<String, WsAbstractAction>();
    public static AppActionsManager getInstance() { return s_instance; }
    public void putAction(String name, WsAbstractAction action) { m_actions.put(name, action); }
    public WsAbstractAction getAction(String name) {
        WsAbstractAction a = m_actions.get(name);
        if (a == null) {
            a = new WsAbstractAction(new com.ralnoro.workspace.WAdminResource(AppActionsManager.class), name, 0) {
                public void actionPerformed(java.awt.event.ActionEvent e) { }
            };
            a.setEnabled(false);
        }
        return a;
    }
    /** Registers the action under the name (the flag: also in the toolbar). */
    public void attachAction(String name, WsAbstractAction action, boolean toolbar) { putAction(name, action); }
}
