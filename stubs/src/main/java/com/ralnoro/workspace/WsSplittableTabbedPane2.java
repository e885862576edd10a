// Stand-in for the designer's tabbed pane of tree views.
package com.ralnoro.workspace;

public class WsSplittableTabbedPane2 extends javax.swing.JTabbedPane {
    public int getTabbedTabCount() { return getTabCount(); }
    public java.awt.Component getTabAt(int i) { return getComponentAt(i); }
    public void setSelectedTab(java.awt.Component tab) { setSelectedComponent(tab); }
}
