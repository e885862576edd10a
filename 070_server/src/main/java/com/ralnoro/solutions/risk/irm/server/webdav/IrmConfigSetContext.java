/*
 * Builds a config-set directory whose children are the business entities that match the parent
 * base date's name and that the current user may access. Each child sits at this path plus the
 * entity id and is registered in the user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.BusinessEntityService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;

import java.util.ArrayList;
import java.util.List;

public class IrmConfigSetContext extends IrmDirContext {

	public IrmConfigSetContext(String name, String path, IrmDirContext parentCxt) {
		super(IrmContextType.CONFIGSET, name, path, parentCxt);
		buildChildContextList();
	}

	@Override
	protected void buildChildContextList() {
		childContextList = new ArrayList<IrmDirContext>();
		// The cast requires the parent to be an IrmBaseDateContext, and its name serves as the
		// base date: a parent named X keeps only entities whose getBaseDate() equals X.
		String parentBaseDate = ((IrmBaseDateContext)getParentContext()).getName();
		BusinessEntityService beService =
			ComputationServerEngine.getInstance().getEntityService();
		List<BusinessEntity> entityList = beService.getAllEntities();

		// The user name is read from the servlet instance and decides which entities pass the
		// access check below.
		String userName = IrmWebdavServlet.getInstance().currentUserName.get();

		for(BusinessEntity ent: entityList){
			if(parentBaseDate.equals(ent.getBaseDate())){
				// A non-null result from hasEntityAccess admits the entity, and a null result
				// leaves it out of the listing.
				if(beService.hasEntityAccess(userName, ent)!=null){
					IrmDirContext child = new IrmEntityContext(ent.getId(),getPath() + "/"+ent.getId(), this, ent);
					childContextList.add(child);
					getContextMapForCurrentUser().put(child.getPath(), child);
				}
			}
		}
	}
}
