/*
 * Lists the result data of the parent flow instance as a folder and builds its children as soon as
 * it is constructed. Persistent partitioned results become rank-folder contexts, and other
 * persistent results are handed to the servlet to build read-only file contexts. Non-persistent
 * results are only logged.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmFlowInstanceResultsContext
    extends IrmContext {
  private static final Logger logger = LogManager.getLogger(IrmFlowInstanceResultsContext.class);

  public IrmFlowInstanceResultsContext(String name, String path, IrmContext parentCxt) {
    super(IrmContextType.FOLDER, name, path, parentCxt);
    buildChildContextList();
  }
  
  @Override
  public void buildChildContextList() {
    setChildContextList(new ArrayList<IrmContext>());
    ConcurrentMap<String, IrmContext> cxtMap = getContextMapForCurrentUser();

    // The cast requires the parent to be a flow instance context; any other parent throws
    // ClassCastException.
    JobFlowInstance flowInstance = ((IrmFlowInstanceContext)getParentContext()).getFlowInstance();
    Set<NodeData> dSet = flowInstance.getResults();
    // With no results the folder simply stays empty.
    if (dSet == null) {
      return;
    }
    FileVersionService fvSrv = ComputationServerEngine.getInstance().getFileVersionService();
    for (NodeData data : dSet) {
      if (!JobFlowExecutor.isNonPersistentData(data)) {
        if(data.isPartition()) {
          IrmPartitionDataContext cxt = new IrmPartitionDataContext(data.getFileName(), getPath() + '/' + data.getFileName(), this, data);
          getChildContextList().add(cxt);
          cxtMap.put(cxt.getPath(), cxt);
        }
        else {
          // The final true sits in the readOnly position that IrmNodeContext fills with its
          // computed flag, so every result file is built read-only.
          IrmWebdavServlet.getInstance().buildFileContextsForData(data, this, cxtMap, fvSrv, true);
        }
      } else {
        //if the results data are non-persistent data, IRM User is unable to see the data,
        //do above filtering.
        IrmContext flowInstCxt = findParentContextByType(IrmContext.IrmContextType.FLOWINSTANCE);
        if (flowInstCxt != null) {
          logger.warn("The Flow instance " + flowInstCxt.getName() + "'s result data " + data.getName() + " is non-persistent data. IRM WebDAV skip creating context for it.");
        } else {
          logger.error("Unexpected null parent flow instance context for data " + data.getName()+" when building context for it.");
        }
      }
    }
  }
}
