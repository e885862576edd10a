/*
 * Builds the category level of the WebDAV tree. Each category node lists, as flow-definition
 * children, the job flow definitions of its category that fit the role of its parent entity-role
 * node. The definitions come from a static map keyed by lower-cased category id. That map is
 * loaded once from the job flow service after the job flow areas are refreshed, and is extended
 * later through addFlowDefinitionInfoToMap. Children are built in the constructor, and each is
 * also registered by path in the current user's context map, so path lookups find it before any
 * lazy load.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmCategoryContext extends IrmContext
{
	private static final Logger logger = LogManager.getLogger(IrmCategoryContext.class);
	
	public IrmCategoryContext(String name, String path, IrmContext parentCxt)
	{
		super(IrmContextType.CATEGORY, name, path, parentCxt);
		buildChildContextList(); // no need to wait for lazy load
	}
	
	
	/**
	 * Shared by all category nodes; null means not yet loaded, so setting it to null makes the
	 * next read reload it from the service.
	 */
	private static Map<String, List<JobFlowDefinitionInfo>> flowDefinitionInfoMap = null;
	
	/**
	 * Built once on first use and then cached in a static field; access is synchronized on the
	 * class, and it is not refreshed, so later changes arrive only through addFlowDefinitionInfoToMap
	 * or setFlowDefinitionInfoMap.
	 */
	private static synchronized Map<String, List<JobFlowDefinitionInfo>> getFlowDefinitionInfoMap()
	{
		if(flowDefinitionInfoMap != null) {
			return flowDefinitionInfoMap;
		}
		
		flowDefinitionInfoMap = new HashMap<String, List<JobFlowDefinitionInfo>>();
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		// The area refresh runs before the definitions are read, so the grouping below works on
		// the refreshed areas.
		fileService.refreshJobFlowAreas();
		List<JobFlowDefinitionInfo> flowDefInfoList = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionsEx(null, null, null);
		logger.debug("ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionsEx(null, null, null) returns \n" + flowDefInfoList);
		// group flowInfo by category id
		for (JobFlowDefinitionInfo info : flowDefInfoList) {
			// Lower-casing puts ids such as 'Credit' and 'CREDIT' in one list; a null category id
			// would throw a NullPointerException here.
			String categoryId = info.getCategoryId().toLowerCase();
			List<JobFlowDefinitionInfo> list = flowDefinitionInfoMap.get(categoryId);
			if(list == null) {
				list = new ArrayList<JobFlowDefinitionInfo>();
				flowDefinitionInfoMap.put(categoryId, list);
			}
			// contains uses JobFlowDefinitionInfo.equals, so a definition returned twice is kept
			// once per list.
			if(!list.contains(info)) {
				list.add(info);
			}
		}
		return flowDefinitionInfoMap;
	}
	
	/**
	 * Reads only the given area and category and merges the result into the shared map, loading
	 * the map first if needed; existing entries are kept and only new ones are appended.
	 */
	public static synchronized void addFlowDefinitionInfoToMap(String faId, String categoryId) 
	{
		Map<String, List<JobFlowDefinitionInfo>> flowDefInfoMap = getFlowDefinitionInfoMap();
		List<JobFlowDefinitionInfo> flowDefInfoList = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionsEx(faId, categoryId, null);
		logger.debug("ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionsEx(" + faId + ", " + categoryId + ", null) returns \n" + flowDefInfoList);
		// group flowInfo by category id
		for (JobFlowDefinitionInfo info : flowDefInfoList) {
			// As in the initial load, the key is the lower-cased category id.
			String categoryKey = info.getCategoryId().toLowerCase();
			List<JobFlowDefinitionInfo> list = flowDefInfoMap.get(categoryKey);
			if(list == null) {
				list = new ArrayList<JobFlowDefinitionInfo>();
				flowDefInfoMap.put(categoryKey, list);
			}
			if(!list.contains(info)) {
				list.add(info);
			}
		}
	}
	
	public static synchronized void setFlowDefinitionInfoMap(Map<String, List<JobFlowDefinitionInfo>> flowDefinitionInfoMap)
	{
		IrmCategoryContext.flowDefinitionInfoMap = flowDefinitionInfoMap;
	}
    
    
	@Override
	public void buildChildContextList()
	{
		setChildContextList(new ArrayList<IrmContext>());
		
		// list the flow definitions of this category that match the parent entity role
    	IrmEntityRoleContext parentEntityRoleCxt = (IrmEntityRoleContext)parentContext;
    	String parentEntityRoleName = parentEntityRoleCxt.getName();
   
    	// Looks up by this node's name, which is the category id given by the parent; no entry
    	// leaves the child list empty.
    	List<JobFlowDefinitionInfo> flowDefInfoList = getFlowDefinitionInfoMap().get(this.getName());
    	if(flowDefInfoList == null) {
    		logger.debug("Did not find JobFlowDefinitionInfo for category id \"" + this.getName() + "\" in building WebDAV context tree.");
    		return;
    	}
    	
		String defName;
    	
		// set user info to context map here for servlet since lazy load is possible to access child context before the servlet's doPropfind is called
		ConcurrentMap<String, IrmContext> cxtMap = this.getContextMapForCurrentUser();
		for(JobFlowDefinitionInfo flowInfo: flowDefInfoList) 
    	{
			// The entity role key is used as an ordinal into RoleType, so key 0 picks the first
			// constant; a key out of range throws ArrayIndexOutOfBoundsException.
			BusinessEntityRole.RoleType roleType = BusinessEntityRole.RoleType.values()[(int)flowInfo.getEntityRoleKey()];
			// Shown when the role matches the parent role name ignoring case, or when it is
			// GROUP_SOLO, which appears under every role.
			if(parentEntityRoleName.equalsIgnoreCase(roleType.name()) ||
					BusinessEntityRole.RoleType.GROUP_SOLO.equals(roleType)) {
				defName = flowInfo.getFileName();
				// Drops the five-character extension, e.g. 'loan_flow.bpmn' (14 chars) becomes
				// 'loan_flow'; other names stay whole.
				if(defName.endsWith(".bpmn")) {
					defName = defName.substring(0, defName.length() - 5);
				}
				IrmContext child = new IrmFlowDefinitionContext(defName, this.getPath() + "/" + defName, this, flowInfo);
				getChildContextList().add(child);
				cxtMap.put(child.getPath(), child);
			}
    	}
	}
	
	
	@Override
	public void addChildContext(IrmContext cxt, ConcurrentMap<String, IrmContext> cxtMapIn)
	{
		ConcurrentMap<String, IrmContext> cxtMap = cxtMapIn;
		if(cxtMap == null) {
			cxtMap = this.getContextMapForCurrentUser();
		}
		// Only flow-definition nodes are accepted; anything else is logged and nothing changes.
		if(!cxt.getType().equals(IrmContextType.FLOWDEFINITION)) {
			logger.error("FlowDefinition was expected as child context of " + this.getPath());
			return;
		}
		// A child with the same name is replaced, and the new one goes to the end of the list; a
		// null map argument falls back to the current user's map.
		IrmContext old = this.getChildContextByName(cxt.getName());
		if(old != null) {
			getChildContextList().remove(old);
			logger.debug("Removed existing " + old.getName() + " under " + this.getPath() + " before adding the new one.");
		}
		getChildContextList().add(cxt);
		cxtMap.put(cxt.getPath(), cxt);
	}
}
