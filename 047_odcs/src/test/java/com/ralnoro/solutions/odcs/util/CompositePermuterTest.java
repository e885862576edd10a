/*
 * Drains a composite of two short permuters, each with two states, then resets it and drains it
 * again, expecting the same four states both times.
 */
package com.ralnoro.solutions.odcs.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A composite permuter steps through every pair of its two permuters' states, like nested loops.
 */
public class CompositePermuterTest {

	/**
	 * Calls next until it returns false, recording the first two permutation slots of each state,
	 * and leaves the permuter exhausted.
	 */
	static List<String> states(AbstractPermuter p) {
		List<String> states = new ArrayList<String>();
		while (p.next()) {
			states.add(p.permutation[0] + "," + p.permutation[1]);
		}
		return states;
	}

	@Test
	public void resetStartsTheSamePassAgain() {
		CompositePermuter p = new CompositePermuter(
				new ShortPermuter(new short[][] {{1, 2}}, 2, new short[0], new short[] {0}),
				new ShortPermuter(new short[][] {{3, 4}}, 2, new short[0], new short[] {1}));
		List<String> first = states(p);
		p.reset();
		assertEquals(first, states(p));
		assertEquals(4, first.size());
	}
}
