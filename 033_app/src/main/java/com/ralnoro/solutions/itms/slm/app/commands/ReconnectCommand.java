/*
 * Closes all secondary windows, then disconnects and reconnects the current environment and
 * reports a failure in a critical dialog. After that it resets ESBO state for the new environment
 * and refreshes every workspace.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.awt.Component;

public class ReconnectCommand extends AbstractCommand{
    Object _component = null;
    
    public Object clone()
    {
        return null;
    }
    
    public void execute(Object arg)
    {
        super.execute(arg);
        App app = (App) getApp();
        _component = getAction().getValue ( "_activeWorkspace" );
        
        AppView av = (AppView) app.getAppView();
        
        try {
            // If the secondary windows are not all removed, the command stops before it touches
            // the connection, the ESBO reset or the workspaces.
            boolean OK = av.removeAllSecondaryWindows();
            if (!OK) { return; }
            Environment current = app.getEnvironment();
            current.disconnect();
            current.reconnect();
        } catch (Exception e){
            // After a failed reconnect the ESBO reset and the workspace refresh still run; the
            // "_activeWorkspace" value is cast to Component to parent the dialog.
            String msgTitle = RB.getString( "MessageDialog.ReconnectFailure.title.txt" );
            String msg = RB.getString( "MessageDialog.ReconnectFailure.message.txt" );
            MessageDialog.showCriticalDialog(app,  (Component) _component,msgTitle,msg, e );
        }
        
        // reset the ESBO from previous sessions
        ITMSESBO.resetForNewEnvironment();
        
        av.refreshAllWorkspaces();
    }
}
