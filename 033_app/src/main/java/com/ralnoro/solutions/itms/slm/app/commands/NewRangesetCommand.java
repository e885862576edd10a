package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.CatalogTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.RangeESBO;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Creates a new Rangeset, filled with the default ranges, in the catalog tree.
 */
public class NewRangesetCommand extends NewObjectCommand
{

  private AbstractTree _currentTree = null;
  

  public NewRangesetCommand()
  {
  	setAssociation("RANGESET");
    setEntityType("RANGESET");
    setRootNode("SERVICECATALOGTREEROOT");
  }


  
  /**
   * Adds the three default ranges to the entity built by the superclass; if setting them fails,
   * the error is only logged and the entity is returned without them.
   */
  public Entity makeEntity() {
    Entity ent = super.makeEntity();
    try {
      ent.setAttribute(AssociationKeys.RANGES, getDefaultRanges() );
    } 
    catch (AttributeSetException e) {
      LogHandler.log(LogHandler.ERROR, "", e );
    }      
    return ent;
  }
  
  
  
  /**
   * The list holds one range for each of "missing", "high" and "low", in that order; a range
   * that could not be created is left out.
   */
  private Vector getDefaultRanges() {
    Vector defaultRanges = new Vector(3);
    defaultRanges.add( newDefaultRange("missing") );
    defaultRanges.add( newDefaultRange("high")    );
    defaultRanges.add( newDefaultRange("low")     );
    while ( defaultRanges.remove(null) );
    return defaultRanges;
  }

  
  
  /**
   * Builds one range whose LOW and HIGH are both the type string, and whose label, color and score
   * come from resource keys named after the type.
   */
  private Entity newDefaultRange(String type)
  {
    RangeESBO esbo = null;
    Entity range = null;
    App app = (App) getApp();
    try {
      esbo = (RangeESBO)ITMSESBO.factory("RANGE",
          app.getEnvironment().getConnection()); 
      range = esbo.newInstance(); 
      
    } catch (SLMMidTierException e) {
      LogHandler.log(LogHandler.ERROR, "", e );
      return null;
    }
    
    // For the type "high" this key is "Range.high.defaultLabel.txt"; the color and score keys
    // follow the same pattern.
    String key = "Range."+type+ "."+ "defaultLabel.txt";
    String value = RB.getString(key);

    // If the ESBO factory threw above, the method has already returned null, so range is set here.
    try {
      range.setAttribute("LOW", type);
      range.setAttribute("HIGH", type);
      range.setAttribute("LABEL", value);
      key = "Range."+type+ "."+ "defaultColor.txt";
      value = RB.getString(key);
      range.setAttribute("COLOR", value);
      key = "Range."+type+ "."+ "defaultScore.txt";
      value = RB.getString(key);
      range.setAttribute("SCORE", value);
    } catch (AttributeSetException ase) {
      LogHandler.log(LogHandler.ERROR, "", ase );
    }

    return range;
  }


  
  /**
   * Picks the parent entity for the new rangeset: the Rangesets fixed node, or the selected folder
   * when a RANGESETFOLDER is selected.
   */
  public Entity getParent() {
    App app = (App) getApp();
    _currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();    
    // Outside the catalog tree, the superclass decides the parent.
    if ( !(_currentTree instanceof CatalogTree) )
      return super.getParent();
    DefaultMutableTreeNode fixedNode = 
        ((CatalogTree)_currentTree).getRangesetsFixedNode();
    Entity parentEnt = (Entity) fixedNode.getUserObject();     

    // if no path then we are attaching to the Rangesets Node
    TreePath path = _currentTree.getSelectionPath();
    if (path == null) 
      return parentEnt;
    
    // if non persisted -> no nodeEntity then we are attaching to Rangesets Node
    DefaultMutableTreeNode treeNode =
        (DefaultMutableTreeNode)path.getLastPathComponent();
    Object nodeEntity = treeNode.getUserObject();
    if (nodeEntity instanceof NonpersistedEntity)
      return parentEnt;

    String entType;
    // Assumes every persisted node entity has a non-null TYPE attribute.
    entType = ((Entity)nodeEntity).getAttribute("TYPE").toString();
    if ( entType.equals("RANGESETFOLDER") ) {
      return super.getParent(); // attach to the selected folder
    }
    else { // the parent in the selected path is a Rangeset
      return parentEnt;
    }
  }


}
