/*
 * Creates contract folders and chooses their parent from the contract screen. In a ContractTree,
 * getParent checks the contract table selection first and then the tree selection, falling back to
 * the Contracts fixed node. Other workspaces use the superclass rule.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTable;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NewContractFolderCommand extends NewObjectCommand {
	/**
	 * Class constructor. Sets super class properties
	 */
	public NewContractFolderCommand() {
		super();
		setAssociation("CONTRACTFOLDER");
		setEntityType("CONTRACTFOLDER");
		setRootNode("CONTRACTTREEROOT");
	}

	/**
	 * Set by getParent to the current workspace on each call.
	 */
	private AbstractTree _currentTree = null;

	public Entity getParent() {
		App app = (App) getApp();

		_currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();

		if (_currentTree instanceof ContractTree == false) {
			return super.getParent();
		}

		ContractTable contTable = ((ContractTree) _currentTree).getContractTable();
		Object[] selRow = contTable.getTableItemSelectable().getSelectedObjects();
		Entity parentEnt = null;
		String selEntType = null;
		// Only the first selected row is examined, and only when the selection is not empty.
		if (selRow.length > 0) {
			selEntType = ((Entity) selRow[0]).getAttribute("TYPE").toString();
		}

		// If a contract folder is selected in the table then it is the parent
		if (selEntType != null && selEntType.equals("CONTRACTFOLDER")) {
			parentEnt = (Entity) selRow[0];
			return parentEnt;
		}

		// the contracts fixed node
		// parent is Contracts
		DefaultMutableTreeNode fixedNode = ((ContractTree) _currentTree).getContractsFixedNode();
		parentEnt = (Entity) fixedNode.getUserObject();

		TreePath path = _currentTree.getSelectionPath();

		if (path == null) {
			return parentEnt;
		}
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) path.getLastPathComponent();
		Object nodeEntity = treeNode.getUserObject();
		String entType = ((Entity) nodeEntity).getAttribute("TYPE").toString();

		// A fixed node selected in the tree (a NonpersistedEntity) places the folder under
		// Contracts.
		if (nodeEntity instanceof NonpersistedEntity) {
			return parentEnt;
		}

		// A contract folder selected in the tree becomes the parent itself, so folders nest;
		// selecting a contract instead yields the Contracts fixed node.
		if (entType.equals("CONTRACTFOLDER")) {
			return (Entity) nodeEntity;
		} else {
			return parentEnt;
		}
	}
}
