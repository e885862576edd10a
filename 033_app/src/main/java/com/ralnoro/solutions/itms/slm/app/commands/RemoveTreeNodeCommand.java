/*
 * Removes a tree node chosen through an action, after asking the user to confirm when its entity
 * is marked as in the catalog. execute reads the node from the action's "_selectedObject" value
 * and detaches it from its parent. Through reflection, it then asks the object stored under
 * "_component.remove" to refresh from the parent node. For entities marked "N", it also fires a
 * "HierarchyPane.Node.Removed" event carrying every entity in the removed subtree, gathered by
 * getRemovedEntities.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class RemoveTreeNodeCommand extends AbstractCommand {

    private App _app;

    public RemoveTreeNodeCommand() {}

    public Object clone() {
        return null;
    }

    public void execute (Object arg) {

        //Use callback on a DataTreePanel if one exists
        super.execute(arg);
        _app = (App) getApp();
        
        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)this.getAction().getValue("_selectedObject");
        Entity entity = (Entity)dmtn.getUserObject();
        // The entity's NAME fills the first placeholder of the localized warning text.
        Object[] args = new Object[] { entity.getAttribute("NAME") };
        String warningMessagePattern = RB.getString("MiniCatalog.RemoveWarning.txt");
        String warningMessage = MessageFormat.format(warningMessagePattern, args);

        // Stays 0 when no warning is shown, so the removal goes ahead without asking; after a
        // warning, only a returned 0 proceeds.
        int response = 0;
        //Only warn when the entity is in the catalog
        if ("Y".equals((String)entity.getAttribute("ISINCATALOG"))) {
            response = MessageDialog.showWarningYesNoDialog(_app, null, warningMessage,
                RB.getString("MiniCatalog.RemoveWarning.Title.txt"));
        }
        if (response == 0) {
            //Remove this tree node
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode)dmtn.getParent();
            // remove only detaches the node from its parent; the node keeps its own children, so
            // the later subtree walk still sees them.
            parent.remove(dmtn);
                
            
            Object o = getAction().getValue("_component.remove");

            if (o != null) {
                try {
                    Class c = o.getClass();
					// The parameter type is loaded once and cached in defaultMutableTreeNodeClass.
					// A component without refreshFromRemoveNode(DefaultMutableTreeNode) is skipped
					// by the NoSuchMethodException catch below.
					Method m = c.getMethod("refreshFromRemoveNode", new Class[] {defaultMutableTreeNodeClass == null ? (defaultMutableTreeNodeClass = classForName("javax.swing.tree.DefaultMutableTreeNode")) : defaultMutableTreeNodeClass});
					m.invoke(o, new Object[] {parent});
                } catch (NoSuchMethodException e) {
                    //eat it
                } catch (IllegalAccessException iae) {
                    LogHandler.log(LogHandler.ERROR, "", iae);
                } catch (InvocationTargetException ite) {
                    LogHandler.log(LogHandler.ERROR, "", ite);
                }
            }
            //If in mini-catalog
            if(entity.getAttribute("ISINCATALOG").equals("N")) {
                // An ISINCATALOG value other than "Y" or "N" gets neither the warning nor this
                // event.
                EventHandler.fireEvent("HierarchyPane.Node.Removed", new Object[] {getRemovedEntities(dmtn)});
            }
        }
    } 	  

    /**
     * The purpose of this method is to get all Entities held below the given
     * DefaultMutableTreeNode. 
     *
     * @param node the root of the removed subtree. 
     * @return A List of entities that are being held. 
     **/  

    public List getRemovedEntities(DefaultMutableTreeNode node) {
      // Pre-order walk: the node's own entity comes first, then each child's subtree in child
      // order. For A with children B (which has child C) and D, the list is A, B, C, D.
      List descendants = new ArrayList();
      descendants.add(node.getUserObject());
      for (Enumeration e=node.children() ; e.hasMoreElements() ;) {
	DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode)e.nextElement();
        descendants.addAll(getRemovedEntities(tempNode));
      }
      return descendants;
    }

  static Class defaultMutableTreeNodeClass;
  static Class classForName(String name) {
    try {
      return Class.forName(name);
  	} catch (ClassNotFoundException ex) {
      // A missing class surfaces as an Error rather than a checked exception, so callers need no
      // catch.
      throw new NoClassDefFoundError(ex.getMessage());
  	}
  }
}
