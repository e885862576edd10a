// Stand-in for the designer's folder tree: its folder icons.
package com.ralnoro.workspace;

public class WorkspaceTree {
    public static javax.swing.Icon getOpenedFolderIcon() { return javax.swing.UIManager.getIcon("Tree.openIcon"); }
    public static javax.swing.Icon getDefaultLeafIcon() { return javax.swing.UIManager.getIcon("Tree.leafIcon"); }
    public static javax.swing.Icon getClosedFolderIcon() { return javax.swing.UIManager.getIcon("Tree.closedIcon"); }
}
