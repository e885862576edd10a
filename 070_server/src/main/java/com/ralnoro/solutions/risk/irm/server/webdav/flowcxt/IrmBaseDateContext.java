/*
 * Models a base-date node whose children are one configuration-set context per configuration set
 * held by the computation engine. Children are built at construction and registered by path in the
 * current user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.ConfigurationSet;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;

import java.util.ArrayList;
import java.util.List;

public class IrmBaseDateContext extends IrmContext {

	public IrmBaseDateContext(final String name, final String path, final IrmContext parentCxt){
		super(IrmContextType.BASEDATE, name, path, parentCxt);
		// Runs after super so that getPath is set for the child paths.
		this.buildChildContextList();
	}

	/**
	 * Creates one configuration set child context for every configuration set.
	 */
	@Override
	public void buildChildContextList() {
		ArrayList<IrmContext> dataList = new ArrayList<IrmContext>();
		// The list is installed before filling, so it stays empty when no sets exist.
		setChildContextList(dataList);
		List<ConfigurationSet> cfgSet = ComputationServerEngine.getInstance().getConfigurationSetService().getConfigSets();
		for (ConfigurationSet cSet: cfgSet) {
			// A parent path "/b" and set id "X" give the child path "/b/X".
			IrmContext child = new IrmConfigSetContext(cSet.getId(), this.getPath()+"/"+cSet.getId(), this);
			dataList.add(child);
			getContextMapForCurrentUser().put(child.getPath(), child);
		}
	}//end buildChildContextList();
}
