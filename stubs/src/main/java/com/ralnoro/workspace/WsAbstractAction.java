// Stand-in for the designer's menu and toolbar action base: a Swing action named from the bundle key "<actionKey>.txt".
package com.ralnoro.workspace;

public abstract class WsAbstractAction extends javax.swing.AbstractAction {
    private static final long serialVersionUID = 1L;
    private final int m_flags;
    /** An action with no name from the resources. */
    public WsAbstractAction() { m_flags = 0; }
    public WsAbstractAction(WAdminResource bundle, String actionKey, int flags) {
        super(bundle.getString(actionKey + ".txt"));
        putValue(ACTION_COMMAND_KEY, actionKey);
        m_flags = flags;
    }
    /** The designer's placement flags given at construction. */
    public int getFlags() { return m_flags; }
    /** The blank icon of actions that show none, keeping menu items aligned. */
    public static final javax.swing.Icon BLANK_ACTION_ICON = new javax.swing.Icon() {
        public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) { }
        public int getIconWidth() { return 16; }
        public int getIconHeight() { return 16; }
    };
    private boolean m_active = true;
    /** An action is enabled only while its view is active. */
    public void setActive(boolean active) {
        boolean old = isEnabled();
        m_active = active;
        firePropertyChange("enabled", old, isEnabled());
    }
    public boolean isEnabled() { return m_active && super.isEnabled(); }
    public void setIcon(javax.swing.Icon icon) { putValue(SMALL_ICON, icon); }
}
