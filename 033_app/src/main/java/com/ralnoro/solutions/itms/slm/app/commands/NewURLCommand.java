/*
 * Creates a URL entity through the URL ESBO, using the environment's connection, and opens a
 * URLPropertiesPane so the user can edit it. If the user does not cancel, the entity is appended
 * to the list stored in the action under "_list", and the component stored under "_component" is
 * refreshed. That same component decides which frame owns the pane, so execute reads it before
 * building the pane.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.URLPropertiesPane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.URLESBO;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

public class NewURLCommand extends AbstractCommand  { 
  Entity _newObject = null;
  Object _component = null;

  public NewURLCommand() {
  }

  
  public Object clone() { 
    return null;
  }

  public void execute(Object arg) {
    super.execute(arg);
    App app = (App)getApp();
    AppHost ah = app.getAppHost();
    ah.getAWTHost();
    // This must be read before the pane is created, because getParentFrame, which the pane's
    // constructor call uses, depends on it.
    _component = getAction().getValue("_component");
    
    Environment env = app.getEnvironment();
    Connection conn = env.getConnection(); 
    URLESBO esbo = null;
    try {
      //create the object
      esbo = (URLESBO)ITMSESBO.factory("URL", conn);
      _newObject = esbo.newInstance();
      // Starts with a single-space name. If the factory or newInstance fails, no dialog is shown.
      _newObject.setAttribute("NAME", " ");
    }
    catch (AttributeSetException ase ) {
      LogHandler.log(LogHandler.ERROR, "", ase );
    }
    catch (SLMMidTierException smte ) {
      LogHandler.log(LogHandler.ERROR, "", smte );
      return;
    }
     
    URLPropertiesPane urlprop = new URLPropertiesPane(app, getParentFrame(), _newObject, true);
    urlprop.pack();    
    Util.center(urlprop);
    urlprop.setVisible(true);
    boolean OK = !urlprop.wasCancelled();
    // On cancel nothing is added. On acceptance the action must hold a list under "_list", because
    // the entity is appended to that list directly.
    if (OK) { // update the list in the application   
      List l = (List)getAction().getValue("_list");
      l.add(_newObject);
      com.ralnoro.solutions.itms.slm.app.visuals.util.Util.refreshObject(_component);
    }
  }  

  
  protected PanelInterface getPanelInterface() {
    return null;
  }



  /**
   * Uses the frame that contains the originating component if one is found. Otherwise it falls
   * back to the application host's AWT host, cast to Frame.
   */
  protected Frame getParentFrame() {
    Frame parent = null;
    if (_component != null) {
      parent = com.ralnoro.solutions.itms.slm.app.visuals.util.Util.
        getParentFrame((Component)_component);
      if (parent != null) {
        return parent;
      }
    }
    return (Frame)getApp().getAppHost().getAWTHost();
  }
   
}
