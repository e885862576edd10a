package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.impl.AbstractComplexPersistableObject;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.util.UsageVersion;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * The ITDataMart represents an ITMS data mart.
 * 
 * <p>
 * 
 * This class contains the elements that make up a data mart in an ITMS data mart.
 *  
 */
public class ITDataMart extends AbstractComplexPersistableObject {
	public static final String ITDATAMART_PUBLICTYPE = "ITDataMart"; //$NON-NLS-1$

	/** Metadata type used to identify the current ModelVersion number. */
	public final static UsageVersion CURRENT_VERSION = new UsageVersion (1, 0);

	/** Internal ID of the administrative folder, which may not be created until this datamart is saved. */
	private String m_sAdminFolderID = null;

	/** Datamart : Administrative Folder for the DataMart.  */
	private IFolder m_AdminFolder	    = null;

	/** Datamart : Administrative Library */
	private ILibrary m_AdminLibrary 	= null;

	/** Datamart : The folder that represents this DataMart  */
	private IFolder m_DMLocationFolder 	= null;

	/** Server context where the ITDataMart is located */
	private IServer m_ServerContext    = null;

	/** The server context changed event */
	public static final String SERVER_CONTEXT_CHANGED = "ITDataMart:ServerContextChanged";//$NON-NLS-1$ 

	/** The admin library changed event */
	public static final String ADMIN_LIBRARY_CHANGED  = "ITDataMart:AdminLibraryChanged";//$NON-NLS-1$ 

	/** Default Root Path. */
	private static final String DEFAULT_ROOT_PATH = "DefaultRootPath"; //$NON-NLS-1$

	/** Name of the administrative folder. */
	public static final String ADMIN_FOLDER = "Administrative"; //$NON-NLS-1$

	/** Name of the contents folder. */
	public static final String CONTENTS_FOLDER = "Contents"; //$NON-NLS-1$

	/** Prefix used in the objects ID for administrative folders. */
	public static final String ADMIN_PREFIX = "Adm"; //$NON-NLS-1$

	/** Keyword used to identify the admin library. */
	public static final String ADMIN_KEYWORD = "AdminLibrary"; //$NON-NLS-1$
	
	/** The BASE keyword. */
	public static final String BASE = "BASE"; //$NON-NLS-1$
	
	/** Additional sub folders of the datamart folder */
	private List m_subFolders   = null;

	/** New sub folder added */
	public static final String SUBFOLDER_ADDED  = "ITDataMart:SubfolderAdded";//$NON-NLS-1$

	/** An existing sub folder deleted */
	public static final String SUBFODER_DELETED = "ITDataMart:SubfolderDeleted";//$NON-NLS-1$

	/** An existing sub folder moved */
	public static final String SUBFOLDER_MOVED  = "ITDataMart:SubfolderMoved";//$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param sID the ID of this object
	 * @param model the model to which this object belongs
	 * @param datamartFolder the folder that represents the data mart
	 */
	public ITDataMart(String sID, IModel model, IFolder datamartFolder) {
		super(sID, model);
		m_DMLocationFolder = datamartFolder;
		setFolder(m_DMLocationFolder);
		m_sAdminFolderID = createIDForNewObject();
		m_subFolders   = new ArrayList();
	}	

	/**
	 * Constructor
	 * 
	 * @param sID the ID of this object
	 * @param model the model to which this object belongs
	 */
	public ITDataMart(String sID, IModel model) {
		super(sID, model);
		m_subFolders   = new ArrayList();
	}	

