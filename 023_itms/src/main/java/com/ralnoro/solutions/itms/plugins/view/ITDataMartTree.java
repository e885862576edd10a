/*
 * Shows IT data marts and folders as a tree, with its own right-click menu and a New Folder
 * command that writes a folder to metadata. The constructor hides the root and expands it. The
 * overridden createActions and createActionContext hooks put in this class's folder action and its
 * context-menu builder. The context menu depends on the selection: an empty selection offers the
 * data mart wizard, one folder offers a New submenu of folder, job, table, library and formula
 * items, and one data mart offers New Folder plus staged-table maintenance. onNewFolder creates
 * the folder through an OMR adapter, then finds, selects and starts renaming its node.
 */
package com.ralnoro.solutions.itms.plugins.view;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.solutions.itms.common.actions.FormulaWizardAction;
import com.ralnoro.solutions.itms.common.actions.ITDataMartWizardAction;
import com.ralnoro.solutions.itms.common.actions.MaintainStagedTableAction;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.wadmin.app.actions.AppActionsManager;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsActionContext;
import com.ralnoro.workspace.WsActionContextInterface;
import com.ralnoro.workspace.WsSelectionProvider;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.tree.FoldersTreeModel;
import com.ralnoro.workspace.models.tree.IDataTreeNode;
import com.ralnoro.workspace.models.tree.ITreeModel;
import com.ralnoro.workspace.models.tree.ITreeNode;
import com.ralnoro.workspace.visuals.tree.AbstractBaseTree;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

public class ITDataMartTree extends AbstractBaseTree {

	private static final long serialVersionUID = 1L;

	private static final WAdminResource bundle = WAdminResource
	.getBundle(ITDataMartTree.class);

	/**
	 * Context for the ITDataMart tree.
	 */
	public static final String ITDATAMART_TREE_CONTEXT = "ITDataMartContext";

	public ITDataMartTree(ITreeModel model) {
		super(model);
		setName("ITDataMartTree");
		// Hiding the root and showing handles makes the root's children look like top-level
		// entries. After the root is expanded, row 0 is its first child, which becomes the lead
		// selection.
		setRootVisible(false);
		setShowsRootHandles(true);
		expandRoot();

		setLeadSelectionPath(getPathForRow(0));
	}

	protected void createActions() {
		super.createActions();
		// m_newFolderAction is inherited. Replacing it here makes the tree's New Folder command
		// run this class's onNewFolder.
		m_newFolderAction = new NewFolderAction();
	}
	
	protected WsActionContextInterface createActionContext() {
		return new ITDataMartsViewWsActionContext(ITDATAMART_TREE_CONTEXT, this);
	}

	/**
	 * Replaces the selection with every node whose ID matches one of the given objects. One object
	 * may match several nodes, and all of them are added. The view scrolls only once, to the lead
	 * path, at the end.
	 */
	public void selectObjects(SimpleObject[] aSimpleObjects) {
		clearSelection();

		for (int i = 0; i < aSimpleObjects.length; i++) {
			String sFQID = aSimpleObjects[i].getID();

			ITreeModel model = (ITreeModel) getModel();
			List lNodes = model.findNodes(sFQID);
			if (lNodes.isEmpty() && model instanceof FoldersTreeModel) {
				// if object not found and we are using the folders tree, try
				// adding parent nodes to the tree until we can find the object
				// we need
				((FoldersTreeModel) model).addParentNodes(aSimpleObjects[i]);
				lNodes = model.findNodes(sFQID);
			}

			for (int j = 0, jSize = lNodes.size(); j < jSize; j++) {
				addSelectionPath(getPathFor((ITreeNode) lNodes.get(j)));
			}
		}

		scrollPathToVisible(getLeadSelectionPath());
	}

