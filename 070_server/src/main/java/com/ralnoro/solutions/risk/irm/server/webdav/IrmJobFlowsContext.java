/*
 * Builds a JOBFLOWS context whose children are one base-date context per base date from the file
 * version service, each also registered by path in the current user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmBaseDateContext;

import java.util.ArrayList;
import java.util.List;

public class IrmJobFlowsContext extends IrmContext {

	public IrmJobFlowsContext(String name, String path, IrmContext parentCxt) {
		super(IrmContextType.JOBFLOWS, name, path, parentCxt);
		// Children are built during construction, so the engine's file version service must
		// already be reachable.
		buildChildContextList();
	}

	public void buildChildContextList() {
		setChildContextList(new ArrayList<IrmContext>());

		List<BaseDate> baseDateList = ComputationServerEngine.getInstance().getFileVersionService().getBaseDates();
		for (BaseDate baseDate : baseDateList) {
			// The child path is the parent path plus the id, e.g. path "/flows" and id "B1" give
			// "/flows/B1".
			IrmContext child = new IrmBaseDateContext(baseDate.getId(), getPath() + "/" + baseDate.getId(), this);
			getChildContextList().add(child);
			getContextMapForCurrentUser().put(child.getPath(), child);
		}
	}

}
