/*
 * Switches to another environment. It closes secondary windows, disconnects the current
 * environment and opens the login dialog; if no new environment is set afterwards, it reconnects
 * the previous one. It then resets the ESBO factories and refreshes every workspace.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.LoginDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.awt.Component;
import java.awt.Frame;

public class SwitchEnvCommand extends AbstractCommand {

    Environment _previous;

    public SwitchEnvCommand() {
    	_previous = null;
    }

    public Object clone() {
        return null;
    }

    public void execute(Object arg) {

        super.execute(arg);

        App app = (App) getApp();
        _previous = app.getEnvironment();

        Object component = getAction().getValue("_component");

        AppView av = ((AppView) app.getAppView());
        Frame parent = (Frame) app.getAppHost().getAWTHost();


        try {
            // Remove secondary windows.  If that fails, we cannot proceed
            boolean OK = av.removeAllSecondaryWindows();
            // If the windows cannot be removed, execute ends here, skipping the reconnect check
            // and the refresh below.
            if (!OK) {
                return;
            }

            _previous.disconnect();

            // Clearing the environment lets the null check below tell whether the login set a new
            // one.
            app.setEnvironment(null);

            new LoginDialog(app, parent);
        } catch (Exception e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // Only a null environment triggers the reconnect; an exception thrown before
        // setEnvironment(null) leaves the previous environment set.
        if (app.getEnvironment() == null) {
            try {
                _previous.reconnect();
                app.setEnvironment(_previous);

            } catch (Exception e2) {
                String msgTitle =
                    RB.getString(
                        "MessageDialog.ReconnectFailure.title.txt");
                String msg =
                    RB.getString(
                        "MessageDialog.ReconnectFailure.message.txt");
                MessageDialog.showCriticalDialog(
                    app,
                    (Component) component,
                    msgTitle,
                    msg,
					e2);
            }
        }

        //Setup ESBO factories for new connection URL and new environment

        ITMSESBO.resetForNewEnvironment();
        // Runs whether the new login took effect, the previous environment was restored, or
        // neither.
        av.refreshAllWorkspaces();
    }
}
