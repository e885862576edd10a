package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Asks the user to confirm, then either unlinks the selected entity from its parent or deletes it,
 * and then asks the originating component to refresh itself.
 */
public class DeleteCommand extends AbstractCommand {
    static HashMap _store = new HashMap();

    private App _app = null;
    private Entity _selectedObj = null;
    private Entity _parent = null;
    private DefaultMutableTreeNode _treeNode = null;
    private ITMSESBO _esbo = null;
    /**
     * This is static, so every instance shares it and each execute overwrites it with the current
     * environment's connection.
     */
    static Connection _conn = null;
    private JTree _tree = null;
    // 1 means the user did not confirm the deletion
    private int _option = 1;

    /*  
     * @see com.ralnoro.solutions.app.util.AbstractCommand#clone()
     */
    public Object clone() {
        return null;
    }

    /**
     * @return The selected object
     */
    public Entity getSelectedObject() {
        return _selectedObj;
    }

    /**
     * @return The ESBO for the command
     */
    public ITMSESBO getEsbo() {
        return _esbo;
    }

    /**
     * Execute the command
     * 
     * @see com.ralnoro.solutions.app.util.Command#execute()
     */
    public void execute(Object arg) {
        super.execute(arg);

        _app = (App) this.getApp();
        Environment env = _app.getEnvironment();
        _conn = env.getConnection();

        // All inputs come from values set on the triggering action. A component that is not a
        // JTree leaves _tree null.
        _selectedObj = (Entity) getAction().getValue("_selectedObject");
        _parent = (Entity) getAction().getValue("_parent");
        _treeNode = (DefaultMutableTreeNode) getAction().getValue("_treeNode");
        if (getAction().getValue("_component") instanceof JTree)
            _tree = (JTree) getAction().getValue("_component");

        // Cancel the command if no object is selected
        if (_selectedObj == null) {
            return;
        }

        // Get the esbo for the selected object
        try {
            // If the factory fails, the error is logged and nothing is asked or deleted.
            _esbo = ITMSESBO.factory((String) _selectedObj.getAttribute("TYPE"), _conn);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
            return;
        }

        // The dialog must come first because applyDelete reads the _option it stores.
        showMessage();

        applyDelete();
    }

    /**
     * this method will determine whether the entity passed as the parameter represents a folder
     * instance or not
     * 
     * @param entity
     * 
     * @return
     */
    private boolean isFolder(Entity entity) {
        // retrieve the correct entity type
        String type = (String) entity.getAttribute("TYPE");

        // A type counts as a folder only if it is one of these exact upper-case names. A new
        // folder type has to be added here, or it gets the plain confirmation text.
        if ("SERVICEFOLDER".equals(type) || "COMPONENTFOLDER".equals(type)
                || "RANGESETFOLDER".equals(type) || "AGREEMENTFOLDER".equals(type)
                || "SOURCEPDBFOLDER".equals(type) || "ITRMCONNECTIONFOLDER".equals(type)
                || "CONTRACTPDBFOLDER".equals(type) || "CONTACTFOLDER".equals(type)
                || "CUSTOMERFOLDER".equals(type) || "PROVIDERFOLDER".equals(type)
                || "CONTRACTFOLDER".equals(type)) {
            return true;
        }

        // not a folder type at all.
        return false;
    }

