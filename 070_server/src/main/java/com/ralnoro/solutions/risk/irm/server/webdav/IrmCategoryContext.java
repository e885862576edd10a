/*
 * Builds a WebDAV category directory whose children are the job flow definitions of that category.
 * Definitions come from a class-wide cache that groups them by category id and is filled once from
 * the job flow service. Only definitions whose entity role matches the parent entity-role
 * directory's name, or is GROUP_SOLO, get a flow definition child. Each child is also registered
 * by its path in the current user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class IrmCategoryContext extends IrmDirContext {
	
    private static final Logger logger = Logger.getLogger(IrmCategoryContext.class);
	
	public IrmCategoryContext(String name, String path, IrmDirContext parentCxt) {
		super(IrmContextType.CATEGORY, name, path, parentCxt);
		// This runs after the super constructor has set the name and path, because the category id
		// is taken from getName() and child paths from getPath().
		buildChildContextList();
	}
	
	/**
	 * This stays null until the first lookup or a call to setFlowDefinitionInfoMap; setting it
	 * back to null makes the next lookup rebuild it.
	 */
	private static Map<String, List<JobFlowDefinitionInfo>> flowDefinitionInfoMap = null;
	
	/**
	 * Builds the map on first call from all job flow definitions, grouped by category id; later
	 * calls return the same map. Access is synchronized on the class.
	 */
	private static synchronized Map<String, List<JobFlowDefinitionInfo>> getFlowDefinitionInfoMap() {
		if (flowDefinitionInfoMap != null) {
			return flowDefinitionInfoMap;
		}
        flowDefinitionInfoMap = new HashMap <String, List<JobFlowDefinitionInfo>> ();
        List<JobFlowDefinitionInfo> flowDefInfoList = ComputationServerEngine.getInstance().getJobFlowService().
        		getJobFlowDefinitionsEx(null, null, null);
        for (JobFlowDefinitionInfo info : flowDefInfoList) {
            String categoryId = info.getCategoryId();
            List<JobFlowDefinitionInfo> list = flowDefinitionInfoMap.get(categoryId);
            // The first definition seen for a category creates its list, so the definitions in a
            // list keep the order the service returned them in.
            if ( list == null ) {
            	list = new ArrayList<JobFlowDefinitionInfo> ();
            	flowDefinitionInfoMap.put(categoryId, list);
            }
            list.add(info);
        }
        return flowDefinitionInfoMap;
	}
	
	/**
	 * Children are built only in the constructor, so a new map affects only category contexts
	 * created afterwards.
	 */
	public static synchronized void setFlowDefinitionInfoMap(Map<String, List<JobFlowDefinitionInfo>> flowDefinitionInfoMap) {
		IrmCategoryContext.flowDefinitionInfoMap = flowDefinitionInfoMap;
	}

	protected void buildChildContextList() {
        childContextList = new ArrayList<IrmDirContext> ();
        // The cast requires the parent to be an IrmEntityRoleContext; any other parent throws
        // ClassCastException.
        IrmEntityRoleContext parentEntityRoleCxt = (IrmEntityRoleContext) parentContext;
        String parentEntityRoleName = parentEntityRoleCxt.getName();
        List<JobFlowDefinitionInfo> flowDefInfoList = getFlowDefinitionInfoMap().get(getName());
        // A category with no definitions keeps an empty, non-null child list.
        if ( flowDefInfoList == null ) {
        	logger.debug("Did not find JobFlowDefinitionInfo for category id " + getName() + " in building WebDAV context tree.");
        	return;
        }
        ConcurrentHashMap<String, IrmDirContext> cxtMap = getContextMapForCurrentUser();
        for (JobFlowDefinitionInfo flowInfo : flowDefInfoList) { 
        	// The entity role key is used as an ordinal into RoleType.values(), so key 0 selects
        	// the first constant, and a key outside the range throws
        	// ArrayIndexOutOfBoundsException.
        	BusinessEntityRole.RoleType roleType  = BusinessEntityRole.RoleType.values()[(int)flowInfo.getEntityRoleKey()];
        	if ( parentEntityRoleName.equals(roleType.name()) || 
        			BusinessEntityRole.RoleType.GROUP_SOLO.equals(roleType) ) {
            	String defName = flowInfo.getFileName();
            	// For example, "load.bpmn" becomes "load", so the child path is getPath() +
            	// "/load".
            	if (defName.endsWith(".bpmn")) {
            		defName = defName.substring(0, defName.length()-5);
            	}
        		IrmDirContext child = new IrmFlowDefinitionContext(defName, getPath() + "/" + defName, this, flowInfo);
        		childContextList.add(child);
        		cxtMap.put(child.getPath(), child);
        	}
        }
	}

}
