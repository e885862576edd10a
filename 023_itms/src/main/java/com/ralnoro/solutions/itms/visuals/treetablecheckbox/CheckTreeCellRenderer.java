/*
 * Draws each tree-table row as a small panel holding a tristate check box, a state icon and the
 * component the wrapped renderer makes for the node's label. The check box state and its icon come
 * from the shared CheckTreeSelectionModel (fully selected, partially selected or not selected), so
 * the picture follows selection changes made elsewhere. Leaf rows that carry NodeData show that
 * node's own icon and tooltip instead of the state icon. One instance is reused for every cell, so
 * each call resets its children before returning itself.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import com.ralnoro.swing.visuals.BasicButton;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * The TreeTableCellRenderer component used with <code>TreeTable</code>, allows
 * multiple items to be selected from a treetable.
 * The selected items are represented by nodes from the tree table model
 */
public class CheckTreeCellRenderer extends JPanel 
        implements TreeCellRenderer 
{

	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = WAdminResource.getBundle(CheckTreeCellRenderer.class);

    /**
     * Created by CheckTreeManager, which changes it on clicks and keys; this class only reads it.
     */
    private CheckTreeSelectionModel selectionModel;
    /**
     * Produces the label part of each cell; its result is cast to JLabel below, so it must return
     * a JLabel.
     */
    private TreeCellRenderer delegate;
    private JPanel checkImagePanel = new JPanel();
    private TristateCheckBox checkBox = new TristateCheckBox();
    private BasicButton imageButton = new BasicButton();
    
    ImageIcon blank = null;
    ImageIcon treeviewEmpty = null;
    ImageIcon treeviewNodeChildren = null;
    ImageIcon treeviewNodeSomeChildren = null;

    /**
     * Creates the CheckTreeCellRenderer
     * 
     * @param delegate
     * @param selectionModel
     */
    public CheckTreeCellRenderer(TreeCellRenderer delegate, CheckTreeSelectionModel selectionModel) 
    {
        this.delegate = delegate;
        this.selectionModel = selectionModel;
        AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 2, 5, 5, true, true, true);
        layout.setIgnoreSizeOfNonVisibleComponents(true);
        setLayout(layout);
        // Left transparent, like the check box and inner panel, so the tree's own background shows
        // through the cell.
        setOpaque(false);
        checkBox.setOpaque(false);
        checkImagePanel.setOpaque(false);
        
        AutoSizingGridLayout checkLayout = new AutoSizingGridLayout(1, 2, 0, 0, true, true, true);
        checkLayout.setIgnoreSizeOfNonVisibleComponents(true);
        checkImagePanel.setLayout(checkLayout);
        
        // Strips border, margin and background so the button acts as a bare icon beside the check
        // box.
        imageButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        imageButton.setBorderPainted(false);
        imageButton.setOpaque(false);
        imageButton.setMargin(new Insets(0,0,0,0));
        
        treeviewEmpty = bundle.getImageIcon("TreeviewEmpty.image");
        treeviewNodeChildren = bundle.getImageIcon("TreeviewNodeChildren.image");
        treeviewNodeSomeChildren = bundle.getImageIcon("TreeviewNodeSomeChildren.image");
        
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, 
        boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) 
    {
        

    	// Called first so the label reflects the tree's selection, expansion and focus before its
    	// icon is replaced below.
    	Component renderer = 
            delegate.getTreeCellRendererComponent(
                tree, value, selected, expanded,
                leaf, row, hasFocus);

        ImageIcon imageIcon = null;

        // When the row has no path this block is skipped: the check box is not updated and
        // imageIcon stays null.
        TreePath path = tree.getPathForRow(row);
        if (path != null) 
        {
            //If the user has explicitly checked or unchecked this node.
            boolean isPathSelected = selectionModel.isPathSelected(path, true);

            //If the user has explicitly checked and/or unchecked any child node of this node.
            if (isPathSelected) 
            {
                checkBox.setState(TristateCheckBox.SELECTED);
                imageIcon = treeviewNodeChildren;
            } 
            else 
            {
                // Asked only when the path is not fully selected; a partial result shows the
                // middle DONT_CARE state.
                boolean isPartiallySelected = selectionModel.isPartiallySelected(path);
                if (isPartiallySelected) 
                {
                    checkBox.setState(TristateCheckBox.DONT_CARE);
                    imageIcon = treeviewNodeSomeChildren;
                } 
                else 
                {
                    checkBox.setState(TristateCheckBox.NOT_SELECTED);
                    imageIcon = treeviewEmpty;
                }
            }
        }		        
        
        //getting the renderer to change the leaf nodes to nothing(but it will still show the leaf node lines).
        // For root node Icon changes...
        if (leaf) 
        {
        	((JLabel) renderer).setIcon(null);
        } else
        {
        	// Non-leaf rows get the look-and-feel open or closed folder icon to match their
        	// expansion state.
        	if (expanded) {
        		((JLabel) renderer).setIcon(UIManager.getIcon("Tree.openIcon"));
        	} else {
        		((JLabel) renderer).setIcon(UIManager.getIcon("Tree.closedIcon"));
        	}
        }
      
        if (leaf) 
        {
        
            // Leaf values are cast to TreeTableRow, so every leaf passed in must be one.
            TreeTableRow treeTableRow = (TreeTableRow)value;
            Object nodeObj = treeTableRow.getUserObject();
            if (nodeObj != null && nodeObj instanceof NodeData)
            {
                NodeData nodeData = (NodeData)nodeObj;
                // A leaf marked as a folder gets folder icons and no button icon, so it looks like
                // an empty folder rather than an item.
                if(nodeData.isFolder())
                {
                	imageButton.setIcon(null);
                	if (expanded) {
                		((JLabel) renderer).setIcon(UIManager.getIcon("Tree.openIcon"));
                	} else {
                		((JLabel) renderer).setIcon(UIManager.getIcon("Tree.closedIcon"));
                	}
                }else
                {
                	imageButton.setIcon(nodeData.getLeafImageIcon());
                }
                
            	// The tooltip goes on the whole panel, since the panel is the component returned
            	// for the cell.
            	this.setToolTipText(nodeData.getToolTipText());
            }
        } else
        {
        	imageButton.setIcon(imageIcon);
        }

        // Children are cleared and re-added on each call because the same panel serves all rows;
        // the order puts the check box, then the icon, then the label.
        this.removeAll();
        checkImagePanel.removeAll();
        checkImagePanel.add(checkBox);
        checkImagePanel.add(imageButton);
        this.add(checkImagePanel);
        this.add(renderer);
        return this;
    }
}
