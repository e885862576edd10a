package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;
import com.ralnoro.solutions.itms.slm.esbo.ContractTreeRootESBO;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree half of the contract workspace; it owns the ContractTable and the split pane that shows
 * both.
 */
public class ContractTree extends AbstractTree {
    /**
     * These statics are overwritten by each new tree, so they always point to the most recent
     * instance and its table.
     */
    private static App _app = null ;
    private static DefaultMutableTreeNode _myRootNode = null ;
    private static DefaultMutableTreeNode _myContractNode = null ;
    private static ContractTable _table = null ;
    private static JSplitPane _splitPane = null ;
    private DefaultMutableTreeNode _selectedNode = null ;
    private static ContractTreeRootESBO _contractRoot = null ;
    private Object _component = null ;
    private static String[] _columnNames ;
    private static Color _defaultBackgroundColor = null ;
    private static Color _defaultTextColor = null ;
    private DefaultTreeCellRenderer _renderer = null ;
    private ContractTree _thisTree = null ;

    public ContractTree(AppView av) {
        super(av) ;

        _app = (App)av.getApp() ;        
        _component = this ;
        _thisTree = this ;

        _myRootNode = getTreeRootNode() ; 

        // Create the fixed node for contracts
        _myContractNode = populateFixedNode(_app, "CONTRACTS", "CONTRACTTREEROOT", "CHILDREN") ;

        // The contracts fixed node hangs under the tree's root and also becomes AbstractTree's
        // working node.
        _myRootNode.add(_myContractNode) ;

        // Sync up AbstractTree with the root of the model
        super.setTreeNode(_myContractNode) ;
        
        _renderer = (DefaultTreeCellRenderer)getCellRenderer();
        // The renderer's default selection colors are saved here so the listener can undo the
        // colors set by the table.
        _defaultBackgroundColor = _renderer.getBackgroundSelectionColor();
        _defaultTextColor = _renderer.getTextSelectionColor();
        
        addTreeSelectionListener( new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
            	// Reset the default background color
            	DefaultTreeCellRenderer myRenderer = (DefaultTreeCellRenderer)_thisTree.getCellRenderer();
            	myRenderer.setBackgroundSelectionColor(_defaultBackgroundColor);
            	myRenderer.setTextSelectionColor(_defaultTextColor);
            	
                // set the row parent to the selected tree folder
            	Entity tableRowParent = null;

                // A new table model is built for every selection event, including removals,
                // from the tree's current selection.
                TreePath path = _thisTree.getSelectionPath() ;
                DefaultMutableTreeNode node = (path != null) ? (DefaultMutableTreeNode)path.getLastPathComponent() : null ;
                Object nodeInfo = null;
                // A node's user object is cast to Entity and will throw if it is anything else.
                if (node != null) {
                    nodeInfo = node.getUserObject() ;                
                	tableRowParent = (Entity)nodeInfo;
                } else {
                	tableRowParent = (Entity)_myContractNode.getUserObject();
                }
            	_table.setTableRowParent(tableRowParent);                
                // A null nodeInfo makes newModel fall back to the whole contract tree root.
                _table.setModel(_table.newModel(nodeInfo)) ;
                DefaultTableColumnModel mdl = _table.getNewColumnModel() ;
                _table.setColumnModel(mdl);
            }
        });        
        super.customizeTreeDisplay(_myRootNode);
        
        super.addTreeToScrollPane() ;

        // The table is created after the listener is added, so a selection event fired before this
        // line would see a null _table.
        _table = new ContractTable(_app, this);
        
        _splitPane = getSplitPane() ;
        
        // Runs last, after the table and split pane exist, so the listener can update the table.
        selectInitialItem();
    }
    
    public DefaultMutableTreeNode getContractsFixedNode() {
        return _myContractNode ;
    }

    public Object getSelectedTreeObject() {
        TreePath path = getSelectionPath() ;
        
        DefaultMutableTreeNode node = null ;
        Object selectedObj = null ;
        if (path != null) {
            node = (DefaultMutableTreeNode) path.getLastPathComponent();
        }
        else {
            // For contracts, if no selection specified, assume the contract repository
            node = _myContractNode ;
        }
        
        selectedObj = node.getUserObject();
        return selectedObj ;
    }


    //Create a split pane that contains the tree and table on either side
    private JSplitPane getSplitPane() {
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT) ;
        splitPane.setDividerLocation(150) ;
        splitPane.setOneTouchExpandable(true) ;
        splitPane.setPreferredSize(new Dimension(800,200)) ;
        JScrollPane leftScroll = super.getScrollPane() ;        
        splitPane.setLeftComponent(leftScroll) ;
     
        // The table must exist before this point; the split pane is built only after construction.
        JScrollPane rightScroll = new JScrollPane(_table) ;
        splitPane.setRightComponent(rightScroll) ;
        
        return splitPane ;
    }

    // Returns the split pane holding the tree and the table
    public JComponent getComponent() {
        return _splitPane ;
    }

    public ContractTable getContractTable() {
        return _table ;
    }
    
    public void refresh() {
        refresh("N") ;
    }

    public void refresh(String removeFlag) 
	{
        // Refresh the table first, then the tree
		//
		// get current selected from the current tree item selectable
	    Object[] selObjs = getItemSelectable().getSelectedObjects();

		// set the table to contain the objects under the current selected tree object
		if (selObjs.length > 0) {
			// With nothing selected in the tree, the table keeps its current contents.
			_table.refreshTable(selObjs[0]) ;
		}
		
        // refresh the tree
        super.refresh(removeFlag) ;
	}

    /**
     * Refreshes the tree display when the following events in a model tree
     * pertain to the tree 
     *	removal of selected node or a subtree (delete action)
     *  adding (new contract or new folder)
     *  updating (rename action)
     * @param selectedObject the selected object, removeFlag Y-N value indicates
     * if there should be a node(s) removal
     */
    public void refreshTree(Object selectedObject, String removeFlag) 
    {
    	// A table row selection lets the base class sync itself from the table; with none, a full
    	// tree refresh runs and also refreshes the table.
    	if (selectedObject != null) {
    		super.refreshFromTable(removeFlag) ;    		
    	} else {
    		refresh (removeFlag);
    	}
    	
	}
}
