/*
 * Queries a metadata server for the diagnostic tool and turns the answers into metadata objects or
 * into lists of user-facing messages. Many methods take a Metadata connection, get its factory,
 * open an MdObjectStore, and fetch objects of one type from the current repository with
 * getMetadataObjectsSubset. They then filter those objects by a case-insensitive name or
 * identifier. Association lookups go through getObjectAssociations, which loads one named
 * association of one object, and the folder methods walk those associations level by level along a
 * slash-separated path. Failures are mostly logged and turned into null, partial results or a
 * message in an errors list rather than thrown, and where a store is released it goes through
 * mdDispose.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.metadata.remote.AccessControlTemplate;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdLibGenInterface;
import com.ralnoro.metadata.remote.MdModelUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.AccessControlEntryImpl;
import com.ralnoro.metadata.remote.impl.IdentityGroupImpl;
import com.ralnoro.metadata.remote.impl.PersonImpl;
import com.ralnoro.metadata.remote.impl.PhysicalTableImpl;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.solutions.profitability.diagnostic.tests.DiagnosticTests;
import com.ralnoro.solutions.profitability.diagnostic.ui.BaseTab;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no state besides the logger, so one instance can serve every query; each method works only
 * from the arguments passed to it.
 */
public class MetadataQuery {
	private static final Log log = LogFactory.getLog(MetadataQuery.class);

