package com.ralnoro.solutions.itms.plugins.menu;

import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.impl.AbstractTransform;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.publicobject.TypeDescriptorImpl;
import com.ralnoro.solutions.itms.common.actions.EraseDatamartAction;
import com.ralnoro.solutions.itms.common.actions.EraseTableAction;
import com.ralnoro.solutions.itms.common.actions.ITDataMartImportSASPackageAction;
import com.ralnoro.solutions.itms.common.actions.MaintainStagedTableAction;
import com.ralnoro.solutions.itms.common.actions.PurgeDatamartAction;
import com.ralnoro.solutions.itms.common.actions.PurgeTableAction;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.wadmin.app.actions.AppActionsManager;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsActionContextInterface;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;
import com.ralnoro.workspace.plugins.ContextMenuPluginInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * Adds ITMS purge, erase, maintain and import items to context menus, and switches shared
 * workspace actions on or off depending on the selection.
 */
public class ContextMenuPlugin implements ContextMenuPluginInterface {

	private static final WAdminResource bundle = WAdminResource
			.getBundle(ContextMenuPlugin.class);

	public void initPlugin() {

	}

	public void dispose() {

	}

	public List getContextMenuItems(WsActionContextInterface context) {
		List contextMenuList = new ArrayList();

		// to store the type of context. Like, DiagramTab, TransformationsTree,
		// FoldersTree etc.
		String contextType = context.getType();
		// to store the selected object
		Object[] selectedObjects = context.getSelectedObjects();

		// The shared Import action is enabled again on every call, because the empty data mart
		// case below disables it; without this it would stay disabled in every other context.
		WsAbstractAction addImportAction = AppActionsManager.getInstance()
				.getAction("File:Import");
		// Enabling the Import action.
		addImportAction.setEnabled(true);
		// Only a single selection outside the transformations tree gets ITMS items; multiple
		// selections get an empty list.
		if (selectedObjects.length == 1
				&& (contextType.equals("TransformationsTree") == false)) {
			
            // Checked before the cast to SimpleObject below, which these objects are not
            // guaranteed to support.
            if (selectedObjects[0] instanceof TypeDescriptorImpl && contextType.equals("InventoryTree") ) {
                // type descriptors in the inventory tree get no ITMS items
                return contextMenuList;
            }
			//get the public type of the object
			String publicType = ((SimpleObject) selectedObjects[0])
					.getPublicType();
			// When the object is of type Table and contextType is
			// ITDataMartContext or DiagramTab
			if (publicType.equals("Table")
					&& (contextType.equals("ITDataMartContext") || contextType
							.equals("DiagramTab"))) {
				// if it is SimpleBrowseObjectImpl, then check to see if it is
				// ITMS table
				if (selectedObjects[0] instanceof SimpleBrowseObjectImpl) {
					// A browse object is offered purge and erase only if its metadata roles mark
					// it as an ITMS table.
					if (this
							.isITMSTable((SimpleBrowseObjectImpl) selectedObjects[0])) {
						WsAbstractAction purgeTableAction = new PurgeTableAction(
								(SimpleBrowseObjectImpl) selectedObjects[0]);
						WsAbstractAction deleteTableWithContentsAction = new EraseTableAction(
								(SimpleBrowseObjectImpl) selectedObjects[0]);

						JMenuItem purgeTableActionMenuItem = WsUIUtilities
								.createMenuItem(purgeTableAction);
						JMenuItem deleteTableWithContentsActionMenuItem = WsUIUtilities
								.createMenuItem(deleteTableWithContentsAction);

						
						contextMenuList.add(purgeTableActionMenuItem);
						contextMenuList.add(deleteTableWithContentsActionMenuItem);
					}
				}// if it is StagedTable or AbstractAggregateTable
				else if (selectedObjects[0] instanceof StagedTable
						|| selectedObjects[0] instanceof AbstractAggregateTable) {
					// Model tables get purge only, not erase with contents.
					WsAbstractAction purgeTableAction = new PurgeTableAction(
							(BasePhysicalTable) selectedObjects[0]);

					JMenuItem purgeTableActionMenuItem = WsUIUtilities
							.createMenuItem(purgeTableAction);
					

					contextMenuList.add(purgeTableActionMenuItem);
				}
			}// When the object is of type AbstractTransform and contextType is
			// DiagramTab
			else if (selectedObjects[0] instanceof AbstractTransform && contextType
					.equals("DiagramTab")) {
				// Only enables or disables the shared Add Work Table action; no menu item is added
				// for transforms.
				WsAbstractAction addWorkTableAction = AppActionsManager
						.getInstance().getAction("Actions:AddWorkTable");
				// If the selected Object is a Staging, Aggregation, InfoMap or
				// Gallery transformation, then disable the Add WorkTables action.
				if (selectedObjects[0] instanceof AbstractStagingTransformationModel
						|| selectedObjects[0] instanceof AggregationTransformationModel
						|| selectedObjects[0] instanceof InfoMapTransformationModel
						|| selectedObjects[0] instanceof GalleryTransformationModel) {
					// disable Add Work Tables action.
					addWorkTableAction.setEnabled(false);
				} else {
					addWorkTableAction.setEnabled(true);
					// if the WorkTables are already expanded then disable it
					// for this type of object
					WsAbstractAction expandWorkTableAction = AppActionsManager
							.getInstance().getAction(
									"Actions:ExpandWorkTables");
					// If expanding work tables is available, adding them is disabled.
					if (expandWorkTableAction.isEnabled())
						addWorkTableAction.setEnabled(false);
				}
			}// When the object is of type ITTemplateTable and contextType is
			// FoldersTree
			else if (publicType.equals("ITTemplateTable")
					&& contextType.equals("FoldersTree")) {
				
				if (selectedObjects[0] instanceof SimpleBrowseObjectImpl) {
					JMenuItem maintainSTMenuItem = WsUIUtilities
							.createMenuItem(new MaintainStagedTableAction(
									(SimpleBrowseObjectImpl) selectedObjects[0]));

					contextMenuList.add(maintainSTMenuItem);
				}
			}// if the object is DataMart
			else if (publicType.equals("ITDataMart")
					&& selectedObjects[0] instanceof SimpleBrowseObjectImpl) {
				JMenuItem purgeDMMenuItem = WsUIUtilities
						.createMenuItem(new PurgeDatamartAction(
								(SimpleBrowseObjectImpl) selectedObjects[0]));
				JMenuItem eraseDMMenuItem = WsUIUtilities
						.createMenuItem(new EraseDatamartAction(
								(SimpleBrowseObjectImpl) selectedObjects[0]));
				contextMenuList.add(purgeDMMenuItem);
				contextMenuList.add(eraseDMMenuItem);

			}
		}
		else if(selectedObjects.length == 0 && contextType.equals("ITDataMartContext")) {
			// disable the regular WA import action
			addImportAction.setEnabled(false);
			
			// create import action
			ITDataMartImportSASPackageAction ourImportAction = new ITDataMartImportSASPackageAction();
			// Runs only when nothing is selected in the data mart context, so this import takes
			// the place of the disabled standard one.
			ourImportAction.setEnabled(true);
			
			// add it to the action map because we have disabled the WA
			// Import action; If we don't add we won't be able to use
			// the WA action context manager to enable and disable it
			AppActionsManager.getInstance().attachAction("ImportITDataMartSASPackageAction", ourImportAction,true);
			
			// create menu item
			JMenuItem importDMMenuItem = WsUIUtilities.createMenuItem(ourImportAction);
			
			// add menu item
			contextMenuList.add(importDMMenuItem);			
		}
		return contextMenuList;
	}

