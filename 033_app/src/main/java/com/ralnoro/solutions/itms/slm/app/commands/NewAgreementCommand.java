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
 * This command is invoked to create a new AGREEMENT
 */
public class NewAgreementCommand extends NewMeasurableNodeCommand {
    private AbstractTree _currentTree = null;

    /**
     * Class constructor
     */
    public NewAgreementCommand() {
        setAssociation("AGREEMENT");
        setEntityType("AGREEMENT");
        setRootNode("SERVICECATALOGTREEROOT");
    }

    /**
     * Tries to find an appropriate parent to associate this agreement with based on the state of the
     * tree when the command is executed.
     * 
     * @return the parent entity for the new agreement
     */
    public Entity getParent() {
        // Only a CatalogTree workspace is handled here. Other trees fall back to the superclass
        // choice.
        App app = (App) getApp();

        _currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();

        if (!(_currentTree instanceof CatalogTree)) {
            return super.getParent();
        }

        DefaultMutableTreeNode fixedNode = ((CatalogTree) _currentTree).getSLAsFixedNode();
        Entity parentEnt = (Entity) fixedNode.getUserObject();
        TreePath path = _currentTree.getSelectionPath();
        // With no selection, the agreements fixed node becomes the parent.
        if (path == null) { // nothing has been selected
            return parentEnt;
        }
        /*
         * if an agreement folder is selected, it is used as the parent; otherwise the agreements
         * fixed node is used.
         */
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) path.getLastPathComponent();
        Object nodeEntity = treeNode.getUserObject();

        // The TYPE is read before the NonpersistedEntity check, so even a placeholder node must
        // carry a TYPE attribute.
        String entType = ((Entity) nodeEntity).getAttribute("TYPE").toString();

        if (nodeEntity instanceof NonpersistedEntity) {
            return parentEnt;
        }

        // Only an agreement folder defers to the superclass. Any other selection gets the fixed
        // node.
        if (entType.equals("AGREEMENTFOLDER")) {
            return super.getParent();
        }

        return parentEnt;
    }
}
