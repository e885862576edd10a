package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.MetadataTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorModel;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

/**
 * Model to adapt a single hierarchy tree for selecting a member.
 */
class FEDST_HierarchySelectorModel extends MetadataEntitySelectorModel 
{
    private HierarchyInterface _hierarchy;
    
    /**
     * Constructor
     */
    public FEDST_HierarchySelectorModel(DimensionType dimType)
    {
        super(dimType, new MetadataEntitySelectorInfo(4));
    }
    
    public final HierarchyInterface getRoot()
    {
        return _hierarchy;
    }
    
    /**
     * Sets the root hierarchy and reinitializes the model.
     * 
     * @param newValue <code>HierarchyInterface</code>
     */
    public void setRoot(HierarchyInterface newValue)
    {
        HierarchyInterface oldValue = _hierarchy;
        _hierarchy = newValue;

        // With no previous hierarchy the old type is null, so the first setRoot resets columns
        // unless the new type is also null.
        DimensionType oldDT = (oldValue != null) ? OLAPUtilities.getDimensionType(oldValue) : null;
        DimensionType newDT = (_hierarchy != null) ? OLAPUtilities.getDimensionType(_hierarchy) : null;
        
        // Need to reset columns only when selected HierarchyInterface is from different
        // DimensionType.
        if (newDT != oldDT || (newDT != null && !newDT.equals(oldDT))) {
            // Columns depend on the hierarchy's dimension type, so they are rebuilt only when that
            // type may have changed.
            resetColumns();
        }
        
        reinitialize();
    }
    
    protected void init(MetadataEntitySelectorInfo info)
    {   
        super.init(info);     
        info.setFilterButtonVisible(false);
        info.setTableLabel(Resources.getPaneFormulaEditorMembersControlLabel());
    }
    
    protected List createColumns()
    {
        if (_hierarchy == null) {
            return MetadataColumns.getDefaultColumns();
        } 
        return MetadataColumns.getDefaultColumns(_hierarchy);
    }
    
    /**
     * Creates a <code>TreeModel</code> with a single hierarchy as the root, if the 
     * hierarchy is not <code>null</code>.  If the hierarchy is <code>null</code>,
     * a tree model with an empty <code>DefaultMutableTreeNode</code> as its 
     * root is returned.
     * 
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorModel#createTreeModel()
     */
    protected TreeModel createTreeModel() throws OLAPException
    {
        if (_hierarchy == null) {
            // An empty placeholder tree is returned instead of null while no hierarchy is set.
            return new DefaultTreeModel(new DefaultMutableTreeNode()); 
        }
        MetadataTreeModel treeModel = DimensionCoreUtils.getTreeModel(_hierarchy);
        // Hierarchy levels stay visible here, unlike the dimension selector.
        return treeModel;
    }
               
    /**
     * Creates a <code>DefaultListModel</code> that contains the members
     * of the selected hierarchy.  Returns <code>null</code> if the hierarchy
     * is <code>null</code>.
     * 
     * @return the list model, or <code>null</code>
     * @throws OLAPException
     */
    protected DefaultListModel createListModel() throws OLAPException
    {   
        if (_hierarchy == null) {
            // The list model is null, not empty, when no hierarchy is set.
            return null;
        }
        
        List list = null;
        
        MemberInterface[] members = _hierarchy.getMembers();
        if (members != null && members.length > 0) {
            list = Arrays.asList(members);
        }
        
        DefaultListModel dlm = new DefaultListModel();
        if (list != null && !list.isEmpty()) {
            dlm.addAll(list);
        }
        return dlm;
    }
    
    /**
     * Reinitializes the model, which updates both the list model and the tree model with the contents
     * based on the selected hierarchy.  Error will be logged if failed.
     */     
    public void reinitialize()
    {
        try {
            initialize();
        } catch(OLAPException e) {
            // Failures are logged and swallowed, so setRoot never throws.
            Logger.getLogger(getClass()).warn(e.getMessage(), e);
        }       
    }
}
