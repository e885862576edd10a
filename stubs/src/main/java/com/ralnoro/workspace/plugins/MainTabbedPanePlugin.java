// Stand-in for the designer's plug-in that adds a tab to its main tabbed pane.
package com.ralnoro.workspace.plugins;

public interface MainTabbedPanePlugin extends com.ralnoro.plugins.PluginInterface {
    String getName();
    String getDescription();
    javax.swing.Icon getIcon();
    String getTabName();
    String getTabTitle();
    String getTabToolTipText();
    javax.swing.Icon getTabIcon();
    javax.swing.JMenuItem getViewMenuItem();
    javax.swing.JComponent getTab();
}
