/*
 * Writes two values into a sparse rolling-totals store with FLOWYTD switched on and reads each
 * back unchanged; the static flag is restored in finally so that later tests see its earlier
 * value.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.odcs.ODCSConfig;

import org.junit.Test;

/**
 * The rolling totals' sparse storage: a crossing that turns multi-currency keeps what every
 * accumulator held.
 */
public class RTAMultiSparseStorageTest {

	@Test
	public void aSecondCurrencyInOneAccumulatorKeepsTheOtherAccumulatorsValues() {
		boolean flowYTD = ODCSConfig.FLOWYTD;
		ODCSConfig.FLOWYTD = true;
		try {
			// one crossing, one segment, two currencies, two accumulators
			RTAMultiSparseStorage storage = new RTAMultiSparseStorage(1, 1, 1, 2);
			storage.setAccumulatorCount(2);
			storage.addEP(0, 0, 0, 0, 5.0);
			storage.addEP(1, 0, 0, 1, 3.0);

			// Exact match (delta 0): the second add must leave the first value untouched.
			assertEquals(5.0, storage.getEP(0, 0, 0, 0), 0.0);
			assertEquals(3.0, storage.getEP(1, 0, 0, 1), 0.0);
		} finally {
			ODCSConfig.FLOWYTD = flowYTD;
		}
	}
}
