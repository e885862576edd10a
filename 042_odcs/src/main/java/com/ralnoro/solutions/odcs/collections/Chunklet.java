package com.ralnoro.solutions.odcs.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

import org.apache.log4j.Logger;

/**
 * <p>
 * A <code>Chunklet</code> represents a hyper-rectangular array cross-section. A
 * <code>Chunklet</code> index set is defined by an ordered set of ranges
 * dimension-by-dimension.
 * </p>
 * <p>
 * A <code>Chunklet</code> can be stored in binary form by its
 * {@link #binaryKey(java.util.BitSet, int)} method into a variable length bit
 * set of length <code>m*n*2</code>, where <code>m</code> is the number of
 * dimensions and <code>n</code> is the binary width of the indices.
 * </p>
 * 
 */
public final class Chunklet implements Serializable, Cloneable {
	private final static Logger logger = Logger.getLogger(Chunklet.class);
    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_WIDTH = 16;
	private static final boolean useChunkletMappedIndexSet = false;

	int[] lBounds;
	int[] hBounds;

	public Chunklet(int[] lBounds, int[] hBounds) {
		assert lBounds != null;
		assert lBounds.length > 0;
		assert hBounds != null;
		assert hBounds.length > 0;

		// The arrays are kept, not copied, so later changes by the caller show up in this
		// Chunklet.
		this.lBounds = lBounds;
		this.hBounds = hBounds;
	}

	public Chunklet() {
	}

	public Chunklet(int width) {
		hBounds = new int[width];
		lBounds = new int[width];
	}

	public final int length() {
		return lBounds.length;
	}

	/**
	 * Number of cells: the product of range widths. Bounds [0,4] and [1,4] give 5*4 = 20.
	 */
	public long size() {
		long size = 1;
		final int[] hb = hBounds;
		final int[] lb = lBounds;
		for (int i = length() - 1; i >= 0; --i) {
			size *= (hb[i] - lb[i] + 1);
			// A negative product means long overflow, so the result saturates at Long.MAX_VALUE.
			// This catches only overflows that wrap to a negative value.
			if (size < 0) {
				size = Long.MAX_VALUE;
				break;
			}
		}
		return size;
	}

	public int getLowBound(int d) {
		return lBounds[d];
	}

	public int getHighBound(int d) {
		return hBounds[d];
	}

	public int[] getLowBounds() {
		// Returns the live array; writing to it changes this Chunklet.
		return lBounds;
	}

	public int[] getHighBounds() {
		return hBounds;
	}

	/**
	 * <p>
	 * A "binary key" for this range is stored into <code>bits</code>. This
	 * binary key interleaves the binary representations of all the high/low
	 * bounds, taken dimension-by-dimension from the highest dimension to the
	 * lowest; within each dimension the high bound comes before the low bound,
	 * and the bits are laid out from least significant to most significant.
	 * </p>
	 * <p>
	 * <code>width</code> specifies the number of bits per bound to be used in
	 * the binary key; if <code>width &lt; 1</code>, a default of
	 * <code>16</code> bits width is used.
	 * </p>
	 * 
	 * @param bits
	 *            the bit set receiving the interleaved bounds; it is cleared
	 *            first
	 * @param width
	 *            the number of bits per bound to be used in the binary key
	 * 
	 * @return the number of logical bits used in the binary key
	 * 
	 * @postcondition <code>bits.length() &le; width*k*2</code>
	 */
	public int binaryKey(final BitSet bits, int width) {
		if (width <= 0) {
			width = DEFAULT_WIDTH;
		}
		// Bits left over from an earlier key would corrupt this one.
		bits.clear();
		final int k = length();
		int word = 0;
		// Each bound takes one slot per bit level, so bit b of every bound sits together in a
		// stride of 2k. With k=2, the high bound of dimension 1 uses indices 0, 4, 8 and so on.
		final int increment = (k << 1);
		for (int d = k - 1; d >= 0; --d) {
			for (int lowHi = 1, bound, index; lowHi >= 0; --lowHi) {
				bound = (lowHi == 0 ? lBounds[d] : hBounds[d]);
				index = word;
				// Stops early once the remaining bits are zero; bits above width are dropped.
				for (int bit = 0; (bit < width) & (bound != 0); bound >>>= 1, ++bit) {
					if ((bound & 1) != 0) {
						bits.set(index);
					}
					index += increment;
				}
				++word;
			}
		}
		// Reports the full logical length even when high-order bits are zero and so are not set.
		return width * k * 2;
	}

