package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionMetadata;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.MvAttribute;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber, Subscriber
{
    private static final Logger Logger = LogManager.getLogger(JobFlowService.class);
    
    /**
     * Marks task and sub-process inputs read-only when their base name matches, ignoring case, the
     * base name of any macro-variable attribute on any input of the instance. All names are
     * gathered first, so a match works across tasks and sub-processes whatever their order.
     */
    private void updateJobFlowInstanceReadOnlyInputs(JobFlowInstance instance, boolean modifiedInputOnly)
    {
        validate(instance, "Invalid job flow instance !");
        HashSet<String> macroVarNames = new HashSet<>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();
            for(NodeData input : inputs)
            {
                List<MvAttribute> macroVarAttributes = input.getMvAttributes();
                if(macroVarAttributes != null)
                {
                    for(MvAttribute macroVarAttribute : macroVarAttributes)
                    {
                        // getBaseName drops the folder and the extension, so "cfg/rates.csv" gives
                        // "rates". Upper-casing lets "Rates" and "RATES" match.
                        String macroVarName = FilenameUtils.getBaseName(macroVarAttribute.getName());
                        macroVarNames.add(macroVarName.toUpperCase());
                    }
                }
            }
        }
        List<JobFlowSubProcess> processes = instance.getSubProcesses();
        for(JobFlowSubProcess process : processes)
        {
            Set<SubProcessData> inputs = process.getInputData();
            for(NodeData input : inputs)
            {
                List<MvAttribute> macroVarAttributes = input.getMvAttributes();
                if(macroVarAttributes != null)
                {
                    for(MvAttribute macroVarAttribute : macroVarAttributes)
                    {
                        String macroVarName = FilenameUtils.getBaseName(macroVarAttribute.getName());
                        macroVarNames.add(macroVarName.toUpperCase());
                    }
                }
            }            
        } 
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();
            for(NodeData input : inputs)
            {
                String path = input.getPath();
                // Inputs without a path are never marked. When modifiedInputOnly is set,
                // unmodified inputs are left as they are.
                if(StringUtils.isEmpty(path) || (modifiedInputOnly && !input.isModified()))
                    continue;
                String nameOnly = FilenameUtils.getBaseName(input.getName());
                if(macroVarNames.contains(nameOnly.toUpperCase()))
                {
                    Logger.debug("Setting readonly:" + task.getName() + " : " + input.getFederatedAreaId() + " : " + "/" + input.getPath() + "/" + input.getFileName());
                    input.setReadOnly(true);
                }
            }
        }  
        for(JobFlowSubProcess process : processes)
        {
            Set<SubProcessData> inputs = process.getInputData();
            for(NodeData input : inputs)
            {
                String path = input.getPath();
                if(StringUtils.isEmpty(path) || (modifiedInputOnly && !input.isModified()))
                    continue;
                String nameOnly = FilenameUtils.getBaseName(input.getName());
                if(macroVarNames.contains(nameOnly.toUpperCase()))
                {
                    Logger.debug("Setting readonly:" + process.getName() + " : " + input.getFederatedAreaId() + " : " + "/" + input.getPath() + "/" + input.getFileName());
                    input.setReadOnly(true);
                }
            }
        }
    }
    /**
     * Collects task inputs first, then sub-process inputs. A sub-process input already in the list
     * (by equals) is skipped, while task inputs are added without that check.
     */
    private List<NodeData> getJobFlowInstanceInput(JobFlowInstance instance, boolean modifiedOnly)
    {
        validate(instance, "Invalid job flow instance !");
        List<NodeData> list = new ArrayList<>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();
            for(NodeData input : inputs)
            {
                if(modifiedOnly)
                {
                    if(input.isModified())
                        list.add(input);
                }
                else
                {
                    list.add(input);
                }
            }
        }
        List<JobFlowSubProcess> processes = instance.getSubProcesses();
        for(JobFlowSubProcess process : processes)
        {
            Set<SubProcessData> inputs = process.getInputData();
            for(NodeData input : inputs)
            {
                if(modifiedOnly)
                {
                    if(input.isModified() && list.contains(input) == false)
                        list.add(input);
                }
                else
                {
                    if(list.contains(input) == false)
                        list.add(input);
                }
            }
        }  
        return list;
    }
    /**
     * Builds a comma-separated action string, such as "share_instance,delete_instance". Returns
     * null for a null info or user, and leaves actions null when no action applies.
     */
    private JobFlowInstanceInfo updateUserActions(JobFlowInstanceInfo info, String userId)
    {
        if(info == null || userId == null)
            return null;
        
        List<String> actionList = new ArrayList<>();
        String actions = null;
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedArea fa = fileService.getUserFederatedArea(false);
        BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
        
        // The author match ignores case. The author may always delete, and may share unless the
        // area rule below applies.
        boolean isAuthor = userId.equalsIgnoreCase(info.getCreatedBy());
        boolean canDelete = entityService.hasEntityAccessDelete(userId, info.getEntityId(), info.getEntityRoleId());
        boolean canShare = isAuthor ? true : false;
        canDelete = canDelete || isAuthor;
        boolean canPublish = entityService.hasEntityAccessPublish(userId, info.getEntityId(), info.getEntityRoleId());
        // When the instance lives in the user's own federated area, publish and share are
        // withdrawn but delete is kept.
        if(fa != null && StringUtils.equalsIgnoreCase(fa.getId(), info.getFederatedAreaId()))
        {
            canPublish = false;
            canShare = false;
        }
        if(canShare)
            actionList.add("share_instance");
        if(canDelete)
            actionList.add("delete_instance");
        if(canPublish)
            actionList.add("publish_instance");
        if(canPublish && canDelete)
        {
            // Status on the info object is held as the enum ordinal, so it is compared against
            // ordinal() values.
            if(info.getStatus() == JobFlowStatus.PUBLISHED.ordinal() || info.getStatus() == JobFlowStatus.PUBLISHING.ordinal())
            {
                canDelete = entityService.hasEntityAccessDelete(userId, info.getEntityId(), info.getEntityRoleId());
                if(canDelete)
                    actionList.add("delete_published_instance");                
            }
            else
            {
                actionList.add("delete_published_instance");
            }
        }        
        for(String action : actionList)
        {
            if(actions == null)
                actions = action;
            else
            {
                actions = actions + "," + action;
            }
        }
        info.setActions(actions);
        return info;
    }
    /**
     * Same rules as the JobFlowInstanceInfo overload, except that status is compared as the enum
     * itself. Keep both overloads in step.
     */
    private JobFlowInstance updateUserActions(JobFlowInstance instance, String userId)
    {
        if(instance == null || userId == null)
            return null;
        
        List<String> actionList = new ArrayList<>();
        String actions = null;
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedArea fa = fileService.getUserFederatedArea(false);
        BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
        
        boolean isAuthor = userId.equalsIgnoreCase(instance.getCreatedBy());
        boolean canDelete = entityService.hasEntityAccessDelete(userId, instance.getEntityId(), instance.getEntityRoleId());
        boolean canPublish = entityService.hasEntityAccessPublish(userId, instance.getEntityId(), instance.getEntityRoleId());
        boolean canShare = isAuthor ? true : false;
        canDelete = canDelete || isAuthor;        
        if(fa != null && StringUtils.equalsIgnoreCase(fa.getId(), instance.getFederatedAreaId()))
        {
            canPublish = false;
            canShare = false;
        }
        if(canShare)
            actionList.add("share_instance");        
        if(canDelete)
            actionList.add("delete_instance");
        if(canPublish)
            actionList.add("publish_instance");
        if(canPublish && canDelete)
        {
            if(instance.getStatus() == JobFlowStatus.PUBLISHED || instance.getStatus() == JobFlowStatus.PUBLISHING)
            {
                canDelete = entityService.hasEntityAccessDelete(userId, instance.getEntityId(), instance.getEntityRoleId());
                if(canDelete)
                    actionList.add("delete_published_instance");                
            }
            else
            {
                actionList.add("delete_published_instance");
            }
        }        
        for(String action : actionList)
        {
            if(actions == null)
                actions = action;
            else
            {
                actions = actions + "," + action;
            }
        }
        instance.setActions(actions);
        return instance;
    }
    /**
     * Maps the definition's entity role text, ignoring case, to a RoleType, with ENTITY_ROLE_BOTH
     * read as GROUP_SOLO. An empty definition, a null area, missing metadata, or an empty or
     * unknown role all give UNKNOWN.
     */
    private BusinessEntityRole.RoleType extractJobFlowEntityRole(String jobflowDefinition, JobFlowArea area)
    {
        BusinessEntityRole.RoleType role = BusinessEntityRole.RoleType.UNKNOWN;
        if(StringUtils.isNotEmpty(jobflowDefinition) && area != null)
        {
            JobFlowDefinitionMetadata metadata = area.getJobFlowMetaData().get(jobflowDefinition);
            if(metadata == null)
            {
                Logger.info("Cannot extract entity role: cannot find " + jobflowDefinition + " in metadata: " + area);
                return role;
            }
            String entityRole = metadata.getEntityRole();
            if(StringUtils.isNotEmpty(entityRole) == false)
            {
                Logger.error("Entity role is empty for " + jobflowDefinition + " in " + area);
            }
            else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString()))
            {
                role = BusinessEntityRole.RoleType.SOLO;
            }
            else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP.toString()))
            {
                role = BusinessEntityRole.RoleType.GROUP;
            }
            else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString()) 
            || entityRole.equalsIgnoreCase(BusinessEntityService.ENTITY_ROLE_BOTH))
            {
                role = BusinessEntityRole.RoleType.GROUP_SOLO;
            }
            else
            {
                Logger.error("Entity role " + entityRole + " is not valid for " + jobflowDefinition + " in " + area);
            }
        }
        return role;
    }
    
    /**
     * Combines the roles of every definition in the category. Empty roles are skipped. A single
     * GROUP_SOLO, or two different roles such as SOLO and GROUP, gives GROUP_SOLO and stops the
     * scan. If every definition agrees, that role is returned. If nothing matches, the result is
     * UNKNOWN.
     */
    private BusinessEntityRole.RoleType extractCategoryEntityRole(String categoryId, JobFlowArea area)
    {
        BusinessEntityRole.RoleType role = BusinessEntityRole.RoleType.UNKNOWN;
        if(StringUtils.isNotEmpty(categoryId) && area != null)
        {
            boolean found = false;
            BusinessEntityRole.RoleType prevRole = BusinessEntityRole.RoleType.UNKNOWN;
            Map<String, JobFlowDefinitionMetadata> metadatas = area.getJobFlowMetaData();
            for(JobFlowDefinitionMetadata metadata : metadatas.values())
            {
                if(StringUtils.isNotEmpty(metadata.getCategory()) == false || categoryId.equalsIgnoreCase(metadata.getCategory()) == false)
                    continue;
                found = true;
                String entityRole = metadata.getEntityRole();
                if(StringUtils.isNotEmpty(entityRole) == false)
                    continue;
                else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString()))
                {
                    role = BusinessEntityRole.RoleType.SOLO;
                }
                else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP.toString()))
                {
                    role = BusinessEntityRole.RoleType.GROUP;
                }
                else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString()) 
                || entityRole.equalsIgnoreCase(BusinessEntityService.ENTITY_ROLE_BOTH))
                {
                    role = BusinessEntityRole.RoleType.GROUP_SOLO;
                    break;
                }
                // Role text that is not recognised leaves role at its previous value, so it never
                // counts as a conflict.
                if(prevRole != BusinessEntityRole.RoleType.UNKNOWN && prevRole != role)
                {
                    role = BusinessEntityRole.RoleType.GROUP_SOLO;
                    break;
                }
                prevRole = role;
            }
            if(found == false)
            {
                // The log shows "?" as the id when the area has no parent.
                String id = "?";
                if(area.getParent() != null)
                    id = area.getParent().getId();
                Logger.debug("Cannot find any entity roles for category: " + categoryId + " in fa."+ id);                
            }                
        }
        return role;
    }
    /**
     * Config sets are separated by pipes. " a | b ||c" yields {a, b, c}: blanks are dropped and
     * duplicates collapse. An empty definition, a null area, missing metadata or an empty value
     * gives an empty set.
     */
    private Set<String> extractJobFlowConfigSets(String jobflowDefinition, JobFlowArea area)
    {
        Set<String> configSets = new HashSet<>();
        if(StringUtils.isNotEmpty(jobflowDefinition) && area != null)
        {
            JobFlowDefinitionMetadata metadata = area.getJobFlowMetaData().get(jobflowDefinition);
            if(metadata == null)
            {
                Logger.info("Cannot extract config. sets: cannot find " + jobflowDefinition + " in metadata: " + area);
                return configSets;
            }
            String values = metadata.getConfigSets();
            if(StringUtils.isEmpty(values))
            	return configSets;
            // split takes a regular expression, so the pipe has to be escaped.
            String[] fields = values.split("\\|");
            for(String field : fields)
            {
            	String value = field.trim();
            	if(StringUtils.isNotEmpty(value))
            		configSets.add(value);
            }
        }
        return configSets;
    }
    /**
     * Returns false if any input or output of the tasks from getTasks has an empty raw path. It
     * checks every task rather than stopping at the first gap, so each one is logged.
     */
    private boolean verifyTasksData(JobFlowInstance instance)
    {
        boolean ok = true;
        List<JobFlowTask> tasks = instance.getTasks();
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> input = task.getInputData();
            for(TaskData data : input)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.debug("Verifying task data '" + task.getName() + "' input path: " + data.getName() + " - process key = " + instance.getProcessKey() + " - source = " + data.getSourceId());
                    ok = false;
                }
                else
                {
                    Logger.debug("Verifying task data '" + task.getName() + "' input: " + path);
                }                
            }
            Set<TaskData> output = task.getOutputData();
            for(TaskData data : output)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.error("Cannot resolve task data '" + task.getName() + "' output path: " + data.getName());
                    ok = false;
                }
                else
                {
                    Logger.debug("Verifying task data '" + task.getName() + "' output: " + path);
                }                
            }            
            Logger.debug("Verified task: " + task);
        }
        return ok;
    }  
    /**
     * Empty paths are only logged here, since such data may be produced by a prior step. They
     * never make the result false.
     */
    private boolean verifySubFlowsData(JobFlowInstance instance)
    {
        boolean ok = true;
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        for(SubFlowInstance subFlow : subFlows)
        {
            Set<SubProcessData> input = subFlow.getInputData();
            for(SubProcessData data : input)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.debug("Sub-flow data '" + subFlow.getName() + "' input path: " + data.getName() + " may be a prior output !");
                }
                else
                {
                    Logger.debug("Verifying sub-flow data '" + subFlow.getName() + "' input: " + path);
                }                
            }
            Set<SubProcessData> output = subFlow.getOutputData();
            for(SubProcessData data : output)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.debug("Sub-flow data '" + subFlow.getName() + "' input path: " + data.getName() + " may be a prior output !");
                }
                else
                {
                    Logger.debug("Verifying sub-flow data '" + subFlow.getName() + "' output: " + path);
                }
            }
            Logger.debug("Verified sub-flow: " +  subFlow);
        }
        return ok;
    }   
    /**
     * Access needs an entity the user can reach, and either a group entity or an instance whose
     * entity role id is SOLO. A private instance is further limited to its author, unless the user
     * holds the change-ownership capability. The author check here is case-sensitive, unlike in
     * updateUserActions.
     */
    public boolean isAccessibleBy(JobFlowInstance instance, String userId)
    {
        if(instance == null || StringUtils.isEmpty(userId) || StringUtils.isEmpty(instance.getCreatedBy()))
        {
            return false;
        }
        BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
        BusinessEntity accessEntity = entityService.hasEntityAccess(userId, instance.getEntityId());
        boolean ok = false;
        if(accessEntity != null)
        {
            if(entityService.isGroup(accessEntity))
                ok = true;
            else if(instance.getEntityRoleId().equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString()))
                ok = true;
            boolean hasChangeOwnerCapability = false;
            if(ok)
            {
            	// The capability is looked up only once access is granted. An unknown user is
            	// treated as having no capability.
            	UserInfo userInfo = UserManager.getInstance().getUser(userId);
            	if(userInfo != null)
            		hasChangeOwnerCapability = userInfo.hasCapability("IRM Change Ownership of Job Flow Instances");	
            }
            if(hasChangeOwnerCapability == false && ok && instance.isPrivate())
            {
                boolean isAuthor = userId.equals(instance.getCreatedBy());
                if(isAuthor == false)
                    ok = false;                
            }
        }
        return ok;
    }
}
