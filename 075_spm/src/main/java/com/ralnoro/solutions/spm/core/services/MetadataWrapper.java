package com.ralnoro.solutions.spm.core.services;

import com.ralnoro.metadata.remote.AccessControlEntry;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.ExternalIdentity;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PSPortlet;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.RoleInterface;
import com.ralnoro.services.security.Permission;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.solutions.spm.core.metadata.SPMReportInterface;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurityObjectNotFound;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MetadataWrapper {

	///possible constants
	public final static String SOLUTIONS_REPOS_NAME = "Solutions";
	public final static String FOUNDATION_REPOS_NAME = "Foundation";
	public final static String DEFAULT_PROJECT_FOLDER = "SPM Projects";
	public final static String DEFAULT_REPORT_FOLDER = "StM Reports";
	public final static String SPMPROJECT_TYPE = "SPMProject";
	public final static String KPIPROJECT_TYPE = "KPIProject";
	public final static String STRATEGYVIEW_TYPE = "StrategyView";
	
	public final static String SPMPROJECT_CONTENTTYPE = "SPMProject";
	public final static String KPIPROJECT_CONTENTTYPE = "KPIProject";
	public final static String STRATEGYVIEW_CONTENTTYPE = "StrategyView";
	
	public final static String FOLDERINTERFACE = "folder";
	public final static String DOCUMENTSVCS = "docSvcs";
	public static final String PUBLIC_IDENTITYGROUP = "PUBLIC";
	public static final String SASUSERS_IDENTITYGROUP = "SASUSERS";

	public final static String REPORTTYPE = "StMReport";

	///Support the following protocols ONLY
 	public static List protocols = new ArrayList(); 
 	/**
 	 * Searches through searchProtocols are limited to the protocols in this list, which holds only
 	 * "omi".
 	 */
 	static
 	{
 		protocols.add("omi");
 	}
 		

	///private constants
	private static final String REPORT_EXTENSION = ".stm";


	///private statics
	private static Map _OMRPermMap = null;
	private static SPMYagaCache _guidCache = null;

	private static Logger logger = Logger
			.getLogger(MetadataWrapper.class);

	/**
	 * adds an SPMProject or KPIProject document reference
	 * to the specified Folder, and assigns the specified GUID.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String project name, exists case of foundation metadata. 
	 * @param String globally unique id for project, referenceable across multiple repositories.
	 * @param String project type must be "SPMProject" or "KPIProject"
	 * @param String user description
	 * @param String default folder path for placement of project, exists case of foundation metadata
	 * @param String repositoryId
	 *
	 * @return int 1=success 0=folder not found
	 * 
	 * @throws Exception
	 * 
	 */	
	public static int registerProject (SessionContextInterface sci, String projectName, String projectGUID,
										String projectType, String projectDesc, String folderPath, String repositoryId) throws Exception															
	{
		//must have GUID >= 10 chars.
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		// The GUID must have at least 10 characters, the name and folder path must not be empty,
		// and the type must be SPMProject or KPIProject.
		if (projectGUID == null || projectGUID.length() < 10) {
			throw new IllegalArgumentException("Project GUID is null, or length < 10.");
		}
		if (projectName == null || projectName.length() < 1) {
			throw new IllegalArgumentException("Project Name is null, or is an empty String.");
		}
		if (folderPath == null || folderPath.length() < 1) {
			throw new IllegalArgumentException("Folder id is null, or Empty.");
		}
		//must be SPMProject or KPIProject
		if (!(SPMPROJECT_TYPE.equals(projectType) || KPIPROJECT_TYPE.equals(projectType))) {
			throw new IllegalArgumentException("Project Type is not SPMProject or KPIProject");
		}
		

		try {
			int retVal = 0;

			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}

			ServerInterface serverInterface = userCtxt.getAuthServer();
			FolderInterface serverRoot = serverInterface.getRootFolder();
			//get root path url
			PathUrl rootPath = serverRoot.getPathUrl();
			//match
			PathUrl pathUrl = new PathUrl(rootPath, folderPath);
			
			// The folder path is resolved under the server root folder. A missing folder returns 0
			// without creating anything.
			FolderInterface folderMi = (FolderInterface) serverInterface.getObjectByPath(pathUrl);
			if (folderMi == null) {
				return retVal;
			}
			RepositoryInterface repos = folderMi.getRepository();
			String reposName = folderMi.getReposId();
			MetadataInterface docMi = infoService.newMetadataInFolder(folderMi, repos,
																	   projectType, projectName);
			Document projDoc = (Document) docMi.getRepositoryEntity();
			
			///give the document no URI for now
			projDoc.setURI("");

			// The text type stores the project type. unRegisterProjectByGUID relies on this field
			// to recognise projects.
			projDoc.setTextType(projectType);
			docMi.setGUID(projectGUID);
			if (projectDesc != null) {
				projDoc.setDesc(projectDesc);
			}
			
			//build a list of all possible permissions
			if (_OMRPermMap == null) {
				_OMRPermMap = buildPermissionMap();
			}
			///get the identity and build an identity list (singleton)
			IdentityInterface identity = userCtxt.getPerson();
			List identityList = new ArrayList(1);
			identityList.add(identity);

			//get a list of all possible permissions
			List permissions = getPermissionList(userCtxt, identity.getRepository());
			List pIntfList = new ArrayList(permissions.size());
			Iterator it = permissions.iterator();
			while (it.hasNext()) {
				MetadataInterface mi = (MetadataInterface) it.next();
				String permissionName = mi.getName();
				//discard any we do not care about
				if (_OMRPermMap.get(permissionName) == null) {
					continue;
				}
				Permission permission = new Permission("GRANT", permissionName, docMi);
				pIntfList.add(permission);
			}
			//add the permissions that we care about
			docMi.addPermissions(identityList, pIntfList);

			// Nothing is written to the repository until this call, so a failure earlier leaves no
			// project document.
			projDoc.updateMetadataAll();
			retVal = 1;
			
			return retVal;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}

	/**
	 * adds a strategy report of type ASSOCIATION
	 * to the specified Folder, and assigns the specified GUID.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String report name
	 * @param String report description.
	 * @param String default folder path for placement of strategy report
	 * @param String globally unique id for report, referenceable across multiple repositories.
	 * @param String scorecard Id
	 * @param String association Id 
	 * @param String strategy report column selection id
	 * @param String language Id
	 * @param Date report date
	 * @param boolean true for show comments
	 * @param boolean true for show comments alert
	 * @param boolean true for show grand totals
	 * @param boolean true to show porfolio totals
	 * @param boolean true to show history
 	 *
	 * @return String identifier of the new report, or null if the folder is not found
	 *  
	 * @throws Exception
	 * 
	 */	
	public static String registerAssociationReport (SessionContextInterface sci, String reportName, String reportDesc, 
										String folderPath, String projectGUID, String scorecardId, String associationId,
										String columnSelectionId, String currentLanguageId, Date dt,
										boolean showComments,
										boolean showCommentsAlert,
										boolean showGT,
										boolean showPT,
										boolean showHistory)
										throws Exception															
	{
		String newId = null;
		
		//must have GUID >= 10 chars.
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (projectGUID == null || projectGUID.length() < 10) {
			throw new IllegalArgumentException("Project GUID is null, or length < 10.");
		}
		if (reportName == null || reportName.length() < 1) {
			throw new IllegalArgumentException("Report Name is null, or is an empty String.");
		}
		if (folderPath == null || folderPath.length() < 1) {
			throw new IllegalArgumentException("Folder id is null, or Empty.");
		}

		try { 

			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			
			
			// When the helper returns no information service, it is looked up directly through the
			// RMI registry instead.
			if (infoService == null) {
				Registry r = LocateRegistry.getRegistry("metadata-server.example", 5091);
				infoService = (InformationServiceInterface)r.lookup("com.ralnoro.services.information.InformationService");
			}
			
			ServerInterface serverInterface = userCtxt.getAuthServer();
			FolderInterface serverRoot = serverInterface.getRootFolder();
			//get root path url
			PathUrl rootPath = serverRoot.getPathUrl();
			//match
			PathUrl pathUrl = new PathUrl(rootPath, folderPath);
			
			FolderInterface folderMi = (FolderInterface) serverInterface.getObjectByPath(pathUrl);
			if (folderMi == null) {
				return newId;
			}
			
			// The ".stm" extension is added before the duplicate check, so the check compares
			// against the name as it is stored. For example, "Q1" is checked and saved as
			// "Q1.stm".
			reportName += REPORT_EXTENSION;
			MetadataInterface meta = folderMi.getItemByType(reportName, REPORTTYPE);
			// An existing report with the same stored name in the folder causes
			// DuplicateNameException, and nothing is created.
			if (meta != null) {
				throw new DuplicateNameException("");
			}
			
			RepositoryInterface repos = folderMi.getRepository();
			// The name is trimmed only after the duplicate check, so a name with trailing spaces
			// may pass the check and then be saved under a trimmed name.
			reportName = reportName.trim();
			MetadataInterface docMi = infoService.newMetadataInFolder(folderMi, repos,
																	   REPORTTYPE, reportName);
			SPMReportInterface report = (SPMReportInterface) docMi;
			docMi.setGUID(projectGUID);
			
			// set Report attributes
			report.setReportType("association");
			report.setProjectId(projectGUID);
			report.setScorecardId(scorecardId);
			report.setAssociationId(associationId);
			report.setColumnSelectionId(columnSelectionId);
			// The date is stored as epoch milliseconds in a string. For example, 1000 ms after the
			// epoch is stored as "1000".
			report.setDate(Long.toString(dt.getTime()));
			report.setCurrentLanguageId(currentLanguageId);
			report.setShowComments(showComments);
			report.setShowCommentsAlert(showCommentsAlert);
			report.setShowGT(showGT);
			report.setShowPT(showPT);
			report.setShowHistory(showHistory);
			
			if (reportDesc != null) {
				report.setDescription(reportDesc);
			}

			
			//build a list of all possible permissions
			if (_OMRPermMap == null) {
				_OMRPermMap = buildPermissionMap();
			}
			///get the identity and build an identity list (singleton)
			IdentityInterface identity = userCtxt.getPerson();
			List identityList = new ArrayList(1);
			identityList.add(identity);

			//get a list of all possible permissions
			List permissions = getPermissionList(userCtxt, identity.getRepository());
			List pIntfList = new ArrayList(permissions.size());
			Iterator it = permissions.iterator();
			while (it.hasNext()) {
				MetadataInterface mi = (MetadataInterface) it.next();
				String permissionName = mi.getName();
				//discard any we do not care about
				if (_OMRPermMap.get(permissionName) == null) {
					continue;
				}
				Permission permission = new Permission("GRANT", permissionName, docMi);
				pIntfList.add(permission);
			}
			//add the permissions that we care about
			docMi.addPermissions(identityList, pIntfList);

			// report.update writes the report together with its attributes and grants. The
			// returned identifier belongs to the new report.
			report.update();
			newId = report.getIdentifier();
			return newId;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}

	/**
	 * adds a strategy report of type AGGREGATE
	 * to the specified Folder, and assigns the specified GUID.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String report name
	 * @param String report description.
	 * @param String default folder path for placement of the report
	 * @param String globally unique id for report, referenceable across multiple repositories.
	 * @param String scorecard Id
	 * @param String element type Id
	 * @param String columnSelectionId
	 * @param String language Id
	 * @param Date report date
	 * @param String sort
	 * @param boolean true to show porfolio totals
	 * @param boolean true for show grand totals
	 * @param int aggregate sort
	 *
	 * @return String identifier of the new report, or null if the folder is not found
	 *  
	 * @throws Exception
	 * 
	 */	
	public static String registerAggregateTableReport (SessionContextInterface sci, String reportName, String reportDesc, 
										String folderPath, String projectGUID, String scorecardId, String elementTypeId,
										String columnSelectionId, String currentLanguageId, Date dt, String sort,
										boolean showPT, boolean showGT, int aggregateSort)
										throws Exception															
	{
		String newId = null;
		
		//must have GUID >= 10 chars.
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (projectGUID == null || projectGUID.length() < 10) {
			throw new IllegalArgumentException("Project GUID is null, or length < 10.");
		}
		if (reportName == null || reportName.length() < 1) {
			throw new IllegalArgumentException("Report Name is null, or is an empty String.");
		}
		if (folderPath == null || folderPath.length() < 1) {
			throw new IllegalArgumentException("Folder id is null, or Empty.");
		}


		try { 

			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			
			if (infoService == null) {
				Registry r = LocateRegistry.getRegistry("metadata-server.example", 5091);
				infoService = (InformationServiceInterface)r.lookup("com.ralnoro.services.information.InformationService");
			}
			
			ServerInterface serverInterface = userCtxt.getAuthServer();
			FolderInterface serverRoot = serverInterface.getRootFolder();
			//get root path url
			PathUrl rootPath = serverRoot.getPathUrl();
			//match
			PathUrl pathUrl = new PathUrl(rootPath, folderPath);
			
			FolderInterface folderMi = (FolderInterface) serverInterface.getObjectByPath(pathUrl);
			if (folderMi == null) {
				return newId;
			}
			
			reportName += REPORT_EXTENSION;
			MetadataInterface meta = folderMi.getItemByType(reportName, REPORTTYPE);
			if (meta != null) {
				throw new DuplicateNameException("");
			}
			
			RepositoryInterface repos = folderMi.getRepository();
			MetadataInterface docMi = infoService.newMetadataInFolder(folderMi, repos,
																	   REPORTTYPE, reportName);
			SPMReportInterface report = (SPMReportInterface) docMi;
			docMi.setGUID(projectGUID);
			
			// set Report attributes
			report.setReportType("aggregate");
			report.setProjectId(projectGUID);
			report.setScorecardId(scorecardId);
			report.setElementTypeId(elementTypeId);
			report.setColumnSelectionId(columnSelectionId);
			report.setDate(Long.toString(dt.getTime()));
			report.setCurrentLanguageId(currentLanguageId);
			// Aggregate reports always switch off comments, alerts, history, formula icon and
			// period, whatever the caller passes.
			report.setShowComments(false);
			report.setShowCommentsAlert(false);
			report.setShowGT(showGT);
			report.setShowPT(showPT);
			report.setShowHistory(false);
			report.setShowFormulaIcon(false);
			report.setShowPeriod(false);
			// The aggregate sort is stored as its decimal text, so 3 becomes "3".
			report.setAggregateSort(Integer.toString(aggregateSort));
			
			if (reportDesc != null) {
				report.setDescription(reportDesc);
			}

			
			//build a list of all possible permissions
			if (_OMRPermMap == null) {
				_OMRPermMap = buildPermissionMap();
			}
			///get the identity and build an identity list (singleton)
			IdentityInterface identity = userCtxt.getPerson();
			List identityList = new ArrayList(1);
			identityList.add(identity);

			//get a list of all possible permissions
			List permissions = getPermissionList(userCtxt, identity.getRepository());
			List pIntfList = new ArrayList(permissions.size());
			Iterator it = permissions.iterator();
			while (it.hasNext()) {
				MetadataInterface mi = (MetadataInterface) it.next();
				String permissionName = mi.getName();
				//discard any we do not care about
				if (_OMRPermMap.get(permissionName) == null) {
					continue;
				}
				Permission permission = new Permission("GRANT", permissionName, docMi);
				pIntfList.add(permission);
			}
			//add the permissions that we care about
			docMi.addPermissions(identityList, pIntfList);

			report.update();
			newId = report.getIdentifier();
			return newId;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	
	
	}

	/**
	 * Deletes the foundation metadata that was assigned a globally unique
	 * GUID, along with all child and secondary metadata.
	 * This is known as unregistering a project.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String globally unique id for project -- atleast 10 chars long
	 * @param String contains the repositoryId string
	 * @param boolean true to unregister duplicate projects
	 * 
	 * @return int number of deleted projects
	 * 
	 * @throws Exception
	 * 
	 */	
	public static int unRegisterProjectByGUID(SessionContextInterface sci, 
												String projectGUID, 
												String repositoryId,
												boolean bUnregisterDuplicates)
									throws Exception
	{
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (projectGUID == null || projectGUID.length() < 10) {
			throw new IllegalArgumentException("Project GUID is null, or length < 10.");
		}
		
		int delCount = 0;
		
		try {

			UserContextInterface userCtxt = sci.getUserContext();

			// The search continues only when both the SPM and the KPI lookups return something.
			// The KPI result replaces the SPM one.
			if (projectGUID != null && projectGUID.length() > 0) {
				List guidList = null;
				guidList = getObjectByGUID (sci, projectGUID, SPMPROJECT_TYPE, repositoryId);
				if (guidList != null && !guidList.isEmpty()) {
					guidList = getObjectByGUID (sci, projectGUID, KPIPROJECT_TYPE, repositoryId);
				}
				if (guidList != null && !guidList.isEmpty()) {
					//check count
					if (bUnregisterDuplicates == false && guidList.size() > 1) {
						throw new RuntimeException("Multiple projects found to unregister.");
					}
					Iterator it = guidList.iterator();
					while (it.hasNext()) {
						MetadataInterface exMi = (MetadataInterface) it.next();
						Object o = exMi.getRepositoryEntity();
						if (o != null && Document.class.isInstance(o)) {
							Document projDoc = (Document) o;
							String projType = projDoc.getTextType();
							// Only documents whose text type marks them as projects are deleted.
							if (!(projType.equals(SPMPROJECT_TYPE) || projType.equals(KPIPROJECT_TYPE) )) {
								continue;
							}
							if (deleteProjectDocument(projDoc)) {
								delCount ++;
							}
							// The cached lookup is purged after each delete and again after the
							// loop, so later GUID lookups go back to the server.
							purgeObjectCacheByGUID(sci, projectGUID);
						}
					}
				}

				//be sure to purge cache if fails to do automatically in delete/update process
				purgeObjectCacheByGUID(sci, projectGUID);
			}
			
			return delCount;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}

	/**
	 * Deletes the foundation metadata of the projects with the given name
	 * in the given folder, along with all child and secondary metadata.
	 * This is known as unregistering a project.  The delCount
	 * will equal >1 for multiple registered projects with the same name!
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String project name to unregister.  Must be at least 1 char
	 * @param String target folder name/id
	 * @param String contains the repositoryId string
	 * @param boolean true to unregister duplicate projects
	 * @return int number of deleted projects
	 * 
	 * @throws Exception
	 * 
	 */	
	public static int unRegisterProjectByName(SessionContextInterface sci, 
												String projectName, 
												String folderId, 
												String repositoryId,
												boolean bUnregisterDuplicates)
			throws Exception
	{
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (projectName == null || projectName.length() < 1) {
			throw new IllegalArgumentException("Project Name is null, or is an empty String.");
		}
		
		int delCount = 0;
		
		try {

			UserContextInterface userCtxt = sci.getUserContext();

			String searchForName = projectName;
			if (searchForName == null || searchForName.length() == 0) {
				searchForName = DEFAULT_PROJECT_FOLDER;
			}

			String type = "Document";
			List docList = null;

			Filter filter = new Filter("Name", 0, searchForName);
			filter.setType(type);
			filter.setOMRFlags(512);
			if (repositoryId != null && repositoryId.length() > 0) {
				filter.setOMRRepository(repositoryId);
			}

			//search everywhere in repos
			ServerInterface svrRepos = userCtxt.getAuthServer();
			try {
				docList = svrRepos.search(filter);
			}
			catch (ServiceException se) {
				//eat it
			}

			if (docList == null || docList.isEmpty()) {
				return 0;
			}
			
			List deleteList = new ArrayList();			///setup for unregister one by name
			MetadataInterface docMi = null;

			Iterator it = docList.iterator();
			while (it.hasNext()) {
				docMi = (MetadataInterface) it.next();
				Document projDoc = (Document) docMi.getRepositoryEntity();
				// Name matches are narrowed to project documents by their public type.
				String projType = projDoc.getPublicType();
				if (!(projType.equals(SPMPROJECT_TYPE) || projType.equals(KPIPROJECT_TYPE) )) {
					continue;
				}
				AssociationList parentTreeAssoc = null;
				try {
					parentTreeAssoc = projDoc.getAssociatedObjects("Trees");
				}
				catch (MdException exParent) {
					//silently skip projects without a parent
					continue;
				}
				
				Tree parentFolder = null;
				if (parentTreeAssoc != null && !parentTreeAssoc.isEmpty()) {
					parentFolder = (Tree) parentTreeAssoc.get(0);
				}
				if (parentFolder == null) {
					continue;
				}
				String parentId = parentFolder.getId();
				String parentName = parentFolder.getName();
				// The parent folder may match either by id or by name.
				if (!parentId.equals(folderId) && !parentName.equals(folderId)) {
					continue;
				}
				deleteList.add(projDoc);
			}
			//If here, we will either unregister one, or multiple documents with same name.
			if (deleteList.size() < 2 || bUnregisterDuplicates) {
				it = deleteList.iterator();
				while (it.hasNext()) {
					Document projDoc = (Document) it.next();
					if (deleteProjectDocument(projDoc)) {
						delCount ++;
					}
				}
			}

			return delCount;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}

	
	/**
	 * Deletes the report with the given name in the given folder,
	 * along with its property sets and access controls.
	 * This is known as unregistering a report.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String report name to unregister.  Must be at least 1 char
	 * @param String folder path of the report
	 * @return int 1=deleted 0=not found
	 * 
	 * @throws Exception
	 * 
	 */	
	public static int unRegisterReportByName(SessionContextInterface sci, 
												String reportName, 
												String pathUrl)
			throws Exception
	{
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (reportName == null || reportName.length() < 1) {
			throw new IllegalArgumentException("Report Name is null, or is an empty String.");
		}
			
		try {
			UserContextInterface userCtxt = sci.getUserContext();
			ServerInterface svrRepos = userCtxt.getAuthServer();
			
			FolderInterface serverRoot = svrRepos.getRootFolder();
		    //get root path url
		    PathUrl rootPath = serverRoot.getPathUrl();
		    //match
		    PathUrl path = new PathUrl(rootPath, pathUrl);
		    
			FolderInterface folderMi = (FolderInterface) svrRepos.getObjectByPath(path);
			if (folderMi == null) {
				return 0;
			}
			
			reportName = reportName + REPORT_EXTENSION;
			SPMReportInterface meta = (SPMReportInterface) folderMi.getItemByType(reportName, REPORTTYPE);
			if (meta == null) {
				return 0;
			}
			deleteReportDocument(meta);
			return 1;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}

	
	/**
	 * Deletes the foundation metadata with the given id,
	 * along with all child and secondary metadata.
	 * This is known as unregistering a project.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String project id to unregister.  Must be at least 9 chars
	 * @param String contains the repositoryId string
	 * @return int number of deleted projects
	 * 
	 * @throws Exception
	 * 
	 */	
	public static int unRegisterProjectById(SessionContextInterface sci, 
												String projectId, String repositoryId)
			throws Exception
	{
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		// Project ids must have at least 9 characters. The lookup is by entity key, so the filter
		// built above is never used.
		if (projectId == null || projectId.length() < 9) {
			throw new IllegalArgumentException("Project Id is null, or length < 9");
		}
		
		int delCount = 0;

		try {
			UserContextInterface userCtxt = sci.getUserContext();
			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			
			String type = "Document";
			List docList = null;

			Filter filter = new Filter("Id", 0, projectId);
			if (repositoryId != null && repositoryId.length() > 0) {
				filter.setOMRRepository(repositoryId);
			}
			filter.setOMRFlags(512);

			MetadataInterface docMi = null;
			try {
				docMi = infoService.fetchEntityByKey(userCtxt, projectId);
			}
			catch (ServiceException se) {
				//eat it
			}

			if (docMi == null) {
				return 0;
			}

			Document projDoc = (Document) docMi.getRepositoryEntity();
			if (deleteProjectDocument(projDoc)) {
				delCount ++;
			}
			return delCount;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}
	
	
		
	/**
	 * Updates the foundation metadata that was assigned a GUID.
	 * This is known as updating a project's registered name.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String globally unique id for project -- atleast 10 chars long
	 * @param String sets the new project name
	 *  		Pass null or empty string if not applicable
	 *  	
	 * @param String sets the new project description
	 * 			String. Pass null if not applicable
	 * @param String contains the repositoryId string
	 * @return int number of updated projects
	 * 
	 * @throws Exception
	 * 
	 */	
	public static int updateProjectByGUID(SessionContextInterface sci, 
											String projectGUID,
											String newName,
											String newDesc,
											String repositoryId)
			throws Exception
	{
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (projectGUID == null || projectGUID.length() < 10) {
			throw new IllegalArgumentException("Project GUID is null, or length < 10.");
		}
		
		int updCount = 0;

		try {
			UserContextInterface userCtxt = sci.getUserContext();
			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}

			String type = "ExternalIdentity";
			Filter filter = new Filter("Identifier", 0, projectGUID);
			filter.setType(type);
			if (repositoryId != null && repositoryId.length() > 0) {
				filter.setOMRRepository(repositoryId);
			}
				
			List guidList = null;
			try {
				guidList = infoService.search(userCtxt, filter);
			}
			catch (ServiceException se) {
				//eat it
			}
			// Every project reachable through a matching external identity is renamed, so
			// duplicates under one GUID are all updated.
			if (guidList != null && !guidList.isEmpty()) {
				Iterator it = guidList.iterator();
				while (it.hasNext()) {
					MetadataInterface exMi = (MetadataInterface) it.next();
					ExternalIdentity external = (ExternalIdentity) exMi.getRepositoryEntity();
					Object o = external.getOwningObject();
					if (o != null && Document.class.isInstance(o)) {
						Document projDoc = (Document) o;
						String projType = projDoc.getPublicType();
						if (!(projType.equals(SPMPROJECT_TYPE) || projType.equals(KPIPROJECT_TYPE) )) {
							continue;
						}
						if (updateProjectDocument(projDoc, newName, newDesc)) {
							updCount ++;
						}
					}
				}
			}
			return updCount;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}
	

	/**
	 * Based on the name and type of an object, return the ids of the found entities
	 *  
	 * @param SessionContextInterface sci
	 * @param String objName to find the object with.
	 * @param String sasType to find that object with. Eg "Folder"
	 * @param String repositoryId
	 * @return List of found objects OMRIds
	 * 
	 * @throws Exception
	 */	
	public static List getObjectId (SessionContextInterface sci, String objName, 
										String objType, String repositoryId) 
			throws Exception
	{

		List retList = new ArrayList();		///return a list of matching object Ids
		List objList = null;
	
		try {
			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			
			Filter filter = new Filter("Name", 0, objName);
			filter.setType(objType);
			filter.setOMRFlags(512);
			if (repositoryId != null && repositoryId.length() > 0) {
				filter.setOMRRepository(repositoryId);
			}

			try {
				objList = infoService.searchProtocols(userCtxt, protocols, filter);
			}
			catch (ServiceException se) {
				//eat it
			}
			
			// A failed search leaves objList null, and the result is an empty list.
			if (objList != null) {
				Iterator it = objList.iterator();
				while (it.hasNext()) {
					MetadataInterface mi = (MetadataInterface) it.next();
					Root root = (Root) mi.getRepositoryEntity();
					String objId = root.getId();
					retList.add(objId);
				}
			}

			return retList;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}

	}

	/**
	 * Based on the name and type of an object, return the identities
	 * of the last found entity
	 *
	 * @param SessionContextInterface sci
	 * @param String objName to find the object with.
	 * @param String sasType to find that object with. Eg "Folder"
	 * @param String repositoryId
	 * @return List of identities, null if nothing found
	 *
	 * @throws Exception
	 */
	public static List getIdentitysFromObject (SessionContextInterface sci, String objName,
										String objType, String repositoryId)
			throws Exception
	{

		List retList = null;
		List objList = null;

		try {
			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}

			Filter filter = new Filter("Name", 0, objName);
			filter.setType(objType);
			filter.setOMRFlags(512);
			if (repositoryId != null && repositoryId.length() > 0) {
				filter.setOMRRepository(repositoryId);
			}

			try {
				objList = infoService.searchProtocols(userCtxt, protocols, filter);
			}
			catch (ServiceException se) {
				//eat it
			}

			if (objList != null) {
				Iterator it = objList.iterator();
				while (it.hasNext()) {
					MetadataInterface mi = (MetadataInterface) it.next();
					// When several objects match, only the last object's identities are returned.
					// A null identity list is treated as an error.
					retList = mi.getIdentities();
					if (retList == null)
						throw new Exception("MetadataInterface.getIdentities() return should not be null");
				}
			}

			return retList;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}

	}


	/**
	 * Based on the id of an object, return the name of the first found entity
	 *  
	 * @param SessionContextInterface sci
	 * @param String objId to find the object with.
	 * @param String sasType to find that object with. Eg "Folder", may be null
	 * @param String repositoryId
	 * @return String name of the found object, empty if none found
	 * 
	 * @throws Exception
	 */	
	public static String getObjectName (SessionContextInterface sci, String objId, 
										String objType, String repositoryId) 
			throws Exception
	{

		List objList = null;
	
		try {
			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			
			Filter filter = new Filter("Id", 0, objId);
			if (objType != null)
				filter.setType(objType);
			filter.setOMRFlags(512);
			if (repositoryId != null && repositoryId.length() > 0) {
				filter.setOMRRepository(repositoryId);
			}

			try {
				objList = infoService.searchProtocols(userCtxt, protocols, filter);
			}
			catch (ServiceException se) {
				throw new RuntimeException(se);
			}
			if (objList == null) {
				//ret empty
				return "";
			}
			
			// Only the first match's name is returned. No match gives an empty string.
			Iterator it = objList.iterator();
			if (it.hasNext()) {
				MetadataInterface mi = (MetadataInterface) it.next();
				Root root = (Root) mi.getRepositoryEntity();
				String objName = root.getName(); 
				return objName;
			}
			else {
				//ret empty
				return "";
			}
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}

	}


	

	/**
	 * Based on the GUID of an object, return the ids of the found entities.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objGuid GUID key to search on 
	 * @param String repositoryId
	 * @return List of found object ids
	 * 
	 * @throws Exception
	 */	
	public static List getObjectIdByGUID (SessionContextInterface sci, String objGuid,String repositoryId)
		throws Exception
	{
		List objList = null;
		List retList = null;
		
		try {
			objList = getObjectByGUID(sci, objGuid, "", repositoryId);
			retList = new ArrayList();
			if (objList != null && !objList.isEmpty()) {
				Iterator it = objList.iterator();
				while (it.hasNext()) {
					MetadataInterface exMi = (MetadataInterface) it.next();
					// Entries without a repository entity are skipped. A GUID that is not found
					// gives an empty list.
					Root root = (Root) exMi.getRepositoryEntity();
					if (root == null) {
							continue;
					}
					String rootId = root.getId();
					retList.add(rootId);
				}
			}
			
			//may have found more than one, if not found this returns an empty List
			return retList;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	
	}
	
	/**
	 * Based on a guid of an object, return a list with the owning
	 * object of the first matching external identity.  Results are cached.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objGuid GUID key to search on 
	 * @param String sasType, not used in the search
	 * @param String repositoryId, not used in the search
	 * 		 
	 * @return List of found objects
	 * 
	 * @throws Exception
	 */	
	public static List getObjectByGUID (SessionContextInterface sci, String objGuid, String omrObjType, String repositoryId)
		throws Exception
	{
		// The cache key joins the GUID with the session's entity key, so cached results are never
		// shared between sessions. For example, GUID "ABCDEFGHIJ" in session "S1" gives the key
		// "getObjectByGUIDABCDEFGHIJS1".
		String cacheKey = "getObjectByGUID" + objGuid + sci.getEntityKey();
		if (_guidCache == null) {
			_guidCache = new SPMYagaCache(100);
		}
		List retList  = (List) _guidCache.getCacheEntry(cacheKey);
		if (retList != null) {
			return retList;
		}
		
		retList = new ArrayList(1);
		
		UserContextInterface userCtxt = sci.getUserContext();

		InformationServiceInterface infoService = null;
		try {
			infoService = CoreHelper.getInformationService();
		}
		catch (Exception exServ) {
			throw new RuntimeException(exServ);
		}
		
		
		Filter filter = new Filter("Identifier", 0, objGuid);
		
		//all GUIDS are keyed to an external identity
		filter.setType("ExternalIdentity");
		
		filter.setOMRFlags(512);
			
		// This template makes the server fill in OwningObject on each ExternalIdentity, so
		// getOwningObject below returns the registered object.
		String omr = "<Templates><ExternalIdentity><OwningObject/></ExternalIdentity></Templates>";
		filter.setOMRTemplate(omr);

		List objList = infoService.searchProtocols(userCtxt, protocols, filter);
		retList = new ArrayList();

		// Only the first matching external identity is used, so the returned list has at most one
		// element.
		if (!objList.isEmpty()) {
			MetadataInterface exMi = (MetadataInterface) objList.get(0);
			ExternalIdentity external = (ExternalIdentity) exMi.getRepositoryEntity();
			Root root = (Root) external.getOwningObject();
			Factory factory = Factory.getInstance();
			MetadataInterface rootMi;
			if (root != null) {
				rootMi = factory.processWithRepository(root, exMi.getRepository());
				retList.add(rootMi);
			}
		}

		// Only non-empty results are cached, so a GUID that is not found is searched again on
		// every call.
		if (retList != null && !retList.isEmpty()) {
			_guidCache.addCacheEntry(cacheKey, retList);
		}
		return retList;
	
	}
	
	public static List getObjectByid (SessionContextInterface sci, String id, String omrObjType, String repositoryId)
	throws Exception
{
	// This key uses its own "getObjectByID" prefix, so purgeObjectCacheByGUID never removes these
	// entries.
	String cacheKey = "getObjectByID" + id + sci.getEntityKey();
	if (_guidCache == null) {
		_guidCache = new SPMYagaCache(100);
	}
	List retList  = (List) _guidCache.getCacheEntry(cacheKey);
	if (retList != null) {
		return retList;
	}

	retList = new ArrayList(1);

	UserContextInterface userCtxt = sci.getUserContext();

	InformationServiceInterface infoService = null;
	try {
		infoService = CoreHelper.getInformationService();
	}
	catch (Exception exServ) {
		throw new RuntimeException(exServ);
	}


	Filter filter = new Filter("Identifier", 0, id);

	filter.setType("ExternalIdentity");

	filter.setOMRFlags(512);

	String omr = "<Templates><ExternalIdentity><OwningObject/></ExternalIdentity></Templates>";
	filter.setOMRTemplate(omr);

	List objList = infoService.searchProtocols(userCtxt, protocols, filter);
	retList = new ArrayList();

	if (!objList.isEmpty()) {
		MetadataInterface exMi = (MetadataInterface) objList.get(0);
		ExternalIdentity external = (ExternalIdentity) exMi.getRepositoryEntity();
		Root root = (Root) external.getOwningObject();
		Factory factory = Factory.getInstance();
		MetadataInterface rootMi;
		if (root != null) {
			rootMi = factory.processWithRepository(root, exMi.getRepository());
			retList.add(rootMi);
		}
	}

	if (retList != null && !retList.isEmpty()) {
		_guidCache.addCacheEntry(cacheKey, retList);
	}
	return retList;

}


	private static boolean purgeObjectCacheByGUID (SessionContextInterface sci, String objGuid)
			throws Exception
	{
		// The key must be built exactly as in getObjectByGUID, or the entry is not found. Returns
		// true when no cache exists yet and false when nothing was cached for this GUID and
		// session.
		String cacheKey = "getObjectByGUID" + objGuid + sci.getEntityKey();
		if (_guidCache == null) {
			return true;
		}
		Object retList  = _guidCache.getCacheEntry(cacheKey);
		if (retList == null) {
			return false;
		}
		_guidCache.removeCacheEntry(cacheKey);
		return true;
	}


	/**
	 * Collects the repositoryId used in caching search results
	 * at the App server level.
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String the object id to search on
	 * @param String sasType to search that ID with.  Even if the ID is known,
	 * 			the type must be correct!!
	 * @return String the repositoryId as a string, NULL if a not found 
	 * 			condition is experienced.
	 * 
	 * @throws Exception
	 */	
	public static String getReposId(SessionContextInterface sci, String objectId, String objType)
			throws Exception
	{
		String retReposId = null;
		List objList = null;
		
		try {
			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			
			Filter filter = new Filter("Id", 0, objectId);
			filter.setType(objType);
			filter.setOMRFlags(512);

			try {
				objList = infoService.searchProtocols(userCtxt, protocols, filter);
			}
			catch (ServiceException se) {
				throw new RuntimeException(se);
			}

			if (objList != null && !objList.isEmpty()) {
				MetadataInterface mi = (MetadataInterface) objList.get(0);
				RepositoryInterface ri = mi.getRepository();
				retReposId = ri.getBase();
			}
			
			return retReposId;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
		
	}


	/**
	 * Based on a search on ID, fetch the report associated with the ID.
	 * NULL is returned if obj not found.
	 * @param SessionContextInterface sci
	 * @param String objectId
	 * @return SPMReportInterface the report interface 
	 * @throws Exception
	 */	
	public static SPMReportInterface getReportWithId(SessionContextInterface sci, String objectId)
			throws Exception
	{
		List objList = null;
		
		try {
			UserContextInterface userCtxt = sci.getUserContext();

			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			
			Filter filter = new Filter("Id", 0, objectId);
			filter.setType("Document");
			filter.setOMRFlags(512);

			try {
				objList = infoService.searchProtocols(userCtxt, protocols, filter);
			}
			catch (ServiceException se) {
				throw new RuntimeException(se);
			}

			if (objList != null && objList.size() > 0) {
				MetadataInterface mi = (MetadataInterface) objList.get(0);
				return (SPMReportInterface) mi;
			}
			return null;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}		
	}
	
	//### PRIVATE METHODS ###########################################
	private static boolean deleteProjectDocument(Document delDocument)
			throws Exception
	{
		boolean bRet = false;
		
		try {
			AssociationList propList = null;
			try {
				propList = delDocument.getAssociatedObjects("Properties");
			}
			catch (MdException e) {
				//eat exception, may not be properties
			}
			// Each child is deleted and the association is fetched again rather than walked by
			// index, because the list comes back from the server after each delete. Children go
			// first, then the document itself.
			while (propList != null && !propList.isEmpty()) {
				Property prop = (Property) propList.get(0);
				prop.delete();
				try {
					propList = delDocument.getAssociatedObjects("Properties");
				}
				catch (MdException e) {
					//eat exception, may not be properties
				}
			}
			AssociationList guidList = null;
			try {
				guidList = delDocument.getAssociatedObjects("ExternalIdentities");
			}
			catch (MdException e) {
				//eat it
			}
			while (guidList != null && !guidList.isEmpty()) {
				ExternalIdentity guid = (ExternalIdentity) guidList.get(0);
				guid.delete();
				try {
					guidList = delDocument.getAssociatedObjects("ExternalIdentities");
				}
				catch (MdException e) {
					//eat it
				}
			}
			try {
				// Clearing the trees detaches the document from its folders before it is deleted.
				delDocument.getTrees().removeAllElements();
			}
			catch (MdException e) {
				//eat it here
			}

			//remove all the Access Control Entries, if present
			AssociationList aceList = null;
			try {
				aceList = delDocument.getAssociatedObjects("AccessControls");
			}
			catch (MdException e) {
				//eat it
			}
			while (aceList != null && !aceList.isEmpty()) {
				AccessControlEntry ace = (AccessControlEntry) aceList.get(0);
				ace.delete();
				try {
					aceList = delDocument.getAssociatedObjects("AccessControls");
				}
				catch (MdException e) {
					//eat it
				}
			}
			
			//remove from repos
			bRet = delDocument.delete();
			delDocument.updateMetadataAll();

			return bRet;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}		
	}

	private static boolean deleteReportDocument(SPMReportInterface meta)
	throws Exception
{
	boolean bRet = false;
	
	try {
		// Property sets and access controls are detached and deleted one by one, always taking the
		// head of the list, before the report itself.
		List propsList = meta.getPropertySets();
		PropertySetInterface prop = null;
		while (propsList != null && !propsList.isEmpty()) {
			prop = (PropertySetInterface)propsList.get(0);
			meta.removePropertySet(prop);
			prop.delete();
			propsList.remove(0);
		}
		
		List aceList = meta.getAccessControls();
		AccessControlEntryInterface ace = null;
		while (aceList != null && !aceList.isEmpty()) {
			ace = (AccessControlEntryInterface)aceList.get(0);
			meta.removeAccessControl(ace);
			ace.delete();
			aceList.remove(0);
		}
		
		//remove from repos
		meta.delete();
		meta.update();
		
		return bRet;
	}
	catch (RemoteException exRemote) {
		throw new RuntimeException(exRemote);
	}		
}
	private static boolean updateProjectDocument(Document updDocument, String newName, String newDesc)
		throws Exception
	{
		///set if not null
		if (newName != null && newName.length() > 0) {
			updDocument.setName(newName);
		}
		if (newDesc != null) {
			updDocument.setDesc(newDesc);
		}
		
		AssociationList extList = null;
		
		try {
			extList = updDocument.getAssociatedObjects("ExternalIdentities");
		}
		catch (MdException e) {
			throw new RuntimeException(e);
		}
		Iterator it = extList.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o != null && ExternalIdentity.class.isInstance(o)) {
				ExternalIdentity ext = (ExternalIdentity) o;
				if (newName != null && newName.length() > 0) {
					ext.setName(newName);
				}
			}
		}
		
		updDocument.updateMetadataAll();		///also updates children association objects
		return true;
	}
	
	/**
	 * Based on a globally unique project GUID, return the id of the parent
	 * folder of the SPMProject or KPIProject registered under the GUID.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objGuid GUID key to search on 
	 * @param String repositoryId
	 *
	 * @return String of projects parent folder, or null if none.
	 * 
	 * @throws Exception
	 */	
	public static String getParentFolderIdForGUID (SessionContextInterface sci, String objGuid, String repositoryId)
		throws Exception
	{
		List objList = null;
		
		try {
			objList = getObjectByGUID(sci, objGuid, "Folder", repositoryId);
			if (objList != null && !objList.isEmpty()) {
				Iterator it = objList.iterator();
				while (it.hasNext()) {
					/// the first object with a parent tree is used
					MetadataInterface exMi = (MetadataInterface) it.next();
					Root root = (Root) exMi.getRepositoryEntity();
					if (root == null) {
							continue;
					}
					AssociationList parentTreeAssoc = null;
					try {
						// The first entry in the Trees association is taken as the parent folder.
						// Objects whose association lookup fails are skipped.
						parentTreeAssoc = root.getAssociatedObjects("Trees");
					}
					catch (MdException mdEx) {
						continue;
					}
					Tree parentFolder = null;
					if (parentTreeAssoc != null && !parentTreeAssoc.isEmpty()) {
						parentFolder = (Tree) parentTreeAssoc.get(0);
						if (parentFolder == null) {
							return null;
						}
						String parentId = parentFolder.getId();
						return parentId;
					}
				}
			}
			
			return null;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	
	}
	
	
	/**
	 * Based on a globally unique project GUID, return the parent folder
	 * of the SPMProject or KPIProject registered under the GUID.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objGuid GUID key to search on 
	 * @param String repositoryId
	 *
	 * @return MetadataInterface of projects parent folder, or null if none.
	 * 
	 * @throws Exception
	 */	
	public static MetadataInterface getParentFolderForGUID (SessionContextInterface sci, String objGuid, String repositoryId)
		throws Exception
	{
		List objList = null;
		
		try {
			objList = getObjectByGUID(sci, objGuid, "", repositoryId);
			if (objList != null && !objList.isEmpty()) {
				Iterator it = objList.iterator();
				while (it.hasNext()) {
					/// the first object with a parent tree is used
					MetadataInterface exMi = (MetadataInterface) it.next();
					Root root = (Root) exMi.getRepositoryEntity();
					if (root == null) {
							continue;
					}
					AssociationList parentTreeAssoc = null;
					try {
						parentTreeAssoc = root.getAssociatedObjects("Trees");
					}
					catch (MdException mdEx) {
						continue;
					}
					Tree parentFolder = null;
					if (parentTreeAssoc != null && !parentTreeAssoc.isEmpty()) {
						parentFolder = (Tree) parentTreeAssoc.get(0);
						if (parentFolder == null) {
							return null;
						}
						Factory factory = Factory.getInstance();
						// The parent tree is wrapped using the same repository as the project.
						MetadataInterface parentMi = factory.processWithRepository(parentFolder,exMi.getRepository());
						return parentMi;
					}
				}
			}
			
			return null;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	
	}
	
	/**
	 * This will handle both singular and multiple permissions changes for 
	 * a single project.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objGuid GUID key to search on 
	 * @param Collection permissionItems
	 * 		
	 * @return true if permission changes were applied, false if nothing was done
	 * 
	 * @throws Exception
	 */	
	public static boolean setProjectPermissions (SessionContextInterface sci,
												 String objGuid,
												 Collection permissionItems)
	throws Exception
	{
		return setProjectPermissions (sci, objGuid, null, 1, permissionItems);
	}
	
	
	/**
	 * This will handle both singular and multiple permissions changes for 
	 * the projects registered under the GUID.
	 * 
	 * Treat a nthProject of 1 the same as 0 !!!   
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objGuid GUID key to search on 
	 * @param String repositoryId
	 * @param int nthProject 1-based count, must not exceed the number of found projects
	 * @param Collection permissionItems
	 * 		
	 * @return true if permission changes were applied, false if nothing was done
	 * @throws Exception
	 */	
	public static boolean setProjectPermissions (SessionContextInterface sci,
												 String objGuid,
												 String repositoryId,
												 int nthProject,
												 Collection permissionItems)
			throws Exception
	{
		
		List projList = getObjectByGUID (sci, objGuid, "Document", repositoryId);
		if (projList == null) {
			throw new ExceptionSecurityObjectNotFound(objGuid);					///this is a 'dataNotFound'
		}
		if (sci == null) {
			return false;
		}
		if (permissionItems == null || permissionItems.isEmpty()) {
			return false;												/// no error but it did nothing !!
		}
		int nProjSelect = 0;
		int size = projList.size();
		if (size == 0) {
			throw new ExceptionSecurityObjectNotFound(objGuid);		///this is a 'dataNotFound' exception  
		}
		// nthProject values of 0, 1 or below both select the first project. Values above the
		// number of found projects throw a not-found exception.
		if (nthProject < 2) {
			nProjSelect = 0;
		}
		else {
			if (nthProject > size) {
				throw new ExceptionSecurityObjectNotFound(objGuid);		///this is a 'dataNotFound' exception  
			}
			nProjSelect = nthProject - 1;			/// treat a count of 1 the same as 0 !!!
		}
		UserContextInterface uci = sci.getUserContext();
		//build a list of all possible permissions
		if (_OMRPermMap == null) {
			_OMRPermMap = buildPermissionMap();
		}

		int projCount = 0;
		List omrIdentityList = new ArrayList(1);
		
		// Every project in the list goes through the permission changes, not only the one picked
		// by nthProject.
		Iterator projIt = projList.iterator();
		while (projIt.hasNext()) {
			MetadataInterface mi = (MetadataInterface) projIt.next();
			MetadataInterface pf = getParentFolderForGUID(sci, mi.getGUID(), repositoryId);
			try {
				///do update pass by pass and change by change
				Iterator pIter = permissionItems.iterator();
				while (pIter.hasNext()) {
					PermissionItem pItem = (PermissionItem) pIter.next();
					int changeFlag = pItem.getChangeFlag();
					// Change flags follow the comments below: 1 add, 2 change, 4 delete, 8 merge.
					// A flag of 0 or 32 leaves the item untouched.
					if (changeFlag == 0) {
						continue;
					}
					if (changeFlag == 32) {
						continue;
					}

					IdentityInterface idIntf = getIdentity(uci, pItem.getUID());
					if (idIntf == null) {
						continue;
					}
					///set Identity in an Identity list for calls to certain methods
					omrIdentityList.clear();
					omrIdentityList.add(idIntf);
					if (changeFlag == 1) {
						// add
						addOMRPermission(uci, omrIdentityList, mi, pItem);
						// The item's permissions are swapped to "R" only for the folder grant and
						// then restored. This lets a user reach the project through folder
						// browsing while the caller's item keeps its requested permissions.
						String savePerm = pItem.getPermissions(); 
						pItem.setPermissions("R");
						checkAndSetProjectFolderPermissions(uci, omrIdentityList, pf, pItem);
						pItem.setPermissions(savePerm);
					}
					else if (changeFlag == 4) {
						// delete
						delOMRPermission(uci, omrIdentityList, mi, pItem);
					}
					else if (changeFlag == 2) {
						// change
						updOMRPermission(uci, idIntf, mi, pItem, false);
						///even for R or N permissions set the correct read only permission 
						///to allow for folder browsing.
						String savePerm = pItem.getPermissions(); 
						pItem.setPermissions("R");
						checkAndSetProjectFolderPermissions(uci, omrIdentityList, pf, pItem);
						pItem.setPermissions(savePerm);
					}
					else if (changeFlag == 8) {
						// merge
						updOMRPermission(uci, idIntf, mi, pItem, true);
						///even for R or N permissions set the correct read only permission 
						///to allow for folder browsing.
						String savePerm = pItem.getPermissions(); 
						pItem.setPermissions("R");
						checkAndSetProjectFolderPermissions(uci, omrIdentityList, pf, pItem);
						pItem.setPermissions(savePerm);
					}
					pItem.markPermissionChangeSuccessful();
				}
				// The project and its parent folder are written only after every item has been
				// applied. An exception inside the loop is rethrown as a RuntimeException, and
				// items processed before it have already been marked successful.
				mi.update();
				if (pf != null) {
					pf.update();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			// Every item is marked successful again after each project's update, including the
			// items that were skipped.
			Iterator pIter = permissionItems.iterator();
			while (pIter.hasNext()) {
				PermissionItem pItem = (PermissionItem) pIter.next();
				pItem.markPermissionChangeSuccessful();
			}
			projCount++;

		}


		return true;
	}
	
	
	private static void checkAndSetProjectFolderPermissions (UserContextInterface uci, List omrIdentityList, MetadataInterface projectFolder, PermissionItem pItem) 
			throws Exception					
	{
		if (omrIdentityList== null || omrIdentityList.isEmpty()) {
			return;
		}
		if (pItem == null) {
			return;
		}
		if (projectFolder == null) {
			return;
		}
		// The folder gets the strongest of three fixed sets (RUDA, then RUD, then R) for which
		// comparePermissions against pItem returns 0 or 1. If none of the three qualifies, the
		// folder is left unchanged.
		PermissionItem permMAdm = new PermissionItem("", "", "", "RUDA");
		PermissionItem permMDel = new PermissionItem("", "", "", "RUD");
		PermissionItem permMRead = new PermissionItem("", "", "", "R");
		PermissionItem permToSet = null;
		
		int cmp;
		cmp = PermissionItem.comparePermissions(permMAdm, pItem);
		if (cmp != 1 && cmp != 0) {
			cmp = PermissionItem.comparePermissions(permMDel, pItem);
			if (cmp != 1 && cmp != 0) {
				cmp = PermissionItem.comparePermissions(permMRead, pItem);
				if (cmp == 1 || cmp == 0) {
					permToSet = permMRead;
				}
			}
			else {
				permToSet = permMDel;
			}
		}
		else {
			permToSet = permMAdm;
		}
		
		if (permToSet == null) {
			return;
		}
		// A grant is only added when the identity lacks the chosen set on the folder and the
		// current user holds WriteMetadata on it. Otherwise a warning is logged and the project
		// change still goes ahead.
		Iterator iter = omrIdentityList.iterator();
		while (iter.hasNext()) {
			IdentityInterface idintf = (IdentityInterface) iter.next();
			if (isAuthorized(uci, projectFolder, idintf, permToSet, false) == false) {
				if (projectFolder.isAuthorized("WriteMetadata")) {
					addOMRPermission(uci, omrIdentityList, projectFolder, permToSet);
				}
				else {
					String msg = "Current userid context: " +  uci.getName()
                      + " is unable to grant Identity: " + idintf.getName()
                      + " access to the project's containing folder: " 
                      + projectFolder.getName() 
                      + " because the current userid context does not have WriteMetadata"
			                + " permission to the folder." 
			                + "  Projects contained in the folder may not be accessible.";
					logger.warn( msg );
				}
			}
		}
	}
	
	private static void addOMRPermission (UserContextInterface uci, List omrIdentityList, MetadataInterface mi, PermissionItem pItem)
			throws Exception
	{
		String permString = pItem.getPermissions();
		int len = permString.length();
		List omrPermList = new ArrayList(len + 2);
		
		// An empty permission string or a lone "N" turns into two DENY entries, one for
		// ReadMetadata and one for WriteMetadata. Setting len to 0 skips the letter loop below, so
		// "N" yields exactly those two entries and nothing else.
		if (len == 0 || permString.equals("N")) {
			// special 'deny' case -- when all else is off, then read and write metadata is denied !
			Permission omrRMDeny = new Permission("DENY", (String)_OMRPermMap.get("R"), null);
			Permission omrWMDeny = new Permission("DENY", (String)_OMRPermMap.get("U"), null);
			omrPermList.add(omrRMDeny);
			omrPermList.add(omrWMDeny);
			len = 0;
		}

		// A single "N" anywhere in the string turns every listed letter into a DENY. For example,
		// "NRU" gives DENY ReadMetadata and DENY WriteMetadata, while "RU" gives the same two
		// actions as GRANT.
		String omrPermType = "GRANT";
		if (permString.indexOf("N") >= 0) {
			omrPermType = "DENY";
		}
		
		// Each character is looked up in the two-way permission map. "N" and letters that are not
		// in the map add nothing. The lookup is case sensitive: "r" is Read and "R" is
		// ReadMetadata.
		for (int ix = 0; ix < len; ix++) {
			String ch = permString.substring(ix, ix+1);
			if (ch.equals("N"))	{
				continue;
			}
			String omrAction = (String) _OMRPermMap.get(ch);
			if (omrAction == null) {
				continue;
			}
			Permission omrPerm = new Permission(omrPermType, omrAction, null);
			omrPermList.add(omrPerm);
		}
		mi.addPermissions(omrIdentityList, omrPermList);

	}

	private static void delOMRPermission (UserContextInterface uci, List omrIdentityList, MetadataInterface mi, PermissionItem pItem)
			throws Exception
	{
		
		if (omrIdentityList == null || omrIdentityList.isEmpty()) {
			return;
		}
		IdentityInterface idIntf = (IdentityInterface) omrIdentityList.get(0);
		
		PermissionInterface pi = null;
		Permission omrPerm = new Permission("GRANT", "ReadMetadata", null);

		List permissions = null;

			permissions = getPermissionList(uci, idIntf.getRepository());

		// find the first permission of the identity that is set directly on the object
		Iterator it = permissions.iterator();
		while(it.hasNext()) {
			MetadataInterface miPerm = (MetadataInterface) it.next();
			String permissionName = miPerm.getName();
			omrPerm.setAction(permissionName);
			omrPerm.setOwningObject(null);
			pi = mi.getPermission(idIntf, omrPerm);
			if (pi != null) {
				MetadataInterface o = (MetadataInterface) pi.getOwningObject();
				if (o != null) {
					break;
				}
			}
			pi = null;
		}

		// Removal failures are printed and not rethrown, so the caller still treats the delete as
		// done.
		if (pi != null) {
			try {
				MetadataInterface owningMi = (MetadataInterface) pi.getOwningObject();
				if (owningMi != null) {
					mi.removeAccessControl((AccessControlEntryInterface)owningMi);
				}
			}
			catch (ServiceException se) {
				se.printStackTrace();
			}
			catch (RemoteException re) {
				re.printStackTrace();
			}
		}
		return;
	}

	private static void updOMRPermission (UserContextInterface uci, IdentityInterface idIntf, MetadataInterface mi, PermissionItem pItem, boolean bMerge)
			throws Exception
	{
		// Permissions named in the string but not yet set directly on the object are added.
		// Same-type permissions already on the object but absent from the string are removed,
		// unless merging. For example, existing GRANT R, U, D with the new string "RU": D is
		// removed in change mode and kept in merge mode.
		List omrDelPerms = new ArrayList();
		List omrAddPerms = new ArrayList();

		String permString = pItem.getPermissions();
		int len = permString.length();
		
		String omrPermType = "GRANT";
		if (permString.indexOf("N") >= 0) {
			omrPermType = "DENY";
		}

		for (int ix = 0; ix < permString.length(); ix++) {
			String ch = permString.substring(ix, ix+1);
			if (ch.equals("N"))	{
				continue;
			}
			String omrAction = (String) _OMRPermMap.get(ch);
			if (omrAction == null) {
				continue;
			}
			Permission omrPerm = new Permission(omrPermType, omrAction, null);
			PermissionInterface pi = mi.getPermission(idIntf, omrPerm);
			// A permission with no owning object counts as not set directly, so it is added even
			// if the identity already has it through inheritance.
			if (pi == null || pi.getOwningObject() == null) {
				// not set directly on this object yet
				omrAddPerms.add(omrPerm);
			}
		}

		List omrPermList = mi.getPermissions(idIntf);
		Iterator itx = omrPermList.iterator();
		while (itx.hasNext()) {
			Permission omrPerm = (Permission) itx.next();
			if (omrPermType.equals(omrPerm.getType())) {
				String omrAction = omrPerm.getAction();
				if (omrAction != null) {
					// Here the map goes from action name back to letter, so permCh is a single
					// letter that is searched for in permString.
					String permCh = (String) _OMRPermMap.get(omrAction);
					if (permCh != null) {
						if (permString.indexOf(permCh) < 0) {
							omrDelPerms.add(omrPerm);
						}
					}
				}
			}
		}
		

		List identList = new ArrayList(1);
		identList.add(idIntf);

		if (!omrAddPerms.isEmpty()) {
			mi.addPermissions(identList, omrAddPerms);
		}
		if (!omrDelPerms.isEmpty() && !bMerge) {
			
			// remove the permissions one at a time
			Iterator itom = omrDelPerms.iterator();
			while (itom.hasNext()) {
				List singleDel = new ArrayList(1);
				singleDel.add(itom.next());
				try {
					mi.removePermissions(identList, singleDel);
				}
				catch (ServiceException se) {
					se.printStackTrace();
				}
				catch (RemoteException re) {
					re.printStackTrace();
				}
			}
		}
		
		// An empty string leaves nothing to grant. It falls through to addOMRPermission's deny
		// case, which denies ReadMetadata and WriteMetadata.
		if (len == 0) {
			// special 'deny' case -- when all else is off, then read and write metadata is denied !
			addOMRPermission(uci, identList, mi, pItem);
		}

	}
	
	
	/**
	 * Reads the permissions of the first project registered under the GUID.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objGuid GUID key to search on 
	 * @return Collection of permission items, null if no project found
	 * 
	 * @throws Exception
	 */	
	public static Collection getProjectPermissions(SessionContextInterface sci, String objGuid)
																throws Exception
	{
		return getProjectPermissions(sci, objGuid, null, null, null, 1);
	}
	
	
	/**
	 * Reads the permissions of the nth project registered under the GUID,
	 * optionally restricted to a single identity.  A 1-based count should
	 * be used for nthProject.  Treat a nthProject of 1 the same as 0 !!!
	 *
     * @param SessionContextInterface sci -- my user context to use as an agent
     * @param String objGuid guid to search on
     * @param String repositoryId
     * @param String uid -- null for full list 
     * @param String uidType -- not used
     * @param int nthProject
     * @return Collection of permission items, null if no project or identity found
     * 
     * @throws Exception
	 */	
	public static Collection getProjectPermissions (SessionContextInterface sci, String objGuid, String repositoryId,
			                                        String uid, String uidType, int nthProject)
					throws Exception
	{
		List projList = getObjectByGUID(sci, objGuid, "Document", repositoryId);
		if (projList == null) {
			return null;
		}
		if (sci == null) {
			return null;
		}
		int nProjSelect = 0;
		int size = projList.size();
		if (size == 0) {
			return null;
		}
		if (nthProject < 2) {
			nProjSelect = 0;
		}
		else {
			if (nthProject > size) {
				return null;
			}
			nProjSelect = nthProject - 1;			/// treat a count of 1 the same as 0 !!!
		}
		UserContextInterface uci = sci.getUserContext();
		//build a list of all possible permissions
		if (_OMRPermMap == null) {
			_OMRPermMap = buildPermissionMap();
		}

		List retList = new ArrayList();
		int projCount = 0;
		Iterator projIt = projList.iterator();
		while (projIt.hasNext()) {
			MetadataInterface mi = (MetadataInterface) projIt.next();
			// Every project is refreshed before reading, but permissions are collected only for
			// the one at index nProjSelect.
			mi.refresh();
			if (projCount == nProjSelect) {
				try {
					List identityList;
					if (uid == null || uid.length() == 0) {
						identityList = mi.getIdentities();
					}
					else {
						identityList = new ArrayList(1);
						IdentityInterface idintf = getIdentity(uci, uid);
						if (idintf == null) {
							// A named identity that cannot be found makes the whole call return
							// null, not an empty collection.
							return null;
						}
						identityList.add(idintf);
					}
					Iterator identIter = identityList.iterator();
					while (identIter.hasNext()) {
						IdentityInterface idintf = (IdentityInterface) identIter.next();
						if (idintf == null) {
							continue;
						}
						List miPermList = mi.getPermissions(idintf);
						String uidName = idintf.getName();
						String uidDesc = idintf.getDescription();
						String uidTypeIf = idintf.getType();
						String uidTypePI = "Unknown";
						// Maps the metadata identity type onto the item's type labels. Any other
						// type is reported as "Unknown".
						if (uidTypeIf.equals("Person")) {
							uidTypePI = "User";
						}
						else if (uidTypeIf.equals("IdentityGroup")) {
							uidTypePI = "Group";
						}
						else if (uidTypeIf.equals("Role")) {
							uidTypePI = "Role";
						}
						
						// Only GRANT entries contribute letters. For example, GRANT ReadMetadata
						// plus GRANT WriteMetadata gives "RU", while a DENY entry adds no letter.
						String permString = "";
						int nInherited = 0;
						Iterator permIt = miPermList.iterator();
						while (permIt.hasNext()) {
							Permission omrPerm = (Permission) permIt.next();
							if (omrPerm != null) {
								String omrAction = omrPerm.getAction();
								String omrType = omrPerm.getType();
								String permChar = (String) _OMRPermMap.get(omrAction);
								if (omrType.equals("GRANT")) {
									if (permChar != null) {
										permString += permChar;
									}
								}
								// Entries with no owning object are not set directly on this
								// object. Their count is recorded as the inherited count.
								MetadataInterface owningMi = omrPerm.getOwningObject();
								if (owningMi == null) {
									nInherited++;
								}
							}
						}
	 
						PermissionItem pi = new PermissionItem(uidName, uidTypePI, uidDesc, permString);
						if (nInherited > 0) {
							pi.setInheritFromObject(Integer.toString(nInherited), "Metadata_ACE");
						}
						retList.add(pi);
					}				
				}
				catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
			}
			projCount++;
		}
		return retList;
	}
	
	
	private static List<MetadataInterface> getPermissionList(UserContextInterface userCtxt , RepositoryInterface fndRepos)
	throws Exception
	{		
		Filter filter = new Filter("Type", 0, "GRANT");
		filter.setType("Permission");
		filter.setOMRFlags(512);

		try {
			List permissionList = fndRepos.search(filter);
			return permissionList;
		}
		catch (RemoteException re) {
			throw new RuntimeException(re);
		}
		catch (ServiceException e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * One map serves both directions: OMR action name to letter, and letter to action name. Keys
	 * of the two kinds never clash because every action name is longer than one character. The
	 * register methods also use it as the list of the eight actions worth granting.
	 */
	private static Map buildPermissionMap()
	{
		//maps OMR permission names to permission characters and back:
		//R<>ReadMetadata, U<>WriteMetadata, r<>Read, u<>Write,
		//A<>Administer, D<>Delete, C<>Create, N<>DENY
		Map permMap = new HashMap();
		permMap.put("ReadMetadata", "R");
		permMap.put("WriteMetadata", "U");
		permMap.put("Read", "r");
		permMap.put("Write", "u");
		permMap.put("Administer", "A");
		permMap.put("Delete", "D");
		permMap.put("Create", "C");
		permMap.put("DENY", "N");

		permMap.put("R", "ReadMetadata");
		permMap.put("U", "WriteMetadata");
		permMap.put("r", "Read");
		permMap.put("u", "Write");
		permMap.put("A", "Administer");
		permMap.put("D", "Delete");
		permMap.put("C", "Create");
		permMap.put("N", "DENY");
		return permMap;
	}

	public static Map<String, Integer> getGroupsWithPrecedenceforId(UserContextInterface userCtxt, String Id) {
		LinkedHashMap<String, Integer> retMap = new LinkedHashMap(16);
		
		List pendingSet = null;
		LinkedList nextSet = new LinkedList();
		int distance = 0;
		boolean bIncPublic = true;

		IdentityInterface ii = null;
		try {
			if (Id != null)
				ii = MetadataWrapper.getIdentity(userCtxt, Id, true);
			else
				ii = userCtxt.getPerson();
			
			// An identity that is not found gets only PUBLIC, at the largest distance.
			if (ii == null) {
				// all users in PUBLIC group anyway
				retMap.put(MetadataWrapper.PUBLIC_IDENTITYGROUP, Integer.MAX_VALUE);

				return retMap;
			}
			String iiName = ii.getName();
			
			boolean bStartWithPerson = ii instanceof PersonInterface;
			
			// put ourselves into map - distance is 0
			retMap.put(iiName, new Integer(distance));
			
			//recursively look for groups
			pendingSet = ii.getIdentityGroups();
			// An identity with no groups returns only itself at distance 0. SASUSERS and PUBLIC
			// are not added in this case.
			if (pendingSet == null || pendingSet.size() == 0) {

				// no PUBLIC par definition
				return retMap;
			}
			
			//breadth first search, avoiding cycles/duplicates
			while (!pendingSet.isEmpty()) {
				// This is a breadth-first walk: the distance is the number of membership hops.
				// Names already in the map are skipped, so cycles end and each group keeps its
				// shortest distance. Insertion order therefore lists nearer groups first. For
				// example, a person in G1, with G1 in G2, gives person 0, G1 1, G2 2, then
				// SASUSERS and PUBLIC.
				distance++;
				Integer IDistance = new Integer(distance);
				Iterator pendIter = pendingSet.iterator();
				while (pendIter.hasNext()) {
					ii = (IdentityInterface) pendIter.next();
					if (ii == null) {
						continue;
					}
					// Roles are left out of the precedence map.
					if (ii instanceof RoleInterface) {
						continue;
					}
					iiName = ii.getName();
					if (iiName == null || iiName.length() == 0 || retMap.containsKey(iiName)) {
						continue;
					}

					//add to list of next set of pending groups
					List moreGroups = ii.getIdentityGroups();
					if (moreGroups != null && moreGroups.size() > 0) {
						nextSet.addAll(moreGroups);
					}
					//add to map of all groups
					retMap.put(iiName, IDistance);
				}
				//start over with the next set
				pendingSet.clear();
				pendingSet.addAll(nextSet);
				nextSet.clear();
			}
			// Only a person gets SASUSERS and PUBLIC appended, as the two lowest precedences:
			// MAX_VALUE - 1 and MAX_VALUE.
			if (bStartWithPerson) {
				retMap.put(MetadataWrapper.SASUSERS_IDENTITYGROUP, Integer.MAX_VALUE - 1);   // one below PUBLIC 
				retMap.put(MetadataWrapper.PUBLIC_IDENTITYGROUP, Integer.MAX_VALUE);
			}
		}
		catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
		}
		return retMap;
	}

	public static Map<String, Integer> getUsersFromGroup(UserContextInterface userCtxt, String Id) {
		LinkedList nextSet = new LinkedList();
		int distance = 0;
		
		//return Map
		LinkedHashMap<String, Integer> userMap = new LinkedHashMap(200);
		//Internal Map - surrogate retMap
		Map groupMap = new HashMap();

		IdentityInterface ii = null;
		try {
			if (Id != null)
				ii = MetadataWrapper.getIdentity(userCtxt, Id, false);
			
			// Only a group has members. Any other identity, or a name that is not found, yields an
			// empty map.
			if (ii == null || !(ii instanceof IdentityGroupInterface)) {
				return userMap;
			}
			
			//recursively look for users
			List memberSet = ((IdentityGroupInterface)ii).getMembers();
			if (memberSet == null || memberSet.size() == 0) {
				return userMap;
			}

			Integer IDistance = new Integer(distance);
			groupMap.put(ii.getName(), IDistance);

			//breadth first search, avoiding cycles/duplicates
			while (!memberSet.isEmpty()) {
				Iterator mbrIter = memberSet.iterator();
				while (mbrIter.hasNext()) {
					ii = (IdentityInterface) mbrIter.next();
					if (ii == null) {
						continue;
					}
					if (ii instanceof RoleInterface) {
						continue;
					}
					String iiName = ii.getName();
					if (iiName == null || iiName.length() == 0) {
						continue;
					}
					// Each person is recorded with the level where it was first reached: 0 for
					// direct members, 1 for members of member groups, and so on.
					if (ii instanceof PersonInterface) {
						if (!userMap.containsKey(iiName)) {
							userMap.put(iiName, IDistance);
						}

						continue;
					}
					else if (ii instanceof IdentityGroupInterface) {
						// Groups already visited are not expanded again, which stops membership
						// cycles.
						if (groupMap.containsKey(iiName)) {
							continue;
						}

						//add to list of next set of groups
						groupMap.put(iiName, IDistance);
						List moreMembers = ((IdentityGroupInterface)ii).getMembers();
						if (moreMembers != null && moreMembers.size() > 0) {
							nextSet.addAll(moreMembers);
						}
					}
				}
				//start over with the next set
				memberSet.clear();
				memberSet.addAll(nextSet);
				nextSet.clear();
				distance++;
				IDistance = new Integer(distance);
			}
		}
		catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
		}
		return userMap;
	}
	
	public static IdentityInterface getIdentity(UserContextInterface userCtxt, String name)
	{
		return getIdentity(userCtxt, name, false);
	}
	
	public static IdentityInterface getIdentity(UserContextInterface userCtxt, String name, boolean browseMode)
	{
		IdentityInterface identity = null;
		Filter filter = new Filter("Name", 0, name);
		filter.setType("Identity");
		// The first match by name is used. Remote or service failures are printed and give null.
		filter.setOMRFlags(528);

		try {
			ServerInterface fndRepos = userCtxt.getAuthServer();
			List identList = browseMode ? fndRepos.browseSearch(filter) : fndRepos.search(filter);

			// use the first match
			if (identList != null && !identList.isEmpty()) {
				identity = (IdentityInterface) identList.get(0);
			}
		}
		catch (RemoteException re) {
			re.printStackTrace();
			identity = null;
		}
		catch (ServiceException se) {
			se.printStackTrace();
			identity = null;
		}

		return identity;
	}
	
	
	/**
	 * Checks whether the current user has all specified permissions
	 * on the first object registered under the GUID.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objectGUID GUID key to search on 
	 * @param String objectType
	 * @param PermissionItem permissions to look for
	 * @return boolean isAuthorized or not authorized to perform operation
	 * 
	 * @throws Exception
	 */	
	public static boolean isAuthorized(SessionContextInterface sci, String objectGUID, String objectType, PermissionItem permissionItem)
																throws Exception
	{
		return isAuthorized (sci, objectGUID, objectType, permissionItem, 1, false);
	}

	/**
	 * This will return true iff all specified permissions are set for the 
	 * current user on the specified object, or if any is set and
	 * bAnyPermission is true.
	 * 
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String objectGUID GUID key to search on 
	 * @param String objectType safe SAS object type to search on
	 * @param PermissionItem permissions to look for from the current userContext
	 * @param int nthObject base 1 item to look for, if multiple items are found
	 * 			otherwise use the default.
	 * @param boolean bAnyPermission if lookup should AND(false) or OR(true) multiple permissions
	 * 
	 * @return boolean isAuthorized or not authorized to perform operation
	 * 
	 * @throws Exception
	 */	
	public static boolean isAuthorized(SessionContextInterface sci,
									String objectGUID, String objectType, 
									PermissionItem permissions,
									int nthObject, boolean bAnyPermission)
								throws Exception
	{
		
		List mobjs = getObjectByGUID(sci, objectGUID, objectType, null);		
		if (mobjs == null || mobjs.isEmpty()) {
			throw new ExceptionSecurityObjectNotFound(objectGUID);
		}
		int nthSelected = 0;
		// An nthObject of 0 or below selects the first object, the same as 1.
		if (nthObject > mobjs.size()) {
			throw new ExceptionSecurityObjectNotFound(objectGUID);
		}
		UserContextInterface uci = sci.getUserContext();
		//build a list of all possible permissions
		if (_OMRPermMap == null) {
			_OMRPermMap = buildPermissionMap();
		}
		if (nthObject > 1) {
			nthSelected = nthObject -1;
		}
		MetadataInterface mi = (MetadataInterface) mobjs.get(nthSelected);
		IdentityInterface idintf = uci.getPerson();
		
		///check permission by permission
		String permString = permissions.getPermissions();
		String ch;
		String omrAction;
		Permission omrPerm = new Permission("GRANT", "ReadMetadata", null);
		PermissionInterface piIntf;
		boolean bisAnySet = false;
		boolean bisAllSet = true;
		// Letters missing from the map are skipped. An empty or all-unknown string leaves
		// bisAllSet true, so the method returns true. For example, "RU" with only R set returns
		// true only when bAnyPermission is true.
		for (int ix = 0; ix < permString.length(); ix++) {
			ch = permString.substring(ix, ix+1);
			omrAction = (String) _OMRPermMap.get(ch);

			if (omrAction == null) {
				continue;
			}

			omrPerm.setAction(omrAction);
			piIntf = mi.getPermission(idintf, omrPerm);
			if (piIntf == null) {
				///permission does not exist
				bisAllSet = false;
			}
			else {
				bisAnySet = true;
			}
		}
		if (bisAllSet || (bisAnySet && bAnyPermission)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * This will return true iff all specified permissions are set for the 
	 * desired identity on the specified object, or if any is set and
	 * bAnyPermission is true.
	 * 
	 * @param UserContextInterface to use as the authorization check
	 * @param MetadataInterface to check for specified permissions
	 * @param IdentityInterface to check permissions agains
	 * @param PermissionItem permissions to look for
	 * @param boolean bAnyPermission if lookup should AND(false) or OR(true) multiple permissions
	 * 
	 * @return boolean isAuthorized or not authorized to perform operation
	 * 
	 * @throws Exception
	 */	
	public static boolean isAuthorized (UserContextInterface uci,
										MetadataInterface mi,
										IdentityInterface idintf, 
										PermissionItem permissions,
										boolean bAnyPermission)
								throws Exception
	{
		
		if (mi == null) {
			throw new ExceptionSecurityObjectNotFound("null MetataInterface object");
		}
		if (idintf == null) {
			throw new ExceptionSecurityObjectNotFound("null IdentityInterface object");
		}
		if (permissions == null) {
			throw new ExceptionSecurityObjectNotFound("null PermissionItem object");
		}
		//build a list of all possible permissions
		if (_OMRPermMap == null) {
			_OMRPermMap = buildPermissionMap();
		}
		
		///check permission by permission
		String permString = permissions.getPermissions();
		String ch;
		String omrAction;
		Permission omrPerm = new Permission("GRANT", "ReadMetadata", null);
		PermissionInterface piIntf;
		boolean bisAnySet = false;
		boolean bisAllSet = true;
		// The same all-or-any rule as the GUID variant applies, but checked for the given identity
		// on the given object instead of the current user.
		for (int ix = 0; ix < permString.length(); ix++) {
			ch = permString.substring(ix, ix+1);
			omrAction = (String) _OMRPermMap.get(ch);

			if (omrAction == null) {
				continue;
			}

			omrPerm.setAction(omrAction);
			piIntf = mi.getPermission(idintf, omrPerm);
			if (piIntf == null) {
				///permission does not exist
				bisAllSet = false;
			}
			else {
				bisAnySet = true;
			}
		}
		if (bisAllSet || (bisAnySet && bAnyPermission)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * @param uCtx
	 * @return repositories
	 */
	public static String[] getRepositories(UserContextInterface uCtx) {
		
		// Only the user's authentication repository is ever returned, as a one-element array.
		String[] strings = new String[1];
		try {
			String userRepo = uCtx.getAuthRepositoryName();
			strings[0] = userRepo;
			return strings;
			
		} catch (Exception re) {
			re.printStackTrace();
			IllegalStateException ise = new IllegalStateException(
					"Unable to retrieve repositories from user.");
			ise.initCause(re);
			throw ise;

		}

	}

	/**
	 * Errors are printed and swallowed, so null stands both for not found and for failure.
	 */
	public static MetadataInterface getObjectByPath(SessionContextInterface sci, String path) {
		MetadataInterface retMi = null;
		try {
			UserContextInterface uctx = sci.getUserContext();
			
			retMi = getObjectByPath(uctx, path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retMi;
	}
	
	public static MetadataInterface getObjectByPath(UserContextInterface uci, String path) {
		if(path == null || path.length() == 0) {
			return null;
		}
		MetadataInterface retMi = null;
		
		String lookupPath = "";
		try {
			
			if(path.startsWith("SBIP://METASERVER/")) {
				lookupPath = path;
			} else {
				if(path.startsWith("/")) {
					lookupPath = "SBIP://METASERVER" + path;
				} else {
					lookupPath = "SBIP://METASERVER/" + path;
				}

			}
			
			RepositoryInterface repif = uci.getAuthRepository();
			PathUrl pathurl = new PathUrl(lookupPath);
			
			retMi = repif.getObjectByPath(pathurl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retMi;
	}
	
	/**
	 * adds a strategy report of type TABLE 
	 * to the specified Folder, and assigns the specified GUID.
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String report name
	 * @param String report description.
	 * @param String default folder path for placement of strategy report
	 * @param String globally unique id for report, referenceable across multiple repositories.
	 * @param String scorecard Id
	 * @param String elementTypeId
	 * @param String columnSelectionId
	 * @param String languageId
	 * @param Date report date
	 * @param boolean true to show comments
	 * @param boolean true to show comments alert
	 * @param boolean true to show grand totals
	 * @param boolean true to show porfolio totals
	 * @param boolean true to show history
	 * @param boolean true to show formula icon
	 * @param boolean true to show period
	 * @param String sort, ignored if null or empty
 	 *
	 * @return String identifier of the new report, or null if the folder is not found
	 *  
	 * @throws Exception
	 * 
	 */	
	public static String registerTableReport (SessionContextInterface sci, 
			String reportName, String reportDesc, 
										String folderPath, String projectGUID, String scorecardId, String elementTypeId,
										String columnSelectionId, String currentLanguageId, 
										Date reportDate,
										boolean showComments,
										boolean showCommentsAlert,
										boolean showGT,
										boolean showPT,
										boolean showHistory,
										boolean showFormulaIcon,
										boolean showPeriods,
										String sort)
										throws Exception															
	{
		String newId = null;
		
		//must have GUID >= 10 chars.
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (projectGUID == null || projectGUID.length() < 10) {
			throw new IllegalArgumentException("Project GUID is null, or length < 10.");
		}
		if (reportName == null || reportName.length() < 1) {
			throw new IllegalArgumentException("Report Name is null, or is an empty String.");
		}
		if (folderPath == null || folderPath.length() < 1) {
			throw new IllegalArgumentException("Folder id is null, or Empty.");
		}

		try { 

			UserContextInterface userCtxt = sci.getUserContext();


			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			if (infoService == null) {
				Registry r = LocateRegistry.getRegistry("metadata-server.example", 5091);
				infoService = (InformationServiceInterface)r.lookup("com.ralnoro.services.information.InformationService");
			}
			
			ServerInterface serverInterface = userCtxt.getAuthServer();
			FolderInterface serverRoot = serverInterface.getRootFolder();
			//get root path url
			PathUrl rootPath = serverRoot.getPathUrl();
			//match
			PathUrl pathUrl = new PathUrl(rootPath, folderPath);
			
			FolderInterface folderMi = (FolderInterface) serverInterface.getObjectByPath(pathUrl);
			if (folderMi == null) {
				return newId;
			}
			
			reportName += REPORT_EXTENSION;
			MetadataInterface meta = folderMi.getItemByType(reportName, REPORTTYPE);
			if (meta != null) {
				throw new DuplicateNameException("");
			}
			
			RepositoryInterface repos = folderMi.getRepository();
			MetadataInterface docMi = infoService.newMetadataInFolder(folderMi, repos,
																	   REPORTTYPE, reportName);
			SPMReportInterface report = (SPMReportInterface) docMi;
			docMi.setGUID(projectGUID);
			
			// set Report attributes
			report.setReportType("table");
			report.setProjectId(projectGUID);
			report.setScorecardId(scorecardId);
			report.setElementTypeId(elementTypeId);
			report.setColumnSelectionId(columnSelectionId);
			report.setDate(Long.toString(reportDate.getTime()));
			report.setCurrentLanguageId(currentLanguageId);
			report.setShowComments(showComments);
			report.setShowCommentsAlert(showCommentsAlert);
			report.setShowGT(showGT);
			report.setShowPT(showPT);
			report.setShowHistory(showHistory);
			report.setShowFormulaIcon(showFormulaIcon);
			report.setShowPeriod(showPeriods);
			// An empty or null sort leaves the report's sort attribute unset.
			if (sort != null && sort.length() > 0)
				report.setSort(sort);
			
			if (reportDesc != null) {
				report.setDescription(reportDesc);
			}

			
			//build a list of all possible permissions
			if (_OMRPermMap == null) {
				_OMRPermMap = buildPermissionMap();
			}
			///get the identity and build an identity list (singleton)
			IdentityInterface identity = userCtxt.getPerson();
			List identityList = new ArrayList(1);
			identityList.add(identity);


			List permissions = getPermissionList(userCtxt, identity.getRepository());
			List pIntfList = new ArrayList(permissions.size());
			Iterator it = permissions.iterator();
			while (it.hasNext()) {
				MetadataInterface mi = (MetadataInterface) it.next();
				String permissionName = mi.getName();
				if (_OMRPermMap.get(permissionName) == null) {
					continue;
				}
				Permission permission = new Permission("GRANT", permissionName, docMi);
				pIntfList.add(permission);
			}
			//add the permissions that we care about
			docMi.addPermissions(identityList, pIntfList);

			report.update();
			newId = report.getIdentifier();
			return newId;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	
	
	}
	
	public static List getStmOwners(UserContextInterface user, String search) throws ServiceException, RemoteException {
		
		List list = new ArrayList();
		FilterComponent component = new FilterComponent();
		FilterComponent nameComp = new FilterComponent();
		// Name and description filters are joined in a single component, so one search string
		// matches either field.
		nameComp.setFilter("Name", 1, search); //$NON-NLS-1$
		
		component.addComponent(nameComp);
		FilterComponent descComp = new FilterComponent();
		descComp.setFilter("Desc", 1, search);
		
		component.addComponent(descComp);
		component.setAggregation(1);
		
		Filter filter = new Filter();
		filter.setFilterComponent(component);
		filter.setType("Person"); //$NON-NLS-1$
		
		InformationServiceInterface is = ServicesFacade.getInformationService();
		list.addAll(is.search(user, filter));

		//now get the full list of all Strategy Management users to filter out any people who aren't SPM users
		List spmUsers = new ArrayList();
		// Search results are kept only if the person belongs, directly or through nested groups,
		// to this group as seen by the secured user context.
		Map<String, Integer>allStmUsers = getUsersFromGroup(CoreHelper.getSecuredUserContext(), "Strategy Management Users");
		Iterator it = list.iterator();
		while (it.hasNext()) {
			PersonInterface person = (PersonInterface) it.next();
			String personName = person.getName();
			if(allStmUsers.containsKey(personName))
				spmUsers.add(person);
		}
		
		Collections.sort(spmUsers, new IdentityComparator());

		return spmUsers;
	}

	/**
	 * adds a strategy report of type DIAGRAM 
	 * to the specified Folder, and assigns the specified GUID.
	 *  
	 * @param SessionContextInterface to get UserContextInterface
	 * @param String report name
	 * @param String report description.
	 * @param String default folder path for placement of strategy report
	 * @param String globally unique id for report, referenceable across multiple repositories.
	 * @param String scorecard Id
	 * @param String diagram Id 
	 * @param String language Id
	 * @param Date report date
 	 *
	 * @return String identifier of the new report, or null if the folder is not found
	 *  
	 * @throws Exception
	 * 
	 */	
	public static String registerDiagramReport (SessionContextInterface sci, String reportName, String reportDesc, 
										String folderPath, String projectGUID, String scorecardId, String diagramId,
										String currentLanguageId, Date dt)
										throws Exception															
	{
		String newId = null;
		
		//must have GUID >= 10 chars.
		if (sci == null) {
			throw new IllegalArgumentException("SesionContextInterface param is null.");
		}
		if (projectGUID == null || projectGUID.length() < 10) {
			throw new IllegalArgumentException("Project GUID is null, or length < 10.");
		}
		if (reportName == null || reportName.length() < 1) {
			throw new IllegalArgumentException("Report Name is null, or is an empty String.");
		}
		if (folderPath == null || folderPath.length() < 1) {
			throw new IllegalArgumentException("Folder id is null, or Empty.");
		}


		try { 

			UserContextInterface userCtxt = sci.getUserContext();


			InformationServiceInterface infoService = null;
			try {
				infoService = CoreHelper.getInformationService();
			}
			catch (Exception exServ) {
				throw new RuntimeException(exServ);
			}
			if (infoService == null) {
				Registry r = LocateRegistry.getRegistry("metadata-server.example", 5091);
				infoService = (InformationServiceInterface)r.lookup("com.ralnoro.services.information.InformationService");
			}
			
			ServerInterface serverInterface = userCtxt.getAuthServer();
			FolderInterface serverRoot = serverInterface.getRootFolder();
			//get root path url
			PathUrl rootPath = serverRoot.getPathUrl();
			//match
			PathUrl pathUrl = new PathUrl(rootPath, folderPath);
			
			FolderInterface folderMi = (FolderInterface) serverInterface.getObjectByPath(pathUrl);
			if (folderMi == null) {
				return newId;
			}
			
			reportName += REPORT_EXTENSION;
			MetadataInterface meta = folderMi.getItemByType(reportName, REPORTTYPE);
			if (meta != null) {
				throw new DuplicateNameException("");
			}
			
			RepositoryInterface repos = folderMi.getRepository();
			reportName = reportName.trim();
			MetadataInterface docMi = infoService.newMetadataInFolder(folderMi, repos,
																	   REPORTTYPE, reportName);
			SPMReportInterface report = (SPMReportInterface) docMi;
			docMi.setGUID(projectGUID);
			
			// set Report attributes
			report.setReportType("diagram");
			report.setProjectId(projectGUID);
			report.setScorecardId(scorecardId);
			report.setDiagramId(diagramId);
			report.setDate(Long.toString(dt.getTime()));
			report.setCurrentLanguageId(currentLanguageId);
			
			if (reportDesc != null) {
				report.setDescription(reportDesc);
			}

			
			//build a list of all possible permissions
			if (_OMRPermMap == null) {
				_OMRPermMap = buildPermissionMap();
			}
			///get the identity and build an identity list (singleton)
			IdentityInterface identity = userCtxt.getPerson();
			List identityList = new ArrayList(1);
			identityList.add(identity);

			//get a list of all possible permissions
			List permissions = getPermissionList(userCtxt, identity.getRepository());
			List pIntfList = new ArrayList(permissions.size());
			Iterator it = permissions.iterator();
			while (it.hasNext()) {
				MetadataInterface mi = (MetadataInterface) it.next();
				String permissionName = mi.getName();
				if (_OMRPermMap.get(permissionName) == null) {
					continue;
				}
				Permission permission = new Permission("GRANT", permissionName, docMi);
				pIntfList.add(permission);
			}
			//add the permissions that we care about
			docMi.addPermissions(identityList, pIntfList);

			report.update();
			newId = report.getIdentifier();
			return newId;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		}
	}	
	/**
	 * create a document object in the Collections tree, attached to the portlet.
	 * 
	 * @param UserContextInterface user context
	 * @param String portletEntityKey EntityKey for the portlet object.
	 * @param String document name
	 * @param String document description
	 * @param String document URI
	 * @param String text role for the document
	 * 
	 * @return int 1 on success
	 *  
	 * @throws Exception
	 * 
	 */
	public static int createCollectionsDocument (UserContextInterface userCtxt, 
			String portletEntityKey, 
			String documentName, 
			String documentDesc, 
			String documentURI, 
			String documentTextRole)
			throws Exception															
	{
		//must have portlet key >= 10 chars.
		if (userCtxt == null) {
			throw new IllegalArgumentException("UserContextInterface param is null.");
		}
		if (portletEntityKey == null || portletEntityKey.length() < 10) {
			throw new IllegalArgumentException("portletEntityKey is null, or length < 10.");
		}
		if (documentName == null || documentName.length() < 1) {
			throw new IllegalArgumentException("Project Name is null, or is an empty String.");
		}

		try { 

			ServerInterface serverInterface = userCtxt.getAuthServer();
			
			RepositoryInterface ri = serverInterface.getFoundationRepository();
			MetadataInterface portletMi = ri.fetch(portletEntityKey);

			// find the portlet
			if (portletMi == null) {
				throw new IllegalArgumentException("portletEntityKey" + portletEntityKey + " metdata item not found");
			}

			ri = portletMi.getRepository();
			String reposId = portletMi.getReposId();
			
			PSPortlet portlet = (PSPortlet)portletMi.getRepositoryEntity();

			// The new document goes into the portlet's own repository, so it can be linked to the
			// portlet's groups and trees.
			reposId = portlet.getRepositoryID();
			
			List list = new ArrayList();
		    
			// create new documents object in the appropriate repository
		    MetadataInterface mi = serverInterface.newMetadata(reposId, documentName, "Document");

		    Document doc = (Document) mi.getRepositoryEntity();
		    doc.setName(documentName);
		    doc.setDesc(documentDesc);
		    doc.setURI(documentURI);
		    doc.setTextRole(documentTextRole);

		    doc.updateMetadataAll();

		    // The document is added to every group and tree of the portlet. A failure on a group
		    // propagates, while a failure on a tree is logged and the remaining trees are still
		    // processed.
		    Iterator iter = portlet.getGroups().iterator();
		    while ( iter.hasNext())
		    {
		    	Group group = (Group)iter.next();
				AssociationList members = group.getMembers();
				members.add(doc);
				group.updateMetadataAll();
		   	}
			 
			Iterator iter1 = portlet.getTrees().iterator();
			while (iter1.hasNext()){
				Tree tree = (Tree)iter1.next();
				AssociationList members = tree.getMembers();
				try {
					members.add(doc);
					tree.updateMetadataAll();
				} catch (Exception permEx) {
					logger.error(permEx.getMessage());
				}  
			}

		    return 1;
		}
		catch (RemoteException exRemote) {
			throw new RuntimeException(exRemote);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
