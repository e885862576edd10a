// Stand-in for the designer's model property dialogs: the tabs are shown in a standard dialog (a window only where there is a display).
package com.ralnoro.wadmin.visuals.common;

public class ModelUIUtilities {
    /** Shows the object's properties on the tabs; their data is kept on OK. */
    public static int showPropertiesDialog(com.ralnoro.etl.models.IObject object, com.ralnoro.workspace.WAPropertyTab[] tabs) {
        javax.swing.JTabbedPane pane = new javax.swing.JTabbedPane();
        for (com.ralnoro.workspace.WAPropertyTab t : tabs) pane.addTab(t.getTitle(), t);
        com.ralnoro.workspace.WAStandardDialog dialog = new com.ralnoro.workspace.WAStandardDialog(com.ralnoro.workspace.Workspace.getWorkspace(), object.getName() + " Properties", true, pane);
        dialog.show();
        return dialog.getReturnValue();
    }
}
