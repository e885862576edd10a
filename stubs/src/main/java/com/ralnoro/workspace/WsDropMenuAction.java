// Stand-in for the designer's drop-menu action: its button opens a menu below it.
package com.ralnoro.workspace;

public class WsDropMenuAction extends WsAbstractAction {
    private static final long serialVersionUID = 1L;
    private javax.swing.JPopupMenu m_menu;
    public WsDropMenuAction(WAdminResource bundle, String actionKey, int flags) { super(bundle, actionKey, flags); }
    public void setDropMenu(javax.swing.JPopupMenu menu) { m_menu = menu; }
    public javax.swing.JPopupMenu getDropMenu() { return m_menu; }
    /** Opens the menu below the button that performed the action. */
    public void actionPerformed(java.awt.event.ActionEvent ev) {
        if (m_menu != null && ev.getSource() instanceof java.awt.Component) {
            java.awt.Component c = (java.awt.Component) ev.getSource();
            m_menu.show(c, 0, c.getHeight());
        }
    }
}
