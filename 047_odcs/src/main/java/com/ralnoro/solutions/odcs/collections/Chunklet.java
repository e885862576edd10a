package com.ralnoro.solutions.odcs.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

import org.apache.log4j.Logger;

/**
 * A Chunklet represents an n-dimensional chunk as a low and a high bound per
 * dimension.
 */
public final class Chunklet implements Serializable, Cloneable {
	private static final Logger logger = Logger.getLogger(Chunklet.class);
	private static final long serialVersionUID = 1L;

	private static final int DEFAULT_WIDTH = 16;

	int[] lBounds;

	int[] hBounds;

	/**
	 * Create a N-dimensional chunklet, where N is the length of the input
	 * arrays.
	 *
	 * @param lBounds
	 *            (non-null)
	 * @param hBounds
	 *            (non-null)
	 */
	public Chunklet(int[] lBounds, int[] hBounds) {
		assert (lBounds != null);
		assert (lBounds.length > 0);
		assert (hBounds != null);
		assert (hBounds.length > 0);

		this.lBounds = lBounds;
		this.hBounds = hBounds;
	}

	public Chunklet() {
	}

	/**
	 * Constructor for a chunklet whose bounds arrays are allocated but not yet
	 * set.
	 *
	 * @param width
	 *            the length of the hBounds and lBounds arrays
	 */
	public Chunklet(int width) {
		hBounds = new int[width];
		lBounds = new int[width];
	}

	/**
	 * Returns the number of dimensions this chunklet contains.
	 * 
	 */
	public int length() {
		return lBounds.length;
	}

	/**
	 * Returns the volume of this Chunklet, the product of the ranges of all
	 * dimensions. If that product overflows, <code>Long.MAX_VALUE</code> is
	 * returned.
	 *
	 * @return the total number of cells in this chunk
	 */
	public long size() {
		long size = 1;
		int[] hb = hBounds, lb = lBounds;
		for (int d = length() - 1; d >= 0; d--) {
			size *= hb[d] - lb[d] + 1;
			if (size < 0) {
				size = Long.MAX_VALUE;
				break;
			}
		}
		return size;
	}

	/**
	 * Returns the low valued <code>int</code> value in the specified
	 * dimension.
	 *
	 * @param d
	 *            the dimension
	 * @return <code>int</code> the low value
	 */
	public int getLowBound(int d) {
		return lBounds[d];
	}

	/**
	 * Returns the high valued <code>int</code> value in the specified
	 * dimension.
	 *
	 * @param d
	 *            the dimension
	 * @return <code>int</code> the high value
	 */
	public int getHighBound(int d) {
		return hBounds[d];
	}

	/**
	 * Get the int arrays used to store the lower bounds of this Chunklet.
	 */
	public int[] getLowBounds() {
		return lBounds;
	}

	/**
	 * Get the int arrays used to store the upper bounds of this Chunklet.
	 */
	public int[] getHighBounds() {
		return hBounds;
	}

	/**
	 * Packs the low and high bounds of all dimensions into the given bits.
	 * The bounds are interleaved, so that bit <code>b</code> of every bound
	 * lies in the <code>b</code>-th group of <code>2 * length()</code> bits.
	 * At most <code>width</code> bits of each bound are used.
	 *
	 * @param bits
	 * @param width
	 * @return the number of bits available for the key
	 */
	public int binaryKey(BitSet bits, int width) {
		if (width <= 0) {
			width = DEFAULT_WIDTH;
		}
		bits.clear();
		int k = length();
		int word = 0;
		int increment = k * 2;
		// Word 0 is the high bound of the last dimension and word 1 its low bound, so later
		// dimensions occupy the lower words.
		for (int d = k - 1; d >= 0; d--) {
			for (int lowHi = 1; lowHi >= 0; lowHi--) {
				int bound = lowHi == 0 ? lBounds[d] : hBounds[d];

				int index = word;
				// Bits above width are dropped, and the loop stops early once the remaining bits
				// of the bound are all zero.
				for (int bit = 0; bit < width && bound != 0; bit++, bound >>>= 1) {
					if ((bound & 1) != 0) {
						bits.set(index);
					}
					index += increment;
				}

				word++;
			}
		}
		// Returns the full key length even when the high bits are zero, so every key has the same
		// length.
		return width * k * 2;
	}