	/**
	 * Adds an untitled folder under the selected node. A node with metadata type Group and public
	 * type ITDataMart gets the folder under the data mart's own folder tree, and the folder is
	 * added to the group's members. Any other node is rebuilt as a Tree object and gets the folder
	 * directly beneath it. Returns quietly when there is no selection, the node is not a data
	 * node, the node has no data, or no data mart is found for the group.
	 */
	protected void onNewFolder() {
		OMRAdapter omr = null;
		try {
			ITreeNode parentNode = getSelectedNode();
			if (parentNode == null) {
				return;
			}

			if (!(parentNode instanceof IDataTreeNode)) {
				return;
			}

			expandPath(getSelectionPath());

			SimpleObject simpleObject = (SimpleObject) ((IDataTreeNode) parentNode).getData();
			if (simpleObject == null) {
				return;
			}

			String sNewFolderID = null;

			String metadataType = simpleObject.getMetadataType();
			String publicType = simpleObject.getPublicType();

			// equals is called on both types directly, so a data node reaching this point must
			// have non-null metadata and public types.
			boolean isInITDataMart = metadataType.equals("Group") && publicType.equals("ITDataMart");

			MdFactory factory = Workspace.getMdFactory();
			BaseModel baseModel = new BaseModel();
			// The adapter is disposed in the finally block on every exit, including the early
			// returns.
			omr = new OMRAdapter(baseModel, factory, "IT Data Mart: New folder...");

			// The cursor is reset both after the metadata work and in finally, so early returns
			// and exceptions also restore it.
			Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			if (isInITDataMart) {
				Group mdo_Group = (Group) omr.acquireOMRObject(simpleObject.getID(), "Group"); 
				ITDataMart itDataMart = (ITDataMart) omr.acquireObjectUsingTemplate(mdo_Group);
				if (itDataMart == null) {
					return;
				}

				IFolder itdmFolder = itDataMart.getFolder();

				Tree mdParent = (Tree) omr.acquireOMRObject(itdmFolder.getID(), "Tree");
				Tree mdNewFolder = createNewFolder(mdParent, omr.getOMRStore());

				// Membership is set before the full update of the group, so the new member is part
				// of that update.
				mdo_Group.getMembers().add(mdNewFolder);

				// force full update of itms folder in case of a totally new one.
				mdo_Group.updateMetadataAll();

				sNewFolderID = mdNewFolder.getFQID();
			}
			else {

				//
				//  create a normal BIP folder
				//
				Tree mdParent = (Tree) Workspace.getMdFactory().createComplexMetadataObject(
						omr.getOMRStore(), 
						simpleObject.getName(), 
						simpleObject.getMetadataType(),
						simpleObject.getID());

				Tree mdNewFolder = createNewFolder(mdParent, omr.getOMRStore());

				// force full update of the new folder.
				mdNewFolder.updateMetadataAll();

				sNewFolderID = mdNewFolder.getFQID();
			}

			Workspace.getWorkspace().setCursor(Cursor.getDefaultCursor());

			if (sNewFolderID == null) {
				return;
			}

			// Looks up the new folder by its ID after the update. If several nodes match, each
			// setSelectionPath replaces the one before, so the last match stays selected and is
			// opened for renaming.
			List lNodes = ((ITreeModel) getModel()).findNodes(sNewFolderID);
			for (int j = 0; j < lNodes.size(); j++) {
				setSelectionPath(getPathFor((ITreeNode) lNodes.get(j)));
			}

			startEditingAtPath(getLeadSelectionPath());
			return;
		} catch (MdException e) {
			// Metadata errors are shown as a message and remote errors go to the workspace
			// handler; neither is rethrown, and finally still runs.
			MessageUtil.displayMetadataExceptionMessage(e, "Accessing");
			return;
		} catch (RemoteException re) {
			Workspace.handleRemoteException(re);
			return;
		} finally {
			Workspace.getWorkspace().setCursor(Cursor.getDefaultCursor());
			if (omr != null) {
				omr.dispose();
			}
		}
	}

	/**
	 * Builds a folder object under mdParent in the parent's repository. Its name is a unique
	 * variant of the localised Untitled text among the parent's folders. It is marked as a BIP
	 * Folder tree with public type Folder, the current usage version, and mdParent as its parent
	 * tree. Both callers then call updateMetadataAll. A parent that is not a Tree gets an
	 * IllegalArgumentException.
	 */
	private Tree createNewFolder(Root mdParent, MdObjectStore store) throws MdException, RemoteException {
		if ((mdParent instanceof Tree) == false) {
			throw new IllegalArgumentException("Argument must be of type Tree");
		}

		String sRepositoryID = mdParent.getRepositoryID();
		String sName = WsMetadataNameUtil.getUniqueNameForTypeInFolder(bundle.getString("ITDataMartTree.Untitled.txt"), 
				"Folder", 
				mdParent);

		Tree mdNewFolder = (Tree) Workspace.getMdFactory()
		.createComplexMetadataObject(store, sName, "Tree", sRepositoryID);

		mdNewFolder.setTreeType("BIP Folder");
		mdNewFolder.setPublicType("Folder");
		mdNewFolder.setUsageVersion(Folder.CURRENT_VERSION.encode());
		mdNewFolder.setParentTree((Tree) mdParent);

		return mdNewFolder;
	}
	
