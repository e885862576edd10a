/*
 * Shows a fixed informational dialog whose title and text both come from the resource bundle.
 * Before that, execute stores the app and its environment's connection in fields.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.util.HashMap;

public class HistoryCommand extends AbstractCommand {
    static HashMap _store = new HashMap();

    private App _app = null;
    private ITMSESBO _esbo = null;
    /**
     * Static, so every instance shares the connection from the latest execute call.
     */
    static Connection _conn = null;

    /*  
     * @see com.ralnoro.solutions.app.util.AbstractCommand#clone()
     */
    public Object clone() {
        return null;
    }

    /**
     * @return The ESBO for the command
     */
    public ITMSESBO getEsbo() {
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
        Environment env = _app.getEnvironment();
        _conn = env.getConnection();

        // Both keys are looked up before the dialog opens and no format arguments are applied, so
        // the text appears as stored in the bundle.
        String msgTitle = RB.getString("MessageDialog.History.title.txt");
        String msg = RB.getString("MessageDialog.History.message.txt");

        MessageDialog.showInfoDialog(_app, null, msg, msgTitle);

    }
}
