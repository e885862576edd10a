// Stand-in for the designer's panel: a Swing panel whose top-level ancestor is the wizard that holds it.
package com.ralnoro.workspace;

public class WAPanel extends javax.swing.JPanel {
    public WAPanel() { }
    private boolean m_editable = true;
    public void setEditable(boolean editable) { m_editable = editable; }
    public boolean isEditable() { return m_editable; }
    /** The panel's undo manager, which its tables record their edits in. */
    protected final javax.swing.undo.UndoManager waum = new javax.swing.undo.UndoManager();
    /** The panel's view became active (true) or inactive: its actions follow. */
    public void updateWorkspaceUIComponents(boolean active) { }
    private Object m_sharedUndo;
    /** The undo manager of the tab that holds the panel. */
    public void setWAUndoManager(Object manager) { m_sharedUndo = manager; }
    public Object getWAUndoManager() { return m_sharedUndo; }
    public WAPanel(java.awt.LayoutManager layout) { super(layout); }
    public java.awt.Container getTopLevelAncestor() { return WAWizardDialog.ancestorOf(this); }
    private boolean m_changed;
    public void setListeningForChanges(boolean b) { }
    /** Later edits in the component mark this panel changed. */
    public void listenForDataChangesTo(java.awt.Component c) {
        if (c instanceof javax.swing.JComboBox) ((javax.swing.JComboBox) c).addActionListener(e -> m_changed = true);
        if (c instanceof javax.swing.text.JTextComponent) ((javax.swing.text.JTextComponent) c).getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(javax.swing.event.DocumentEvent e) { m_changed = true; }
            public void removeUpdate(javax.swing.event.DocumentEvent e) { m_changed = true; }
            public void changedUpdate(javax.swing.event.DocumentEvent e) { m_changed = true; }
        });
    }
    public void moveDataToStore() throws com.ralnoro.metadata.remote.MdException, java.rmi.RemoteException { }
    public void setDataChanged(boolean changed) { m_changed = changed; }
    public boolean hasDataChanged() { return m_changed; }
    private String m_sHelpProduct, m_sHelpTopic;
    public void setHelpProduct(String p) { m_sHelpProduct = p; }
    public void setHelpTopic(String t) { m_sHelpTopic = t; }
}
