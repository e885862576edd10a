/*
 * Builds a retail fiscal calendar in memory and asks TimeUtil for the period tree of one fiscal
 * year at the chosen levels, then for the member properties of every node, indexed here by member
 * code. The checks cover the member count, the codes, labels and descriptions that the calendar's
 * member formats give, and which existing codes the identification page reports as resurrected for
 * a new year. A second year with daily members checks that a 53-week year gets a distinct code for
 * every day.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.framework.commons.time.Year;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeUtil;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A new year of a time dimension generated from a fiscal calendar, against the ODCS engine run in
 * this JVM: its members at the chosen levels, named, labelled and described in the calendar's
 * member formats, and the codes among them that earlier members had.
 */
public class TimeYearMembersTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// The sign-on result is not checked here.
		LocalServers.signOn();
		new DimensionsCoreActivator();
	}

	@Test
	public void aYearIsGeneratedAtTheChosenLevelsInTheCalendarsMemberFormats() throws Exception {
		// A weekly calendar whose year is tied to the last Saturday of December, with the
		// WEEKS_4_4_5 month pattern.
		FiscalCalendarDTO retail = new FiscalCalendarDTO();
		retail.setYearPattern(FiscalYearPattern.WEEKLY_LAST_DAY.getKey());
		retail.setMonth("DECEMBER");
		retail.setDay(Day.SATURDAY.getKey());
		retail.setMonthPattern("WEEKS_4_4_5");
		retail.setMemberFormats("LongCount,ShortCount,ShortCount,LongName,ShortCount,ShortName");
		// Only these levels are generated, so halves, weeks and days are left out of this year.
		PeriodTypeName[] levels = { PeriodTypeName.YEAR, PeriodTypeName.QUARTER_YEAR, PeriodTypeName.MONTH };

		DefaultMutableTreeNode year = TimeUtil.generateYear(retail, Year.getYear(2024), levels);
		// Keys are the member properties and values the tree nodes they came from; FY2024 is the
		// prefix the codes below start with.
		Map props = TimeUtil.generatePropertiesMap(year, "FY2024", "Fiscal 2024", "", retail);
		Map<String, TimeMemberProperties> byName = new HashMap<String, TimeMemberProperties>();
		for (Object p : props.keySet())
			byName.put(((TimeMemberProperties) p).getName(), (TimeMemberProperties) p);
		// the year, its four quarters and twelve months; the halves and weeks are left out
		assertEquals(17, byName.size());
		// Month codes join the prefix, an M and the month's name.
		TimeMemberProperties january = byName.get("FY2024_MJanuary");
		assertEquals("January", january.getLabel());
		// The node's user object is the period it stands for, so the expected description is built
		// from its start and end dates in the US locale.
		Period period = (Period) ((DefaultMutableTreeNode) props.get(january)).getUserObject();
		assertEquals(TimeUtil.getTimeMemberDescription(period.getStartDate(), period.getEndDate(), java.util.Locale.US),
				january.getDescription());
		// A quarter takes its number as its label.
		assertEquals("1", byName.get("FY2024_Q1").getLabel());

		// Of the codes already in use, only those this year would generate come back, FY2024_Q1
		// and FY2024_MDecember; FY2024_H1 is not at a chosen level and FY2023_Q1 has another
		// prefix.
		String[] resurrected = TimeYearIdentificationWizardPage.getResurrectedTimeMemberCodes(
				new HashSet<String>(Arrays.asList("FY2024_Q1", "FY2024_MDecember", "FY2024_H1", "FY2023_Q1")), retail,
				Year.getYear(2024), "FY2024", "Fiscal 2024", "", levels);
		assertEquals(new HashSet<String>(Arrays.asList("FY2024_Q1", "FY2024_MDecember")), new HashSet<String>(Arrays.asList(resurrected)));
		// When none of the codes match, the answer is null rather than an empty array.
		assertNull(TimeYearIdentificationWizardPage.getResurrectedTimeMemberCodes(new HashSet<String>(Arrays.asList("FY2023_Q1")),
				retail, Year.getYear(2024), "FY2024", "Fiscal 2024", "", levels));

		// a 53-week year (26 December 2021 to 31 December 2022): each of its 371 days has a code of its own
		DefaultMutableTreeNode fy2022 = TimeUtil.generateYear(retail, Year.getYear(2022),
				new PeriodTypeName[] { PeriodTypeName.YEAR, PeriodTypeName.DAY });
		HashSet<String> codes = new HashSet<String>();
		for (Object p : TimeUtil.generatePropertiesMap(fy2022, "FY2022", "Fiscal 2022", "", retail).keySet())
			codes.add(((TimeMemberProperties) p).getName());
		// 53 weeks of 7 days give 371 day codes plus the year's own; the codes are gathered in a
		// set, so any repeated code would lower the count.
		assertEquals(1 + 371, codes.size());
	}
}
