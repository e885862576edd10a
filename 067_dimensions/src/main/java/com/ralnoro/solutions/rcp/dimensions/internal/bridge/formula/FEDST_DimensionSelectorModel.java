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
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

/**
 * Model to adapt a single dimension tree for selecting a member.
 */
class FEDST_DimensionSelectorModel extends MetadataEntitySelectorModel 
{
    private DimensionInterface _dimension;
    
    /**
     * Constructor
     */
    public FEDST_DimensionSelectorModel(DimensionType dimType)
    {
        // The selector starts with no dimension; setRoot supplies it later.
        super(dimType, new MetadataEntitySelectorInfo(4));
    }
    
    /**
     * Gets the dimension that this model selects for. Note that the dimension may
     * be null.
     *  
     * @return the <code>DimensionInterface</code> of the model
     */
    public final DimensionInterface getRoot()
    {
        return _dimension;
    }
    
    /**
     * Sets the root dimension and reinitializes the model.
     * 
     * @param newValue <code>DimensionInterface</code>
     */
    public void setRoot(DimensionInterface newValue)
    {
        DimensionInterface oldValue = _dimension;
        _dimension = newValue;

        // With no previous dimension the old type is null, so the first setRoot resets columns
        // unless the new type is also null.
        DimensionType oldDT = (oldValue != null) ? OLAPUtilities.getDimensionType(oldValue) : null;
        DimensionType newDT = (_dimension != null) ? OLAPUtilities.getDimensionType(_dimension) : null;
        
        // Need to reset columns only when selected DimensionInterface is from different
        // DimensionType.
        if (newDT != oldDT || (newDT != null && !newDT.equals(oldDT))) {
            // Columns depend on the dimension type (see createColumns), so they are rebuilt only
            // when that type may have changed.
            resetColumns();
        }
        
        // Tree and list are rebuilt on every root change, even when the type is unchanged.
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
        // With no dimension the generic default columns are used.
        if (_dimension == null) {
            return MetadataColumns.getDefaultColumns();
        } 
        return MetadataColumns.getDefaultColumns(_dimension);
    }
    
    /**
     * Creates a <code>TreeModel</code> with a single dimension as the root, if the 
     * dimension is not <code>null</code>.  If the dimension is <code>null</code>,
     * a tree model with an empty <code>DefaultMutableTreeNode</code> as its 
     * root is returned.
     * 
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorModel#createTreeModel()
     */
    protected TreeModel createTreeModel() throws OLAPException
    {
        if (_dimension == null) {
            // An empty placeholder tree is returned instead of null while no dimension is set.
            return new DefaultTreeModel(new DefaultMutableTreeNode()); 
        }
        MetadataTreeModel model = DimensionCoreUtils.getTreeModel(_dimension);
        // Only members of the dimension appear, without a hierarchy level in the tree.
        model.setShowHierarchies(false);
        return model;
    }
               
    /**
     * Creates a <code>DefaultListModel</code> that contains the members
     * of the selected dimension.  Returns <code>null</code> if the dimension
     * is <code>null</code>.
     * 
     * @return the list model, or <code>null</code>
     * @throws OLAPException
     */
    protected DefaultListModel createListModel() throws OLAPException
    {   
        if (_dimension == null) {
            // Unlike the tree model, the list model is null rather than empty when no dimension is
            // set.
            return null;
        }
        
        List list = null;
        
        MemberInterface[] members = _dimension.getMembers();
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
     * based on the selected dimension.  Error will be logged if failed.
     */     
    public void reinitialize()
    {
        try {
            initialize();
        } catch(OLAPException e) {
            // Failures are logged and swallowed, so setRoot never throws; the model may be left
            // partly initialized.
            Logger.getLogger(getClass()).warn(e.getMessage(), e);
        }       
    }
}
