package com.ralnoro.solutions.itms.omil.tools;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Extension;
import com.ralnoro.metadata.File;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.ServiceComponent;
import com.ralnoro.metadata.TableCollection;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.Adapter;
import com.ralnoro.solutions.itms.omil.Formula;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSMetadataHelper;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.ITRMSoftware;
import com.ralnoro.solutions.itms.omil.ITRMSoftwareTree;
import com.ralnoro.solutions.itms.omil.Migration;
import com.ralnoro.solutions.itms.omil.ProcessXML;
import com.ralnoro.solutions.itms.omil.StagedTable;
import com.ralnoro.solutions.itms.omil.TemplateTable;
import com.ralnoro.solutions.itms.omil.TemplateTableXML;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * # Upgrades existing ITMS repository to and from ITMS versions
 * # Invokes sub-methods for upgrade specific activities
 * #
 */

public class Upgrade {

	private static boolean retryingAdapterDeletion = false;

	/**
	 * # Upgrade an ITMS 3.1 Metadata Repository to ITMS 3.1.1
	 * @throws MdException
	 */
	public static void upgrade31To311() throws MdException {
		try {
			ITMSMetadataHelper.upgradeMetadata(ITMSFactory.getInstance());
		} catch (MdException me) {
			me.printStackTrace();
			throw me;
		}
	}
	
	/**
	 * # Update ITMS repository for a given metadata item type
	 * @param version
	 * @return String status if upgrade successfully updated
	 * @throws MdException
	 */
	public static String updateITMSRepository(String version) throws MdException {
		String status = "Failed";
		
		if (version.equalsIgnoreCase("ITMS:Formulas")) {
			status = updateFormulas();
		} else if (version.equalsIgnoreCase("ITMS:Adapter")) {
			status = updateAdapters(); 
		}
		
		return status;
	}
	
	/**
	 * # Updates Phase 1, 2 and 3 of Formulas metadata 
	 * @return
	 * @throws MdException
	 */
	public static String updateFormulas() throws MdException {
		String status = "Failed";
		
		// 1st load all pre-existing supplied Formulas
		Vector preExistingFormulas = null;
		AssociationList activeFormulas = null;
		int foundExistingFormula = 0;
		preExistingFormulas = getPreExistingSuppliedFormulas();
		activeFormulas = getCurrentFormulas();
		
		// If either list is null (getPreExistingSuppliedFormulas returns null when nothing is
		// found), nothing is changed and a message is returned in place of "Failed".
		if (preExistingFormulas != null && activeFormulas != null) {
			for (Iterator i = preExistingFormulas.iterator(); i.hasNext(); ) {
				Formula preExistingFormula = (Formula)i.next();
				// now look for it in current supplied Formulas
				foundExistingFormula = 0;
				int listCount = activeFormulas.size();
				// this is Phase 1 - not yet been updated
				if (preExistingFormula.getMetadataCreated().equalsIgnoreCase(
						preExistingFormula.getMetadataUpdated())) {
					// The search stops at the first match by name, compared case-insensitively.
					// Later duplicates with the same name are left in place.
					for (int ff = 0; ff < listCount && foundExistingFormula == 0; ff++) {
						TextStore formulaTextStore = (TextStore)activeFormulas.get(ff);
						
						Formula activeFormula = (Formula)ITMSFactory.getInstance().loadInstance(formulaTextStore);
												
						if (activeFormula.getName().equalsIgnoreCase
								(preExistingFormula.getName())) {
							foundExistingFormula = 1;
							// found pre-existing formula and associated component
							// update pre-existing formula and delete current
							// update with any modified settings from the new version
							
							// copy value contents
							preExistingFormula.setValue(activeFormula.getValue());
							// copy implementer information
							preExistingFormula.setImplementer(activeFormula.getImplementer());
														
							// delete active Formula object - make sure make effect flag
							// in ServiceComponent is not set
							activeFormula.delete();
						}
					}
				} else {
					// this is Phase 2 or 3 - temporarily stored current version
					for (int ff = 0; ff < listCount && foundExistingFormula == 0; ff++) {
						TextStore formulaTextStore = (TextStore)activeFormulas.get(ff);

						Formula activeFormula = (Formula)ITMSFactory.getInstance().loadInstance(formulaTextStore);
						
						if (activeFormula.getName().equalsIgnoreCase
								(preExistingFormula.getName())) {
							foundExistingFormula = 1;
							
							// delete duplicate current Formula object - make sure make effect flag
							// in ServiceComponent is not set
							activeFormula.delete();
						}
					}
				}
			}

			status = "Success";
			// update the metadata items
			ITMSFactory.getInstance().getStore().updatedMetadataAll();
		} else {
			status = "Either no pre-existing or current Formulas found.";
		}
		
		return status;
	}

