/*
 * Eclipse RCP window advisor. The workbench asks it for an action bar advisor for each new window,
 * and calls preWindowOpen before that window is shown.
 */
package com.ralnoro.solutions.profitability.client;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * The main window: its menu and tool bars come from ApplicationActionBarAdvisor, with a status
 * line and the product's title.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// Opening size in pixels, 1024 wide by 768 high.
		configurer.setInitialSize(new Point(1024, 768));
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		// The title is read from Resources each time a window is about to open.
		configurer.setTitle(Resources.getString("Application.Title.txt"));
	}
}
