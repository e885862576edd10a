/*
 * Creates, edits and checks fiscal calendars through CalendarsCore, reading the results straight
 * from FinanceStore.CALENDARS. A property edit reaches the store only after its page's commit
 * state is set. A duplicate name is refused by the store, and a calendar with an unassigned id is
 * reported as missing.
 */
package com.ralnoro.solutions.rcp.dimensions.core.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.solutions.data.client.FiscalCalendarException;
import com.ralnoro.solutions.data.client.FiscalCalendarID;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.CalendarProperties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fiscal calendars defined, edited and checked through the calendars core, with the finance services in
 * memory.
 */
public class CalendarsCoreTest {

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
	}

	/**
	 * Builds a calendar with no id, so the store assigns one on create.
	 */
	private static FiscalCalendarDTO calendar(String name) {
		FiscalCalendarDTO calendar = new FiscalCalendarDTO();
		calendar.setName(name);
		calendar.setYearPattern(FiscalYearPattern.WEEKLY_LAST_DAY.getKey());
		calendar.setMonth("JUNE");
		calendar.setDay(Day.SATURDAY.getKey());
		calendar.setMonthPattern("WEEKS_4_4_5");
		return calendar;
	}

	@Test
	public void aFiscalCalendarIsDefinedAndEditedThroughItsProperties() throws Exception {
		CalendarsCore core = CalendarsCore.getInstance();
		FiscalCalendarDTO retail = core.createCalendar(calendar("RETAIL"));

		assertNotNull(retail.getFiscalCalendarId());
		assertTrue(core.getCalendars().contains(retail));
		assertTrue(CalendarsCore.doesCalendarExist(retail));

		// The properties are edited through the "general" page.
		CalendarProperties properties = CalendarProperties.getCalendarProperties(retail, "general");
		properties.setDescription("Retail 4-4-5 year ending in June");
		properties.commit();
		// A commit before the page is marked ready leaves the stored description null.
		assertEquals("general page not ready: nothing written", null,
				FinanceStore.CALENDARS.get(retail.getFiscalCalendarId()).getDescription());
		// With the "general" page marked ready, the same commit writes the description.
		properties.setConsumerCommitState("general", Boolean.TRUE);
		properties.commit();
		assertEquals("Retail 4-4-5 year ending in June", FinanceStore.CALENDARS.get(retail.getFiscalCalendarId()).getDescription());
	}

	@Test
	public void aSecondCalendarOfTheSameNameIsRefusedAndAMissingOneDoesNotExist() throws Exception {
		CalendarsCore core = CalendarsCore.getInstance();
		// The class shares one store, so the count is taken after the first STANDARD exists.
		core.createCalendar(calendar("STANDARD"));
		int count = core.getCalendars().size();
		try {
			// The second calendar has no id, so the store's unique-name check throws
			// FiscalCalendarException.
			core.createCalendar(calendar("STANDARD"));
			fail("the server refuses a second calendar named STANDARD");
		} catch (FiscalCalendarException expected) {
		}
		// The refused create adds nothing.
		assertEquals(count, core.getCalendars().size());

		FiscalCalendarDTO missing = calendar("GONE");
		// Ids are assigned from the count of stored calendars, so 999 is not expected to exist in
		// this test's store.
		missing.setFiscalCalendarId(new FiscalCalendarID(999));
		assertFalse(CalendarsCore.doesCalendarExist(missing));
	}
}
