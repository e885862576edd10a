/*
 * Checks that two PropertyScope objects built with the same first three arguments but with
 * argument arrays holding "red" and "blue" do not compare equal.
 */
package com.ralnoro.solutions.odcs.client;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PropertyScopeTest {

	@Test
	public void scopesWithDifferentArgumentsDiffer() {
		PropertyScope red = new PropertyScope("ACCOUNT", "COLOR", PropertyScope.STRING_OPERATOR_EQ, new Object[] {"red"});
		PropertyScope blue = new PropertyScope("ACCOUNT", "COLOR", PropertyScope.STRING_OPERATOR_EQ, new Object[] {"blue"});
		assertFalse(red.equals(blue));
	}
}