	/**
	 * # Return a Vector containing all "supplied" Formulas from a previous 
	 * # version of ITMS 
	 * @return
	 * @throws MdException
	 */
	public static Vector getPreExistingSuppliedFormulas() throws MdException {
		Vector preExistingFormulas = new Vector(10);
		ServiceComponent fsComp = null;
		List fsList = null;
		String currentMetadataVersion = null;
		currentMetadataVersion = ITMSMetadataHelper.getMetadataVersion();
		
		fsList = ITMSUtil.loadInstancesByName("ITMS_Implementor", 
				"ServiceComponent", 
				"@ClassIdentifier='com.ralnoro.solutions.itms.omil.Formula'");
		
		for (int i = 0, il = fsList.size(); i < il; i++) {
			fsComp = (ServiceComponent)fsList.get(i);
			
			// only process ServiceComponents of previous versions
			if (fsComp.getClassIdentifier().equalsIgnoreCase
					("com.ralnoro.solutions.itms.omil.Formula") && 
					!fsComp.getSoftwareVersion().startsWith(currentMetadataVersion)) {
				AssociationList formulaObjects = fsComp.getImplementedObjects();
							
				for (int fs = 0; fs < formulaObjects.size(); fs++) {
					
					TextStore formulaTextStore = (TextStore)formulaObjects.get(fs);
					
					Formula formula = (Formula)ITMSFactory.getInstance().loadInstance(formulaTextStore);
							
					if (formula.isSupplied()) {  // only need to check supplied objects
						preExistingFormulas.add(formula);
					}
				}		
			}
		}
		
		// if no Formulas are found return null
		if (preExistingFormulas.isEmpty()) {
			preExistingFormulas = null;
		}
		
		return preExistingFormulas;
	}
    
	/**
	 * # Return current ITMS Formulas of current version
	 * @return
	 * @throws MdException
	 */
	public static AssociationList getCurrentFormulas() throws MdException {
		AssociationList currentFormulas = null;
		
		// remaining currentFormulas correspond to the new release of ITMS metadata
		currentFormulas = ITMSUtil.
			getFormulasByVersion(ITMSMetadataHelper.getMetadataVersion());

		return currentFormulas;
	}
    
	/**
	 * # Updates metadata for existing Adapters by phase 
	 * @return
	 * @throws MdException
	 */
	public static String updateAdapters() throws MdException {
		String status = "Failed";
		return status;
	}
		
		
	/**
	 * # Verify ITMS repository for a given metadata item type
	 * @param version
	 * @return String status of verification
	 * @throws MdException
	 */
	public static String verifyUpgradedITMSRepository(String version) throws MdException {
		String status = "Failed";
		
		if (version.equalsIgnoreCase("ITMS_Implementor")) {
			status = verifyUpgradedImplementors();
		} else if (version.equalsIgnoreCase("ITMS:Formulas")) {
			status = verifyUpgradedFormulas();
		} else if (version.equalsIgnoreCase("ITMS:Adapter")) {
			status = verifyUpgradedAdapters();
		}
		
		return status;
	}
	
	/**
	 * # Verify all implementors
	 * @return String status of verification
	 * @throws MdException
	 */
	public static String verifyUpgradedImplementors() throws MdException {
		String status = "Failed";
		
		return status;
	}
	
	/**
	 * # Verify all Formulas
	 * @return String status of verification
	 * @throws MdException
	 */
	public static String verifyUpgradedFormulas() throws MdException {
		String status = "Failed";
		
		return status;
	}
	
	/**
	 * # Verify all Adapters
	 * @return String status of verification
	 * @throws MdException
	 */
	public static String verifyUpgradedAdapters() throws MdException {
		String status = "Failed";
		
		return status;
	}
	
	/**
	 * # Return a comma delimited string of Adapter Keys
	 * @return
	 * @throws MdException
	 */
	public static String getAdapterKeys() throws MdException {
		StringBuffer buf = new StringBuffer();
		
		List adapters = ITRMSoftwareTree.getITRMSoftwareTree().getAdapters();

		for (Iterator i = adapters.iterator(); i.hasNext();) {
			Adapter a = (Adapter)i.next();
			buf.append(a.getAdapterKey()).append(",");			
		}
		
		// remove last comma
		if (buf.lastIndexOf(",") > 0) {
			buf.setLength(buf.lastIndexOf(","));
		}
		
		return buf.toString();
	}
	
	/**
	 * # Returns a comma delimited string of Template Table ID's
	 * @param adapterKey
	 * @return
	 * @throws MdException
	 */
	public static String getTemplateTableIDs(String adapterKey) throws MdException {
		StringBuffer buf = new StringBuffer();
		
		List adapters = ITRMSoftwareTree.getITRMSoftwareTree().getAdapters();

		for (Iterator i = adapters.iterator(); i.hasNext();) {
			Adapter a = (Adapter)i.next();
			if (adapterKey.equals(a.getAdapterKey())) {
				for (Iterator j = a.getTemplateTables().iterator(); j.hasNext();) {
					Object obj = j.next();
					if (obj instanceof TemplateTable) {
						buf.append(((TemplateTable)obj).getId()).append(",");
					}
				}
			}
		}
		
		// remove last comma
		if (buf.lastIndexOf(",") > 0) {
			buf.setLength(buf.lastIndexOf(","));
		}
		
		return buf.toString();	
	}
	
