/*
 * Shows an informational dialog whose title and message come from the resource bundle. Before
 * showing it, execute stores the app and the environment's connection in fields.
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

public class OptionsCommand extends AbstractCommand {

    
  static HashMap _store = new HashMap();  
  private App _app = null;
  private ITMSESBO _esbo = null;
  /**
   * _conn is static, so every execute replaces the connection shared by all instances of this
   * class.
   */
  static Connection _conn = null;

  public OptionsCommand() {
  }
  
  public Object clone() { 
    return null;
  }

  
  
  public ITMSESBO getEsbo() {
    return _esbo;
  }
  
  
  
  public void execute (Object arg) {
    super.execute(arg);
    _app = (App)getApp();
    Environment env = _app.getEnvironment();
    _conn = env.getConnection();
    
    String msgTitle = RB.getString("MessageDialog.Options.title.txt");
    String msg = RB.getString("MessageDialog.Options.message.txt");
    // The dialog gets a null parent component rather than the AWT host.
    MessageDialog.showInfoDialog(_app, null, msg, msgTitle );
    
  }  


}
