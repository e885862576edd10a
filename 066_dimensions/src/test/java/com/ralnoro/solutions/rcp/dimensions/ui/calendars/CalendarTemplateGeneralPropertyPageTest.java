/*
 * Defines two calendar templates, CIDER and PERRY, through the calendar wizard test, and creates
 * the general and calendar property pages for CIDER on one shell, both reading the template
 * through an adaptable element. The general page's name and description fields are typed through
 * type, which pumps the SWT event queue so the page can update its validity. OK is then performed
 * page by page, and the stored template is read back from the in-memory calendar store after each
 * step to show that it is written only once the second page is done.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.CalendarTemplatePropertiesPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A calendar template's name and description edited on its general property page beside its calendar page, as its
 * properties dialog shows them, by a Finance Process Administrator, with the finance services in memory. Needs a
 * display (run the tests under xvfb-run), else it is skipped.
 */
public class CalendarTemplateGeneralPropertyPageTest {

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Finance Process Administrator");
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		// Creates the default display on this thread, so the shell and event pumping below run on
		// it.
		Display.getDefault();
	}

	/**
	 * Depth-first collection of Text controls in child order; a Text itself is not searched
	 * further.
	 */
	private static void texts(Control control, List<Text> found) {
		if (control instanceof Text) {
			found.add((Text) control);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				texts(child, found);
			}
		}
	}

	/** Types the text and lets the page hear of it (it takes its status on the SWT thread). */
	private static void type(Text text, String value) {
		text.setText(value);
		Display display = Display.getDefault();
		// Events are pumped for half a second; when none is waiting the thread sleeps 10 ms
		// instead of spinning.
		long end = System.currentTimeMillis() + 500;
		while (System.currentTimeMillis() < end) {
			try {
				if (!display.readAndDispatch())
					Thread.sleep(10);
			} catch (SWTException | InterruptedException e) {
				// work that earlier tests posted for their shells, disposed since
			}
		}
	}

	@Test
	public void aNewNameAndDescriptionAreKeptOnceBothPagesAreOkAndAnEmptyNameOrOneInUseIsRefused() throws Exception {
		final FiscalCalendarDTO cider = NewCalendarWizardTest.define("CIDER");
		// PERRY exists only so that its name is already in use.
		NewCalendarWizardTest.define("PERRY");
		// Answers with the CIDER template for any type it is an instance of and null otherwise;
		// both pages read their template this way.
		IAdaptable element = new IAdaptable() {
			public <T> T getAdapter(Class<T> type) {
				return type.isInstance(cider) ? type.cast(cider) : null;
			}
		};
		Shell shell = new Shell(Display.getDefault());
		CalendarTemplateGeneralPropertyPage general = new CalendarTemplateGeneralPropertyPage();
		general.setElement(element);
		// Both pages on the same shell, as the properties dialog holds them.
		general.createControl(shell);
		CalendarTemplatePropertiesPage calendar = new CalendarTemplatePropertiesPage();
		calendar.setElement(element);
		calendar.createControl(shell);
		List<Text> texts = new ArrayList<Text>();
		texts(general.getControl(), texts);
		// The first two Text controls found are taken as name and description, in that order.
		Text name = texts.get(0), description = texts.get(1);
		assertEquals("CIDER", name.getText());
		assertEquals("Retail year", description.getText());
		assertTrue(name.getEditable());

		// An empty name makes the page invalid.
		type(name, "");
		assertFalse(general.isValid());
		type(name, "PERRY");
		// A name that another template has is refused, and the error message names it.
		assertFalse(general.isValid());
		assertTrue(general.getErrorMessage().contains("PERRY"));
		type(name, "CIDER 2032");
		type(description, "Pressing season");
		assertTrue(general.isValid());

		// the dialog's OK: each page in turn; the template is written once both are ready
		assertTrue(general.performOk());
		// After the general page's OK the store still holds the old name, since nothing is written
		// until the calendar page has finished.
		assertEquals("CIDER", FinanceStore.CALENDARS.get(cider.getFiscalCalendarId()).getName());
		assertTrue(calendar.performOk());
		shell.dispose();
		FiscalCalendarDTO saved = FinanceStore.CALENDARS.get(cider.getFiscalCalendarId());
		assertEquals("CIDER 2032", saved.getName());
		assertEquals("Pressing season", saved.getDescription());
		// The stored template keeps the WEEKS_454 month pattern alongside the new name and
		// description.
		assertEquals(FiscalMonthPattern.WEEKS_454.getKey(), saved.getMonthPattern());
	}
}
