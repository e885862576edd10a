/*
 * Checks the new calendar wizard against the in-memory finance store. Calendars are first created
 * directly through CalendarsCore. The wizard then either duplicates one of them or checks a typed
 * name against them. Both tests add calendars to the same static store, which is started once per
 * class, so each test picks names no other test uses and looks results up by name rather than by
 * count. The duplicate test drives performFinish through a proxy container whose run executes the
 * wizard's runnable on the calling thread, so the stored result can be read as soon as
 * performFinish returns.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IdentificationWizardPage;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.widgets.Display;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A fiscal calendar defined through the new calendar wizard, with the finance services in memory. A
 * JFace wizard needs a display (run the tests under xvfb-run), else these are skipped. The pages are
 * given their values as a template gives them, and the container runs the finish as a wizard dialog
 * does.
 */
public class NewCalendarWizardTest {

	/**
	 * The store is started before the display check, so it is signed on even when the class is
	 * skipped. A failing assumeTrue here marks every test in the class as skipped rather than
	 * failed. Display.getDefault() comes last because creating a display without DISPLAY set would
	 * throw, and it binds the display to this thread.
	 */
	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		Display.getDefault();
	}

	/**
	 * Creates a calendar directly through the core with every field set, so a later copy has a
	 * full set of values to carry over. The member formats are one comma-separated string and are
	 * compared as such. Returns the object createCalendar gives back, which the duplicate test
	 * hands to the wizard as its source.
	 */
	static FiscalCalendarDTO define(String name) throws Exception {
		FiscalCalendarDTO calendar = new FiscalCalendarDTO();
		calendar.setName(name);
		calendar.setDescription("Retail year");
		calendar.setYearPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY.getKey());
		calendar.setMonth("JANUARY");
		calendar.setDay(Day.SATURDAY.getKey());
		calendar.setMonthPattern(FiscalMonthPattern.WEEKS_454.getKey());
		calendar.setMemberFormats("LongCount,ShortCount,MediumCount,LongName,ShortCount,ShortName");
		return CalendarsCore.getInstance().createCalendar(calendar);
	}

	@Test
	public void aDuplicatedCalendarIsDefinedUnderTheFirstFreeCopyName() throws Exception {
		// Taking "Copy of RETAIL" beforehand makes the wizard pass over that name, so the expected
		// result is "Copy (2) of RETAIL". The blocking calendar gets a different year pattern,
		// month and month pattern, so it cannot pass the checks below by mistake.
		FiscalCalendarDTO retail = define("RETAIL");
		FiscalCalendarDTO copy = new FiscalCalendarDTO();
		copy.setName("Copy of RETAIL");
		copy.setYearPattern(FiscalYearPattern.MONTHLY.getKey());
		copy.setMonth("DECEMBER");
		copy.setMonthPattern(FiscalMonthPattern.CALENDAR.getKey());
		CalendarsCore.getInstance().createCalendar(copy);

		NewCalendarWizard wizard = new NewCalendarWizard(retail, true);
		// IWizardContainer.run takes (fork, cancelable, runnable), hence args[2]. ModalContext.run
		// with fork false runs the runnable in this thread before returning. Every other container
		// call answers null, and that is all the wizard's finish gets back here.
		wizard.setContainer((IWizardContainer) Proxy.newProxyInstance(IWizardContainer.class.getClassLoader(),
				new Class[] { IWizardContainer.class }, (proxy, method, args) -> {
					if (method.getName().equals("run")) {
						ModalContext.run((IRunnableWithProgress) args[2], false, new NullProgressMonitor(), null);
					}
					return null;
				}));
		// outside a workbench the new calendar cannot be selected in the active view: that is logged
		wizard.performFinish();

		// Scans every stored calendar for the expected copy name. If the wizard chose another
		// name, made stays null and the next line ends the test with a NullPointerException
		// instead of an assertion message.
		FiscalCalendarDTO made = null;
		for (FiscalCalendarDTO calendar : FinanceStore.CALENDARS.values()) {
			if (calendar.getName().equals("Copy (2) of RETAIL")) {
				made = calendar;
			}
		}
		// The pre-made copy was given no description, so "Retail year" can only have come from
		// retail. The remaining fields are compared with retail's own getters rather than with
		// literals.
		assertEquals("Retail year", made.getDescription());
		assertEquals(retail.getYearPattern(), made.getYearPattern());
		assertEquals(retail.getMonth(), made.getMonth());
		assertEquals(retail.getDay(), made.getDay());
		assertEquals(retail.getMonthPattern(), made.getMonthPattern());
		assertEquals(retail.getMemberFormats(), made.getMemberFormats());
		// Confirms that the core's list, and not only the raw store map, holds the new calendar.
		assertTrue(CalendarsCore.getInstance().getCalendars().contains(made));
	}

	/**
	 * STANDARD is created first so the page has a taken name to reject. The page comes from a
	 * wizard built with no source calendar, and its completeness is read straight from the page.
	 * Empty, taken and leading-blank names all leave it incomplete; only a free name with no outer
	 * blanks completes it.
	 */
	@Test
	public void theNameMustBeGivenFreeAndWithoutOuterBlanks() throws Exception {
		define("STANDARD");
		IdentificationWizardPage names = (IdentificationWizardPage) new NewCalendarWizard().getPage("identificationPage");

		assertFalse(names.isPageComplete());
		names.getIdentificationControl().setNameValue("STANDARD");
		assertFalse(names.isPageComplete());
		names.getIdentificationControl().setNameValue(" WHOLESALE");
		assertFalse(names.isPageComplete());
		names.getIdentificationControl().setNameValue("WHOLESALE");
		assertTrue(names.isPageComplete());
	}
}
