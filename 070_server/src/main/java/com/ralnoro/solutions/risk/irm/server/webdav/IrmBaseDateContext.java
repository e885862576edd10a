/*
 * Builds the base-date level of a WebDAV directory tree. It creates one config-set child for each
 * configuration set the engine returns, and registers each child in the current user's context
 * map, keyed by its path.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.ConfigurationSet;

import java.util.ArrayList;
import java.util.List;

public class IrmBaseDateContext extends IrmDirContext {

	public IrmBaseDateContext(String name, String path, IrmDirContext parentCxt) {
		super(IrmContextType.BASEDATE, name, path, parentCxt);
		// Children are built eagerly, and each child constructor builds its own children in turn,
		// so the whole subtree below this base date is created here.
		buildChildContextList();
	}

	@Override
	protected void buildChildContextList() {
		childContextList = new ArrayList<IrmDirContext>();

		List<ConfigurationSet> cfgSet = ComputationServerEngine.getInstance().getConfigurationSetService().getConfigSets();
		for(ConfigurationSet cSet: cfgSet){
			IrmDirContext child = new IrmConfigSetContext(cSet.getId(),getPath() + "/"+cSet.getId(), this);
			childContextList.add(child);
			getContextMapForCurrentUser().put(child.getPath(), child);
		}
	}
}
