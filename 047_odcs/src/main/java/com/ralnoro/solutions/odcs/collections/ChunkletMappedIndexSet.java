package com.ralnoro.solutions.odcs.collections;

/**
 * This is an IndexSet class that is not independent since it depends on the
 * underlying chunklet. This will provide additional capabilities where
 * operations may be performed directly on the chunklet which would not be
 * possible using BitSetIndexSets. Insofar as running times, these
 * operations may or may not be more efficient, with super iterative methods being
 * the method of choice for optimal performance and intersect/intersects methods
 * following that. Furthermore, iteration over the set is not necessarily linear,
 * and will depend on the underlying index mapper.
 * 
 * @see IndexIterator
 */
public class ChunkletMappedIndexSet extends ImmutableIndexSet {


	private static final long serialVersionUID = 1L;

	final Chunklet chunklet;
	final IndexMapper mapper;
	final int k;

	
	/**
	 * Creates a new index set using chunklet and index mapper.
	 * @param chunklet chunklet
	 * @param dimension dimension
	 * @param mapper index mapper
	 */
	public ChunkletMappedIndexSet(Chunklet chunklet, int dimension, IndexMapper mapper) {
		this.chunklet = chunklet;
		this.k = dimension;
		this.mapper = mapper;
	}
	
	/**
	 * @see IndexSet#contains(int)
	 */
	@Override
	public boolean contains(int idx) {
		// A value belongs to the set only if its mapped position falls inside the chunklet's
		// inclusive bounds on dimension k.
		int mappedIdx = mapper.map(k, idx);
		// The non-short-circuit & evaluates both bound lookups every time, which is harmless
		// because neither changes state.
		return (mappedIdx >= chunklet.getLowBound(k) & mappedIdx <= chunklet.getHighBound(k));
	}

	/**
	 * @see IndexSet#getHighValue()
	 */
	@Override
	public int getHighValue() {
		int lb = chunklet.getLowBound(k);
		int highValue = mapper.unmap(k, lb);
		int hb = chunklet.getHighBound(k);
		// Unmapped values need not rise with position, so every position from low to high bound is
		// scanned. A range of n positions costs n unmap calls.
		for(int i = lb+1; i <= hb; i++) {
			int index = mapper.unmap(k,i);
			highValue = Math.max(highValue, index);
		}
		return highValue;
	}

	/**
	 * @see IndexSet#getLowValue()
	 */
	@Override
	public int getLowValue() {
		int lb = chunklet.getLowBound(k);
		int lowValue = mapper.unmap(k, lb);
		int hb = chunklet.getHighBound(k);
		// This scan mirrors getHighValue, and a non-monotonic mapper is the reason the whole bound
		// range is checked.
		for(int i = lb+1; i <= hb; i++) {
			int index = mapper.unmap(k,i);
			lowValue = Math.min(lowValue, index);
		}
		return lowValue;
	}

	/**
	 * Iterates through the set according to positional index in chunklet. Given
	 * that the mapper may be non-linear, calling next() consecutively will
	 * not necessarily result in values almost or nearly monotonic (or
	 * monotonic).
	 * @see IndexSet#iterator()
	 */
	@Override
	public IndexIterator iterator() {
		// The iterator runs over chunklet positions, not values, so returned values follow the
		// mapper's order. -1 marks the end.
		return new IndexIterator() {
			int low = chunklet.getLowBound(k);
			int high = chunklet.getHighBound(k);
			int index = low;
			@Override
			public int next() {
				// With bounds 3..5 this yields unmap(3), unmap(4) and unmap(5), then -1 on every
				// call after that.
				return (index <= high ? mapper.unmap(k, index++) : -1);
			}
			@Override
			public void reset() {
				index = low;
			}
		};
	}

	/**
	 * Iterates through the set according to positional index in chunklet. Given
	 * that the mapper may be non-linear, calling next() consecutively will
	 * not necessarily result in values almost or nearly monotonic (or
	 * monotonic).
	 * @see IndexSet#reverseIterator()
	 */
	@Override
	public IndexIterator reverseIterator() {
		return new IndexIterator() {
			int low = chunklet.getLowBound(k);
			int high = chunklet.getHighBound(k);
			int index = high;
			@Override
			public int next() {
				// This walks positions from the high bound down to the low bound, then returns -1.
				return (index >= low ? mapper.unmap(k, index--) : -1);
			}
			@Override
			public void reset() {
				index = high;
			}
		};
	}
	
	/**
	 * @see IndexSet#size()
	 */
	@Override
	public int size() {
		// The size counts positions in the inclusive bound range, so bounds 2..6 give 5. This
		// equals the value count only if unmap gives a distinct value for each position.
		return chunklet.getHighBound(k) - chunklet.getLowBound(k) + 1;
	}
	
	/**
	 * Returns the chunklet used to construct this index set.
	 * @return chunklet
	 */
	public Chunklet getChunklet() {
		return chunklet;
	}
	
	/**
	 * Returns the index mapper dimension corresponding to the supporting chunklet.
	 * @return index mapper dimension
	 */
	public int getDimension() {
		return k;
	}
	
