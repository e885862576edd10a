/*
 * Shows the result data of the parent flow instance as a folder. Each result NodeData becomes file
 * contexts through the servlet's buildFileContextsForData. The children are built in the
 * constructor and registered in the current user's path-keyed context map, so the parent context
 * must already be set when the object is created.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Folder holding the result data of a top level flow instance, kept apart
 * from the flow instance's sub flows, tasks and flow diagram.
 * 
 */
public class IrmFlowInstanceResultsContext extends IrmDirContext {
    private static final Logger logger = Logger.getLogger(IrmFlowInstanceResultsContext.class);

    public IrmFlowInstanceResultsContext(String name, String path, IrmDirContext parentCxt) {
        super(IrmContextType.FOLDER, name, path, parentCxt);
        buildChildContextList();
    }

    @Override
    protected void buildChildContextList() {
        childContextList = new ArrayList<IrmDirContext>();
        ConcurrentHashMap<String, IrmDirContext> cxtMap = getContextMapForCurrentUser();
        // The cast requires the parent to be an IrmFlowInstanceContext; any other parent throws
        // ClassCastException here.
        JobFlowInstance flowInstance = ((IrmFlowInstanceContext) getParentContext()).getFlowInstance();

        Set<NodeData> dSet = flowInstance.getResults();
        // A null result set leaves this folder with no children instead of failing.
        if (dSet == null) {
            return;
        }
        FileVersionService fvSrv = ComputationServerEngine.getInstance().getFileVersionService();
        for (NodeData data : dSet) {
            IrmWebdavServlet.getInstance().buildFileContextsForData(data, this, cxtMap, fvSrv);
        }
    }
}
