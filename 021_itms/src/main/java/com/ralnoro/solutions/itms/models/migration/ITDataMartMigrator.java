package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ITDataMartMigrator {
	private static PluginResourceBundle bundle = new PluginResourceBundle(
			ITDataMartMigrator.class);

	public static String LEGACY_311_DATAMART_IMPLEMENTOR = "ITMS_Implementor";

	public static String LEGACY_311_DATAMART_EXTENSION_ITMSTREETYPE = "ITMSTreeType";
	public static String LEGACY_311_DATAMART_EXTENSION_STAGEPATH = "StagePath";
	public static String LEGACY_311_DATAMART_EXTENSION_SIMPLEPATH = "SimplePath";
	public static String LEGACY_311_DATAMART_EXTENSION_SUMMARYPATH = "SummaryPath";
	public static String LEGACY_311_DATAMART_EXTENSION_STAGEPATHISROOT = "StagePathIsRoot";
	public static String LEGACY_311_DATAMART_EXTENSION_SIMPLEPATHISROOT = "SimplePathIsRoot";
	public static String LEGACY_311_DATAMART_EXTENSION_SUMMARYPATHISROOT = "SummaryPathIsRoot";
	public static String LEGACY_311_DATAMART_EXTENSION_DEFAULTROOTPATH = "DefaultRootPath";

	public static String LEGACY_311_DATAMART_SUBTREE_LIBRARIES = "Libraries";
	public static String LEGACY_311_DATAMART_ADMINLIB = "AdminLib";

	public static String LEGACY_311_DATAMART_OPTIONS = "ITMSOptions";

	/**
	 * This method will start migrating ITDM Trees, and will then delete the ITDM tree.
	 * 
	 * @param store
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static void migrateFrom311(MdObjectStore store)
			throws RemoteException, MdException {
		// The false flag selects the 3.11 trees found through their implementor, not the trees
		// already under the migrated folder.
		List ITDataMartsToMigrate = get311ITDataMarts(store, false);

		// Null, not an empty list, means no implementor was found. An implementor with no
		// implemented objects gives an empty list, which still runs migration and tree deletion.
		if (ITDataMartsToMigrate != null) {
			LoggerUtils.logInfo(ITDataMartMigrator.class, bundle
					.messageString("ITDataMartMigrator.migratingITDataMarts.msg"));
	
			// migrate IT Data Marts
			migrate311ITDataMarts(store, ITDataMartsToMigrate);

			// delete old ITDataMart tree
			deleteITDataMartTree(store);
		} else {
			LoggerUtils.logInfo(ITDataMartMigrator.class, bundle
					.messageString("ITDataMartMigrator.noITDataMartsToMigrate.msg"));
		}
	}
	
	/**
	 * Migrates each element in list order; every element must be a Tree or the cast fails.
	 */
	public static void migrate311ITDataMarts(MdObjectStore store, List itdms)
	throws RemoteException, MdException {
		
		Tree datamartTree = null;
		
		ListIterator li = itdms.listIterator();
		while( li.hasNext() ) {
			datamartTree = (Tree)li.next();
			migrate311ITDataMart(store, datamartTree);
		}
	}
	
	/**
	 * This method will delete the 3.11 ITDataMart tree if it is empty, and will save the OMR.
	 * 
	 * @param store
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static void deleteITDataMartTree(MdObjectStore store)
	throws RemoteException, MdException {

		Tree itdmT = get311ITDataMartTree(store);
		
		if (itdmT != null) {
			// A non-empty legacy tree is kept, but the store is saved either way.
			if (MigrationUtils.isTreeEmpty(itdmT)) {
				MigrationUtils.deleteExtensions(itdmT);
				itdmT.delete();
			}
			updateOMR(store);
		}
	}

	/**
	 * Returns the first Tree whose ITMSTreeType extension marks it as the data marts tree and
	 * whose full path starts with "/ITMS", or null if none does.
	 */
	private static Tree get311ITDataMartTree(MdObjectStore store)
			throws MdException, RemoteException {
		String reposFQId = ITMSDataUtil.getRepositoryFQID("ITMS");
		StringBuffer buf = new StringBuffer();
		buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='");
		buf.append(MigrationUtils.LEGACY_311_ITMSTREETYPE);
		buf.append("' and @value='");
		buf.append(MigrationUtils.LEGACY_311_ITMSTREETYPE_DATAMARTS);
		buf.append("']]\"/>");
		buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
		buf.append("</Tree>");
		buf.append("</TEMPLATES>");
		String sOptions = buf.toString();

		MdFactory factory = store.getFactory();
		List found = factory.getOMIUtil().getMetadataObjectsSubset(store,
				reposFQId, "Tree",
				8588, sOptions);

		if (found.size() > 0) {
			for (int i = 0; i < found.size(); i++) {
				Tree t = (Tree) found.get(i);
				String path = ITMSDataUtil.getCompleteTreePath(t,
						new StringBuffer()).toString();
				// Prefix check only, so a path such as "/ITMSOther" would also match.
				if (path.startsWith("/ITMS")) {
					return t;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the migrated IT Data Marts tree, creating it under the migrated tree if it does not exist yet.
	 * 
	 * @param store
	 * @return ITDataMartTree, or null if it could not be determined
	 * @throws MdException
	 * @throws RemoteException
	 */
	protected static Tree getMigratedITDataMartsTree(MdObjectStore store) 
	throws RemoteException, MdException {
		
		Tree tree = null;
		
		try {
			Object treeObject = null;
			List migratedITDMTreeList = ITMSDataUtil.complexLoadInstancesByName(store,
					"IT Data Marts", "Tree", "[ParentTree/*[@Name='Migrated']/ParentTree/*[@Name='ITMS']]");
			if (migratedITDMTreeList == null) {
				String fatalErrorMsg = bundle
								.messageString("ITDataMartMigrator.fatalError.msg");
				LoggerUtils.logError(ITDataMartMigrator.class,
						fatalErrorMsg);
				
			} else if (migratedITDMTreeList.size() == 0) {
				MdFactory factory = store.getFactory();
			
				// create the tree and hook it to the migrated tree
				Tree migratedTree = MigrationUtils.getMigratedTree(store);
				// Created in the repository of the Migrated tree, so both trees share a
				// repository.
				tree = (Tree)factory.createComplexMetadataObject(store, (MdStore) null, "IT Data Marts", "Tree", migratedTree.getRepositoryID(), (String)null);
				String createdTreeMsg = bundle.messageString("MigrationUtils.createdObject.msg.fmt",
							"Tree", tree.getName(), tree.getFQID());
				LoggerUtils.logDebug(ITDataMartMigrator.class, createdTreeMsg);
	    		tree.setPublicType("Folder");
	    		tree.setTreeType("BIP Folder");
	    		tree.setUsageVersion(Folder.CURRENT_VERSION.encode());
	    		
				// Only the first call creates this tree. Later calls find it through the
				// ParentTree path, as long as the name and parent chain stay the same.
				tree.setParentTree(migratedTree);
				
			} else if (migratedITDMTreeList.size() == 1) {
				treeObject = migratedITDMTreeList.get(0);
				tree = (Tree) treeObject;
			} else {
				String listSize = Integer.toString(migratedITDMTreeList.size());
				String tooManyITDataMartTrees = bundle.messageString("ITDataMartMigrator.tooManyITDataMartTrees.msg.fmt", listSize);
				LoggerUtils.logDebug(ITDataMartMigrator.class, tooManyITDataMartTrees);
			}
		} catch (RemoteException re) {
			re.printStackTrace();
		} catch (MdException me) {
			me.printStackTrace();
		}
		return tree;
	}

	/**
	 * Here are the steps for migrating an IT Data Mart.
	 * 1. Create a group named datamartTree.getName() and store the ITdataMart tree in its treeList.
	 * 2. Delete the path and tree type extensions from the itdm tree.
	 *      -->Create a group extension from default root path
	 * 3. Move the software components to the group.
	 * 4. Create an administrative tree and move the admin library into it.
	 * 5. Add the group to all sub trees.
	 * 6. Delete the ITMSOptions property set.
	 * 7. Delete implementor entries.
	 * 8. Move the tree under the migrated IT Data Marts tree.
	 * 
	 * @param store
	 * @param datamartTree
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static void migrate311ITDataMart(MdObjectStore store, Tree datamartTree)
			throws RemoteException, MdException {
		// Passing a null server keeps the tree's own software components on the new group.
		migrate311ITDataMart(store, datamartTree, null);
	}
	
	public static void migrate311ITDataMart(MdObjectStore store,
			Tree datamartTree, ServerContext server) throws RemoteException,
			MdException {
		try {
			String sID = datamartTree.getFQID();
			MdFactory factory = Workspace.getMdFactory();
			BaseModel baseModel = new BaseModel();
			OMRAdapter omr = new OMRAdapter(baseModel, factory, "Migrating: "
					+ sID);
			omr.setOMRStore(store);

			// this is were it'll be moved into
			Tree mITDMsT = getMigratedITDataMartsTree(store);
			// Stops before any change is made to the data mart, so a missing target leaves the
			// legacy tree untouched.
			if (mITDMsT == null) {
				throw new MdException("Migrated IT Data Marts Tree not found");
			}

			String foundDataMartToMigrateMsg = bundle.messageString(
					"ITDataMartMigrator.foundDataMartToMigrate.msg.fmt",
					datamartTree.getName());
			LoggerUtils.logInfo(ITDataMartMigrator.class,
					foundDataMartToMigrateMsg);

			// create a group for the IT Data mart. add the tree into the groups
			// tree list
			Group dmG = (Group) factory.createComplexMetadataObject(store,
					(MdStore) null, datamartTree.getName(), "Group", datamartTree
							.getRepositoryID(), (String) null);
			String createdGroupMsg = bundle.messageString(
					"MigrationUtils.createdObject.msg.fmt", "Group", dmG
							.getName(), dmG.getFQID());
			LoggerUtils.logDebug(ITDataMartMigrator.class, createdGroupMsg);
			dmG.setPublicType("ITDataMart");
			dmG.setUsageVersion(ITDataMart.CURRENT_VERSION.encode());
			AssociationList treeList = dmG.getTrees();
			// The tree is linked to the group here; the step list in the comment above depends on
			// this link for the later group and admin tree setup.
			treeList.add(datamartTree);
			dmG.setTrees(treeList);

			// Delete the legacy path extensions from the Tree and copy the
			// defaultRootPath to the group

			AssociationList dmTe = datamartTree.getExtensions();
			Object extensionObject = null;
			Extension e = null;

			// Walks backwards so that removing entry i from the list does not shift the entries
			// still to be visited; walking forward would skip the entry after each removal.
			for (int i = (dmTe.size() - 1); i >= 0; i--) {
				extensionObject = dmTe.get(i);
				e = (Extension) extensionObject;
				// String.matches treats each name as a regular expression that must match the
				// whole name, so "StagePath" does not match "StagePathIsRoot". The names hold no
				// regex metacharacters, so this behaves as an exact comparison.
				if (e.getName().matches(
						LEGACY_311_DATAMART_EXTENSION_ITMSTREETYPE)
						|| e.getName().matches(
								LEGACY_311_DATAMART_EXTENSION_STAGEPATH)
						|| e.getName().matches(
								LEGACY_311_DATAMART_EXTENSION_SIMPLEPATH)
						|| e.getName().matches(
								LEGACY_311_DATAMART_EXTENSION_SUMMARYPATH)
						|| e.getName().matches(
								LEGACY_311_DATAMART_EXTENSION_STAGEPATHISROOT)
						|| e
								.getName()
								.matches(
										LEGACY_311_DATAMART_EXTENSION_SIMPLEPATHISROOT)
						|| e
								.getName()
								.matches(
										LEGACY_311_DATAMART_EXTENSION_SUMMARYPATHISROOT)) {
					dmTe.remove(i);
					e.delete();
				} else if (e.getName().matches(
						LEGACY_311_DATAMART_EXTENSION_DEFAULTROOTPATH)) {
					// DefaultRootPath is not carried over as it is: a new Extension with the same
					// name and value is created on the group and the tree's copy is deleted, so
					// the value ends up on the group only.
					dmTe.remove(i);
					Extension drpE = (Extension) factory
							.createComplexMetadataObject(store, (MdStore) null, e
									.getName(), "Extension", datamartTree
									.getRepositoryID(), (String) null);
					String createdExtensionMsg = bundle.messageString(
							"MigrationUtils.createdObject.msg.fmt",
							"Extension", drpE.getName(), drpE.getFQID());
					LoggerUtils.logDebug(ITDataMartMigrator.class,
							createdExtensionMsg);

					drpE.setValue(e.getValue());
					AssociationList dmGe = dmG.getExtensions();
					dmGe.add(drpE);
					e.delete();
				}
			}
			AssociationList dmTsc = datamartTree.getSoftwareComponents();
			AssociationList dmGsc = dmG.getSoftwareComponents();
			// With no server given, the group takes over every software component of the tree.
			// With a server, the group ends up with only that server and the tree's components are
			// dropped.
			if (server == null) {
				for (int k = 0; k < dmTsc.size(); k++) {
					dmGsc.add(dmTsc.get(k));
				}
			} else {
				dmGsc.clear();
				dmGsc.add(server);
			}
			// Runs in both branches, so after this step the tree never keeps software components;
			// they live on the group only.
			dmTsc.clear();
			dmG.setSoftwareComponents(dmGsc);

			// Create an administrative tree. The datamartTree will be it's
			// parent tree
			Tree adminT = (Tree) factory.createComplexMetadataObject(store,
					(MdStore) null, "Administrative", "Tree", datamartTree
							.getRepositoryID(), (String) null);
			String createdTreeMsg = bundle.messageString(
					"MigrationUtils.createdObject.msg.fmt", "Tree", adminT
							.getName(), adminT.getFQID());
			LoggerUtils.logDebug(ITDataMartMigrator.class, createdTreeMsg);
			adminT.setPublicType("Folder");
			adminT.setTreeType("BIP Folder");
			adminT.setUsageVersion(Folder.CURRENT_VERSION.encode());
			
			// Tags the admin tree with ITMSTreeType=Administrative, the same extension name the
			// legacy search uses to recognise tree kinds.
			Extension adminE = (Extension) factory
					.createComplexMetadataObject(store, (MdStore) null,
							"ITMSTreeType", "Extension", datamartTree
									.getRepositoryID(), (String) null);
			String createdExtensionMsg = bundle.messageString(
					"MigrationUtils.createdObject.msg.fmt", "Extension", adminE
							.getName(), adminE.getFQID());
			LoggerUtils.logDebug(ITDataMartMigrator.class, createdExtensionMsg);
			adminE.setValue("Administrative");
			AssociationList adminTe = adminT.getExtensions();
			adminTe.add(adminE);
			adminT.setExtensions(adminTe);

			AssociationList adminGroups = adminT.getGroups();
			adminGroups.add(dmG);
			adminT.setGroups(adminGroups);

			// Next, move the admin library into the admin tree
			AssociationList dmTst = datamartTree.getSubTrees();
			Iterator dmTstIterator = dmTst.iterator();
			Object subTreeObject = null;
			Tree t = null;
			while (dmTstIterator.hasNext()) {
				subTreeObject = dmTstIterator.next();
				t = (Tree) subTreeObject;
				if (t.getName().matches(LEGACY_311_DATAMART_SUBTREE_LIBRARIES)) {
					AssociationList tMembers = t.getMembers();
					Object memberO = null;
					SASLibrary sasl = null;
					// Walks backwards for the same reason as the extension loop:
					// tMembers.remove(j) must not shift members still to be visited.
					for (int j = (tMembers.size() - 1); j >= 0; j--) {
						memberO = tMembers.get(j);
						sasl = (SASLibrary) memberO;

						AssociationList saslKw = sasl.getKeywords();
						// Only the first keyword of a library is checked; a library whose AdminLib
						// keyword is not first is left in the Libraries tree.
						if (saslKw.size() > 0) {
							Keyword kw = (Keyword) saslKw.get(0);

							if (kw.getName().matches(LEGACY_311_DATAMART_ADMINLIB)) {
								Keyword newKW = (Keyword) factory
										.createComplexMetadataObject(store,
												(MdStore) null, "AdminLibrary",
												"Keyword", datamartTree
														.getRepositoryID(),
												(String) null);
								String createdKeywordMsg = bundle.messageString(
										"MigrationUtils.createdObject.msg.fmt",
										"Keyword", newKW.getName(), newKW
												.getFQID());
								LoggerUtils.logDebug(
										ITDataMartMigrator.class,
										createdKeywordMsg);

								// The old keyword is unlinked before its object list is checked
								// below, so it is deleted only when no other object still uses it.
								saslKw.remove(0);
								saslKw.add(newKW);

								tMembers.remove(j);
								AssociationList adminTl = sasl.getTrees();
								adminTl.clear();
								adminTl.add(adminT);
								sasl.setTrees(adminTl);

								AssociationList l_kwObjects = kw.getObjects();
								if (l_kwObjects.size() == 0) {
									kw.delete();
								}

								// Setting j to 0 ends the loop after this pass, since j-- then
								// makes it negative; at most one admin library per Libraries tree
								// is moved.
								j = 0; // stop after the first admin library
							}
						}
					}
				}

				// Add group to subtrees
				AssociationList tG = t.getGroups();
				tG.add(dmG);
			}

			// Place the admin tree under the data mart tree
			adminT.setParentTree(datamartTree);

			// Delete the ITMS Options PropertySet.
			AssociationList dmTps = datamartTree.getPropertySets();
			Object psO = null;
			PropertySet ps = null;
			// Removing entry k shifts the next one into slot k, which is then skipped. The clear
			// below still empties the list, so no property set stays attached, though a skipped
			// one is not deleted.
			for (int k = 0; k < dmTps.size(); k++) {
				psO = dmTps.get(k);
				ps = (PropertySet) psO;
				if (ps.getName().matches(LEGACY_311_DATAMART_OPTIONS)) {
					dmTps.remove(k);
					ps.delete();
				}
			}

			dmTps.clear();
			datamartTree.setPropertySets(dmTps);

			// Delete the implementor entries under the tree
			AssociationList dmTi = datamartTree.getImplementors();
			dmTi.clear();
			datamartTree.setImplementors(dmTi);

			// Move the tree under the migrated IT Data Marts tree
			AssociationList dmTpts = datamartTree.getParentTrees();
			// Clears every former parent, so the data mart hangs only under the migrated IT Data
			// Marts tree afterwards.
			dmTpts.clear();
			dmTpts.add(mITDMsT);

			// One save per data mart, so marts already processed stay migrated if a later one
			// fails.
			updateOMR(store);
		} catch (RemoteException re) {
			throw re;
		}
	}
	
	/**
	 * Saves the changes in the store.
	 * 
	 * @param store
	 * @throws MdException
	 * @throws RemoteException
	 */
	private static void updateOMR(MdObjectStore store) throws MdException,
			RemoteException {
		try {
			// A RemoteException during save is passed on, so callers can tell whether the
			// save happened.
			MigrationUtils.save(store);
		} catch (RemoteException re) {
			throw re;
		}
	}
	
	/**
	 * This method will return a list of the ITDataMart trees, or null if there are no ITDataMart trees to return.
	 * 
	 * @param store
	 * @param migrated set to true if you want the migrated trees, false if you want the 3.11 trees.
	 * @return list of ITDataMart trees
	 * @throws RemoteException
	 * @throws MdException
	 */
	protected static List get311ITDataMarts(MdObjectStore store, boolean migrated)
			throws RemoteException, MdException {

		List itdms = null;
		try {
			MdOMIUtil mdoUtil = store.getFactory().getOMIUtil();

			if (!migrated) {				
				// load itdmImplementor
				List itdmImpl = ITMSDataUtil
						.loadInstancesByName(
								store,
								LEGACY_311_DATAMART_IMPLEMENTOR,
								"ServiceComponent",
								"@ClassIdentifier='com.ralnoro.solutions.itms.omil.ITDataMart'");
				
				// An empty result is only logged at debug level and leaves the list null.
				if (itdmImpl.size() < 1) {
					String noImplementorsMsg = bundle.messageString("ITDataMartMigrator.noImplementors.msg");
					LoggerUtils.logDebug(ITDataMartMigrator.class, noImplementorsMsg);
				} else {
				
					// extract IT Data Mart trees.
					Object itdmObject = null;
					CMetadata itdmMeta = null;
					AssociationList loopList;
					itdms = new ArrayList();
					for (int i = 0; i < itdmImpl.size(); i++) {
						itdmObject = itdmImpl.get(i);
						itdmMeta = (CMetadata) itdmObject;
						loopList = mdoUtil.getAssociatedObjects(itdmMeta,
								"ImplementedObjects", "");
						itdms.addAll(loopList);
					}
				}
			} else {
				List migratedITDMTree = ITMSDataUtil.complexLoadInstancesByName(store,
						"IT Data Marts", "Tree", "[ParentTree/*[@Name='Migrated']/ParentTree/*[@Name='ITMS']]");
				// Zero and several matches are both reported with the same "too many" message; the
				// list size shows which case occurred.
				if (migratedITDMTree.size() != 1) {
					String listSize = Integer.toString(migratedITDMTree.size());
					String tooManyMigratedITDMTreesMsg = bundle.messageString("ITDataMartMigrator.tooManyMigratedITDMTrees.msg.fmt", listSize);
					LoggerUtils.logDebug(ITDataMartMigrator.class, tooManyMigratedITDMTreesMsg);
				} else {
					Object migratedObject = null;
					CMetadata migratedMeta = null;
					migratedObject = migratedITDMTree.get(0);
					migratedMeta = (CMetadata) migratedObject;
					itdms = mdoUtil.getAssociatedObjects(migratedMeta,
					"SubTrees", "");
				}
			}
		} catch (RemoteException re) {
			throw re;
		}
		return itdms;
	}
}
