package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Class provides a "fact iterator" that does some magic on the compressed list
 * when constructed such that it seeks out qualifying facts. Iteration then
 * only visits the qualifying fact numbers.
 */
public class IndexedFactListIterator extends FactListIterator {

	static final Logger logger = Logger
			.getLogger(IndexedFactListIterator.class);

	private BitSet index;

	private int nextFactIdx = -1;
	private int lastFactIdx = -1;
	private int processed = 0;
	private DimensionIndex localIndicesCopy[] = null;
	private final int[][] keys;
	private final double[] vals;
	private CompressedFact fact = new CompressedFact();

	public IndexedFactListIterator(CompressedListRowMajor compressedListRowMajor, int[][] keys, double[] vals,
			QueryCube queryCube,
			CubeFactInfo factInfo, int[] queryCubeIdxMappings, Set<Integer>[] members, int factSetIdx,
			CompressedIdxs compressedIdxs) {

		assert queryCubeIdxMappings.length == members.length : "mismatched count";
		assert compressedListRowMajor.indexableFactSetColumnIdxs != null : "no indexable columns";
		// only indexable dimensions that have constrained member selectors
		// should be passed as input
		assert compressedListRowMajor.indexableFactSetColumnIdxs.length == members.length : "mismatched count";

		long t0 = System.currentTimeMillis();

		this.keys = keys;
		this.vals = vals;

		// Converts each selector's member keys to compressed keys; keys with no compressed form
		// (negative) are dropped, so a selector can end up empty and match nothing.
		Set<Integer>[] dbCompressed = new HashSet[members.length];
		for (int i = 0; i < members.length; i++) {
			Set<Integer> found = new HashSet<Integer>();
			Iterator<Integer> iter = members[i].iterator();
			while (iter.hasNext()) {
				int uncompressed = iter.next().intValue();
				int factSetDimIdx = factInfo.getCubeDimTypeIdxs()[factSetIdx][queryCubeIdxMappings[i]];
				int compressed = compressedIdxs.getCompressedKey(factSetDimIdx, uncompressed, false);
				// -1 == indeterminate
				if (compressed >= 0) {
					found.add(compressed);
				}
			}
			dbCompressed[i] = found;
		}

		localIndicesCopy = compressedListRowMajor.getIndices();

		ArrayList<OrderedIndexApplicator> list = new ArrayList<OrderedIndexApplicator>();
		// in dimension order, construct ordered application list
		for (int i = 0; i < dbCompressed.length; i++) {
			int j = factInfo.getCubeDimTypeIdxs()[factSetIdx][queryCubeIdxMappings[i]];
			int k = compressedListRowMajor.reverseLookupIndexableFactSetColumnIdxs[j];
			String dimensionName = compressedListRowMajor.indexableFactSetColumnNames[k];
			DimensionIndex dimensionIndex = localIndicesCopy[k];
			Set<Integer> mbrs = dbCompressed[i];

			list.add(new OrderedIndexApplicator(dimensionName,
					dimensionIndex, mbrs));
		}
		// Most selective dimension first, so the intersection shrinks quickly and the loop can
		// stop early.
		Collections.sort(list);

		BitSet work = new BitSet(keys.length);
		BitSet union = new BitSet(keys.length);
		BitSet intersect = null;
		DimensionIndex idx = null;
		for (int i = 0; i < list.size(); i++) {
			OrderedIndexApplicator os = list.get(i);
			String name = os.getName();
			idx = os.getDimensionIndex();
			Set<Integer> set = os.getSet();
			float coverage = os.getSelectorCoverage();

			boolean skip = false;
			union.clear();
			// only add on if not "non-discriminating"
			if (coverage < ODCSConfig.CFL_INDEXING_DISCRIMINATION_FACTOR) {
				Iterator<Integer> iter = set.iterator();
				// add in the union of all qualifying items
				// to get the "superset" of qualifying facts for
				// the dimension
				while (iter.hasNext()) {
					int id = iter.next().intValue();
					if (id >= 0) {
						work = idx.get(id, keys.length);
						union.or(work);
					}
				}
			} else {
				logger.debug(name
						+ " selector not very discriminating, ignoring to avoid costly index preparation time of minimal help");
				skip = true;
			}

			if (!skip) {
				// intersect with the "results" set
				if (intersect == null) {
					// Cloned because union is cleared and reused for the next dimension.
					intersect = (BitSet) union.clone();
				} else {
					// incorporate the superset union
					intersect.and(union);
				}
			}

			// now check for "degenerate" case for short-cut
			float cardinality = union.cardinality();
			float factCount = keys.length;
			float percentage = cardinality / factCount;
			if (logger.isDebugEnabled()) {
				// for logging purposes to fixed decimal places
				percentage = (float) (percentage * 1000.0);
				percentage = (int) percentage;
				percentage = (float) (percentage / 10.0);
				logger.debug(name + " slicer fact coverage: "
						+ (int) cardinality + " facts (" + percentage + "%)");
			}

			if (intersect != null) {
				cardinality = intersect.cardinality();
				percentage = cardinality / factCount;

				// basic tests to see if done
				if (cardinality < ODCSConfig.CFL_INDEXING_CUTOFF
						|| percentage <= ODCSConfig.CFL_INDEXING_SHORT_CIRCUIT_PERCENTAGE) {
					break;
				}
			}
		}

		// if never updated, use indexing with all bits set so as to iterate
		// through all facts
		if (intersect == null) {
			// work is never populated when every selector was skipped
			work.set(0, keys.length);
			intersect = work;
		}

		this.index = intersect;

		if (logger.isDebugEnabled()) {
			float l = keys.length;
			float c = this.index.cardinality();
			float percentage = c / l;
			// for logging purposes to fixed decimal places
			percentage = (float) (percentage * 1000.0);
			percentage = (int) percentage;
			percentage = (float) (percentage / 10.0);

			logger.debug("COMBINED slicer fact coverage: " + (int) c + " facts ("
					+ percentage + "%) in " + (System.currentTimeMillis() - t0) + " msec");
		}

		// find the 1st bit that is set
		nextFactIdx = index.nextSetBit(0);

		processed = 0;
	}

