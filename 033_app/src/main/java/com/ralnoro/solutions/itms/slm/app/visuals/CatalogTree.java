package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * This is the Catalog specific tree class which supplements the general AbstractTree.
 */
 
public class CatalogTree extends AbstractTree {
	/**
	 * Declare global variables
	 */
	
	private static App _myApp = null;
	/**
	 * The fields are static, so building a second CatalogTree changes the nodes that every
	 * instance returns.
	 */
	private static AppView _myAppView = null;
	private static DefaultMutableTreeNode _myRootNode = null;
	private static DefaultMutableTreeNode _myServiceNode = null;
	private static DefaultMutableTreeNode _myComponentNode = null;
	private static DefaultMutableTreeNode _myRangesetNode = null;
	private static DefaultMutableTreeNode _myAgreementNode = null;
	
	/**
	* This is the constructor method for the tree.
	*/
	
	public CatalogTree(AppView av) {
		super(av);
		_myApp = (App)av.getApp();		
		_myAppView = (AppView)_myApp.getAppView();
		_myRootNode = getTreeRootNode();
		
		// The fixed folders are added in this order, which is their order under the root:
		// agreements, services, components, rangesets.
		_myAgreementNode = populateFixedNode(_myApp, "AGREEMENTS", "SERVICECATALOGTREEROOT", "AGREEMENTCHILDREN");
		_myRootNode.add(_myAgreementNode);
		
		_myServiceNode = populateFixedNode(_myApp, "SERVICES", "SERVICECATALOGTREEROOT", "SERVICECHILDREN");
		_myRootNode.add(_myServiceNode);
		
		_myComponentNode = populateFixedNode(_myApp, "COMPONENTS", "SERVICECATALOGTREEROOT", "COMPONENTCHILDREN");
		_myRootNode.add(_myComponentNode);

		_myRangesetNode = populateFixedNode(_myApp, "RANGESETS", "SERVICECATALOGTREEROOT", "RANGESETCHILDREN");
		_myRootNode.add(_myRangesetNode);
		
		customizeTreeDisplay(_myRootNode);

		addTreeToScrollPane();
		selectInitialItem();		
	}
	

	/**
	* This method will return the component fixed folder node.
	*/
	
	public DefaultMutableTreeNode getComponentsFixedNode() {
		return _myComponentNode;
	}
	
	/**
	* This will return the service fixed folder DefaultMutableTreeNode.
	*/
	
	public DefaultMutableTreeNode getServicesFixedNode() {
		return _myServiceNode;
	}
	
	/**
	* This will return the ranges parent node.
	*/
	
	public DefaultMutableTreeNode getRangesetsFixedNode() {
		return _myRangesetNode;
	}
	
	/**
	* This returns the SLA's Fixed Folder Node.
	*/
	
	public DefaultMutableTreeNode getSLAsFixedNode() {
		return _myAgreementNode;
	}
		
	
	/**
	* This method will refresh the tree with any changes that 
	* have occurred.
	*/
	
	public void refresh(String removeFromTree) {
		getSelectionPath();
		// Each fixed folder is refreshed before model.reload(), so the reload shows the new
		// children.
		super.refreshEntirePath(_myAgreementNode);
		super.refreshEntirePath(_myComponentNode);
		super.refreshEntirePath(_myRangesetNode);
		super.refreshEntirePath(_myServiceNode);
		
		DefaultTreeModel model = (DefaultTreeModel)getModel();
		model.reload();
		
		// removeFromTree must not be null; "Y" selects the parent of the last selected object,
		// which was taken out of the tree.
		if (removeFromTree.equals("Y")) {
			selectLastSelectedObject(_lastSelectedObjectParent);
		} else {
			selectLastSelectedObject(_lastSelectedObject);
		}
		
		revalidate();
	} 
} // end of CatalogTree Class
