/*
 * Builds the action lists for a contract table's task pane, popup menu, menu bar and tool bar from
 * the application's action map, keyed by the entity type of the selected row. Before it picks a
 * list, it enables or disables delete, rename, cut and paste for that row. Afterwards it sets the
 * selection, the table and the row parent on every returned action. A separate lookup picks the
 * double-click action by type, falling back to a default.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.util.ClipboardManager;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.util.ActionMap;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.List;
import java.util.MissingResourceException;

/**
 * Provides actions used for right click popup menus on a table.
 *
 */
public class TableActionProvider extends AbstractActionProvider {
    private App _app = null;
    private ContractTable _table = null;
    private ActionMap _actMap = null;

    /**
     * TableActionProvider.
     *
     * @param app The application.
     * @param table Displayed table containing actions.
     */
    public TableActionProvider(App app, ContractTable table) {
        _app = app;
        _table = table;
        _actMap = app.getActionMap();
    }
    
    /**
     * enablePaste
     *
     */    
    private void enablePaste() {
      _actMap.getAction("PasteAction").setEnabled(true);
    }
    
    /**
     * disablePaste
     *
     */
    private void disablePaste() {
      _actMap.getAction("PasteAction").setEnabled(false);
    }

    /**
     * Method getActionList
     *
     * @param prefix
     *
     * @return ActionList
     */    
    public ActionList getActionList(String prefix) {
        ActionList actList = null;
        // Stays null if the selection lookup throws, and that null is then set on the actions as
        // the selected object.
        Object selObj = null;
        
        try {
            Object[] selObjs = _table.getTableItemSelectable().getSelectedObjects();
            selObj = selObjs[0];
            String objectType = ((Entity)selObj).getAttribute("TYPE").toString();
            // The key is the prefix plus the type: prefix "PopupMenu" and type "CONTRACT" give
            // "PopupMenu.CONTRACT".
            String key = prefix + "." + objectType;
            List openContracts = ((AppView)_app.getAppView()).getOpenEntities();
            // A row whose entity is open in a window cannot be deleted, renamed or cut; every call
            // sets all three one way or the other.
            if (openContracts.contains(selObj)) {
              _actMap.getAction("DeleteAction").setEnabled(false);
              _actMap.getAction("RenameAction").setEnabled(false);
              _actMap.getAction("CutAction").setEnabled(false);
            }
            else {
              _actMap.getAction("RenameAction").setEnabled(true);
              _actMap.getAction("DeleteAction").setEnabled(true);
              _actMap.getAction("CutAction").setEnabled(true);
            }

             // For contracts and contract folders, the task pane key also depends on whether a
             // secondary window is allowed: "TaskPane.CONTRACT" becomes
             // "TaskPane.CONTRACT.WindowAllowed" or "TaskPane.CONTRACT.WindowDisallowed".
             if (prefix.equals("TaskPane") && 
				(objectType.equals("CONTRACT") || objectType.equals("CONTRACTFOLDER") ) ) {
              AppView av = (AppView)_app.getAppView();
              boolean isAllowed = av.isSecondaryWindowAllowed();
              if (isAllowed) {
                key = key + ".WindowAllowed";
              }
              else {
                key = key + ".WindowDisallowed";
              }
            }
            // Paste is enabled only when the clipboard holds an entity that the ESBO for the
            // selected row's type accepts as a child. An empty clipboard disables paste without
            // creating an ESBO.
            if (ClipboardManager.isEmpty()) {
              disablePaste();
            }
            else { 
              Connection conn = _app.getEnvironment().getConnection();
              ITMSESBO esbo = ITMSESBO.factory(objectType, conn);
              if ( !esbo.isValidChild((Entity)ClipboardManager.peek())) {
                 disablePaste();
               }
              else {
                 enablePaste();
               }
            }
           
          actList = _actMap.getActionList(key);
        }
        catch (Exception e) {
            // Any failure, such as an empty selection or a row that is not an entity, is logged
            // and leaves actList null, so the General list below is used. Enabled states set
            // before the failure stay as they are.
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // A missing or empty list for the type falls back to the prefix plus ".General", for
        // example "ToolBar.General".
        if (actList == null || actList.getActions() == null
                || actList.getActions().size() < 1) {
            actList = _actMap.getActionList(prefix + ".General");
        }
        // Every returned action receives the selection, the table and the row parent; a row has no
        // tree node, so none that the contracts tree left on these shared actions is taken for it.
        setValueOnActions(actList, "_selectedObject", (Entity) selObj);
        setValueOnActions(actList, "_component", _table);
        setValueOnActions(actList, "_parent", _table.getTableRowParent());
        setValueOnActions(actList, "_treeNode", null);
        return actList;
    }


    /**
     * Returns the actions for the task pane.
     */    
    public ActionList getTaskPaneActions() {
        return getActionList("TaskPane");
    }

    /**
     * Returns the actions for the popup menu.
     */    
    public ActionList getPopupMenuActions() {
        return getActionList("PopupMenu");
    }
    
    /**
     * Returns the actions for the menu bar.
     */    
    public ActionList getMenuActions() {
        return getActionList("MenuBar");
    }

    /**
     * Returns the actions for the tool bar.
     */    
    public ActionList getToolBarActions() {
        return getActionList("ToolBar");
    }

    /**
     * Returns the action run on a double click of the selected row.
     */    
    public Action getDoubleClickAction() {
        Object[] selObjs = _table.getTableItemSelectable().getSelectedObjects();
        Object selObj = selObjs[0];
        Action act = null;
        if (selObj instanceof Entity) {
            String objtype = (String)((Entity)selObj).getAttribute("TYPE");
            try {
                // A MissingResourceException from this lookup is swallowed, so an unregistered
                // type ends up with "DoubleClick.Default", the same as a null result.
                act = _actMap.getAction("DoubleClick." + objtype);
            }
            catch (MissingResourceException e) { }
        }
        if (act == null) {
            act = _actMap.getAction("DoubleClick.Default");
        }
        // With no default action either, null is returned and no values are set.
        if (act == null) {
            return act;
        }
        // Unlike getActionList, this sets only the selection and the table, not the row parent or
        // the tree node.
        act.putValue("_selectedObject", (Entity) selObj);
        act.putValue("_component", _table);
        
        return act;
    }

}
