/*
 * Checks how range operands and index functions are built and set up. A range whose end lacks a
 * dimension type that its start has must fail setup with error code 17. An index function given a
 * string-built offset keeps its dimension type and has no nested functions or offsets.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.functions.Concat;
import com.ralnoro.solutions.odcs.formulas.functions.Current;

import org.junit.Test;

/**
 * Range operands and index functions as the formula compiler builds them, before setup.
 */
public class RangeTest {

	/**
	 * Wraps a Current index function for the dimension type as an address element, so each operand
	 * is a list of current positions.
	 */
	private static AddressElement current(String dimTypeCode) {
		return new AddressElement(dimTypeCode, new Current(dimTypeCode));
	}

	@Test
	public void rangeOverADimensionTheEndLacksIsRefused() {
		// The start has TIME where the end has ORG, so no dimension type can be ranged across both
		// ends.
		Range range = new Range(new Operand(current("ACCOUNT"), current("TIME")),
				new Operand(current("ACCOUNT"), current("ORG")));
		try {
			range.setup(null);
			fail("set up a range without a ranging dimension");
		} catch (FormulaSetupException e) {
			assertEquals(17, e.getErrorCode());
		}
	}

	@Test
	public void indexFunctionWithAStringOffsetKeepsItsDimension() {
		Current current = new Current("ACCOUNT", new Concat("A", new Current("TIME")));
		assertEquals("ACCOUNT", current.getDimTypeCode());
		assertNull(current.getNestedIndexFunctions());
		assertNull(current.getNestedOffsets());
	}
}
