/*
 * Shows a localized informational message for the search action, after storing the app and
 * refreshing the shared static connection from the current environment. It runs no search itself.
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

public class SearchCommand extends AbstractCommand {

    static HashMap _store = new HashMap();
   
    private App _app;
    private ITMSESBO _esbo;
    static Connection _conn = null;

    public SearchCommand() {
        _app = null;
        _esbo = null;
    }

    public Object clone() {
        return null;
    }

    public ITMSESBO getEsbo() {
        return _esbo;
    }

    public void execute(Object arg) {

        //No parent object required
        super.execute(arg);

        _app = (App) getApp();

        Environment env =  _app.getEnvironment();
        // _conn is static, so it is shared by all instances and replaced on each execute.
        _conn = env.getConnection();

        String msgTitle = RB.getString("MessageDialog.Search.title.txt");
        String msg = RB.getString("MessageDialog.Search.message.txt");

        // No parent component is passed to the dialog.
        MessageDialog.showInfoDialog(_app,null,msg,msgTitle);
    }
}
