// Stand-in for the designer's plug-in that adds items to the context menu of a view's selection.
package com.ralnoro.workspace.plugins;

public interface ContextMenuPluginInterface extends com.ralnoro.plugins.PluginInterface {
    /** The menu items for the selection of the action context. */
    java.util.List getContextMenuItems(com.ralnoro.workspace.WsActionContextInterface context);
}
