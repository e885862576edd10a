package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.OutagePropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.OutageESBO;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Title: NewOutageCommand</p>
 *
 * <p>Description: This class creates a new Outage and shows it
 * in a properties dialog.</p>
 */
public class NewOutageCommand extends AbstractCommand {

    Entity           _newObject  = null;
    Object           _component = null;
    DefaultMutableTreeNode  _treeNode = null;
    App              _app = null;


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
        _app  = (App) getApp();
        // Both calls below discard their results; only side effects, if any, remain.
        _app.getAppHost();
        _component = getAction().getValue("_component");
        getParentFrame();

        // get the outage template
        Environment  env   = _app.getEnvironment();
        Connection c = env.getConnection();

        OutageESBO esbo = null;
        try
        {
            esbo = (OutageESBO)ITMSESBO.factory("OUTAGE",c);
            _newObject = esbo.newInstance();
            _newObject.setAttribute("NAME", " ");

        }
        catch (SLMMidTierException smte)
        {
            ExceptionHandler.handle(_app, smte);
            return;
        }
        catch (AttributeSetException ase)
        {
            LogHandler.log(LogHandler.ERROR,"",ase);
        }
        _treeNode = (DefaultMutableTreeNode) getAction().getValue("_treeNode");

        showPanel();
        return;
    }

    protected PanelInterface getPanelInterface()
    {
        return new OutagePropertiesPane( _app, _newObject, _treeNode);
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

        Object component =
                getAction().getValue( "_component" );
        if ( component != null )
        {
            parent = Util.getParentFrame( (Component) component );

            if ( parent != null )
            {
                return parent;
            }
        }

        return ((Frame) getApp().getAppHost().getAWTHost());
    }

    /**
     * Displays the dialog panel associated with the command
     *
     * @return True if user selected OK, otherwise, return False
     */
    protected boolean showPanel()
    {
        Frame parentWindow = getParentFrame();
        ChangeCursorCommand changeCursorCommand =
                new ChangeCursorCommand(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        com.ralnoro.swing.visuals.util.Util.apply(parentWindow,changeCursorCommand);
        PanelInterface panelInterface = getPanelInterface();
        // button flags: 1 OK, 2 cancel, 4 apply, 8 help, 48 yes and no
        int buttons = panelInterface.isYesNo()?48:1;
        if ( isCancelButtonDisplayed() )
        {
            buttons |= 2;
        }
        if ( !panelInterface.isYesNo() && isApplyButtonDisplayed() )
        {
            buttons = buttons | 4;

        }
        if ( panelInterface.getHelpID() != null || isHelpButtonDisplayed()  )
        {
            buttons |= 8;
        }

        // Layout 5 is used for plain OK, Yes/No, and Yes/No with cancel (48|2 = 50). Every other
        // button set uses layout 4.
        int buttonLocation = 4;
        if ( buttons == 1 ||
             buttons == 48 ||
             buttons == 50)
        {
            buttonLocation = 5;
        }
        Dialog dlg = new Dialog( parentWindow,
                                 panelInterface,
                                 true,
                                 buttons, buttonLocation,_app);
        boolean rc = com.ralnoro.solutions.app.visuals.util.Util.showDialog( parentWindow, dlg );
        // Restores the cursor that was changed before the dialog opened.
        changeCursorCommand.undoAll();
        return rc;
    }

}
