package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.ClipboardManager;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.TreeRootESBOInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class paste the selected object from the clipboard
 * into the tree below the selected parent
 */

public class PasteCommand extends AbstractCommand {
    
  static HashMap _store = new HashMap();  
  private App _app = null;
  static Connection _conn = null;
  private Entity _selectedObj = null;

  public PasteCommand() {
  }
  
  public Object clone() { 
    return null;
  }

  
  
  /**
   * @return the selected node in the tree prior to Paste command being executed
   */
  public Entity getSelectedObject() {
    return _selectedObj;
  }
  
  
  /**
   * paste either a copy of the clipboard item or just link it if it
   * already exists
   */
  public void execute(Object arg) {
    super.execute(arg);
    
    _app = (App)getApp();
    Environment env = _app.getEnvironment();
    _conn = env.getConnection();

    _selectedObj = 
      (Entity)getAction().getValue("_selectedObject");
    List itemsToPaste = ClipboardManager.getItems();

    try {
      ITMSESBO targetEsbo=null;
      // A nonpersisted entity has its ESBO type under ESBOTYPE rather than TYPE.
      if (_selectedObj instanceof NonpersistedEntity) { // non persisted
        targetEsbo= 
          ITMSESBO.factory( (String) _selectedObj.getAttribute("ESBOTYPE"),_conn );
      }
      else targetEsbo= 
          ITMSESBO.factory( (String) _selectedObj.getAttribute("TYPE"), _conn );

      for (int i=0;i<itemsToPaste.size();i++) {       
        
        Entity itemToPaste = (Entity)itemsToPaste.get(i);
        ITMSESBO itemEsbo=
          ITMSESBO.factory((String)itemToPaste.getAttribute("TYPE"), _conn);

        // When the clipboard holds a cut, the item is moved: it is removed from its old parent and
        // linked under the selected object.
        if (ClipboardManager.isCut()) { // is cut item, move it to the new parent
          
          Entity parent = (Entity)itemToPaste.getAttribute("PARENT");
          ITMSESBO parentEsbo;
          if (parent instanceof NonpersistedEntity) { // non persisted
            parentEsbo= 
              ITMSESBO.factory( (String) parent.getAttribute("ESBOTYPE"), _conn );
              // A nonpersisted parent is swapped for the real root entity so that
              // removeAssociation acts on a persisted object.
              parent =  ((TreeRootESBOInterface)parentEsbo).get();
          }
          else { // DM object
            parentEsbo=
              ITMSESBO.factory((String)parent.getAttribute("TYPE"), _conn);
          }
          // unlink it from previous parent
          List assocList = new ArrayList();
          assocList.add(itemToPaste);
          // The item is unlinked before it is relinked, so it never ends up with two parents.
          parentEsbo.removeAssociation(parent, 
            (String)itemToPaste.getAttribute("TYPE"), assocList);
            
          //link it to the new parent
          assocList = new ArrayList();
          assocList.add(itemToPaste);
          targetEsbo.setAssociation(_selectedObj, 
            (String)itemToPaste.getAttribute("TYPE"), assocList);
                    
          // The clipboard is cleared inside the loop, once the last cut item has been moved,
          // so isCut still holds for every item before it.
          if (i == itemsToPaste.size() - 1) ClipboardManager.clear();          
        }
        else { // not a cut item find out if paste link            

          List assocList = new ArrayList();

          // When the item is not a paste link, a duplicate is attached instead of the original.
          if ( !targetEsbo.isPasteLink(_selectedObj, itemToPaste) ) {
            // not already exist: duplicate               
            Entity duplicateItem = itemEsbo.duplicate(itemToPaste);
            assocList.add(duplicateItem); 
          }
          else {              
            // already exist: just link it
            assocList.add(itemToPaste);
          }              
          // update                
          targetEsbo.setAssociation(_selectedObj, 
            (String)itemToPaste.getAttribute("TYPE"), assocList);
        }        
      }    
    } 
    catch (SLMMidTierException smte ) {
      LogHandler.log(LogHandler.ERROR, "", smte );
    }

    // Runs even when the paste failed, so the view reflects any partial changes.
    refresh(); 
  }  
  

  
  /**
   * refresh the component the command was invoked from, by calling its
   * refresh(String) method if it has one
   */
  public void refresh() {
    Object o = getAction().getValue("_component");
    if (o != null) {
      try {
        Class c = o.getClass();

        // Calls refresh(String) with "N" by reflection. A component without that method is skipped
        // silently.
        String remove = "N";
        Object[] args = new Object[1];
        args[0] = remove;
        Class[] paramType = new Class[1];
        paramType[0] = remove.getClass();

        Method m = c.getMethod("refresh", paramType);
        m.invoke(o, args);
      }
      catch (NoSuchMethodException e) { 
      }
      catch (IllegalAccessException iae) { 
      }    
      catch (InvocationTargetException ite) { 
        LogHandler.log(LogHandler.ERROR, "", ite );
      }    
    }
  }
   
}
