// Stand-in for the maker platform class com.ralnoro.wadmin.visuals.JOMANotesTab (members the project calls only).
package com.ralnoro.wadmin.visuals;

public class JOMANotesTab extends com.ralnoro.workspace.WAPropertyTab {
    public JOMANotesTab() { }
    public JOMANotesTab(com.ralnoro.metadata.remote.Root a0) { }
}