	/**
	 * Save the object and all of its subcomponents to the OMR.
	 *       
	 * @param omr the OMRAdapter used to save the object
	 */
	public void saveToOMR(OMRAdapter omr) 
	throws MdException, java.rmi.RemoteException {
		try {

			// An unchanged data mart is skipped entirely, so the group members, sub trees and
			// server context are only rebuilt when something is flagged as changed.
			if (!isChanged()){
				return; // No need to save again
			}
			
			Group mdoGroup = 
				(Group) omr.acquireOMRObject(this);
			mdoGroup.getMembers().clear();
			Tree     datamartTree   = 
				(Tree) omr.acquireOMRObject(m_DMLocationFolder);
			// Both member lists are cleared so the save rebuilds them from the current state;
			// without this, folders saved earlier would be added again on every save.
			datamartTree.getSubTrees().clear();

			// Save the new group members
			saveDefaultDataMartGroupAssociation(omr);
			saveAdditionalDataMartGroupAssocation(omr);

			// The superclass save comes after the group members and sub trees are rebuilt, so this
			// object's own attributes are written once the associations are in place.
			super.saveToOMR(omr);

			// Save the server context
			if ( m_ServerContext != null){
				AssociationList servers = mdoGroup.getSoftwareComponents();
				servers.clear();
				servers.add(omr.acquireOMRObject(m_ServerContext));
				mdoGroup.setSoftwareComponents(servers);
			}
			
			setChanged (false);

		} catch (ServiceException ex) {
			// A ServiceException is printed and swallowed, so the changed flag stays set and a
			// later save tries again.
			ex.printStackTrace();
		}

	}	

	/**
	 * Load the object and all of its subcomponents from the OMR.
	 *       
	 * @param omr the OMRAdapter used to load the object
	 */
	public void loadFromOMR(OMRAdapter omr) 
	throws MdException, java.rmi.RemoteException {

		super.loadFromOMR(omr);

		// Reset the sub Folder list
		m_subFolders.clear();

		Group mdoGroup = 
			(Group) omr.acquireOMRObject(this);

		//  Get the Server context
		AssociationList softwareComponents = mdoGroup.getSoftwareComponents();
		// Only the first software component is used as the server context; any others are ignored.
		if ( softwareComponents.size() > 0 ){
			m_ServerContext = (IServer) omr.acquireObjectUsingTemplate(
					(Root)softwareComponents.get(0));
		}

		//	Fall back to the default server context if the group has no server context.
		if (m_ServerContext == null){
			ServerContext defSC = 
				com.ralnoro.solutions.itms.models.data.ITMSDataUtil.getDefaultServerContext(omr.getOMRStore());
			m_ServerContext = (IServer)omr.acquireObjectUsingTemplate(
					defSC);
		}

		List groupMembers = mdoGroup.getMembers();
		Iterator groupMembersItr = groupMembers.iterator();

		while ( groupMembersItr.hasNext()  ){
			Root root = (Root)groupMembersItr.next();

			// We need to capture the sub folders in tree metadata object types only
			if ( root.getCMetadataType().equalsIgnoreCase("Tree")){//$NON-NLS-1$
				Tree aTree = (Tree)root;

				String  itmsTreeType = 
					com.ralnoro.solutions.itms.models.data.ITMSDataUtil.getITMSTreeType (aTree);

				//  process the admin folder separately
				if ( itmsTreeType != null && itmsTreeType.equalsIgnoreCase(ADMIN_FOLDER)){
					m_sAdminFolderID = aTree.getId();
					m_AdminFolder    = (IFolder) omr.acquireObject(aTree);
					m_AdminFolder.loadFromOMR(omr);

					List adminParentTrees = aTree.getParentTrees();
					// This assumes the admin tree has at least one parent tree; an empty list
					// throws here.
					Root adminParentTree  = (Root) adminParentTrees.get(0);
					if ( adminParentTree.getCMetadataType().equalsIgnoreCase("Tree")){//$NON-NLS-1$
						m_DMLocationFolder = (IFolder)omr.acquireObject(adminParentTree);
					}
					continue;
				}

				// Add this sub folder to the list
				m_subFolders.add(omr.acquireObject(aTree));
			}
		}
		// A fresh load leaves the object unchanged, so the next save is skipped until something is
		// edited.
		setChanged (false);
	}

