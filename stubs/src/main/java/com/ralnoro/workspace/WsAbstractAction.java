// Stand-in for the designer's menu and toolbar action base: a Swing action named from the bundle key "<actionKey>.txt".
package com.ralnoro.workspace;

public abstract class WsAbstractAction extends javax.swing.AbstractAction {
    private static final long serialVersionUID = 1L;
    private final int m_flags;
    public WsAbstractAction(WAdminResource bundle, String actionKey, int flags) {
        super(bundle.getString(actionKey + ".txt"));
        putValue(ACTION_COMMAND_KEY, actionKey);
        m_flags = flags;
    }
    /** The designer's placement flags given at construction. */
    public int getFlags() { return m_flags; }
    public void setIcon(javax.swing.Icon icon) { putValue(SMALL_ICON, icon); }
}
