/*
 * Checks ProcessorThread.containsAllKeys on fact-set keys whose composite key carries mapping,
 * immutable and mutable parts.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

import com.ralnoro.solutions.odcs.datasynch.CompositeKey;
import com.ralnoro.solutions.odcs.datasynch.CompressedFactListId;

/**
 * The check whether a remote query processor holds every key a query needs, before it is sent
 * only the changes.
 */
public class ProcessorThreadTest {

	private static CompressedFactListId factSet(long id, long mapping, long immutable, long mutable) {
		return new CompressedFactListId("FactSet", id, new CompositeKey(new Object[] { mapping, immutable, mutable }));
	}

	@Test
	public void aKeyMissingAfterOneThatANewerVersionSupersedesIsStillMissing() {
		Set<Object> has = Collections.<Object>singleton(factSet(1, 5, 4, 0));
		// The processor holds fact set 1 at immutable part 4 against the needed 3, but holds
		// nothing of fact set 2. LinkedHashSet keeps fact set 1's key first, so the check must not
		// stop once it has passed that key.
		Set<Object> needs = new LinkedHashSet<Object>(Arrays.<Object>asList(factSet(1, 5, 3, 1), factSet(2, 5, 3, 1)));

		assertFalse(new ProcessorThread(null, new ProcessorInfo(), null, null, 0).containsAllKeys(has, needs));
	}
}
