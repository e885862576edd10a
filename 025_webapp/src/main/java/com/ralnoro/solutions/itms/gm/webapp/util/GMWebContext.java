/*
 * Holds the web application's process-wide gallery manager state in one lazily created instance:
 * the configuration properties, the base paths from the root, and a map of report definition
 * folders keyed by slash-prefixed repository ids. initGM first runs initProperties, which, while
 * the initialized flag is false, reloads the configuration service, adds the secured user's
 * principal and credential as WebDAV user and password, and connects WebDAV. initGM then loads the
 * metadata under the same flag, which is changed only through setGMinitialized.
 * populateReportDefinitionFolder and updateSCSReportDef fill and refresh the folder map, and the
 * two filter methods read it back under the instance lock.
 */
package com.ralnoro.solutions.itms.gm.webapp.util;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.KeyValueMap;
import com.ralnoro.solutions.itms.gm.core.KeyValues;
import com.ralnoro.solutions.itms.gm.core.Report;
import com.ralnoro.solutions.itms.gm.util.JAXBConnectionManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Common Utility and methods that assist Gallery Manager
 */
public class GMWebContext {

  private static final Log  logger = LogFactory.getLog(GMWebContext.class);

  /**
   * Created on the first getInstance call; getInstance is synchronized on the class, so concurrent
   * first calls still end with a single instance.
   */
  private static GMWebContext _instance = null;

  /** Gallery Manager configuration properties */
  private GMConfigProperties configProperties = null;

  /** Map of SCSReportDefFolder */
  private Map<String, SCSReportDefFolder> reportDefFolders = null;

  /** Base Path from Root */
  private List<String> basePathsFromRoot = null;

  /**
   * Read and written through synchronized accessors; initGM and initProperties do their one-time
   * work only while it is false.
   */
  private boolean gminitialized = false;

  /**
   * Set to true just before and to false just after the metadata load in initGM.
   */
  private boolean gminitInProgress = false;


  public static synchronized GMWebContext getInstance() {
    if (_instance == null){
      _instance = new GMWebContext();
    }
    return _instance;
  }


  private GMWebContext() {
    reportDefFolders = new HashMap<String, SCSReportDefFolder>();
  }

  public synchronized void clearGMCacheUpdate(){
    // Empties only the folder map; configuration, base paths and flags are kept, and the map fills
    // again through later populate or update calls.
    reportDefFolders.clear();
  }

  public GMConfigProperties getConfigProperties() {
    return configProperties;
  }

  public void setConfigProperties(GMConfigProperties configProperties) {
    this.configProperties = configProperties;
  }

  public List<String> getBasePathsFromRoot() {
    return basePathsFromRoot;
  }



  public synchronized Collection<KeyValues> getStaticFilterMap(){
    // Merges the primary filters of every folder into one KeyValueMap and returns its values; how
    // equal keys from different folders combine is decided by addKeyValueMap.
    Iterator<String> keyItr = reportDefFolders.keySet().iterator();
    KeyValueMap tmpPrimaryFilters = new KeyValueMap();
    while(keyItr.hasNext()){
      String folderKey = keyItr.next();
      SCSReportDefFolder reportDefFolder = reportDefFolders.get(folderKey);
      tmpPrimaryFilters.addKeyValueMap(reportDefFolder.getPrimaryFiltes());
    }
    return tmpPrimaryFilters.values();
  }

  /**
   * Synchronized like the methods that change the folder map.
   */
  public synchronized List<Report> getReportsFromStaticFilter(Gallery gallery){
    // Each folder applies the gallery's static filters itself; results are appended in the map's
    // iteration order, which a HashMap does not fix.
    List<Report> reports = new ArrayList<Report>();
    KeyValueMap staticFilters = gallery.getStaticFilterMap();
    Iterator<SCSReportDefFolder> folderItr = reportDefFolders.values().iterator();
    while(folderItr.hasNext()){
      SCSReportDefFolder elem = folderItr.next();
      reports.addAll(elem.applyFilter(staticFilters));
    }
    return reports;
  }