	/**
	 * True if any role has context ITMSContext and object role StagedTableRole, SummaryTableRole
	 * or DetailTableRole, with case ignored.
	 */
	private boolean isITMSTable(SimpleObject simpleObject) {

		MdObjectStore store = null;

		try {
			store = Workspace.getMdFactory().createObjectStore();
			Root root = ObjectConverter.getInstance().convertToJOMAObject(
					store, simpleObject);

			// The cast assumes the converted object is a PhysicalTable; a different type throws
			// ClassCastException, which is not caught here.
			AssociationList roles = ((PhysicalTable) root).getRoles();
			if (roles != null && roles.isEmpty() == false) {
				Iterator iRoles = roles.iterator();
				while (iRoles.hasNext()) {
					Role role = (Role) iRoles.next();
					// A role with a null context or object role would throw here.
					if (role.getContext().equalsIgnoreCase("ITMSContext")
							&& role.getObjectRole().equalsIgnoreCase("StagedTableRole"))
						return true;
					else if (role.getContext().equalsIgnoreCase("ITMSContext")
							&& role.getObjectRole().equalsIgnoreCase("SummaryTableRole"))
						return true;
					else if (role.getContext().equalsIgnoreCase("ITMSContext")
							&& role.getObjectRole().equalsIgnoreCase("DetailTableRole"))
						return true;
				}
			}
		} catch (MdException e) {

		} catch (RemoteException e1) {

		} finally {
			// The object store is disposed on every path; an error during dispose is ignored.
			try {
				if (store != null)
					store.dispose();
			} catch (RemoteException e) {

			}
		}
		return false;
	}

	public String getDescription() {
		return null;
	}

	public Icon getIcon() {
		return null;
	}

	public String getName() {
		return null;
	}

}
