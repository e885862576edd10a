package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.CatalogTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Class handles creating and persisting a new Service to the database 
 * and the corresponding Tree.
 */
public class NewServiceCommand extends NewMeasurableNodeCommand
{

  /** Reference to the Current Tree (Catalog, Data, etc.) The Tree that has selection focus. */
  private AbstractTree _currentTree = null;
  

  public NewServiceCommand()
  {
  	setAssociation("SERVICE");
    setEntityType("SERVICE");
    setRootNode("SERVICECATALOGTREEROOT");
  }

  
  

  /**
   * Picks the parent for a new service: the Services fixed node by default, or the selected folder
   * when a SERVICEFOLDER is selected.
   */
  public Entity getParent() {
    App app = (App) getApp();
    _currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();    
    // Outside the catalog tree, the superclass decides the parent.
    if ( !(_currentTree instanceof CatalogTree) )
      return super.getParent();
    DefaultMutableTreeNode fixedNode = 
             ((CatalogTree)_currentTree).getServicesFixedNode();
    Entity parentEnt = (Entity) fixedNode.getUserObject();     

    // if no path then we are attaching to the Services Node
    TreePath path = _currentTree.getSelectionPath();
    if (path == null) 
      return parentEnt;

    DefaultMutableTreeNode treeNode =
             (DefaultMutableTreeNode)path.getLastPathComponent();
    Object nodeEntity = treeNode.getUserObject();

    // if non persisted -> no nodeEntity then we are attaching to Services Node
    if (nodeEntity instanceof NonpersistedEntity) {
      return parentEnt;
    }

    String entType;
    // Assumes the persisted entity has a non-null TYPE attribute.
    entType = ((Entity)nodeEntity).getAttribute("TYPE").toString();

    if ( entType.equals("SERVICEFOLDER") ) {
      return super.getParent(); // attach to the selected folder
    }
    else { // the parent in the selected path is a Measurable
      return parentEnt;
    }
  }
  
  
 

}
