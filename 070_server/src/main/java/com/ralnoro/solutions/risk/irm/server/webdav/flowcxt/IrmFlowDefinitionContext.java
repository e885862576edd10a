/*
 * Builds the flow-definition level of the WebDAV tree. A definition node lists the job flow
 * instances under its path that the current user may access, followed by the definition's own BPMN
 * file. Instances come from a static map, loaded once and keyed by the instance's tree path plus
 * '-' and its key. An instance belongs to a node when that key starts with the node's path and a
 * slash. refreshChildFlowInstanceContext later adds, replaces or removes one instance node, in
 * both the child list and the user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.pooling.ExecutionCacheLockService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmFlowDefinitionContext extends IrmContext
{
	
	private static final Logger logger = LogManager.getLogger(IrmFlowDefinitionContext.class);
	
	/**
	 * Shared by all definition nodes and holds no sub-flows; null means not yet loaded, and
	 * setflowInstanceMap can replace it.
	 */
	private static Map<String, JobFlowInstance> flowInstanceMap = null;
	
	private  JobFlowDefinitionInfo flowDefInfo; 
	public JobFlowDefinitionInfo getFlowDefInfo()
	{
		return flowDefInfo;
	}
	
	public IrmFlowDefinitionContext(String name, String path, IrmContext parentCxt, JobFlowDefinitionInfo flowDefInfo)
	{
		super(IrmContextType.FLOWDEFINITION, name, path, parentCxt);
		// Set before the children are built, because the BPMN file child below reads it.
		this.flowDefInfo = flowDefInfo;
		buildChildContextList(); // no need to wait for lazy load
	}
	
	@Override
	public void buildChildContextList()
	{
		setChildContextList(new ArrayList<IrmContext>());
 
		String uid = IrmWebdavServlet.getInstance().getCurrentUserId();
		ConcurrentMap<String, IrmContext> cxtMap = this.getContextMapForCurrentUser();
		JobFlowService jSrv = ComputationServerEngine.getInstance().getJobFlowService();
		List<JobFlowInstance> instList = getMatchingJobFlowInstancesList();
		for (JobFlowInstance inst : instList) {
			// Each instance has its own try, so a failure on one is logged and the rest are still
			// listed.
			try {
				if(!jSrv.isAccessibleBy(inst, uid)) {
					continue; // skip flow instances the user cannot access
				}
			
				IrmContext child = new IrmFlowInstanceContext(inst.getName(), this.getPath() + "/" + inst.getName(), this, inst.getKey());
				getChildContextList().add(child);
				cxtMap.put(child.getPath(), child);
			} catch (Exception e) {
				logger.error("Caught exception in creating flow Instance context.", e);
			}
		}
		
		// also shows the definition itself in the folder
		String bpmnFileName = flowDefInfo.getFileName();
		// The path is resolved from the definition's area, category and file name; the file node
		// is added after all instance nodes.
		String bpmnFilePath = jSrv.getJobFlowDefinitionPath(flowDefInfo.getFederatedAreaId(), flowDefInfo.getCategoryId(), bpmnFileName);
		IrmContext child = new IrmFileContext(bpmnFileName, this.getPath() + "/" + bpmnFileName, this, new File(bpmnFilePath));
		getChildContextList().add(child);
		cxtMap.put(child.getPath(), child);
	}
	
	/**
	 * Called by web events handling when a job flow instance has changed. 
	 * flowInstKey is the key of flow instance
	 * newOrExecuted is true iff this is created or an executed flow job(such as job in submitted status) 
	 * deleting is true iff the flow should be removed in the tree.
	 */
	public synchronized void refreshChildFlowInstanceContext(long flowInstKey, boolean newOrExecuted, boolean deleting) 
	{
		// Finds the shown node for this instance by key, stopping at the first match; it stays
		// null if none is shown.
		IrmFlowInstanceContext oldCxt = null;
		for(IrmContext cxt: getChildContextList()) {
			if(cxt instanceof IrmFlowInstanceContext) {
				if(((IrmFlowInstanceContext)cxt).getFlowInstKey() == flowInstKey) {
					oldCxt = (IrmFlowInstanceContext)cxt;
					break;
				}
			}
		}
		
		JobFlowService jSrv = ComputationServerEngine.getInstance().getJobFlowService();
		String uid = IrmWebdavServlet.getInstance().getCurrentUserId();
		ConcurrentMap<String, IrmContext> cxtMap = IrmWebdavServlet.getInstance().getContextMapForUser(uid);
		JobFlowInstance toBeCreatedInst = null;
		JobFlowInstance inst = jSrv.getJobFlowInstance(flowInstKey);
		if(inst == null) {
			logger.error("Unexpected null JobFlowInstance by key " + flowInstKey);
			return;
		}		
		String keyToFlowInst = makeFlowInstanceContextKey(inst);
		// The instance is to be shown only when not deleting, when its key lies under this node's
		// path and when the user can access it.
		if(!deleting && keyToFlowInst.startsWith(this.getPath() + "/") && jSrv.isAccessibleBy(inst, uid)) {
			toBeCreatedInst = inst;
		}
		// Nothing changes when the instance is neither new nor executed and is both shown and
		// still to be shown. Otherwise any old node is dropped and a fresh one is built:
		// deleting=true only removes, and a newly visible instance only adds.
		if(!newOrExecuted && (oldCxt != null && toBeCreatedInst != null)) {
			logger.debug("There was no data content or visibility change for flow instance " + flowInstKey);
		} else {
			if(oldCxt != null) {
				getChildContextList().remove(oldCxt);
				// The recursive removal also drops every path below the old node from the map, so
				// lookups cannot reach its old children.
				removeContextAndChildContext(oldCxt, cxtMap);
			}
			if(toBeCreatedInst != null) {
				try {
					IrmContext child = new IrmFlowInstanceContext(toBeCreatedInst.getName(), this.getPath() + "/" + toBeCreatedInst.getName(), this, toBeCreatedInst.getKey());
					getChildContextList().add(child);
					cxtMap.put(child.getPath(), child);
				} catch (Exception e) {
					logger.error("Caught exception in creating flow Instance context.", e);
				}
			}
			// Registers this node under its path again after its children changed.
			cxtMap.put(this.getPath(), this);
		}
	}
	
	// removes the context and, recursively, all of its child contexts from the map
	private void removeContextAndChildContext(IrmContext cxt, ConcurrentMap<String, IrmContext> cxtMap)
	{
		if(cxt == null) {
			return;
		}
		cxtMap.remove(cxt.getPath());
		List<IrmContext> childList = cxt.getChildContextList();
		if(childList == null) {
			return;
		}
		for(IrmContext childCxt: childList) {
			removeContextAndChildContext(childCxt, cxtMap);
		}
	}
	
	private static Map<String, JobFlowInstance> getFlowInstanceMap()
	{
		if(flowInstanceMap == null) {
			// Loads only while the field is null; the trailing instance key keeps two instances
			// with the same path under distinct keys.
			flowInstanceMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_flowinstancemap_region");
			Collection<JobFlowInstance> instances = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstances(null); 
			for(JobFlowInstance inst: instances) {
				if(inst.isSubFlow()) {
					continue; // ignore sub-flows, which will only appear inside parent flow
				}
				String key = makeFlowInstanceContextKey(inst);
				flowInstanceMap.put(key, inst);
			}
		}
		return flowInstanceMap;
	}
	
	private static String makeFlowInstanceContextKey(JobFlowInstance inst)
	{
		String instanceContextPath = IrmWebdavServlet.makeFlowInstanceContextPath(inst);
		// E.g. path '/r/c/f/run1' and key 42 give '/r/c/f/run1-42'.
		String key = instanceContextPath + "-" + inst.getKey();
		return key;
	}
	
	public static void setflowInstanceMap(Map<String, JobFlowInstance> flowInstanceMap) 
	{
		IrmFlowDefinitionContext.flowInstanceMap = flowInstanceMap;
	}
	
	private List<JobFlowInstance> getMatchingJobFlowInstancesList() 
	{
		List<JobFlowInstance> flowInstList = new ArrayList<JobFlowInstance>();
		Map<String, JobFlowInstance> flowInstMap = getFlowInstanceMap(); 
		for(JobFlowInstance inst: flowInstMap.values()) {
			String keyToInst = makeFlowInstanceContextKey(inst); // e.g. keyToInst = "/aaa/DEV_MSR/LOCAL/flow_long1-995
			
			String keyToDefinition = this.getPath() + "/";
			// The key is made for the current user, and the prefix ends with a separator, so a
			// longer sibling name sharing the prefix does not match.
			if(keyToInst.startsWith(keyToDefinition)) {
				flowInstList.add(inst);
			}
		}
		return flowInstList;
	}

}
