// Stand-in for the designer's view factory: no analysis views open here (no analytics server), so a column analysis is not shown.
package com.ralnoro.wadmin.app;

public class AppViewFactory {
    private static final AppViewFactory s_instance = new AppViewFactory();
    public static AppViewFactory getInstance() { return s_instance; }
    /** The analysis view of a column's data: not shown here. */
    public void showAnalysisView(com.ralnoro.etl.models.data.IColumn column) { com.ralnoro.workspace.MessageUtil.displayMessage("No analysis view of " + column.getName() + ": no server here to analyse its data."); }
}
