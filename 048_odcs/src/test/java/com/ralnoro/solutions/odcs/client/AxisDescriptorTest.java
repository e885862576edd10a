/*
 * Two descriptors built from equal but separate arrays must be found in a HashSet, so equals and
 * hashCode must compare array contents rather than array identity.
 */
package com.ralnoro.solutions.odcs.client;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class AxisDescriptorTest {

	@Test
	public void anEqualDescriptorIsFoundInAHashSet() {
		AxisDescriptor a = new AxisDescriptor();
		a.setDimTypeIds(new int[] {1, 2});
		a.setMemberIds(new int[][] {{5, 6}, {7}});
		AxisDescriptor b = new AxisDescriptor();
		b.setDimTypeIds(new int[] {1, 2});
		b.setMemberIds(new int[][] {{5, 6}, {7}});
		assertTrue(new HashSet<AxisDescriptor>(Collections.singleton(a)).contains(b));
	}
}
