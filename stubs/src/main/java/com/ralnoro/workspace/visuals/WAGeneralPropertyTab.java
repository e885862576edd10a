// Stand-in for the maker platform class com.ralnoro.workspace.visuals.WAGeneralPropertyTab (members the project calls only).
package com.ralnoro.workspace.visuals;

public class WAGeneralPropertyTab extends com.ralnoro.workspace.WAPropertyTab {
    public WAGeneralPropertyTab() { }
    public WAGeneralPropertyTab(com.ralnoro.metadata.remote.CMetadata a0, java.lang.String a1, boolean a2, boolean a3, boolean a4, boolean a5) { }
    public WAGeneralPropertyTab(com.ralnoro.metadata.remote.Root a0, java.lang.String a1, boolean a2, boolean a3, boolean a4, boolean a5) { }
    public javax.swing.text.JTextComponent getNameComponent() { return null; }
}
