package com.ralnoro.solutions.odcs.finance;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.util.MutableInteger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Builds maps from member ids to matrix indexes for POC calculations.
 */
public final class CPOHelper
{
	/*----------+--------------+*/
	/*   Code   |              |*/
	/*----------+--------------+*/

	/**
	 * Builds and returns a Map of memberIds to matrix row/column indices
	 * A HashMap is used because of its random access (get()) speed.
	 * 
	 * @param holderIdx  The index in the mbrIds array that contains the holder id
	 * @param heldIdx    The index in the mbrIds array that contains the held id
	 * 
	 * @return           A HashMap that maps object ids (Integer) to matrix indices (Integer)
	 */
	public static HashMap getHoldingMemberMap(Collection facts, final int holderIdx, final int heldIdx) {
		final HashMap map = new HashMap();

		int index = 0;

		// One mutable key is reused for lookups, which relies on its equals and hashCode matching
		// Integer for the same value.
		final MutableInteger key = new MutableInteger();
		for (final Iterator itr=facts.iterator(); itr.hasNext();) {
			final Fact fact = (Fact) itr.next();
			final int[] mbrIds = fact.getMemberIds();

			key.setValue(mbrIds[holderIdx]);
			if (!map.containsKey(key)) {
				// Indexes follow first appearance in fact order, holder before held, so they run 0
				// to n-1 with no gaps.
				map.put(new Integer(key.intValue()), new Integer(index++));
			}

			key.setValue(mbrIds[heldIdx]);
			if (!map.containsKey(key)) {
				map.put(new Integer(key.intValue()), new Integer(index++));
			}
		}
		return map;		
	}
	

	/**
	 * Orders the leaf members of a time hierarchy (roots without descendants count as leaves)
	 * and returns a Map of time members to matrix indices. The index advances at each
	 * member after the first that occurs in the facts.
	 * 
	 * @param	frt	The time hierarchy tree
	 */
	public static HashMap getTimeMemberMap(Collection facts, final FastRelationshipTree frt, final int timeIdx) {
		final ArrayList sortOrder = new ArrayList();

		for (final Iterator roots = frt.getChildren(); roots.hasNext();) {
			final Integer root = (Integer) roots.next();
			// A root with no descendants counts as a leaf itself; non-leaf descendants are
			// dropped.
			final Iterator descendents = frt.getDescendants(root.intValue());
			if (!descendents.hasNext()) {
				sortOrder.add(root);
			}
			while (descendents.hasNext()) {
				final Integer descendent = (Integer) descendents.next();
				if (frt.isLeaf(descendent)) {
					sortOrder.add(descendent);
				}
			}
		}
		final HashSet transitionNodes = new HashSet();
		final MutableInteger key = new MutableInteger();
		for (final Iterator itr=facts.iterator(); itr.hasNext();) {
			Fact fact = (Fact) itr.next();
			final int[] mbrIds = fact.getMemberIds();
			key.setValue(mbrIds[timeIdx]);
			if (!transitionNodes.contains(key)) {
				transitionNodes.add(new Integer(key.intValue()));
			}
		}

		/* note: this changes at transition points */
		final HashMap idsToMatrixIndexes = new HashMap();
		// Members share an index until one that occurs in the facts; e.g. leaves a,b,c,d with
		// facts on a and c give 0,0,1,1.
		int index = 0;
		boolean firstTime = true;
		for (final Iterator iter = sortOrder.iterator(); iter.hasNext();) {
			Integer member = (Integer) iter.next();
			// The first leaf never raises the index, so period 0 always exists and starts at the
			// first leaf.
			if (!firstTime && transitionNodes.contains(member)) {
				index++;
			}
			idsToMatrixIndexes.put(member, new Integer(index));
			if (firstTime) {
				firstTime = false;
			}
		}
		
		return idsToMatrixIndexes;
	}
}
