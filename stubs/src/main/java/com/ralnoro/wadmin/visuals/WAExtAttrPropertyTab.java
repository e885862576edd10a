// Stand-in for the maker platform class com.ralnoro.wadmin.visuals.WAExtAttrPropertyTab (members the project calls only).
package com.ralnoro.wadmin.visuals;

public class WAExtAttrPropertyTab extends com.ralnoro.workspace.WAPropertyTab {
    public WAExtAttrPropertyTab() { }
    public WAExtAttrPropertyTab(com.ralnoro.metadata.remote.Root a0) { }
}