	/**
	 * Save the datamart.
	 *       
	 * @param omr the OMRAdapter used to save the object
	 */
	private void saveDefaultDataMartGroupAssociation (OMRAdapter omr) 
	throws RemoteException, MdException, ServiceException{ 
		// Saving needs the data mart folder, because the admin and contents folders are added as
		// its sub trees.
		if (m_DMLocationFolder == null) {
			throw new IllegalArgumentException("No datamart folder found that represents "
					+ "this DataMart. Please set the datamart folder"); //$NON-NLS-1$
		}

		// An object made with the two-argument constructor has no admin folder ID yet, so one is
		// created on first save.
		if ( m_sAdminFolderID == null || m_sAdminFolderID.length() == 0 ){
			m_sAdminFolderID = createIDForNewObject();
		}

		Group mdoGroup = 
			(Group) omr.acquireOMRObject(this);
		List groupMembers   = mdoGroup.getMembers(false);
		Tree     datamartTree   = 
			(Tree) omr.acquireOMRObject(m_DMLocationFolder);
		List     dmFolderSubTrees    = datamartTree.getSubTrees(false);

		// Save the administrative folder
		m_AdminFolder = ITMSDataUtil.createITMSFolderObject(omr, getModel(), m_sAdminFolderID, 
				ITDataMart.ADMIN_FOLDER);
		m_AdminFolder.saveToOMR(omr);
		Tree mdoAdminTree = (Tree)omr.acquireOMRObject(m_AdminFolder);

		//	Set the new group member and the new sub tree of the datamart folder
		groupMembers.add(mdoAdminTree);
		dmFolderSubTrees.add(mdoAdminTree);

		// Save the contents folder
		String sContentsFolderID = createIDForNewObject();
		com.ralnoro.etl.models.data.IFolder contentsFolder = 
			ITMSDataUtil.createITMSFolderObject(omr, getModel(), sContentsFolderID, 
					ITDataMart.CONTENTS_FOLDER);
		contentsFolder.saveToOMR(omr);
		Tree mdoContentsTree = (Tree)omr.acquireOMRObject(contentsFolder);

		// Set the new group member and the new sub tree of the datamart folder
		groupMembers.add(mdoContentsTree);
		dmFolderSubTrees.add(mdoContentsTree);

		// The admin library is placed in the admin folder before being saved, so it is filed under
		// that folder.
		if (m_AdminLibrary != null){
			// Save the admin library
			m_AdminLibrary.setFolder(m_AdminFolder);
			m_AdminLibrary.saveToOMR(omr);
		}
	}

	/**
	 * Method saveAdditionalDataMartGroupAssocation
	 *
	 * @param     omr                 an OMRAdapter
	 * @throws  RemoteException
	 * @throws  MdException
	 */
	private void saveAdditionalDataMartGroupAssocation (OMRAdapter omr) 
	throws RemoteException, MdException{
		Group mdoGroup = 
			(Group) omr.acquireOMRObject(this);
		Tree     datamartTree        = 
			(Tree) omr.acquireOMRObject(m_DMLocationFolder);
		List     mdoGroupMembers    = mdoGroup.getMembers();
		List     mdoSubTrees    = datamartTree.getSubTrees();

		// Loop through all the sub folders created for this data mart and 
		// add them to the group members list 
		final int subFolderSize = m_subFolders.size();
		for (int iObject = 0; iObject < subFolderSize; iObject++) {
			// Save the sub folder and get its peer object for the group member we
			// are adding
			IFolder folder = (IFolder)m_subFolders.get(iObject);
			folder.saveToOMR(omr);
			Root mdoObject = omr.acquireOMRObject(folder);
			mdoGroupMembers.add(mdoObject);
			mdoSubTrees.add(mdoObject);
		}
	}