	/**
	 * # Given a TemplateTable metadata id - returns name
	 * @param templateTableId
	 * @return
	 * @throws MdException
	 */
	public static String getTemplateTableName(String templateTableId) throws MdException {
		String tableName = null;
		Object obj = ITMSFactory.getInstance().loadInstanceById(templateTableId, "PhysicalTable");
		
		if (obj instanceof TemplateTable) {
			tableName = ((TemplateTable)obj).getName();
		}
		
		return tableName;
	}
	
	/**
	 * # Given a TemplateTable ID - return associated TableCollection ID
	 * @param tableID
	 * @return
	 * @throws MdException
	 */
	public static String getTableCollectionID(String tableID) throws MdException {
		String tcID = null;
		Object obj = ITMSFactory.getInstance().loadInstanceById(tableID, "PhysicalTable");
		
		if (obj instanceof TemplateTable) {
			AssociationList tcList = ((TemplateTable)obj).getTable().getTableCollections();
			
			if (tcList != null && tcList.size() > 0) {
				TableCollection tc = (TableCollection)tcList.get(0);
				
				AssociationList aList = tc.getTables();
				
				// A collection ID is returned only when the collection has more than one table. A
				// single-table collection gives null.
				if (aList != null && aList.size() > 1) {
					tcID = tc.getId();
				}
			}
		}
		
		return tcID;
	}
	
	/**
	 * # Given a TemplateTable ID - get PhysicalTable ID's of members
	 * # of its TableCollection as a comma-delimited string
	 * @param tcID
	 * @return
	 * @throws MdException
	 */
	public static String getTableCollectionMemberIDs(String tcID) throws MdException {
		StringBuffer buf = new StringBuffer();
		// The argument is loaded as a PhysicalTable, so it must be a TemplateTable ID, not a
		// collection ID.
		Object obj = ITMSFactory.getInstance().loadInstanceById(tcID, "PhysicalTable");
		
		if (obj instanceof TemplateTable) {
			AssociationList tcList = ((TemplateTable)obj).getTable().getTableCollections();

			if (tcList != null && tcList.size() > 0) {
				TableCollection tc = (TableCollection)tcList.get(0);
				AssociationList aList = tc.getTables();
				
				for (int i = 0; i < aList.size(); i++) {
					PhysicalTable pt = (PhysicalTable)aList.get(i);
					buf.append(pt.getId()).append(",");
				}

			}
		}
		
		// remove last comma
		if (buf.lastIndexOf(",") > 0) {
			buf.setLength(buf.lastIndexOf(","));
		}
		
		return buf.toString();
	}
	
	
	/**
	 * # Moves a TemplateTable into the given TableCollection and deletes its
	 * # previous TableCollection; returns 1 on success, -1 if not a TemplateTable
	 */
	public static int addTemplateTableToCollection(String templateTableId, String tcID) throws MdException {
		int status = 0;
		// get the templateTable
		Object obj = ITMSFactory.getInstance().loadInstanceById(templateTableId, "PhysicalTable");
		
		if (obj instanceof TemplateTable) {
			TemplateTable t = (TemplateTable)obj;
			AssociationList tcList = t.getTable().getTableCollections();
			// This assumes the table belongs to at least one collection. tcList.get(0) fails if it
			// belongs to none.
			TableCollection tc = (TableCollection)tcList.get(0);
			
			Object obj2 = ITMSFactory.getInstance().loadInstanceById(tcID, "TableCollection");
			if (obj2 instanceof TableCollection) {
				TableCollection tc2 = (TableCollection)obj2;
				AssociationList aList2 = tc2.getTables();
				
				// The table is inserted at index 0, so it becomes the first member. The old
				// collection is then deleted even if tcID did not load as a TableCollection.
				aList2.add(0, t.getTable());
				
				tc2.setTables(aList2);
			}
			
			// delete the old style TableCollection
			tc.delete();
			
			status = 1;
		} else {
			status = -1;
		}
		
		return status;
	}
		
