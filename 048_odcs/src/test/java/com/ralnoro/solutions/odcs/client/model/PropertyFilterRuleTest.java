/*
 * Checks that an "Equals" rule on AMOUNT whose only value is "_None" includes a member named
 * "_None".
 */
package com.ralnoro.solutions.odcs.client.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PropertyFilterRuleTest {

	@Test
	public void aNumericRuleForNoValueMatchesTheNoValueMarker() {
		PropertyFilterRule rule = new PropertyFilterRule("AMOUNT", "Equals", new String[] {"_None"}, 3);
		assertTrue(rule.includeMember("_None"));
	}
}
