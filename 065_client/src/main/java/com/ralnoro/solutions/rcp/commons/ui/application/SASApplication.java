/*
 * Starts the client: start makes the display and runs the logon with the validators read from an
 * extension point. If the user is signed on, it runs the workbench until it closes. The Advisor
 * starts the dependent plug-ins before the window opens and builds the Window menu. After the
 * window opens it records the window's status line, makes this object the current instance and
 * runs the start tasks, closing the workbench if one refuses. The shell constructor sets the same
 * shared instance and status line for a standalone window instead.
 */
package com.ralnoro.solutions.rcp.commons.ui.application;

import com.ralnoro.solutions.rcp.commons.core.IStartupTask;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * The solutions client application: its main window with a status line along the bottom, the help
 * plug-in of its panels, and the start tasks it runs after the logon. The application made last is
 * the current one.
 * <p>
 * Run by the plug-in runtime, it signs the user on (a subclass opens the session; the logon validators
 * contributed to the extension point {@value #LOGON_VALIDATORS} decide), starts the solutions plug-ins
 * (those that require this one, whose activators read the server), opens the workbench in the
 * subclass's perspective, and runs the start tasks of {@value #STARTUP_TASKS} once its window is open.
 * The window's menu bar has the Window menu, where the action sets place their actions.
 */
public class SASApplication implements IApplication {

	public static final String PLUGIN_ID = "sas.solutions.rcp.commons";
	public static final String LOGON_VALIDATORS = PLUGIN_ID + ".logonValidators";
	public static final String STARTUP_TASKS = PLUGIN_ID + ".startupTasks";

	/**
	 * Static and overwritten by the shell constructor and by postWindowOpen, so getInstance
	 * returns null before either has run and the latest one afterwards.
	 */
	private static SASApplication _instance;

	/**
	 * Null for the workbench application until its window has opened.
	 */
	private IStatusLineManager _statusLineManager;
	private String _helpContentPluginId;

	/** The application of the workbench, started by the plug-in runtime. */
	public SASApplication() {
	}

	/** The application of the window (a grid layout of one column: the status line goes last). */
	public SASApplication(Shell window, String helpContentPluginId) {
		_helpContentPluginId = helpContentPluginId;
		StatusLineManager statusLineManager = new StatusLineManager();
		Control statusLine = statusLineManager.createControl(window, SWT.NONE);
		// Fills the width and sits at the bottom without taking extra height, so when added last
		// to a one-column grid it stays below the other controls.
		statusLine.setLayoutData(new GridData(SWT.FILL, SWT.END, true, false));
		_statusLineManager = statusLineManager;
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
		// Stops at the first task returning false: with tasks A, B and C, where B returns false, C
		// never runs and the result is false. An empty array gives true.
		for (IStartupTask task : tasks) {
			if (!task.run(failOnException)) {
				return false;
			}
		}
		return true;
	}

	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			// The base logon returns false, so without an override start ends with EXIT_OK before
			// any workbench exists. The empty array only gives toArray its element type.
			if (!logon(contributions(LOGON_VALIDATORS, new IValidator[0]))) {
				return EXIT_OK;
			}
			context.applicationRunning();
			// Blocks until the workbench closes. Only a restart request maps to EXIT_RESTART;
			// every other return code maps to EXIT_OK.
			return PlatformUI.createAndRunWorkbench(display, new Advisor()) == PlatformUI.RETURN_RESTART ? EXIT_RESTART : EXIT_OK;
		} finally {
			// The display is disposed on every path: a failed logon, a closed workbench or a
			// thrown exception.
			display.dispose();
		}
	}

	public void stop() {
		// The runtime may call stop off the UI thread, so the close runs through syncExec. The
		// disposed check covers a display torn down before the runnable runs.
		if (PlatformUI.isWorkbenchRunning()) {
			final Display display = PlatformUI.getWorkbench().getDisplay();
			display.syncExec(new Runnable() {
				public void run() {
					if (!display.isDisposed()) {
						PlatformUI.getWorkbench().close();
					}
				}
			});
		}
	}

	/**
	 * Opens the user's session and makes it current once each validator accepts it (WIPUtilities.logon);
	 * none here.
	 *
	 * @return whether the user is signed on
	 */
	protected boolean logon(IValidator[] validators) throws Exception {
		return false;
	}

	/** The perspective the workbench window opens with. */
	protected String getInitialPerspectiveId() {
		return null;
	}

	/** Starts the plug-ins that require this one, in the order they were installed. */
	private void startSolutionsPlugins() throws Exception {
		for (Bundle bundle : FrameworkUtil.getBundle(getClass()).getBundleContext().getBundles()) {
			String required = bundle.getHeaders().get(Constants.REQUIRE_BUNDLE);
			if (required != null && required.contains(PLUGIN_ID) && bundle.getHeaders().get(Constants.BUNDLE_ACTIVATOR) != null) {
				// START_TRANSIENT does not record the start, so the framework does not start these
				// bundles by itself on the next launch; this method starts them every time.
				bundle.start(Bundle.START_TRANSIENT);
			}
		}
	}

	/** The objects (attribute class) contributed to the extension point. */
	@SuppressWarnings("unchecked")
	private static <T> T[] contributions(String extensionPoint, T[] type) throws CoreException {
		List<T> contributed = new ArrayList<T>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPoint)) {
			contributed.add((T) element.createExecutableExtension("class"));
		}
		// The unchecked cast is only tested here: toArray throws ArrayStoreException if a
		// contribution is not of the array's type. The zero-length array yields a new array of the
		// right size.
		return contributed.toArray(type);
	}

	private class Advisor extends WorkbenchAdvisor {
		public String getInitialWindowPerspectiveId() {
			return getInitialPerspectiveId();
		}

		/** Once the workbench is made (the UI plug-ins' activators use it), before its window opens. */
		public void preStartup() {
			try {
				startSolutionsPlugins();
			} catch (Exception e) {
				// preStartup cannot throw checked exceptions, so a failed bundle start is rethrown
				// unchecked out of the workbench start.
				throw new IllegalStateException(e);
			}
		}

		public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
			return new WorkbenchWindowAdvisor(configurer) {
				public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer actionBars) {
					return new ActionBarAdvisor(actionBars) {
						protected void fillMenuBar(IMenuManager menuBar) {
							// The menu carries the standard Window id and an additions group
							// marker, which is where action sets place the actions they add to the
							// Window menu.
							MenuManager window = new MenuManager(CommonResources.Window_menu(), IWorkbenchActionConstants.M_WINDOW);
							window.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
							menuBar.add(window);
						}
					};
				}

				public void preWindowOpen() {
					getWindowConfigurer().setShowMenuBar(true);
					getWindowConfigurer().setShowStatusLine(true);
				}

				public void postWindowOpen() {
					// The application's status line becomes the window's, and only from here does
					// getInstance return this workbench application.
					_statusLineManager = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
					_instance = SASApplication.this;
					try {
						// Tasks are given false as failOnException. A task returning false closes
						// the workbench, which ends start.
						if (!runStartupTasks(contributions(STARTUP_TASKS, new IStartupTask[0]), false)) {
							PlatformUI.getWorkbench().close();
						}
					} catch (CoreException e) {
						// A CoreException from reading the contributions is rethrown unchecked
						// because postWindowOpen cannot throw it.
						throw new IllegalStateException(e);
					}
				}
			};
		}
	}
}
