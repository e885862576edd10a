/*
 * Shows one job flow task as a WebDAV directory. Its children are one folder per data library of
 * the task's data, a status file and the task's log file. The constructor sets task before
 * buildChildContextList runs. That method first calls the static buildDataLibContexts, which also
 * accepts several tasks, and then adds the two files. Each child is appended to childContextList
 * and put in the current user's context map under its path.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class IrmNodeContext extends IrmDirContext {
    private static final Logger logger = Logger.getLogger(IrmNodeContext.class);

    private JobFlowTask task;

    public IrmNodeContext(String name, String path, IrmDirContext parentCxt, JobFlowTask task) {
        super(IrmContextType.NODE, name, path, parentCxt);
        this.task = task;
        buildChildContextList();
    }

    /**
     * Builds the child contexts of the task:
     * the data library folders of the task's input and output data,
     * the status file "Task.${name}.${status}" and the log file "${name}.log".
     */
    @Override
    protected void buildChildContextList() {
        // buildDataLibContexts appends the library folders before the status and log files are
        // added, so the folders come first in the list.
        childContextList = new ArrayList<IrmDirContext>();
        ConcurrentHashMap<String, IrmDirContext> cxtMap = getContextMapForCurrentUser();

        ArrayList<JobFlowTask> taskList = new ArrayList<JobFlowTask>();
        taskList.add(task);

        // build data
        buildDataLibContexts(taskList, this, cxtMap);

        // build status file
        String statusName = "Task." + getName() + "." + task.getExecutionStatus();
        // The status is encoded in the file name, so a node named Load with status DONE yields
        // Task.Load.DONE; the file is created with no backing file.
        IrmDirContext child = new IrmFileContext(statusName,
                getPath() + "/" + statusName,
                this, null);

        childContextList.add(child);
        cxtMap.put(child.getPath(), child);

        String filePath = task.getLogFile();
        File logFile = new File(filePath);

        // The log is listed under the node's name, e.g. Load.log, whatever the file at the task's
        // log path is called.
        String fileName = getName() + ".log";
        child = new IrmFileContext(fileName,
                getPath() + "/" + fileName,
                this, logFile);

        childContextList.add(child);
        cxtMap.put(child.getPath(), child);

    }

    /**
     * Returns the number of distinct library folders created under parentCxt. Data whose file
     * contexts fail to build gets no files, but a folder already made for its library stays.
     */
    public static int buildDataLibContexts(Collection<JobFlowTask> tasks, IrmDirContext parentCxt,
            ConcurrentHashMap<String, IrmDirContext> cxtMap) {
        FileVersionService fvSrv = ComputationServerEngine.getInstance().getFileVersionService();
        String uid = IrmWebdavServlet.getInstance().currentUserName.get();

        // build data
        // upper-cased data name to TaskData
        Map<String, TaskData> dataMap = new HashMap<String, TaskData>();
        // Names are merged case-insensitively and the first one seen wins. A task's inputs come
        // before its outputs and earlier tasks before later ones, so Rates as input and RATES as
        // output keep only the input.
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

        // build LIB
        HashMap<String, IrmFolderContext> childMap = new HashMap<String, IrmFolderContext>();
        IrmFolderContext libCxt = null;
        // HashMap iteration order is unspecified, so the order in which folders and files are
        // created is not stable.
        for (TaskData taskData : dataMap.values()) {
            String lib = taskData.getLibname();

            if (lib != null) {
                try {
                    String url = taskData.getUrl();
                    if (url.startsWith("irmcontent/")) {
                        url = url.substring(11);
                    }

                    // All data in the same library shares one folder. The folder goes into cxtMap
                    // at once but is attached to parentCxt only after the loop.
                    if (!childMap.containsKey(lib)) {
                        IrmFolderContext child = new IrmFolderContext(
                                lib,
                                parentCxt.getPath() + "/" + lib,
                                parentCxt);
                        childMap.put(lib, child);
                        cxtMap.put(child.getPath(), child);
                    }
                    libCxt = childMap.get(lib);

                    IrmWebdavServlet.getInstance().buildFileContextsForData(taskData, libCxt, cxtMap, fvSrv);
                } catch (Throwable t) {
                    logger.debug("Caught Exception when resolve path for resource "
                            + taskData.getUrl()
                            + ", userid: "
                            + uid);
                }
            } else {
                // Data with no library name is logged as an error and gets no folder or files.
                String msg = "Unexpected null LIB name of task data" + taskData;
                logger.error(msg);
            }
        }

        // attach the lib directories as children of the parent context
        for (IrmFolderContext lib : childMap.values()) {
            parentCxt.childContextList.add(lib);
        }
        return childMap.values().size();
    }
}
