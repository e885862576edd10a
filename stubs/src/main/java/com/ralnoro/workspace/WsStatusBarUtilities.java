// Stand-in for the designer's status bar helpers: no status bar panel for the application server is shown here.
package com.ralnoro.workspace;

public class WsStatusBarUtilities {
    public static boolean isAppserverPanelShown() { return false; }
    public static void updateAppserverPanel() { }
}