  public boolean isJobRunning(String job){
    // Uses the exact key given, so the caller must pass the slash-prefixed folder key the map
    // uses; an unknown key gives false, and only the status text "STARTED" counts as running.
    SCSReportDefFolder reportDefFolder = reportDefFolders.get(job);
    if(reportDefFolder != null){
      return reportDefFolder.getJobStatus().equals("STARTED");
    }
    return false;
  }


  public synchronized boolean isGMinitialized(){
    return gminitialized;
  }


  public synchronized void setGMinitialized(boolean gminitialized) {
    this.gminitialized = gminitialized;
  }

  public boolean isGminitInProgress() {
    return gminitInProgress;
  }


  public String getDateVariablesStr(){
    // configProperties is null until initProperties or setConfigProperties sets it, so calling
    // this earlier throws NullPointerException.
    return configProperties.getDateVariables();
  }


  /**
   * An existing folder is looked up by the slash-prefixed key, the same key a new one is stored
   * under.
   */
  public synchronized void updateSCSReportDef(String currReposId, DAVRepository tmpDAVRepository) throws ServiceException, RemoteException {
    SCSReportDefFolder reportDefFolder = reportDefFolders.get(GalleryManagerUtil.appendWithLeadingChar(currReposId, WebDAVUtil.FORWARDSLASH));
    if(reportDefFolder != null){
      reportDefFolder.updateCache(tmpDAVRepository);
    }else{
      String reportDefFolderKey = GalleryManagerUtil.appendWithLeadingChar(currReposId, WebDAVUtil.FORWARDSLASH);
      // Either way the folder refreshes its cache from the given repository; a new folder is put
      // into the map only after its first updateCache returns, so a refresh that throws leaves no
      // entry behind.
      reportDefFolder = new SCSReportDefFolder(reportDefFolderKey);
      reportDefFolder.updateCache(tmpDAVRepository);
      reportDefFolders.put(reportDefFolderKey, reportDefFolder);
    }
  }


  /**
   * Synchronized like the other methods that change the folder map.
   */
  public synchronized void populateReportDefinitionFolder(BrowseMetadataInterface  metadataInterface, DAVRepository tmpDAVRepository) throws ServiceException, RemoteException {
    if(metadataInterface != null){
      String adapterKey = "{}"+ReferenceWebKeys.getString("report.properties.adapter.key.notrans");
      String adapter = (String) metadataInterface.get(adapterKey);
      // Metadata with no text under the adapter key is treated as a plain report: its "Url" is
      // turned into a repository id, and an empty folder is registered under that id only if none
      // exists yet.
      if(!StringUtils.hasText(adapter)){
        String  relFolder =  tmpDAVRepository.getReposIdwoTypeFromUrl((String) metadataInterface.get("Url"));
        String           reportDefFolderKey = GalleryManagerUtil.appendWithLeadingChar(relFolder, WebDAVUtil.FORWARDSLASH);
        SCSReportDefFolder reportDefFolder = reportDefFolders.get(reportDefFolderKey);
        if(reportDefFolder == null){
          reportDefFolder = new SCSReportDefFolder(reportDefFolderKey);
          reportDefFolders.put(reportDefFolderKey, reportDefFolder);
        }
      }else{
        com.ralnoro.solutions.itms.gm.core.WebDAVMetadataEntity  davEntity  = WebDAVUtil.processMetadata(metadataInterface, true);
        String packageURL = davEntity.getPackageURL();
        // Keeps everything before the 8 characters that precede the last FORWARDSLASH, so a
        // package URL shaped parent + FORWARDSLASH + 8 characters + FORWARDSLASH + name yields
        // parent + FORWARDSLASH; if the last FORWARDSLASH starts before index 8, or there is none,
        // the end index is negative and substring throws StringIndexOutOfBoundsException.
        String reportDefURL = packageURL.substring(0, packageURL.lastIndexOf(WebDAVUtil.FORWARDSLASH)-8);
        String  relFolder =  tmpDAVRepository.getReposIdwoTypeFromUrl(reportDefURL);
        String           reportDefFolderKey = GalleryManagerUtil.appendWithLeadingChar(relFolder, WebDAVUtil.FORWARDSLASH);
        SCSReportDefFolder reportDefFolder = reportDefFolders.get(reportDefFolderKey);
        if(reportDefFolder == null){
          reportDefFolder = new SCSReportDefFolder(reportDefFolderKey);
          reportDefFolders.put(reportDefFolderKey, reportDefFolder);
        }
        // Only this adapter branch adds package entities; the plain-report branch above just makes
        // sure the folder exists.
        reportDefFolder.getPackages().add(davEntity);
      }
    }
  }




