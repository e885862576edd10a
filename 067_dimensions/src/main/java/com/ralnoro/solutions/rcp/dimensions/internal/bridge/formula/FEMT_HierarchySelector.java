/*
 * Builds a tree-table pane for picking a single metadata entity from a hierarchy tree model. The
 * constructor assembles the default columns plus a dimension type column and wraps the given tree
 * model with them. It then expands every dimension type node and preselects the passed object when
 * a path to it exists. An item listener keeps the pane's contents-valid flag equal to whether
 * getSelectedEntity finds exactly one selected metadata entity, so the flag follows every
 * selection change.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.JTreeTablePane;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.ParentTreeModel;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ColumnInfoSerializer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.PreorderTreeModelIterator2;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.CompositeTransform;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

class FEMT_HierarchySelector extends JTreeTablePane 
{
    public FEMT_HierarchySelector(ParentTreeModel hierTreeModel, Object object)
    {
        super(new DimensionsIconMap(), MetadataEntityToCodeTransform.getInstance());
        setHelpID("winselecthierarchy");
        
        // Build column set
        DefaultListModel columns = (DefaultListModel) MetadataColumns.getDefaultColumns(false);
        
        // Add dimension type column
        ColumnInfo cInfo = MetadataColumns.getColumnInfo("metadata.column.dimType");
        // Chains the column's existing transform with the code transform and marks the values as
        // already transformed Strings, so the column shows text codes rather than raw objects.
        cInfo.setTransform(new CompositeTransform(cInfo.getTransform(), MetadataEntityToCodeTransform.getInstance()));
        cInfo.setValueTransformed(true);
        cInfo.setColumnClass(String.class);
        cInfo.setVisible(true);
        // Appended after the default columns and before column state serialization is enabled, so
        // it belongs to the set whose shown or hidden state is tracked.
        columns.add(cInfo);
        
        // Enable the hiding/showing of columns
        ColumnInfoSerializer.enableColumnStateSerialization(FormulaUtils.getShortClassName(getClass()), columns);
        
        setDialogTitle(Resources.getPaneFormulaEditorMembersHierarchyWindowTitle());
        
        DefaultTreeTableModel model = new DefaultTreeTableModel(hierTreeModel, columns);
        setTreeTableModel(model);
        JTree tree = getTreeTable().getTree();
        // With the root hidden, its children appear as the top-level rows.
        tree.setRootVisible(false);
        
        // Turn off column reordering in table
        getTableController().setColumnReorderingEnabled(false);
        
        // Expand all dimension types so that the path to the given entity can be shown
        Iterator iterator = new PreorderTreeModelIterator2(hierTreeModel); 
        // Preorder walk over the whole model; expandPath also opens the ancestors of each
        // DimensionType node, so every type's own rows become visible.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof DimensionType) {
                TreePath path = hierTreeModel.getPathToRoot(next);
                tree.expandPath(path);
            }
        }

        // Keep contents validity in sync with the selection
        getItemSelectable().addItemListener(
                new ItemListener(){
                    // Runs on each selection change, so validity never lags behind the current
                    // selection.
                    public void itemStateChanged(ItemEvent event)
                    {
                        // Set contents valid based on whether or not there is a selected entity
                        setContentsValid(getSelectedEntity() != null); 
                    }
                });
        
        // Initialize selected object if not null
        if (object != null) {
            TreePath path = hierTreeModel.getPathToRoot(object);
            if (path != null) {
                // Only the parent path is expanded, which makes the target row visible without
                // opening its children; getRowForPath returns -1 if the row is still hidden.
                tree.expandPath(path.getParentPath());
                int row = tree.getRowForPath(path);
                // Selects the row and scrolls the table to its first cell so the preselected
                // entity is on screen when the pane opens.
                tree.setSelectionRow(row);
                Rectangle rect = getTreeTable().getCellRect(row, 0, true);
                getTreeTable().scrollRectToVisible(rect);
            }
        }  
        // Update contents validity based on current selection
        setContentsValid(getSelectedEntity() != null);
    }
    
    /**
     * super.createWorkspace must run first so that getComponent returns the built component, which
     * is then placed in the center of a BorderLayout panel.
     */
    protected void createWorkspace()
    {
        super.createWorkspace();
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(getComponent(), BorderLayout.CENTER);
        setComponent(panel);
    }
    
    public MetadataEntityInterface getSelectedEntity()
    {
        // Returns null for no selection, for several selected objects, or for a single object that
        // is not a MetadataEntityInterface.
        Object[] selObjs = getItemSelectable().getSelectedObjects();
        if (selObjs != null && selObjs.length == 1 && 
            selObjs[0] instanceof MetadataEntityInterface) {
            return (MetadataEntityInterface) selObjs[0];
        }
        return null;
    }
}
