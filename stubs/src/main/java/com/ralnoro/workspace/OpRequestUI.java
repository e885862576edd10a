// Stand-in for the maker platform class com.ralnoro.workspace.OpRequestUI (members the project calls only).
package com.ralnoro.workspace;

public class OpRequestUI {
    public OpRequestUI() { }
    public OpRequestUI(com.ralnoro.workspace.Workspace a0, java.lang.String a1, java.lang.String a2) { }
    public OpRequestUI(java.lang.String progressText) { }
    /** Runs the request to its end before returning (there is no progress dialog here). */
    public void execute(java.lang.Object a0) { if (a0 instanceof Runnable) ((Runnable) a0).run(); }
    public void setProgressShownOnStatusBar(boolean shown) {  }
    public void setDelayBeforeProgressCancelDialog(int a0) {  }
}
