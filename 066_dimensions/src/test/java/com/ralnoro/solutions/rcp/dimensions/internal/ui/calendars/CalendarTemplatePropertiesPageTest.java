/*
 * Creates a weekly calendar with a 4-5-4 month pattern in the in-memory store. It binds the
 * template property page to that calendar through an adapter, builds the page in an SWT shell and
 * reads its Swing panes by reflection. Picking the first day entry in Swing makes the page disable
 * its month pattern control on the SWT thread, so the test pumps SWT events until that happens.
 * performOk then writes the calendar back. The stored calendar must be monthly, with no day, the
 * same month, and its fifth member format replaced by None.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.Month;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A fiscal calendar edited through its template property page (Swing panes in an SWT page), with the
 * finance services in memory. Needs a display (run the tests under xvfb-run), else it is skipped.
 */
public class CalendarTemplatePropertiesPageTest {

	/**
	 * The activators run before the display check, so a skipped run still starts the store.
	 * Display.getDefault makes this thread the SWT UI thread.
	 */
	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		Display.getDefault();
	}

	@Test
	public void aCalendarMadeMonthlyOnThePageIsCommittedWithoutWeeksOrWeekDay() throws Exception {
		FiscalCalendarDTO calendar = new FiscalCalendarDTO();
		calendar.setName("RETAIL");
		calendar.setYearPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY.getKey());
		calendar.setMonth("JANUARY");
		calendar.setDay(Day.SATURDAY.getKey());
		calendar.setMonthPattern(FiscalMonthPattern.WEEKS_454.getKey());
		calendar.setMemberFormats("LongCount,ShortCount,MediumCount,LongName,ShortCount,ShortName");
		// The calendar returned by createCalendar carries the id used later to read the stored
		// copy back.
		final FiscalCalendarDTO retail = CalendarsCore.getInstance().createCalendar(calendar);

		CalendarTemplatePropertiesPage page = new CalendarTemplatePropertiesPage();
		// The page gets its calendar through getAdapter, which hands out retail for any type it is
		// an instance of and null otherwise.
		page.setElement(new IAdaptable() {
			public <T> T getAdapter(Class<T> type) {
				return type.isInstance(retail) ? type.cast(retail) : null;
			}
		});
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		page.createControl(shell);
		Container yearEnd = (Container) field(page, "_yearEndPane");
		// The year-end pane's children are read by position: index 1 is the month combo and index
		// 3 is the day combo.
		final JComboBox day = (JComboBox) yearEnd.getComponent(3);
		assertEquals(Month.getMonth("JANUARY"), ((JComboBox) yearEnd.getComponent(1)).getSelectedItem());
		Component monthPattern = ((CalendarTemplatePropertiesPage.MonthPatternControl) field(page, "_monthPatternControl")).getComponent();
		// With a weekly year pattern the month pattern control starts out enabled.
		assertTrue(monthPattern.isEnabled());

		// the monthly pattern is the first of the day choices; the page follows on the SWT thread
		SwingUtilities.invokeAndWait(() -> day.setSelectedIndex(0));
		// Waits up to five seconds. readAndDispatch returns false when the queue is empty, and the
		// loop then sleeps 10 ms before polling again.
		long end = System.currentTimeMillis() + 5000;
		while (monthPattern.isEnabled() && System.currentTimeMillis() < end) {
			try {
				if (!display.readAndDispatch())
					Thread.sleep(10);
			} catch (SWTException e) {
				// work that earlier tests posted for their shells, disposed since
			}
		}
		// If the deadline passed first, the control is still enabled and the test fails here.
		assertFalse(monthPattern.isEnabled());
		// performOk returns true once the page's values are committed.
		assertTrue(page.performOk());
		shell.dispose();

		FiscalCalendarDTO saved = FinanceStore.CALENDARS.get(retail.getFiscalCalendarId());
		assertEquals(FiscalYearPattern.MONTHLY.getKey(), saved.getYearPattern());
		assertNull(saved.getDay());
		assertEquals("JANUARY", saved.getMonth());
		// Only the fifth format changes, from ShortCount to None, and the other five are kept in
		// order.
		assertEquals("LongCount,ShortCount,MediumCount,LongName,None,ShortName", saved.getMemberFormats());
	}

	/**
	 * Reads a private field by name. getDeclaredField looks only at the runtime class of owner,
	 * not its superclasses, and throws NoSuchFieldException if the field is not declared there.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
