package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.MetadataTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorModel;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.List;

import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

/**
 * <p>Model for the dimension hierarchy select control.</p>
 */
class DimHierSelectorModel extends MetadataEntitySelectorModel
{
    // -- members --

    private MetadataEntityInterface _root;
    /**
     * Set only by createTreeModel, so setRoot pushes a new root into the tree only after the tree
     * has been built once.
     */
    private MetadataTreeModel _metadataTreeModel;

    // -- public methods --

    /**
     * <p>Create the selector model for the specified dimension type using the specified list
     * of initial columns.</p>
     *
     * @param dimType the dimension type whose first dimension becomes the root
     *
     * @param info the initial list of columns to use (cannot be null)
     */
    public DimHierSelectorModel(DimensionType dimType, MetadataEntitySelectorInfo info)
    {
        // The superclass constructor runs before _root is assigned below, so any model creation it
        // triggers sees a null root.
        super(dimType, info);
        try {
            DimensionInterface[] dims = dimType.getDimensions();
            if (dims != null && dims.length > 0) {
                // Only the first dimension of the type is used; with no dimensions or an
                // OLAPException the root stays null and the tree model is null.
                _root = dims[0];
            }
        } catch(OLAPException ex) {
            Logger.getLogger(getClass()).warn("Unable to find a dimension for the dimension type: " + dimType, ex);
        }  
    } 
    
    /**
     * The root of the selector model, which represents either a dimension or a hierarchy.
     * 
     * @return the root of the selector
     */
    public final MetadataEntityInterface getRoot()
    {
        return _root;
    }
    
    public void setRoot(MetadataEntityInterface root)
    {
        // The root is stored even when no tree exists yet, so the next createTreeModel picks it
        // up.
        _root = root; 
        
        if (_metadataTreeModel != null) {
            _metadataTreeModel.getMetadataModel().setRoot(root);
            // Hierarchies are shown only when the new root is itself a hierarchy, matching the
            // rule in createTreeModel.
            _metadataTreeModel.setShowHierarchies(root instanceof HierarchyInterface);
        }
    }
    
    // -- overridden protected methods --
    
    /**
     * Creates the tree model and list model.
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorModel#createModels()
     */
    protected void createModels() throws OLAPException
    {
        super.createModels();
    }

    /**
     * Method to create the tree model for this selector model.  If root is not
     * specified, the tree model is null.  If the root is a dimension, hierarchies
     * are not shown in the tree.
     *  
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorModel#createTreeModel()
     */
    protected TreeModel createTreeModel() throws OLAPException
    {
        if (_root == null) {
            return null;
        }

        // The built tree is kept so a later setRoot can retarget it in place rather than
        // rebuilding it.
        MetadataTreeModel treeModel = DimensionCoreUtils.getTreeModel(_root);
        if (_root instanceof DimensionInterface) {
            treeModel.setShowHierarchies(false); 
        }
        _metadataTreeModel = treeModel;
        return treeModel;
    }
    
    /**
     * <p>Creates the list model used to populate the table.  Uses the members
     * of the root, or the nodes of the tree model if the root is neither a
     * dimension nor a hierarchy.</p>
     */
    protected DefaultListModel createListModel() throws OLAPException
    {   
        List list = null;

        if (_root instanceof DimensionInterface) {
            MemberInterface[] members = ((DimensionInterface)_root).getMembers();
            if (members != null && members.length > 0) {
                list = Arrays.asList(members);
            }
        } else if (_root instanceof HierarchyInterface) {
            MemberInterface[] members = ((HierarchyInterface)_root).getMembers();
            if (members != null && members.length > 0) {
                list = Arrays.asList(members);
            }
        } else {
            // Neither a dimension nor a hierarchy: the list comes from the tree's nodes, so this
            // relies on getTreeModel() being non-null here.
            list = FMSOLAPUtilities.getNodes(getTreeModel().getModel(), true);
        }
        // An empty list model, not null, is returned when there are no members.
        DefaultListModel dlm = new DefaultListModel();
        if (list != null && !list.isEmpty()) {
            dlm.addAll(list);
        }
        return dlm;
    }

}
