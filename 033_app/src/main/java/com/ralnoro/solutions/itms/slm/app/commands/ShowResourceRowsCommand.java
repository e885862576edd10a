/*
 * Shows a resource rows panel built from values stored on the action: the selected rows and
 * columns, the column headers, the table list and the component entity. It refreshes the
 * "_component" object only when showPanel returns true.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.ResourceRowsPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.visuals.PanelInterface;

import java.util.List;

public class ShowResourceRowsCommand extends AbstractCommand {

    private App _app;
    private List rows;
    private Object[] headers;
    private Object[][] pdbs;
    private List columns;

    public ShowResourceRowsCommand() {
        _app = null;
    }

    public Object clone() {
        return null;
    }

    public void execute(Object arg) {
        super.execute(arg);
        boolean OK = showPanel();
        
        if (OK) {
            Util.refreshObject(getAction().getValue("_component"));
        }
    }

    /**
     * Each call reads the action values afresh, so the panel reflects whatever the caller stored
     * before execute.
     */
    protected PanelInterface getPanelInterface() {
    	App app = (App) getApp();
        rows = (List) getAction().getValue("_selectedrows");
        columns = (List) getAction().getValue("_selectedcolumns");
        headers = (Object[]) getAction().getValue("_columnheaders");
        pdbs = (Object[][]) getAction().getValue("_tableList");
        Entity componentEnt = (Entity) getAction().getValue("_selectedComponent");
       
        return new ResourceRowsPanel(app, rows, headers, pdbs, columns, componentEnt);
    }
}
