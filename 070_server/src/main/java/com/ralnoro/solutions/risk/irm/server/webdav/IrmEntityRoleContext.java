/*
 * Builds a role-level directory of job-flow categories. Each category whose entity role id equals
 * this context's name, or is GROUP_SOLO, becomes a category child at this path plus the category
 * id and is registered in the current user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowCategory;

import java.util.ArrayList;
import java.util.List;

public class IrmEntityRoleContext extends IrmDirContext {

	public IrmEntityRoleContext(String name, String path, IrmDirContext parentCxt) {
		super(IrmContextType.ENTITYROLE, name, path, parentCxt);
		buildChildContextList();
	}

	@Override
	protected void buildChildContextList() {
		childContextList = new ArrayList<IrmDirContext>();
		List<JobFlowCategory> categoryList =
			ComputationServerEngine.getInstance().getJobFlowService().getJobFlowCategories(null, true);
		for(JobFlowCategory category : categoryList){
			// GROUP_SOLO categories show up under both the SOLO and GROUP role directories. For
			// example, a SOLO context keeps SOLO and GROUP_SOLO categories but skips GROUP ones.
			if(category.getEntityRoleId().equals(getName()) ||
					category.getEntityRoleId().equals(BusinessEntityRole.RoleType.GROUP_SOLO.name())){
				IrmDirContext child = new IrmCategoryContext(category.getId(),getPath() +"/"+category.getId(), this);
				childContextList.add(child);
				getContextMapForCurrentUser().put(child.getPath(), child);
			}
		}
	}
}
