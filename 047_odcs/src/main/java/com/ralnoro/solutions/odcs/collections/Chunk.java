package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Represents a set of cells formed by the cross product of one index set per
 * dimension.
 * 
 * This class has as an invariant that its component index-sets are all
 * non-null and non-empty.
 * 
 */
public final class Chunk implements Serializable {
	private static final long serialVersionUID = 1L;

	final IndexSet[] idxSets;

	/**
	 * Creates a new Chunk based upon the given index sets.
	 * 
	 * @param idxs
	 *            one index set per dimension
	 * @exception AssertionError
	 *                thrown if assertions are enabled and an index set is null or empty
	 */
	public Chunk(IndexSet[] idxs) {
		assert assertValid(idxs);
		idxSets = idxs.clone();
	}

	public Chunk(Chunk other) {
		// The array is cloned and each index set is passed through IndexSetFactory, so this copy
		// does not share the array with the other chunk.
		this.idxSets = other.idxSets.clone();
		for (int i = idxSets.length - 1; i >= 0; i--) {
			this.idxSets[i] = IndexSetFactory.getInstance(this.idxSets[i]);
		}
	}

	public Chunk(IndexSet[] idxs, boolean cloneArray) {
		assert assertValid(idxs);
		// With cloneArray false, the chunk shares the caller's array, and later changes to it
		// become visible here.
		idxSets = (cloneArray ? idxs.clone() : idxs);
	}

	/**
	 * Passing assertable as false skips the non-null, non-empty check, so the class invariant then
	 * rests on the caller.
	 */
	public Chunk(IndexSet[] idxs, boolean cloneArray, boolean assertable) {
		if (assertable) {
		assert assertValid(idxs);
		}
		idxSets = (cloneArray ? idxs.clone() : idxs);
	}

	private boolean assertValid(IndexSet[] idxs) {
		for (int i = 0; i < idxs.length; i++) {
			assert idxs[i] != null : i;
			assert (idxs[i].size() > 0) : i;
		}
		return true;
	}

	public boolean contains(Chunk chunk) {
		for (int i = 0; i < idxSets.length; i++) {
			if (!idxSets[i].contains(chunk.idxSets[i])) {
				return false;
			}
		}
		return true;
	}

	public boolean contains(int[] cell) {
		// Only cell.length dimensions are checked, so a shorter cell tests just the leading
		// dimensions.
		for (int i = 0; i < cell.length; i++) {
			if (!idxSets[i].contains(cell[i])) {
				return false;
			}
		}

		return true;
	}

	public boolean contains(short[] cell) {
		for (int i = 0; i < cell.length; i++) {
			if (!idxSets[i].contains(cell[i])) {
				return false;
			}
		}

		return true;
	}

	public boolean intersects(Chunk that) {
		for (int i = 0; i < idxSets.length; i++) {
			if (!idxSets[i].intersects(that.idxSets[i])) {
				return false;
			}
		}

		return true;
	}

	public int getDimensionality() {
		return idxSets.length;
	}

	public boolean contains(int dimIdx, int mbrIdx) {
		return idxSets[dimIdx].contains(mbrIdx);
	}

	/**
	 * @return an IndexIterator.
	 */
	public IndexIterator iterator(int dim) {
		return idxSets[dim].iterator();
	}

	/**
	 * @return an IndexIterator over the given dimension's index set in
	 *         reverse order.
	 */
	public IndexIterator reverseIterator(int dim) {
		return idxSets[dim].reverseIterator();
	}

	public IndexSet getIndexSet(int dim) {
		return idxSets[dim];
	}

	public IndexSet[] getIndexSetsClone() {
		return idxSets.clone();
	}

	public long size() {
		return IndexSet.getCrossingCount(idxSets);
	}

	/**
	 * Iterate over all possible combinations of the ranges of the first
	 * <code>width</code> dimensions, adding one chunklet per combination.
	 * 
	 * @param width
	 * @param chunklets
	 */
	private void split(int width, ArrayList<Chunklet> chunklets) {

		int[] lower = new int[width];
		int[] upper = new int[width];
		Object[] ranges = new Object[width];
		for (int d = width - 1; d >= 0; d--) {
			IndexSet idxSet = idxSets[d];

			ranges[d] = idxSet.toRanges();

		}

		iterateCombinations(0, width, lower, upper, ranges, chunklets);

	}
	
	
	/**
	 * Returns the <code>Chunklet</code> associated with this <code>Chunk</code> as it applies to the first 
	 * <code>k</code> dimensions of this <code>Chunk</code>.
	 * 
	 * @param k the number of dimensions to include
	 * @return the <code>Chunklet</code> associated with this <code>Chunk</code> as it applies to the first 
	 * <code>k</code> dimensions of this <code>Chunk</code>
	 */
	public Chunklet toChunklet(int k) {		
		// Each dimension keeps only the low and high values of its index set, so gaps inside a set
		// are covered by the chunklet.
		int[] lBounds = new int[k];
		int[] hBounds = new int[k];
		IndexSet[] indexSets = idxSets;	 		
		for (int d = k - 1; d >= 0 ; d--) {
			lBounds[d] = indexSets[d].getLowValue();
			hBounds[d] = indexSets[d].getHighValue();
		}
		Chunklet bounds = new Chunklet(lBounds, hBounds);				
		return bounds;
	}
	
