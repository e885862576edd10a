/*
 * Builds the config-set level of the WebDAV tree. Its children are entity nodes for the entities
 * whose base date equals the parent base-date node's name and which the current user may access;
 * they are built in the constructor and registered by path in the user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.BusinessEntityService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmConfigSetContext extends IrmContext
{
	private static final Logger logger = LogManager.getLogger(IrmCategoryContext.class);
	
	public IrmConfigSetContext(String name, String path, IrmContext parentCxt)
	{
		super(IrmContextType.CONFIGSET, name, path, parentCxt);
		buildChildContextList(); // no need to wait for lazy load
	}
	
	@Override
	public void buildChildContextList()
	{
		setChildContextList(new ArrayList<IrmContext>());
		// The cast requires the parent to be a base-date node; its name is compared with each
		// entity's base date ignoring case.
		String parentBaseDate = ((IrmBaseDateContext)getParentContext()).getName();
		// all entities
		BusinessEntityService beService = ComputationServerEngine.getInstance().getEntityService();
		List<BusinessEntity> entityList = beService.getAllEntities();
		if(logger.isTraceEnabled()) {
			logger.trace("EntityService.getAllEntities() returns the following entities: " + entityList);
		}
		String userName = IrmWebdavServlet.getInstance().getCurrentUserId();
		for(BusinessEntity ent: entityList) {
			// Access counts as granted whenever hasEntityAccess returns non-null; the entity id is
			// both the child name and its path segment, e.g. parent path plus '/E1'.
			if(parentBaseDate.equalsIgnoreCase(ent.getBaseDate()) && beService.hasEntityAccess(userName, ent) != null) {
				IrmContext child = new IrmEntityContext(ent.getId(), this.getPath() + "/" + ent.getId(), this, ent);
				getChildContextList().add(child);
				this.getContextMapForCurrentUser().put(child.getPath(), child);
			} else {
				if(logger.isTraceEnabled()) {
					logger.trace("Skipping entity " + ent + " as child of " + this.getPath() + ". entity's basedate: " + ent.getBaseDate() + ", user " + userName + " has access to entity: " + beService.hasEntityAccess(userName, ent));
				}
			}
		}
	}
}