	/**
	 * Get the administrative library for this data mart.
	 *         
	 * @return The ILibrary representing the administrative library for this datamart.
	 * @throws  RemoteException
	 * @throws  MdException
	 */
	public com.ralnoro.etl.models.data.ILibrary getAdminLibrary() 
	throws java.rmi.RemoteException, com.ralnoro.metadata.remote.MdException {
		// The library is looked up only once; after it is found, the cached value is returned
		// until it is replaced.
		if ( m_AdminLibrary == null ){
			OMRAdapter omr = new OMRAdapter(getModel(), com.ralnoro.workspace.Workspace.getMdFactory(), 
					"ITDataMart:AdminLibraryLoad"); //$NON-NLS-1$

			Tree mdoAdminTree = 
				(Tree) omr.acquireOMRObject(m_AdminFolder);

			String strTemplate = "<Templates></Templates>"; //$NON-NLS-1$

			// The admin folder members are searched for a SASLibrary that carries the AdminLibrary
			// keyword, compared without regard to case.
			List members = Workspace.getMdFactory().getOMIUtil().getAssociatedObjects(mdoAdminTree, "Members", strTemplate); //$NON-NLS-1$
			Iterator iterator = members.iterator();
			while (iterator.hasNext()) {
				Root member = (Root) iterator.next();
				if (member.getCMetadataType().equals("SASLibrary")) {//$NON-NLS-1$
					SASLibrary library = (SASLibrary) member;
					List keywords = library.getKeywords();

					// Iterate through the list of keywords for this SASLibrary and see if one of them
					// is the AdminLibrary keyword.  If they are, this is the admin library for the
					// datamart.
					Iterator iterator2 = keywords.iterator();
					while (iterator2.hasNext()) {
						Keyword keyword = (Keyword) iterator2.next();
						String keywordName = keyword.getName();
						if (keywordName.equalsIgnoreCase(ADMIN_KEYWORD)) {
							// The first matching library is returned; if none matches, the field
							// stays null and the lookup runs again on the next call.
							m_AdminLibrary = (com.ralnoro.etl.models.data.impl.BaseLibrary) omr.acquireObjectUsingTemplate(library);
							return m_AdminLibrary;
						}
					}    
				}
			}
		}
		return m_AdminLibrary;
	}

	/**
	 * Sets the AdminLibrary. 
	 * 
	 * @param adminLibrary the new administrative library
	 */
	public void setAdminLibrary(ILibrary adminLibrary){
		if (adminLibrary == null) {
			throw new IllegalArgumentException("Admin library can not be null"); //$NON-NLS-1$
		} 
		// Setting the same library is a no-op, so no undo edit or change event is produced.
		if (m_AdminLibrary == adminLibrary) {
			return;
		}
		if (isUndoSupported()) {
			// The undo edit records the old value before the field is replaced; undo then calls
			// this setter again with that old value, or clears the field when there was none.
			undoableEditHappened(new SetAdminLibraryUndoable(m_AdminLibrary, adminLibrary));
		}
		m_AdminLibrary = adminLibrary;
		fireModelChangedEvent(ADMIN_LIBRARY_CHANGED, null);
	}

	/**
	 * Get the server context for this data mart.
	 *         
	 * @return the server context
	 */
	public IServer getServer() {
		return m_ServerContext;
	}

	/**
	 * Sets the server context for this data mart.
	 * 
	 * @param serverContext the new server context
	 */
	public void setServer(IServer serverContext){
		if(serverContext == null) {
			throw new IllegalArgumentException("IServer can not be null"); //$NON-NLS-1$
		}
		if(m_ServerContext == serverContext) {
			return;
		}
		if(isUndoSupported()) {
			undoableEditHappened(new SetServerUndoable(m_ServerContext, serverContext));
		}
		// The field is set before the event fires, so listeners read the new server context.
		m_ServerContext = serverContext;
		fireModelChangedEvent(SERVER_CONTEXT_CHANGED, null);
	}

