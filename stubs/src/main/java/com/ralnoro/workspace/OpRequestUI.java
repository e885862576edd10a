// Stand-in for the maker platform class com.ralnoro.workspace.OpRequestUI (members the project calls only).
package com.ralnoro.workspace;

public class OpRequestUI {
    public OpRequestUI() { }
    public OpRequestUI(com.ralnoro.workspace.Workspace a0, java.lang.String a1, java.lang.String a2) { }
    public void execute(java.lang.Object a0) {  }
    public void setDelayBeforeProgressCancelDialog(int a0) {  }
}
