/*
 * Starts the in-memory finance services with the Dimension Modeler role and creates the activator.
 * It then builds an application on a plain shell and runs the status line start task alone.
 * Afterwards it reads three status line items by id.
 */
package com.ralnoro.solutions.rcp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.solutions.rcp.commons.core.IStartupTask;
import com.ralnoro.solutions.rcp.commons.ui.ImageLabelStatusLineContributionItem;
import com.ralnoro.solutions.rcp.commons.ui.application.SASApplication;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;

import java.util.Locale;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The start task puts the current data locale, the logon's server and its user on the application's
 * status line (over the finance services in memory; the window needs a display, else it is skipped).
 */
public class StatusLineContributorTest {

	private static String text(IStatusLineManager statusLine, String id) {
		// Fails with a ClassCastException or NullPointerException if the id is missing or holds
		// another kind of item.
		return ((ImageLabelStatusLineContributionItem) statusLine.find(id)).getText();
	}

	@Test
	public void theStartTaskShowsTheDataLocaleServerAndUser() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
		// The assumption comes after the services start and before any SWT call, so a run without
		// a display is skipped without touching SWT.
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		Shell window = new Shell(Display.getDefault());
		window.setLayout(new GridLayout());
		try {
			SASApplication application = new SASApplication(window, null);
			// The task must report success before the status line is read.
			assertTrue(application.runStartupTasks(new IStartupTask[] { new StatusLineContributor() }, true));

			IStatusLineManager statusLine = SASApplication.getInstance().getStatusLineManager();
			// Locale.getDisplayName() is rendered in the JVM's default locale, so the expected
			// text follows the machine running the test.
			assertEquals(Locale.US.getDisplayName(), text(statusLine, "CurrentDataLocale"));
			assertEquals("localhost", text(statusLine, "WIPEnvironment"));
			assertEquals("modeler", text(statusLine, "WIPUser"));
		} finally {
			// The shell is disposed even when an assertion fails.
			window.dispose();
		}
	}
}