	/** 
	 * Returns the default root path.
	 * 
	 * @return the default root path
	 */
	public String getDefaultRootPath() {
		com.ralnoro.etl.models.other.IExtendedAttribute[] attributes = getExtendedAttributes();

		// The attribute name is matched without regard to case; the first match wins, and null
		// means no default root path is set.
		for (int i = 0; i < attributes.length; i++) {
			if (DEFAULT_ROOT_PATH.equalsIgnoreCase(attributes[i].getName()))
				return attributes[i].getValue();
		}

		return null;
	}

	/** 
	 * Sets the default root path.
	 *
	 * @param sDefaultRootPath the new default root path
	 */
	public void setDefaultRootPath(String sDefaultRootPath) {
		if (sDefaultRootPath == null)
			throw new IllegalArgumentException("Invalid default root path. Default root path argument can not be null"); //$NON-NLS-1$

		com.ralnoro.etl.models.other.IExtendedAttribute[] attributes = getExtendedAttributes();

		// If the stored value already matches, ignoring case, nothing changes and no undo entry is
		// recorded.
		for (int i = 0; i < attributes.length; i++) {
			if (DEFAULT_ROOT_PATH.equalsIgnoreCase(attributes[i].getName()) && attributes[i].getValue().equalsIgnoreCase(sDefaultRootPath))
				return;
		}

		// The value change, or the creation of the attribute, is grouped into one undoable step;
		// the finally block always closes the group, even when an exception is thrown.
		startCompoundUndoable();

		try {

			com.ralnoro.etl.models.other.IExtendedAttribute aExtension = null;

			List extensionList = getExtendedAttributesList();
			for (Iterator iterator = extensionList.iterator(); iterator.hasNext();) {
				com.ralnoro.etl.models.other.IExtendedAttribute extension = (com.ralnoro.etl.models.other.IExtendedAttribute) iterator.next();
				if (extension.getName().equalsIgnoreCase(DEFAULT_ROOT_PATH)) {
					aExtension = extension;
					aExtension.setValue(sDefaultRootPath);
				}
			}

			// The attribute is created only when none exists; otherwise every attribute with that
			// name has already been given the new value.
			if (aExtension == null) {
				aExtension = getModel().getObjectFactory().createNewExtendedAttribute(getID());
				aExtension.setName(DEFAULT_ROOT_PATH);
				aExtension.setValue(sDefaultRootPath);
				extensionList.add(aExtension);
			}
		} finally {
			endCompoundUndoable();
		}
	}


	/**
	 * Returns the <code>IFolder</code> representing the administrative folder for
	 * this <code>ITDataMart</code>.
	 * 
	 * @return the <code>IFolder</code> representing the administrative folder for
	 *         this <code>ITDataMart</code>.
	 */
	public IFolder getAdminFolder() {
		return m_AdminFolder;
	}

