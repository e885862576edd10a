package com.ralnoro.solutions.rcp.commons.ui.application;

import com.ralnoro.solutions.rcp.commons.core.IStartupTask;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The solutions client application: its main window with a status line along the bottom, the help
 * plug-in of its panels, and the start tasks it runs after the logon. The application made last is
 * the current one.
 */
public class SASApplication {

	private static SASApplication _instance;

	private final StatusLineManager _statusLineManager = new StatusLineManager();
	private final String _helpContentPluginId;

	/** The application of the window (a grid layout of one column: the status line goes last). */
	public SASApplication(Shell window, String helpContentPluginId) {
		_helpContentPluginId = helpContentPluginId;
		Control statusLine = _statusLineManager.createControl(window, SWT.NONE);
		statusLine.setLayoutData(new GridData(SWT.FILL, SWT.END, true, false));
		_instance = this;
	}

	public static SASApplication getInstance() {
		return _instance;
	}

	public IStatusLineManager getStatusLineManager() {
		return _statusLineManager;
	}

	public String getHelpContentPluginId() {
		return _helpContentPluginId;
	}

	/**
	 * Runs the start tasks in order, until one says the start should not go on.
	 *
	 * @return false if the start should not go on
	 */
	public boolean runStartupTasks(IStartupTask[] tasks, boolean failOnException) {
		for (IStartupTask task : tasks) {
			if (!task.run(failOnException)) {
				return false;
			}
		}
		return true;
	}
}