	/**
	 * Tests whether two given <code>Chunklet</code>s have identical bounds in
	 * all dimensions but one, and in that one dimension their ranges overlap
	 * or are consecutive. If so, this method returns the number of that
	 * dimension; otherwise it returns <code>-1</code>. Consider Chunklets <br>
	 * <code>&nbsp;&nbsp;&nbsp;&nbsp; a = {x:[0,4]; y:[1,4]}</code><br>
	 * and <br>
	 * <code>&nbsp;&nbsp;&nbsp;&nbsp; b = {x:[5,9]; y:[1,4]}</code>.<br>
	 * Since <code>a[x].getHighBound() + 1 == b[x].getLowBound()</code>,
	 * <code>a</code> and <code>b</code> are consecutive in the <b>x</b>
	 * dimension. Since they have the same explicit bounds in the y (y:[1,4])
	 * dimension, we say they are consecutive.
	 * <p>
	 * Now consider the <code>Chunklet</code>s <br>
	 * <code>&nbsp;&nbsp;&nbsp;&nbsp; a = {x:[0,4]; y:[0,4]; z:[0,4]}</code><br>
	 * and<br>
	 * <code>&nbsp;&nbsp;&nbsp;&nbsp; b = {x:[5,9]; y:[1,4]; z:[2,3]}</code>.<br>
	 * Since they differ in more than one dimension, we say these
	 * <code>Chunklet</code>s are not consecutive.
	 * </p>
	 * <p>
	 * Note that if the explicit bounds are identical, the result is also
	 * <code>-1</code>.
	 * </p>
	 * 
	 * @param other
	 *            the other <code>Chunklet</code>
	 * 
	 * @precondition other != null
	 * 
	 * @return dimension number &ge; 0 if two chunklets are consecutive in
	 *         exactly one dimension, or <code>-1</code> 
	 *         otherwise
	 */
	public int adjacentTo(final Chunklet other) {
		assert other != null;
		return adjacentTo(lBounds, hBounds, other.lBounds, other.hBounds);
	}

	public static int adjacentTo(final int[] aLBounds, final int[] aHBounds,
			final int[] bLBounds, final int[] bHBounds) {
		assert (aLBounds.length == bLBounds.length)
				& (aHBounds.length == bHBounds.length)
				& (bLBounds.length == bHBounds.length);

		int nSame = 0;
		int nOverlap = 0;
		int adjacentOn = -1;
		for (int thisMin, thisMax, otherMin, otherMax, k = aLBounds.length, d = k - 1; d >= 0; --d) {
			thisMin = aLBounds[d];
			thisMax = aHBounds[d];
			otherMin = bLBounds[d];
			otherMax = bHBounds[d];
			// An identical range adds to nSame and a non-touching range ends the search; anything
			// else, overlapping or within one of the other range, counts as the single varying
			// dimension.
			if ((thisMin == otherMin) & (thisMax == otherMax)) {
				++nSame;
			} else if ((otherMax < thisMin - 1) | (otherMin > thisMax + 1)) {
				// not consecutive
				nOverlap = -1;
				break;
			} else {
				++nOverlap;
				adjacentOn = d;
			}
		}
		// Exactly one differing dimension, with all others identical, is needed. Fully identical
		// bounds give nOverlap 0 and so -1.
		if ((nOverlap == 1) & (nSame == aLBounds.length - 1)) {
			return adjacentOn;
		} else {
			return -1;
		}
	}

	public boolean intersects(final Chunklet other) {
		return intersects(other.lBounds, other.hBounds);
	}

	public boolean intersects(final int[] lowBounds, final int[] highBounds) {
		assert lowBounds.length == length();
		final int[] lb = lBounds;
		final int[] hb = hBounds;
		for (int thisMin, thisMax, otherMin, otherMax, d = length() - 1; d >= 0; --d) {
			thisMin = lb[d];
			thisMax = hb[d];
			otherMin = lowBounds[d];
			otherMax = highBounds[d];
			if ((otherMax < thisMin) | (otherMin > thisMax)) {
				// neither intersection nor containment
				return false;
			}
		}
		return true;
	}

