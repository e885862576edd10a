package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowTaskDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowTaskInfo;
import com.ralnoro.solutions.risk.irm.server.model.SourceArea;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowTaskInfoBase;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowTaskManager {
  
  private static final Logger Logger = LogManager.getLogger(JobFlowTaskManager.class);
  
  /**
   * Job flow service configured with this job flow task validation.
   */
  private JobFlowService _jobFlowService;

  /**
   * Constructor.
   * @param jobFlowService job flow service configured with this job flow task
   * validation.
   */
  public JobFlowTaskManager(JobFlowService jobFlowService) {
    _jobFlowService = jobFlowService;
  }

  /**
   * <p> Saves & updates a job flow task given task & instance data
   * specified such as task to modify and its root job flow instance.
   * If the always execute flag is not modified, then nothing is saved.
   * The task is retrieved from the root job flow instance hierarchy.
   * This way, subflow instances can also be updated with this method.
   * <p> Currently we have a single field that can be modified 
   * by the user in a job flow instance that is saved:
   * <ul>
   *  <li>Always execute task flag, that enables executing a task in 
   *  environment even if there is no action on server to run it,</li>
   * </ul>
   * @param taskInfo task information at job flow instance. The task id
   * (key) acts as identifier and only the always execute flag is applied.
   * @param userId optional. Passed to the data access service when saving.
   * @return task information built from the task found in the instance.
   */
  public JobFlowTaskInfoBase saveJobFlowTask(JobFlowTaskInfoBase taskInfo, String userId) {

    _jobFlowService.validate(taskInfo, JobFlowTaskInfoBase.class);

    JobFlowInstance instance = _jobFlowService.getJobFlowInstanceEx(taskInfo.getRootProcessKey());

    // The task is searched in the whole hierarchy of the root instance, so taskInfo.getKey() may
    // name a task of a subflow.
    JobFlowTask task = findJobFlowTask(instance, taskInfo.getKey());
    _jobFlowService.validate(task, JobFlowTask.class);

    boolean modified = false;

    // Only a change of the always-execute flag counts as a modification; other fields in taskInfo
    // are never applied.
    if (task.isAlwaysExecute() != taskInfo.isAlwaysExecute()) {
      modified = setAlwaysExecute(task, taskInfo.isAlwaysExecute());
    }

    JobFlowTaskInfo info = new JobFlowTaskInfo(task);
    // The returned info always points at the root instance key, even when the task belongs to a
    // subflow.
    info.setRootProcessKey(instance.getKey());

    if (!modified) {
      Logger.debug("saveJobFlowTask(...) is exiting. No modifications.");
    } else {
      // save task on job flow instance based on updated task info
        getDataAccessService().saveJobFlowTaskInfo(info, userId);
    }

    return info;
  }

  /**
   * Searches in all instance hierarchy and returns first task that has
   * specified key, null if not found.
   * @param instance not null.
   * @param taskKey task id (key) to search.
   * @return first task that has specified key, null if not found.
   */
  public JobFlowTask findJobFlowTask(JobFlowInstance instance, long taskKey) {

    JobFlowTask task = null;

    List<JobFlowTask> items = instance.getAllTasks();

    for (JobFlowTask item : items) {
      if (item.getKey() == taskKey) {
        task = item;
        break;
      }
    }

    return task;
  }

  /**
   * Finds the first task that has a specific task name, ignoring case.
   * All instance's hierarchy is searched, including its subflows.
   * @param instance may be null.
   * @param taskName may be empty.
   * @return non-null job flow task list holding at most one task.
   */
  public List<JobFlowTask> findJobFlowTask(JobFlowInstance instance, String taskName) {

    List<JobFlowTask> tasks = new ArrayList<JobFlowTask>();

    if (instance != null && StringUtils.isNotEmpty(taskName)) {
      List<JobFlowTask> items = instance.getAllTasks();
      for (JobFlowTask item : items) {
        if (StringUtils.equalsIgnoreCase(item.getName(), taskName)) {
          tasks.add(item);
          break;
        }
      }
    }

    return tasks;
  }

    /**
   * Determines if given task can be modified based on job flow instance
   * status and access rights. Tasks can't be updated when their
   * instance context is publishing, published or running. Also only job
   * flow owner can do this. Else runtime exception is raised.
   * @param taskInfo not null. Used to determine its job flow instance.
   * @param userId optional. If specified then this user check is
   * enabled.
   */
  public void canModifyTask(JobFlowTaskInfoBase taskInfo, String userId) {

    _jobFlowService.validate(taskInfo, JobFlowTaskInfoBase.class);
    JobFlowInstance instance = _jobFlowService.getJobFlowInstanceEx(taskInfo.getRootProcessKey());
    // The owner check compares names ignoring case; a null userId skips it entirely.
    if ((userId != null) && (!StringUtils.equalsIgnoreCase(instance.getCreatedBy(), userId))) {
      String message = "Access denied. Cannot modify " + instance.getName() + " tasks";
      Logger.error(message);
      throw new RuntimeException(message);
    }

    JobFlowTask task = findJobFlowTask(instance, taskInfo.getKey());
    _jobFlowService.validate(task, JobFlowTask.class);

    try {
		      
      // The status is read under the instance lock, and the finally block releases that lock even
      // when the check throws.
      _jobFlowService.lockJobFlowInstance(instance.getKey());

      if ((instance.getStatus() == JobFlowStatus.PUBLISHING) || (instance.getStatus() == JobFlowStatus.PUBLISHED)
          || (instance.getStatus() == JobFlowStatus.RUNNING)) {
        String message = "Cannot modify " + instance.getName() + " that has status (" + instance.getStatus() + ")";
        Logger.error(message);
        throw new RuntimeException(message);
      }
    } finally {
    	_jobFlowService.unlockJobFlowInstance(instance.getKey());
    }
  }
  
  /**
   * Marks all previously run job flow instances as out-of-date when the
   * source files of the user federated area were modified after their
   * last run date.
   * @param federatedAreaId used for logging.
   * @return number marked out-of-date instances.
   */
  public int markOutOfDateTasks(String federatedAreaId) {
	int n = 0;
    // Passing n, which is 0, selects the overload with an instance key of zero, meaning all
    // instances.
    return markOutOfDateTasks(federatedAreaId, n);
  }

  /**
   * Checks up to specified job flow instance if it is out of date
   * and returns number of instances which status have been changed.
   * @param federatedAreaId used for logging.
   * @param instanceKey instance to compare, or zero for all instances.
   * @return number marked out-of-date instances.
   */
  public int markOutOfDateTasks(String federatedAreaId, long instanceKey) {

    int n = 0;

	FileService fileVersionService = ComputationServerEngine.getInstance().getFileVersionService();
	JobFlowTaskManager jobFlowTaskMgr = _jobFlowService.getJobFlowTaskManager();
    FederatedArea fa = fileVersionService.getUserFederatedArea(false);

	// the most recent modified time excludes compiled Python files, which change often,
	// and only the source folder is scanned instead of the entire file system
      try {
	      // Only the "source" folder under the area root is scanned, for example rootPath "/fa"
	      // gives "/fa/source".
	      String path = new StringBuilder().append(fa.getRootPath()).append('/').append("source").toString();
	      List<String> paths = new ArrayList<String>();
	      paths.add(path);
	      long mostRecent = FileUtils.getMostRecentModifiedTimeExcludeCompiledPythonFiles(paths, false);
	
	      Logger.debug("Most recent time stamp for fa." + federatedAreaId + " (" + instanceKey + ") returned: " + mostRecent);
	      
		  // A non-positive result means no usable timestamp, and nothing is marked.
		  if (mostRecent > 0) {
	        Date asOfDate = new Date(mostRecent);
	        
			// now take every job flow instance that has been previously run before asOfDate
	        n = jobFlowTaskMgr.markTasksOutOfDateBefore(asOfDate, fa.getId(), instanceKey);
      	}
      } catch (Exception ex) {
    	  // Errors are logged and swallowed, so callers get 0 rather than an exception; note fa is
    	  // used here and a null fa would fail again.
    	  Logger.error("Cannot determine most recent task changes in " + fa.getId());
    	  Logger.error(ex.getMessage(), ex);
      }

    return n;
  }

  /**
   * Marks up-to-date job flow instances and tasks which have been 
   * previously run as out-of-date if they were run before specified
   * date. 
   * @param asOfDate not null.
   * @param federatedAreaId not empty.
   * @param instanceKey 0 or positive value.
   * @return number of instances marked out-of-date, or 0 if updating
   * the pooling service failed.
   */
  public int  markTasksOutOfDateBefore (Date asOfDate, String federatedAreaId, long instanceKey) {

  	Logger.debug("Collecting out-of-date instances & tasks [" + federatedAreaId + "," + instanceKey +"] before " + asOfDate);

    // first build a map of all tasks that are out of date
    Map<Long, Set<JobFlowTask>> map = findTasksRanBefore(asOfDate, federatedAreaId, instanceKey);

    int n = 0;
    
    // for all instances, mark root instance as out-of-date
    for (Map.Entry<Long, Set<JobFlowTask>> entry : map.entrySet()) {

	  long key = entry.getKey();
	  JobFlowInstance instance = _jobFlowService.getJobFlowInstance(key);

	  if (instance != null) {
        Date lastRunDate = instance.getLastRunDate();
	    // Subflows are skipped because findTasksRanBefore keys the map only by root instances; the
	    // check repeats that rule for the freshly loaded instance.
	    if (!instance.isSubFlow() && lastRunDate != null) {
    	  int m = entry.getValue().size();
    	  Logger.debug("Marking instance " + instance + " out-of-date. Found " + m + " tasks to be updated.");
	      _jobFlowService.updateJobFlowInstanceStatus(instance, JobFlowStatus.OUT_OF_DATE);
	      n++;
	    }
	  }
	}
       
    try {
      Logger.debug("-> pooling service updatePoolingOnForcedTasks(...)");
      ComputationServerEngine.getInstance().getDataObjectPoolingService().updatePoolingOnForcedTasks(map);
      Logger.debug("<- pooling service updatePoolingOnForcedTasks(...)");
    } catch (Exception ex) {
      // If the pooling update fails, the status changes already made are kept, yet the count is
      // reported as 0.
      n = 0;
      Logger.error("Error updating tasks. Exception from DataObjectPoolingService.", ex);
    }
    
    return n;
  }

  /**
   * Retrieves all nodes that last ran before specified date. Only
   * root job flow instances and their task are covered. Subflow
   * instances are part of root flow instance.
   * @param asOfDate Date to input. Not null.
   * @param federatedAreaId Not empty.
   * @param instanceKey Instance to compare or zero or negative.
   * @return non-null map between root job flow instance key and its
   * out-of-date tasks.
   */
  public Map<Long, Set<JobFlowTask>> findTasksRanBefore(Date asOfDate, String federatedAreaId, long instanceKey) {

    if (asOfDate == null) {
      throw new IllegalArgumentException("Invalid timestamp !");
    }
    if (StringUtils.isEmpty(federatedAreaId)) {
      throw new IllegalArgumentException("Federated area id cannot be empty !");
    }

    Map<Long, Set<JobFlowTask>> map = new HashMap< >();

    Collection<JobFlowInstance> instances = _jobFlowService.getJobFlowInstances();

    // all nodes that last ran before time
    for (JobFlowInstance instance : instances) {
    	
      Date lastRunDate = instance.getLastRunDate();
      // An instanceKey of zero or less selects every root instance that has run at least once; a
      // positive key selects just that one.
      if (!instance.isSubFlow() && lastRunDate != null && (instanceKey <= 0 || instance.getKey() == instanceKey)) {

    	Set<JobFlowTask> tasksSet = new HashSet<>();
        // if last run date before specified date, then all its tasks are marked out of date
        if (lastRunDate.before(asOfDate)) {
            Collection<JobFlowTask> tasks = instance.getAllTasks();
            for (JobFlowTask task : tasks) {
              if (StringUtils.equalsIgnoreCase(task.getFederatedAreaId(), federatedAreaId)) {
            	// task is from specified federated area id and hasn't run since asOfDate or lastRunDate of instance
                Logger.debug("Found out of date task (" + task.getKey() + "): " + task.getName() + " -- root instance: " + instance);
            	tasksSet.add(task);
              }
            }
        }

        // Roots with no matching tasks from the federated area are left out, so every map value is
        // non-empty.
        if (!tasksSet.isEmpty()) {
		  map.put(instance.getKey(), tasksSet);
		}

      }
      
    }
    
    return map;
  }

  /**
   * Returns a distinct list of all job flow task definitions that
   * appear in all SAS source area from all federated areas in application
   * context. Job flow task definitions represent only the source task
   * metadata, such as name, type, categories. No project information 
   * is included in job flow task definition. Job flow task definitions 
   * are loaded from all federated areas and 
   * acumulated into this list. 
   * @return a non-null, alphabetically sorted by name, list of
   * job flow task definitions found in all federated areas.
   */
  public List<JobFlowTaskDefinition> getJobFlowTaskDefinitions() {
    
    // Keyed by definition id, so a definition found in several areas appears once, the last area
    // read winning.
    Map<String, JobFlowTaskDefinition> map = new ConcurrentHashMap<>();
    
    // get all federated areas in this application context
    FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    Collection<FederatedArea> fas = fileService.getFederatedAreas(true);
    
    // add task definitions found in each federated area
    for (FederatedArea fa : fas) {
      // no sorting here, it happens later
      List<JobFlowTaskDefinition> list = getJobFlowTaskDefinitions(fa, false); 
      for (JobFlowTaskDefinition task : list) {
        map.put(task.getId(), task);
      }
    }
    
    List<JobFlowTaskDefinition> tasks = null;
    int m = map.size();
    if (map.size() > 0) {
      tasks = new ArrayList<>(map.values());
      if (m > 1) {
        // we sort here
        Collections.sort(tasks, new Comparator<JobFlowTaskDefinition>() {
          @Override
          public int compare(JobFlowTaskDefinition object1, JobFlowTaskDefinition object2) {
            // Sorting ignores case, for example "beta" before "Gamma"; a null name would throw
            // here.
            return (object1.getName().compareToIgnoreCase(object2.getName())); 
          }
        });
      }
    } else {
      tasks = new ArrayList<>();
    }

    return tasks;
  }

  /**
   * Sets the always execute task flag on a job flow task.
   * @param task not null.
   * @param value new always execute flag value.
   * @return true if no exception raised in this method.
   */
  private boolean setAlwaysExecute(JobFlowTask task, boolean value) {

    boolean ok = true;
    
    // ok is never set to false, so this always returns true unless validate throws, in which case
    // the flag is left unchanged.
    _jobFlowService.validate(task, JobFlowTask.class);
    
    if (ok) {
      task.setAlwaysExecute(value);
    }
    
    return ok;
  }
  
  /**
   * Return all job flow tasks that can run within specified federated area.
   * @param federatedArea not null.
   * @param sort true if results should be sorted.
   * @return non-null job flow task definitions found in specified federated 
   * area.
   */
  private List<JobFlowTaskDefinition> getJobFlowTaskDefinitions(FederatedArea federatedArea, boolean sort) {
    
    if (federatedArea == null) {
      throw new IllegalArgumentException("Invalid federated area (null) !");
    }
   
    FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    List<JobFlowTaskDefinition> list = new ArrayList<>();
    
    // Source areas are refreshed before reading, so every call reloads from the file service and
    // may be slow.
    fileService.refreshSourceAreas(federatedArea);
    
    String federatedAreaId = federatedArea.getId();
    SourceArea sas = federatedArea.getSourceArea("sas");
    if (sas != null) {
      // Definitions are taken only when the "sas" source area has a nodes area; otherwise the
      // result is empty, not an error.
      if (sas.getNodesArea() != null) {
        Set<JobFlowTaskDefinition> nodes = sas.getNodes();
        for (JobFlowTaskDefinition node : nodes) {
          list.add(node);
        }
        int n = list.size();
        if (sort && n > 1) {
          Collections.sort(list, new Comparator<JobFlowTaskDefinition>() {
              @Override
              public int compare(JobFlowTaskDefinition object1, JobFlowTaskDefinition object2) {
                return (object1.getName().compareToIgnoreCase(object2.getName())); 
              }
          });
        }
        Logger.debug("Loaded " + n + " job flow task definitions from fa." + federatedAreaId);
      }
    }
    return list;
  }
  
    /**
   * Returns data access service for this job flow service. Data access
   * service enable access to persistence layer.
   * @return data access service for this job flow service. May be null.
   */
  public JobFlowDataAccessService getDataAccessService() {
    JobFlowDataAccessService service = null;
    if (_jobFlowService != null) {
      service = _jobFlowService.getDataAccessService();
    }
    if (service == null) {
      Logger.warn("JobFlowTaskManager data access serivce is null !");
    }
    return service;
  }

}
