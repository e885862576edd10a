/*
 * Creates HCM metadata objects in a repository folder, manages WebDAV import files and per-user
 * portal content records, and builds the URLs that open HCM content. Instance use follows a fixed
 * order: the setters fill the type, name, description, file name and folder path, and then
 * writeHCMPublicType creates the object and records its repository and document ids.
 * writeHCMPublicType also fetches the request's Messages, and uploadImportToDav adds its error to
 * the Messages that an earlier writeHCMPublicType or removeImportFromDav call stored on the same
 * instance. The static methods wrap PortletContentBroker records keyed by SBIP path, and they
 * share a session attribute "base_url": setHCMBaseUrl fills it, and getHCMBaseUrl and
 * getHCMOpenDirective read it.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.dataexplorer.OMRUtils;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.metadata.EmployeeProfileInterface;
import com.ralnoro.solutions.hcm.core.metadata.ExcelDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.GenericDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.GeographicAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.PDFDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.PowerPointDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.SimulatedOrgChartInterface;
import com.ralnoro.solutions.hcm.core.metadata.WordDocumentInterface;
import com.ralnoro.solutions.hcm.core.portal.beans.HCMPortletContent;
import com.ralnoro.solutions.hcm.core.portal.brokers.PortletContentBroker;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.webapp.beans.PortalContentBean;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class HCMContentUtility 
{
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMContentUtility.class);

	public static String SAS_Solutions_HCM_Deleted = "SAS.Solutions.HCM.Deleted";
	public static String SAS_Solutions_HCM_Moved = "SAS.Solutions.HCM.Moved";
	public static String SAS_Solutions_HCM_Refreshed = "SAS.Solutions.HCM.Refreshed";
	public static String NOTIFICATION_TARGET_DESCRIPTION = "TARGET_DESC";
	public static String NOTIFICATION_USER_NAME = "USER_NAME";
	public static String NOTIFICATION_MOVED_FROM = "MOVED_FROM";
	public static String NOTIFICATION_MOVED_TO = "MOVED_TO";
	public static String NOTIFICATION_DIRECTIVE = "DIRECTIVE_OPEN";
	public static String ALERT_MOVED = "moved";
	public static String ALERT_DELETED = "deleted";
	public static String ALERT_REFRESHED = "refreshed";
	
	/**
	 * Prefix that getHCMOpenDirective adds to a metadata path when the path does not already
	 * contain it.
	 */
	public static String SBIPROOT = "SBIP://METASERVER";
	public static String OBJECT_META_TYPE = "Document";
	public static String USAGEVERSION = "1000000";
    
    public static String ROOT_FOLDER_ICON = "SASFolders.gif";
    public static String DEFAULT_FOLDER_ICON = "Folder.gif";
    public static String MY_FOLDER_ICON = "MyFolder.gif";
    public static String STORED_PROCESS_ICON = "StoredProcessFile.gif";
    public static String WRS_ICON = "Report.gif";
    public static String IMAP_ICON = "InformationMap.gif";
    public static String BID_ICON = "Dashboard.gif";
    public static String WEB_SERVICE_ICON = "Sync_Selection.gif";
    public static String EXTERNAL_LINK_ICON = "LinkTo.gif";
	
	/**
	 * Read once, from the IMPORT_CONTENT_DAV configuration property, when the class is loaded.
	 */
	public static String DAV_IMPORT_LOCATION = ConfigurationUtility.getPropertyValue("IMPORT_CONTENT_DAV");
	
	private String publicType;
	private String reposId;
	private String newGuid;
	private String metaName;
	/**
	 * Starts as an empty string, so writeHCMPublicType stores "" as the description when
	 * setDescription is never called.
	 */
	private String metaDesc = "";
	/**
	 * SBIP path of the target folder, resolved through a PathUrl in writeHCMPublicType; it must be
	 * set before that call.
	 */
	private String folderUrl;
	/**
	 * Passed to setDocumentFileName only for the five document types; the four analysis types
	 * ignore it.
	 */
	private String fileName; //The file or link name
	/**
	 * Set from the request by writeHCMPublicType and removeImportFromDav; uploadImportToDav reuses
	 * whatever they left here.
	 */
	private Messages messages;
	
	public HCMContentUtility()
	{
		
	}
	
	public HCMContentUtility(String type)
	{
		publicType = type;
	}
	
	public void setPublicType(String type)
	{
		publicType = type;
	}
	
	public void setFileName(String theFileName)
	{
		fileName = theFileName;
	}
	
	public void setName(String theName)
	{
		metaName = theName;
	}
	
	public void setDescription(String theDescription)
	{
		metaDesc = theDescription;
	}
	
	public void setFolderSbip(String theSbip)
	{
		folderUrl = theSbip;
	}
	
	/**
	 * Filled only after writeHCMPublicType creates one of the four analysis types; for document
	 * types it keeps its earlier value, which is null on a new instance.
	 */
	public String getRepositoryId()
	{
		return reposId;
	}
	
	/**
	 * Same rule as getRepositoryId: only the four analysis types set this id.
	 */
	public String getItemGuid()
	{
		return newGuid;
	}
	
	public Messages getMessages()
	{
		return messages;
	}
	
	/**
	 * Returns true when the object is created, and false when a field is missing, permission is
	 * lacking, a duplicate exists or a call fails. Each of those cases except the
	 * generic-exception path adds a localized error to the request's Messages.
	 */
	public boolean writeHCMPublicType(SessionContextInterface sci, InformationServiceInterface is, HttpServletRequest request)
	{
		boolean success = true;
		messages = VisualsHelper.getMessages(request);
		
		// All three of type, name and folder are required; if any is null, the else branch only
		// logs the problem and returns false, with no user message.
		if (publicType != null && metaName != null && folderUrl != null)
		{
			try
			{
				FolderInterface fi = OMRUtils.getFolderForPath(sci, new PathUrl(folderUrl), false);
				// Without WriteMemberMetadata permission on the folder, no object is created.
				boolean isAuthorized = fi.isAuthorized("WriteMemberMetadata");
				if (!isAuthorized)
				{
					messages.addError(RB.formatString("OMRdocument.save.content.error.txt", request.getLocale()));
					return false;
				}
				// Rejects a name that already exists in the folder for the same public type.
				if (fi.hasDuplicate(metaName, publicType))
				{
					messages.addError(RB.formatString("OMRdocument.duplicate.error.txt", request.getLocale()));
					return false;
				}
				logger.debug("Public type in writeHCMPublicType() publicType: " + publicType);
				// The public type string chooses the interface to cast to. If the type matches
				// none of the nine names, nothing is created and the method still returns true.
				if (publicType.equals("EmployeeProfile"))
				{
					EmployeeProfileInterface epi = (EmployeeProfileInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					epi.setDescription(metaDesc);
					epi.update();
					reposId = epi.getReposId();
					// The ids are kept so that callers can read them later through getRepositoryId
					// and getItemGuid.
					newGuid = epi.getDocumentId();
				}
				else if(publicType.equals("OrganizationAnalysis"))
				{
					OrganizationAnalysisInterface oai = (OrganizationAnalysisInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					oai.setDescription(metaDesc);
					oai.update();
					reposId = oai.getReposId();
					newGuid = oai.getDocumentId();
				}
				else if(publicType.equals("GeographicAnalysis"))
				{
					GeographicAnalysisInterface gai = (GeographicAnalysisInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					gai.setDescription(metaDesc);
					gai.update();
					reposId = gai.getReposId();
					newGuid = gai.getDocumentId();
				}
				else if(publicType.equals("OrganizationAnalysisSimulated"))
				{
					SimulatedOrgChartInterface soci = (SimulatedOrgChartInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					soci.setDescription(metaDesc);
					soci.update();
					reposId = soci.getReposId();
					newGuid = soci.getDocumentId();
				}
				else if(publicType.equals("HCMWordDocument"))
				{
					WordDocumentInterface wdi = (WordDocumentInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					wdi.setDescription(metaDesc);
					// Document types store the uploaded file name on the object; unlike the
					// analysis types, they do not record reposId or newGuid.
					wdi.setDocumentFileName(fileName);
					wdi.update();
				}
				else if(publicType.equals("HCMPDFDocument"))
				{
					PDFDocumentInterface pi = (PDFDocumentInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					pi.setDescription(metaDesc);
					pi.setDocumentFileName(fileName);
					pi.update();
				}
				else if(publicType.equals("HCMExcelDocument"))
				{
					ExcelDocumentInterface edi = (ExcelDocumentInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					edi.setDescription(metaDesc);
					edi.setDocumentFileName(fileName);
					edi.update();
				}
				else if(publicType.equals("HCMPPDocument"))
				{
					PowerPointDocumentInterface ppdi = (PowerPointDocumentInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					ppdi.setDescription(metaDesc);
					ppdi.setDocumentFileName(fileName);
					ppdi.update();
				}
				else if(publicType.equals("HCMGenericDocument"))
				{
					GenericDocumentInterface gdi = (GenericDocumentInterface)is.newMetadataInFolder(fi, fi.getRepository(), publicType, metaName);
					gdi.setDescription(metaDesc);
					gdi.setDocumentFileName(fileName);
					gdi.update();
				}
			}
			catch (RemoteException e) 
			{
				success = false;
                HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @HCMContentUtility.writeHCMPublicType()", e);
                logger.error(hcmCoreEx);
                messages.addError(RB.formatString("OMRdocument.save.content.error.txt", request.getLocale()));
			} 
			catch (ServiceException e) 
			{
				success = false;
                HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.writeHCMPublicType()", e);
                logger.error(hcmCoreEx);
                messages.addError(RB.formatString("OMRdocument.save.content.error.txt", request.getLocale()));
			}
			catch (Exception ex)
			{
				logger.error(ex);
				success = false;
			}
		}
		else
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("NullPointerException@HCMContentUtility.writeHCMPublicType()- Public Type, Name, or Folder is not set");
            logger.error(hcmCoreEx);
            success = false;
		}
		return success;
	}
	
	/**
	 * Creates the DTO's content through the DAV service and returns false if creation throws.
	 */
	public boolean uploadImportToDav(DAVContentServiceInterface davService, ContentDTO dto, HttpServletRequest request)
	{
		boolean success = true;
		// This local file name comes from the DTO and hides the field of the same name; it is used
		// only in the error text.
		String fileName = dto.getFileName();
		try 
		{
			davService.create(dto);
		}
		catch (Exception e)
		{
			success = false;			
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.uploadImportToDav()", e);
            logger.error(hcmCoreEx);
            // A null name becomes "" so the formatted message does not contain the word null.
            if (fileName == null)
            	fileName = "";
            // Unlike the other messages, this one is formatted with the file name instead of the
            // request locale.
            messages.addError(RB.formatString("OMRdocument.save.error.txt", fileName));
		}
		return success;
	}
	
	/**
	 * Deletes the DTO's content only if it exists, so content that is already absent still counts
	 * as success.
	 */
	public boolean removeImportFromDav(DAVContentServiceInterface davService, ContentDTO dto, HttpServletRequest request)
	{
		boolean success = true;
		try 
		{
			if (davService.contentExists(dto))
				davService.delete(dto);
		}
		catch (Exception e)
		{
			success = false;			
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.uploadImportToDav()", e);
            logger.error(hcmCoreEx);
            // Messages are fetched here so this method does not depend on an earlier
            // writeHCMPublicType call.
            messages = VisualsHelper.getMessages(request);
            messages.addError(RB.formatString("OMRdocument.save.error.txt", request.getLocale()));
		}	
		logger.debug("removeImportFromDav() Status: " + success);
		return success;
	}
	
	/**
	 * Saves one portal record for the user and SBIP. The shortcut argument becomes the entry type,
	 * which getPortalContent later uses to tell portlet entries (0) from shortcut entries.
	 */
	public static boolean addContentToPortal(String user, String sbip, boolean showDescription, boolean showLocation, int shortcut)
	{
		boolean success = true;
		try 
		{
			// The broker record stores the flags as ints, and getPortalContent treats only the
			// value 1 as shown.
			int showDescriptionInt = 0;
			int showLocationInt = 0;
			
			if (showDescription)
				showDescriptionInt = 1;
			if (showLocation)
				showLocationInt = 1;
			
			HCMPortletContent pc = new HCMPortletContent();
			pc.setUserId(user);
			pc.setSbipUrl(sbip);
			pc.setShowDesc(showDescriptionInt);
			pc.setShowSbip(showLocationInt);
			pc.setEntryType(shortcut);
			PortletContentBroker.saveContent(pc, false);
			pc = null;
		} 
		catch (HCMCoreException hce) 
		{
			success = false;
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.addContentToPortal()", hce);
            logger.error(hcmCoreEx);
		}
		logger.debug("addContentToPortal() Status: " + success);		
		return success;
	}
	
	/**
	 * Looks up metadata by exact ID and deletes the first match. It returns false when nothing
	 * matches or when a RemoteException or ServiceException occurs; other exceptions are not
	 * caught.
	 */
	public static boolean deleteContent(SessionContextInterface sci, InformationServiceInterface infoService, String id)
	{
		boolean successDelete = true;
		try 
		{
			Filter filter = new Filter("ID", 0, id);
			UserContextInterface user = sci.getUserContext();
			MetadataInterface mi = null;
			List<MetadataInterface> contentObjects = (List<MetadataInterface>) infoService.search(user, filter);
			if (contentObjects.size() > 0)
			{
				mi = contentObjects.get(0);
				mi.delete();
			}
			else
			{
				successDelete = false;
			}
		} 
		catch (RemoteException e) 
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @HCMContentUtility.deleteContent()", e);
            logger.error(hcmCoreEx);
            successDelete = false;
		} 
		catch (ServiceException e) 
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.deleteContent()", e);
            logger.error(hcmCoreEx);
            successDelete = false;
		}
		logger.debug("deleteContent() Status: " + successDelete);
		return successDelete;
	}
	
	/**
	 * Removes portal records by shortcut id; a failure is only logged, so callers cannot detect
	 * it.
	 */
	public static void deleteShortcut(String shortcutId)
	{
		try 
		{
			PortletContentBroker.deleteByShortcut(shortcutId);
		} 
		catch (HCMCoreException hce) 
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.deleteShortcut()", hce);
            logger.error(hcmCoreEx);
		}
	}
	
	/**
	 * Removes every portal record tied to an SBIP path. getPortalContent also calls it to drop
	 * records whose metadata object no longer exists.
	 */
	public static void deleteHCMContent(String sbip)
	{
		try 
		{
			System.out.println("Deleting SBIP : " +sbip);
			PortletContentBroker.deleteBySbip(sbip);
		} 
		catch (HCMCoreException hce) 
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.deleteHCMContent()", hce);
            logger.error(hcmCoreEx);
		}
	}
	
	/**
	 * Repoints stored portal records from one SBIP path to another; failures are only logged.
	 */
	public static void updateContentSBIPReference(String oldSBIP, String newSBIP)
	{
		try 
		{
			PortletContentBroker.updateSBIPReference(oldSBIP, newSBIP);
		} 
		catch (HCMCoreException hce) 
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.updateContentSBIPReference()", hce);
            logger.error(hcmCoreEx);
		}
	}
  
  /**
   * Builds one display bean per stored portal record that still resolves in the HCM repository.
   * Any exception stops the loop and returns the beans built so far, so a failure can give a
   * partial or empty list.
   */
  public static List<PortalContentBean> getPortalContent(String user, SessionContextInterface sci, ConfigurationServiceInterface csi, HttpServletRequest request, int entryType)
  {	  
    List<PortalContentBean> beans = new ArrayList<PortalContentBean>();
    try
    {
      // Get all the portlet content objects for the given user
      List<HCMPortletContent> pcList = null;
      // Entry type 0 reads portlet content; any other value reads shortcut content.
      if(entryType == 0) {
    	  pcList = PortletContentBroker.getUserPortletContent(user);
      }
      else {
    	  pcList = PortletContentBroker.getUserShortcutContent(user);
      }
      // Create the user repository object so we can retrieve the metadata object
      UserContextInterface uci = sci.getUserContext();
      RepositoryInterface repos = uci.getRepository(ConfigurationUtility.getPropertyValue("HCMRepos"));
     
      //Set the application URL for the HCM Designer so the uses clicks on links work
      HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
      hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
      hca.setEntryPoint("Director?_directive=SASHumanCapital");
      String hcmOpenUrl = hca.getApplicationURLWithContext(sci, csi, request);
      // Only portlet entries get the launch-from-portal and open parameters; shortcut links use
      // the bare application URL.
      if (entryType == 0) {
    	  hcmOpenUrl = hcmOpenUrl + "&launchfrom=portal";
    	  hcmOpenUrl = hcmOpenUrl + "&init_action=open";
      }
      logger.debug("getPortalContent() hcmOpenUrl: " + hcmOpenUrl);
     
      for (int i=0; i < pcList.size(); i++)
      {
        HCMPortletContent pc = pcList.get(i);
        String sbip = pc.getSbipUrl();
        // The object is looked up in the repository named by the HCMRepos property, so content
        // outside that repository resolves to null and is deleted below.
        MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbip));
        
        // Object might have been deleted, so we need to remove the content from the database
        if (mi == null) 
        {
        	deleteHCMContent(sbip);
        }
        else
        {	          
	        PortalContentBean bean = new PortalContentBean();
	        int showDesc = pc.getShowDesc();
	        // A flag of 1 shows the field; any other value leaves the description or location
	        // unset on the bean.
	        if (showDesc == 1)
	          bean.setDesc(mi.getDescription());
	        int showLoc = pc.getShowSbip();
	        if (showLoc == 1)
	          bean.setLocation(sbip);
	        bean.setLabel(mi.getName());
	        // The bean id is the database entry id, not the metadata id.
	        bean.setId(Integer.toString(pc.getEntryId()));
	        TypeDescriptorInterface tdi = mi.getTypeDescriptor();
	        bean.setIcon(tdi.getIconName());
	        
	        // Folder link
	        if (mi instanceof FolderInterface)
	          bean.setAnchor("ManageWorkspace.do?refreshModel=true&location=" + sbip);
	        else
	        {
	          // HCM content link
	          String entityKey = mi.getEntityKey();
	          // Takes everything after the first "id=" in the entity key; for example, a key
	          // ending in "id=X1" yields "X1". If "id=" is missing, indexOf gives -1, and the
	          // substring starts at index 2.
	          String id = entityKey.substring(entityKey.indexOf("id=") + 3);
	          bean.setAnchor(hcmOpenUrl + "&metaid=" + id);
	        }
	    
	        beans.add(bean);
        }
      }
    }
    catch (Exception e) 
    {
    	HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.getPortalContent()", e);
    	logger.error(hcmCoreEx);
    }    
    return beans;
  }
  
  /**
   * Computes the HCM application URL without context once per session and caches it under
   * "base_url".
   */
  public static void setHCMBaseUrl(HttpServletRequest request, WebappServicesFacadeInterface serviceDelegate, ConfigurationServiceInterface configService)
  {
	  String baseUrl = (String)request.getSession().getAttribute("base_url");
	  
	  // A non-empty cached value means the work is already done, so the method returns early.
	  if (baseUrl != null && baseUrl.length() > 0)
		  return;
	  
	  try 
	  {
		  //Set the application URL for the HCM Designer so the uses clicks on links work
		  HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
		  hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
		  hca.setEntryPoint("");
		  baseUrl = hca.getApplicationURLWithoutContext(serviceDelegate.getSessionContext(request), configService, request);
		  logger.debug("setHCMBaseUrl() baseUrl: " + baseUrl);
		  // The session is updated only when URL construction succeeds; on an exception the
		  // attribute stays unset, and a later call tries again.
		  request.getSession().setAttribute("base_url", baseUrl);
	  } 
	  catch (Exception e) 
	  {
		  HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.getHCMBaseUrl()", e);
		  logger.error(hcmCoreEx);
	  }
  }
  
  public static String getHCMBaseUrl(HttpServletRequest request)
  {
	  // Reads the value cached by setHCMBaseUrl.
	  String baseUrl = (String)request.getSession().getAttribute("base_url");
	  
	  logger.debug("getHCMBaseUrl() baseUrl: " + baseUrl);
	  // An empty string is reported as null, the same as a missing attribute.
	  if (baseUrl != null && baseUrl.length() > 0)
		  return baseUrl;
	  else
		  return null;
  }
  
  /**
   * Builds a Director URL that opens the given object from the cached base URL, its SBIP path with
   * spaces encoded, and its repository id.
   */
  public static String getHCMOpenDirective(HttpServletRequest request, MetadataInterface mi) throws Exception
  {
	  String hcmBase = getHCMBaseUrl(request);
	  String sbiPath = mi.getPathUrl().getAbsolutePath();
	  if (sbiPath.indexOf(HCMContentUtility.SBIPROOT) == -1)
		  sbiPath = HCMContentUtility.SBIPROOT + sbiPath;
	  // Replace spaces with '+' for use in the URL
	  String encodedURL = "";
	  for(int i=0;i< sbiPath.length();i++)
	  {
      	String ch = sbiPath.substring(i,i+1);
      	if(ch.equals(" "))
          encodedURL+="+";
      	else
          encodedURL+=ch;		  
	  }
	  hcmBase = hcmBase + "Director?_directive=SASHumanCapital&init_action=open&sbipurl=" + encodedURL + "&metaid=" + mi.getReposId();
	  logger.debug("getHCMOpenDirective() baseUrl: " + hcmBase);
	  return hcmBase;
  }
  
  /**
   * Returns the first metadata object whose ID matches, or null when the search returns null,
   * finds nothing, or throws a RemoteException or ServiceException.
   */
  public static MetadataInterface getMetaDataFromId(SessionContextInterface sci, InformationServiceInterface isi, String metadataId)
  {
	  MetadataInterface mi = null;
	  try 
	  {
		  Filter filter = new Filter("ID", 0, metadataId);
		  UserContextInterface user = sci.getUserContext();
		  List<MetadataInterface> contentObjects = (List<MetadataInterface>) isi.search(user, filter);
		  // The null check guards against a null search result; deleteContent calls size() on its
		  // search result without this check.
		  if (contentObjects != null && contentObjects.size() > 0)
			  mi = contentObjects.get(0);
	  }
	  catch (RemoteException e) 
	  {
		  HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @HCMContentUtility.getMetaDataFromId()", e);
		  logger.error(hcmCoreEx);
	  } 
	  catch (ServiceException e) 
	  {
		  HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HCMContentUtility.getMetaDataFromId()", e);
		  logger.error(hcmCoreEx);
	  }
	  return mi;
  }
}
