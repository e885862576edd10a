/*
 * Represents one flow task as a folder and builds its children at construction: lib folders for
 * the task's input and output data, a status marker and the task's log file. The static
 * buildDataLibContexts is shared with IrmFlowInstanceContext, which calls it with all tasks of a
 * top-level flow to fill its data folder. It deduplicates data by name and groups it into one
 * folder per lowercase lib name. It then asks the servlet to build file contexts, with upload
 * permission checked against the top-level flow instance.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFolderContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmNodeContext
    extends IrmContext {
  private static final Logger logger = LogManager.getLogger(IrmNodeContext.class);

  private JobFlowTask task;

  public IrmNodeContext(String name, String path, IrmContext parentCxt, JobFlowTask task) {
    super(IrmContextType.NODE, name, path, parentCxt);
    this.task = task;
    buildChildContextList();
  }
  
  @Override
  public void buildChildContextList() {
    setChildContextList(new ArrayList<IrmContext>());
    ConcurrentMap<String, IrmContext> cxtMap = getContextMapForCurrentUser();

    // Wrapping the single task lets the shared lib builder produce folders for just this task's
    // data.
    ArrayList<JobFlowTask> taskList = new ArrayList<>();
    taskList.add(task);
    buildDataLibContexts(taskList, this, cxtMap);

    //Task.<name>.<executionStatus>
    String statusName = "Task." + getName() + "." + task.getExecutionStatus();
    // Marker with no backing file, e.g. task X with execution status S gives Task.X.S.
    IrmContext child = new IrmFileContext(statusName, getPath() + "/" + statusName, this, null);
    getChildContextList().add(child);
    cxtMap.put(child.getPath(), child);

    String filePath = task.getLogFile();
    File logFile = new File(filePath);
    // The log appears as the context name plus .log, whatever the file is called on disk.
    String fileName = getName() + ".log";
    child = new IrmFileContext(fileName, getPath() + "/" + fileName, this, logFile);
    getChildContextList().add(child);
    cxtMap.put(child.getPath(), child);
  }
  
  public static int buildDataLibContexts(
      Collection<JobFlowTask> tasks,
      IrmContext parentCxt,
      ConcurrentMap<String, IrmContext> cxtMap) {
    FileVersionService fvSrv = ComputationServerEngine.getInstance().getFileVersionService();
    String uid = IrmWebdavServlet.getInstance().getCurrentUserId();
    IrmFlowInstanceContext topFlowInstCxt 
        = IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentCxt);
    // Without a top-level flow instance ancestor no permissions can be checked, so nothing is
    // added and 0 is returned.
    if (topFlowInstCxt == null) {
      logger.warn("Unexpected null parent flow instance found of context " + parentCxt.getPath());

      return 0;
    }
    Map<String, TaskData> dataMap = new HashMap<String, TaskData>();
    // Names are compared upper-case and the first item wins, with inputs before outputs for each
    // task: task A reading Rates and task B writing RATES yield one entry, A's input.
    for (JobFlowTask task : tasks) {
      for (TaskData d : task.getInputData()) {
        String name = d.getName().toUpperCase();

        if (!dataMap.containsKey(name)) {
          dataMap.put(name, d);
        }
      }

      for (TaskData d : task.getOutputData()) {
        String name = d.getName().toUpperCase();

        if (!dataMap.containsKey(name)) {
          dataMap.put(name, d);
        }
      }
    }
    HashMap<String, IrmFolderContext> childMap = new HashMap<>();
    for (TaskData taskData : dataMap.values()) {
      String libname = taskData.getLibname();
      String lib = libname == null ? null : libname.toLowerCase();
      // Computed outside the try, so an exception from the permission check stops the whole build
      // instead of skipping one item.
      boolean readOnly = !DataImportExportService
          .isDataUploadableByUser(topFlowInstCxt.getFlowInstKey(), taskData, uid);
      try {
        if (lib != null) {
          // The lib folder is registered before the non-persistence check, so a lib holding only
          // non-persistent data still appears as an empty folder.
          if (!childMap.containsKey(lib)) {
            //e.g ceg, slct, cass and etc.
            IrmFolderContext libCxt = new IrmFolderContext(lib, parentCxt.getPath() + "/" + lib, parentCxt);
            childMap.put(lib, libCxt);
            cxtMap.put(libCxt.getPath(), libCxt);
          }
          IrmFolderContext libCxt = childMap.get(lib);
          if (JobFlowExecutor.isNonPersistentData(taskData)) {
            // skip creating folder context with dataName as name
            // as user is not allowed to see them.
            continue;
          }
          
          if(taskData.isPartition()) {
            IrmPartitionDataContext cxt = new IrmPartitionDataContext(taskData.getFileName(), libCxt.getPath() + '/' + taskData.getFileName(), libCxt, taskData);
            libCxt.getChildContextList().add(cxt);
            cxtMap.put(cxt.getPath(), cxt);
          }
          else {
            IrmWebdavServlet.getInstance()
            .buildFileContextsForData(taskData, libCxt, cxtMap, fvSrv, readOnly);
          }
        } else {
          String msg = "Unexpected null LIB name of task data" + taskData;
          logger.error(msg);
        }
      } catch (Throwable t) {
        logger.error("Caught Exception in building data lib for resource "
            + taskData.getUrl() + ", userid: " + uid, t);
      }
    }
    // Lib folders join the parent's list only after all data is processed, in HashMap order, so
    // their listing order is not fixed.
    for (IrmFolderContext libCxt : childMap.values()) {
      parentCxt.getChildContextList().add(libCxt);
    }
    // Returns the number of lib folders; IrmFlowInstanceContext ignores it.
    return childMap.values().size();
  }
}
