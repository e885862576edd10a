/*
 * Asks one builder for a map twice and checks that the second map still gives 1 for "a" and 2 for
 * "b", with the keys put in out of order.
 */
package com.ralnoro.solutions.odcs.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A builder with spare capacity hands out maps that pair each key with its own value.
 */
public class ObjIntMapTest {

	@Test
	public void aSecondMapFromTheBuilderKeepsThePairs() {
		ObjIntMapBuilder b = new ObjIntMapBuilder(4);
		b.put("b", 2);
		b.put("a", 1);
		b.getMap(-1, null);
		ObjIntMap m = b.getMap(-1, null);
		assertEquals(1, m.get("a"));
		assertEquals(2, m.get("b"));
	}
}
