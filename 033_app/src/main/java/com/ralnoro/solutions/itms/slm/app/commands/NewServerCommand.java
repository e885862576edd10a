package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.DataTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Creates a new server connection under the Servers node of the data tree.
 */
public class NewServerCommand extends NewObjectCommand
{


  /** Reference to the Current Tree (Catalog, Data, etc.) The Tree that has selection focus. */
  private AbstractTree _currentTree = null;


  public NewServerCommand()
  {
  	setAssociation("ITRMCONNECTION");
    setEntityType("ITRMCONNECTION");
    setRootNode("DATATREEROOT");
  }


  /**
   * New servers always go under the Servers fixed node of the data tree, whatever is selected in
   * it.
   */
  public Entity getParent() {
    App app = (App) getApp();
    _currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();    
    // Outside the data tree, the superclass decides the parent.
    if ( !(_currentTree instanceof DataTree) )
      return super.getParent();
    DefaultMutableTreeNode fixedNode = 
        ((DataTree)_currentTree).getServersFixedNode();
    Entity parentEnt = (Entity) fixedNode.getUserObject();     
    return parentEnt;
  }

}
