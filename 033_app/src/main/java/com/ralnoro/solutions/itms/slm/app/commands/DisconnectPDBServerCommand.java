/*
 * Disconnects an ITRM connection chosen in the UI, then refreshes the action's component. The
 * selected entity is read from the action: a SOURCEPDB is resolved to the first ITRMCONNECTION
 * associated with it, while an ITRMCONNECTION is used directly. Any other type, an empty
 * association or a failed lookup ends the command before the disconnect call. A failure to get the
 * connection ESBO or to disconnect is logged and also skips the refresh.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.util.List;

public class DisconnectPDBServerCommand extends AbstractCommand {

    private App _app;
    private Entity _entity;
    /**
     * Static, so every instance of this command shares the connection set by the latest execute
     * call.
     */
    static Connection _conn;
    private ITRMConnectionESBO _esbo = null;
    private Object _component = null;

    /*  
     * @see com.ralnoro.solutions.app.util.AbstractCommand#clone()
     */
    public Object clone() {
        return null;
    }

    /**
     * @return The selected object
     */
    public Entity getSelectedObject() {
        return _entity;
    }

    /**
     * @return The ESBO for the command
     */
    public ITRMConnectionESBO getEsbo() {
        return _esbo;
    }

    /**
     * Execute the command
     * 
     * @see com.ralnoro.solutions.app.util.Command#execute()
     */
    public void execute(Object arg) {
        super.execute(arg);

        _app = (App) this.getApp();
        _conn = _app.getEnvironment().getConnection();

        _entity = (Entity) getAction().getValue("_selectedObject");
        _component = getAction().getValue("_component");

        // Cancel the command if no object is selected
        if (_entity == null) {
            return;
        }

        // TYPE must be present, because the equals calls below are made on this value.
        String objType = (String) _entity.getAttribute("TYPE");
        Entity connObj = null;

        if (objType.equals("SOURCEPDB")) {
            try {
                SourcePDBESBO _pdbEsbo = (SourcePDBESBO) ITMSESBO.factory("SOURCEPDB", _conn);

                // Only the first associated connection is used; a null or empty list leaves
                // connObj null, so the command ends at the check below.
                List l = _pdbEsbo.getAssociation(_entity, "ITRMCONNECTION");
                if (l != null && l.size() > 0)
                    connObj = (Entity) l.get(0);
            } catch (SLMMidTierException e) {
                LogHandler.log(LogHandler.ERROR, "Exception.SLMMidTierException.UserMsg.txt", e);
            }
        } else if (objType.equals("ITRMCONNECTION"))
            connObj = _entity;

        if (connObj == null)
            return;

        try {
            _esbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION", _conn);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "Exception.SLMMidTierException.UserMsg.txt", e);
            return;
        }

        try {
            _esbo.disconnect(connObj);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "Exception.SLMMidTierException.UserMsg.txt", e);
            return;
        }

        // Reached only after a successful disconnect; _component is passed exactly as the action
        // holds it, which may be null.
        Util.refreshObject(_component);

    }
}
