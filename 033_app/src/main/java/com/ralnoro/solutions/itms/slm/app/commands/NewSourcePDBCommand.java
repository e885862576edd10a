package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.DataTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.swing.util.Action;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Creates a new source PDB under the source PDB node of the data tree.
 */
public class NewSourcePDBCommand extends NewObjectCommand
{

  /** Reference to the Current Tree (Catalog, Data, etc.) The Tree that has selection focus. */
  private AbstractTree _currentTree = null;
  
  private App _app = null;



  public NewSourcePDBCommand()
  {
  	setAssociation("SOURCEPDB");
    setEntityType("SOURCEPDB");
    setRootNode("DATATREEROOT");
  }


  /**
   * New source PDBs always go under the source PDB fixed node when the data tree is current.
   */
  public Entity getParent() {
    App app = (App) getApp();
    _currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();    
    if ( !(_currentTree instanceof DataTree) )
      return super.getParent();
    DefaultMutableTreeNode fixedNode = 
        ((DataTree)_currentTree).getSourcePDBFixedNode();
    Entity parentEnt = (Entity) fixedNode.getUserObject();     
    return parentEnt;
  }


  /**
   * _app must be set before checkServers runs, because that method dereferences it.
   */
  public void execute(Object arg)
  {
  
    // if no servers defined, stop here
    if ( arg instanceof Action ) {
      Action action = (Action)arg;
      _app = (App) action.getValue(App.APP_CONTEXT);
    }
    
    boolean OK = checkServers();
    if ( !OK )
      return;
    
    super.execute(arg);
  }

  
  /**
   * Returns true only if at least one ITRMCONNECTION exists; a failed lookup is logged and treated
   * as no servers, so the dialog is shown.
   */
  private boolean checkServers() {

    // check local servers defined for the user 
    try {
      ITRMConnectionESBO conEsbo = (ITRMConnectionESBO) 
         ITMSESBO.factory("ITRMCONNECTION", _app.getEnvironment().getConnection());
      List l = conEsbo.list();
      // A null list and an empty list are both treated as having no servers.
      if ( l != null && l.size() > 0 ) {
        return true;
      }      
    } 
    catch (SLMMidTierException e) {
      LogHandler.log(LogHandler.ERROR, "", e );
    }
    
    // If no local servers defined -> tell the user
    String title = RB.getString("MessageDialog.NoServersDefined.title.txt");
    String msg   = RB.getString("MessageDialog.NoServersDefined.message.txt");
    MessageDialog.showInfoDialog(_app, _app.getAppHost().getAWTHost(), msg, title );    
    return false;
  
  }
  

}