	/**
	 * Builds the tree's right-click menu from the current selection. Nothing is added when two or
	 * more objects are selected, or when one object with a public type other than Folder or
	 * ITDataMart is selected.
	 */
	public class ITDataMartsViewWsActionContext extends WsActionContext {

		public ITDataMartsViewWsActionContext(String sType,
				WsSelectionProvider provider) {
			super(sType, provider);
		}

		public void addContextMenuItems(JPopupMenu popupMenu) {			

			// The New submenu is always created but is added to the popup only in the folder and
			// data mart branches.
			NewMenuAction newMenuAction = new NewMenuAction();
			JMenu newITMSpopupMenu = WsUIUtilities.createMenu(newMenuAction);

			Object[] selectedObjects = this.getSelectedObjects(); 

			//
			//  No selection, just right-click on the empty tree
			//
			if (this.getSelectedObjects().length == 0) {

				WsAbstractAction newITDataMartWizardAction = new ITDataMartWizardAction();
				popupMenu.add(WsUIUtilities.createMenuItem(newITDataMartWizardAction));
			}

			//
			//  Something has been selected (either a folder or ITDataMart object).
			//
			else if (this.getSelectedObjects().length == 1) {
				// The single selected object is cast to SimpleObject, and its public type must be
				// non-null for the equals checks.
				String publicType = ((SimpleObject)selectedObjects[0]).getPublicType();

				if (publicType.equals("Folder")) {

					AppActionsManager appActionsManager = 
						AppActionsManager.getInstance();

					// The job, table and library actions are looked up by key from the shared
					// AppActionsManager instead of being created here.
					WsAbstractAction newJobAction =
						appActionsManager.getAction("File:New:Job");

					WsAbstractAction newTableAction =
						appActionsManager.getAction("File:New:Table");

					WsAbstractAction newLibraryAction =
						appActionsManager.getAction("File:New:Library");

					FormulaWizardAction formulaWizardAction = new FormulaWizardAction();

					newITMSpopupMenu.add(WsUIUtilities.createMenuItem(m_newFolderAction));
					newITMSpopupMenu.add(WsUIUtilities.createMenuItem(newJobAction));
					newITMSpopupMenu.add(WsUIUtilities.createMenuItem(newTableAction));
					newITMSpopupMenu.add(WsUIUtilities.createMenuItem(newLibraryAction));
					newITMSpopupMenu.add(WsUIUtilities.createMenuItem(formulaWizardAction));

					popupMenu.add(newITMSpopupMenu);
				}
				else if (publicType.equals("ITDataMart")) {

					newITMSpopupMenu.add(WsUIUtilities.createMenuItem(m_newFolderAction));

					popupMenu.add(newITMSpopupMenu);

					// The staged-table action is bound to the selected data mart when the menu is
					// built, and it sits next to the New submenu rather than inside it.
					popupMenu.add(WsUIUtilities.createMenuItem(new MaintainStagedTableAction((SimpleObject)selectedObjects[0])));
				}
			}
		}
	}
	
	/**
	 * Takes its label from the bundle key; running it calls onNewFolder on the enclosing tree.
	 */
	protected class NewFolderAction extends WsAbstractAction {

		private static final long serialVersionUID = 1L;

		public NewFolderAction() {
			super(bundle, "ITDataMartTree.Action.NewFolder", 258);
		}

		public void actionPerformed(ActionEvent e) {
			onNewFolder();
		}
	}

	/**
	 * Supplies the bundle-based label for the New submenu; choosing it directly runs nothing.
	 */
	protected class NewMenuAction extends WsAbstractAction {

		private static final long serialVersionUID = 1L;

		public NewMenuAction() {
			super(bundle, "ITDataMartTree.NewMenu", 258);
		}

		public void actionPerformed(ActionEvent e) {
		}
	}
}
