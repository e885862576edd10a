// Stand-in for the maker platform class com.ralnoro.workspace.visuals.WAGeneralPanel (members the project calls only).
package com.ralnoro.workspace.visuals;

public class WAGeneralPanel extends javax.swing.JPanel {
    public WAGeneralPanel() { }
    public WAGeneralPanel(com.ralnoro.metadata.remote.CMetadata a0, java.lang.String a1) { }
    public WAGeneralPanel(com.ralnoro.metadata.remote.CMetadata a0, java.lang.String a1, boolean a2, boolean a3, boolean a4, boolean a5) { }
    public void enableNameValidation(boolean a0) {  }
    public javax.swing.text.JTextComponent getDescriptionComponent() { return null; }
    public java.lang.String getHelpProduct() { return null; }
    public java.lang.String getHelpTopic() { return null; }
    public javax.swing.text.JTextComponent getNameComponent() { return null; }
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