    /**
     * determine if the object represented by the DefaultMutableTreeNode passed as the parameter has
     * any children or not.
     * 
     * @param dmtn the object to be checked for children
     * 
     * @return true or false
     */
    private boolean hasContents(DefaultMutableTreeNode dmtn) {
        // Only the children already loaded in the tree are counted, not the children held on the
        // server.
        if (dmtn.getChildCount() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Determines whether another node of the tree, besides the current one, holds an entity with
     * the same type and ID as the given entity.
     */
    private boolean isOtherNodeExists(Entity entity) {
        // Returns on the first match. Nodes without a user object are skipped. Without a tree
        // (the action's component is no JTree) no other node is found.
        String entityType = (String) entity.getAttribute("TYPE");
        String entityId = (String) entity.getAttribute("ID");

        List _imgNodes = new ArrayList();
        if (_tree == null)
            return false;
        Enumeration e = ((DefaultMutableTreeNode) (_tree.getModel().getRoot()))
                .breadthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) e.nextElement();
            Entity tempEntity = (Entity) tempNode.getUserObject();
            if (tempEntity == null)
                continue;
            String nodeId = (String) tempEntity.getAttribute("ID");
            String nodeType = (String) tempEntity.getAttribute("TYPE");
            // The identity comparison excludes the node being deleted, so only other occurrences
            // of the same TYPE and ID count.
            if (tempNode != _treeNode && entityType.equals(nodeType) && entityId.equals(nodeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Display a MessageDialog informing the user of a deletion. the message dialog tries to emulate
     * the Windows-like pop up to "confirm the deletion". It will try to include the name of the
     * item being deleted, etc.
     * 
     */
    private void showMessage() {
        String deleteConfirmPattern = null;
        Object[] args = null;

        try {
            String entityType = (String) _selectedObj.getAttribute("TYPE");

            // Branch order matters. A linked child is offered removal of the link before any
            // type-specific delete text. Among the remaining checks, type checks come before the
            // duplicate-node scan.
            if (_parent != null && _esbo.isLinkedObject(_parent, _selectedObj)) {
                if ("CONTACT".equals(entityType))
                {
                    deleteConfirmPattern = RB.getString("Remove.ConfirmLink.txt");

                    args = new Object[1];
                    args[0] = _selectedObj.getAttribute("NAME");
                } else {
                    deleteConfirmPattern = RB.getString("Remove.ConfirmLink.Catalog.txt");

                    args = new Object[1];
                    // The type's display name is looked up under the key TYPE + ".txt". For
                    // example, COMPONENT uses "COMPONENT.txt".
                    args[0] = RB.getString((new StringBuffer(entityType)).append(".txt").toString());
                }
            } else if ("RANGESET".equals(entityType)) {
                deleteConfirmPattern = RB.getString("Delete.Confirm.RangeSet.txt");

                args = new Object[1];
                args[0] = _selectedObj.getAttribute("NAME");
            } else if ("CONTACT".equals(entityType))
            {
                deleteConfirmPattern = RB.getString("Delete.Confirm.Contact.txt");

                args = new Object[1];
                args[0] = _selectedObj.getAttribute("NAME");
            } else if (isFolder(_selectedObj)) {
                if (hasContents(_treeNode)) {
                    deleteConfirmPattern = RB.getString("Delete.Confirm.FolderWithContents.txt");

                    args = new Object[1];
                    args[0] = _selectedObj.getAttribute("NAME");
                } else {
                    deleteConfirmPattern = RB.getString("Delete.Confirm.txt");

                    args = new Object[1];
                    args[0] = _selectedObj.getAttribute("NAME");
                }
            } else if ("AGREEMENT".equals(entityType)) {
                deleteConfirmPattern = RB.getString("Delete.Confirm.txt");

                args = new Object[1];
                args[0] = _selectedObj.getAttribute("NAME");
            } else if ("CONTRACT".equals(entityType)) {
                deleteConfirmPattern = RB.getString("Delete.Confirm.txt");

                args = new Object[1];
                args[0] = _selectedObj.getAttribute("NAME");
            } else if (isOtherNodeExists(_selectedObj)) {
                deleteConfirmPattern = RB.getString("Delete.Confirm.Catalog.txt");

                // This is the only pattern that takes two arguments: {0} is the type label and {1}
                // is the name.
                args = new Object[2];
                args[0] = RB.getString((new StringBuffer(entityType)).append(".txt").toString());
                args[1] = _selectedObj.getAttribute("NAME");
            } else {
                deleteConfirmPattern = RB.getString("Delete.Confirm.txt");
                args = new Object[1];
                args[0] = _selectedObj.getAttribute("NAME");
            }

        } catch (SLMMidTierException smte) {
            LogHandler.log(LogHandler.ERROR, "", smte);
        }

        // If isLinkedObject threw, the pattern stays null and this format call fails.
        Object msg = MessageFormat.format(deleteConfirmPattern, args);

        String titlePattern = null;
        String msgTitle = null;

        try {
            if (_parent != null && _esbo.isLinkedObject(_parent, _selectedObj)) {
                titlePattern = RB.getString("Common.RemoveLinkObject.txt");
            } else {
                titlePattern = RB.getString("Common.DeleteObject.txt");
            }

            // The same args are reused for the title, so the title pattern's {0} is the name or
            // the type label, depending on the branch taken.
            msgTitle = MessageFormat.format(titlePattern, args);

        } catch (SLMMidTierException smte) {
            LogHandler.log(LogHandler.ERROR, "", smte);
        }

        // The return value is stored. Anything other than 1 is treated as confirmation in
        // applyDelete.
        _option = com.ralnoro.solutions.itms.slm.app.util.MessageDialog.showWarningYesNoDialog(_app,
                null, msg, msgTitle);

    }

    /**
     * deletes the current object
     */
    public void applyDelete() {
        // Stops when the user declined.
        if (_option == 1)
            return;

        try {
            // A linked object is only removed from its parent's association, through the parent
            // type's ESBO. Anything else is deleted outright.
            if (_parent != null && _esbo.isLinkedObject(_parent, _selectedObj)) {
                List assocList = new ArrayList();
                assocList.add(_selectedObj);

                ITMSESBO parentEsbo = ITMSESBO.factory((String) _parent.getAttribute("TYPE"),
                        _conn);
                parentEsbo.removeAssociation(_parent, (String) _selectedObj.getAttribute("TYPE"),
                        assocList);
            } else {
                _esbo.delete(_selectedObj);
            }
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // Set up the method "refresh" to be called on the
        // component for the action
        Object o = getAction().getValue("_component");

        // The component is refreshed through reflection with the single String argument "Y". A
        // component without a public refresh(String) is silently skipped, and so are errors thrown
        // by refresh.
        if (o != null) {
            try {
                Class c = o.getClass();
                String remove = "Y";
                Object[] args = new Object[] { remove };
                Class[] paramType = new Class[] { remove.getClass() };

                Method m = c.getMethod("refresh", paramType);
                m.invoke(o, args);
            } catch (NoSuchMethodException e) {
                ;
            } catch (IllegalAccessException iae) {
                ;
            } catch (InvocationTargetException ite) {
                ;
            }
        }

    }

}
