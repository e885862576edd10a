/*
 * Creates contract entities, keeping the default objectives added by NewMeasurableNodeCommand,
 * then opens a ContractWindow on the new entity and its tree node. setParent records the current
 * workspace. In a ContractTree, it replaces the parent chosen by the superclass with the Contracts
 * fixed node unless a contract folder is selected.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.ContractWindow;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NewContractCommand extends NewMeasurableNodeCommand {
	/**
	 * Workspace tree, read again by setParent each time it runs.
	 */
	private AbstractTree _currentTree = null;

	public NewContractCommand() {
		super();
		setAssociation("CONTRACT");
		setEntityType("CONTRACT");
		setRootNode("CONTRACTTREEROOT");
	}

	/*------------------------------------------------------------------------------------
		Execute
		Creates a new contract node and opens the contract window to fill in its details
	-------------------------------------------------------------------------------------*/
	public void execute(Object arg) {
		// Create the new contract
		super.execute(arg, false);

		App app = (App) getApp();
		ContractWindow win =
			new ContractWindow(
				app,
				this.getEntity(),
				this.getTreeNode(),
				this);

		// Disable some menu items and tool bar buttons
		app.getActionMap().getActionList("ContractWindow.Menu.Tools").setEnabled(false);
		// The tools menu list and the ValidateContract and GenerateETLCode actions are disabled
		// before the window is shown.
		app.getActionMap().getAction("ValidateContract").setEnabled(false);
		app.getActionMap().getAction("GenerateETLCode").setEnabled(false);

		win.setLocation(200, 70);
		win.pack();
		win.setVisible(true);
	}

	public void setParent() {
		// The superclass sets _parent first; the code below overrides it only within a
		// ContractTree.
		super.setParent();

		App app = (App) getApp();
		_currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();

		if (_currentTree instanceof ContractTree == false) {
			return;
		}

		// the contracts fixed node
		DefaultMutableTreeNode fixedNode = ((ContractTree) _currentTree).getContractsFixedNode();
		Entity fixedEnt = (Entity) fixedNode.getUserObject();

		TreePath path = _currentTree.getSelectionPath();
		if (path == null) {
			// With no selection, or with a fixed node selected, the contract goes under the
			// Contracts fixed node.
			_parent = fixedEnt;
			return;
		}
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) path.getLastPathComponent();
		Object nodeEntity = treeNode.getUserObject();
		String entType = ((Entity) nodeEntity).getAttribute("TYPE").toString();

		if (nodeEntity instanceof NonpersistedEntity) {
			_parent = fixedEnt;
			return;
		}

		// A selected contract folder keeps the parent set by super.setParent. Any other entity,
		// such as an agreement, is replaced by the Contracts fixed node.
		if (entType.equals("CONTRACTFOLDER")) {
			return;
		} else // Agreement or other
			{
			_parent = fixedEnt;
		}
	}
}