	public boolean hasNext() {
		return (nextFactIdx >= 0);
	}

	public CompressedFact next() {
		if (nextFactIdx < 0) {
			logger.debug(this.getClass().getSimpleName() + " iteration complete, processed " + processed
					+ " facts");
			return null;
		}
		// The same fact object is refilled on each call, and next returns null rather than
		// throwing once exhausted.
		fact.memberIdxs = keys[nextFactIdx];
		fact.value = vals[nextFactIdx];
		lastFactIdx = nextFactIdx;
		nextFactIdx = index.nextSetBit(nextFactIdx + 1);
		processed++;
		return fact;
	}

	public int processed() {
		return processed;
	}

	public int idx() {
		// Position of the fact most recently returned, or -1 before the first call.
		return lastFactIdx;
	}

	public int size() {
		return this.vals.length;
	}

	/**
	 * Pairs one dimension's index with its selector set and orders by selector coverage,
	 * ascending.
	 */
	class OrderedIndexApplicator implements Comparable {

		private String name;
		private DimensionIndex idx;
		private Set<Integer> set;
		private float selectorCoverage;

		public OrderedIndexApplicator(String name, DimensionIndex idx,
				Set<Integer> set) {
			this.name = name;
			this.idx = idx;
			this.set = set;
			this.selectorCoverage = idx.coverage(set);
		}

		public String getName() {
			return name;
		}

		public DimensionIndex getDimensionIndex() {
			return this.idx;
		}

		public Set<Integer> getSet() {
			return this.set;
		}

		public float getSelectorCoverage() {
			return selectorCoverage;
		}

		public int compareTo(Object o) {
			OrderedIndexApplicator that = (OrderedIndexApplicator) o;
			if (this.selectorCoverage < that.selectorCoverage) {
				return -1;
			} else if (this.selectorCoverage > that.selectorCoverage) {
				return 1;
			} else {
				return 0;
			}
		}
	}
}
