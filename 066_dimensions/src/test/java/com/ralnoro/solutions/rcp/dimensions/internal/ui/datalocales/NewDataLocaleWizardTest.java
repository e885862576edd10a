/*
 * Creates the wizard in a WizardDialog on the default display without opening it. It finds the
 * Swing locale list inside the method page's SWT_AWT embedded frame and checks which Java locales
 * are offered. It then selects Italy on the AWT thread and pumps SWT events until the wizard can
 * finish. After finishing, the new data locale must be in the core's list and in the store. SWT
 * exceptions from leftover queued work are swallowed by runPending, and every shell is disposed
 * after each test so the next one starts with no open dialogs.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ObjectManagerPanel;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;

import java.awt.EventQueue;
import java.util.Locale;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A data locale added through the new data locale wizard in its dialog, with the finance services in
 * memory. The dialog needs a display (run the tests under xvfb-run), else this is skipped. Outside a
 * workbench the new data locale cannot be selected in the active view: the wizard's last step fails
 * there, after the data locale is made.
 */
public class NewDataLocaleWizardTest {

	/**
	 * The default display, set once in setup and used by runPending and by the cleanup after each
	 * test.
	 */
	private static Display display;

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		// Without DISPLAY the test is skipped, and Display.getDefault makes this thread the SWT UI
		// thread.
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		display = Display.getDefault();
		runPending();
	}

	/**
	 * Runs what the wizards and dialogs left for the SWT thread: outside a workbench, selecting what
	 * they made in the active view fails.
	 */
	private static void runPending() {
		// Dispatches until readAndDispatch reports an empty queue. An SWTException from one event
		// is dropped and the loop moves on to the next.
		while (true) {
			try {
				if (!display.readAndDispatch())
					return;
			} catch (SWTException noWorkbench) {
			}
		}
	}

	/**
	 * Runs after each test and disposes every shell on the display, including the dialog's and any
	 * shells left by earlier tests.
	 */
	@After
	public void closeDialogs() {
		for (Shell shell : display.getShells())
			shell.dispose();
	}

	/** The Swing list that the page shows in its embedded frame. */
	private static ObjectManagerPanel embeddedList(Composite composite) {
		// Searches SWT children depth-first. The first control with the EMBEDDED style is taken as
		// the bridge, and the first component of its AWT frame is returned as the list. Returns
		// null when no such control exists.
		for (Control control : composite.getChildren()) {
			if ((control.getStyle() & SWT.EMBEDDED) != 0)
				return (ObjectManagerPanel) SWT_AWT.getFrame((Composite) control).getComponent(0);
			if (control instanceof Composite && embeddedList((Composite) control) != null)
				return embeddedList((Composite) control);
		}
		return null;
	}

	/**
	 * Linear search of the core's data locales by Java locale, returning null when none matches.
	 */
	private static DataLocale find(Locale locale) {
		for (DataLocale dataLocale : DataLocalesCore.getInstance().getDataLocales())
			if (dataLocale.getLocale().equals(locale))
				return dataLocale;
		return null;
	}

	@Test
	public void aJavaLocaleChosenFromTheListBecomesADataLocale() throws Exception {
		NewDataLocaleWizard wizard = new NewDataLocaleWizard(false);
		// create builds the dialog and its pages' controls without opening the dialog, so the
		// method page's control can be searched.
		new WizardDialog(new Shell(display), wizard).create();
		final ObjectManagerPanel locales = embeddedList((Composite) wizard.getPage("methodPage").getControl());
		// a Java locale that is a data locale already is not offered
		assertFalse(locales.getObjects().contains(Locale.US));
		// Italy is offered because it is not yet a data locale.
		assertTrue(locales.getObjects().contains(Locale.ITALY));
		// The wizard cannot finish until a locale is selected.
		assertFalse(wizard.canFinish());

		EventQueue.invokeAndWait(() -> locales.setSelectedObject(Locale.ITALY));
		// the page hears of the Swing selection on the SWT thread
		long end = System.currentTimeMillis() + 10000;
		// Waits up to ten seconds, dispatching SWT events and sleeping 10 ms whenever the queue is
		// empty.
		while (!wizard.canFinish() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch())
				Thread.sleep(10);
		}
		assertTrue(wizard.canFinish());
		assertTrue(wizard.performFinish());
		// Runs the follow-up work that performFinish queued, whose failure outside a workbench
		// comes after the data locale is already made.
		runPending();

		DataLocale italian = find(Locale.ITALY);
		assertNotNull(italian);
		assertFalse(italian.isDefault());
		// The store's list holds the new data locale, not just the core's copy.
		assertTrue(FinanceStore.LOCALES.contains(italian));
	}
}