	public ArrayList<Chunklet> mapAndSplit(
			int width,
			ArrayList<Chunklet> chunklets,
			IndexMapper mapper) {
		
		if(chunklets == null) {
			chunklets = new ArrayList<Chunklet>();
		}
		
		IndexSet idxSet0 = idxSets[0];
		// The index set is reused only when it holds a chunklet mapped with an equal mapper; it is
		// cloned so callers cannot change the stored bounds.
		if(idxSet0 instanceof ChunkletMappedIndexSet) {
			ChunkletMappedIndexSet cmis = (ChunkletMappedIndexSet) idxSet0;
			IndexMapper iMapper = cmis.getIndexMapper();
			//reuse the stored chunklet if it was mapped with the same mapper
			if(iMapper.equals(mapper)) {				
				Chunklet chunklet = cmis.getChunklet();
				chunklets.add((Chunklet)chunklet.clone());
				return chunklets;
			}
		}
		
		Chunk mappedChunk = mapper.map(this);
		mappedChunk.split(width,chunklets);		
		return chunklets;
		
	}
	
	
	/**
	 * Returns the product of range counts, so a 3-range, 1-range and 2-range chunk gives 6 and sb
	 * gets "[3x1x2]". A set whose toRanges returns one int[] counts as 1.
	 */
	public long splitSize(int width, StringBuilder sb) {
		
		long numChunklets = 1;
		char delim='[';
		for (int d = 0 ; d < width ; d++) {
			IndexSet idxSet = idxSets[d];
			Object ranges = idxSet.toRanges();	
			
			if(ranges instanceof ArrayList<?>) {
				ArrayList<?> rangeLists = (ArrayList<?>)ranges;
				numChunklets *= rangeLists.size();
				sb.append(delim).append(rangeLists.size());
			} else {
				sb.append(delim).append('1');
			}
			delim = 'x';
		}
		sb.append(']');
		return numChunklets;
	}

	@SuppressWarnings("unchecked")
	private void iterateCombinations(int d, int width, int[] lower,
			int[] upper, Object[] bounds,
			ArrayList<Chunklet> chunklets) {
		
		// The limit is checked before each step of the recursion. The count may go one past
		// CHUNK_SPLIT_MAX before the throw, and a value of 0 or less means no limit.
		if (ODCSConfig.CHUNK_SPLIT_MAX > 0 && chunklets.size() > ODCSConfig.CHUNK_SPLIT_MAX) {
			throw new IllegalStateException("Chunk split count ("+ODCSConfig.CHUNK_SPLIT_MAX+") exceeded.  "+
					"This value is set by the system property \""+"odcs.chunk.split.max"+"\".");
		}
		
		if (d == width) {
			// lower and upper are rewritten as the recursion goes on, so each chunklet gets its
			// own copies.
			Chunklet cl = new Chunklet(Chunklet.clone(lower),Chunklet.clone(upper));
			chunklets.add(cl);
			return;
		}

		Object rangesObject = bounds[d];
		if (rangesObject instanceof ArrayList) {
			ArrayList<int[]> rangeList = (ArrayList<int[]>) rangesObject;
			int n = rangeList.size();
			for (int j = 0; j < n; j++) {
				int[] range = rangeList.get(j);
				lower[d] = range[0];
				upper[d] = range[1];
				iterateCombinations(d + 1, width, lower, upper, bounds,
						chunklets);
			}
		} else {
			int[] range = (int[]) rangesObject;
			lower[d] = range[0];
			upper[d] = range[1];
			iterateCombinations(d + 1, width, lower, upper, bounds, chunklets);
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder(128);
		toString(sb);
		return sb.toString();
	}

	public StringBuilder toString(StringBuilder sb) {
		NumberFormat nf = DebugUtil.getNumberInstance();
		
	    sb.append(StringUtils.getIdentity(this));
		sb.append("={size=").append(nf.format(size()));
		sb.append(" ");
		StringUtils.toString(idxSets, " ", sb);
		sb.append('}');
		return sb;
	}
	
	
	public String toString(ChunkFormatter formatter) {
		return formatter == null ? toString(): formatter.format(this);
	}



	public StringBuilder toString(StringBuilder sb, ChunkFormatter formatter) {
		if(formatter == null) {
			sb.append(this.toString());
		}
		else {
			formatter.format(this,sb);
		}
		return sb;
	}
	
    @Override
    public boolean equals(Object o)
    {
    	if(o == null) {
    		return false;
    	}
    	
    	if(this == o) {
    		return true;
    	}
    
    		// Casting an object of any other type throws ClassCastException here instead of
    		// returning false.
    		Chunk that = (Chunk) o;
    		assert idxSets.length == that.idxSets.length;
    		for ( int i = 0 , n = idxSets.length ; i < n ; i ++) {
    			if (!idxSets[i].equals(that.idxSets[i])) {
    				return false;
    			}
    		}
    		return true;
    }

	@Override 
	public int hashCode() {
		// The hash is the product of the per-dimension hashes, so any dimension with hash 0 gives
		// the whole chunk a hash of 0.
		int hashCode = 1;
		int n = getDimensionality();
		for (int i = 0; i < n; i++) {
			hashCode *= getIndexSet(i).hashCode();
		}
		return hashCode;
	}
}