	public boolean contains(final Chunklet other) {
		assert length() == other.length();
		for (int thisMin, thisMax, otherMin, otherMax, d = length() - 1; d >= 0; --d) {
			thisMin = getLowBound(d);
			thisMax = getHighBound(d);
			otherMin = other.getLowBound(d);
			otherMax = other.getHighBound(d);
			// The last two tests alone decide containment; the first two are already implied by
			// them.
			if ((otherMax < thisMin) | (otherMin > thisMax)
					| (otherMin < thisMin) | (otherMax > thisMax)) {
				// neither intersection nor containment
				return false;
			}
		}
		return true;
	}

	/**
	 * Recursion state for split. d is the dimension being decided; l and u hold the bounds fixed
	 * so far for dimensions below d.
	 */
	static class Split {
		int d;
		final int[] l;
		final int[] u;
		final int k;
		final Chunklet b;
		final ArrayList aOnly;
		final Chunklet[] ab;
		final ArrayList bOnly;

		Split(int d, int[] l, int[] u, int k, Chunklet b, ArrayList aOnly,
				Chunklet[] ab, ArrayList bOnly) {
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
	 * Splits this Chunklet against the given Chunklet, storing any residuals
	 * (possibly none) of this Chunklet into <code>aOnly</code> and any
	 * residuals of the given Chunklet (possibly none) into
	 * <code>bOnly</code>. An intersection "slice" Chunklet is returned.
	 * 
	 * @param that
	 *            the other <code>Chunklet</code>
	 * @param aOnly
	 *            a Collection into which residual <code>Chunklet</code>s of
	 *            this Chunklet are placed. May be <code>null</code> if no
	 *            such output is required.
	 * @param bOnly
	 *            a Collection into which residual <code>Chunklet</code>s of
	 *            the given Chunklet are placed. May be <code>null</code> if no
	 *            such output is required.
	 * @return the intersection. <code>null</code> if no intersection occurs
	 */
	public Chunklet split(final Chunklet that, final ArrayList aOnly,
			final ArrayList bOnly) {
		final int k = length();
		final int[] l = new int[k];
		final int[] u = new int[k];
		final Chunklet[] ab = new Chunklet[1];
		final Chunklet.Split parms = new Chunklet.Split(0, l, u, k, that,
				aOnly, ab, bOnly);
		split(parms, true, true);
		return ab[0];
	}

	public void mergeWith(final Chunklet b) {
		// Changes this Chunklet in place to the bounding box of both. That is exact only when
		// adjacentTo gave a dimension.
		final int[] l = lBounds;
		final int[] h = hBounds;
		final int[] bLBounds = b.lBounds;
		final int[] bHBounds = b.hBounds;
		for (int aMin, aMax, bMin, bMax, min, max, d = l.length - 1; d >= 0; --d) {
			aMin = l[d];
			aMax = h[d];
			bMin = bLBounds[d];
			bMax = bHBounds[d];
			min = Math.min(aMin, bMin);
			max = Math.max(aMax, bMax);
			l[d] = min;
			h[d] = max;
		}
	}

	/**
	 * Widens a in only the one dimension; callers must pass a dimension from adjacentTo that is
	 * not negative.
	 */
	public static void mergeWith(final int[] aLBounds, final int[] aHBounds,
			final int[] bLBounds, final int[] bHBounds, int adjacentOn) {
		aLBounds[adjacentOn] = Math.min(aLBounds[adjacentOn],
				bLBounds[adjacentOn]);
		aHBounds[adjacentOn] = Math.max(aHBounds[adjacentOn],
				bHBounds[adjacentOn]);
	}

	private void mergeOrAddChunklet(final ArrayList list, final int[] lBounds,
			final int[] hBounds) {
		// Pieces are built in order, so only the last one is tried as a merge partner; merging may
		// then cascade backward.
		if (list.size() > 0) {
			final Chunklet last = (Chunklet) list.get(list.size() - 1);
			final int[] aLBounds = last.lBounds;
			final int[] aHBounds = last.hBounds;
			final int adjacentDim = adjacentTo(aLBounds, aHBounds, lBounds,
					hBounds);
			if (adjacentDim >= 0) {
				mergeWith(aLBounds, aHBounds, lBounds, hBounds, adjacentDim);
				backMerge(list);
				return;
			}
		}
		list.add(new Chunklet(lBounds, hBounds));
	}

	private static void backMerge(final ArrayList list) {
		int i = list.size() - 1;
		Chunklet b = (Chunklet) list.get(i);
		int[] bLBounds = b.lBounds;
		int[] bHBounds = b.hBounds;
		// Once the last element has grown, it may now be adjacent to the one before it. Merging
		// keeps collapsing down the list until a pair is not adjacent.
		while (i > 0) {
			final Chunklet a = (Chunklet) list.get(i - 1);
			final int[] aLBounds = a.lBounds;
			final int[] aHBounds = a.hBounds;
			final int adjacentDim = adjacentTo(aLBounds, aHBounds, bLBounds,
					bHBounds);
			if (adjacentDim < 0) {
				break;
			}
			mergeWith(aLBounds, aHBounds, bLBounds, bHBounds, adjacentDim);
			list.remove(i);
			// new bLBounds and bHBounds are old aLBounds and aHBounds
			bLBounds = aLBounds;
			bHBounds = aHBounds;
			b = a;
			--i;
		}
	}

	private void mergeOrAddChunklet(final Chunklet[] holder,
			final int[] lBounds, final int[] hBounds) {
		if (holder[0] != null) {
			final int[] aLBounds = holder[0].lBounds;
			final int[] aHBounds = holder[0].hBounds;
			final int adjacentDim = adjacentTo(aLBounds, aHBounds, lBounds,
					hBounds);
			// Assumes every intersection piece is adjacent to the one already held. A -1 from
			// adjacentTo would make this throw ArrayIndexOutOfBoundsException.
			Chunklet.mergeWith(aLBounds, aHBounds, lBounds, hBounds,
					adjacentDim);
		} else {
			holder[0] = new Chunklet(lBounds, hBounds);
		}
	}

	private void split(final Split parms, boolean intA, boolean intB) {
		final int d = parms.d;
		final int aMin = getLowBound(d);
		final int aMax = getHighBound(d);
		final int bMin = parms.b.getLowBound(d);
		final int bMax = parms.b.getHighBound(d);
		// Cuts dimension d into the parts only in a, in both, and only in b. Each part recurses
		// into the next dimension with the flags saying which side owns it.
		if (aMin < bMin) {
			split(aMin, Math.min(aMax, bMin - 1), parms, intA, false);
			if (aMax < bMin) {
				split(bMin, bMax, parms, false, intB);
			} else if (aMax < bMax) {
				split(bMin, aMax, parms, intA, intB);
				split(aMax + 1, bMax, parms, false, intB);
			} else {
				if (aMax == bMax) {
					split(bMin, bMax, parms, intA, intB);
				} else {
					split(bMin, bMax, parms, intA, intB);
					split(bMax + 1, aMax, parms, intA, false);
				}
			}
		} else {
			if (aMin == bMin) {
				split(aMin, Math.min(aMax, bMax), parms, intA, intB);
				if (aMax < bMax) {
					split(aMax + 1, bMax, parms, false, intB);
				} else {
					if (aMax != bMax) {
						split(bMax + 1, aMax, parms, intA, false);
					}
				}
			} else {
				// When b starts lower, the roles are swapped: aOnly and bOnly are exchanged and
				// the flags are reversed. The symmetric case then runs as b.split, and the outputs
				// still land in the right lists.
				final Split parms1 = new Split(d, parms.l, parms.u, parms.k,
						this, parms.bOnly, parms.ab, parms.aOnly);
				parms.b.split(parms1, intB, intA);
			}
		}
	}

	private void split(int min, int max, final Split parms, boolean intA,
			boolean intB) {
		// A piece owned by neither side needs no further splitting.
		if (!intA & !intB) {
			return;
		}
		final int d = parms.d;
		if (d == parms.k - 1) {
			// we have dimension fully established; build the slice from arrays
			final int[] l = clone(parms.l);
			final int[] u = clone(parms.u);
			l[d] = min;
			u[d] = max;
			if (intA & intB) {
				mergeOrAddChunklet(parms.ab, l, u);
			} else if (intA && parms.aOnly != null) {
				mergeOrAddChunklet(parms.aOnly, l, u);
			} else if (intB && parms.bOnly != null) {
				mergeOrAddChunklet(parms.bOnly, l, u);
			}
		} else {
			final int low = parms.l[d];
			final int hi = parms.u[d];
			parms.l[d] = min;
			parms.u[d] = max;
			// Sets dimension d, recurses, then restores d and the bounds so that the caller's next
			// branch sees the state it expects.
			++parms.d;
			split(parms, intA, intB);
			--parms.d;
			parms.l[d] = low;
			parms.u[d] = hi;
		}
	}
	
	public Chunk toChunk(final IndexMapper indexMapper) {
		final int[] lb = lBounds;
		final int[] hb = hBounds;
		final IndexSet[] idxSets = new IndexSet[lb.length];
		for (int d = idxSets.length - 1; d >= 0; --d) {
			idxSets[d] = ImmutableIndexSetFactory.getInstance(lb[d], hb[d]);
		}
		// Bounds are in mapped index space; the mapper converts the chunk back.
		return indexMapper.unmap(new Chunk(idxSets, false));
	}

	public static int[][] clone(final int[][] r) {
		int k = r.length, i;
		final int[][] clone = new int[k][2];
		// Copies from the end down, one row of two entries at a time; only the first two columns
		// of each row are kept.
		while ((i = k) > 0) {
			clone[--k][0] = r[k][0];
			clone[k][1] = r[k][1];
		}
		return clone;
	}

	public static int[] clone(final int[] array) {
		if (array == null) {
			return null;
		}
		int[] clone = new int[array.length];
		System.arraycopy(array, 0, clone, 0, array.length);
		return clone;
	}

	public boolean equals(final Chunklet other) {
		return rangesEqual(other);
	}

	public boolean rangesEqual(final Chunklet other) {
		// Assumes other has at least this many dimensions. It is still reached through
		// equals(Object), which has no hashCode to match it.
		for (int d = length() - 1; d >= 0; --d) {
			if (getLowBound(d) != other.getLowBound(d)
					|| getHighBound(d) != other.getHighBound(d)) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(final Object other) {
		if (other instanceof Chunklet) {
			return equals((Chunklet) other);
		} else {
			return false;
		}
	}

	public String toString() {
		final StringBuffer b = new StringBuffer();
		toString(b);
		return b.toString();
	}

	void toString(final StringBuffer b) {
		b.append("Chunklet[").append(length()).append("]{").append(size())
				.append(':');
		String delim = "";
		for (int d = 0; d < length(); ++d) {
			b.append(delim);
			if (getLowBound(d) == getHighBound(d)) {
				b.append(getLowBound(d));
			} else {
				final int low = getLowBound(d);
				final int hi = getHighBound(d);
				b.append(getLowBound(d));
				if (low != hi) {
					b.append('-').append(hi);
				}
			}
			delim = ",";
		}
		b.append('}');
	}

	public void setLowBounds(int[] lowBounds) {
		this.lBounds = lowBounds;
	}

	public void setHighBounds(int[] highBounds) {
		this.hBounds = highBounds;
	}

	public Chunklet intersection(final Chunklet other) {
		assert other.length() == length();
		Chunklet isect = null;
		int[] ilb = null, ihb = null;
		final int[] lb = lBounds;
		final int[] hb = hBounds;
		final int[] olb = other.lBounds;
		final int[] ohb = other.hBounds;
		for (int thisMin, thisMax, otherMin, otherMax, d = length() - 1; d >= 0; --d) {
			thisMin = lb[d];
			thisMax = hb[d];
			otherMin = olb[d];
			otherMax = ohb[d];
			if ((otherMax < thisMin) | (otherMin > thisMax)) {
				return null;
			} else {
				if (isect == null) {
					// create array lazily
					ilb = new int[lBounds.length];
					ihb = new int[lBounds.length];
					isect = new Chunklet(ilb, ihb);
				}
				ilb[d] = Math.max(thisMin, otherMin);
				ihb[d] = Math.min(thisMax, otherMax);
			}
		}
		return isect;
	}

	public Object clone() {
		try {
			Chunklet clone = (Chunklet) super.clone();
			// Deep-copies the bounds so that the clone and the original do not share arrays.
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
