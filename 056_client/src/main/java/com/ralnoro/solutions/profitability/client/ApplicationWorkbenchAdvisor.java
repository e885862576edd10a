package com.ralnoro.solutions.profitability.client;

import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * This class manages the perspectives, visual containers, and editors within the application window.
 * 
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	/**
	 * Must match the perspective id registered in the plugin's extensions.
	 */
	private static final String PERSPECTIVE_ID = "com.ralnoro.solutions.profitability.client.ui.perspective";

	/**
	 * This method creates a new application workbench
	 * 
	 * @see org.eclipse.ui.application.WorkbenchAdvisor#createWorkbenchWindowAdvisor(org.eclipse.ui.application.IWorkbenchWindowConfigurer)
	 * @tag ApplicationWorkbenchAdvisor.createWorkbenchWindowAdvisor
	 */
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
			IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	/**
	 * This method returns the initial perspective ID
	 * 
	 * @return String
	 * @see org.eclipse.ui.application.WorkbenchAdvisor#getInitialWindowPerspectiveId()
	 * @tag ApplicationWorkbenchAdvisor.getInitialWindowPerspectiveId
	 */
	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}

	/**
	 * This method initializes a IWorkbenchconfigurer
	 * 
	 * @param configurer
	 * @see org.eclipse.ui.application.WorkbenchAdvisor#initialize(org.eclipse.ui.application.IWorkbenchConfigurer)
	 * @tag ApplicationWorkbenchAdvisor.initialize
	 */
	public void initialize(IWorkbenchConfigurer configurer) {
		// Window layout and state are saved on exit and restored on the next start.
		configurer.setSaveAndRestore(true);
	}
}
