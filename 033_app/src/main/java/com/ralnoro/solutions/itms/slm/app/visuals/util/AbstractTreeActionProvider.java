/*
 * Decides which actions the tree's task pane, menu bar, popup menu and tool bar show for the
 * current selection, and which action a double-click runs. getActionList builds a lookup key from
 * a menu prefix and the selected entity's TYPE, refined by connection state, server flag and
 * window permission, and falls back to the prefix's General list. On the way it enables, disables
 * and relabels actions in the application's action map, including the single PasteAction, which
 * configurePaste switches between Paste and Paste Link. The chosen actions are then stamped with
 * the selection, the tree, the node and the parent entity.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ClipboardManager;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.util.ActionMap;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class AbstractTreeActionProvider extends AbstractActionProvider {

    private App _app = null;
    private com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree _tree = null;
    /**
     * Fetched once from the App in the constructor; every enable, disable and relabel in this
     * class looks actions up in it by name.
     */
    private ActionMap _actMap = null;


    /**
     * Creates a new instance of AbstractTreeActionProvider 
     **/
    public AbstractTreeActionProvider(App app, AbstractTree tree) {
    
        _app = app;
        _tree = tree;

        _actMap = app.getActionMap();

        // Runs at construction, so the ten actions whose names end in Disabled are switched off
        // before any selection is processed.
        disableCommands();
    }

    private void disableCommands() {
        _actMap.getAction("NewObjectDisabled").setEnabled(false);
        _actMap.getAction("OpenSelectedObjectDisabled").setEnabled(false);
        _actMap.getAction("DeleteActionDisabled").setEnabled(false);
        _actMap.getAction("CutActionDisabled").setEnabled(false);
        _actMap.getAction("CopyActionDisabled").setEnabled(false);
        _actMap.getAction("RemoveDisabled").setEnabled(false);
        _actMap.getAction("ConnectPDBServerDisabled").setEnabled(false);
        _actMap.getAction("DisconnectPDBServerDisabled").setEnabled(false);
        _actMap.getAction("ValidateContractDisabled").setEnabled(false);
        _actMap.getAction("CreateContractDisabled").setEnabled(false);
    }
    
    private void enablePaste() {
        _actMap.getAction("PasteAction").setEnabled(true);
    }

    private void disablePaste() {
        _actMap.getAction("PasteAction").setEnabled(false);
    }
    
    /**
     * Paste and Paste Link are the same PasteAction; only its Name and SmallIcon values change,
     * taken from the resource bundle and the view's icon map, while enabling is set separately.
     */
    private void setPasteActionToPasteLink() {
        _actMap.getAction("PasteAction").putValue("Name", 
                                                  RB.getString("Common.PasteLink.txt"));
        _actMap.getAction("PasteAction").putValue("SmallIcon", 
                                                  _app.getAppView().getIconMap().getIcon("Common.PasteLink.icon.image"));
    }

    private void setPasteActionToPaste() {
        _actMap.getAction("PasteAction").putValue("Name", 
                                                  RB.getString("Common.Paste.txt"));
        _actMap.getAction("PasteAction").putValue("SmallIcon", 
                                                  _app.getAppView().getIconMap().getIcon("Common.Paste.icon.image"));
    }
    
    /**
     * Two entities count as the same when both ID and TYPE match, not by object identity; every
     * child node must carry an Entity with a non-null ID and TYPE, since equals is called on the
     * child's values.
     */
    private boolean isAlreadyImmediateChild(DefaultMutableTreeNode parent, Entity childEntity) {
        String childId = (String) childEntity.getAttribute("ID");
        String childType = (String) childEntity.getAttribute("TYPE");
        
        for (Enumeration e = parent.children(); e.hasMoreElements();) {
            DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) e.nextElement();
            
            Entity tempEntity = (Entity) tempNode.getUserObject();
            
            String tempChildId = (String) tempEntity.getAttribute("ID");
            String tempChildType = (String) tempEntity.getAttribute("TYPE");
            
            if (tempChildId.equals(childId) && tempChildType.equals(childType)) {
                return true;
            }
        }       
        
        return false;
    }
    
    /**
     * Checks the TYPE against eleven folder types; getDoubleClickAction tests the same eleven
     * names inline.
     */
    protected boolean isFolder(Entity entity) {
        String type = (String) entity.getAttribute("TYPE");
        
        if ("SERVICEFOLDER".equals(type) || "COMPONENTFOLDER".equals(type) || 
                "RANGESETFOLDER".equals(type) || "AGREEMENTFOLDER".equals(type) || "SOURCEPDBFOLDER".equals(type) || 
                "ITRMCONNECTIONFOLDER".equals(type) || "CONTRACTPDBFOLDER".equals(type) || 
                "CONTACTFOLDER".equals(type) || "CUSTOMERFOLDER".equals(type) || 
                "PROVIDERFOLDER".equals(type) || "CONTRACTFOLDER".equals(type))
          {
            return true;
        }
        
        return false;
    }
    
    /**
     * Walks upward from the selected node's parent and stops with false at the first ancestor that
     * is a nonpersisted entity or a folder, so only the unbroken chain of ordinary entities
     * directly above the selection is searched. Example: the clipboard holds A and the path is A >
     * B > selected C, so A is found and the result is true; with a folder between A and B the walk
     * stops at the folder. The clipboard must not be empty, since peek's result is read at once.
     */
    private boolean isClipboardObjectAParent(DefaultMutableTreeNode selectedObject) {
        Entity clipboardObject = (Entity) ClipboardManager.peek();
        String clipboardObjectId = (String) clipboardObject.getAttribute("ID");
        String clipboardObjectType = (String) clipboardObject.getAttribute("TYPE");
        
        while (selectedObject.getParent() != null) {
            DefaultMutableTreeNode tempParent = (DefaultMutableTreeNode) selectedObject.getParent();
            Entity tempEntity = (Entity) tempParent.getUserObject();
            
            if (tempEntity instanceof NonpersistedEntity) {
                return false;
            }
            
            if (isFolder(tempEntity)) {
                return false;
            }
            
            String tempEntityId = (String) tempEntity.getAttribute("ID");
            String tempEntityType = (String) tempEntity.getAttribute("TYPE");
            
            if (clipboardObjectId.equals(tempEntityId) && 
                clipboardObjectType.equals(tempEntityType)) {
                return true;
            }
            
            selectedObject = tempParent;
        }
        
        return false;
    }
    
    /**
     * Breadth-first scan of the whole model from the root, collecting every node whose entity has
     * the same TYPE and ID, so an object shown in several places yields several nodes; nodes
     * without a user object are skipped.
     */
    private List getAllNodesOfThisObject(Entity entity) {
        String entityType = (String) entity.getAttribute("TYPE");
        String entityId = (String) entity.getAttribute("ID");
        List instances = new ArrayList();
        String nodeId;
        String nodeType;
        
        for (Enumeration e = 
                ((DefaultMutableTreeNode) _tree.getModel().getRoot()).breadthFirstEnumeration(); 
             e.hasMoreElements(); ) {
            DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) e.nextElement();
            
            Entity tempEntity = (Entity) tempNode.getUserObject();
            
            if (tempEntity == null) {
                // Skip nodes without a user object
                continue;
            }
            
            nodeId = (String) tempEntity.getAttribute("ID");
            nodeType = (String) tempEntity.getAttribute("TYPE");
            
            if (entityType.equals(nodeType) && entityId.equals(nodeId)) {
                instances.add(tempNode);
            }
        }
        
        return instances;
    }
    
    /**
     * breadthFirstEnumeration includes the starting node itself, so each occurrence of the
     * clipboard object is checked as well as everything beneath it; configurePaste calls this only
     * after ruling out the selected and clipboard entities being the same.
     */
    private boolean isSelectedEntityAlreadyChildOfClipboardObject(Entity selectedEntity, 
                                                                  Entity clipboardObject) {
        String entityType = (String) selectedEntity.getAttribute("TYPE");
        String entityId = (String) selectedEntity.getAttribute("ID");
        List instancesOfClipboardObject = getAllNodesOfThisObject(clipboardObject);
        
        for (int i = 0; i < instancesOfClipboardObject.size(); i++) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) instancesOfClipboardObject.get(i);
            
            for (Enumeration e = dmtn.breadthFirstEnumeration(); e.hasMoreElements(); ) {
                DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) e.nextElement();
                
                Entity tempEntity = (Entity) tempNode.getUserObject();
                
                String nodeId = (String) tempEntity.getAttribute("ID");
                String nodeType = (String) tempEntity.getAttribute("TYPE");
                
                if (entityType.equals(nodeType) && entityId.equals(nodeId)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Sets PasteAction's enabled state and its Paste or Paste Link label for pasting the clipboard
     * object under the selected node. The checks run in order and the first that applies decides:
     * empty clipboard, nonpersisted node, already an immediate child, valid child per the selected
     * type's ESBO, then not valid.
     */
    private void configurePaste(DefaultMutableTreeNode selectedObject, 
                                Entity clipboardObject) throws SLMMidTierException {
        
        // An empty clipboard always leaves a disabled plain Paste, whatever is selected.
        if (ClipboardManager.isEmpty()) {
            setPasteActionToPaste();
            disablePaste();
            
            return;
        }
        
        Entity selectedEntity = (Entity) selectedObject.getUserObject();
        
        // Nonpersisted nodes are judged by TreeNodeKeys instead of an ESBO, and their label is
        // always plain Paste.
        if (selectedEntity instanceof NonpersistedEntity) {
            setPasteActionToPaste();
            
            if (TreeNodeKeys.isValidFixedNodeChild(selectedEntity, clipboardObject)) {
                enablePaste();
            } else {
                disablePaste();
            }
            
            return;
        }
                                
        // The ESBO is chosen by the selected entity's TYPE and answers whether the clipboard
        // object may be its child and whether pasting would make a link.
        Connection conn = _app.getEnvironment().getConnection();                    
        // Instantiate an esbo
        ITMSESBO esbo =  ITMSESBO.factory((String) selectedEntity.getAttribute("TYPE"), conn);
        
        // Is clipboardObject already an immediate child of the selected node?
        if (isAlreadyImmediateChild(selectedObject, clipboardObject)) {
            // If it is, two possibilities:  selectedEntity is a folder, so a new copy of 
            // clipboardObject may be pasted under it, or only a link could be pasted
            
            if (isFolder(selectedEntity)) {
                setPasteActionToPaste();
                
                // check the basic instance validation
                // it's valid?
                if (esbo.isValidChild(clipboardObject)) {
                    // Yes - we're pasting a new object in this folder
                    enablePaste();
                } else {
                    // No - this object is not valid in this folder
                    disablePaste();
                }
            } else {
                // An object already under a non-folder parent cannot be added again; the label
                // shows Paste Link but the action stays disabled.
                disablePaste();
                setPasteActionToPasteLink();
                }
        // Is clipboardObject a valid child of the selected entity?
        } else if (esbo.isValidChild(clipboardObject)) {
            String clipboardObjectType = (String) clipboardObject.getAttribute("TYPE");
            String clipboardObjectId = (String) clipboardObject.getAttribute("ID");
            String selectedEntityId = (String) selectedEntity.getAttribute("ID");
            String selectedEntityType = (String) selectedEntity.getAttribute("TYPE");
            
            // Pasting an object onto itself: only a copy into a folder is allowed; a cut, or a
            // non-folder target, leaves paste disabled, with the label chosen by isPasteLink.
            if (selectedEntityType.equals(clipboardObjectType) &&
                selectedEntityId.equals(clipboardObjectId)) {
                // is it a folder?
                if (isFolder(selectedEntity) && !ClipboardManager.isCut()) {
                    enablePaste();
                    setPasteActionToPaste();
                } else {
                    disablePaste();
                    
                    if (esbo.isPasteLink(selectedEntity, clipboardObject)) {
                        setPasteActionToPasteLink();
                    } else {
                        setPasteActionToPaste();
                    }
                }
            } else {
                // If the  selected object exists in the clipboardObject tree, we can't paste
                if (isClipboardObjectAParent(selectedObject)) {
                    disablePaste();
                } else if (isSelectedEntityAlreadyChildOfClipboardObject(selectedEntity, clipboardObject)) {
                    disablePaste();
                } else {
                    enablePaste();
                }
            
                if (esbo.isPasteLink(selectedEntity, clipboardObject)) {
                    // Are we even able to paste a link?
                    
                    if (ClipboardManager.isCut() && !clipboardObject.containsAttributeNamed("_LINKED")) {
                        disablePaste();
                    }
                    
                    setPasteActionToPasteLink();
                } else {
                    setPasteActionToPaste();
                }
            }
        } else {
            // Not a valid child: disable paste
            disablePaste();
            setPasteActionToPaste();
        }
    }
    
    /**
     * This little method is used to help in one thing only - avoid code duplication and
     * ensure fixes work correctly across the types of menus.
     **/
    protected  ActionList getActionList(String prefix) {

        // keys are like ToolBar.Agreement, TaskPane.Agreement etc..
        // Now, Based on Object Type, get the Actions
        com.ralnoro.swing.util.ActionList actList = null;
        // Only the first selected object counts; an empty selection returns null before any action
        // is touched.
        Object[] selObjs = _tree.getItemSelectable().getSelectedObjects();
        
        if (selObjs.length <= 0)
            return null;
        
        Object selObj = selObjs[0];
        String key = null;
        
        // Connection and contract key suffixes are added only for the task pane; the other
        // prefixes use the plain TYPE key.
        boolean isTaskPane = prefix.equals("TaskPane");
        
        // if there are no objects selected return null
        try {
            if (selObj == null) {
                return null;
            } else {
                    // Rename, Delete and Cut start enabled for every selection; the linked-object
                    // check below may disable Rename again.
                    _actMap.getAction("RenameAction").setEnabled(true);
                    _actMap.getAction("DeleteAction").setEnabled(true);
                    _actMap.getAction("CutAction").setEnabled(true);
                    Connection conn = _app.getEnvironment().getConnection();
                    if (selObj instanceof Entity) {
                        String objectType = ((Entity) selObj).getAttribute("TYPE").toString();
                        // Example: prefix PopupMenu and TYPE CONTRACT give the key
                        // PopupMenu.CONTRACT.
                        key = prefix + "." + objectType;

                        if (objectType.equals("ITRMCONNECTION")) {
                            ITRMConnectionESBO conEsbo = 
                                (ITRMConnectionESBO) (Object) ITMSESBO.factory(objectType, conn);
                            boolean connected = conEsbo.isConnected((Entity) selObj);
                            _actMap.getAction("ConnectPDBServer").setEnabled(!connected);
                            _actMap.getAction("DisconnectPDBServer").setEnabled(connected);

                            String SLMServer = (String) ((Entity) selObj).getAttribute("SLMSERVER");

                            // A server flagged SLMSERVER Y replaces the whole key, e.g.
                            // TaskPane.SLMSERVER; otherwise the task pane gets
                            // TaskPane.ITRMCONNECTION.Connected or .Disconnected. Connect and
                            // Disconnect were just enabled opposite to each other by the
                            // connection state.
                            if (SLMServer.equals("Y")) {
                                key = prefix + "." + "SLMSERVER";
                            } else
                            if (isTaskPane) {
                                if (connected) {
                                    key += ".Connected";
                                } else {
                                    key += ".Disconnected";
                                }
                            }
                        }

                        // A source PDB takes its connection state from the first associated
                        // ITRMCONNECTION entity; here SLMSERVER is appended rather than replacing
                        // the key, giving e.g. ToolBar.SOURCEPDB.SLMSERVER. With no association
                        // the key and the Connect, Disconnect and ViewTableData actions are left
                        // as they were.
                        if (objectType.equals("SOURCEPDB")) {
                            ITMSESBO esbo = ITMSESBO.factory("SOURCEPDB", conn);
                            List l = esbo.getAssociation((Entity) selObj, "ITRMCONNECTION");
                            if (l != null && l.size() > 0) {
                                Entity server = (Entity) l.get(0);
                                ITRMConnectionESBO conEsbo = 
                                    (ITRMConnectionESBO) (Object) ITMSESBO.factory("ITRMCONNECTION", conn);
                                boolean connected = conEsbo.isConnected(server);
                                _actMap.getAction("ConnectPDBServer").setEnabled(!connected);
                                _actMap.getAction("DisconnectPDBServer").setEnabled(connected);
                                _actMap.getAction("ViewTableData").setEnabled(connected);
                                String SLMServer = (String) server.getAttribute("SLMSERVER");
                                if (SLMServer.equals("Y")) {
                                    key += ".SLMSERVER";
                                } else
                                if (isTaskPane) {
                                    if (connected) {
                                        key += ".Connected";
                                    } else {
                                        key += ".Disconnected";
                                    }
                                }

                            }

                        }

                        // Contract keys in the task pane depend on whether the view allows a
                        // secondary window, e.g. TaskPane.CONTRACT.WindowAllowed.
                        if (prefix.equals("TaskPane") && 
                            (objectType.equals("CONTRACT") || objectType.equals("CONTRACTFOLDER") || 
                             objectType.equals("CONTRACTS"))) {
                            AppView av = (AppView) _app.getAppView();
                            boolean isAllowed = av.isSecondaryWindowAllowed();
                            if (isAllowed) {
                                key += ".WindowAllowed";
                            } else {
                                key += ".WindowDisallowed";
                            }
                        }
                        
                        // Linked objects get a "Remove Link" delete action and cannot be renamed
                        if (!(selObj instanceof NonpersistedEntity)) {
                            // The parent entity comes from the selected tree node's parent; if the
                            // ESBO reports the object as linked under it, Delete is relabelled
                            // Remove Link and Rename disabled, otherwise both are reset, so labels
                            // from an earlier selection do not carry over.
                            Entity parent = (Entity) ((DefaultMutableTreeNode) ((DefaultMutableTreeNode) _tree.getLastSelectedPathComponent()).getParent()).getUserObject();
                            ITMSESBO esbo = ITMSESBO.factory(objectType, conn);
                            if (esbo.isLinkedObject(parent, (Entity) selObj)) {
                                _actMap.getAction("RenameAction").setEnabled(false);
                                _actMap.getAction("DeleteAction").putValue("Name", 
                                                                           RB.getString("Common.RemoveLink.txt"));
                                _actMap.getAction("DeleteAction").putValue("SmallIcon", 
                                                                           _app.getAppView().getIconMap().getIcon("Common.Remove.icon.image"));
                            } else {
                                _actMap.getAction("RenameAction").setEnabled(true);
                                _actMap.getAction("DeleteAction").putValue("Name", 
                                                                           RB.getString("Common.Delete.txt"));
                                _actMap.getAction("DeleteAction").putValue("SmallIcon", 
                                                                           _app.getAppView().getIconMap().getIcon("Common.Delete.icon.image"));
                            }
                        }
                        
                        //Now Process Paste
                        configurePaste((DefaultMutableTreeNode) _tree.getLastSelectedPathComponent(), 
                                       (Entity) ClipboardManager.peek());
                        
                    } else 
                    {
                        // A non-entity selection uses its toString value as the whole key, with no
                        // prefix.
                        key = selObj.toString();
                    }

                    actList = _actMap.getActionList(key);
                }
        } catch (SLMMidTierException e) {
            com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler.handle(_app, e);
        }

        // A null list, a null action collection or an empty one all fall back to prefix.General,
        // e.g. ToolBar.General.
        if (actList == null || 
            (actList != null && actList.getActions() == null) || 
            (actList != null && actList.getActions() != null && 
             actList.getActions().size() < 1)) {
            key = prefix + "." + "General";
            actList = _actMap.getActionList(key);
        }

        // Every returned action gets the selection, the tree, the selected node and the parent
        // entity; a non-entity selection passes null as _selectedObject.
        this.setValueOnActions(actList, "_selectedObject", (selObj instanceof Entity) ? (Entity) selObj : null);
        this.setValueOnActions(actList, "_component", _tree);
        this.setValueOnActions(actList, "_treeNode", _tree.getSelectionPath().getLastPathComponent());

        // The selection must lie below the root, since its parent path's last node is read.
        TreePath path = _tree.getSelectionPath();
        TreePath parent = path.getParentPath();
        DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) parent.getLastPathComponent();

        Entity parentEntity = (Entity) parentNode.getUserObject();
        this.setValueOnActions(actList, "_parent", parentEntity);

        // The work of plugging the data is done
        return actList;
    }

    /**
     * Returns an <code>ActionList</code> object containing
     * <code>Action</code>s that are to be rendered in the task pane.
     **/
    public ActionList getTaskPaneActions() {
        return getActionList("TaskPane");
    }

    /**
     * Returns an <code>ActionList</code> object containing
     * <code>Action</code>s that are to be rendered in the main menu bar.
     **/
    public ActionList getMenuActions() {
        return getActionList("MenuBar");
    }

    /**
     * Returns an <code>ActionList</code> object containing
     * <code>Action</code>s that are to be rendered in a popup menu.
     **/
    public ActionList getPopupMenuActions() {
        return getActionList("PopupMenu");
    }

    /**
     * Returns an <code>ActionList</code> object containing
     * <code>Action</code>s that are to be rendered in a tool bar.
     **/
    public ActionList getToolBarActions() {
        return getActionList("ToolBar");
    }

    /**
     * Returns an <code>Action</code> object that is to be invoked
     * when an item is double-clicked.
     **/
    public Action getDoubleClickAction() {

        Object selObj = null;
        Object[] selObjs = _tree.getItemSelectable().getSelectedObjects();

        // Only the first selected object is considered; no selection gives null.
        if (selObjs.length > 0) {
            selObj = selObjs[0];
        } else
            return null;

        // if there are no objects selected, then return
        if (selObj == null)
            return null;

        Action act = null;
        
        // Folders get no double-click action; nonpersisted entities skip this test.
        if (!(selObj instanceof NonpersistedEntity)) {
            String type = (String) ((Entity) selObj).getAttribute("TYPE");

                if ("SERVICEFOLDER".equals(type) || "COMPONENTFOLDER".equals(type) || 
                    "RANGESETFOLDER".equals(type) || "AGREEMENTFOLDER".equals(type) || 
                    "SOURCEPDBFOLDER".equals(type) || 
                    "ITRMCONNECTIONFOLDER".equals(type) || "CONTRACTPDBFOLDER".equals(type) || 
                    "CONTACTFOLDER".equals(type) || "CUSTOMERFOLDER".equals(type) || 
                    "PROVIDERFOLDER".equals(type) || "CONTRACTFOLDER".equals(type)) {
                    return null;
                }
        }

            // An ITRMCONNECTION marked SLMSERVER Y also gets none; every selection reaching here
            // needs a non-null TYPE, since equals is called on it.
            if (((Entity) selObj).getAttribute("TYPE").equals("ITRMCONNECTION") && 
                ((Entity) selObj).getAttribute("SLMSERVER").equals("Y")) {
                    return null;
                }

        // One key serves every object type; the object, tree node and tree are put on the action
        // as values before it is returned, with _treeNode null when the tree has no selection
        // path.
        act = _actMap.getAction("DoubleClick.Default");
        
            act.putValue("_selectedObject", (Entity) selObj);

        TreePath node = _tree.getSelectionPath();
        Object comp = null;
        if (node != null) {
            comp = node.getLastPathComponent();
        }
            act.putValue("_treeNode", comp);

            act.putValue("_component", _tree);

        return act;
    }
}
