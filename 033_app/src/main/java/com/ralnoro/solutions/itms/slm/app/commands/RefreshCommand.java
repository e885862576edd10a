/*
 * Clears the session ESBO's object cache and refreshes the current workspace, with a wait cursor
 * shown on the frame that owns the action's component.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.esbo.SLMServerSessionESBO;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

public class RefreshCommand extends AbstractCommand{
    
    public Object clone()
    {
        return null;
    }
    
    public void execute( Object arg ){
        super.execute( arg );
        Frame parentWindow = getParentFrame();
        
        // undoAll removes the wait cursor only after the cache has been cleared and the workspace
        // refreshed.
        ChangeCursorCommand changeCursorCommand = new ChangeCursorCommand(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Util.apply(parentWindow, changeCursorCommand);
        
        super.execute( arg );
        // clear ESBO cache
        SLMServerSessionESBO esbo = ((App)getApp()).getEnvironment().getSLMServerSessionESBO();
        esbo.clearObjectCache();
        // refresh current workspace
        ( ( AppView ) getApp().getAppView() ).refreshCurrentWorkspace();
        changeCursorCommand.undoAll();
    }

    protected Frame getParentFrame() {
        Frame parent = null;
        // A present "_component" value is cast to Component without a check; if it is absent or no
        // frame contains it, the AWT host, cast to Frame, is used.
        Object component = getAction().getValue ( "_component" );
        if (component != null) {
            parent = com.ralnoro.solutions.itms.slm.app.visuals.util.Util.getParentFrame((Component)component);
            if (parent != null) {
                return parent;
            }
        }
        return (Frame)getApp().getAppHost().getAWTHost();
    }
}
