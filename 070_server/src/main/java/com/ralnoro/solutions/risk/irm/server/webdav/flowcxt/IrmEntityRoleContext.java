/*
 * Builds the entity-role level of the WebDAV tree. Each role node lists, as category children, the
 * job flow categories whose entity role id equals its name ignoring case, plus the GROUP_SOLO
 * categories. Each category node builds its flow-definition children in its constructor, and those
 * build their instance children in turn, so constructing a role node builds the whole subtree
 * below it. addChildContext lets callers insert or replace one category node later.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowCategory;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmEntityRoleContext extends IrmContext
{
	
	private static final Logger logger = LogManager.getLogger(IrmWebdavServlet.class);
	
	public IrmEntityRoleContext(String name, String path, IrmContext parentCxt)
	{
		super(IrmContextType.ENTITYROLE, name, path, parentCxt);
		buildChildContextList(); // no need to wait for lazy load
	}
	
	@Override
	public void buildChildContextList()
	{
		setChildContextList(new ArrayList<IrmContext>());
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		// called only for its side effect; the returned area is not used
		try {
			// A failure is only logged as a warning, so the category list is still built.
			fileService.getUserFederatedArea();
		} catch (Exception e) {
			logger.warn("Failed to getUserFederatedArea.", e);
		}
		// Every returned category is then filtered by role below.
		List<JobFlowCategory> categoryList = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowCategories(null, true);
		logger.debug("JobFlowService.getJobFlowCategories: " + categoryList);
		for(JobFlowCategory category: categoryList) {
			// entityRoleId is treated as case insensitive
			if(category.getEntityRoleId().equalsIgnoreCase(this.getName()) || category.getEntityRoleId().equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.name())) {
				IrmContext child = new IrmCategoryContext(category.getId(), this.getPath() + "/" + category.getId(), this);
				getChildContextList().add(child);
				this.getContextMapForCurrentUser().put(child.getPath(), child);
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
		// Only category nodes are accepted; a same-named existing child is replaced, and a null
		// map falls back to the current user's.
		if(!cxt.getType().equals(IrmContextType.CATEGORY)) {
			logger.error("Category was expected as child context of " + this.getPath());
			return;
		}
		IrmContext old = this.getChildContextByName(cxt.getName());
		if(old != null) {
			getChildContextList().remove(old);
			logger.debug("Removed existing " + old.getName() + " under " + this.getPath() + " before adding the new context.");
		}
		getChildContextList().add(cxt);
		cxtMap.put(cxt.getPath(), cxt);
	}
}
