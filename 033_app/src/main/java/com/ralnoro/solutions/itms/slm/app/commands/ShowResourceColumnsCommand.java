/*
 * Shows a resource columns panel built from values placed on the action. When showPanel reports
 * success, it stores whether the columns changed under "_changed" and refreshes the object in
 * "_component".
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.ResourceColumnsPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.visuals.PanelInterface;

import java.util.ArrayList;

public class ShowResourceColumnsCommand extends AbstractCommand {

    private App _app;
    private ArrayList columns;
    private Object[][] pdbs;
    private Boolean newcol;
    private ResourceColumnsPanel rcp;

    public ShowResourceColumnsCommand() {
        _app = null;
    }

    public Object clone() {
        return null;
    }

    public void execute(Object arg) {
        super.execute(arg);
        boolean OK = showPanel();
        
        if (OK) {
           // rcp is only assigned in getPanelInterface, so this line depends on that method having
           // run during showPanel.
           newcol = rcp.didColumnChange();
           getAction().putValue("_changed", newcol);
           Util.refreshObject(getAction().getValue("_component"));
        }
    }

    protected PanelInterface getPanelInterface() {
    	App app = (App) getApp();
        columns = (ArrayList) getAction().getValue("_selectedcolumns");
        pdbs = (Object[][]) getAction().getValue("_tableList");
        // The earlier "_changed" flag seeds the panel and is replaced after an accepted dialog.
        newcol = (Boolean) getAction().getValue("_changed");
        Entity componentEnt = (Entity) getAction().getValue("_selectedComponent");
        rcp = new ResourceColumnsPanel(app, columns, pdbs,newcol, componentEnt);
        return rcp;
    }
}
