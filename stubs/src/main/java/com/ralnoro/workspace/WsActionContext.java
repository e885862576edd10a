// Stand-in for the designer's action context over a selection provider.
package com.ralnoro.workspace;

public class WsActionContext implements WsActionContextInterface {
    private final String m_type;
    private final WsSelectionProvider m_provider;
    public WsActionContext(String type, WsSelectionProvider provider) { m_type = type; m_provider = provider; }
    public String getType() { return m_type; }
    public Object[] getSelectedObjects() { return m_provider.getSelectedObjects(); }
    public void addContextMenuItems(javax.swing.JPopupMenu popupMenu) { }
}
