/*
 * Builds an unsaved Range entity from the "RANGE" ESBO, shows it in a RangePropertiesPane placed
 * against the host window, and, unless the user cancels, appends it to the action's "_list" and
 * refreshes the action's "_component". LOW, HIGH and LABEL start empty, and SCORE starts from a
 * resource-bundle default. A mid-tier failure ends the command before any pane is shown, while an
 * attribute failure is logged and the pane still opens. Nothing is persisted here; the caller owns
 * the list the entity joins.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.range.RangePropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.RangeESBO;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Container;
import java.util.List;

/**
 * <p>Title: NewRangeCommand</p>
 *
 * <p>Description: This command creates a new Range Entity object and displays it
 * in the Properties Panel</p>
 */
public class NewRangeCommand extends AbstractCommand {

    /**
     * Holds the range created by the latest execute call.
     */
    Entity    _newObject      = null;

    public Object clone()
    {
        return null;
    }

    public void execute( Object arg)
    {
        super.execute(arg);
        App app = (App) getApp();
        AppHost ah = app.getAppHost();
        // Used only to position the properties pane.
        Container       con = ah.getAWTHost();

        // get the range template
        Environment env   = app.getEnvironment();
        Connection  c     = env.getConnection();
        RangeESBO esbo = null;

        try
        {
            // Requires the factory to return a RangeESBO for "RANGE", or the cast throws
            // ClassCastException.
            esbo = (RangeESBO)ITMSESBO.factory("RANGE",c);
            _newObject = esbo.newInstance();

            String value = "";
            _newObject.setAttribute("LOW", value);
            _newObject.setAttribute("HIGH", value);
            _newObject.setAttribute("LABEL", value);
            // The score default comes from localised resources, unlike the three empty fields
            // above.
            value = RB.getString("Range.defaultScore.txt");
            _newObject.setAttribute("SCORE", value);
        } catch (AttributeSetException e)
        {
        	LogHandler.log(LogHandler.ERROR,"", e);
        } catch ( SLMMidTierException e )
        {
        	LogHandler.log(LogHandler.ERROR,"", e);
        	// Without a template there is nothing to edit, so no pane is shown.
        	return;
        }


        // set up panel for showing the entity
        RangePropertiesPane rp =
        new RangePropertiesPane( app, _newObject,true,true);

        // set the location and pack the panel
        rp.setLocationRelativeTo(con);
        rp.pack();
        // wasCancelled is read as soon as setVisible returns.
        rp.setVisible(true);

        boolean OK =  !rp.wasCancelled();
        if (OK)
        {
            // The action must supply a mutable "_list".
            List l = (List) getAction().getValue("_list");
            // Adds only to the in-memory list; saving is left to whoever owns "_list".
            l.add(_newObject);
            Object _component = getAction().getValue("_component");
            // Refreshes the originating component so it shows the added range.
            Util.refreshObject(_component);
        }

        return;
    }

    protected PanelInterface getPanelInterface()
    {
        return null;
    }
}
