// Stand-in for the designer's plug-in that adds items to its File > New menu.
package com.ralnoro.workspace.plugins;

public interface NewMenuPluginInterface extends com.ralnoro.plugins.PluginInterface {
    javax.swing.JMenuItem[] getNewMenuItems();
    String getName();
    String getDescription();
    javax.swing.Icon getIcon();
}
