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
		assertEquals("Young", format.format(29.9).trim());
		assertEquals("Middle", format.format(30).trim());
		assertEquals("Senior", format.format(50).trim());
	}
}
