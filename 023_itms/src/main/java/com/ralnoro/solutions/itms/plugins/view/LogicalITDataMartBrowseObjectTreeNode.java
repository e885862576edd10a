package com.ralnoro.solutions.itms.plugins.view;

import com.ralnoro.metadata.logical.FolderInterface;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.wadmin.model.tree.LogicalBrowseObjectTreeNode;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractIconFactory;
import com.ralnoro.workspace.models.SimpleBrowseObject;
import com.ralnoro.workspace.models.SimpleObject;

import java.rmi.RemoteException;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class LogicalITDataMartBrowseObjectTreeNode extends LogicalBrowseObjectTreeNode {

	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = WAdminResource.getBundle(LogicalITDataMartBrowseObjectTreeNode.class);
	private static ImageIcon m_iconITDataMart = bundle.getImageIcon("ITDataMart16.Icon.image");
	private static ImageIcon m_iconTableStaged = bundle.getImageIcon("TableStaged.Icon.image");
	private static ImageIcon m_iconTableSummary = bundle.getImageIcon("TableSummary.Icon.image");
	private static ImageIcon m_iconTableSimple = bundle.getImageIcon("TableSimple.Icon.image");

	/**
	 * Creates a new LogicalITDataMartBrowseObjectTreeNode from a SimpleBrowseObject.
	 * 
	 * @param browseObject
	 *            The SimpleBrowseObject to encapsulate.
	 */
	public LogicalITDataMartBrowseObjectTreeNode(SimpleBrowseObject browseObject) {
		super(browseObject);
		// Only folders and IT data marts can hold children. A null public type throws
		// NullPointerException on the second test.
		if ("Folder".equals(browseObject.getPublicType()) || (browseObject.getPublicType().equals("ITDataMart"))) {
			setAllowsChildren(true);
		} else {
			setAllowsChildren(false);
		}
		setEditable(true);
		setIcon();
	}

	/**
	 * Determines whether the object can be renamed.
	 * 
	 * @return True if the object can be renamed, false otherwise.
	 * @see #isValidName
	 */
	@Override
	public boolean isRenameAllowed() {
		return super.isRenameAllowed();
	}

	/**
	 * Queries the encapsulated logical object to determine if it can be deleted.
	 * 
	 * @return True if the object can be deleted, false otherwise.
	 */
	public boolean isDeleteAllowed() {
		try {
			LogicalObjectInterface logicalObject = getLogicalObject();
			if (logicalObject == null) {
				return false;
			} else {
				return logicalObject.isDeleteAllowed();
			}
		} catch (LogicalTypeException ex) {
			MessageUtil.displayMessage(ex.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
			return false;
		} catch (RemoteException ex) {
			Workspace.handleRemoteException(ex);
			return false;
		}
	}

	/**
	 * Returns true if an array of SimpleObjects can be dropped on this tree node.
	 * 
	 * @param aDraggedObjects
	 *            An array of SimpleObjects representing the objects being dropped.
	 */
	public boolean isValidDropTarget(Object[] aDraggedObjects) {
		// First verify that this node can be a drop target
		if (!isValidDropTarget()) {
			return false;
		}

		// Next, check to see that this node is able to support the objects being dropped on it.
		LogicalObjectInterface target = getLogicalObject();
		// Drops are accepted only onto folder logical objects, and every dragged item must map to
		// a logical object.
		if (!(target instanceof FolderInterface)) {
			return false;
		}

		// Finally, check each of the objects being dropped to see if they can be dropped.
		for (int i = 0; i < aDraggedObjects.length; i++) {
			// Check to see if the object is a SimpleObject
			if (!(aDraggedObjects[i] instanceof SimpleObject)) {
				return false;
			}

			// Check to see if the SimpleObject can be mapped to a logical object
			SimpleObject draggedObject = (SimpleObject) aDraggedObjects[i];
			LogicalObjectInterface draggedLogicalObject = getLogicalObject(draggedObject);
			if ((draggedLogicalObject == null) || !(target instanceof FolderInterface)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Tries to move the SimpleObjects to the object represented by this node.
	 * 
	 * @param aDroppedObjects
	 *            An array of SimpleObject or SimpleBrowseObject instances that are being dropped on this node.
	 * @see #isValidDropTarget
	 */
	public void drop(Object[] aDroppedObjects) {
		// If the target is not a folder, this cast throws; callers are expected to check
		// isValidDropTarget first.
		FolderInterface target = (FolderInterface) getLogicalObject();
		try {
			for (int i = 0; i < aDroppedObjects.length; i++) {
				if (aDroppedObjects[i] instanceof SimpleObject) {
					SimpleObject droppedObject = (SimpleObject) aDroppedObjects[i];
					LogicalObjectInterface logicalObject = getLogicalObject(droppedObject);
					if (logicalObject != null) {
						// Moves happen one at a time, and the first error stops the rest, so
						// objects moved before it stay moved.
						logicalObject.move(target);
					}
				}
			}
		} catch (LogicalTypeException ex) {
			MessageUtil.displayMessage(ex.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
		} catch (RemoteException re) {
			Workspace.handleRemoteException(re);
		}
	}

	/**
	 * @return True if the object is an IT data mart or a folder, false otherwise.
	 */
	public boolean isFolder() {
		String publicType = m_simpleBrowseObject.getPublicType();
		// IT data marts count as folders even when the browse object says otherwise.
		if (publicType.equals("ITDataMart")) {
			return true;
		}
		return m_simpleBrowseObject.isAFolder();
	}

	/**
	 * Updates the node and refreshes its icon.
	 */
	@Override
	public void update() {
		super.update();
		setIcon();
	}

	private void setIcon() {
		// Tables get the generic icon for their type and IT data marts get the bundle icon. Any
		// other type keeps the icon it already has.
		if (m_simpleBrowseObject.getPublicType().equals("Table")) {
			m_icon = WsAbstractIconFactory.getInstance().getIconForPublicType(m_simpleBrowseObject.getPublicType());
		} else if (m_simpleBrowseObject.getPublicType().equals("ITDataMart")) {
			this.m_icon = m_iconITDataMart;
		}
	}

	/**
	 * The first ITMSContext role that matches picks the icon. Metadata errors are ignored and fall
	 * back to the generic type icon. The object store is always disposed.
	 */
	private Icon getImageIconForTable() {
		MdObjectStore m_store = null;
		Root m_ormObject;

		try {
			m_store = Workspace.getMdFactory().createObjectStore();
	
			m_ormObject = ObjectConverter.getInstance().convertToJOMAObject(m_store, m_simpleBrowseObject);
			// Assumes the converted object is a PhysicalTable; anything else throws
			// ClassCastException, which is not caught here.
			AssociationList roles = ((PhysicalTable) m_ormObject).getRoles();
	
			if (roles != null && !roles.isEmpty()) {
				for (Iterator iterator = roles.iterator(); iterator.hasNext();) {
					Role r = (Role) iterator.next();
					if (r.getContext().equalsIgnoreCase("ITMSContext") && r.getObjectRole().equalsIgnoreCase("StagedTableRole")) {
						return m_iconTableStaged;
					} else if (r.getContext().equalsIgnoreCase("ITMSContext") && r.getObjectRole().equalsIgnoreCase("SummaryTableRole")) {
						return m_iconTableSummary;
					} else if (r.getContext().equalsIgnoreCase("ITMSContext") && r.getObjectRole().equalsIgnoreCase("DetailTableRole")) {
						return m_iconTableSimple;
					}
				}
			}

		} catch (MdException ex) {

		} catch (RemoteException re) {

		} finally {
			try {
				if (m_store != null)
					m_store.dispose();
			} catch (RemoteException ex) {

			}
		}
		return WsAbstractIconFactory.getInstance().getIconForPublicType(m_simpleBrowseObject.getPublicType());
	}
}
