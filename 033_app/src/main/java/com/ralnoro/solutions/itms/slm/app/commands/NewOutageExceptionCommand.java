package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.OutageExceptionPropertiesPane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.OutageExceptionESBO;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

/**
 * <p>Title: NewOutageExceptionCommand</p>
 *
 * <p>Description: This class creates a new OutageException, shows it
 * in a properties dialog and adds it to the action's list if the
 * dialog was not cancelled.</p>
 */
public class NewOutageExceptionCommand extends AbstractCommand {

    Entity           _newObject  = null;
    Object           _component = null;

    /**
     * Returns null, so this command cannot be copied.
     */
    public Object clone()
    {
        return null;
    }

    public void execute( Object arg)
    {
        super.execute(arg);
        App              app = (App) getApp();
        AppHost          ah = app.getAppHost();
        // The result is discarded.
        ah.getAWTHost();
        _component = getAction().getValue("_component");

        // get the outage exception template
        Environment  env   = app.getEnvironment();
        Connection   c     = env.getConnection();

        OutageExceptionESBO esbo = null;
        try
        {
        	esbo = (OutageExceptionESBO)ITMSESBO.factory("OUTAGEEXCEPTION",c);
            _newObject = esbo.newInstance();

            _newObject.setAttribute("NAME", " ");
        }
        catch (AttributeSetException ase)
        {
            LogHandler.log(LogHandler.ERROR,"",ase);
        }
        catch (SLMMidTierException smte)
        {
            LogHandler.log(LogHandler.ERROR,"",smte);
            return;
        }

        OutageExceptionPropertiesPane urlprop = new
                OutageExceptionPropertiesPane( app,getParentFrame(), _newObject, true);

        urlprop.pack();
        Util.center(urlprop);
        // Visibility is checked right afterwards, so this call is assumed to block until the
        // dialog closes.
        urlprop.setVisible(true);

        boolean OK =  !urlprop.wasCancelled();
        if(OK)
        {

            // The action must supply a mutable "_list"; a missing list throws
            // NullPointerException.
            List l = (List) getAction().getValue("_list");
            l.add(_newObject);
            com.ralnoro.solutions.itms.slm.app.visuals.util.Util
                .refreshObject(_component);
        }

 return;
    }

    protected PanelInterface getPanelInterface()
    {
        return null;
    }

    /**
     * Returns with the appropriate "parent" frame based on the
     * value of the <code>_component</code> value in the
     * {@link AbstractCommand#getAction() action}. If one cannot
     * be obtained, then the parent frame for the application Host
     * will be returned instead.
     *
     * @return the "parent" frame for display of dialog boxes.
     */
    protected Frame getParentFrame()
    {
        Frame parent = null;


        if ( _component != null )
        {
            parent = com.ralnoro.solutions.itms.slm.app.visuals.util.Util.getParentFrame( (Component) _component );

            if ( parent != null )
            {
                return parent;
            }
        }

        return ((Frame) getApp().getAppHost().getAWTHost());
    }


}