	//
	// check that the first repository is the Foundation repository
	//
	public boolean getFoundationRepository(Metadata metadata) {

		// Only the first repository in the list is checked. False is returned when the list is
		// empty, when its name differs from Foundation ignoring case, or when reading the name
		// fails.
		List<CMetadata> repositories = metadata.getRepositories();
		if(!repositories.isEmpty()) {
			CMetadata mainRepos = repositories.get(0);
			try {
				if(!mainRepos.getName().equalsIgnoreCase("Foundation"))
					return false;
				return true;
			} catch (RemoteException e) {
				log.error("Cannot get repositories from metadata " + e.getMessage());
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	//	
	// main method to check for matching tables
	//
	public ArrayList<String> checkPMModelLibrary(Metadata metadata, int connectionNum, String jrRevision){

        // Collects every problem found as a user-facing message. Every return path adds at least
        // one message, and when nothing went wrong the single all-found message is added at the
        // end, so callers never get an empty list.
        ArrayList<String> errors = new ArrayList<String>();
		SASLibrary pmLibrary = getPMModelLibrary(metadata);
		if(pmLibrary != null) {
	
			// if found pmmodel library in metadata, set the library statment and librefName
			String libnameStmt = "";
			String librefName = "";
			RemoteQuery query = metadata.getRemoteQuery();
			try {	
				// If reading the libref or generating the libname fails, both strings stay empty
				// and are still passed on to the dataset queries below.
				librefName = pmLibrary.getLibref();
				MdLibGenInterface libGen = MdModelUtil.getInstance(null, null, true, true);
				libnameStmt = libGen.genLibname(pmLibrary);
			}
			catch (Exception e) {
				log.error("Cannot get pmModel from metadata " + e.getMessage());
				e.printStackTrace();
			}
			
	
	     	// look up library tables from metadata
			AssociationList tableList = null;			
			try {		
				// If this call fails, tableList stays null and the names are read from the
				// library's datasets instead.
				tableList = pmLibrary.getTables(true);
			}
			catch(Exception e) {
				log.error("Cannot get tables from metadata " + e.getMessage());
				e.printStackTrace();
			}
			
			
			// if pmmodel library is in metadata ...check names of tables and query assure matching with database
			ArrayList<String> databaseTables = new ArrayList<String>();
			// The expected table names come from the CreateDatabase.sas script read out of the
			// diagnostic jar for the given revision; errors is handed to the reader as well.
			String fileName = "CreateDatabase.sas";
			String vjrDiagnosticPath = DiagnosticTests.getDiagnosticListJarPath();
			ArrayList<String> text = ApplicationFiles.readPMDiagnosticJarFile(vjrDiagnosticPath, fileName, jrRevision, errors);
			// Without the script there is nothing to compare against, so the method stops here
			// with the file-not-found message, and the all-found message is not added.
			if (text == null) {
				errors.add(MessageFormat.format(Resources.getString("MetadataQuery.FileNotFound.fmt"), new String("CreateDatabase.sas")));			
				return errors;
			}
			
			// now find database tables
			for (int index = 0; index < text.size(); index++) {
				String line = text.get(index);
				// Each table name is the first word after the marker. For example, "create
				// table &_pmmodel..ACCOUNT (" yields "ACCOUNT", and that name is later
				// compared with the found names.
				int position = line.indexOf("create table &_pmmodel..");
				if(position >= 0) {	
					// The regular expression splits on whitespace, opening parentheses and
					// semicolons, so a line ending in "..CUSTOMER;" also yields CUSTOMER.
					databaseTables.add(line.substring(position+"create table &_pmmodel..".length()).trim().split("[\\s(;]+")[0]);
				}
			}
			
			// A script with no marked create statements is reported as having no table names, and
			// the check stops.
			if(databaseTables.size() <= 0) {
				errors.add(MessageFormat.format(Resources.getString("MetadataQuery.NoTableNamesFound.fmt"), new String("CreateDatabase.sas")));
				return errors;
			}	

			
			ArrayList<String> tablesFound = new ArrayList<String>();
			
			// collect the names of the tables registered in metadata
			if(tableList != null && tableList.size() > 0) {
				for (int index = 0; index < text.size(); index++) {
					Iterator<CMetadata> iteration = tableList.iterator();
					while (iteration.hasNext()) {
						PhysicalTableImpl table = (PhysicalTableImpl)iteration.next();
						try {
							// A table whose name cannot be read is logged and skipped, so
							// tablesFound can hold fewer names than tableList.
							tablesFound.add(table.getName());
						} catch (RemoteException e) {
							log.error("Cannot find registered Tables " + e.getMessage());
							e.printStackTrace();
						}
					}
				}				
	
				
				// now find out if any tables are missing from database
				errors.addAll(query.doDatasetsExist(databaseTables, metadata, libnameStmt, librefName, connectionNum));
			}
			else {
					try {
						// If listing datasets fails, tablesFound stays empty, so the none-found
						// message is added below as well as the cannot-find message.
						tablesFound = query.getDatasets(metadata, libnameStmt, librefName, connectionNum);

						} catch (Exception ex){
						errors.add(Resources.getString("MetadataQuery.CannotFindTables.txt"));
					}
				
			}
			
			// Now, make sure the numbers match
			if(tablesFound.size() > 0) {		
				// Each required name counts once if any found name equals it ignoring case. With
				// required [ACCOUNT, RULE] and found [account, extra], ACCOUNT matches and RULE
				// gets its own not-found message. The count 1 differs from 2, so the mismatch
				// message is added too; extra found names are never reported.
				int numberMatchingTables = 0;
				for (int index = 0; index < databaseTables.size(); index++) {
					boolean match = false;
					String requiredName = databaseTables.get(index);
					for(int index2=0; index2 < tablesFound.size(); index2++) {
						String foundTableName = tablesFound.get(index2);
						if(requiredName.equalsIgnoreCase(foundTableName)) {
							numberMatchingTables++;
							match = true;
							break;
						}
					}
					if(!match) {
						errors.add(MessageFormat.format(Resources.getString("MetadataQuery.DatabaseTableNotFound.fmt"), new String(requiredName)));
					}
				}
				
				if(numberMatchingTables != databaseTables.size()) {
					// tell user numbers don't match
					errors.add(Resources.getString("MetadataQuery.NumberDonotMatch.txt"));
				}
			}
			else {
				// library defintion found, but no tables
				errors.add(Resources.getString("MetadataQuery.NoneFound.txt"));
			}
		}
		else {
			// Default library not found
			errors.add(Resources.getString("MetadataQuery.PMNotRegistered.txt"));
		}
		
		if(errors.size() == 0)
			errors.add(Resources.getString("MetadataQuery.AllFound.txt"));
		
		return errors;
	}
	
	
	//
	// get SAS Library from Metadata
	//
	public SASLibrary getPMModelLibrary(Metadata metadata) {
		
		// Returns null in four cases: metadata or the configured library name is null, no
		// libraries are listed, no library name matches ignoring case, or reading any library's
		// name fails. In the last case the search stops at that library.
		SASLibrary pmLibrary = null;
		String libraryName = getPMModelLibraryName();	
		
		// Check params null			
		if(metadata != null && libraryName != null) {			

			List<SASLibrary>SASLibraries = metadata.getSASLibraries();
			// check that found some libraries in metdata
			
			if(SASLibraries == null)
					return pmLibrary;
			
			Iterator<SASLibrary> iteration = SASLibraries.iterator();			
			while (iteration.hasNext()) {
				
				SASLibrary library = iteration.next();
				String name;
				try {
					name = library.getName();
				} catch (RemoteException e1) {					
					log.error("Cannot get Library name from Metadata  " + e1.getMessage());
					e1.printStackTrace();
					return pmLibrary;
				}
				// The first library whose name equals the configured name, ignoring case, is kept
				// and the search stops.
				if(name.equalsIgnoreCase(libraryName)) {
					try {
						pmLibrary = library;
						break;
					} catch (Exception e) {
						log.error("Cannot get name of tables from metadata " + e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
		
		return pmLibrary;
	}
	
	
	//
	// Get library Name from the server configuration
	//
	public String getPMModelLibraryName() {
		// Reads the library name from the server configuration that Diagnostic hands out, so a
		// lookup uses whatever name that configuration holds at call time.
		ServerConfiguration serverConfig = Diagnostic.getServerConfiguration();
		String libraryName = serverConfig.getLibraryName();
		return libraryName;
	}
	
	

	/**
	 * Resolves a slash-separated folder path under a software component's trees and returns the
	 * names of the folders directly below the last path element. For example, "/Shared/Reports"
	 * becomes [Shared, Reports]: Shared is matched among the component's SoftwareTrees, getFolder
	 * then matches Reports among its subtrees, and getSubTrees lists the children of Reports.
	 * Returns null when the component's trees cannot be loaded or no tree matches the first
	 * element.
	 */
	public ArrayList<String> getBIPMAssociations(SoftwareComponent bi, Metadata metadata, String folderName)
	{
		ArrayList<String> subTrees = null;
		MdObjectStore mdStore = null;
		TreeImpl bipTreeNode = null;
		AssociationList bipTree = null;
		String newFolderName = "";

		// Removing one leading slash makes the first token the top-level tree name rather than an
		// empty string.
		if(folderName.startsWith("/"))
			newFolderName = folderName.substring(1);		
		else
			newFolderName = folderName;		

		String[] token = newFolderName.split("/");

		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
		try {
			String biID = bi.getId();
			mdStore = metaDataFactory.createObjectStore();			
			// A component without an id yields no tree list and therefore a null result.
			if(biID != null)
				bipTree = getObjectAssociations(metadata, mdStore, "SoftwareComponent", biID, "SoftwareTrees");
		}
		catch(RemoteException e) {			
			log.error("Cannot get BIP association  from Metadata  " + e.getMessage());
			e.printStackTrace();
		}

		if(bipTree != null) {

			Iterator<CMetadata> ibipTree = bipTree.iterator();
			while(ibipTree.hasNext()) {

				// Both loops share one iterator. After a match, the check below ends the outer
				// loop when a result was found; otherwise scanning resumes with the next tree.
				while(ibipTree.hasNext()) {

					bipTreeNode = (TreeImpl)ibipTree.next();
					String name = null;
					String bipTreeNodeID = null;
					try {
						name = bipTreeNode.getName();
						bipTreeNodeID = bipTreeNode.getId();
					} catch (RemoteException e1) {						
						log.error("Cannot get BIP trees from Metadata  " + e1.getMessage());
						e1.printStackTrace();
					}

					// Tree names are compared with the first path element ignoring case, and trees
					// that do not match are skipped.
					if(!name.equalsIgnoreCase(token[0]))
						continue;
					else {

						// With more path elements, the search continues one level down starting at
						// element 1; otherwise the matched tree is the target and its children are
						// listed.
						if(token.length > 1)
							subTrees = getFolder(bipTreeNodeID, mdStore, metadata, token, 1);						
						else
							subTrees = getSubTrees(bipTreeNodeID, mdStore, metadata);
						
						break;
					}						
				}

				if(subTrees != null)
					break;
			}
			
			// The store is released only on this path, after every nested lookup that used it has
			// finished. The returned list holds plain name strings.
			mdDispose(mdStore);
			return subTrees;
		}

		return subTrees;
	}



	/**
	 * Performs the recursive step of the path walk. Among the subtrees of the given tree it finds
	 * the one named token[currentToken], ignoring case. It then either recurses with the next
	 * index or, at the last element, lists that folder's children. For a three-element path, the
	 * call with index 1 recurses once with index 2, which calls getSubTrees. With no subtrees at
	 * all it returns null.
	 */
	private ArrayList<String> getFolder(String bipTreeNodeID, MdObjectStore mdStore, Metadata metadata, String[] token, int currentToken) {

		ArrayList<String> subTrees = null;
		TreeImpl subTreeNode = null;
		AssociationList subTreeList = getObjectAssociations(metadata, mdStore, "Tree", bipTreeNodeID, "SubTrees");

		// Creating the list up front makes a level that has subtrees but no match return an empty
		// list instead of null. Both callers treat that empty list as a result and stop searching.
		if(subTreeList.size() > 0) 
			subTrees = new ArrayList<String>();

		Iterator<CMetadata> isubTree = subTreeList.iterator();
		while(isubTree.hasNext()) {

			while(isubTree.hasNext()) {

				String name = "";
				String subTreeId = "";
				subTreeNode = (TreeImpl)isubTree.next();
				try {
					name = subTreeNode.getName();
					subTreeId = subTreeNode.getId();
				} catch (RemoteException e) {					
					log.error("Cannot get Bip folders from Metadata  " + e.getMessage());
					e.printStackTrace();
				}

				if(!name.equalsIgnoreCase(token[currentToken]))
					continue;
				else {

					// A matching subtree without an id cannot be descended into, so the list held
					// at this level, still empty, is returned.
					if(subTreeId != null && subTreeId.length() > 0) {

						if(token.length > currentToken+1)					
							subTrees = getFolder(subTreeId, mdStore, metadata, token, currentToken+1);						
						else 
							subTrees = getSubTrees(subTreeId, mdStore, metadata);
					}
					else
						return subTrees;

					break;
				}						
			}

			if(subTrees != null)
				return subTrees;
		}

		return subTrees;
	}

	/**
	 * Lists the names of the immediate subtrees of one tree, always in a new list; a tree without
	 * subtrees yields the single placeholder entry "Folder".
	 */
	private ArrayList<String> getSubTrees(String bipTreeNodeID, MdObjectStore mdStore, Metadata metadata) {

		ArrayList<String> subTrees = null;
		TreeImpl subTreeNode = null;
		AssociationList subTreeList = getObjectAssociations(metadata, mdStore, "Tree", bipTreeNodeID, "SubTrees");
		subTrees = new ArrayList<String>();
		
		if(subTreeList.size() > 0) {			

			Iterator<Tree> isubTree = subTreeList.iterator();
			while(isubTree.hasNext()) {

				while(isubTree.hasNext()) {

					subTreeNode = (TreeImpl)isubTree.next();						
					try {
						// A subtree whose name cannot be read is logged and left out of the list.
						subTrees.add(subTreeNode.getName());
					} catch (RemoteException e) {						
						log.error("Cannot get subtrees from Metadata  " + e.getMessage());
						e.printStackTrace();
					}

				}
			}
		}
		else
			subTrees.add("Folder");
		

		return subTrees;
	}




	/**
	 * Scans objects of the given type in the given repository, using the same argument 264 as the
	 * other queries, and returns the first whose class identifier equals classIdentifier ignoring
	 * case. A matching component is returned with the caller's store still open. When nothing
	 * matches or the query fails, that store is disposed before null is returned.
	 */
	protected SoftwareComponent getComponentByClsid(Metadata metadata, MdObjectStore mdStore, String repositoryId, String type,  String classIdentifier)
		throws MdException {

		SoftwareComponent component = null;
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();

		try {	
			List<SoftwareComponent> objects = (List<SoftwareComponent>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repositoryId, type, 264, "");

			Iterator<SoftwareComponent> object = objects.iterator();
			while(object.hasNext()) {

				component = object.next();
				String classId = component.getClassIdentifier();				
				if(classId.equalsIgnoreCase(classIdentifier)) 
					return component;				
			}
		}
		catch(Exception e) {
			log.error("Cannot get component vy clsid from metadata " + e.getMessage());
			e.printStackTrace();
		}
		
		mdDispose(mdStore);
		return null;
	}

	


	/**
	 * Opens its own store, loads all objects of the type from the connection's repository, and
	 * returns the first whose name equals name ignoring case. On a match the store the component
	 * came from stays open. The store is disposed only when nothing matches or the query throws,
	 * and null is returned in both cases.
	 */
	public SoftwareComponent getComponentByName(Metadata metadata, String type,  String name) {

		List<SoftwareComponent> objects = null;
		MdObjectStore mdStore = null;
		try {
			MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
			mdStore = metaDataFactory.createObjectStore();
	
			objects = (List<SoftwareComponent>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, metadata.getRepositoryID(), type, 264, "");
		}
		catch(Exception e) {
			mdDispose(mdStore);
			log.error("Cannot get component list from Metadata  " + e.getMessage());
			e.printStackTrace();
			return null; 
		}

		String componentName = null;
		Iterator<SoftwareComponent> object = objects.iterator();
		while(object.hasNext()) {
			SoftwareComponent component = object.next();
			try {
				componentName = component.getName();
			} catch (RemoteException e) {				
				log.error("Cannot get components from Metadata  " + e.getMessage());
				e.printStackTrace();
			}
			if(componentName != null && componentName.equalsIgnoreCase(name)) {				
				return component;
			}
		}

		mdDispose(mdStore);
		return null;
	}

	
	
	/**
	 * Runs the same scan as getComponentByName but collects every case-insensitive name match. An
	 * empty list means no match, while null means the query itself failed; the store is disposed
	 * on both paths.
	 */
	public List<SoftwareComponent> getAllComponentByName(Metadata metadata, String type,  String name) {

		SoftwareComponent component = null;
		List<SoftwareComponent> foundComponents = new ArrayList<SoftwareComponent>();				
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();			
		MdObjectStore mdStore = null;		
		List<SoftwareComponent> objects;
		try {
			mdStore = metaDataFactory.createObjectStore();
			objects = (List<SoftwareComponent>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, metadata.getRepositoryID(), type, 264, "");
		}
		catch(Exception e) {
			mdDispose(mdStore);
			log.error("Cannot get components by name  from Metadata  " + e.getMessage());
			e.printStackTrace();
			return null;
		}
		
		Iterator<SoftwareComponent> object = objects.iterator();
		while(object.hasNext()) {

			component = object.next();
			try {
				String componentName = component.getName();
				// A component whose name cannot be read is logged and skipped, and the remaining
				// components are still checked.
				if(componentName.equalsIgnoreCase(name))
					foundComponents.add(component);
			} catch (RemoteException e) {				
				log.error("Cannot get components by name  from Metadata  " + e.getMessage());
				e.printStackTrace();
			}							
		}

		mdDispose(mdStore);
		return foundComponents;
	}

	/**
	 * Collects the names of the identities on an access control template. It first loads the
	 * AccessControls association for the template's id, then loads the Identities association of
	 * each entry found there.
	 */
	public ArrayList<String> getAccessControlIdentityGroups(AccessControlTemplate act, Metadata metadata) {

		ArrayList<String> identities = new ArrayList<String>();
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
		
		MdObjectStore mdStore = null;
		AssociationList aces = null;
		try {

				mdStore = metaDataFactory.createObjectStore();	
				// This lookup uses the four-argument overload, which opens a separate store, while
				// the per-entry lookups below share mdStore. When the entries cannot be loaded,
				// null is returned rather than an empty list.
				aces = getObjectAssociations(metadata, "AccessControlEntry", act.getId(), "AccessControls");
				if (aces == null)					
					return null;				
					
				Iterator<CMetadata> iace = aces.iterator();
				while(iace.hasNext()) {

					AccessControlEntryImpl ace = (AccessControlEntryImpl)iace.next();																	
					AssociationList Ids = getObjectAssociations(metadata, mdStore, "IdentityGroup", ace.getId(), "Identities");
						
					if (Ids == null)
						continue;

					Iterator<CMetadata> IdGroup = Ids.iterator();						
					while(IdGroup.hasNext()) {

						Object item = (Object)IdGroup.next();						
						
						// An exact class check picks out groups; every other identity is cast as a
						// person, so both kinds end up as plain names in one list.
						if(item.getClass() == IdentityGroupImpl.class) {
							IdentityGroupImpl identity = (IdentityGroupImpl)item;								
							identities.add(identity.getName());							
						}
						else {							
							PersonImpl person = (PersonImpl)item;
							identities.add(person.getName());
						}							
					}						
				}


		} catch (Exception e){
			// A failure anywhere stops the scan, and the names gathered so far are still returned.
			log.error("Cannot get Default act from Metadata  " + e.getMessage());
			e.printStackTrace();
		}

		mdDispose(mdStore);
		return identities;
	}
	

	
 	
	/**
	 * Returns every IdentityGroup in the connection's repository, or null when the query fails;
	 * logging on the factory is switched on before the query runs.
	 */
	public List<IdentityGroup> getMetadataGroups(Metadata metadata) {

		List<IdentityGroup> Groups = null;
		MdObjectStore mdStore = null;
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();

		try {
			metaDataFactory.setLoggingEnabled(true);
			mdStore = metaDataFactory.createObjectStore();
			Groups = (List<IdentityGroup>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, metadata.getRepositoryID(), "IdentityGroup", 264, "");
		}
		catch(Exception e){
			log.error("Cannot get groups from metadata " + e.getMessage());
			e.printStackTrace();
		}	

		return Groups;
	}
	
	
	
	/**
	 * Looks for the access control template with an entry that names the PM group configured in
	 * LoginAccounts, comparing group names ignoring case; persons among the identities are not
	 * compared.
	 */
	public AccessControlTemplate getPMACT(Metadata metadata, ArrayList<String> errors) {		
	
		AccessControlTemplate pmact = null;
		List<AccessControlTemplate> ACTs = null;
		MdObjectStore mdStore = null;
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
				
		String PMGroup =  LoginAccounts.getPMGroupName();
		try {
			
			mdStore = metaDataFactory.createObjectStore();
			ACTs = (List<AccessControlTemplate>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, metadata.getRepositoryID(), "AccessControlTemplate", 264, "");
			
			Iterator<AccessControlTemplate> iACT = ACTs.iterator();			
			while(iACT.hasNext()) {
				AccessControlTemplate act = iACT.next();
				AssociationList accessControls = act.getAccessControlItems();
				
				Iterator access =accessControls.iterator();
				while(access.hasNext()) {
					AccessControlEntryImpl control = (AccessControlEntryImpl)access.next();
					AssociationList identities = control.getIdentities();
					
					Iterator iIdentities = identities.iterator();
					while(iIdentities.hasNext()) {
						Object obj = iIdentities.next();
						
						if(obj instanceof IdentityGroup) {
							IdentityGroup group = (IdentityGroup)obj;
							
							if(group.getName().equalsIgnoreCase(PMGroup)) {
								pmact = act;
								// This break leaves only the identity loop, so the remaining
								// entries and templates are still scanned, and the last template
								// naming the group is the one returned.
								break;
							}
						}						
					}					
				}		
			}
		} 
		catch(Exception e){
			// On a failure the message goes into the caller's errors list, and whatever template
			// was found before the failure, possibly null, is returned.
			e.printStackTrace();
			errors.add(Resources.getString("MetadataQuery.CannotQueryACT.txt"));
		}
		
		return pmact;
	}

	/**
	 * Loads one named association of a single object. It builds a complex object for metaType and
	 * id in the given store, asks the factory's OMI utility to fill in just that association, and
	 * returns the associated objects. Null means the object could not be created or filled in.
	 */
	protected AssociationList getObjectAssociations(Metadata metadata, MdObjectStore mdStore, String metaType, String id, String association) {
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
		CMetadata object = null;

		// get the meta object
		try {
			object = metaDataFactory.createComplexMetadataObject(mdStore, "", metaType, id);						
		}
		catch(RemoteException  e1) {
			log.error("Cannot get associated object list from Metadata  " + e1.getMessage());
			e1.printStackTrace();
		}
		
		// The list names the associations the fill-in call loads, here only the requested one.
		List complex = new Vector(1);
		complex.add(association);
		if(object != null) {
			try {			
				// this call populates associated objects
				object = metaDataFactory.getOMIUtil().getMetadataAllDepths(object, null, complex, null, 9);

				// just get the associations
				return object.getAssociatedObjects(association);
			}
			catch(Exception e) {
				log.error("Cannot get associated objects from Metadata  " + e.getMessage());
				e.printStackTrace();
				return null;
			}
		}

		return null;
	}

	/**
	 * Opens a store of its own and delegates to the five-argument form. Null is returned when the
	 * store cannot be created or the lookup fails.
	 */
	public AssociationList getObjectAssociations(Metadata metadata, String metaType, String id, String association) {

		AssociationList list = null;
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
		MdObjectStore mdStore= null;
		try {
			mdStore = metaDataFactory.createObjectStore();	
			list = getObjectAssociations(metadata, mdStore, metaType, id, association);
		}
		catch(RemoteException e) {
			log.error("Cannot get Object associated from Metadata " + e.getMessage());
			e.printStackTrace();
		}
		
		return list;
	}


	/**
	 * Returns every Login in the connection's repository, or null when the query fails.
	 */
	public List<Login> getLogins(Metadata metadata) {

		List<Login> Logins = null;
		MdObjectStore mdStore = null;
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
		try {

			mdStore = metaDataFactory.createObjectStore();
			Logins = (List<Login>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, metadata.getRepositoryID(), "Login", 264, "");

		}
		catch(Exception e){
			log.error("Cannot get logins from metadata " + e.getMessage());
			e.printStackTrace();
		}		

		return Logins;
	}

	/**
	 * Runs in the caller's store, which stays owned by the caller; null is returned when the query
	 * fails.
	 */
	public List<ServerContext> getServerContexts(Metadata metadata, MdObjectStore mdStore) {

		List<ServerContext> Servers = null;
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
		try {
			Servers = (List<ServerContext>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, metadata.getRepositoryID(), "ServerContext", 264, "");
		}
		catch(Exception e){
			log.error("Cannot get server context from metadata " + e.getMessage());
			e.printStackTrace();
		}		

		return Servers;
	}
	
	/**
	 * Like getServerContexts, runs in the caller's store and returns null when the query fails.
	 */
	public List<Person> getPersons(Metadata metadata, MdObjectStore mdStore) {

		List<Person> Persons = null;
		MdFactoryImpl metaDataFactory = metadata.getMetaDataFactory();
		try {
			Persons = (List<Person>)metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, metadata.getRepositoryID(), "Person", 264, "");
		}
		catch(Exception e){
			log.error("Cannot get persons from metadata " + e.getMessage());
			e.printStackTrace();
		}		

		return Persons;
	}
	
	/**
	 * Finds the IdentityGroup whose display name equals groupName ignoring case, or, for a group
	 * without a display name, whose name equals it. A group with display name "PM Users" and name
	 * "pmusers" is found by "pm users" but not by "pmusers", because a non-empty display name
	 * hides the plain name. Problems are appended to the caller's users list; an empty or null
	 * groupName returns null without a message.
	 */
	public IdentityGroup getPMGroup(String groupName, Metadata metadata, ArrayList<String> users) {

		IdentityGroup pmGroup = null;

		if(groupName != null && groupName.length() > 0)  {
			IdentityGroup group = null;
			
			if(metadata != null) {
				Iterator<IdentityGroup> iteration = null;
				List<IdentityGroup>Groups = getMetadataGroups(metadata);
				// With no groups the iterator stays null, so the loop below is skipped and pmGroup
				// stays null.
				if(Groups.size() > 0) {
					iteration = Groups.iterator();
				}			
	
				
	        	try {	        		
	        		while(iteration != null && iteration.hasNext()) {
	        			
	        			group = iteration.next();		        			
	        			
	        			if(group.getDisplayName() != null && group.getDisplayName().equalsIgnoreCase(groupName)){
	        				pmGroup = group;
	        				break;
	        			}
	        			else if((group.getDisplayName() == null || group.getDisplayName().length() <= 0) && group.getName().equalsIgnoreCase(groupName)){
	        				pmGroup = group;
	        				break;
	        			}
	        		}
	        	}
	        	catch(Exception e){
	        		e.printStackTrace();
	        		users.add(Resources.getString("MetadataQuery.CannotQueryGroups.txt") + groupName);
	        	}
			}
				
			if (pmGroup == null) {					
				users.add(MessageFormat.format("", new String(groupName)));
			}		
		}
    	return pmGroup;
	}      
		

	/**
	 * Builds display lines for a group's members: one line of person names and one of subgroup
	 * names, each starting with the UI break string and a heading. An unregistered group gives a
	 * single not-registered message, and a failure while reading members gives a cannot-query
	 * message.
	 */
	public ArrayList<String> getUsersInGroup(String groupName, Metadata metadata) {

		ArrayList<String> allInGroup = new ArrayList<String>();
		ArrayList<String> users = new ArrayList<String>();
		ArrayList<String> groups = new ArrayList<String>();
            	
		try {
			// getPMGroup receives the same users list that later collects person names. Its
			// messages land there only when no group is found, and in that case the list is never
			// shown.
			IdentityGroup group = getPMGroup(groupName, metadata, users);			
			if(group != null && ((group.getDisplayName() != null && group.getDisplayName().equalsIgnoreCase(groupName)) || group.getName().equalsIgnoreCase(groupName))) {
										
				AssociationList members = group.getMemberIdentities();
									
				Iterator<AssociationList> iteration = members.iterator();
				while(iteration.hasNext()) {
					
					Object obj = (Object)iteration.next();
					// Members that are neither persons nor groups are ignored.
					if(obj instanceof Person) {
						Person member = (Person)obj;
						users.add(member.getName());
					}
					else if(obj instanceof IdentityGroup) {
						IdentityGroup subGroup = (IdentityGroup)obj;
						groups.add(subGroup.getName());
					}
				}
									
				if(!users.isEmpty()) {
					// List.toString gives bracketed, comma-separated text, so cutting the first
					// and last characters turns "[x, y]" into "x, y".
					String usersList = users.toString();
					usersList = usersList.substring(1, usersList.toString().length() - 1) ;  						
					allInGroup.add(BaseTab.getBreak() + Resources.getString("MetadataQuery.UsersList.txt")+usersList);
					
				}
				
				if(!groups.isEmpty()) {
					String groupsList = groups.toString();
					groupsList = groupsList.substring(1, groupsList.toString().length() - 1) ;  						
					allInGroup.add(BaseTab.getBreak() + Resources.getString("MetadataQuery.GroupsList.txt")+" "+groupsList);
					
				}
			}
			else {	
				allInGroup.add(MessageFormat.format(Resources.getString("MetadataQuery.GroupNotRegistered.fmt"), new String(groupName)));
			}
		}					
		catch (Exception e){
			e.printStackTrace();
			allInGroup.add(Resources.getString("MetadataQuery.CannotQueryMembers.txt") + groupName);
		}

		return allInGroup;		
	}
	
	
	/**
	 * Releases a store and accepts null, so it can be called even when creating the store failed;
	 * a failing dispose is only logged.
	 */
	public void mdDispose(MdObjectStore mdStore) {
		
		if(mdStore != null) {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				log.error("Cannot dispose of storage " + e.getMessage());
				e.printStackTrace();
			}
		}
		
	}

}
