package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.app.visuals.JTreeTable;
import com.ralnoro.solutions.app.visuals.JTreeTablePane;
import com.ralnoro.solutions.app.visuals.util.TreeUtil;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * ExpandTreeCommand expands/collapses trees and tree tables.
 */
public class ExpandTreeCommand extends FinanceCommand 
{
    private static final String EXPAND_TREE = "expandTree.notrans";

    /**
     * Default constructor.
     */
    public ExpandTreeCommand() 
    {
    }

    /**
     * @see FinanceCommand#onExecute()
     */
    @Override
    public void onExecute() 
    {
        // Focus is captured first so it can be restored afterwards, even if expanding throws.
        final Component focusComp = KeyboardFocusManager.
        		getCurrentKeyboardFocusManager().getFocusOwner();
        try 
        {
            final JTree tree = getTree();
            if (tree != null)
            {
            	onExpand(tree, getNode(), isExpandTree());
            }
        } 
        finally 
        {    
            if (focusComp != null) 
            {
                focusComp.requestFocus();
            }
        }
    }

    /**
     * Perform expand/collapse actions on the given tree.
     */
    private void onExpand(final JTree tree, final Object node, 
    		final boolean expand) 
    {
        if (expand) 
        {
            if (node != null) 
            {
                List nodeList = null;

                // An array, a List or a single node are all treated as a list of nodes to expand.
                if (node.getClass().isArray())
                {
                    nodeList = Arrays.asList((Object[])node);
                } 
                else if(node instanceof List)
                {
                    nodeList = (List)node;
                }
                else
                {
                    nodeList = new ArrayList(1);
                    nodeList.add(node);
                }

                final Iterator nodeIter = nodeList.iterator();
                while(nodeIter.hasNext())
                {
                    expandTree(tree, nodeIter.next());
                }                 
            }
            else 
            {
            	// A null node is passed through, which expands from the whole tree.
            	expandTree(tree, node);
            }
        } 
        else 
        {
        	// Collapse always works on the whole tree; the node is ignored by collapseTree.
        	collapseTree(tree, node);
        }
    }

    /**
     * Convenience method to expand the tree.
     * @param tree
     * @param node
     */
    protected void expandTree(final JTree tree, final Object node) 
    {
        TreeUtil.expandAll(tree, node, true); // Expand all children
    }

    /**
     * Convenience method to close the tree.
     * @param tree
     * @param node
     */
    protected void collapseTree(final JTree tree, final Object node) 
    {
        // Store the selection path prior to any collapse so we can reselect it if we need to.
        final TreePath selPath = tree.getSelectionPath();
        
        // The selection was read before this call because collapsing can change it.
        TreeUtil.expandAll(tree, false); // Collapse the entire tree
        
        // If we've got a large path that got collapsed, set the path to the reduced tree.
        if (selPath != null) 
        {
            final Object[] path = selPath.getPath();
            
            // The selection is cut to its first two levels so it stays visible after collapsing; a
            // one-level path is left as is.
            if (path != null && path.length >= 2) 
            {
                final Object[] newPath = new Object[2]; 
                newPath[0] = path[0];
                newPath[1] = path[1];
                
                final TreePath newSelPath = new TreePath(newPath);
                tree.setSelectionPath(newSelPath);
            }
        }
    }

    /**
     * Method getTree.
     * @return JTree of the workspace tree table or of the view.
     */
    protected JTree getTree() 
    {
        // Prefer the tree of the workspace tree table; otherwise use the view.
        Object view = getValue("view");
        JTree tree = null;
        final Object workspace = getWorkspaceComponent();
        // A tree-table workspace takes precedence over the "view" value.
        if (workspace != null && workspace instanceof JTreeTablePane) 
        {
            final JTreeTablePane workspacePane = (JTreeTablePane) workspace;
            final JTreeTable treeTable = workspacePane.getTreeTable();
            tree = treeTable.getTree();
            return tree;
        }
        if (view != null) 
        {
            if (view instanceof JScrollPane) 
            {
                // A scroll pane is unwrapped to the component it shows.
                view = ((JScrollPane) view).getViewport().getView();
            }
            if (view instanceof JTreeTable) 
            {
                final JTreeTable treeTable = (JTreeTable) view;
                tree = treeTable.getTree();
            } 
            else if (view instanceof JTree) 
            {
                tree = (JTree) view;
            }
        }
        // Null when the view is neither a tree nor a tree table; onExecute then does nothing.
        return tree;
    }

    /**
     * Get the node to expand/collapse.
     * If null, could expand/collapse the entire tree.
     * @return Expanding node.
     */
    private Object getNode() 
    {
        return getContext();
    }

    /**
     * Check if the tree should be expanded. If not, collapse it.
     * @return Whether the tree should be expanded.
     */
    private boolean isExpandTree() 
    {
        final Object expandTree = getValue(EXPAND_TREE);
        
        // A missing value means expand.
        if (expandTree == null) 
        {
            return true;
        } 
        
        // Only the text "true", in any case, expands; any other value collapses.
        return Boolean.valueOf(expandTree.toString()).booleanValue();
    }

}
