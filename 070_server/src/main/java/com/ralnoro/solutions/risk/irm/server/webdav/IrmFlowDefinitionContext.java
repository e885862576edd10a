/*
 * Represents one job flow definition as a directory. Its children are the accessible top-level
 * flow instances of this definition, plus the definition's .bpmn file. Instances come from a
 * class-wide map built once from the job flow service, skipping subflows, and keyed by a
 * path-shaped string. An instance belongs here when its key, rebuilt for the current user, starts
 * with this directory's path followed by "/". refreshChildFlowInstanceContext swaps a single
 * instance child, keeping the child list and the per-user path map in step.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class IrmFlowDefinitionContext extends IrmDirContext {
	
    private static final Logger logger = Logger.getLogger(IrmFlowDefinitionContext.class);
	
	private JobFlowDefinitionInfo flowDefInfo;
	
	// "Inherited" keys.
	private long entityKey;
	private String baseDateId;
	private String configSetId;
	private String entityRoleId;
	
	public JobFlowDefinitionInfo getFlowDefInfo() {
		return flowDefInfo;
	}
	
	public IrmFlowDefinitionContext(String name, String path, IrmDirContext parentCxt, JobFlowDefinitionInfo flowDefInfo) {
		super(IrmContextType.FLOWDEFINITION, name, path, parentCxt);
		this.flowDefInfo = flowDefInfo;
		
		// The ancestors are read by fixed depth: entity role two levels up, entity three, config
		// set four and base date five. A tree nested any other way throws ClassCastException.
		entityKey = ((IrmEntityContext)getParentContext().getParentContext().getParentContext()).entity.getKey();
		configSetId = ((IrmConfigSetContext)getParentContext().getParentContext().getParentContext()
				.getParentContext()).getName();
		baseDateId = ((IrmBaseDateContext)getParentContext().getParentContext().getParentContext()
				.getParentContext().getParentContext()).getName();		
		entityRoleId = ((IrmEntityRoleContext)getParentContext().getParentContext()).getName();
		
		// This is called only after flowDefInfo is assigned, because the .bpmn child is built from
		// it.
		buildChildContextList();
	}
	
	protected void buildChildContextList() {
		childContextList = new ArrayList<IrmDirContext> ();
		String uid = IrmWebdavServlet.getInstance().currentUserName.get();
		ConcurrentHashMap<String, IrmDirContext> cxtMap = getContextMapForCurrentUser();
		JobFlowService jSrv = ComputationServerEngine.getInstance().getJobFlowService();
		List<JobFlowInstance> instList = getMatchingJobFlowInstancesList();
        for (JobFlowInstance inst : instList) {
        	// If building one instance child fails, the error is logged and that instance is
        	// skipped, while the rest are still listed.
        	try {
	    		if ( ! jSrv.isAccessibleBy(inst, uid)) {
	    			continue;
	    		}

	    		IrmDirContext child = new IrmFlowInstanceContext(inst.getName(), getPath() + "/" + inst.getName(), this, 
	    			inst.getKey());
	    		childContextList.add(child);
	    		cxtMap.put(child.getPath(), child);
        	} catch (Exception e) {
        		logger.error("Caught exception in creating flow Instance context.", e);
        	}
        }
        
        // The definition file is always added after the instance children; its path comes from the
        // federated area, the category and the file name.
        String bpmnFileName = flowDefInfo.getFileName();
        String bpmnFilePath = jSrv.getJobFlowDefinitionPath(flowDefInfo.getFederatedAreaId(), 
        		flowDefInfo.getCategoryId(), bpmnFileName);
        IrmDirContext child = new IrmFileContext(bpmnFileName, getPath() + "/" + bpmnFileName, this, new File(bpmnFilePath));
        childContextList.add(child);
        cxtMap.put(child.getPath(), child);
	}
	
	// Replaces the child context of the given flow instance, unless it was not re-executed and stays visible.
	public void refreshChildFlowInstanceContext(long flowInstKey, boolean reExecuted) {
		// This finds the existing child for the instance key, if any, by a linear scan of the
		// children.
		IrmFlowInstanceContext oldCxt = null;
		for ( IrmDirContext cxt : childContextList ) {
			if ( cxt instanceof IrmFlowInstanceContext ) {
				if ( ((IrmFlowInstanceContext)cxt).getFlowInstKey() == flowInstKey ) {
					oldCxt = (IrmFlowInstanceContext)cxt;
					break;
				}
			}
		}
		JobFlowService jSrv = ComputationServerEngine.getInstance().getJobFlowService();
		String uid = IrmWebdavServlet.getInstance().currentUserName.get();
		ConcurrentHashMap<String, IrmDirContext> cxtMap = IrmWebdavServlet.getInstance().getContextMapForUser(uid);
		JobFlowInstance toBeCreatedInst = null;
		JobFlowInstance inst = jSrv.getJobFlowInstance(flowInstKey);
		if (inst == null) {
			logger.error("Unexpected null JobFlowInstance by key " + flowInstKey);
			return;
		}
		// The key is built for the current user, so it starts with this path only when the
		// instance belongs to this definition in this user's tree.
		String keyToFlowInst = makeFlowInstanceContextKey(inst);
		if ( keyToFlowInst.startsWith(getPath()) ) {
			if ( jSrv.isAccessibleBy(inst, uid) )
				toBeCreatedInst = inst;
		}
		// A re-executed instance always has its old child removed and a new one built, even if it
		// is otherwise unchanged, so its whole subtree is rebuilt.
		if ( reExecuted ) {
			if (oldCxt != null) {
				childContextList.remove(oldCxt);
				removeContextAndChildContext(oldCxt, cxtMap);
			}
			if (toBeCreatedInst != null ) {
	        	try {
		    		IrmDirContext child = new IrmFlowInstanceContext(toBeCreatedInst.getName(),
		    				getPath() + "/" + toBeCreatedInst.getName(), this, toBeCreatedInst.getKey());
		    		childContextList.add(child);
		    		cxtMap.put(child.getPath(), child);
	        	} catch (Exception e) {
	        		logger.error("Caught exception in creating flow Instance context.", e);
	        	}
			}
		} else {
			// If there is an old child and the instance is still visible, nothing changes. If
			// there is an old child but the instance is no longer visible, the child is only
			// removed. If the instance is newly visible, a child is only added.
			if ( oldCxt != null && toBeCreatedInst != null ) {
				logger.debug("There was no data content or visibility change for flow instance " + flowInstKey);
			} else {
				if (oldCxt != null) {
					childContextList.remove(oldCxt);
					removeContextAndChildContext(oldCxt, cxtMap);
				}
				if (toBeCreatedInst != null ) {
		        	try {
			    		IrmDirContext child = new IrmFlowInstanceContext(toBeCreatedInst.getName(),
			    				getPath() + "/" + toBeCreatedInst.getName(), this, toBeCreatedInst.getKey());
			    		childContextList.add(child);
			    		cxtMap.put(child.getPath(), child);
		        	} catch (Exception e) {
		        		logger.error("Caught exception in creating flow Instance context.", e);
		        	}
				}
			}
		}
	}
	
	/**
	 * Removing the whole subtree from the map recursively stops paths below a removed instance
	 * from still resolving.
	 */
	private void removeContextAndChildContext(IrmDirContext cxt, ConcurrentHashMap<String, IrmDirContext> cxtMap) {
		if ( cxt == null )
			return;
		cxtMap.remove(cxt.getPath());
		List<IrmDirContext> childList = cxt.getChildContextList();
		if (childList == null)
			return;
		for (IrmDirContext childCxt : childList )
			removeContextAndChildContext(childCxt, cxtMap);
	}
	
	/**
	 * Keys are built with the user who first triggered the load; matching recomputes each key
	 * for the current user.
	 */
	private static Map<String, JobFlowInstance> flowInstanceMap = null;
	
	/**
	 * For example, after the first call later calls return the same map, so instances created
	 * afterwards appear only after setflowInstanceMap replaces or clears it.
	 */
	private static Map<String, JobFlowInstance> getFlowInstanceMap() {
		if (flowInstanceMap != null) {
			return flowInstanceMap;
		}
		flowInstanceMap = new HashMap <String, JobFlowInstance>();
		Collection<JobFlowInstance> instances = ComputationServerEngine.getInstance().getJobFlowService().
        	getJobFlowInstances(null);
        for (JobFlowInstance inst : instances) {
        	if ( inst.isSubFlow() ) 
        		continue;
        	String key = makeFlowInstanceContextKey(inst);
            flowInstanceMap.put(key, inst);
        }
        return flowInstanceMap;
	}
	
	/**
	 * For example, user "u1", base date "B", config set "C", entity 7, role "R", category "K",
	 * file "load.bpmn", name "run" and key 42 give "/u1/B/C/7/R/K/load/run-42". A file not ending
	 * in ".bpmn" is logged and leaves the definition segment empty.
	 */
	private static String makeFlowInstanceContextKey(JobFlowInstance inst) {
		StringBuffer sb = new StringBuffer(80);
		String uid = IrmWebdavServlet.getInstance().currentUserName.get();
    	String defName = inst.getJobFlowDefinitionFile();
    	if (defName.endsWith(".bpmn")) {
    		defName = defName.substring(0, defName.length()-5);
    	} else {
    		logger.error("Expected flow definition file " + defName + " end with .bpmn.");
    		defName = "";
    	}
    	sb.append('/').append(uid).append('/').append(inst.getBaseDate()).append('/')
    		.append(inst.getConfigSetId()).append('/').append(inst.getEntityId()).append('/')
    		.append(inst.getEntityRoleId()).append('/').append(inst.getCategoryId()).append('/')
    		.append(defName).append('/').append(inst.getName()).append('-').append(inst.getKey());
        return sb.toString();		
	}
	
	/**
	 * Passing null makes the next getFlowInstanceMap call rebuild the map from the service.
	 */
	public static void setflowInstanceMap(Map<String, JobFlowInstance> flowInstanceMap) {
		IrmFlowDefinitionContext.flowInstanceMap = flowInstanceMap;
	}
	
	/**
	 * This scans every cached instance each time a definition directory builds its children.
	 */
	private List<JobFlowInstance> getMatchingJobFlowInstancesList() {
		List<JobFlowInstance> flowInstList = new ArrayList<JobFlowInstance>();
		Map<String, JobFlowInstance> flowInstMap = getFlowInstanceMap();
		for (JobFlowInstance inst : flowInstMap.values() ) {
		    String keyToInst = makeFlowInstanceContextKey(inst);
		    String keyToDefinition = getPath() + "/";
		    // The prefix ends with a separator, so ".../a" does not match the instances of ".../ab".
		    if ( keyToInst.startsWith(keyToDefinition) )
		        flowInstList.add(inst);
		}
		return flowInstList;
	}

}
