/*
 * Opens the new dimension wizard in its dialog without running the dialog, types into the
 * identification page's text fields and selects the analysis type, then calls performFinish
 * directly. Dialogs that the finish may open are caught by a one-shot timer, which records the
 * last visible title in shown and closes them, so a test can tell whether a warning appeared.
 * Results are checked by looking the dimension up by code in the current metadata. A second
 * session's write lock on the type's dimension list shows that nothing is made while that lock is
 * held, and every shell is disposed after each test.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.ui.wizards.DimensionTypeSelectorPage;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A dimension made through the new dimension wizard in its dialog, with the finance services and the
 * lock manager in memory. The dialog needs a display (run the tests under xvfb-run), else these are
 * skipped. Outside a workbench the new dimension cannot be selected in the active view: the wizard's
 * last step fails there, after the dimension is made.
 */
public class NewDimensionWizardTest {

	/**
	 * Set once the display check passes; fill and closeDialogsLater both need it.
	 */
	private static Display display;

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		FinanceStore.startLockManager();
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		display = Display.getDefault();
	}

	/**
	 * Each fill leaves a created dialog and its parent shell behind, so they are disposed here.
	 */
	@After
	public void closeDialogs() {
		for (Shell shell : display.getShells())
			shell.dispose();
	}

	/** The wizard in its dialog, its fields typed and an analysis dimension type chosen. */
	private static NewDimensionWizard fill(String... codeNameDescription) throws Exception {
		NewDimensionWizard wizard = new NewDimensionWizard(null, false);
		SASWizardDialog dialog = new SASWizardDialog(new Shell(display), wizard, null);
		// create builds the pages and their controls without opening the dialog, so nothing blocks
		// here.
		dialog.create();
		List<Text> fields = new ArrayList<Text>();
		// Only the identification page's direct children are searched; its Text fields are taken
		// in order and filled from the first, so typing only a code leaves the other fields as the
		// page sets them.
		for (Control control : ((Composite) wizard.getPage("identificationPage").getControl()).getChildren()) {
			if (control instanceof Text)
				fields.add((Text) control);
		}
		for (int i = 0; i < codeNameDescription.length; i++)
			fields.get(i).setText(codeNameDescription[i]);
		DimensionTypeSelectorPage types = (DimensionTypeSelectorPage) wizard.getPage(DimensionTypeSelectorPage.PAGE_ID);
		// Selecting the analysis type on the type page is what the first test then reads back as
		// the wizard's dimension type.
		types.getSelector().setSelection(new StructuredSelection(DimensionType.getAnalysis(DimensionsCore.getCurrentMetadata())));
		return wizard;
	}

	/** The title of the last dialog that the wizard opened and the test closed. */
	private static String shown;

	/** Closes the dialogs that the wizard opens, a moment later. */
	private static void closeDialogsLater() {
		// Reset so that a title from an earlier test cannot satisfy a check.
		shown = null;
		// A single run a second later, not repeated: it fires only when an event loop runs, such
		// as that of a dialog opened by performFinish, and closes every visible shell it finds.
		display.timerExec(1000, () -> {
			for (Shell shell : display.getShells()) {
				if (shell.isVisible()) {
					shown = shell.getText();
					shell.close();
				}
			}
		});
	}

	/**
	 * A linear search of every dimension by exact, case-sensitive code; null when none matches.
	 */
	private static DimensionInterface find(String code) throws Exception {
		for (DimensionInterface dimension : DimensionsCore.getCurrentMetadata().getDimensions(null))
			if (dimension.getName().equals(code))
				return dimension;
		return null;
	}

	@Test
	public void aDimensionIsMadeOfTheTypeChosenWithTheTypedCodeAndNames() throws Exception {
		NewDimensionWizard wizard = fill("REGIONS");
		assertEquals(DimensionType.getAnalysis(DimensionsCore.getCurrentMetadata()), wizard.getDimensionType());
		closeDialogsLater();
		try {
			// The exception is the expected failure of the last step outside a workbench; the
			// dimension exists by then.
			wizard.performFinish();
		} catch (IllegalStateException noWorkbench) {
		}
		// The timer recorded nothing, so the finish opened no dialog before it failed.
		assertNull("no dialog", shown);
		DimensionInterface regions = find("REGIONS");
		// the name and description followed the code as it was typed
		assertEquals("REGIONS", regions.getLabel());
		assertEquals("REGIONS", regions.getDescription());
		// The type is read from the stored dimension, not from the wizard.
		assertEquals(DimensionType.getAnalysis(DimensionsCore.getCurrentMetadata()), OLAPUtilities.getDimensionType(regions));
	}

	@Test
	public void aCodeInUseKeepsThePageIncomplete() throws Exception {
		// Both the upper-case and the lower-case code leave the page incomplete.
		assertFalse(fill("ACCOUNTS").getPage("identificationPage").isPageComplete());
		assertFalse(fill("accounts").getPage("identificationPage").isPageComplete());
	}

	@Test
	public void noDimensionIsMadeWhileAnotherUserHoldsTheTypesDimensionList() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		// Locks the analysis type's dimension list: the type's lock key with /dimensions appended,
		// held by another session for 60 seconds.
		String key = ApplicationLockUtils.getLockKey(DimensionType.getAnalysis(metadata)) + "/dimensions";
		LockManagerWebDelegate otherClient = new LockManagerWebDelegate(new SecurityContext("other-session"), 60000);
		assertNull(otherClient.writeLock(key, "new dimension", 60000));
		NewDimensionWizard wizard = fill("BRANDS");
		closeDialogsLater();
		try {
			// The finish reports failure instead of throwing, and the unlock in finally runs
			// either way.
			assertFalse(wizard.performFinish());
		} finally {
			otherClient.unlock(key);
		}
		// No BRANDS dimension was made, and a recorded title shows a dialog was displayed and
		// closed.
		assertNull(find("BRANDS"));
		assertNotNull("the lock warning was shown", shown);
	}
}
