/*
 * Builds the WebDAV tree node for one business entity, with child role nodes derived from the
 * entity's role id. Each child goes into this node's child list and into the map from
 * getContextMapForCurrentUser, keyed by its path.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentMap;

public class IrmEntityContext extends IrmContext {
	
	BusinessEntity entity;

	public IrmEntityContext(String name, String path, IrmContext parentCxt, BusinessEntity entity) {
		super(IrmContextType.ENTITY, name, path, parentCxt);
		this.entity = entity;
		// Children are built during construction, so entity must already be assigned by the line
		// above.
		buildChildContextList();
	}

	

	@Override
	public void buildChildContextList() {
		// A fresh list on each call drops earlier children, and a null entity leaves it empty.
		setChildContextList(new ArrayList<IrmContext>());
		if(entity != null) {
			String entRoleId =  entity.getRole().getId();
			ConcurrentMap<String, IrmContext> cxtMap = getContextMapForCurrentUser();
			//Create two child nodes in the Webdav tree if Group entity is encountered.
			if(BusinessEntityRole.RoleType.GROUP_SOLO.name().equalsIgnoreCase(entRoleId))
			{
				// With this node at path P, a GROUP_SOLO role yields P/SOLO, then P/GROUP.
				IrmContext child = new IrmEntityRoleContext(BusinessEntityRole.RoleType.SOLO.name(), getPath() + "/" + BusinessEntityRole.RoleType.SOLO.name(), this);
				getChildContextList().add(child);
				// Put replaces any context already stored under the same path.
				cxtMap.put(child.getPath(), child);
				child = new IrmEntityRoleContext(BusinessEntityRole.RoleType.GROUP.name(), getPath() + "/" + BusinessEntityRole.RoleType.GROUP.name(), this);
				getChildContextList().add(child);
				cxtMap.put(child.getPath(), child);				
			}
			else {
				// Any other role id becomes one child named by the id itself.
				IrmContext child = new IrmEntityRoleContext(entRoleId, getPath() + "/" + entRoleId, this);
				getChildContextList().add(child);
				cxtMap.put(child.getPath(), child);				
			}
		}
	}

}
