// Stand-in for the maker platform class com.ralnoro.workspace.OpRequestUI: runs a request, with the title and message of its progress indicator (no progress dialog here).
package com.ralnoro.workspace;

public class OpRequestUI implements WsMessageDisplayer {
    protected String m_sMessage, m_sTitle;
    protected javax.swing.Icon m_icon;
    /** The progress dialog while one is shown: none here. */
    protected WsAbstractProgressDialog m_dlgProgress;
    public OpRequestUI() { }
    public OpRequestUI(java.awt.Component parent, java.lang.String message, java.lang.String title) { m_sMessage = message; m_sTitle = title; }
    public OpRequestUI(java.lang.String progressText) { m_sMessage = progressText; }
    /** Runs the request to its end before returning. */
    public void execute(java.lang.Object a0) { if (a0 instanceof Runnable) ((Runnable) a0).run(); }
    public void setProgressShownOnStatusBar(boolean shown) {  }
    public void setDelayBeforeProgressCancelDialog(int a0) {  }
    public void setTitle(String title) { m_sTitle = title; }
    public void setMessage(String message) { m_sMessage = message; }
    public void setMessagePreferredSize(java.awt.Dimension size) { }
    /** No one answers here: the message goes to the log and the default option is taken. */
    public int displayMessage(String message, String title, int optionType, int defaultOption) { return MessageUtil.displayMessage(message, title, optionType, defaultOption); }
}