	/**
	 * Adds a sub folder to this data mart.
	 *
	 * @param omr       an OMRAdapter object.
	 * @param subFolder an IFolder object.
	 */
	public void addSubFolder(OMRAdapter omr , IFolder subFolder) {

		if (subFolder == null || omr == null){
			throw new IllegalArgumentException("Input argument can not be null." + //$NON-NLS-1$
					" omr " + omr + " subTree " + subFolder); //$NON-NLS-1$ //$NON-NLS-2$
		}

		String toAddName = subFolder.getName();
		String toAddID   = subFolder.getID();

		Iterator itr = m_subFolders.iterator();
		while (itr.hasNext()){
			com.ralnoro.etl.models.IObject  object = (com.ralnoro.etl.models.IObject )itr.next();
			String foundName =  object.getName();
			String foundID   =  object.getID();

			// Names and IDs are both compared without regard to case; a match on either rejects
			// the new folder.
			if (foundName.equalsIgnoreCase(toAddName)){
				throw new IllegalArgumentException(
						"Folder with name " + toAddName + " already exist in " + getName() + " ITDataMart." //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				);	
			}

			if (foundID.equalsIgnoreCase(toAddID)){
				throw new IllegalArgumentException(
						"The folder with different name already exist in " + getName() + " ITDataMart."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		m_subFolders.add(subFolder);
		setChanged (true);
	}

	/** 
	 * Removes a sub folder from this data mart.
	 *
	 * @param subFolder an IFolder object.
	 */
	public void removeSubFolder(IFolder subFolder) {
		String toAddID   = subFolder.getID();


		boolean found = false;
		Iterator itr = m_subFolders.iterator();
		while (itr.hasNext()){
			com.ralnoro.etl.models.IObject  object = (com.ralnoro.etl.models.IObject )itr.next();
			String foundID =  object.getID();

			// Lookup is by ID, but removal uses the list's own equality test on the given object,
			// so it can differ from the ID match.
			if (foundID.equalsIgnoreCase(toAddID)){
				found = true;
				break;
			}
		}

		if ( found ){
			m_subFolders.remove(subFolder);
		}
		// The data mart is marked changed even when no folder was found.
		setChanged (true);

	}

	/** 
	 * Returns the sub folders of this data mart.
	 *
	 * @return List
	 */
	public List getSubFolders(){
		// The live list is returned, so changes made by callers affect what gets saved and do not
		// mark the object as changed.
		return m_subFolders;
	}

	/**
	 * Return the type of OMR object this object represents.
	 * 
	 * @return An optional XMI metadata object type as a string: Group
	 */
	public String getOMRType() {
		return "Group"; //$NON-NLS-1$
	}

	/**
	 * Defines the persistable object type for this object
	 * 
	 * @return the persistable object type
	 */
	public String getPublicType() {
		return ITDATAMART_PUBLICTYPE;
	}

	/**
	 * Define the versioning for the Metadata XMI under which this 
	 * type's data should be persisted.
	 * 
	 */
	public UsageVersion getArchitectureVersionNumber()
	{
		return CURRENT_VERSION;
	}

	/**
	 * Undo/Redo class for Set Server
	 * 
	 *
	 */
	private class SetServerUndoable extends AbstractUndoableEdit
	{
		private IServer m_ServerOld;
		private IServer m_ServerNew;


		public SetServerUndoable(IServer aServerOld, IServer aServerNew) 
		{
			m_ServerOld = aServerOld;
			m_ServerNew = aServerNew;

		}

		public void undo()
		{
			super.undo();
			if (m_ServerOld == null) {
				ITDataMart.this.m_ServerContext = null;
				ITDataMart.this.fireModelChangedEvent(SERVER_CONTEXT_CHANGED, null);
			} else {
				ITDataMart.this.setServer(m_ServerOld);
			}
		}

		public void redo()
		{
			super.redo();
			ITDataMart.this.setServer(m_ServerNew);
		}
	}

	/**
	 * Undo/Redo class for set Admin library
	 * 
	 *
	 */
	private class SetAdminLibraryUndoable extends AbstractUndoableEdit
	{
		private ILibrary m_LibraryOld;
		private ILibrary m_LibraryNew;


		public SetAdminLibraryUndoable(ILibrary aLibraryOld, ILibrary aLibraryNew) 
		{
			m_LibraryOld = aLibraryOld;
			m_LibraryNew = aLibraryNew;

		}

		public void undo()
		{
			super.undo();
			if (m_LibraryOld == null) {
				ITDataMart.this.m_AdminLibrary = null;
				ITDataMart.this.fireModelChangedEvent(ADMIN_LIBRARY_CHANGED, null);
			} else {
				ITDataMart.this.setAdminLibrary(m_LibraryOld);
			}
		}

		public void redo()
		{
			super.redo();
			ITDataMart.this.setAdminLibrary(m_LibraryNew);
		}
	}



}