	/**
	 * Returns the index mapper used to construct this index set.
	 * @return index mapper
	 */
	public IndexMapper getIndexMapper() {
		return mapper;
	}

	/**
	 * Determines if this index set contains another index set according to higher value,
	 * lower value, and size. If set is also a ChunkletMappedIndexSet, we use chunklet
	 * methods to verify the correct bounds. Otherwise we iterate.
	 * @see IndexSet#contains(IndexSet)
	 */
	@Override
	public boolean contains(IndexSet set) {
		// A set with fewer positions cannot hold a larger one, so this cheap size test runs before
		// any element check.
		if(this.size() < set.size()) {
			return false;
		} else {
			if(set instanceof ChunkletMappedIndexSet) {
				ChunkletMappedIndexSet other = (ChunkletMappedIndexSet) set;
				Chunklet otherChunklet = other.getChunklet();
				// Only the chunklets are compared here; the other set's mapper and dimension are
				// not consulted.
				return chunklet.contains(otherChunklet);
			} else {
				IndexIterator itr = set.iterator();
				int x = itr.next();
				// The loop relies on the iterator returning -1 at the end, so negative values end
				// the scan.
				while(x >= 0) {
					if(this.contains(x)) {
						x = itr.next();
					} else {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Determines equality with another index set. If other index set is instance of
	 * ChunkletMappedIndexSet then we know they are equal if the underlying chunks,
	 * dimensions and index mappers are equal. Otherwise utilize super().
	 * @see IndexSet#equals(Object)
	 */
	@Override
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		} else {
			
			// For two chunklet-backed sets, equality depends on the chunklets, k and mapper,
			// as hashCode does.
			if(o instanceof ChunkletMappedIndexSet) {
				ChunkletMappedIndexSet other = (ChunkletMappedIndexSet) o;
				Chunklet otherChunklet = other.getChunklet();
				return chunklet.equals(otherChunklet) && k == other.getDimension()
						&& mapper.equals(other.getIndexMapper());
			}
		}
		
		return super.equals(o);
	}

	
	/**
	 * Returns the hash code combined from the chunklet hash code, the dimension
	 * and the index mapper hash code.
	 * @see IndexSet#hashCode()
	 */
	@Override
	public int hashCode() {
		// When k is 0, the chunklet hash drops out and only the mapper hash remains.
		return chunklet.hashCode()*k + mapper.hashCode();
	}

	/**
	 * This operation is invoked by caller <code>A.intersect(B,C)</code>. If index set B is
	 * smaller and also a ChunkletMappedIndexSet, then we assume that the size of the index set
	 * such that delegating through to <code>B.intersect(A,C)</code> makes more sense. Again,
	 * given that forming a query on the chunklet on larger index set maps may result in 
	 * more accessed chunklets (compared to first queried by smaller index set B), it makes sense
	 * to do so. Otherwise, we simply access elements in this index set and test for the
	 * existence of the value in the caller.
	 * @see IndexSet#intersect(IndexSet, BitSetIndexSet)
	 * @inheritDoc
	 */
	@Override
	public void intersect(IndexSet that, BitSetIndexSet cross) {
		// When the other set is chunklet-backed and smaller, the call is handed to it so the
		// smaller set drives the scan. If both sizes are equal, this set scans its own positions.
		if(that.size() < this.size() && that instanceof ChunkletMappedIndexSet) {
			that.intersect(this, cross);
		} else {
			// Each position is unmapped and probed in the other set, and matches are added to
			// cross.
			final int d = this.k;
			for(int x = chunklet.getLowBound(d),
					high=chunklet.getHighBound(d); x<=high; x++) {
				int idx = mapper.unmap(d,x);
				if(that.contains(idx)) {
					cross.add(idx);
				}
			}
		}
	}

	/**
	 * Computes the intersects condition with another index set. If the other index set is
	 * also an instance of ChunkletMappedIndexSet, then we know that intersection is true
	 * if the subordinate chunklets condition is true. Otherwise, if other index set is smaller,
	 * then we reverse the query (having called other.intersects(this)). If the other index set
	 * is larger than this index set, we simply iterator through this index set, and return true
	 * (terminating early) if the caller contains the value.
	 * @see IndexSet#intersects(IndexSet)
	 */
	@Override
	public boolean intersects(IndexSet that) {
		if(that instanceof ChunkletMappedIndexSet) {
			ChunkletMappedIndexSet other = (ChunkletMappedIndexSet) that;
			Chunklet otherChunklet = other.getChunklet();
			// As in contains(IndexSet), only the chunklets decide the result here.
			return chunklet.intersects(otherChunklet);
		} else {
			// When this set is at least as large, the other set scans itself instead. That set's
			// own intersects then decides, and it may call back here.
			if(this.size() >= that.size()) {
				return that.intersects(this);
			}
			
			final int d = this.k;
			for(int x = chunklet.getLowBound(d),
					high=chunklet.getHighBound(d); x<=high; x++) {
				int idx = mapper.unmap(d,x);
				if(that.contains(idx)) {
					return true;
				}
			}
		}
		
		return false;
	}

	
	/**
	 * Returns true if size of the index set is equal to zero.
	 * @see IndexSet#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		return this.size() == 0;
	}	
}
