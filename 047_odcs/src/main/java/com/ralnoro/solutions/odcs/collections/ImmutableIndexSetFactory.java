package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.util.ArrayUtils;

/**
 * Represents a factory class for a number of immutable IndexSet implementations.
 */
public final class ImmutableIndexSetFactory {
	/**
	 * The cache slots are filled lazily without locking. Concurrent callers may build duplicates,
	 * but any one of them is equivalent.
	 */
	private static final FullIndexSet fullCache[] =
		new FullIndexSet[ODCSConfig.INDEXSET_CACHE_SIZE];

	private static final SingletonIndexSet singletonCache[] =
		new SingletonIndexSet[ODCSConfig.INDEXSET_CACHE_SIZE];

	/**
	 * Returns empty immutable index set singleton.
	 * @return empty immutable index set
	 */
	public static IndexSet getEmptyIndexSet() {
		return EmptyIndexSet.getInstance();
	}

	/**
	 * Returns full index set with the given maximum size inclusive. If size
	 * is below ODCSConfig.INDEXSET_CACHE_SIZE, then the result will be cached
	 * and therefore reused as a singleton, otherwise not.
	 * @param maxVal max value inclusive.
	 * @return full immutable index set
	 */
	public static FullIndexSet getFullIndexSet(int maxVal) {
		assert maxVal >= 0 : "Invalid maxVal: " + maxVal;

		// Values past the cache bound get a new, uncached instance on every call.
		if(maxVal >= fullCache.length) {
			return new FullIndexSet(maxVal);
		}

		if(fullCache[maxVal] == null) {
			fullCache[maxVal] = new FullIndexSet(maxVal);
		}
		return fullCache[maxVal];
	}

	
	/**
	 * Represents an contiguous index set.
	 * @param first first value in the range.
	 * @param last last value in the range.
	 * @return created or cached contiguous array.
	 */
	public static IndexSet getInstance(int first, int last) {
		// A one-element range becomes a cached singleton. Whether first > last is rejected is left
		// to the ContiguousRangeIndexSet constructor.
		if(first == last) {
			return getInstance(first);
		} else {
			return new ContiguousRangeIndexSet(first,last);
		}
	}
	
	
	/**
	 * @param set integer set.
	 * @param maxVal maximum value inclusive.
	 * @return returns a constructed index set utilizing a supplied int set and maximum value.
	 */
	public static IndexSet getInstance(IntSet set, int maxVal) {
		if(set.size() == 0) {
			return getEmptyIndexSet();
		} else if(set.size() == maxVal+1) {
			return getFullIndexSet(maxVal);
		} else {
			return getInstance(set.toArray());
		}
	}

	
	/**
	 * This method splits each index set (array) a and b into two disjoint sets:
	 * delta contains all elements of a that are not in b, and cross contains all
	 * elements in a that are in b.
	 * @param a first array
	 * @param b second array
	 * @return split of a and b, resulting in two disjoing sets delta and cross, such that
	 * delta contains all elements of a that are not in b, and cross contains all elements
	 * in a that are in b.
	 */
	public static IndexSet[] split(IndexSet a, IndexSet b) {
		// The intersection cannot hold values above the smaller high value, so cross is sized to
		// that.
		int crossMaxVal = Math.min(a.getHighValue(), b.getHighValue());
		IndexSet delta = IndexSetFactory.getInstance(a);
		IndexSet cross = IndexSetFactory.getInstance(crossMaxVal);
		
		IndexIterator itr = b.iterator();
		
		for(int x = itr.next(); x >= 0; x = itr.next()) {
			// Each element of b that is removed from the copy of a counts as shared and goes into
			// cross.
			if(delta.remove(x)) {
				cross.add(x);
			}
		}

		// Cross is returned first, then delta. clone is false because both temporaries are local.
		return new IndexSet[]{ getInstance(cross,false), getInstance(delta,false) };
	}

	
	/**
	 * Creates a new, immutable index set that represents the left minus the intersection with the
	 * right index set. In other words, the delta set can be computed
	 * as left deltaSet right returning every value in the left set that is not
	 * in the right set.
	 * @param a left set
	 * @param b right set
	 * @return new index set that represents the delta of left and intersect right set.
	 */
	public static IndexSet getDeltaImmutableIndexSet(IndexSet a, IndexSet b) {
		if(a.isEmpty()) {
			return EmptyIndexSet.getInstance();
		}
		if(b.isEmpty()) {
			return getInstance(a);
		}
		
		IndexSet tmp = IndexSetFactory.getInstance(a);
		tmp.remove(b);
		return getInstance(tmp, false);
	}
	
