/*
 * Ends the application through the app host, first asking the user to confirm unless the action
 * carries an ExitCommand.doNotPrompt value.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;

public class ExitCommand extends AbstractCommand {

    public Object clone() {
        return null;
    }

    /**
     * Execute the command
     * 
     * @see com.ralnoro.solutions.app.util.Command#execute()
     */
    public void execute(Object arg) {
        super.execute(arg);

        App app = (App) getApp();

        // Any non-null value counts, whatever its content, and the short-circuit in the condition
        // below then skips the dialog entirely.
        boolean doNotPrompt = (getAction().getValue("ExitCommand.doNotPrompt") != null);

        // 0 means the user confirmed the exit
        if (doNotPrompt
                || MessageDialog.showInfoYesNoDialog(app,
                        getApp().getAppHost().getAWTHost(), RB.getString("App.ExitPrompt2.txt"),
                        RB.getString("App.title.txt")) == 0) {
            // Any other dialog result leaves the application running.
            getApp().getAppHost().exit();
        }
    }

}
