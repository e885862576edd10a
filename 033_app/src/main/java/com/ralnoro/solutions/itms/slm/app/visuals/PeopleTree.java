/*
 * Tree of people in three fixed branches: contacts, customers and providers. Each branch is filled
 * by populateFixedNode from the same root key and its own children key. The fields are static, so
 * each new tree overwrites them, and the getters and refresh of every instance use the latest
 * instance's nodes. The constructor adds all three branches before customizing the display and
 * selecting the first item. refresh reloads the branches and then restores the selection.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class PeopleTree extends AbstractTree
{
	private static App _myApp = null;
	private static DefaultMutableTreeNode _myRootNode = null;
	private static DefaultMutableTreeNode _myContactNode = null;
	private static DefaultMutableTreeNode _myCustomerNode = null; 
	private static DefaultMutableTreeNode _myProviderNode = null;

	public PeopleTree(AppView av)
	{
		super(av);
		_myApp = (App)av.getApp();
		_myRootNode = getTreeRootNode();
		_myContactNode = populateFixedNode(_myApp, "CONTACTS", "PEOPLECATALOGTREEROOT", "CONTACTCHILDREN");
		_myRootNode.add(_myContactNode);
		_myCustomerNode = populateFixedNode(_myApp, "CUSTOMERS", "PEOPLECATALOGTREEROOT", "CUSTOMERCHILDREN");
		_myRootNode.add(_myCustomerNode);
		_myProviderNode = populateFixedNode(_myApp, "PROVIDERS", "PEOPLECATALOGTREEROOT", "PROVIDERCHILDREN");
		_myRootNode.add(_myProviderNode);
		customizeTreeDisplay(_myRootNode); // do this last
		addTreeToScrollPane();
		selectInitialItem();
	}
	
	public DefaultMutableTreeNode getContactsFixedNode()
	{
		return _myContactNode;
	}
	public DefaultMutableTreeNode getCustomersFixedNode()
	{
		return _myCustomerNode;
	}
	public DefaultMutableTreeNode getProvidersFixedNode()
	{
		return _myProviderNode;
	}

	public void refresh(String removeFromTree)
	{
		super.refreshEntirePath(_myContactNode);
		super.refreshEntirePath(_myCustomerNode);
		super.refreshEntirePath(_myProviderNode);
		DefaultTreeModel model = (DefaultTreeModel)getModel();
		// Reloading the whole model makes the tree show the refreshed branches before the
		// selection is restored.
		model.reload();
		
		// removeFromTree must not be null. "Y" reselects the parent of the last selected object;
		// any other value reselects the object itself.
		if (removeFromTree.equals("Y"))
			selectLastSelectedObject(_lastSelectedObjectParent);
		else
			selectLastSelectedObject(_lastSelectedObject);
		
		revalidate();
	}
}
