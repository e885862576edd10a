// Stand-in for the maker platform class com.ralnoro.wadmin.visuals.WAExtAttrPanel (members the project calls only).
package com.ralnoro.wadmin.visuals;

public class WAExtAttrPanel extends javax.swing.JPanel {
    public WAExtAttrPanel() { }
    public WAExtAttrPanel(com.ralnoro.metadata.remote.CMetadata data) { m_oData = (com.ralnoro.metadata.remote.Root) data; }
    protected com.ralnoro.metadata.remote.Root m_oData;
    protected javax.swing.JPanel m_pnlButtons = new javax.swing.JPanel();
    protected javax.swing.Action m_actNew = action("New"), m_actDelete = action("Delete"), m_actMoveUp = action("Move Up"), m_actMoveDown = action("Move Down");
    protected ExtAttrTableModel m_mdlExtAttrs = new ExtAttrTableModel();
    private static javax.swing.Action action(String name) {
        return new javax.swing.AbstractAction(name) { public void actionPerformed(java.awt.event.ActionEvent e) { } };
    }
    /** The extended attributes table: name and value columns. */
    public static class ExtAttrTableModel extends javax.swing.table.DefaultTableModel {
        public ExtAttrTableModel() { super(new Object[] { "Name", "Value" }, 0); }
        private final com.ralnoro.workspace.WsAbstractTableColumn[] m_columns = {
            new com.ralnoro.workspace.WsAbstractTableColumn("Name"), new com.ralnoro.workspace.WsAbstractTableColumn("Value") };
        public com.ralnoro.workspace.WsAbstractTableColumn getColumn(int i) { return m_columns[i]; }
    }
    public java.lang.String getHelpProduct() { return null; }
    public java.lang.String getHelpTopic() { return null; }
    public boolean hasDataChanged() { return false; }
    public boolean isStorePopulated() { return false; }
    public void moveDataToStore() {  }
    public void moveDataToView() {  }
    public void populateStore() {  }
    public void saveSettingsAndCleanUp() {  }
    public void setEditable(boolean a0) {  }
    public void setStorePopulated(boolean a0) {  }
    public void setWAUndoManager(java.lang.Object a0) {  }
    public void updateWorkspaceUIComponents(boolean a0) {  }
    public boolean validateData() { return false; }
}