	/**
	 * Return an integer indicating which dimension, if any, that this Chunklet
	 * is adjacent to the parameter Chunklet in.
	 *
	 * Two Chunklets are adjacent if and only if they have the same bounds in
	 * N-1 dimensions, and they touch or overlap in the remaining dimension.
	 *
	 * @param other
	 * @return the dimension of adjacency, or <code>-1</code>
	 */
	public int adjacentTo(Chunklet other) {
		assert (other != null);

		return adjacentTo(lBounds, hBounds, other.lBounds, other.hBounds);
	}

	/**
	 * Return what dimension the input boundaries are adjacent to. Returns
	 * <code>-1</code> if the inputs are not adjacent. In order to be adjacent
	 * the boundaries must be equal in <code>(k-1)</code> dimensions, and must
	 * touch or overlap in the one dimension where they differ, whose index is
	 * returned.
	 */
	public static int adjacentTo(int[] aLBounds, int[] aHBounds, int[] bLBounds, int[] bHBounds) {
		assert (aLBounds.length == bLBounds.length) && (aHBounds.length == bHBounds.length)
				&& (bLBounds.length == bHBounds.length);

		int nSame = 0;
		int nOverlap = 0;
		int adjacentOn = -1;

		int k = aLBounds.length;
		for (int d = k - 1; d >= 0; d--) {
			int thisMin = aLBounds[d];
			int thisMax = aHBounds[d];
			int otherMin = bLBounds[d];
			int otherMax = bHBounds[d];

			if ((thisMin == otherMin) && (thisMax == otherMax)) {
				nSame++;
			} else {
				// Ranges that only touch, such as 1-3 and 4-6, still count as adjacent because of
				// the plus or minus one.
				if ((otherMax < (thisMin - 1)) || (otherMin > (thisMax + 1))) {
					return -1;
				}
				nOverlap++;
				adjacentOn = d;
			}

		}

		// Identical chunklets have no differing dimension and so are not reported as adjacent.
		return (nOverlap == 1) && (nSame == (k - 1)) ? adjacentOn : -1;
	}

	/**
	 * Returns whether or not this chunk intersects, (overlaps at all) with the
	 * input chunk.
	 *
	 * @param other
	 * @return <code>true</code> if this chunk and the input chunk intersect
	 */
	public boolean intersects(Chunklet other) {
		return intersects(other.lBounds, other.hBounds);
	}

