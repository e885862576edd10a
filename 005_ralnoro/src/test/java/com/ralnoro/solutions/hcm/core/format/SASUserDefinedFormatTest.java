/*
 * Defines value and picture formats from format source text with
 * SASUserDefinedFormat.createFormat, then formats through SASFormat.getInstance. The instance is
 * looked up by the format name upper-cased with a trailing dot, and built-in formats are checked
 * the same way.
 */
package com.ralnoro.solutions.hcm.core.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A user-defined value format, defined in SAS syntax, formats through SASFormat like a built-in one.
 */
public class SASUserDefinedFormatTest {

	@Test
	public void valueFormatLabelsTheRangesWithTheirBoundsExcluded() throws Exception {
		SASUserDefinedFormat.createFormat("value agegrp low-<30='Young' 30-<50='Middle' 50-high='Senior'");
		SASFormat format = SASFormat.getInstance("AGEGRP.");
		// A "<" after the dash leaves the bound out of the range before it. So 29.9 falls in
		// low-<30, 30 falls in 30-<50, and 50 falls in 50-high, which has no upper bound.
		assertEquals("Young", format.format(29.9).trim());
		assertEquals("Middle", format.format(30).trim());
		assertEquals("Senior", format.format(50).trim());
	}

	@Test
	public void aRangeFromALeadingDotDecimalIsANumberNotAMissingValue() throws Exception {
		SASUserDefinedFormat.createFormat("value share .5-1='Half or more'");
		// ".5" is read as the number 0.5, so 0.75 lies in the range 0.5 to 1.
		assertEquals("Half or more", SASFormat.getInstance("SHARE.").format(0.75).trim());
	}

	@Test
	public void aCharacterRangeMayRunFromLowOrUpToHigh() throws Exception {
		SASUserDefinedFormat.createFormat("value $grade low-'c'='Early' 'd'-high='Late'");
		SASFormat format = SASFormat.getInstance("$GRADE.");
		assertEquals("Early", format.format("b").trim());
		assertEquals("Late", format.format("x").trim());
	}

	@Test
	public void aHexFormattedDoubleIsReadBackWhole() throws Exception {
		SASFormat format = SASFormat.getInstance("HEX16.");
		// HEX16 writes all 64 bits of the double as 16 hex digits, so parsing them gives back
		// exactly -1.5.
		assertEquals(Double.valueOf(-1.5), format.parseObject(format.format(-1.5)));
	}

	@Test
	public void daysBeforeTheFirstSundayAreInWeekZero() throws Exception {
		// 8 January 2025: 1 January is a Wednesday, so week 1 starts on Sunday 5 January
		assertEquals("25W01", SASFormat.getInstance("WEEKU5.").format(23749.0));
	}

	@Test
	public void pictureDigitsOfADecimalAreNotCutShort() throws Exception {
		SASUserDefinedFormat.createFormat("picture pct low-high='9.99'");
		// With picture 9.99, the value 0.29 keeps both of its decimal digits.
		assertEquals("0.29", SASFormat.getInstance("PCT.").format(0.29).trim());
	}

	@Test
	public void aTimeWithASmallFractionOfASecondPrintsItsDigits() throws Exception {
		// 3661.0005 seconds is 1 hour, 1 minute and 1.0005 seconds; with 6 decimals the fraction
		// prints as .000500.
		assertEquals("1:01:01.000500", SASFormat.getInstance("TIME15.6").format(3661.0005).trim());
	}

	@Test
	public void aLocaleWeekdayNameIsCutToTheWidth() throws Exception {
		// 14 August 2024 is a Wednesday
		assertEquals("Wed", SASFormat.getInstance("ENGDFDWN3.").format(23602.0));
	}
}