	/**
	 * Returns new immutable index set that represents the intersection of two index sets a and b.
	 * @param a first index set
	 * @param b second index set
	 * @return new immutable index set that represents the intersection of index sets a and b.
	 */
	public static IndexSet getIntersection(IndexSet a, IndexSet b) {
		
		int amax = a.getHighValue();
		int bmax = b.getHighValue();

		// If a holds every value 0..amax and amax covers b, then the intersection is b itself.
		if(amax >= bmax && amax+1 == a.size()) {
			return getInstance(b);
		}
		
		if(bmax >= amax && bmax+1 == b.size()) {
			return getInstance(a);
		}

		// A single-element set only needs one membership check.
		if(a.size() == 1) {
			return (b.contains(a.getHighValue()) ? getInstance(a) : getEmptyIndexSet());
		}
		if(b.size() == 1) {
			return (a.contains(b.getHighValue()) ? getInstance(b) : getEmptyIndexSet());
		}

		int high = Math.min(amax, bmax);
		BitSetIndexSet tmp = new BitSetIndexSet(high);
		a.intersect(b, tmp);
		
		return getInstance(tmp, false);
	}
	
	
	/**
	 * @param set index set
	 * @return new (cached) immutable array.
	 */
	public static IndexSet getInstance(IndexSet set) {
		return getInstance(set, true);
	}

	
	/**
	 * @param sorted pre-sorted int array
	 * @return new (cached) immutable array.
	 */
	public static IndexSet getInstance(int[] sorted) {
		if(sorted.length == 0) {
			return getEmptyIndexSet();
		} else {
			// The last element is taken as the maximum, which is correct only when the array is
			// sorted.
			assert ArrayUtils.isSortedSet(sorted);
			
			int maxVal = sorted[sorted.length-1];
			BitSetIndexSet created = ImmutableBitSetIndexSet.getInstance(maxVal, sorted);
			return created;
		}
	}
	
	
	/**
	 * Creates an index singleton with the given index value.
	 * @param idx index value. If idx < ODCSConfig.INDEXSET_CACHE_SIZE) then
	 * a singleton will be created and cached. Otherwise, a new instance of
	 * of a SingletonIndexSet will be created.
	 * @return newly created or already existing SingletonIndexSet in the case where
	 * the value is already cached.
	 */
	public static IndexSet getInstance(int idx) {
		assert idx >= 0 : "Invalid idx: " + idx;

		if(idx >= singletonCache.length) {
			return new SingletonIndexSet(idx);
		}

		if(singletonCache[idx] == null) {
			singletonCache[idx] = new SingletonIndexSet(idx);
		}
		return singletonCache[idx];
	}

	
	/**
	 * Pass through method that determines if the set is of a certain type,
	 * and simplifies structure representations.
	 * @param set index set.
	 * @return index set
	 */
	public static IndexSet getInstance(IndexSet set, boolean clone) {
		
		if(!set.isMutable()) {
			// already immutable
			return set;
		}
		
		int size = set.size();

		// Sizes 0, 1 and full are turned into the cheaper special classes before any bit-set copy
		// is made.
		if(size == 0) {
			return EmptyIndexSet.getInstance();
		}
		
		if(size == 1) {
			assert set.getLowValue() == set.getHighValue();
			return getInstance(set.getHighValue());
		}
		
		int maxVal = set.getHighValue();
		
		if(size == maxVal+1) {
			return getFullIndexSet(maxVal);
		}

		return ImmutableBitSetIndexSet.getInstance(set, clone);
	}

	
	/**
	 * @param set index set
	 * @return BitSetIndexSet representing the supplied IndexSet
	 */
	public static BitSetIndexSet getBitSetInstance(IndexSet set, boolean clone) {
		return ImmutableBitSetIndexSet.getInstance(set, clone);
	}
}