	/**
	 * Returns whether or not this chunk intersects, (overlaps at all) with the
	 * input boundaries
	 *
	 * @param lowBounds
	 * @param highBounds
	 * @return <code>true</code> if this chunk and the input chunk intersect
	 */
	public boolean intersects(int[] lowBounds, int[] highBounds) {
		assert (lowBounds.length == length());
		int[] lb = this.lBounds;
		int[] hb = this.hBounds;
		for (int d = length() - 1; d >= 0; d--) {
			int thisMin = lb[d];
			int thisMax = hb[d];
			int otherMin = lowBounds[d];
			int otherMax = highBounds[d];

			// Test for disjoint, if disjoint then the boundaries
			// do not intersect
			if ((otherMax < thisMin) || (otherMin > thisMax)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Is the input Chunklet contained within this one.
	 *
	 * @param other
	 * @return <code>true<code> if <code>other</code> is <code>contained</code> within us.
	 */
	public boolean contains(Chunklet other) {
		assert length() == other.length();
		for (int d = length() - 1; d >= 0; d--) {
			int thisMin = getLowBound(d);
			int thisMax = getHighBound(d);
			int otherMin = other.getLowBound(d);
			int otherMax = other.getHighBound(d);
			// Only the last two tests decide the result, since any disjoint range also fails one
			// of them.
			if ((otherMax < thisMin) || (otherMin > thisMax) || (otherMin < thisMin) || (otherMax > thisMax)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Split this Chunk "into 3 parts", the part that is in A (this Chunk) but
	 * not B, the part that is in B but not A, and also the part that is in both
	 * A and B, Note that the collections may not be empty...
	 *
	 * @param that
	 *            The Chunk with which to do an AMINUSB Chunk
	 * @param aOnly
	 *            The collection that is populated with Chunk that are in A, but
	 *            not in B.
	 * @param bOnly
	 *            the collection that is populated with the Chunks that are in B
	 *            but not in A
	 * @return the Chunklet that is in both A and B
	 */
	public Chunklet split(Chunklet that, ArrayList<Chunklet> aOnly, ArrayList<Chunklet> bOnly) {
		int k = length();
		int[] l = new int[k];
		int[] u = new int[k];
		Chunklet[] ab = new Chunklet[1];

		// The one-element array lets the recursion hand back the intersection, which stays null
		// when the chunklets are disjoint.
		Split parms = new Split(0, l, u, k, that, aOnly, ab, bOnly);
		this.split(parms, true, true);
		return ab[0];
	}

	/**
	 * modifies this chunklet to include the addend chunklet.
	 *
	 * @param b
	 *            the chunklet to merge
	 */
	public void mergeWith(Chunklet b) {
		int[] l = lBounds;
		int[] h = hBounds;
		int[] bLBounds = b.lBounds;
		int[] bHBounds = b.hBounds;

		for (int d = l.length - 1; d >= 0; d--) {
			int aMin = l[d];
			int aMax = h[d];
			int bMin = bLBounds[d];
			int bMax = bHBounds[d];
			int low = Math.min(aMin, bMin);
			int high = Math.max(aMax, bMax);
			l[d] = low;
			h[d] = high;
		}
	}

	/**
	 * Widens the a bounds in dimension <code>adjacentOn</code> to include the
	 * b bounds.
	 *
	 * @param adjacentOn
	 *            the dimension to merge on
	 */
	public static void mergeWith(int[] aLBounds, int[] aHBounds, int[] bLBounds, int[] bHBounds, int adjacentOn) {
		aLBounds[adjacentOn] = Math.min(aLBounds[adjacentOn], bLBounds[adjacentOn]);
		aHBounds[adjacentOn] = Math.max(aHBounds[adjacentOn], bHBounds[adjacentOn]);
	}

	/**
	 * Merging into the last entry only works because the pieces arrive in the order the recursion
	 * produces them.
	 */
	private void mergeOrAddChunklet(ArrayList<Chunklet> list, int[] lowBounds, int[] highBounds) {
		if (list.size() > 0) {
			Chunklet last = list.get(list.size() - 1);
			int[] aLBounds = last.lBounds;
			int[] aHBounds = last.hBounds;

			int adjacentDim = Chunklet.adjacentTo(aLBounds, aHBounds, lowBounds, highBounds);

			if (adjacentDim >= 0) {
				Chunklet.mergeWith(aLBounds, aHBounds, lowBounds, highBounds, adjacentDim);
				Chunklet.backMerge(list);
				return;
			}
		}

		list.add(new Chunklet(lowBounds, highBounds));
	}

	/**
	 * After the last entry grows, it may now be adjacent to the entry before it, so merges carry
	 * backward until one fails.
	 */
	private static void backMerge(ArrayList<Chunklet> list) {
		int i = list.size() - 1;
		Chunklet b = list.get(i);
		int[] bLBounds = b.lBounds;
		int[] bHBounds = b.hBounds;

		while (i > 0) {
			Chunklet a = list.get(i - 1);

			int[] aLBounds = a.lBounds;
			int[] aHBounds = a.hBounds;

			int adjacentDim = Chunklet.adjacentTo(aLBounds, aHBounds, bLBounds, bHBounds);

			if (adjacentDim >= 0) {
				Chunklet.mergeWith(aLBounds, aHBounds, bLBounds, bHBounds, adjacentDim);
				list.remove(i);
				i--;

				bLBounds = aLBounds;
				bHBounds = aHBounds;
				b = a;
			} else {
				break;
			}
		}
	}

	/**
	 * Every intersection piece is assumed adjacent to the one already held, since the pieces
	 * together form one box.
	 */
	private void mergeOrAddChunklet(Chunklet[] holder, int[] lowBounds, int[] highBounds) {
		if (holder[0] != null) {
			int[] aLBounds = holder[0].lBounds;
			int[] aHBounds = holder[0].hBounds;

			int adjacentDim = Chunklet.adjacentTo(aLBounds, aHBounds, lowBounds, highBounds);
			Chunklet.mergeWith(aLBounds, aHBounds, lowBounds, highBounds, adjacentDim);
		} else {
			holder[0] = new Chunklet(lowBounds, highBounds);
		}
	}

	static class Split {
		int d;
		final int[] l;
		final int[] u;
		final int k;
		final Chunklet b;
		final ArrayList<Chunklet> aOnly;
		final Chunklet[] ab;
		final ArrayList<Chunklet> bOnly;

		Split(int d, int[] l, int[] u, int k, Chunklet b, ArrayList<Chunklet> aOnly, Chunklet[] ab,
				ArrayList<Chunklet> bOnly) {
			this.d = d;
			this.l = l;
			this.u = u;
			this.k = k;
			this.b = b;
			this.aOnly = aOnly;
			this.ab = ab;
			this.bOnly = bOnly;
		}
	}

	/**
	 * Recursively calculates, dimension by dimension, all chunks which are in
	 * this and not in the other, all chunks which are in the other and not in
	 * this, and the common chunk. If the other range starts lower, the roles
	 * of both chunklets are swapped.
	 *
	 * @param parms
	 *            the split state, including the dimension index to split on
	 */
	private void split(Split parms, boolean intA, boolean intB) {
		int d = parms.d;
		int aMin = this.getLowBound(d);
		int aMax = this.getHighBound(d);
		int bMin = parms.b.getLowBound(d);
		int bMax = parms.b.getHighBound(d);

		// Each branch splits dimension d into at most three ranges, then recurses into the next
		// dimension for each.
		if (aMin < bMin) {
			// Only partially contains lower B
			split(aMin, Math.min(aMax, bMin - 1), parms, intA, false);
			if (aMax < bMin) {
				// only B
				split(bMin, bMax, parms, false, intB);
			} else if (aMax < bMax) {
				// intersection
				split(bMin, aMax, parms, intA, intB);
				// only higher B
				split(aMax + 1, bMax, parms, false, intB);
			} else if (aMax == bMax) {
				// intersection
				split(bMin, bMax, parms, intA, intB);
			} else {
				// intersection
				split(bMin, bMax, parms, intA, intB);
				// only higher A
				split(bMax + 1, aMax, parms, intA, false);
			}
		} else if (aMin == bMin) {
			// intersection - common low
			split(aMin, Math.min(aMax, bMax), parms, intA, intB);
			if (aMax < bMax) {
				// only higher B
				split(aMax + 1, bMax, parms, false, intB);
			} else if (aMax == bMax) {
				// identity
			} else {
				// only higher A
				split(bMax + 1, aMax, parms, intA, false);
			}
		} else {
			// swap, range a is the larger one
			Split parms1 = new Split(d, parms.l, parms.u, parms.k, this, parms.bOnly, parms.ab, parms.aOnly);
			parms.b.split(parms1, intB, intA);
		}
	}

	/**
	 * The final row or column in a recursive call. Depending on if it should be
	 * saved it is added to the collection which matches the request.
	 *
	 * @param min
	 * @param max
	 * @param parms
	 * @param intA
	 * @param intB
	 */
	private void split(int min, int max, Split parms, boolean intA, boolean intB) {
		// A range in neither chunklet is never stored.
		if (!(intA || intB)) {
			// this should be asserted
			return;
		}
		int d = parms.d;
		// In the last dimension the bounds are copied before storing, because parms.l and parms.u
		// are reused by the recursion.
		if (d == parms.k - 1) {
			int[] l = clone(parms.l);
			int[] u = clone(parms.u);
			l[d] = min;
			u[d] = max;

			if (intA && intB) {
				mergeOrAddChunklet(parms.ab, l, u);
			} else if (intA && parms.aOnly != null) {
				mergeOrAddChunklet(parms.aOnly, l, u);
			} else if (intB && parms.bOnly != null) {
				mergeOrAddChunklet(parms.bOnly, l, u);
			}
		} else {
			// The current dimension's bounds are saved and restored around the recursion, so
			// sibling ranges start from the same state.
			int low = parms.l[d];
			int hi = parms.u[d];
			parms.l[d] = min;
			parms.u[d] = max;
			parms.d++;
			this.split(parms, intA, intB);
			parms.d--;
			parms.l[d] = low;
			parms.u[d] = hi;
		}
	}

	/**
	 * Builds a chunk from these bounds and then unmaps it through the index mapper.
	 */
	public Chunk toChunk(IndexMapper indexMapper) {
		int l[] = lBounds;
		int h[] = hBounds;
		IndexSet[] idxSets = new IndexSet[l.length];
		for (int d = idxSets.length - 1; d >= 0; d--) {
			idxSets[d] = ImmutableIndexSetFactory.getInstance(l[d], h[d]);
		}
		return indexMapper.unmap(new Chunk(idxSets, false));
	}

	/** Local clone routine */
	public static int[][] clone(int[][] r) {
		int k = r.length;
		int[][] clone = new int[k][2];
		while (k-- > 0) {
			clone[k][0] = r[k][0];
			clone[k][1] = r[k][1];
		}
		return clone;
	}

	/** Local clone routine */
	public static int[] clone(int[] array) {
		if (array == null) {
			return null;
		}

		int[] clone = new int[array.length];
		System.arraycopy(array, 0, clone, 0, array.length);
		return clone;
	}

	/**
	 * Returns the result of comparing the <b>ranges</b> of this Chunk to
	 * another, and is only "true" if each range bound in each dimension exactly
	 * matches the other Chunk.
	 * 
	 * @param other
	 *            the other Chunk
	 * @return <code>true</code> if every range is the same; <code>false</code>
	 *         otherwise
	 */
	public boolean equals(Chunklet other) {
		return rangesEqual(other);
	}

	/**
	 * @param other
	 *            The chunklet to range equal
	 * @return <code>true<code> if the range bounds of all dimensions are equal.
	 */
	public boolean rangesEqual(Chunklet other) {
		for (int d = length() - 1; d >= 0; d--) {
			if (getLowBound(d) != other.getLowBound(d) || getHighBound(d) != other.getHighBound(d)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares bounds only, not object identity; hashCode is not overridden here.
	 */
	@Override
	public boolean equals(Object other) {
		if (other instanceof Chunklet) {
			return equals((Chunklet) other);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		toString(b);
		return b.toString();
	}

	/**
	 * Output has the form Chunklet[k]{size:r1,r2,...}, where each range prints as low-high, or as
	 * a single value when low equals high.
	 */
	void toString(StringBuilder b) {
		b.append("Chunklet[").append(length()).append("]{")
				.append(size()).append(':');

		String delim = "";
		for (int d = 0; d < length(); d++) {
			b.append(delim);
			if (getLowBound(d) == getHighBound(d)) {
				b.append(getLowBound(d));
			} else {
				int low = getLowBound(d);
				int hi = getHighBound(d);
				b.append(getLowBound(d));
				if (low == hi) {
					// index set of 1
				} else {
					b.append('-').append(hi);
				}
			}
			delim = ",";
		}
		b.append('}');
	}

	/**
	 * Modifies this Chunklet's lower bounds index positions to those
	 * represented by the array parameter.
	 *
	 * @param lowBounds
	 *            the lower bounds
	 */
	public void setLowBounds(int[] lowBounds) {
		this.lBounds = lowBounds;
	}

	/**
	 * Modifies this Chunklet's upper bounds index positions to those
	 * represented by the array parameter.
	 *
	 * @param highBounds
	 *            the upper bounds
	 */
	public void setHighBounds(int[] highBounds) {
		this.hBounds = highBounds;
	}

	/**
	 * Calculates the intersection of the two chunklets, given the pre-condition
	 * that they are in the same "index space". If there is no intersection,
	 * null is returned. Otherwise returns a new Chunklet that represent the
	 * intersection boundaries.
	 */
	public Chunklet intersection(Chunklet other) {
		assert (other.length() == length());
		Chunklet isect = null;
		int[] ilb = null;
		int[] ihb = null;

		int[] lb = lBounds;
		int[] hb = hBounds;
		int[] olb = other.lBounds;
		int[] ohb = other.hBounds;
		for (int d = length() - 1; d >= 0; d--) {
			int thisMin = lb[d];
			int thisMax = hb[d];
			int otherMin = olb[d];
			int otherMax = ohb[d];

			if ((otherMax < thisMin) || (otherMin > thisMax)) {
				return null;
			}
			if (isect == null) {
				ilb = new int[lBounds.length];
				ihb = new int[lBounds.length];
				isect = new Chunklet(ilb, ihb);
			}
			ilb[d] = Math.max(thisMin, otherMin);
			ihb[d] = Math.min(thisMax, otherMax);
		}

		return isect;
	}

	/**
	 * @return a copy of the chunklet
	 */
	@Override
	public Object clone() {
		try {
			Chunklet clone = (Chunklet) super.clone();
			clone.hBounds = clone(hBounds);
			clone.lBounds = clone(lBounds);
			return clone;
		} catch (CloneNotSupportedException e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}

	public int getDimensionality() {
		return lBounds.length;
	}

}
