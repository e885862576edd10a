package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Navigation tree with three fixed branches under the root: contract PDBs, source PDBs and
 * servers, added in that order.
 */
public class DataTree extends AbstractTree {
	
	/**
	 * These fields are static, so a second DataTree replaces the nodes every instance returns and
	 * refreshes.
	 */
	private static App _myApp = null;
	private static AppView _myAppView = null;
	private static DefaultMutableTreeNode _myRootNode = null;
	private static DefaultMutableTreeNode _myServersNode = null;
	private static DefaultMutableTreeNode _mySourcePDBNode = null;
	private static DefaultMutableTreeNode _myContractPDBNode = null;
	private static DefaultMutableTreeNode _myAgreementNode = null;

	/**
	 *	The DataTree class creates a JTree that depicts a tree of Data Objects 
	 *
	 *	@param av is the AppView that is the container for the DataTree object.
	 */
	public DataTree(AppView av)
	{		
		// Call the Constructor method of the superclass AbstractTree to process common
		// maintenance tree features
		super(av);	
		
		// Get the main application object reference
		_myApp = (App) av.getApp();		
		_myAppView = (AppView) _myApp.getAppView();
		
		// Start building the DataTree
		_myRootNode = this.getTreeRootNode();
		
		
		_myContractPDBNode = populateFixedNode(_myApp, "CONTRACTPDBS", 
							"DATATREEROOT", "CONTRACTPDBCHILDREN");
		_myRootNode.add(_myContractPDBNode);		

		_mySourcePDBNode = populateFixedNode(_myApp, "SOURCEPDBS", 
							"DATATREEROOT", "SOURCEPDBCHILDREN");
		_myRootNode.add(_mySourcePDBNode);
				
		_myServersNode = populateFixedNode(_myApp, "SERVERS", 
							"DATATREEROOT", "ITRMCONNECTIONCHILDREN");
		_myRootNode.add(_myServersNode);
		
		
		// Finish the tree by pointing the Tree data model to the Root Node
		// and putting it in the scroll panel and selecting it to start with.
		customizeTreeDisplay(_myRootNode);
		
		// Add the tree to the ScrollPane and validate it
		this.addTreeToScrollPane();
		// Must run after the tree is in the scroll pane, so there is something visible to select.
		this.selectInitialItem();
	}
	
	// public method to cause the tree to refresh
	public void refresh(String removeFromTree)
	{
		// The returned path is discarded.
		this.getSelectionPath();
		
		// Refresh the fixed nodes under the root node
		super.refreshEntirePath(_myServersNode);
		super.refreshEntirePath(_mySourcePDBNode);
		super.refreshEntirePath(_myContractPDBNode);
				
		DefaultTreeModel model = (DefaultTreeModel) getModel();
		// reload is needed so the model announces the rebuilt children. Without it the view keeps
		// showing the stale structure.
		model.reload();
		
		// If the object was removed from the tree, select its parent instead
		if (removeFromTree.equals("Y"))
			this.selectLastSelectedObject(_lastSelectedObjectParent);
		else
			this.selectLastSelectedObject(_lastSelectedObject);
			
		this.revalidate();
	}

	// get fixed nodes
	public DefaultMutableTreeNode getServersFixedNode()	{ return _myServersNode; }
	public DefaultMutableTreeNode getSourcePDBFixedNode()	{ return _mySourcePDBNode; }
	public DefaultMutableTreeNode getContractPDBFixedNode()	{ return _myContractPDBNode; }
	
    
}
