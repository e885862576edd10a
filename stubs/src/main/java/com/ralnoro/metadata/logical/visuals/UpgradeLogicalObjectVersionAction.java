// Stand-in for the maker platform class com.ralnoro.metadata.logical.visuals.UpgradeLogicalObjectVersionAction (members the project calls only).
package com.ralnoro.metadata.logical.visuals;

public class UpgradeLogicalObjectVersionAction {
    public static final javax.swing.Action[] NO_ACTIONS = new javax.swing.Action[0];
    public UpgradeLogicalObjectVersionAction() { }
    public static javax.swing.Action[] getActions(java.lang.Object a0, com.ralnoro.metadata.logical.LogicalObjectInterface a1, com.ralnoro.metadata.remote.Root a2) { return null; }
}
