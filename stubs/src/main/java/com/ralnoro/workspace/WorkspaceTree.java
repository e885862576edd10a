// Stand-in for the designer's folder tree: its folder icons.
package com.ralnoro.workspace;

public class WorkspaceTree {
    public static javax.swing.Icon getClosedFolderIcon() { return javax.swing.UIManager.getIcon("Tree.closedIcon"); }
}
