// Stand-in for the maker platform class com.ralnoro.workspace.visuals.WsEditorPropertyTab (members the project calls only).
package com.ralnoro.workspace.visuals;

public class WsEditorPropertyTab extends com.ralnoro.workspace.WAPropertyTab {
    public WsEditorPropertyTab() { }
    protected void layoutWidgets() {  }
    public void scrollToTop() {  }
    private final javax.swing.JToolBar m_toolBar = new javax.swing.JToolBar();
    private final javax.swing.JTextArea m_editor = new javax.swing.JTextArea();
    public javax.swing.JToolBar getToolBar() { return m_toolBar; }
    public String getText() { return m_editor.getText(); }
    public void setText(String text) { m_editor.setText(text); }
}
