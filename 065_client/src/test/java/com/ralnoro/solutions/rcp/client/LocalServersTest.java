/*
 * Signs on once as "planner" before all tests and creates the dimensions core activator. Each test
 * then goes through the real client calls: the calendars core against the calendar service, the
 * financial editing rules against the metadata service, and the user web delegate against the user
 * directory. The assertions check what those services return afterwards.
 */
package com.ralnoro.solutions.rcp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.data.client.FiscalCalendarException;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.user.client.UserManagerWebDelegate;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.storage.olap.MetadataInterface;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The services the client's start binds (a JVM of its own: execution dimensions-engine): fiscal calendars defined
 * through the calendars core and stored by the fiscal calendar service, a name used once; a signed-on user other
 * than the engine's administrator changes dimensions; the signed-on user in the user directory that the security
 * pane searches.
 */
public class LocalServersTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// The property is set before signOn, which reads it; the user-directory test expects this
		// same "planner" as the signed-on user.
		System.setProperty(LocalServers.USER, "planner");
		assertTrue(LocalServers.signOn());
		new DimensionsCoreActivator();
	}

	@Test
	public void aFiscalCalendarIsDefinedAndReadBackAndItsNameIsUsedOnce() throws Exception {
		FiscalCalendarDTO calendar = new FiscalCalendarDTO();
		calendar.setName("Retail 4-4-5");
		calendar.setYearPattern("FIXED");
		calendar.setMonth("JANUARY");
		calendar.setDay("LAST_SATURDAY");
		calendar.setMonthPattern("PATTERN_445");
		calendar.setMemberFormats("YYYY,QQ,MM");
		FiscalCalendarDTO created = CalendarsCore.getInstance().createCalendar(calendar);

		CalendarsCore.getInstance().reload();
		// Expects exactly one calendar, so the calendar service must start this test with none.
		assertEquals(1, CalendarsCore.getInstance().getCalendars().size());
		FiscalCalendarDTO read = CalendarsCore.getInstance().getCalendars().iterator().next();
		assertEquals(created.getFiscalCalendarId(), read.getFiscalCalendarId());
		assertEquals("LAST_SATURDAY", read.getDay());
		assertEquals("PATTERN_445", read.getMonthPattern());
		try {
			// A second create with the same name must throw. The count staying at 1 shows the
			// refused create stored nothing.
			CalendarsCore.getInstance().createCalendar(calendar);
			fail("a second calendar of the same name");
		} catch (FiscalCalendarException expected) {
			assertEquals(1, CalendarsCore.getInstance().getCalendars().size());
		}
	}

	@Test
	public void theSignedOnUserWhoIsNotTheAdministratorCreatesADimension() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		// Created under the signed-on "planner", not the administrator.
		new FinancialEditingRules().createDimension(DimensionType.getAnalysis(metadata), new OLAPEntity("CHANNELS", "Channels", "", new LocaleID(1)));
		// Looked up through metadata created fresh from the current security context and default
		// locator, so the dimension must be found through a new connection to the service and not
		// only in the instance it was created through.
		assertNotNull(OLAPUtilities.getDimension(OLAPUtilities.createMetadata(WIPUtilities.getSecurityContext(), DimensionsCore.getDefaultLocator()), "CHANNELS"));
	}

	@Test
	public void theSignedOnUserIsInTheUserDirectory() throws Exception {
		UserManagerWebDelegate users = new UserManagerWebDelegate();
		// The uppercase "PLAN" finds "planner", and the first result is that user.
		assertEquals("planner", ((UserDTO) users.getUsers(new int[0], "PLAN", "PLAN", Boolean.FALSE, 10, null).iterator().next()).getUser());
		// The same search with the Boolean argument set to TRUE must find nobody.
		assertTrue(users.getUsers(new int[0], "PLAN", "PLAN", Boolean.TRUE, 10, null).isEmpty());
		// An unknown user gives null, not an exception.
		assertNull(users.getUser("nobody", null));
	}
}
