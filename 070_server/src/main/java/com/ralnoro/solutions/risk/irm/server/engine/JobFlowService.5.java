package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowCategory;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber, Subscriber {
  // Logging
  private static final Logger Logger = LogManager.getLogger(JobFlowService.class);

  private JobFlowDataAccessService _dataAccessService;
  
  private ConcurrentHashMap<String, String> resolvedLibRefs = new ConcurrentHashMap<>();
  
  /**
   * Updates job flow instance information
   * @param instanceInfo
   * @param userName
   * @return
   * @throws GenericServerException 
   */
  public JobFlowInstanceInfo saveJobFlowInstance(final JobFlowInstanceInfo instanceInfo, final String userName, final List<Boolean> shouldReRunList) {
    // User must have rights to modify instance permissions before the following
    // assignments
    canUpdateJobFlowInstance(instanceInfo.getKey(), userName);

    if (instanceInfo.getCreatedBy() == null)
      instanceInfo.setCreatedBy(userName);
    
    // Check and see if JobFlow instance name already exists
    if(instanceNameExists(instanceInfo) > 1 ){
      Message message = getApiErrorMessage(100, instanceInfo.getName());
      throw new GenericServerException(message.getKey(), message.getValue());
    }
    
    JobFlowInstance instance = this.getJobFlowInstanceEx(instanceInfo.getKey());
    
    // Save config inputs if any have been changed
    int n = this.saveConfigInputs(instanceInfo.getConfigurableInputs(), instance, false);
    
    // If some config inputs are copied, update them and the dependencies to the moved data
    this.resolveJobFlowDataLibrefs(instance, instanceInfo.getConfigurableInputs());
       
    //If user made changes to job flow we should re-run it - mid layer will re-run the Job Flow
    if(n > 0 && instanceInfo.isAutoRun()){
        // The list acts as an out-parameter; the caller treats any entry as a request to re-run,
        // so one added value is enough and duplicates are harmless.
        shouldReRunList.add(Boolean.valueOf(true));
    }

    // Delegates the attribute-level save; that call may also append to shouldReRunList, so the
    // caller sees a re-run request if any step asked for one.
    return saveJobFlowInstanceInfo(instanceInfo, userName, shouldReRunList);
  }
  
  /**
   * Updates and persist job flow instance information
   * @param instanceInfo
   * @param userId
   */
  private JobFlowInstanceInfo saveJobFlowInstanceInfo(final JobFlowInstanceInfo instanceInfo, final String userId, final List<Boolean> shouldReRunList) {
    
    boolean shouldUpdateInDB = false; 
    
    // The re-run requests are reported by adding to this list, so it must be supplied even when
    // nothing changes.
    if(null == shouldReRunList)
    {
      throw new IllegalArgumentException("Boolean input array shouldReRunList didn't initialize.");
    }
    
    // Sanity
    validate(instanceInfo, JobFlowInstanceInfo.class);
 
    // Need data access continue
    if (_dataAccessService == null) {
      throw new RuntimeException("Data access service is null. Cannot save instance !");
    }

    // Unlike getJobFlowInstanceEx, this lookup can return null, which is turned into an exception
    // here.
    final JobFlowInstance instance = this.getJobFlowInstance(instanceInfo.getKey());
    if (null == instance) {
      throw new RuntimeException("Failed to find job flow instance given JobFlowInstanceInfo object - " + instanceInfo);
    }else{
      // Comparison ignores case, so a rename that only changes letter case is not saved.
      if (!StringUtils.equalsIgnoreCase(instance.getName(), instanceInfo.getName())) {
        instance.setName(instanceInfo.getName());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with new name as (" 
            + instance.getName() + ")");
      }// Name Comparison block
      
      // Same case-insensitive rule as the name: a description differing only in case is left
      // unchanged.
      if (!StringUtils.equalsIgnoreCase(instance.getDescription(), instanceInfo.getDescription())) {
        instance.setDescription(instanceInfo.getDescription());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with new description as (" 
            + instance.getDescription() + ")");
      } // Description Comparison block
      
      if (instance.isAutoRun() != instanceInfo.isAutoRun()) {
      	boolean oldMode = instance.isAutoRun();
        instance.setAutoRun(instanceInfo.isAutoRun());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with autoRun mode set as (" 
            + instance.isAutoRun() + ")");
        
        // Only a switch from manual to automatic asks for a re-run; turning auto-run off never
        // does.
        if(!oldMode && instance.isAutoRun())  {      	
          shouldReRunList.add(Boolean.valueOf(true));
        }
      } // Run Mode Comparison block
      
      // Debug Mode block for comparison
      if (instance.isDebug() != instanceInfo.isDebug()) {
        instance.setDebug(instanceInfo.isDebug());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with debug mode set as (" 
            + instance.isDebug() + ")");
        //notify the subscribers that the debug mode of this instance has changed
        ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DEBUG_CHANGED", null, Long.toString(instance.getKey()));
        
        // A debug toggle changes how the flow executes, so an auto-run instance is re-run to
        // reflect it.
        if(instance.isAutoRun())  {
          shouldReRunList.add(Boolean.valueOf(true));
        }
      } // Debug Mode block for comparison
      
      if (instance.isAlwaysExecute() != instanceInfo.isAlwaysExecute()) {
        instance.setAlwaysExecute(instanceInfo.isAlwaysExecute());
        shouldUpdateInDB = true;
      }
      
      // One write covers all changed fields, but alwaysExecute is not among the persisted values,
      // so a change to it alone marks the row dirty without storing that flag.
      if(shouldUpdateInDB){
        _dataAccessService.saveJobFlowInstanceInfo(instance.getKey(), instance.isDebug(), 
            instance.isAutoRun(), instance.getName(), instance.getDescription());  
      }

    } // Data Access Block
    
    return instanceInfo;
  }
  
  /**
   * Check if user can modify a job flow instance
   * 
   * @param instanceKey
   * @param userName
   * @throws GenericServerException
   */
  public void canUpdateJobFlowInstance(long instanceKey, final String userName) throws GenericServerException {
    // Make sure instance exists
    final JobFlowInstance instance = this.getJobFlowInstanceEx(instanceKey);

    final UserInfo info = UserManager.getInstance().getUser(userName);
    validate(info, UserInfo.class);

    try {
      // The status and author checks run under the instance lock; the finally block releases it
      // even when access is denied.
      this.lockJobFlowInstance(instanceKey);

      if (instance.getStatus() == JobFlowStatus.PUBLISHED) {
        final String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedPublished.txt");
        throw new GenericServerException(102, message);
      }

      // Author match is case-sensitive here, while canDeleteJobFlowInstance compares the creator
      // ignoring case.
      final boolean isAuthor = userName.equals(instance.getCreatedBy());
      if (!isAuthor) {
        final String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedPrivate");
        throw new GenericServerException(102, message);
      }

    } finally {
      this.unlockJobFlowInstance(instanceKey);
    }
  }
  
  private void resolveJobFlowDataLibrefs(JobFlowInstance instance, List<ConfigDataDefinition> configInputs) {
    if(configInputs == null) {
      return;
    }
    
    // Librefs are only resolved when at least one config input was flagged as modified.
    boolean hasModifiedInput = false;
    
    for(ConfigDataDefinition input : configInputs) {
      if(input.isModified()) {
        hasModifiedInput = true;
        break;
      }
    }
    
    if(hasModifiedInput) {
      FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
      
      try {
        // Resolution and the put of the updated instance happen under one lock so no other update
        // interleaves; resolvedLibRefs is shared across calls, hence the concurrent map.
        this.lockJobFlowInstance(instance.getKey());
        fileService.resolveJobFlowDataLibrefs(instance, this.resolvedLibRefs);      
        this.doPutJobFlowInstance(instance, true);
      }
      finally {
        this.unlockJobFlowInstance(instance.getKey());
      }
    }
  }
    
  /**
   * Checks if a job flow instance (specified by key) can be deleted
   * 
   * @param instanceKey
   * @param userId
   * @throws GenericServerException
   */
  public void canDeleteJobFlowInstance(long instanceKey, final String userId) throws GenericServerException {
    // Make sure job flow instance exists
    JobFlowInstance instance = null;
    // A failed lookup is treated like a missing instance, so deleting something absent is allowed.
    try {
      instance = this.getJobFlowInstance(instanceKey);
    }
    catch(Exception e) {
      // job flow instance does not exist
    }
    
    // If job flow instance does not exist, access is allowed.
    if(instance == null)
      return;
    
    final UserInfo info = UserManager.getInstance().getUser(userId);
    validate(info, UserInfo.class);

    String entityId = instance.getEntityId();

    BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();

    try {
      this.lockJobFlowInstance(instanceKey);

      // A published instance gets an extra check, which may throw; otherwise the general rules
      // below still apply.
      if(instance.getStatus() == JobFlowStatus.PUBLISHED) {
        this.canDeletePublishedJobFlowInstance(instance, userId);
      }
      boolean ok = false;
      // The creator may always delete; others need both entity access and delete rights for the
      // instance's entity role.
      ok = userId.equalsIgnoreCase(instance.getCreatedBy());
      if (!ok) {
        ok = (entityService.hasEntityAccess(userId, entityId) != null);
        if (ok) {
          ok = entityService.hasEntityAccessDelete(userId,entityId,instance.getEntityRoleId());
        }
      }

      if (!ok) {
        Message msg = getApiErrorMessage(101);
        throw new GenericServerException(msg.getKey(), msg.getValue());
      }
      
      // Checked last, so a user without rights gets the access error rather than this one even for
      // a running instance.
      if(instance.getStatus() == JobFlowStatus.RUNNING)
        throw new RuntimeException("Cannot delete a running jobflow instance: " + instance.getName());
      
    }
    finally {
      this.unlockJobFlowInstance(instanceKey);
    }
  }
  
  
  /**
   * Finds the top-level job flow instances of the given user with the specified name, defined by the
   * specified job flow definition file, and matching category, base date, configuration set, entity
   * and (if given) entity role
   * 
   * @param username
   * @param instanceName
   * @param definitionFileName
   * @param categoryId
   * @return
   */
  public List<JobFlowInstance> findJobFlowInstance(String username, String instanceName, String definitionFileName,
      String categoryId, String baseDate, String configSetId, String entityId,
      String entityRoleId, String federatedAreaId) {

    Logger.debug("--> findJobFlowInstance: " + instanceName + "," + definitionFileName + ", " + categoryId + ", " + baseDate
        + ", " + configSetId + ", " + entityId + ", " + entityRoleId + ", " + federatedAreaId);

    List<JobFlowInstance> matchedInstances = new ArrayList<JobFlowInstance>();

    // Every criterion except entityRoleId is required; a missing one yields an empty list rather
    // than an error.
    if (instanceName == null ||
        definitionFileName == null ||
        categoryId == null ||
        baseDate == null ||
        configSetId == null ||
        entityId == null ||
        federatedAreaId == null) {

      Logger.debug("<-- findJobFlowInstance: no job flows found matching input criteria !");
      return matchedInstances;
    }

    final JobFlowCategory category = this.getJobFlowCategory(federatedAreaId, categoryId);
    if (category == null) {
      Logger.warn("<-- findJobFlowInstance: Cannot find instance since can't find category: " + categoryId);
      return matchedInstances;
    }

    JobFlowInstance instance = null;

    final Collection<JobFlowInstance> instances = this.getJobFlowInstances();
   
    for (JobFlowInstance value : instances) { 
      
      // Only the given user's top-level instances are considered; sub-flows are skipped.
      if (value.getCreatedBy().equalsIgnoreCase(username)){
        if (value.isSubFlow())
          continue;
        if (instanceName.equalsIgnoreCase(value.getName())) {
          instance = value;
          Logger.debug("    findJobFlowInstance: found name = " + instanceName);
          if (definitionFileName.equalsIgnoreCase(instance.getJobFlowDefinitionFile())) {
            Logger.debug("    findJobFlowInstance: definitionFileName = " + definitionFileName);

            if (baseDate.equalsIgnoreCase(instance.getBaseDate())) {
              Logger.debug("    findJobFlowInstance: baseDate = " + baseDate);

              // Category is compared by key, since the category id was resolved to its key within
              // the federated area.
              if (category.getKey() == instance.getCategoryKey()) {
                Logger.debug("    findJobFlowInstance: categoryId = " + categoryId + " -- (key=" + instance.getCategoryKey()
                    + ")");

                if (configSetId.equalsIgnoreCase(instance.getConfigSetId())) {
                  Logger.debug("    findJobFlowInstance: configSetId = " + configSetId);

                  if (entityId.equalsIgnoreCase(instance.getEntityId())) {
                    Logger.debug("    findJobFlowInstance: entityId = " + entityId);

                    // A null entityRoleId matches any role; otherwise the role must match ignoring
                    // case.
                    if (entityRoleId != null) {
                      if (entityRoleId.equalsIgnoreCase(instance.getEntityRoleId())) {
                        Logger.debug("    findJobFlowInstance: entityRoleId = " + entityRoleId + " -- ***");
                        matchedInstances.add(instance);
                      }
                    } else {
                      matchedInstances.add(instance);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    Logger.debug("<-- findJobFlowInstance: " + matchedInstances);
    
    return matchedInstances;
  }

  public JobFlowInstanceInfo updateJobFlowDefinitionName(JobFlowInstanceInfo info, Locale locale) {
    if (info == null) {
      return null;
    }

    final FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

    Locale theLocale = locale;
    if (theLocale == null) {
      theLocale = Locale.getDefault();
    }

    // The display name is replaced only when the area has a non-empty localized message for the
    // definition file; otherwise the info is returned unchanged.
    FederatedArea fa = fileService.getFederatedArea(info.getFederatedAreaId());
    if (fa != null) {
      JobFlowArea area = fa.getJobFlowArea();
      String name = area.getMessage(info.getJobFlowDefinitionFile(), theLocale);
      if (StringUtils.isNotEmpty(name)) {
        info.setJobFlowDefinitionName(name);
      }
    }

    return info;
  }
  
  /**
   * Return a list of jobflow definition information.
   * 
   * @param federatedArea
   * @param categoryId
   * @param locale
   * @param sort
   * @return a list of the jobflow definitions whose category folder matches the requested categoryId.
   *         If categoryId is empty, returns all jobflow definitions.
   */
  public List<JobFlowDefinitionInfo> findJobFlowDefinitions(FederatedArea federatedArea, String categoryId, Locale locale, boolean sort) {
    if (federatedArea == null) {
      throw new IllegalArgumentException("Invalid federated area (null) !");
    }
    
    final FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    
    List<JobFlowDefinitionInfo> list = new ArrayList<JobFlowDefinitionInfo>();
    String federatedAreaId = federatedArea.getId();
    
    JobFlowArea area = federatedArea.getJobFlowArea();
    if (area == null) {
      return list;
    }
    
    JobFlowCategory category = null;
    if (StringUtils.isNotEmpty(categoryId)) {
      category = getJobFlowCategory(federatedAreaId, categoryId);
      if (category == null) {
        Logger.debug("Category " + categoryId + " is not in fa." + federatedAreaId);
        return list;
      }
      Logger.trace("Finding job flow definitions for category '" + categoryId + "' from " + area.getRootPath() + " ...");
    }
    else {
      Logger.trace("Finding job flow definitions for all categories from " + area.getRootPath() + " ...");
    }
    
    Locale theLocale = locale;
    if (locale == null) {
      theLocale = Locale.getDefault();
    }
    
    Set<String> flows = area.getJobFlowDefinitions();
    for (String flow: flows) {
      boolean valid = true;
      
      // The folder part of the definition path is its category id; for "credit/flow1.xml" the
      // category is "credit" and the base name "flow1".
      String currentCategoryId = FilenameUtils.getFullPathNoEndSeparator(flow);
      String fileName = FilenameUtils.getName(flow);
      String baseName = FilenameUtils.getBaseName(fileName);
      JobFlowDefinitionInfo info = new JobFlowDefinitionInfo();
      info.resetKey();
      info.setFileName(fileName);
      info.setFederatedAreaId(federatedAreaId);
      
      if (StringUtils.isNotEmpty(categoryId)) {
        if (StringUtils.isNotEmpty(currentCategoryId) && currentCategoryId.equalsIgnoreCase(categoryId)) {
          // Ids take the form "area::category::basename", lowercased in the last two parts, for
          // example "fa1::credit::flow1".
          info.setId(federatedAreaId + "::" + category.getId().toLowerCase() + "::" + baseName.toLowerCase());
          info.setCategoryKey(category.getKey());
          info.setCategoryId(category.getId());
          String id = currentCategoryId + '/' + baseName;
          BusinessEntityRole.RoleType role = extractJobFlowEntityRole(id, area);
          // The role is stored by ordinal, so the order of RoleType constants is part of the
          // stored value.
          info.setEntityRoleKey(role.ordinal());
          if (role == BusinessEntityRole.RoleType.UNKNOWN) {
            Logger.debug("Cannot extract entity role from " + flow + " in fa." + federatedAreaId);
          }
          Set<String> configSets = extractJobFlowConfigSets(id, area);
          info.setConfigurationSetIds(configSets);
          String url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/' + categoryId + '/' + fileName;
          info.setUrl(url);
        }
        else {
          // With a category filter, definitions in other folders or at the root are dropped.
          valid = false;
        }
      }
      else {
        if (StringUtils.isNotEmpty(currentCategoryId)) {
          JobFlowCategory currentCategory = getJobFlowCategory(federatedAreaId, currentCategoryId);
          if (currentCategory != null) {
            info.setId(federatedAreaId + "::" + currentCategory.getId().toLowerCase() + "::" + baseName.toLowerCase());
            info.setCategoryKey(currentCategory.getKey());
            info.setCategoryId(currentCategory.getId());
            String id = currentCategoryId + '/' + baseName;
            BusinessEntityRole.RoleType role = extractJobFlowEntityRole(id, area);
            info.setEntityRoleKey(role.ordinal());
            if (role == BusinessEntityRole.RoleType.UNKNOWN) {
              Logger.debug("Cannot extract entity role from " + flow + " in fa." + federatedAreaId);
            }
            Set<String> configSets = extractJobFlowConfigSets(id, area);
            info.setConfigurationSetIds(configSets);
            String url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/' + currentCategoryId + '/' + fileName;
            info.setUrl(url);
          }
          else {
            // A folder that is not a known category in this area is skipped.
            valid = false;
          }
        }
        else {
          // Root-level definitions have no category, entity role or config sets, and their id is
          // "area::basename".
          info.setId(federatedAreaId + "::" + baseName.toLowerCase());
          String url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/' + fileName;
          info.setUrl(url);
        }
      }
      
      if (valid) {
        String name = baseName;
        // Falls back to the file's base name when no localized message exists.
        String value = federatedArea.getJobFlowArea().getMessage(fileName, theLocale);
        if (StringUtils.isNotEmpty(value)) {
          name = value;
        }
        info.setName(name);
        String url = info.getUrl();
        // The URL prefix is added only once; URLs already starting with it are left alone.
        if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(fileService.getUrlPrefix()) && !url.startsWith(fileService.getUrlPrefix())) {
          info.setUrl(fileService.getUrlPrefix() + '/' + url);
        }
        list.add(info);
        Logger.trace("Loaded job flow definition: " + info.getUrl());
      }
    }
    
    // The count is taken before sorting and is the number of definitions kept after filtering.
    int n = list.size();
    if (sort && n > 1) {
      Collections.sort(list, new Comparator<JobFlowDefinitionInfo>() {
        @Override
        public int compare(JobFlowDefinitionInfo object1, JobFlowDefinitionInfo object2) {
          // Sorting is by display name ignoring case, so localized names determine the order.
          return object1.getName().compareToIgnoreCase(object2.getName());
        }
      });
    }
    
    if (StringUtils.isNotEmpty(categoryId)) {
      Logger.trace("Loaded " + n + " job flow definition files for category '" + categoryId + "' from " + area.getRootPath());
    }
    else {
      Logger.trace("Loaded " + n + " job flow definition files for all categories from " + area.getRootPath());
    }
    
    return list;
  }

  /**
   * Finds node data by output name in the task outputs of the instance.
   * Only looked up when the instance has subprocesses; otherwise returns null.
   * @param instance
   * @param nodeName
   * @return
   */
  public NodeData findOutputNodeData(JobFlowInstance instance, String nodeName) {
    NodeData data = null;
    if (instance == null || StringUtils.isEmpty(nodeName)) {
      return data;
    }
    
    List<JobFlowSubProcess> subProcesses = instance.getFlowElements(JobFlowSubProcess.class);
    if (subProcesses.size() > 0) {
      Map<String, TaskData> outputMap = instance.getAllTaskOutputs();
      // Output keys are looked up in upper case, while input lookup below uses lower case.
      data = outputMap.get(nodeName.toUpperCase());
    }
    
    return data;
  }
  
  /**
   * Looks up first task input by the given name. If not found and there are subprocesses
   * the subprocess inputs are checked for reference to the given nodeName
   * @param instance
   * @param nodeName
   * @return
   */
  public NodeData findFirstInputNodeData(JobFlowInstance instance, String nodeName) {
    NodeData data = null;
    
    if (instance == null || StringUtils.isEmpty(nodeName)) {
      return data;
    }
    
    Map<String, TaskData> inputMap = instance.getAllTaskInputs();
    // Task inputs are keyed by lowercased name; subprocess inputs are then searched ignoring case.
    data = inputMap.get(nodeName.toLowerCase());
    if (data == null) {
      List<JobFlowSubProcess> subProcesses = instance.getFlowElements(JobFlowSubProcess.class);
      if (subProcesses.size() > 0) {
        for (JobFlowSubProcess subProcess : subProcesses) {
          Set<SubProcessData> inputs = subProcess.getInputData();
          for (SubProcessData input : inputs) {
            String name = input.getName();
            if (name != null && nodeName.equalsIgnoreCase(input.getName())) {
              data= input;
              // The break only leaves the inner loop, so a later subprocess with a matching input
              // overrides an earlier match.
              break;
            }
          }
        }
      }
    }
    
    return data;
  }
  
  /**
   * Get the node data by job flow instance key and node data key.
   * 
   * @param instanceKey
   * @param dataKey
   * @return
   */
  public NodeData getNodeData(long instanceKey, long dataKey) {
    // The instance may be null if the key is unknown; handling of that is left to the overload.
    final JobFlowInstance instance = this.getJobFlowInstance(instanceKey);
    return getNodeData(instance, dataKey);
  }
}