	/**
	 * # Upgrades a DataMart by converting it to BIP Folder, 
	 * # then checks the ITMSTreeType Extension
	 * @param dmName
	 * @return
	 * @throws MdException
	 */
	public static int upgradeDataMart(String dmName) throws MdException {
		int result = -1;
		
		Migration m = new Migration();
		
		Tree convertedTree = m.getDataMart(dmName).getTree();		
		
		// this updates the name and converts type to BIP Folder
		ITMSMetadataHelper.convertToBIPFolder(convertedTree);
		
		// A fresh Migration is created to reload the tree after conversion, instead of reusing the
		// converted object.
		Migration m2 = new Migration();
		
		// get new tree object
		Tree t2 = m2.getTree(dmName);
		
		// now update it
		t2.updateMetadataAll();
		
		// Returns -1 at once if the conversion did not produce a "BIP Folder" tree. Otherwise the
		// result is 0 only if an ITMSTreeType extension with the value "ITMS:DataMart" is found.
		if (t2.getTreeType().equalsIgnoreCase("BIP Folder")) {
			result = 0;
		} else {
			return result;
		}
		
		// retrieve the ITMSTree metadata extension
		Migration m3 = new Migration();
		
		Tree dataMartTree = m3.getTree(dmName);				
		AssociationList extensions = dataMartTree.getExtensions();		
		
		for (int i = 0; i < extensions.size(); i++) {
			Extension tExt = (Extension)extensions.get(i);
			tExt.updateMetadataAll();
			
			if (tExt.getName().equalsIgnoreCase("ITMSTreeType") 
					&& tExt.getValue().equalsIgnoreCase("ITMS:DataMart")) {
				result = 0;
				return result;
			}			
		}
		
		result = -1;
		
		return result;
	}

	/**
	 * Upgrade existing ITMS 3.1.1 repository to ITMS 3.1.1 IS03
	 * @throws MdException 
	 * @throws URISyntaxException 
	 * @throws IOException 
	 * @throws GenericError 
	 * 
	 */
	public static void migrate311To311IS03() throws MdException, GenericError, IOException, URISyntaxException {
		if (ITRMSoftware.getInstance().getSoftwareVersion().startsWith("3.1.1.3")) {
			System.out.println("ITMS repository has already been migrated to the 311IS03 level.");
			System.out.println("Exiting.");
		} else {
			System.out.println("Beginning to migrate ITMS repository from 311 to 311IS03");
			
			String tt = "3.1.1.3";
			
			// The connection is checked again before each step because each step commits to and
			// refreshes the metadata server.
			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			// Order matters here. Staged tables must be tagged with their adapter key before the
			// old adapters and table collections are deleted, because reconnectStagedTables later
			// reads those keywords to find each table's new TemplateTableXML.
			tagStagedTablesForReconnection(tt);
						
			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			// Every "TemplateTable Collection" is removed before the adapters, and before the new
			// metadata and adapters are deployed.
			deleteTableCollections();
			deleteAdaptersWithMSCheck(tt);

			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			modifyExistingITMSRepository(tt);
			
			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			deployMetadata(tt);

			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			Deploy.deployAdapters("content/SuppliedMetadata/Adapters");

			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			// This runs only after deployAdapters, so that getTemplateTableXMLByNameAndAdapterKey
			// can find the newly deployed TemplateTableXML objects.
			reconnectStagedTables();
			
			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			// The version stamp is written last. Every earlier step guards itself separately, and
			// a run is only marked complete by this step.
			modifyITRMSoftwareComponent(tt);
			
			Deploy.refreshMetadataServer();

			System.out.println("Completed migration of ITMS repository from 311 to 311IS03");
		}
	}

