// Stand-in for the maker platform class com.ralnoro.workspace.visuals.WsGenericGeneralPropertyTab (members the project calls only).
package com.ralnoro.workspace.visuals;

public class WsGenericGeneralPropertyTab extends com.ralnoro.workspace.WAPropertyTab {
    public WsGenericGeneralPropertyTab() { }
    public WsGenericGeneralPropertyTab(com.ralnoro.metadata.remote.Root a0) { }
}
