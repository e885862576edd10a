package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.ConfigurationSet;
import com.ralnoro.solutions.risk.irm.server.model.GenericConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber, Subscriber
{
  private final static Logger Logger 
    = LogManager.getLogger(JobFlowService.class);

  
  private JobFlowDefinitionManager _jobFlowDefinitionManager;


  private ConcurrentHashMap<String, String> resolvedLibRefs = new ConcurrentHashMap<String, String>();  

  public JobFlowInstance addJobFlowInstance(JobFlowInstanceInfo instanceInfo, long newInstanceKey, boolean saveInstance) 
      throws GenericServerException
  {
    validate(instanceInfo, JobFlowInstanceInfo.class);

    Logger.info("--> Adding job flow instance " 
        + instanceInfo.getName() + ", "
        + instanceInfo.getCategoryId() + "[" + instanceInfo.getCategoryKey() + "], "
        + instanceInfo.getFederatedAreaId() + ", "
        + instanceInfo.getJobFlowDefinitionFile() + ", "
        + instanceInfo.getBaseDate() + ", "
        + instanceInfo.getEntityId() + "[" + instanceInfo.getEntityKey() + "], "
        + instanceInfo.getEntityRoleId() + "[" + instanceInfo.getEntityRoleKey() + "], "
        + instanceInfo.getConfigSetId() + ", "
        + instanceInfo.getCreatedBy() + ", "
        + instanceInfo.getVisibility());

    String name = instanceInfo.getName();
    String federatedAreaId = instanceInfo.getFederatedAreaId();
    String categoryId = instanceInfo.getCategoryId();
    String fileName = instanceInfo.getJobFlowDefinitionFile();
    
    if (!StringUtils.isNotEmpty(fileName))
    {
      throw new IllegalStateException("Instance info doesn't have a valid file name!");
    }
    
    String baseDate = instanceInfo.getBaseDate();
    if (!StringUtils.isNotEmpty(baseDate))
    {
      throw new IllegalStateException("Cannot create job flow instance: the base date is empty !");
    }
    
    FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    
    String definitionId = instanceInfo.getJobFlowDefinitionId();
    
    //prepare the data for time-machine
    String sourceFederatedAreaId = instanceInfo.getSourceFederatedAreaId();
    boolean timeMachine = false;
    
    if (StringUtils.isNotEmpty(sourceFederatedAreaId))
    {
      timeMachine = true;
      Logger.debug("Time-machine: client selected source federated area: " + sourceFederatedAreaId);
      final String highestFlowFaIdAfterSource 
        = fileService.findHighestFederatedAreaId(categoryId, fileName, sourceFederatedAreaId); // get highest fa
      validate(highestFlowFaIdAfterSource, "Cannot find jobflow " + categoryId + "/" + fileName);
      if (!StringUtils.equalsIgnoreCase(highestFlowFaIdAfterSource, sourceFederatedAreaId))
      {
        Logger.debug("Time-machine: using federated area " + highestFlowFaIdAfterSource 
            + " to create the instance");
      }
      
      //use the federated area that hosts the jobflow file and refresh the definition ID
      federatedAreaId = highestFlowFaIdAfterSource;
      instanceInfo.setFederatedAreaId(federatedAreaId);
      
      definitionId = _jobFlowDefinitionManager.extractJobFlowDefinitionId(instanceInfo);
      instanceInfo.setJobFlowDefinitionId(definitionId);
    }
    
    //extract the jobflow definition ID from instance information
    if (StringUtils.isEmpty(definitionId))
    {
      definitionId = _jobFlowDefinitionManager.extractJobFlowDefinitionId(instanceInfo);
      instanceInfo.setJobFlowDefinitionId(definitionId);
    }

    // no valid federated area id: take it from the jobflow definition ID
    if (StringUtils.isEmpty(federatedAreaId) || StringUtils.equalsIgnoreCase(federatedAreaId, "0"))
    {
      Logger.debug("Federated are id was " + federatedAreaId + " while creating instance " + definitionId);
      federatedAreaId = _jobFlowDefinitionManager.extractFederatedAreaId(definitionId);
      Logger.debug("Setting instanceInfo federated area id to " + federatedAreaId);
      instanceInfo.setFederatedAreaId(federatedAreaId);
    }

    JobFlowDefinition definition = loadJobFlowDefinitionEx(federatedAreaId, categoryId, fileName);
    definition.setFedratedAreaId(federatedAreaId);
    BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
    
    //entity
    BusinessEntity entity = entityService.getEntity(instanceInfo.getEntityId(), null, baseDate);
    if (entity == null)
    { //fall back to looking up the entity by key
      entity = entityService.getEntity(instanceInfo.getEntityKey());
    }
    if (entity == null)
    {
      throw new RuntimeException("Cannot find entity by key " 
        + instanceInfo.getEntityKey() + " or by id " + instanceInfo.getEntityId());
    }

    //entity role
    BusinessEntityRole role = entityService.getEntityRole(instanceInfo.getEntityRoleId());
    if (role == null)
    {
      //fall back to looking up the role by key
      role = entityService.getEntityRole(instanceInfo.getEntityRoleKey());
      if (role != null)
      {
        instanceInfo.setEntityRoleId(role.getId());
      }
    }
    if (role == null)
    {
      throw new RuntimeException("Cannot find entity role by key " 
        + instanceInfo.getEntityRoleKey() + " or by id " + instanceInfo.getEntityRoleId());
    }
    if ((role.getType() != BusinessEntityRole.RoleType.SOLO.ordinal()) 
        && (role.getType() != BusinessEntityRole.RoleType.GROUP.ordinal()))
    { //can only create SOLO or GROUP level instances
      throw new RuntimeException("Can only create instances for these entity roles { "
          + BusinessEntityRole.RoleType.SOLO + "," 
          + BusinessEntityRole.RoleType.GROUP + " }");
    }

    //rules about instances
    if ((entity.getRole().getType() == BusinessEntityRole.RoleType.SOLO.ordinal())
        && (role.getType() != BusinessEntityRole.RoleType.SOLO.ordinal()))
    { //can only create SOLO instances based on SOLO entities
      throw new RuntimeException("Can only create SOLO instances based on " + entity.getName() + ".");
    }
    
    //make sure user can access this entity
    if (!instanceInfo.isDefaultInstance())
    { //non-default instances need an access check
      final String userId = instanceInfo.getCreatedBy();
      BusinessEntity accessEntity = entityService.hasEntityAccess(userId, instanceInfo.getEntityId());
      if (accessEntity == null)
      {
        throw new RuntimeException("" + userId + " does not have access to " + entity.getName() + ".");
      }
      if ((entity.getRole().getType() == BusinessEntityRole.RoleType.GROUP.ordinal())
          && (!entityService.isGroup(accessEntity)))
      { //can only create group instances for actual groups that the user has access to
        throw new RuntimeException("" + userId + " does not have group access to " + entity.getName() + ".");
      }
    }
      
    //configuration
    ConfigurationSet configSet 
      = ComputationServerEngine.getInstance().getConfigurationSetService().getConfigSet(instanceInfo.getConfigSetId());
    if (configSet == null)
    {
      throw new RuntimeException("Cannot find config. set by id " + instanceInfo.getConfigSetId());
    }

    //the jobflow definition must be configured for the selected configuration set
    JobFlowDefinitionInfo definitionInfo = getJobFlowDefinitionInfo(instanceInfo.getJobFlowDefinitionId(), null);
    if (definitionInfo != null)
    {
      Set<String> configSets = definitionInfo.getConfigurationSetIds();
      if (!configSets.isEmpty() && !configSets.contains(configSet.getId()))
      {
        boolean found = false;
        for (String item : configSets)
        {
          if (StringUtils.equalsIgnoreCase(item, configSet.getId()))
          {
            found = true;
            break;
          }
        }
        if (!found)
        {
          String message = "Jobflow definition '" + definitionInfo.getName() + "' is not configured from "
              + configSet.getName();
          Logger.error(message + " -- check: .../config/jobflow_definitions.csv !");
          throw new GenericServerException(127, message);
        }
      }
    }

    if (instanceNameExists(instanceInfo) > 0) {
      Message message = getApiErrorMessage(100, name);
      throw new GenericServerException(message.getKey(), message.getValue());      
    }
    
    //validate instance's configurable inputs modified by user
    List<ConfigDataDefinition> configInputs = instanceInfo.getConfigurableInputs();
    validateConfigInputs(configInputs, name);    

    
    //jobflow instance
    JobFlowInstance instance = null;
    try
    {
      instance = addJobFlowInstance(definition, sourceFederatedAreaId, 0L, 
              instanceInfo.getBaseDate(), configSet, entity, role, configInputs, 
              newInstanceKey,
              resolvedLibRefs);
    }catch (Exception e)
    {
      if (instance != null)
      {
        if (instance.getStatus() == JobFlowStatus.PENDING)
        { //job flow adding failed, an exception has been thrown.
          instance.setStatus(JobFlowStatus.UNKNOWN);
        }
      }
      throw e;
    }
    
    definitionId = _jobFlowDefinitionManager.getJobFlowDefinitionId(federatedAreaId, categoryId, fileName);
    instance.setName(name);
    instance.setFederatedAreaId(instanceInfo.getFederatedAreaId());
    instance.setJobFlowDefinitionId(definitionId);
    instance.setDescription(instanceInfo.getDescription());
    instance.setCreatedBy(instanceInfo.getCreatedBy());
    instance.setCreatedById(instanceInfo.getCreatedById());
    instance.setEntityKey(entity.getKey());
    instance.setEntityId(entity.getId()); 
    instance.setEntityRoleKey(role.getKey());
    instance.setEntityRoleId(role.getId());
    instance.setName(instanceInfo.getName());
    instance.setBaseDate(instanceInfo.getBaseDate());
    instance.setCategoryId(categoryId);
    instance.setConfigSetId(instanceInfo.getConfigSetId());
    instance.setStartup(instanceInfo.isStartup());
    instance.setVisibility(instanceInfo.getVisibility());
    instance.setCreateDate(new Date());

    instance.setDebug(instanceInfo.isDebug());
    instance.setAutoRun(instanceInfo.isAutoRun());
    instance.setDefaultInstance(instanceInfo.isDefaultInstance());
    instance.setTimeMachine(timeMachine);
    instance.setAlwaysExecute(instanceInfo.isAlwaysExecute());

    if (instanceInfo.isDefaultInstance())
    {
      instance.setVisibility(JobFlowInstance.Visibility.PUBLIC);
      Logger.debug("Instance " + instance.getKey() + " is a default instance !");
    }

    List<SubFlowInstance> items = instance.getAllSubFlowInstances();
    for (SubFlowInstance item : items)
    {
      if (item.getInstance() != null)
      {
        String id  = fileService.extractCategory(item.getPath());
        String value = item.getInstance().getFederatedAreaId() + "::" + id;
        long key = Math.abs(value.hashCode());
        
        item.getInstance().setCreatedBy(instance.getCreatedBy());
        item.getInstance().setCreatedById(instance.getCreatedById());
        item.getInstance().setCategoryId(id);
        item.getInstance().setCategoryKey(key);
      }
    }
    
    //save instance
    PrintInstance(instance, "S1590046 - printing instance AddJobFlowInstance -- before save");
    
    try
    {
      if (saveInstance)
      {
        saveJobFlowInstance(instance);
        saveConfigInputs(configInputs, instance, true);
      } 
    }catch (Exception e)
    {
      Logger.error(e.getMessage(), e);
      //need to delete the instance
      long key = instance.getKey();
      if (instance.isSubFlow()) {
        key = instance.getRootProcessKey();
      }
      
      try {
        deleteJobFlowInstance(key, true);
        Logger.error(e.getMessage(), e);
        Logger.debug("Delete instance " + key + " and children. See exception above!");
      }catch (Exception e2)
      {
        //a failed delete is ignored, the original exception is rethrown
      }
      throw e;
    }finally
    {
      instance.setStatus(JobFlowStatus.UNKNOWN);
      saveJobFlowStatusOnly(instance, instance.getStatus());
    }
    
    //clean
    for (String key : resolvedLibRefs.keySet())
    {
      if (key.startsWith(instance+""))
      {
        resolvedLibRefs.remove(key);
      }
    }
    
    //reload the instance and put it in the cache
    instance.setJobFlowDefinitionLoaded(false);
    instance = getJobFlowInstance(instance.getKey(), true);
    doPutJobFlowInstance(instance, true);

    PrintInstance(instance, "S1590046 - printing instance AddJobFlowInstance -- after save");

    ComputationServerEngine.getInstance().getPublisher().notifySubscribers(        
      "JOBFLOW_CREATED", null, Long.toString(instance.getKey()));
    
    Logger.info("IRMRQS-169:<-- Done adding job flow instance " + instance.getName() + ", " + instance.getKey());
   
    return instance;
  }
  
  public void putJobFlowInstance(JobFlowInstance instance)
  {
    if (instance == null)
    {
      Logger.error("Cannot update null job flow instance in cache.");
      return;
    }
    
    doPutJobFlowInstance(instance, true);
  }
  
  public JobFlowInstance copyJobFlowInstance(long instanceKey, String name, String description)
      throws Exception
  {
    JobFlowInstance instance = getJobFlowInstance(instanceKey);
    if (instance == null)
    {
      throw new RuntimeException("Cannot find job flow instance " + instanceKey);
    }

    if (StringUtils.isEmpty(name))
    {
      throw new RuntimeException("Cannot copy job flow instance " + instanceKey + " with an empty name !");
    }

    if (instance.getStatus() == JobFlowStatus.PUBLISHED)
    {
      Message message = getApiErrorMessage(125, name);
      throw new GenericServerException(125, message.getValue());
    }

    List<NodeData> sourceModifiedInputs = getJobFlowInstanceInput(instance, true);
    List<ConfigDataDefinition> configurableInputs = new ArrayList<ConfigDataDefinition>();

    NodeData visitedNodeData = null;
    for (NodeData input : sourceModifiedInputs)
    {
      if (visitedNodeData != null
              && visitedNodeData.equals(input))

      {
        Logger.debug(input.toString() + " NodeData is already added in the list");
        continue;
      }
      visitedNodeData = input;
      Logger.debug("Adding node data in the list: " + input.toString());
      JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
      GenericConfigDataDefinition cfg = jobFlowService.getJobflowConfigurationManager().loadInstanceConfigInput(instanceKey, input.getKey(), 0, null);

      configurableInputs.add(new ConfigDataDefinition(cfg));
    }

    JobFlowInstanceInfo info = new JobFlowInstanceInfo(instance);
    info.setName(name);
    info.setDescription(description);
    info.setConfigurableInputs(configurableInputs);

    JobFlowInstance copy = addJobFlowInstance(info);
    copy.setInputDataModified(instance.isInputDataModified());
    
    List<NodeData> targetInputs = getJobFlowInstanceInput(copy);

    DataImportExportService importExportService 
      = ComputationServerEngine.getInstance().getImportExportService();

    Map<String, NodeData> sourceDataMap = new HashMap<String, NodeData>();
    for (NodeData sourceData : sourceModifiedInputs)
    {
      sourceDataMap.put(sourceData.getName().toLowerCase(), sourceData);
    }
    Map<String, NodeData> targetDataMap = new HashMap<String, NodeData>();
    for (NodeData targetData : targetInputs)
    {
      targetDataMap.put(targetData.getName().toLowerCase(), targetData);
    }

    Iterator<Map.Entry<String, NodeData>> itr = sourceDataMap.entrySet().iterator();
    while (itr.hasNext())
    {
      Map.Entry<String, NodeData> entry = itr.next();
      NodeData sourceData = entry.getValue();
      NodeData targetData = targetDataMap.get(entry.getKey());
      // Get modification notes of the source data 
      AuditInfoVersion modifiedInfo = sourceData.getModifiedInfo();
      String comment = modifiedInfo != null ? modifiedInfo.getNotes() : null;
      importExportService.uploadSasDatasetByFile(copy.getKey(), targetData.getKey(), sourceData.getPath(),
                      comment, instance.getCreatedBy(), true);
    }

    copy.setAlwaysExecute(instance.isAlwaysExecute());

    // copy the execute setting of every task, subflow tasks included
    Map<String, JobFlowTask> originalTaskMap = new HashMap<String, JobFlowTask>();
    instance.getAllTasksMap(originalTaskMap);
    Map<String, JobFlowTask> copyTaskMap = new HashMap<String, JobFlowTask>();
    copy.getAllTasksMap(copyTaskMap);
    for(Map.Entry<String, JobFlowTask> entry : originalTaskMap.entrySet())
    {
      String key = entry.getKey();
      JobFlowTask copyTask = copyTaskMap.get(key);
      if(copyTask == null)
      {
        Logger.warn("Problem key: " + key);
        Logger.warn("Original task count: " + originalTaskMap.size());
        Logger.warn("Copy task count: " + copyTaskMap.size());
        Logger.warn("originalTaskMap: " + originalTaskMap);
        Logger.warn("copyTaskMap: " + copyTaskMap);
        continue;
      }
      copyTask.setAlwaysExecute(entry.getValue().isAlwaysExecute());
    }

    // Save the copy with its updated settings
    saveJobFlowInstance(copy);
    return copy;
  }
  
  public String getCloneName(String sourceInstanceName) {
    int suffixIndex = 0;
    Collection<JobFlowInstance> instances = getJobFlowInstances();
    Set<String> instanceNameSet = new HashSet<String>(instances.size());
    for(JobFlowInstance instance : instances) {
      String name = instance.getName();
      instanceNameSet.add(name);
    }
    String cloneInstanceName = sourceInstanceName;
    String baseName = sourceInstanceName;
    String[] words = cloneInstanceName.split(" ");
    String lastWord = words[words.length-1];
    try {
      int idx = Integer.parseInt(lastWord);
      if(idx > suffixIndex)
        suffixIndex = idx+1;
    } catch(NumberFormatException nfe) {
      // last word is not a number
    }
    String cloneWord = ServerLocaleHelper.getMessage("irm.server.info.clone.txt");
    if((suffixIndex > 0 && words.length > 2 && cloneWord.equals(words[words.length-2]))
    	|| 		   (words.length > 1 && cloneWord.equals(words[words.length-1]))) {
        int idx = cloneInstanceName.lastIndexOf(cloneWord);
        baseName = cloneInstanceName.substring(0, idx-1).trim();
    }
    Logger.debug("Instance base name is: " + baseName);
    int chopLength = 60-cloneWord.length()-3;
    if(baseName.length() > chopLength) {
    	baseName = baseName.substring(0, chopLength);
    }
    cloneInstanceName = baseName + " " + cloneWord;
    if( instanceNameSet.contains(cloneInstanceName)) {
      for(int i = 2; i < Integer.MAX_VALUE; i++) {
        if(i == 10 && baseName.length() >= chopLength){
        	cloneInstanceName = baseName.substring(0, chopLength-1) + " " + cloneWord;
        }else if(i == 100 && baseName.length() >= chopLength-1){
        	cloneInstanceName = baseName.substring(0, chopLength-2) + " " + cloneWord;
        }
        String name = cloneInstanceName + " " + i;
        if( !instanceNameSet.contains(name) ) {
          cloneInstanceName = name;
          break;
        } else
          Logger.trace("Found instance in getCloneName() with name: " + name);
      }
    }
    Logger.info("Resolved new clone name to be: " + cloneInstanceName);
    return cloneInstanceName;
  }
}