	/**
	 * Upgrade existing ITMS 3.1.1 IS03 repository to ITMS 3.1.1 IS04
	 * @throws MdException 
	 * @throws URISyntaxException 
	 * @throws IOException 
	 * @throws GenericError 
	 * 
	 */
	public static void migrate311IS03To311IS04() throws MdException, GenericError, IOException, URISyntaxException {
		if (ITRMSoftware.getInstance().getSoftwareVersion().startsWith("3.1.1.4")) {
			System.out.println("ITMS repository has already been migrated to the 311IS04 level.");
			System.out.println("Exiting.");
		} else {
			System.out.println("Beginning to migrate ITMS repository from 311IS03 to 311IS04");
			
			String tt = "3.1.1.4";

			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			deployMetadata(tt);
			
			Deploy.checkMetadataServerConnection(Deploy.serverName,
					Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
			modifyITRMSoftwareComponent(tt);
				
			Deploy.refreshMetadataServer();
			
			System.out.println("Completed migration of ITMS repository from 311IS03 to 311IS04");
		}
	}
	
	public static void modifyExistingITMSRepository(String targetVersion) throws MdException, GenericError, RemoteException {
		System.out.println(" Modifying existing ITMS repository for " + targetVersion + ".");
		boolean modifiedRepository = false;
		MdObjectStore store = ITMSFactory.getInstance().getStore();
		
		if (targetVersion.equalsIgnoreCase("3.1.1.3")) {
			ServiceComponent version311Adapter = ITMSUtil.getServiceComponentOfVersion
			("com.ralnoro.solutions.itms.omil.Adapter", "3.1.1.0.");
			
			if (version311Adapter != null) {
				boolean deletedSoftwareComponent = false;
				deletedSoftwareComponent = version311Adapter.delete();
				System.out.println("   Deleted previous version Adapter SC = " + deletedSoftwareComponent);
				modifiedRepository = true;
			} else {
				System.out.println("   Modifications already performed for 311IS03 - will not modify again.");
			}
		}
		
		if (modifiedRepository) {
			store.updatedMetadataAll();
		}		
		
		System.out.println("  Completed modifying existing ITMS repository.");
	}
	
	/**
	 * @throws FileNotFoundException 
	 * @throws MdException 
	 * 
	 */
	public static void deployMetadata(String targetVersion) throws MdException, FileNotFoundException {
		try {
			if (targetVersion.equalsIgnoreCase("3.1.1.3")) {
				ServiceComponent fourAdapters = 
					ITMSUtil.getServiceComponentOfVersion
					("com.ralnoro.solutions.itms.omil.TemplateTableXML", "3.1.1.3");
	
				if (fourAdapters == null) {
					Deploy.deployMetadata("content/SuppliedMetadata/Initialize/itms311is03updates.xml", 
							"new 311IS03 metadata");
				} else {
					System.out.println(" 311IS03 metadata has already been deployed - will not redeploy updates.");
				}
			} else if (targetVersion.equalsIgnoreCase("3.1.1.4")) {
				Object npList = null;
				String searchPattern = 
					"*[/Extensions/Extension[@Name='ITMSTreeType' and @Value='Health Management']" +
					"/OwningObject/Tree[@Name='Health Management']" +
					"/ParentTree/Tree[@Name='NTSMF-MXG']]";
				// An existing 'Health Management' tree under 'NTSMF-MXG' marks the IS04 additions
				// as already deployed.
				npList = ProcessXML.findExistingObjectID("Tree", searchPattern);
				
				if (npList == null) {
					Deploy.deployMetadataWithAddMetadata
						("content/SuppliedMetadata/Initialize/itms311is04additions.xml", 
							"new 311IS04 metadata");					
				} else {
					System.out.println(" 311IS04 metadata has already been deployed - will not redeploy updates.");
				}
			}
	
		} catch (MdException md) {
			String message = md.getLocalizedMessage();
			// When the lookup throws this exact "not found" message instead of returning null, the
			// tree is treated as absent and the additions are deployed. Any other MdException is
			// passed on to the caller.
			if (message != null && message.equals
					("Required ITMS Object of type Tree not found using search pattern " + 
					"*[/Extensions/Extension[@Name='ITMSTreeType' and " +
					"@Value='Health Management']/OwningObject/Tree[@Name='Health Management']/" +
					"ParentTree/Tree[@Name='NTSMF-MXG']].")) {
				try {
					Deploy.deployMetadataWithAddMetadata
						("content/SuppliedMetadata/Initialize/itms311is04additions.xml", 
							"new 311IS04 metadata");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				throw md;
			}
		}
	}
	
	/**
	 * Alter ITRMSoftware component version information
	 * @throws MdException 
	 * 
	 */
	public static void modifyITRMSoftwareComponent(String targetVersion) throws MdException {
		boolean modifiedRepository = false;
		String newITRMSoftwareVersion = null;
		
		System.out.println(" Modifying ITRM SoftwareComponent for " + targetVersion + ".");
		MdObjectStore store = ITMSFactory.getInstance().getStore();

		if (targetVersion.equalsIgnoreCase("3.1.1.3")) {
			newITRMSoftwareVersion = "3.1.1.3.20080204.03113";
		} else if (targetVersion.equalsIgnoreCase("3.1.1.4")) {
			newITRMSoftwareVersion = "3.1.1.4.20080920.03114";
		}

		ITRMSoftware version = ITRMSoftware.getInstance();
		
		// newITRMSoftwareVersion stays null for any other target, and then setSoftwareVersion is
		// called with null. For a known target, nothing is written if the version already matches,
		// so reruns do nothing.
		if (!version.getSoftwareVersion().equalsIgnoreCase(newITRMSoftwareVersion)) {
			version.setSoftwareVersion(newITRMSoftwareVersion);
			System.out.println("   SoftwareComponent version has been changed to " + 
					version.getSoftwareVersion());
			modifiedRepository = true;
		}

		if (modifiedRepository) {
			store.updatedMetadataAll();
			System.out.println("  Completed modifying ITRM SoftwareComponent.");
		}
	}


	/**
	 * Identify TableCollections that are needed and do not
	 * need to be deleted
	 * 
	 * @return Vector 
	 * @throws MdException 
	 * @throws GenericError 
	 * @throws RemoteException 
	 */
	public static Vector keepNeededTableCollections() throws MdException, RemoteException, GenericError {
		Vector tableCollections = new Vector();
		
		try {
			System.out.println(" Identifying needed TableCollections.");
			int tc = 0;

			List miscTableCollections = ITMSUtil.
				loadInstancesByName("TemplateTable Collection", "TableCollection");
			
			int p = miscTableCollections.size()-1;
			
			// The loop walks backwards so that remove(i) on the loaded list keeps the lower
			// indexes valid.
			for (int i = p; i >= 0; i--) {
				
				TableCollection tc1 = (TableCollection)miscTableCollections.get(i);
				AssociationList aList = tc1.getTables();
				

				// A collection holding exactly one table is deleted. Larger collections are
				// returned to the caller for later reconnection.
				if (aList.size() == 1) {
					// delete it
					miscTableCollections.remove(i);
					tc1.delete();
					tc++;
				} else {
					// keep or we may have to reconnect to TemplateTableXML after deploy
					tableCollections.add(tc1);
					miscTableCollections.remove(i);
				}
			}
			
			if (tc > 0) {
				// update the metadata items
				ITMSFactory.getInstance().getStore().updatedMetadataAll();
			}
			
			System.out.println("  Needed TableCollections have been stored.");

		} catch (MdException me) {
			me.printStackTrace();
		}
		
		return tableCollections;
	}
	
	/**
	 * Delete existing TableCollections
	 * 
	 * @throws MdException 
	 * @throws GenericError 
	 * @throws RemoteException 
	 */
	public static void deleteTableCollections() throws MdException, RemoteException, GenericError {
		int deletedTableCollections = 0;
		
		System.out.println(" Identifying TableCollections to delete.");

		List miscTableCollections = ITMSUtil.
			loadInstancesByName("TemplateTable Collection", "TableCollection");
		
		int numTableCollections = miscTableCollections.size()-1;
		
		// Iterates from the last index down to 0. For an empty list the start is -1 and the body
		// never runs.
		for (int i = numTableCollections; i >= 0; i--) {
			TableCollection tc1 = (TableCollection)miscTableCollections.get(i);
			miscTableCollections.remove(i);
			tc1.delete();
			deletedTableCollections++;
		}
		
		if (deletedTableCollections > 0) {
			// update the metadata items
			ITMSFactory.getInstance().getStore().updatedMetadataAll();
			System.out.println("  TableCollections have been deleted.");		

			// The server is refreshed only when something was actually deleted.
			Deploy.refreshMetadataServer();
		} else {
			System.out.println("  NO TableCollections found to delete.");		
		}
	}
	

	/**
	 * @return
	 * @throws MdException 
	 * @throws GenericError 
	 * @throws RemoteException 
	 */
	public static Vector getNeededTableCollections() throws MdException, RemoteException, GenericError {
		Vector tableCollections = new Vector();
		
		System.out.println(" Getting needed TableCollections.");

		List miscTableCollections = ITMSUtil.
			loadInstancesByName("TemplateTable Collection", "TableCollection");
		
		int numTableCollections = miscTableCollections.size();
		
		for (int i = 0; i < numTableCollections; i++) {
			tableCollections.add(miscTableCollections.get(i));
		}

		System.out.println(" Finished getting needed TableCollections.");
		return tableCollections;
	}

	/**
	 * Tag StagedTables so their current association with TemplateTableXML can be 
	 * re-established after the new 311IS03 Adapters are loaded and their TemplateTables 
	 * deployed.
	 * 
	 * @throws MdException
	 * @throws GenericError
	 * @throws RemoteException
	 */
	public static void tagStagedTablesForReconnection(String mdVersion) throws MdException, 
		GenericError, RemoteException {
		
		System.out.println(" Tag existing Staged Tables for reconnection later.");
		int taggedStagedTables = 0;
		int alreadyTaggedStagedTables = 0;
		
		StagedTable physTab = null;
		String adapterKey = null;
				
		System.out.println("   Retrieving existing Staged Tables");
		List existingStagedTables = ITMSUtil.getAllStagedTables();
		Iterator tables = existingStagedTables.iterator();
		
		System.out.println("   Associating deployment keyword with Staged Tables");
		while (tables.hasNext()) {
			boolean includeTag = true;
			boolean alreadyTaggedTable = false;
			PhysicalTable tab = (PhysicalTable)tables.next();
			
			// check if already been tagged - means this last update 
			// attempt failed part way through
			alreadyTaggedTable = Deploy.checkIfTagged(tab, "DeployAdapter");
						
			if (!alreadyTaggedTable) {
				String stagedTableId = tab.getId();
				
				Object oTable = ITMSFactory.getInstance().loadInstanceByIdNoAssociations
					(stagedTableId, "PhysicalTable");
				
				if (oTable instanceof StagedTable) {
					physTab = (StagedTable)oTable;
				} else {
					// Only objects that load as StagedTable are tagged. Other physical tables are
					// skipped.
					includeTag = false;
				}
				
				if (includeTag) {
					if (mdVersion.equalsIgnoreCase("3.1.1.3")) {
						File tempTemplateTableXML = (File)physTab.getUsingPrototype();
						if (tempTemplateTableXML != null) {
							String use = tempTemplateTableXML.getId();
							
							Object oMd = ITMSFactory.getInstance().loadInstanceByIdNoAssociations
								(use, "File");
							
							if (oMd instanceof TemplateTableXML) {
								// already been re-pointed to updated 311IS03 module.
								// no updates performed on this staged table - continue
								includeTag = false;
							}  
						} 
					} 
	
					if (includeTag) {
						adapterKey = physTab.getAdapter().getAdapterKey();
						// add keyword and value - adapter key to reconnect to 
						// right TemplateTableXML
						if (Deploy.setDeployAdapterKey(tab, adapterKey)) {
							taggedStagedTables++;
						}
					}
				}
			} else {
				alreadyTaggedStagedTables++;
			}			
		}
		
		if (alreadyTaggedStagedTables > 0) {
			System.out.println("  Found " + alreadyTaggedStagedTables + 
					" previously tagged Staged Tables for reconnection.");
		} else {
			System.out.println("  NO previously tagged Staged Tables found.");
		}
				
		if (taggedStagedTables == 0) {
			System.out.println("  NO Staged Tables tagged this time.");
		} else {
			// update the metadata items
			ITMSFactory.getInstance().getStore().updatedMetadataAll();

			System.out.println("  Tagged " + taggedStagedTables + 
					" Staged Tables for reconnection.");
			
			Deploy.refreshMetadataServer();
		}
			
	}
	
	/**
	 * @throws MdException 
	 * @throws RemoteException 
	 * @throws GenericError 
	 * 
	 */
	public static void reconnectStagedTables() throws MdException, GenericError, RemoteException {
		System.out.println(" Reconnecting Staged Tables.");
		ListIterator kwIter = ITMSUtil.getKeywords().listIterator();
		StagedTable st = null;
		TemplateTableXML ttXML = null;
		String adapterKey = null;
		
		int nummTables = 0;
		int keywordsDeleted = 0;
		
		while (kwIter.hasNext()) {
			Keyword kw = (Keyword)kwIter.next();
			// The keyword name has the form "DeployAdapter:<key>". The text after the first colon
			// is the adapter key. A key containing another colon would be cut at that colon.
			if (kw.getName().startsWith("DeployAdapter:")) {
				// parse the adapter key
				adapterKey = kw.getName().split(":")[1].trim();
				keywordsDeleted++;
				
				AssociationList assocList = kw.getObjects();
				for (int i = 0; i < assocList.size(); i++) {
					Object obj = assocList.get(i);
					
					if (obj instanceof PhysicalTable) {
						// Every PhysicalTable on the keyword is cast to StagedTable, so a
						// non-staged table tagged with this keyword would throw
						// ClassCastException.
						st = (StagedTable)ITMSFactory.getInstance().loadInstance((PhysicalTable)obj);
						ttXML = ITMSUtil.getTemplateTableXMLByNameAndAdapterKey
							(st.getName(), adapterKey);
						
						// reconnect st to ttXML
						st.setUsingPrototype(ttXML);
						
						nummTables++;
					}
				}
				
				// delete old 311 keyword and relation to StagedTables
				kw.delete();
			}
		}
		
		if (keywordsDeleted == 0) {
			System.out.println("   NO deployment specific metadata items found.");
		} else {
			System.out.println("   Found " + keywordsDeleted + 
				" deployment specific metadata items.");
		}
		
		// Nothing is committed unless at least one table was reconnected, so deleted keywords are
		// only committed alongside reconnected tables.
		if (nummTables > 0) {
			// update the metadata items
			ITMSFactory.getInstance().getStore().updatedMetadataAll();
			
			System.out.println("  Reconnected " + nummTables + 
				" Staged Tables with their TemplateTableXML.");
			
			Deploy.refreshMetadataServer();
		} else {
			System.out.println("  NO Staged Tables found to reconnect.");
		}

	}
		
	/**
	 * Reconnect StagedTables to new TemplateTableXML (311IS03 updated metadata)
	 * for proper deployment
	 * 
	 * @param tableCollections
	 * @throws MdException 
	 */
	public static void reconnectStagedTables(Vector tableCollections) throws MdException {
		try {
			System.out.println(" Reconnecting StagedTables.");
			StagedTable st = null;
			TemplateTableXML ttXML = null;
			TableCollection tabCol = null;
			
			int numTableCollections = tableCollections.size()-1;
			System.out.println("    Using needed TableCollections.");
			
			// the list assumes multiple tables in the TC so we should have
			// a TC for each ttXML with all its StagedTables
			for (int i = numTableCollections; i >= 0; i--) {
				tabCol = (TableCollection)tableCollections.get(i);

				AssociationList assocSTs = tabCol.getTables();
				for (int y = 0; y < assocSTs.size(); y++) {
					st = (StagedTable)ITMSFactory.getInstance().
						loadInstance((PhysicalTable)assocSTs.get(y));
					
					// The prototype is looked up once per collection, by the name of its first
					// table. All other tables in that collection are pointed at the same
					// TemplateTableXML.
					if (y == 0) {
						ttXML = ITMSUtil.getTemplateTableXMLByName(st.getName());
					}
					
					// reconnect st to ttXML
					st.setUsingPrototype(ttXML);
				}
				
				// delete the old style TC
				tableCollections.remove(i);
				tabCol.delete();
			}
			
			// update the metadata items
			ITMSFactory.getInstance().getStore().updatedMetadataAll();
			
			System.out.println("  Finished reconnecting StagedTables.");

		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	
	
	/**
	 * Delete existing Adapters that are from the previous implemented version.
	 * 
	 * @throws MdException 
	 * @throws GenericError 
	 * @throws RemoteException 
	 */
	public static void deleteAdapters(String currentMdVersion) throws MdException, 
		GenericError, RemoteException {
		boolean noAdapterDeleted = true;
		
		System.out.println(" Deleting existing Adapters.");

		List adapters = ITRMSoftwareTree.getITRMSoftwareTree().getAdapters();
		if (adapters.size() > 0) {
			for (Iterator i = adapters.iterator(); i.hasNext(); ) {
				Adapter ad = (Adapter)i.next();
				// The version is matched by prefix, so any adapter whose version starts with
				// currentMdVersion (for example "3.1.1.3.x") is kept. Everything else is deleted.
				if (!ad.getSoftwareVersion().startsWith(currentMdVersion)) {
					// can delete
					noAdapterDeleted = false;
					System.out.println("  Deleting Adapter " + ad.getName());
					boolean status = ad.delete();
					
					// Changes are committed and the server refreshed after each adapter, not once
					// at the end.
					ITMSFactory.getInstance().getStore().updatedMetadataAll();
	
					System.out.println("    Adapter was deleted = " + status);
					Deploy.refreshMetadataServer();
				}
			}
			if (noAdapterDeleted) {
				System.out.println("  NO Adapters deleted - only current version " +
					"Adapters exist (" + currentMdVersion + ").");
			}
		} else {
			System.out.println("  NO Adapters found to delete.");
		}
	}

	
	/**
	 * Delete existing Adapters that are from the previous implemented version,
	 * checking the metadata server connection after each deletion.
	 * 
	 * @throws MdException 
	 * @throws GenericError 
	 * @throws RemoteException 
	 */
	public static void deleteAdaptersWithMSCheck(String currentMdVersion) throws MdException, 
		GenericError, RemoteException {
		boolean noAdapterDeleted = true;
		System.out.println(" Deleting existing Adapters.");
		boolean mdServerIsRunning = true;
		
		mdServerIsRunning = Deploy.checkMetadataServerConnection(Deploy.serverName,
				Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, Deploy.debugOn);
		
		List adapters = ITRMSoftwareTree.getITRMSoftwareTree().getAdapters();
		if (adapters.size() > 0) {

			// The loop always works on element 0. After a deletion the adapter list is reloaded
			// from the tree, so index-based iteration over a stale list is avoided. Kept
			// (current-version) adapters are dropped from the local list only, and the server is
			// not touched.
			while (adapters.size() > 0 ) {
				try {
					Adapter ad = (Adapter)adapters.get(0);
					if (!ad.getSoftwareVersion().startsWith(currentMdVersion)) {
						// can delete
						noAdapterDeleted = false;
						System.out.println("  Deleting Adapter " + ad.getName());
						boolean status = ad.delete();
						
						ITMSFactory.getInstance().getStore().updatedMetadataAll();
		
						System.out.println("    Adapter was deleted = " + status);
						Deploy.refreshMetadataServer();
						
						mdServerIsRunning = Deploy.checkMetadataServerConnection(Deploy.serverName,
								Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, 
								Deploy.debugOn);
						
						if (mdServerIsRunning) {
							// reload the remaining Adapters
							ITRMSoftwareTree.getITRMSoftwareTree();
							adapters = ITRMSoftwareTree.getITRMSoftwareTree().getAdapters();
						} 
					} else {
						// current version Adapter is kept - move on to the next one
						adapters.remove(0);
						continue;
					}
					// If the server did not come back after a deletion, the head of the list is
					// dropped so the loop still ends rather than retrying the same adapter.
					if (!mdServerIsRunning) {
						adapters.remove(0);
					}
				} catch (Exception e) {
					// On any failure the connection is rechecked. If the server is up, the whole
					// deletion restarts once with a freshly loaded list, and the outer list is
					// then cleared. Otherwise the failed adapter is skipped.
					mdServerIsRunning = Deploy.checkMetadataServerConnection(Deploy.serverName,
							Deploy.serverPort, Deploy.serverUser, Deploy.serverPass, 
							Deploy.debugOn);
					
					if (mdServerIsRunning && !retryingAdapterDeletion) {
						retryingAdapterDeletion = true;
						try {
							deleteAdaptersWithMSCheck(currentMdVersion);
						} finally {
							retryingAdapterDeletion = false;
						}
						adapters.clear();
					} else {
						adapters.remove(0);
					}
				}
			}
			if (noAdapterDeleted) {
				System.out.println("  NO Adapters deleted - only current version " +
					"Adapters exist (" + currentMdVersion + ").");
			}
		} else {
			System.out.println("  NO Adapters found to delete.");
		}
	}

	
}
