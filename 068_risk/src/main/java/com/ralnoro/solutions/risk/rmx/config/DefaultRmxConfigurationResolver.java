package com.ralnoro.solutions.risk.rmx.config;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.config.ApplicationModuleLicenseValidator;
import com.ralnoro.risk.common.config.DefaultConfigurationResolver;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.prompt.OMRPromptGroupInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.rmx.ApplicationTaskType;
import com.ralnoro.solutions.risk.rmx.TaskUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;

// ==============================================================
// Default implementation of the RmxConfigurationResolver.
// The RmxConfigurationResolver interface allows substitutable implementations. 
//
// Reads the following application configuration properties:
//   risk.use.pooled = "true" or "y" (case ignored) to look for a pooled
//               workspace server, else a normal workspace server is used.
//   risk.server.context = Context name to use in order to connect to the running Risk Server. 
// ==============================================================
public class DefaultRmxConfigurationResolver extends DefaultConfigurationResolver
        implements RmxConfigurationResolver {

  /** Special values used when reading properties */
  private static final String YES = "y";
  private static final String TRUE = "true";
  private static final String NO = "n";
  private static final String EMPTY = "";
  
  /** Regular expression matching non-digits */
  private static final String NON_DIGITS = "[^0-9]*";

  /** Meta data attribute name */
  private static final String NAME = "Name";

  /** Codes used to identify dependent components */
  private static final String RMB = "rmb";
  private static final String RMI = "rmi";
  
  /** Injected dependencies */
  private ConfigurationServiceInterface _configurationService;
  
  /**  Session attribute containing all the objects that this resolver caches */
  private static final String DATA_MAP_KEY = "risk.data.map";

  /** The key with which the application properties are stored in the data map */
  private static final String APPLICATION_CONFIGURATION = "Application Configuration";

  /** the logical server used to connect to the running server */
  private static final String LOGICAL_SERVER_KEY = "risk.logical.server";

  /** The key used to get the use pooled value from the application configuration. */
  private static final String USE_POOLED="risk.use.pooled";
  
  /** configuration property containing the context name to use to communicate with the running server. */
  private static final String SERVER_CONTEXT_KEY = "risk.server.context";

  /** Server software component name */
  private String _serverSwcName;
  
  /** Mid-tier software component name */
  private String _midTierSwcName;
  
  /** Application folder name as it appears in the meta data server */
  private String _appFolderName;
  
  /** Software component path template. Expected to be filled in with application folder name and software component name. */
  private static final String PATH_TEMPLATE = "SBIP://METASERVER/System/Applications/{0}/{1}/{1}(Application)";

  /** Logger */
  private Logger log = Logger.getLogger(DefaultConfigurationResolver.class);

  /** Optional application module license validator.  May be null. */
  private ApplicationModuleLicenseValidator _applicationModuleLicenseValidator;

  /**  Product folder name */
  private String _productFolderName;
  
  /** Well known folder names */
  private static final String ANALYSIS_FOLDER_NAME = "Analysis";
  private static final String UTILITIES_FOLDER_NAME = "Utilities";
  private static final String REPORTS_FOLDER_NAME = "Reports";
  private static final String CONFIGURATION_FOLDER_NAME = "Configuration";
  private static final String SYSTEM_FOLDER_NAME = "System";
  private static final String ADHOC_FOLDER_NAME = "Adhoc";
  
  /** Risk project property name. */
  private static final String RISK_COMPONENT_CODE="risk.component.code";
  
  /** Selection prompt for business component */
  private static final String RR_INPUTS_PROMPT_NAME="RR_INPUTS";
  
  /** Common business component */
  private static final String COMMON_COMPONENT = "COMMON";
  
  /** Information service */
  private InformationServiceInterface _informationService; 
  
  public void setProductFolderName(String productFolderName) {
    _productFolderName = productFolderName;
  }

  public String getProductFolderName() {
    return _productFolderName;
  }
  
  public void setServerSoftwareComponentName(String swcName) {
    _serverSwcName = swcName; 
  }

  public void setMidTierSoftwareComponentName(String swcName) {
    _midTierSwcName = swcName;
  }

  public void setApplicationFolderName(String appFolderName) {
    _appFolderName = appFolderName;
  }

  private String getServerSoftwareComponentPath() {
    return MessageFormat.format(PATH_TEMPLATE, new String[] {_appFolderName, _serverSwcName});
  }

  private String getMidTierSoftwareComponentPath() {
    return MessageFormat.format(PATH_TEMPLATE, new String[] {_appFolderName, _midTierSwcName});
  }
  // ==============================================================
  // Public methods implementing the ConfigurationResolver interface
  // ==============================================================
  public LogicalServerInterface getLogicalServer(RiskSession session) throws Exception {
    // Every call loads the application configuration into the session data map before anything
    // else, so the later configuration lookups always find it.
    Map objects = getDataMap(session);
    LogicalServerInterface server = null;
    
    // See if we have one already.
    if (objects.containsKey(LOGICAL_SERVER_KEY)) {
        server = (LogicalServerInterface) objects.get(LOGICAL_SERVER_KEY);
    }
    else {
        // Create one.
        server = newLogicalServerInstance(session, objects);
        // Cache it for later reuse.
        objects.put(LOGICAL_SERVER_KEY, server);
    }
    return server;
  }

  private SoftwareComponentInterface getSoftwareComponentInterface(UserContextInterface userContext, String softwareComponentPath)
      throws Exception {
    PathUrl path = new PathUrl(softwareComponentPath);
    ServerInterface server = FoundationHelper.getServer(userContext);
    SoftwareComponentInterface application = (SoftwareComponentInterface) server.getObjectByPath(path);
    // A missing object at the path is turned into an exception here, so callers never receive
    // null.
    if (application == null) {
      throw new Exception("Server software component at " + path + " not found.");
    }
    return application;
  }
  

  /**
   * Is the client configured to use a pooled logical server?
   * @param configuration the application configuration
   * @return true if a pooled logical server should be used
   */
  private boolean isConfiguredToUsePooledServer(Properties configuration)  throws Exception {
    String pooledOption = configuration.getProperty(USE_POOLED);
    if (pooledOption == null) {
        // Not found then not pooled.
        pooledOption = NO;
    }
    // Only "true" or "y" in any case selects pooling; a missing property, "n", "yes" or any other
    // text all mean non-pooled.
    boolean usePooled = TRUE.equalsIgnoreCase(pooledOption) || YES.equalsIgnoreCase(pooledOption);
     return usePooled;
 }
 
  public boolean isConfiguredToUsePooledServer(RiskSession session) throws Exception {
    Map objects = getDataMap(session);
    Properties configuration = (Properties) objects.get(APPLICATION_CONFIGURATION);
    return isConfiguredToUsePooledServer(configuration);
  }

  /**
   * Get the server context to use.
   * @param session the current user session
   * @param configuration the application configuration
   * @return the server context to use
   * @throws Exception if no server context is found
   */
  private ServerContextInterface getServerContext(RiskSession session,

      Properties configuration) throws Exception {
    SoftwareComponentInterface serverSwc = getServerComponent(session);
    List dependsOnComponents = serverSwc
            .getDependsOnComponents();
    // If the property is absent the name is null, and no dependency can match it because equals is
    // called on the context name and not on the property value.
    String serverContextName = configuration.getProperty(SERVER_CONTEXT_KEY);
    for (int i = 0; i < dependsOnComponents.size(); i++) {
      Object o = dependsOnComponents.get(i);
      if (o instanceof ServerContextInterface) {
        ServerContextInterface sci = (ServerContextInterface) o;
        if (sci.getName().equals(serverContextName))
          return sci;
      }
    }
    // ----------------------------------------------------------
    // Not found among the dependencies, try a meta data search.
    // ----------------------------------------------------------
    UserContextInterface uci = FoundationHelper.getUserContext(session);
    IdentityInterface person = uci.getPerson();
    RepositoryInterface repository = person.getRepository();
    Filter filter = new Filter();
    FilterComponent filterComponent = new FilterComponent(NAME,
            0, serverContextName);
    filter.setFilterComponent(filterComponent);
    filter.setType("ServerContext");
    List serverContexts = repository.search(filter);
    for (Object o : serverContexts) {
      if (o instanceof ServerContextInterface)
        return (ServerContextInterface) o;
    }
    // This is reached when neither the server component dependencies nor the repository search
    // give a server context.
    throw new Exception("No server context was associated with this application");
  }

  /**
   * Create a new logical server instance
   */
  private LogicalServerInterface newLogicalServerInstance(RiskSession session, Map objects) throws Exception {
    Properties configuration = (Properties) objects.get(APPLICATION_CONFIGURATION);
    ServerContextInterface srvCtx = getServerContext(session, configuration);
    boolean usePooled = isConfiguredToUsePooledServer(configuration);
    String classIdToLookFor = null;
    // The two class identifiers select the kind of workspace server, pooled or non-pooled, and are
    // matched without regard to case.
    if (usePooled) {
        log.debug("looking for pooled workspace server");
        classIdToLookFor = "620963ee-32bf-4128-bf5f-4b0df8ff90eb";
    }
    else {
        log.debug("looking for non-pooled workspace server");
        classIdToLookFor = "440196d4-90f0-11d0-9f41-00a024bb830c";
    }
    // Only the first logical server of the wanted class in the context is used, and nothing falls
    // back to the other kind when it is not found.
    List servers = srvCtx.getServers();
    String currClassId = null;
    for (Object o : servers) {
        if (o instanceof LogicalServerInterface) {
            LogicalServerInterface ls = (LogicalServerInterface) o;
            currClassId = ls.getClassIdentifier();
            if (classIdToLookFor.equalsIgnoreCase(currClassId)) {
                return ls;
            }
        }
    }
    throw new Exception("Logical Server not found");
  }
  
  public void setConfigurationService(ConfigurationServiceInterface configurationService) {
    _configurationService = configurationService;
  }

  public ConfigurationServiceInterface getConfigurationService() {
    return _configurationService;
  }
  
  // =========================================================================
  // Utility methods
  // =========================================================================

  /**
   * Get the map where our cached data objects are retrieved.
   * Create both the map and the downloaded application configuration if necessary.
   * @return the map from which we get our cached data.
   */
  private Map getDataMap(RiskSession session) throws Exception {
    Map objects = (Map) session.getAttribute(DATA_MAP_KEY); 
    if (objects == null) {
      objects = new HashMap();
      session.setAttribute(DATA_MAP_KEY, objects);
    }
    // The configuration is downloaded once per session; later changes to the settings are not seen
    // until a new session starts.
    if (!objects.containsKey(APPLICATION_CONFIGURATION)) {
      ConfigurationServiceInterface configService = _configurationService;
      
      // Read server software component properties.
      Properties config = configService.getSettings(_serverSwcName);

      // Read mid-tier software component properties and merge into server properties.
      Properties midTierConfig = configService.getSettings(_midTierSwcName);
      // Mid-tier settings are merged over the server settings, so a key present in both takes its
      // mid-tier value.
      config.putAll(midTierConfig);
      
      objects.put(APPLICATION_CONFIGURATION, config);
    }
    return objects;
  }

  /**
   * Set the optional application module license validator.
   * @param validator optional application module license validator, may be null
   */
  public void setApplicationModuleLicenseValidator(ApplicationModuleLicenseValidator validator) {
    _applicationModuleLicenseValidator = validator;
  }

  /**
   * Get the server software component.
   * @param session the session containing the user identity
   * @return the server software component
   * @throws Exception if not found
   */
  public SoftwareComponentInterface getServerComponent(RiskSession session) throws Exception {
    UserContextInterface userContext = FoundationHelper.getUserContext(session);
    return getSoftwareComponentInterface(userContext, getServerSoftwareComponentPath());
  }

  /**
   * Get the application properties.
   * @param session the session containing the user identity
   * @return the application properties.
   * @throws Exception if not found
   */
  public Properties getApplicationProperties(RiskSession session) throws Exception {
    Map map = getDataMap(session);
    Properties applicationConfiguration = (Properties) map.get(APPLICATION_CONFIGURATION);
    return applicationConfiguration;
  }

  /**
   * Get the mid-tier software component.
   * @param session the session containing the user identity
   * @return the mid-tier software component
   * @throws Exception if not found
   */
  public SoftwareComponentInterface getMidTierComponent(RiskSession session) throws Exception {
    UserContextInterface userContext = FoundationHelper.getUserContext(session);
    return getSoftwareComponentInterface(userContext, getMidTierSoftwareComponentPath());
  }


  public void setInformationService(InformationServiceInterface informationService) {
    _informationService = informationService;
  }

  // =============================================================================
  // Server modules and tasks
  // =============================================================================

  /**
   * Get the software component for the given product component code.
   * 
   * @param session the user session
   * @param code the product component code
   * @return the matching component
   * @throws Exception if not found.
   */
  private SoftwareComponentInterface getSoftwareComponentForComponentCode(RiskSession session, String code) throws Exception {
    List<SoftwareComponentInterface> swcs = getServerModules(session, false);
    for(SoftwareComponentInterface swc : swcs) {
      // A module without a component code property gives null and throws here, so every module
      // must carry the code.
      if (getComponentCodeForSoftwareComponent(swc).equalsIgnoreCase(code)) return swc;
    }
    throw new IllegalArgumentException("No software component with code " + code);
  }

  /**
   * Get the software components that are risk compatibility modules.
   * These are the dependent software components of the base software component
   * with a class identifier starting with RMI or RMB (case ignored).
   */
  private List<SoftwareComponentInterface> getDependentComponents(SoftwareComponentInterface mainSwc) throws Exception {
    List allDependents = mainSwc.getDependentComponents();
    List<SoftwareComponentInterface> dependentComponents = new ArrayList<SoftwareComponentInterface>();
    for(int i=0; i<allDependents.size(); i++) {
      Object o = allDependents.get(i);
      if (o instanceof SoftwareComponentInterface) {
        SoftwareComponentInterface dependent = (SoftwareComponentInterface) o;
        String classId = dependent.getClassIdentifier().toLowerCase();
        // The class identifier is lower-cased first, so "RMI..." and "rmb..." prefixes both match;
        // a null class identifier would throw here.
        if (classId.startsWith(RMI) || classId.startsWith(RMB)) dependentComponents.add(dependent);
      }
    }
    return dependentComponents;
  }
  
  /**
   * Get the product component codes of the installed server modules.
   */
  public List<String> getApplications(RiskSession session) throws Exception {
    List<SoftwareComponentInterface> modules = getServerModules(session, false);
    List<String> applicationCodes = new ArrayList<String>(modules.size());
    for(SoftwareComponentInterface module : modules) {
      applicationCodes.add(getComponentCodeForSoftwareComponent(module));
    }
    return applicationCodes;
  }
  
  /**
   * Get all the available server modules.
   */
  private List<SoftwareComponentInterface> getServerModules(RiskSession session, boolean includeCore) throws Exception {
    SoftwareComponentInterface serverSoftwareComponent = getServerComponent(session);
    List list = getDependentComponents(serverSoftwareComponent);
    // The list returned by getDependentComponents is a fresh ArrayList, so adding the core
    // component here does not change the metadata's own list.
    if (includeCore) {
      list.add(serverSoftwareComponent);
    }
    return list;
  }

  /**
   * Get this software component's product component code.
   */
  private String getComponentCodeForSoftwareComponent(SoftwareComponentInterface swc) throws Exception {
    Properties props = getConfigurationService().getSettings(swc.getName());
    return props.getProperty(RISK_COMPONENT_CODE);
  }
  
  public List<MetaDescriptor> getTasksForComponent(RiskSession session, 
                                                   ApplicationTaskType taskType, 
                                                   String component) throws Exception {
    final SoftwareComponentInterface serverComponent = getServerComponent(session);
    // A null component is treated as the common component, which returns only the tasks of the
    // server component.
    if (component == null) {
      component = COMMON_COMPONENT;
    }
    List<MetaDescriptor> descriptors = new ArrayList<MetaDescriptor>();
    // Module tasks are added before common tasks, so a module's own tasks come first in the
    // result.
    if (!COMMON_COMPONENT.equals(component)) {
      SoftwareComponentInterface module = getSoftwareComponentForComponentCode(session, component);
      fetchApplicationTasks(session, taskType, module, descriptors, true);
    }
    fetchApplicationTasks(session, taskType, serverComponent, descriptors, false);
    return descriptors;
  }

  // =============================================================================
  // Fetch the application tasks of the given type for the given component.
  // =============================================================================
  private void fetchApplicationTasks(RiskSession session,
                                   ApplicationTaskType taskType,
                                   SoftwareComponentInterface component,
                                   List<MetaDescriptor> descriptors,
                                   boolean isModule) throws Exception {
    // Any task type not listed below, including ANALYSIS, uses the Analysis folder.
    String taskTypeFolderName = ANALYSIS_FOLDER_NAME;
    if (taskType == ApplicationTaskType.LIVEREPORT) {
      taskTypeFolderName = ADHOC_FOLDER_NAME;
    }
    else if (taskType == ApplicationTaskType.UTILITY) {
      taskTypeFolderName = UTILITIES_FOLDER_NAME;
    }
    else if (taskType == ApplicationTaskType.REPORT) {
      taskTypeFolderName = REPORTS_FOLDER_NAME;
    }
    else if (taskType == ApplicationTaskType.CONFIGURATION) {
      taskTypeFolderName = CONFIGURATION_FOLDER_NAME;
    }
    else if (taskType == ApplicationTaskType.SYSTEM) {
      taskTypeFolderName = SYSTEM_FOLDER_NAME;
    }

    FolderInterface parentFolderOfSoftwareComponent = component.getParent();
    // A missing subfolder is accepted, because getTasksAndTaskGroups returns at once for a null
    // folder and no tasks are added.
    FolderInterface folderForTaskType = parentFolderOfSoftwareComponent.getSubfolder(taskTypeFolderName);
    // The unnamed root only collects the top level, and its children are returned without the root
    // itself.
    FolderDescriptor root = new FolderDescriptor(null, null);
    getTasksAndTaskGroups(taskType, folderForTaskType, root);
    descriptors.addAll(root.getChildren());
  }

   /**
   * Get the task descriptor for the stored process at the given path.
   * @param session the session used to access the meta data server
   * @param path the stored process path
   * @return the matching task descriptor. 
   * @throws Exception if not found
   */
  public RmxTaskDescriptor getTaskDescriptor(RiskSession session, PathUrl path) throws Exception {
    StoredProcessInterface storedProcess = (StoredProcessInterface) 
       _informationService.getObjectByPath(FoundationHelper.getUserContext(session), path);
    if (storedProcess == null) {
      throw new Exception("rmx.stored.process.not.found");
    }
    return getTaskDescriptor(session, storedProcess);
  }

  /**
   * Get the task descriptor from the given stored process.
   * @param session the session containing user identity
   * @param storedProcess the stored process containing the task
   * @return the corresponding task descriptor
   * @throws Exception if the task type cannot be determined
   */
  private RmxTaskDescriptor getTaskDescriptor(RiskSession session, StoredProcessInterface storedProcess) throws Exception {
    FolderInterface folder = storedProcess.getParent();
    ApplicationTaskType taskType = applicationTaskTypeForFolder(folder);
    return newTaskDescriptor(storedProcess, taskType);
  }
  
  /**
   * Get the task descriptor for the stored process with the given name.
   * @param session the session containing the user identity
   * @param componentVersionId the name of the stored process to look for
   * @return the matching task descriptor. 
   * @throws Exception if not found
   */
  public RmxTaskDescriptor getTaskDescriptor(RiskSession session,
                                             String componentVersionId) throws Exception {
    UserContextInterface uci = FoundationHelper.getUserContext(session);
    SoftwareComponentInterface application = getServerComponent(session);
    FolderInterface serverSwcFolder = application.getParent();
    FolderInterface appFolder = serverSwcFolder.getParent();
    FilterInterface filter = new Filter("Name", 0, componentVersionId);
    ServerInterface server = FoundationHelper.getServer(uci);
    List results = server.search(appFolder, filter);
    for(Object result : results) {
      if (result instanceof StoredProcessInterface) {
        // Only the first stored process with this name under the application folder is used, even
        // if the name is not unique.
        return getTaskDescriptor(session, (StoredProcessInterface)result);
      }
    }
    throw new IllegalArgumentException("Task with code " + componentVersionId + " not found");
  }


  // =============================================================================
  // Task properties
  // =============================================================================

  /**
   * Get a new task descriptor for the given stored process.
   * @param spi the stored process
   * @param taskType the task type
   * @return a new task descriptor
   * @throws Exception
   */
  private RmxTaskDescriptor newTaskDescriptor(StoredProcessInterface spi, ApplicationTaskType taskType) throws Exception {
    RmxTaskDescriptor descriptor = new RmxTaskDescriptor(spi.getName(), 
                                                           spi.getPathUrl().toString(),
                                                           spi.getDescription());
    descriptor.setTaskType(taskType);
    List prompts = spi.getPrompts();
    descriptor.setHasVisiblePrompts(hasVisiblePrompts(prompts));
    descriptor.setHasRrInputs(hasRrInputs(prompts));
    return descriptor;
  }

  
  /**
   * Return true if any of the given prompts is visible.
   * @param prompts the prompts to test
   * @return true if any of the prompts is visible
   */
  private boolean hasVisiblePrompts(List prompts) throws Exception {
    for(Object promptGroup : prompts) {
      if (promptGroup instanceof OMRPromptGroupInterface
          && TaskUtil.hasVisiblePrompts(((OMRPromptGroupInterface)promptGroup).getPromptGroup())) 
        return true;
    }
    return false;
  }
  
  /**
   * Return true if the first prompt group has a business component selection prompt.
   * @param prompts the prompts to test
   * @return true if a business component selection prompt is found.
   */
  private boolean hasRrInputs(List prompts) throws Exception {
    for(Object promptGroup : prompts) {
      if (promptGroup instanceof OMRPromptGroupInterface) {
        PromptGroupInterface pgi = ((OMRPromptGroupInterface)promptGroup).getPromptGroup();
        // Only the first prompt group is checked; the loop returns on the first group whatever the
        // result.
        return pgi.getPromptDefinition(RR_INPUTS_PROMPT_NAME, true) != null;
      }
    }
    return false;
  }
  
  // =============================================================================
  // Access the tree structure of stored processes, recursively.
  // =============================================================================

  /**
   * Fetch the task tree (if there's anything there) and add to the parent descripitor.
   */
  private void getTasksAndTaskGroups(ApplicationTaskType taskType, FolderInterface rootFolder, FolderDescriptor parent) throws Exception {
    if (rootFolder == null) {
      return;
    }
    
    List storedProcesses = rootFolder.getItemsByType("StoredProcess");
    for (int i = 0; i < storedProcesses.size(); i++) {
      parent.addChild(newTaskDescriptor((StoredProcessInterface)storedProcesses.get(i), taskType));
    }
    List subfolders = rootFolder.getSubfolders();
    // Sort subfolders by the digits in their name.
    Map<Long, FolderDescriptor> sortedFolders = new TreeMap<Long, FolderDescriptor>();
    for (int i = 0; i < subfolders.size(); i++) {
      FolderInterface folder = (FolderInterface) subfolders.get(i);
      String name = folder.getName();
      FolderDescriptor descriptor = new FolderDescriptor(name, folder.getPathUrl().toString(), folder.getDescription());
      getTasksAndTaskGroups(taskType, folder, descriptor);
      // All non-digit characters are removed, so "Step 2a" gives 2 and "v1.10" gives 110.
      String number = name.replaceAll(NON_DIGITS, EMPTY);
      // A folder without digits is keyed by its negated list position, so for example the third
      // folder gets -2, and such folders sort before numbered ones in reverse list order.
      int index = -1 * i; // default is negative position in list
      if (number.length()>0) {
        try {
          // A number too big for an int keeps the negative default. Folders with the same number
          // are all kept, in their list order.
          index = Integer.parseInt(number);
        } catch (Throwable t) {}
      }
      sortedFolders.put((long) index * subfolders.size() + i, descriptor);
    }
    
    // Having sorted them, in increasing order of the number formed by the folder name's digits, add them as children.
    for(FolderDescriptor descriptor : sortedFolders.values()) {
      parent.addChild(descriptor);
    }
  }

  private ApplicationTaskType applicationTaskTypeForFolder(FolderInterface folder) throws Exception {
    if (folder == null) {
      throw new Exception("Application task not found");
    }
    String folderName = folder.getName();
    // Reaching the application folder means the stored process was not under any task type folder.
    if (_appFolderName.equals(folderName)) {
      throw new Exception("Application task not found");
    }
    if (ANALYSIS_FOLDER_NAME.equals(folderName)) {
      return ApplicationTaskType.ANALYSIS;
    }
    else if (REPORTS_FOLDER_NAME.equals(folderName)) {
      return ApplicationTaskType.REPORT;
    }
    else if (UTILITIES_FOLDER_NAME.equals(folderName)) {
      return ApplicationTaskType.UTILITY;
    }
    else if (CONFIGURATION_FOLDER_NAME.equals(folderName)) {
      return ApplicationTaskType.CONFIGURATION;
    }
    else if (SYSTEM_FOLDER_NAME.equals(folderName)) {
      return ApplicationTaskType.SYSTEM;
    }
    else if (ADHOC_FOLDER_NAME.equals(folderName)) {
      return ApplicationTaskType.LIVEREPORT;
    }
    // The type is taken from the nearest ancestor named after a task type, so stored processes in
    // nested group folders inherit it.
    return applicationTaskTypeForFolder(folder.getParent());
  }
  
}
