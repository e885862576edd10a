package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.server.ServerLoginDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.sourcePDB.PDBPathValidator;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.List;

/**
 * ConnectPDBServerCommand logs the user in to the server
 * connection of the selected object, unless it is already connected.
 *
 */
public class ConnectPDBServerCommand extends AbstractCommand {

    private App _app;
    private Entity _entity;
    private ITRMConnectionESBO _esbo = null;
    private Object _component = null;
    /**
     * Static, so every instance shares the last connection read by any execute.
     */
    static Connection _conn;

    /**
     * Empty constructor for creating dynamic build instance of command
     * from string.
     */
    public ConnectPDBServerCommand() {}

    /**
     * Clone method. Must return object of same class as this
     * If clone isn't necessary then return null
     */
    public Object clone() {
        return null;
    }

    /**
     * Get the currently selected object
     * @return the object selected when the command was performed.
     */
    public Entity getSelectedObject() {
        return _entity;
    }

    public ITRMConnectionESBO getEsbo() {
        return _esbo;
    }

    /**
     * Execute the command.
     */
    public void execute(Object arg) {
        // Always log on console as well as execute the command
        super.execute(arg);

        // cache data from the command
        _app = (App)getApp();
        _conn = _app.getEnvironment().getConnection();
        _entity = (Entity)getAction().getValue("_selectedObject");
        _component = getAction().getValue("_component");

        // Without a selection there is nothing to connect, so the command quietly ends.
        if (_entity  == null) {
            return;
        }

        // Get the entity type
        String objType = (String)_entity.getAttribute("TYPE");

        // Get the ITRMConnection instance and connect
        Entity connObj = null;
        // TYPE must be non-null here or equals throws; types other than SOURCEPDB and
        // ITRMCONNECTION leave connObj null and end the command.
        if (objType.equals("SOURCEPDB")) {
            try {
                // Get the SourcePDB ESBO and get ITRMConnection
                // entity from it
                SourcePDBESBO _pdbEsbo = (SourcePDBESBO) ITMSESBO.factory(
                                         "SOURCEPDB", _conn);

                List l = _pdbEsbo.getAssociation(_entity,
                                                  "ITRMCONNECTION");
                // Only the first associated connection is used; an empty or null list ends the
                // command with no message.
                if (l != null && l.size() > 0)
                    connObj = (Entity)l.get(0);
            } catch (SLMMidTierException e) {
                LogHandler.log(LogHandler.ERROR,
                               "Exception.SLMMidTierException.UserMsg.txt",
                               e);
            }
        } else if (objType.equals("ITRMCONNECTION")) {
            connObj = _entity;
        }
        if (connObj == null) {
            return;
        }
        try {
            // Check if user is already connected
            _esbo = (ITRMConnectionESBO) ITMSESBO.factory(
              "ITRMCONNECTION", _conn);
           // An already connected server skips the login dialog, and also skips the refresh at the
           // end.
           if (_esbo.isConnected(connObj))
                return;
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR,
                           "Exception.SLMMidTierException.UserMsg.txt",
                           e);
            return;
        }
        ServerLoginDialog ld = new ServerLoginDialog(_app, connObj);
        Frame parent = (Frame)_app.getAppHost().getAWTHost();
        // A cancelled login dialog falls through to the refresh without connecting.
        if (ld.showDialog(parent)) {
            boolean successful = false;
            // Any exception from connect leaves successful false, so it is reported through the
            // failure dialog below.
            try {
                // Create a LogTrap and try to connect
                _app.getEnvironment().startLogTrap();
                _esbo.connect(connObj);
                successful = _esbo.isConnected(connObj);
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            } finally {
                // The trap is stopped, also after an exception, before its text is read below.
                _app.getEnvironment().stopLogTrap();
            }
            if (!successful) {
                // Get the LogTrapped information if available
                String log = _app.getEnvironment().getLogTrapText();
                // The pattern's {0} is filled with the connection's NAME attribute.
                String pattern = RB.getString("ServerLoginDialog.connectionFailure.txt");
                Object[] args = new String[1];
                args[0] = connObj.getAttribute("NAME");
                String msg = MessageFormat.format(pattern,args);
                MessageDialog.showCriticalDialog(_app,parent,msg,msg,log);
                return;
            }

            // If it is source pdb object, check that its path is valid
            if (objType.equals("SOURCEPDB"))
                PDBPathValidator.isValid(_app, _entity, connObj);
        }

        // Runs after a successful connect or a cancelled dialog, but not after a failure or an
        // early return.
        Util.refreshObject(_component);
    }
}
