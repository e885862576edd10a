/*
 * Exposes one job flow instance as a WebDAV directory, building its children once, in the
 * constructor, from the live instance looked up by key through the engine's job flow service. The
 * child build makes a context for each sub-flow instance and each task, then a status file and the
 * BPMN definition file. Each child is added both to this context's list and to the current user's
 * path-keyed context map. Flows whose parent is a flow definition context are top-level and also
 * get "results" and "data" folders.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class IrmFlowInstanceContext extends IrmDirContext {
	private long flowInstKey;
	/**
	 * Set in the constructor before the children are built; calling the setter later does not add
	 * or remove the results and data folders.
	 */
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

	/**
	 * Looks the instance up through the service on every call instead of holding it, so the build
	 * below fetches it several times.
	 */
	public JobFlowInstance getFlowInstance() {
		return ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(flowInstKey);
	}

	public IrmFlowInstanceContext(String name, String path, IrmDirContext parentCxt, long flowInstKey) {
		super(IrmContextType.FLOWINSTANCE, name, path, parentCxt);
		// The key and the top-level flag must both be set before buildChildContextList runs,
		// because the build reads both.
		this.flowInstKey = flowInstKey;
		if (parentCxt instanceof IrmFlowDefinitionContext) {
			topLevelFlow = true;
		}

		buildChildContextList();
	}

	@Override
	protected void buildChildContextList() {

		IrmDirContext child;
		// A rebuild replaces this list, but map entries from an earlier build are only overwritten
		// by matching paths and never removed.
		childContextList = new ArrayList<IrmDirContext>();
		List<SubFlowInstance> subFlowInstList = getFlowInstance().getSubFlowInstances();
		ConcurrentHashMap<String, IrmDirContext> cxtMap = getContextMapForCurrentUser();
		for (SubFlowInstance subInst : subFlowInstList) {
			JobFlowInstance inst = subInst.getInstance();
			// Each sub-flow child builds its own subtree in its constructor, so the whole nested
			// hierarchy is built eagerly; its parent is this context, so it is never top-level.
			child = new IrmFlowInstanceContext(inst.getName(), getPath() + "/" + inst.getName(), this, inst.getKey());
			childContextList.add(child);
			cxtMap.put(child.getPath(), child);
		}

		List<JobFlowTask> taskList = getFlowInstance().getTasks();
		for (JobFlowTask task : taskList) {
			child = new IrmNodeContext(task.getName(), getPath() + "/" + task.getName(), this, task);
			childContextList.add(child);
			cxtMap.put(child.getPath(), child);
		}

		/* add flow status as a file */
		String statusName = "Flow." + getName() + "." + getFlowInstance().getStatus();
		child = new IrmFileContext(statusName, getPath() + "/" + statusName, this, null);
		childContextList.add(child);
		cxtMap.put(child.getPath(), child);

		/* add flow BPMN definition as a child file */
		String bpmnFileName = getFlowInstance().getJobFlowDefinitionFile();
		String bpmnFilePath = ComputationServerEngine.getInstance().getJobFlowService()
				.getJobFlowDefinitionPath(flowInstKey);
		child = new IrmFileContext(bpmnFileName, getPath() + "/" + bpmnFileName, this,
				new com.ralnoro.solutions.risk.irm.server.io.File(bpmnFilePath));
		cxtMap.put(child.getPath(), child);
		childContextList.add(child);

		if (isTopLevelFlow()) {
			// Add folder "results" to the top level node
			child = new IrmFlowInstanceResultsContext("results", getPath() + "/results", this);
			cxtMap.put(child.getPath(), child);
			childContextList.add(child);

			// Add folder "data" (the data libraries of all tasks) to the top level node
			IrmFolderContext dataCxt = new IrmFolderContext("data", getPath() + "/data", this);
			cxtMap.put(dataCxt.getPath(), dataCxt);
			childContextList.add(dataCxt);

			// Data library contexts come from getAllTasks rather than getTasks and are placed
			// under the data folder and into the same map.
			IrmNodeContext.buildDataLibContexts(getFlowInstance().getAllTasks(), dataCxt, cxtMap);

		}
	}
}
