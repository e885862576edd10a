/*
 * Builds the entity level of the tree by turning the entity's role id into role contexts under the
 * entity's path, each registered in the current user's context map. A GROUP_SOLO role is split
 * into two children, SOLO and GROUP, while any other role gives a single child named after the
 * role id.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class IrmEntityContext extends IrmDirContext {
	/**
	 * Entity this directory stands for, whose role decides the child contexts.
	 */
	BusinessEntity entity;

	public IrmEntityContext(String name, String path, IrmDirContext parentCxt, BusinessEntity entity) {
		super(IrmContextType.ENTITY, name, path, parentCxt);
		this.entity = entity;

		// This call must follow the assignment above, because the build reads entity and would
		// otherwise see null and produce no children.
		buildChildContextList();
	}

	@Override
	protected void buildChildContextList() {
		childContextList = new ArrayList<IrmDirContext>();
		// With a null entity the child list stays empty instead of failing.
		if(entity != null){
			String entRoleId = entity.getRole().getId();
			ConcurrentHashMap<String,IrmDirContext> cxtMap = getContextMapForCurrentUser();
			/* a GROUP_SOLO entity gets separate SOLO and GROUP role contexts */
			if(BusinessEntityRole.RoleType.GROUP_SOLO.name().equals(entRoleId)){
				IrmDirContext child = new IrmEntityRoleContext(BusinessEntityRole.RoleType.SOLO.name(),getPath() + "/"+BusinessEntityRole.RoleType.SOLO.name(), this);
				childContextList.add(child);
				cxtMap.put(child.getPath(),child);
				child = new IrmEntityRoleContext(BusinessEntityRole.RoleType.GROUP.name(),getPath() + "/"+BusinessEntityRole.RoleType.GROUP.name(), this);
				childContextList.add(child);
				cxtMap.put(child.getPath(),child);
			} else {
				// For example, a role id of SOLO gives one child at this path plus "/SOLO".
				IrmDirContext child = new IrmEntityRoleContext(entRoleId,getPath() + "/"+entRoleId, this);
				childContextList.add(child);
				cxtMap.put(child.getPath(),child);
			}
		}
	}
}
