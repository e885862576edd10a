/*
 * Runs at startup and adds three items to the application's status line: the current data locale,
 * the WIP environment and the WIP user. It gets the status line manager from the SASApplication
 * singleton, and when no application exists it adds nothing. run returns true on every path and
 * never reads failOnException.
 */
package com.ralnoro.solutions.rcp.client;

import com.ralnoro.solutions.rcp.commons.core.IStartupTask;
import com.ralnoro.solutions.rcp.commons.ui.WIPEnvironmentStatusLineContributionItem;
import com.ralnoro.solutions.rcp.commons.ui.WIPUserStatusLineContributionItem;
import com.ralnoro.solutions.rcp.commons.ui.application.SASApplication;
import com.ralnoro.solutions.rcp.dimensions.ui.datalocales.CurrentDataLocaleStatusLineContributionItem;

import org.eclipse.jface.action.IStatusLineManager;

/**
 * Extension point for installing WIPss status line contribution items.
 *
 */
public class StatusLineContributor implements IStartupTask {

	public boolean run(boolean failOnException) {
		IStatusLineManager manager = findStatusLineManager();
		
		// Returning true here lets startup go on when there is no status line to fill.
		if (manager == null) {
			return true;
		}
		
		manager.add(new CurrentDataLocaleStatusLineContributionItem());
		manager.add(new WIPEnvironmentStatusLineContributionItem());
		manager.add(new WIPUserStatusLineContributionItem());
		// update(true) forces a refresh, so the newly added items show at once.
		manager.update(true);
		
		return true;
    }
	
	/**
	 * Find the status line manager from the Application Framework
	 * 
	 * @return The status line manager
	 */
	private IStatusLineManager findStatusLineManager() { 
		SASApplication application = SASApplication.getInstance();
		if (application != null) {
			return application.getStatusLineManager();
		} else {
			return (null);
		}
	}
	
}
