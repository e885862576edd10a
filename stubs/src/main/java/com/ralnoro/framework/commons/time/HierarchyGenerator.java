// Stand-in for the platform's time hierarchy generator: the periods of a fiscal year (halves, quarters, months, the weeks of week-based months, days) as a tree.
package com.ralnoro.framework.commons.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.tree.DefaultMutableTreeNode;

public final class HierarchyGenerator {

	private HierarchyGenerator() {
	}

	/**
	 * The fiscal year that ends in the given calendar year: a node of its Period (type Year) with
	 * two halves of two quarters of three months each; a month holds its days, or, when the months
	 * are made of weeks (4-4-5, 4-5-4, 5-4-4 in a fiscal year that ends on a week day), its weeks,
	 * which hold their days. A 53rd week goes to the last month.
	 */
	public static DefaultMutableTreeNode generateFiscalYear(int year, FiscalCalendarDefinition fcd) {
		Calendar start = yearEnd(year - 1, fcd);
		start.add(Calendar.DATE, 1);
		Calendar end = yearEnd(year, fcd);
		DefaultMutableTreeNode yearNode = node(Year.getYear(year), start, end);

		Calendar[] monthEnds = new Calendar[12];
		boolean weekly = fcd.getYearPattern() != null && fcd.getYearPattern() != FiscalYearPattern.MONTHLY
				&& fcd.getMonthPattern() != null && fcd.getMonthPattern() != FiscalMonthPattern.CALENDAR;
		int endMonth = endMonth(fcd);
		if (weekly) {
			int[] weeks = weeksPerMonth(fcd.getMonthPattern());
			Calendar c = (Calendar) start.clone();
			for (int k = 0; k < 12; k++) {
				c.add(Calendar.DATE, 7 * weeks[k % 3]);
				monthEnds[k] = (Calendar) c.clone();
				monthEnds[k].add(Calendar.DATE, -1);
			}
		} else {
			for (int k = 0; k < 12; k++) {
				int index = endMonth + 1 + k;
				monthEnds[k] = new GregorianCalendar(year - 1 + index / 12, index % 12, 1);
				monthEnds[k].set(Calendar.DAY_OF_MONTH, monthEnds[k].getActualMaximum(Calendar.DAY_OF_MONTH));
			}
		}
		// The last month ends with the year (in a 53-week year it holds the extra week).
		monthEnds[11] = (Calendar) end.clone();

		Calendar monthStart = (Calendar) start.clone();
		int week = 1;
		DefaultMutableTreeNode half = null;
		DefaultMutableTreeNode quarter = null;
		for (int k = 0; k < 12; k++) {
			if (k % 6 == 0) {
				half = node(HalfYear.HALVES[k / 6], monthStart, monthEnds[k + 5]);
				yearNode.add(half);
			}
			if (k % 3 == 0) {
				quarter = node(QuarterYear.QUARTERS[k / 3], monthStart, monthEnds[k + 2]);
				half.add(quarter);
			}
			DefaultMutableTreeNode month = node(Month.MONTHS[(endMonth + 1 + k) % 12], monthStart, monthEnds[k]);
			quarter.add(month);
			Calendar day = (Calendar) monthStart.clone();
			while (!day.after(monthEnds[k])) {
				if (weekly) {
					Calendar weekEnd = (Calendar) day.clone();
					weekEnd.add(Calendar.DATE, 6);
					DefaultMutableTreeNode weekNode = node(new WeekN(week++), day, weekEnd);
					month.add(weekNode);
					addDays(weekNode, day, weekEnd);
				} else {
					addDays(month, day, monthEnds[k]);
				}
			}
			monthStart = (Calendar) monthEnds[k].clone();
			monthStart.add(Calendar.DATE, 1);
		}
		return yearNode;
	}

	/** Adds a node for each day from day to last; day ends the day after last. */
	private static void addDays(DefaultMutableTreeNode parent, Calendar day, Calendar last) {
		while (!day.after(last)) {
			parent.add(node(new DayN(day.get(Calendar.DAY_OF_MONTH)), day, day));
			day.add(Calendar.DATE, 1);
		}
	}

	private static DefaultMutableTreeNode node(PeriodType type, Calendar start, Calendar end) {
		return new DefaultMutableTreeNode(new Period(type, new Date(start.getTimeInMillis()), new Date(end.getTimeInMillis())));
	}

	private static int endMonth(FiscalCalendarDefinition fcd) {
		return fcd.getMonth() == null ? Month.DECEMBER.getCalendarValue() : fcd.getMonth().getCalendarValue();
	}

	/** The last day of the fiscal year that ends in the calendar year. */
	private static Calendar yearEnd(int year, FiscalCalendarDefinition fcd) {
		Calendar c = new GregorianCalendar(year, endMonth(fcd), 1);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		FiscalYearPattern pattern = fcd.getYearPattern();
		if (pattern == null || pattern == FiscalYearPattern.MONTHLY || fcd.getDay() == null) {
			return c;
		}
		int weekDay = 1;
		while (Day.getDay(weekDay) != fcd.getDay()) {
			weekDay++;
		}
		int back = (c.get(Calendar.DAY_OF_WEEK) - weekDay + 7) % 7;
		if (pattern == FiscalYearPattern.WEEKLY_NEAREST_DAY && back > 3) {
			c.add(Calendar.DATE, 7 - back);
		} else {
			c.add(Calendar.DATE, -back);
		}
		return c;
	}

	/** The weeks of the three months of a quarter. */
	private static int[] weeksPerMonth(FiscalMonthPattern pattern) {
		if (pattern == FiscalMonthPattern.WEEKS_454) {
			return new int[] { 4, 5, 4 };
		}
		if (pattern == FiscalMonthPattern.WEEKS_544) {
			return new int[] { 5, 4, 4 };
		}
		return new int[] { 4, 4, 5 };
	}
}