  public synchronized String initGM(ServletContext ctx)  throws GMException, RemoteException{
    // Runs first so that, on the first call, configuration and the WebDAV connection exist before
    // metadata loads; the base paths are recomputed on every call, even after initialization.
    initProperties(ctx);
    this.basePathsFromRoot = GalleryManagerUtil.getInstance().getSCSBasePathsFromRoot(ctx);
    String status = null;
    if(!isGMinitialized()){
      gminitInProgress = true;
      // load the Metadata, done only for first time load
      if(!WebDAVUtil.getInstance().isConnected()){
        // Connects again only if no connection is open, using the user and password that
        // initProperties stored in the properties.
        WebDAVUtil.getInstance().connectWebDav(configProperties.getWebDAVHost(),
                                               configProperties.getWebDAVPort(),
                                               configProperties.getWebDAVFolder(),
                                               configProperties.getWebDAVUser(),
                                               configProperties.getWebDAVPassword());
      }
      // Its status is returned; once the instance is initialized this block is skipped and initGM
      // returns null.
      status = WebDAVUtil.getInstance().loadSCSMetadata("INIT");
      gminitInProgress = false;
    }
    return status;
  }


  public synchronized void initProperties(ServletContext ctx)  throws GMException, RemoteException{
    WebApplicationContext springContext = WebApplicationContextUtils.getWebApplicationContext(ctx);
    UserContextInterface secuser = (UserContextInterface) springContext.getBean("securedUser");
    // Only the first identity is used; an empty identity list makes get(0) throw
    // IndexOutOfBoundsException.
    UserIdentityInterface userIdentity = (UserIdentityInterface)secuser.getIdentities().get(0);
    ConfigurationServiceInterface configService = (ConfigurationServiceInterface)springContext.getBean("configurationService");
    String appNameName= ctx.getInitParameter("application-name");
    if(!isGMinitialized()){
      // The reload happens only before initialization, so later calls keep the configuration
      // already loaded.
      configService.reload();
      Properties appConfigProps = configService.getSettings(appNameName);
      // The user's principal and credential replace any WebDAV user or password in the loaded
      // settings, and these same properties then feed updateSCSInformation, GMConfigProperties and
      // JAXBConnectionManager.
      appConfigProps.put("itrmgm.WebDAVUser",(String) userIdentity.getPrincipal());
      appConfigProps.put("itrmgm.WebDAVPwd",(String) userIdentity.getCredential());
      // Update the information
      GalleryManagerUtil.getInstance().updateSCSInformation(ctx, appConfigProps);
      // Must be set before connectWebDav below, which reads host, port and folder from it.
      configProperties =  new GMConfigProperties(appConfigProps);
      JAXBConnectionManager.getInstance().initialize(appConfigProps);
      WebDAVUtil.getInstance().connectWebDav(configProperties.getWebDAVHost(),
                                             configProperties.getWebDAVPort(),
                                             configProperties.getWebDAVFolder(),
                                             (String)userIdentity.getPrincipal(),
                                             (String)userIdentity.getCredential());
    }
  }
}
