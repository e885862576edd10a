/*
 * Builds the WebDAV tree for one job flow instance, adding each direct child both to its own child
 * list and to the current user's context map keyed by path. A top-level instance, whose parent is
 * a flow definition context, builds nothing in the constructor and stays unlisted until
 * buildChildContextList finishes. Nested instances build their children at construction. Top-level
 * builds also add results, data and metadata-table children, and first run a blocking task to
 * populate that table under a per-table lock shared through the servlet.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaTaskThread;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFolderContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmFlowInstanceContext
    extends IrmContext {
  final static Logger logger = LogManager.getLogger(IrmFlowInstanceContext.class);

  /**
   * Shared table-name prefix: key 42 gives flowinstmeta42, and buildChildContextList spells the
   * same prefix literally in the .sas7bdat file name.
   */
  public final static String flowInstTableNamePrefix = "flowinstmeta";
  
  private long flowInstKey;
  private boolean topLevelFlow = false;
  
  public boolean isTopLevelFlow() {
    return topLevelFlow;
  }

  public void setTopLevelFlow(boolean topLevelFlow) {
    this.topLevelFlow = topLevelFlow;
  }

  public long getFlowInstKey() {
    return flowInstKey;
  }

  public JobFlowInstance getFlowInstance() {
    return ComputationServerEngine.getInstance()
        .getJobFlowService().getJobFlowInstance(flowInstKey);
  }

  @Override
  public boolean isListOnDemand() {
    if (topLevelFlow) {
      return true;
    } else {
      return false;
    }
  }

  public IrmFlowInstanceContext(String name, String path, IrmContext parentCxt, long flowInstKey) {
    super(IrmContextType.FLOWINSTANCE, name, path, parentCxt);
    this.flowInstKey = flowInstKey;
    // Top-level contexts are built on demand, so they start unlisted; nested ones, including
    // sub-flows made by a parent's build, build their subtree now.
    if (parentCxt instanceof IrmFlowDefinitionContext) {
      topLevelFlow = true;
      setListed(false);
    } else {
      buildChildContextList();
    }
  }

  @Override
  public void buildChildContextList() {
    // A fresh list each time, so a rebuild replaces the children instead of appending to them, and
    // the puts overwrite map entries at the same paths.
    setChildContextList(new ArrayList<IrmContext>());
    ConcurrentMap<String, IrmContext> cxtMap = getContextMapForCurrentUser();
    
    IrmContext child;
    //Flow.<name>.<status>
    String statusName = "Flow." + getName() + "." + getFlowInstance().getStatus();
    child = new IrmFileContext(statusName, getPath() + "/" + statusName, this, null);
    getChildContextList().add(child);
    cxtMap.put(child.getPath(), child);

    if (isTopLevelFlow()) {
      child = new IrmFlowInstanceResultsContext("results", getPath() + "/results", this);
      cxtMap.put(child.getPath(), child);
      getChildContextList().add(child);

      IrmFolderContext dataCxt = new IrmFolderContext("data", getPath() + "/data", this);
      cxtMap.put(dataCxt.getPath(), dataCxt);
      getChildContextList().add(dataCxt);
      // Lib folders for the data of every task in the flow go under data, not directly under this
      // context.
      IrmNodeContext.buildDataLibContexts(getFlowInstance().getAllTasks(), dataCxt, cxtMap);
  
      // Blocks until the populate task ends; any failure is rethrown as a RuntimeException and
      // aborts the rest of the build, which leaves a top-level context unlisted.
      populateFlowMetaTable(this);
      String fileName = "flowinstmeta" + flowInstKey + ".sas7bdat";
      String filePath = DataImportExportService.getImportExportStagingAreaPath() + '/' + fileName;
      //flowinstmeta<key>.sas7bdat
      File file = new File(filePath);
      IrmFileContext metaTableCxt = new IrmFileContext(fileName, getPath() + "/" + fileName, this, file);
      cxtMap.put(metaTableCxt.getPath(), metaTableCxt);
      getChildContextList().add(metaTableCxt);
    }
    
    List<SubFlowInstance> subFlowInstList = getFlowInstance().getSubFlowInstances();
    for (SubFlowInstance subInst : subFlowInstList) {
      JobFlowInstance inst = subInst.getInstance();
      // These children are not top-level, so each builds its subtree at once, recursing through
      // nested sub-flows.
      child = new IrmFlowInstanceContext(inst.getName(), getPath()  + "/" + inst.getName(), this, inst.getKey());
      getChildContextList().add(child);
      cxtMap.put(child.getPath(), child);
    }

    List<JobFlowTask> taskList = getFlowInstance().getTasks();
    for (JobFlowTask task : taskList) {
      child = new IrmNodeContext(task.getName(), getPath() + "/" + task.getName(), this, task);
      getChildContextList().add(child);
      cxtMap.put(child.getPath(), child);
    }
    
    String bpmnFileName = getFlowInstance().getJobFlowDefinitionFile();
    String bpmnFilePath = ComputationServerEngine.getInstance()
        .getJobFlowService().getJobFlowDefinitionPath(flowInstKey);
    child = new IrmFileContext(bpmnFileName, getPath()  + "/" + bpmnFileName, this, new File(bpmnFilePath));
    cxtMap.put(child.getPath(), child);
    getChildContextList().add(child);
    
    //isListOnDemand() will check topLevelFlow already.
    if (topLevelFlow) {
      setListed(true);
    }
  }

  /**
   * Runs the population task synchronously under a lock keyed by table name, so concurrent builds
   * of the same instance through this method wait for each other.
   */
  private void populateFlowMetaTable(IrmFlowInstanceContext instCxt) {
    MvaTaskPopulateFlowMetaTable theTask
        = new MvaTaskPopulateFlowMetaTable(this);
    theTask.setFederatedAreaId(MvaTaskThread.getFederatedContentHelper().getHighestFederatedId());
    theTask.setWriteLogFile(true);
    String outputDirPath = DataImportExportService.getImportExportStagingAreaPath();
    String tableName = flowInstTableNamePrefix + getFlowInstKey();
    theTask.setLogFile(outputDirPath + "/populate_" + tableName + ".log");

    //Map can hold only one object but lock wants a object to compare, 
    //so use an object as lock value.
    Long myKey = DataImportExportService.generateUniqueKey();
    long waited = 0;
    ConcurrentMap<String, Long> lockMap = IrmWebdavServlet.getInstance().getFlowInstMetaTableLockMap();
    try {
      // putIfAbsent returns null when it inserts myKey, so the first pass still sleeps once and
      // the loop exits when the next call returns myKey; another holder's key keeps it waiting in
      // 100 ms steps.
      while ( !myKey.equals( lockMap.putIfAbsent(tableName, myKey) ) ) {
        waited += 100;
        // Gives up after 300 sleeps, about 30 seconds; the catch below rewraps this exception.
        if (waited > 30_000) {
          throw new RuntimeException( 
              "Failed to acquire lock to populate " + tableName + " within 30 seconds.");
        }
        Thread.sleep(100);
      }
      logger.debug("Acquired lock and running task " + theTask.toString()
          + " to populate " + tableName);
      TaskExecutor taskExecutor = TaskExecutor.getInstance();
      taskExecutor.executeBlocking( theTask, 120_000L );
    } catch (Throwable t) {
      String msg = "Caught exception in populating "  + tableName;
      logger.error(msg);
      throw new RuntimeException(msg, t);
    } finally {
      //use 2-parameter remove to check if content is myself as there are 2 situations for lock being removed:
      //1) Populate factTable task is done. 2) Myself has waited and timeout.
      if ( ! lockMap.remove(tableName, myKey) ) {
        throw new RuntimeException("Internal error: we should remove " 
            + tableName + "/" + myKey + " from the FlowInstMetaTableLockMap.");
      }
    }
  }

}
