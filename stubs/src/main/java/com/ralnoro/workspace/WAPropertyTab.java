// Stand-in for the maker's designer property tab: a Swing panel that tracks data changes of its fields.
package com.ralnoro.workspace;

public class WAPropertyTab extends javax.swing.JPanel {
    private boolean m_changed, m_storePopulated, m_listening = true;
    protected String m_sHelpProduct, m_sHelpTopic;
    private final Object m_undoManager = new javax.swing.undo.UndoManager();
    /** The tab's undo manager, which its tables record their edits in. */
    protected final javax.swing.undo.UndoManager waum = (javax.swing.undo.UndoManager) m_undoManager;
    public WAPropertyTab() { }
    /** Whether the tab has been shown (property sheets show a tab before exchanging its data). */
    protected boolean m_bHasBeenShown;
    public void setHasBeenShown(boolean shown) { m_bHasBeenShown = shown; }
    public boolean isListeningForChanges() { return m_listening; }
    private javax.swing.Action m_defaultAction;
    /** The action run as the tab's default (a double-click or Enter). */
    public void setDefaultAction(javax.swing.Action action) { m_defaultAction = action; }
    /** Whether the tab may close now. */
    public boolean canClose() { return true; }
    /** The wizard that holds this tab, else its window. */
    public java.awt.Container getTopLevelAncestor() { return WAWizardDialog.ancestorOf(this); }
    public Object getWAUndoManager() { return m_undoManager; }
    public boolean isStorePopulated() { return m_storePopulated; }
    public void setStorePopulated(boolean b) { m_storePopulated = b; }
    /** Later edits in the component mark this tab changed. */
    public void listenForDataChangesTo(java.awt.Component c) {
        if (c instanceof javax.swing.text.JTextComponent)
            ((javax.swing.text.JTextComponent) c).getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
                public void insertUpdate(javax.swing.event.DocumentEvent e) { if (m_listening) m_changed = true; }
                public void removeUpdate(javax.swing.event.DocumentEvent e) { if (m_listening) m_changed = true; }
                public void changedUpdate(javax.swing.event.DocumentEvent e) { if (m_listening) m_changed = true; }
            });
    }
    public void moveDataToStore() throws java.rmi.RemoteException { }
    public void moveDataToView() throws java.rmi.RemoteException { }
    public void populateStore() throws java.rmi.RemoteException { m_storePopulated = true; }
    public void saveSettingsAndCleanUp() { }
    public boolean hasDataChanged() { return m_changed; }
    public void setDataChanged(boolean b) { m_changed = b; }
    public void setEditable(boolean b) { }
    public void setHelpProduct(String p) { m_sHelpProduct = p; }
    public void setHelpTopic(String t) { m_sHelpTopic = t; }
    public void setListeningForChanges(boolean b) { m_listening = b; }
    public void updateWorkspaceUIComponents(boolean b) { }
    public boolean validateData() { return true; }
    /** The tab's title: its name unless the tab says otherwise. */
    public String getTitle() { return getName(); }
}
