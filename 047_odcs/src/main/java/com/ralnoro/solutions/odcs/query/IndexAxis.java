package com.ralnoro.solutions.odcs.query;

import com.ralnoro.framework.commons.util.ArrayUtil;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.collections.EmptyIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Optimized MDX axis.
 */
public final class IndexAxis implements Serializable {
    private static final long serialVersionUID = 1L;
    private int mdxAxisOrdinal;
    private final int[] cubeDimIdxs;
    private final int[][] mbrIdxs;
    private final boolean[] ignoreTuple;
    private IndexSet[] excludedMbrIdxs;
    private boolean ignoreEntireAxis;
    private int ignoreTupleCount;
    private boolean slicer;

    /**
     * Constructor.
     * 
     * @param mdxAxisIdx
     * @param cubeDimIdxs cube dim per axis index dim
     * @param mbrIdxs the cube member idxs per tuple, per axis index dim,
     *            m[axisDimIdx][tupleIdx]
     * @param excludeMbrIdxs the cube exclude member idx sets per axis index
     *            dim, from per set (NonEmpty/Distinct)
     */
    public IndexAxis(int mdxAxisIdx, int[] cubeDimIdxs, int[][] mbrIdxs, IndexSet[] excludeMbrIdxs) {
        assert mbrIdxs.length == cubeDimIdxs.length;
        this.mdxAxisOrdinal = mdxAxisIdx;
        this.cubeDimIdxs = cubeDimIdxs;
        this.mbrIdxs = mbrIdxs;
        this.excludedMbrIdxs = excludeMbrIdxs;

        // Pre-Calc tuples (e.g. Distinct, NonEmpty, etc) to ignore
        this.ignoreTuple = new boolean[mbrIdxs[0].length];
        this.ignoreEntireAxis = true;
        for (int i = 0; i < mbrIdxs[0].length; ++i) {
            for (int j = 0; j < mbrIdxs.length; ++j) {
                if (mbrIdxs[j][i] == -1) {
                    this.ignoreTuple[i] = true;
                    ignoreTupleCount++;
                    break;
                } else if (j == mbrIdxs.length - 1) {
                    this.ignoreEntireAxis = false;
                }
            }
        }
    }

    /**
     * Get the MDX axis ordinal of this index axis.
     * 
     * @return The MDX axis ordinal.
     */
    public int getMDXAxisOrdinal() {
        return this.mdxAxisOrdinal;
    }

    /**
     * Set the MDX axis ordinal of this index axis.
     * 
     * @param mdxAxisIdx The MDX axis ordinal.
     */
    public void setMDXAxisOrdinal(int mdxAxisIdx) {
        this.mdxAxisOrdinal = mdxAxisIdx;
    }

    /**
     * Get the cubeDim idxs per reader dim idx per axis idx.
     * 
     * @return The cubeDim idxs per reader dim idx per axis idx.
     */
    public int[] getCubeDimIdxs() {
        return this.cubeDimIdxs;
    }

    /**
     * @param dimIdx the reader dim idx
     * @return the cubeDim idx per reader dim idx
     */
    public int getCubeIdx(int dimIdx) {
        return this.cubeDimIdxs[dimIdx];
    }

    /**
     * the tuple member idxs per reader dim idx
     * 
     * @param dimIdx the reader dim idx
     * @return the tuple member idxs
     */
    public int[] getDimMemberIdxs(int dimIdx) {
        // Returns the live row, not a copy. Writes to it change this axis, but the ignore flags
        // are not recomputed.
        return this.mbrIdxs[dimIdx];
    }

    /**
     * the member idxs per reader dim idx
     * 
     * @param tupleIdx the tuple idx
     * @return the member idxs per reader dim idx
     */
    public int[] getTupleMemberIdxs(int tupleIdx) {
        // Builds a new array on each call. Prefer fillTupleMemberIdxs in loops to reuse a buffer.
        int[] idxs = new int[this.mbrIdxs.length];
        for (int i = 0; i < idxs.length; i++) {
            idxs[i] = this.mbrIdxs[i][tupleIdx];
        }

        return idxs;
    }

    /**
     * fill the member idxs per reader dim idx
     *
     * @param tupleIdx
     * @param idxsToFill the array to fill
     */
    public void fillTupleMemberIdxs(int tupleIdx, int[] idxsToFill) {
        // Fills as many dimensions as idxsToFill is long. The array is sized by the caller,
        // normally to getDimensionality().
        for (int i = 0; i < idxsToFill.length; i++) {
            idxsToFill[i] = this.mbrIdxs[i][tupleIdx];
        }
    }

    /**
     * get a member idx
     *
     * @param dimIdx
     * @param tupleIdx
     */
    public int getMemberIdx(int dimIdx, int tupleIdx) {
        return this.mbrIdxs[dimIdx][tupleIdx];
    }

    /**
     * get the dimensionality of this axis
     */
    public int getDimensionality() {
        return this.mbrIdxs.length;
    }

    /**
     * get the number of tuples in this axis
     */
    public int getLength() {
        // Every dimension row holds the same number of tuples, so row 0 gives the count.
        return this.mbrIdxs[0].length;
    }

    public boolean isSlicer() {
        return slicer;
    }

    public void setSlicer(boolean slicer) {
        this.slicer = slicer;
    }

    public boolean isIgnoreEntireAxis() {
        return ignoreEntireAxis;
    }

    /**
     * Returns the internal array indexed as [dimension][tuple].
     */
    public int[][] getMemberIdxs() {
        return mbrIdxs;
    }

    public IndexSet getDimExcludedMemberIdxs(int dimIdx) {
        return excludedMbrIdxs[dimIdx];
    }

    public IndexSet[] getExcludedMemberIdxs() {
        // May be null when the axis has no exclusion sets at all. When it is not null, it has one
        // entry per dimension.
        return excludedMbrIdxs;
    }

    /**
     * Call this to pass back the excluded member index set arrays.
     * 
     * @param set
     */
    public void setExcludedMemberIdxs(IndexSet[] set) {
        // The ignore flags do not depend on exclusion sets, so nothing is recomputed here.
        this.excludedMbrIdxs = set;
    }

    /**
     * Returns true only if some dimension has a non-null, non-empty exclusion set. A null array
     * counts as no exclusions.
     */
    public boolean hasExcludedMembers() {
        if (excludedMbrIdxs == null)
            return false;
        for (int i = 0; i < excludedMbrIdxs.length; i++) {
            if (excludedMbrIdxs[i] != null && excludedMbrIdxs[i].size() > 0)
                return true;
        }
        return false;
    }

    public boolean isIgnoreTuple(int tupleIdx) {
        return ignoreTuple[tupleIdx];
    }

    public int getIgnoreTupleCount() {
        return ignoreTupleCount;
    }

    public IndexAxis removeDimensions(int[] axisDimIdxs) {
        return removeDimensions(this, axisDimIdxs);
    }

    /**
     * Removes/Subsets the tuples of this IndexAxis given a set of tuple
     * indexes, survivor indexes are in the order they appear in this IndexAxis.
     * 
     * @param tupleIdxs
     * @return a axis with the members at the given tuple indexes removed.
     */
    public IndexAxis removeTuples(IndexSet tupleIdxs) {
        // Tuples listed in tupleIdxs are dropped. The survivors keep their relative order, so the
        // indexes of later tuples shift down. The dimensions and exclusion sets are shared with
        // this axis, not copied.
        assert tupleIdxs != null;
        final int tupleCount = this.getLength();
        VarIntArray remTupleIdxs = new VarIntArray(tupleCount);
        for (int i = 0; i < tupleCount; i++) {
            if (!tupleIdxs.contains(i)) {
                remTupleIdxs.add(i);
            }
        }

        int[] remainTupleIdxs = remTupleIdxs.getArray();
        final int remainTupleCount = remTupleIdxs.size();
        int[][] visMbrs = new int[this.cubeDimIdxs.length][remainTupleCount];
        for (int i = 0; i < this.cubeDimIdxs.length; i++) {
            for (int j = 0; j < remainTupleCount; j++) {
                visMbrs[i][j] = this.mbrIdxs[i][remainTupleIdxs[j]];
            }
        }
        return new IndexAxis(this.getMDXAxisOrdinal(), this.cubeDimIdxs, visMbrs, this.getExcludedMemberIdxs());
    }

    /**
     * Ignores tuples of this IndexAxis given a set of tuple indexes, tuple
     * indexes not found in the given set are part of the new IndexAxis.
     * 
     * Like {@link #removeTuples(IndexSet)} but does not physically remove the
     * ignored members; they are marked with -1 and the returned axis retains
     * the same length as this one.
     * 
     * @param tupleIdxs
     * @return a axis with the members at the given tuple indexes ignored.
     */
    public IndexAxis ignoreTuples(IndexSet tupleIdxs) {
        assert tupleIdxs != null;
        // Unlike removeTuples, tuple positions are kept. Marked tuples get -1 in every dimension,
        // so the new axis counts them as ignored.
        final int tupleCount = this.getLength();
        int[][] visMbrs = new int[this.cubeDimIdxs.length][tupleCount];
        for (int i = 0; i < this.cubeDimIdxs.length; i++) {
            for (int j = 0; j < tupleCount; j++) {
                if (!tupleIdxs.contains(j)) {
                    visMbrs[i][j] = this.mbrIdxs[i][j];
                } else {
                    visMbrs[i][j] = -1;
                }
            }
        }
        return new IndexAxis(this.getMDXAxisOrdinal(), this.cubeDimIdxs, visMbrs, this.getExcludedMemberIdxs());
    }

    /**
     * Return a new IndexAxis with the second IndexAxis appended to the
     * first IndexAxis.
     * 
     * This method adds a last step of finding dimension duplicates between
     * the two axes and uses additional memory for the expanded member type
     * indexes.
     * 
     * @param axis1
     * @param axis2
     * @param defMbrIdxs
     */
    public static IndexAxis append(IndexAxis axis1, IndexAxis axis2, int[] defMbrIdxs) {
        if (axis1 == null && axis2 == null)
            return null;

        if (axis1 != null && axis2 == null)
            return axis1;

        if (axis1 == null && axis2 != null)
            return axis2;

        int[] a1DimIdxs = axis1.getCubeDimIdxs();
        int[] a2DimIdxs = axis2.getCubeDimIdxs();

        // determine duplicates
        final int initSize = (a1DimIdxs.length + a2DimIdxs.length);
        VarIntArray expandedDimIdxs = new VarIntArray(initSize);
        expandedDimIdxs.add(a1DimIdxs);

        // Maps each combined column to its column in axis2, or -1 if axis2 lacks that dimension.
        // It is sized for the worst case of no shared dimensions.
        int[] a2Idxs = new int[initSize];
        Arrays.fill(a2Idxs, -1);
        for (int i = 0; i < a2DimIdxs.length; i++) {
            // Looks up each axis2 dimension among the axis1 dimensions. A shared dimension reuses
            // the axis1 column. A new dimension is appended after all axis1 columns, so axis1
            // columns keep their positions.
            int a2Idx = ArrayUtil.indexOf(a1DimIdxs, a2DimIdxs[i]);
            if (a2Idx < 0) {
                expandedDimIdxs.add(a2DimIdxs[i]);
                // The new column is the last one added, so its position is size() - 1.
                a2Idxs[expandedDimIdxs.size() - 1] = i;
            } else {
                a2Idxs[a2Idx] = i;
            }
        }

        int[] fullDimIdxs = expandedDimIdxs.toArray();
        final int a1Length = axis1.getLength();
        final int a2Length = axis2.getLength();
        final int tupleCount = a1Length + a2Length;
        int tupleIdx = 0;

        // copy current axis into new axis
        int[][] mbrIdxs = new int[expandedDimIdxs.size()][tupleCount];
        // tupleIdx is not reset after this loop. The axis2 tuples are written starting at
        // a1Length. With 2 and 3 tuples, the axis2 tuples land at 2, 3 and 4.
        for (; tupleIdx < a1Length; tupleIdx++) {
            for (int j = 0; j < fullDimIdxs.length; j++) {
                if (j < a1DimIdxs.length) {
                    mbrIdxs[j][tupleIdx] = axis1.getMemberIdx(j, tupleIdx);
                } else {
                    // Dimensions that only axis2 has get the default member for that cube
                    // dimension in the axis1 tuples. defMbrIdxs is indexed by cube dimension
                    // index, not by column.
                    mbrIdxs[j][tupleIdx] = defMbrIdxs[fullDimIdxs[j]];
                }
            }
        }

        // append the axis2 tuples, dims missing from axis2 get default members
        for (int i = 0; i < a2Length; i++) {
            for (int j = 0; j < fullDimIdxs.length; j++) {
                if (a2Idxs[j] < 0) {
                    mbrIdxs[j][tupleIdx] = defMbrIdxs[fullDimIdxs[j]];
                } else {
                    mbrIdxs[j][tupleIdx] = axis2.getMemberIdx(a2Idxs[j], i);
                }
            }
            tupleIdx++;
        }

        // handle exclude idx sets
        IndexSet[] combinedExcludedMbrIdxs = null;
        IndexSet[] a1ExcludedMbrIdxs = axis1.getExcludedMemberIdxs();
        IndexSet[] a2ExcludedMbrIdxs = axis2.getExcludedMemberIdxs();

        // Exclusion sets are built only when at least one axis has them. Otherwise the result
        // keeps null.
        if (a1ExcludedMbrIdxs != null || a2ExcludedMbrIdxs != null) {
            combinedExcludedMbrIdxs = new IndexSet[fullDimIdxs.length];
            // first set exclude sets from a1
            if (a1ExcludedMbrIdxs != null) {
                for (int i = 0; i < a1ExcludedMbrIdxs.length; i++) {
                    combinedExcludedMbrIdxs[i] = IndexSetFactory.getInstance(a1ExcludedMbrIdxs[i]);
                }
            }
            // then set/union exclude sets from a2
            if (a2ExcludedMbrIdxs != null) {
                for (int i = 0; i < a2Idxs.length; i++) {
                    if (a2Idxs[i] >= 0) {
                        // For a dimension both axes share, the axis2 exclusions are added into the
                        // axis1 set when that set allows changes. Otherwise the axis2 set replaces
                        // it.
                        if (combinedExcludedMbrIdxs[i] != null && combinedExcludedMbrIdxs[i].isMutable()) {
                            combinedExcludedMbrIdxs[i].add(a2ExcludedMbrIdxs[a2Idxs[i]]);
                        } else {
                            combinedExcludedMbrIdxs[i] = IndexSetFactory.getInstance(a2ExcludedMbrIdxs[a2Idxs[i]]);
                        }
                    }
                }
            }
            // Columns with no exclusion set from either axis get the shared empty set, so callers
            // can index every column without a null check.
            for (int i = 0; i < combinedExcludedMbrIdxs.length; i++) {
                if (combinedExcludedMbrIdxs[i] == null) {
                    combinedExcludedMbrIdxs[i] = EmptyIndexSet.getInstance();
                }
            }
        }

        // The result takes axis1's MDX axis ordinal. Its ignored tuples are found again from -1
        // members by the constructor.
        return new IndexAxis(axis1.getMDXAxisOrdinal(), fullDimIdxs, mbrIdxs, combinedExcludedMbrIdxs);
    }

    /**
     * Return a new IndexAxis with the given cube dimensions removed, or null
     * if no dimension is left.
     * 
     * @param origAxis
     * @param cubeDimIdxs
     */
    public static IndexAxis removeDimensions(IndexAxis origAxis, int[] cubeDimIdxs) {
        // Keeps the columns whose cube dimension is not in cubeDimIdxs, in their original order.
        // newScopeIdxs records the old column position of each one.
        int[] scopeDimIdxs = origAxis.getCubeDimIdxs();
        VarIntArray newScopeDimIdxs = new VarIntArray(scopeDimIdxs.length);
        VarIntArray newScopeIdxs = new VarIntArray(scopeDimIdxs.length);
        for (int i = 0; i < scopeDimIdxs.length; i++) {
            if (!ArrayUtil.contains(cubeDimIdxs, scopeDimIdxs[i])) {
                newScopeDimIdxs.add(scopeDimIdxs[i]);
                newScopeIdxs.add(i);
            }
        }

        // check if any dims left
        if (newScopeIdxs.size() == 0) {
            // Removing every dimension gives null rather than an axis with zero dimensions, which
            // the constructor could not build.
            return null;
        }

        IndexSet[] origExMbrIdxs = origAxis.getExcludedMemberIdxs();
        List<IndexSet> exMbrIdxs = null;
        if (origExMbrIdxs != null) {
            exMbrIdxs = new ArrayList<IndexSet>(origExMbrIdxs.length);
        }

        int[] scopeIdxs = newScopeIdxs.toArray();
        int[][] mbrIdxs = new int[scopeIdxs.length][];
        for (int i = 0; i < scopeIdxs.length; i++) {
            // Member rows are shared with the original axis, not copied. Changing one axis changes
            // the other.
            mbrIdxs[i] = origAxis.mbrIdxs[scopeIdxs[i]];
            if (exMbrIdxs != null) {
                exMbrIdxs.add(origExMbrIdxs[scopeIdxs[i]]);
            }
        }

        IndexSet[] exMbrIdxArray = null;
        if (exMbrIdxs != null) {
            exMbrIdxArray = exMbrIdxs.toArray(new IndexSet[exMbrIdxs.size()]);
        }

        scopeDimIdxs = newScopeDimIdxs.toArray();
        IndexAxis newScopeAxis = new IndexAxis(origAxis.getMDXAxisOrdinal(), scopeDimIdxs, mbrIdxs, exMbrIdxArray);
        // The slicer flag is carried over here. The other derived axes leave it false.
        newScopeAxis.setSlicer(origAxis.isSlicer());
        return newScopeAxis;
    }

    /**
     * Joins exactly two non-null axes. The result uses ia1's ordinal, and the slicer flag is not
     * carried over.
     */
    private static IndexAxis crossJoin(IndexAxis ia1, IndexAxis ia2) {
        final int ia1TupleCount = ia1.getLength();
        final int ia2TupleCount = ia2.getLength();
        final int ia1DimCount = ia1.getDimensionality();
        final int ia2DimCount = ia2.getDimensionality();
        int[] ia1DimIdxs = ia1.getCubeDimIdxs();
        int[] ia2DimIdxs = ia2.getCubeDimIdxs();

        // Dimensions are concatenated without a duplicate check, unlike append. A cube dimension
        // present on both axes appears twice.
        int[] expandedDims = new int[ia1DimCount + ia2DimCount];
        System.arraycopy(ia1DimIdxs, 0, expandedDims, 0, ia1DimIdxs.length);
        System.arraycopy(ia2DimIdxs, 0, expandedDims, ia1DimIdxs.length, ia2DimIdxs.length);

        int[][] ia1Mbrs = ia1.getMemberIdxs();
        int[][] ia2Mbrs = ia2.getMemberIdxs();

        // The result is ordered with ia1 outermost. Tuple i*ia2TupleCount + k pairs ia1 tuple i
        // with ia2 tuple k. For 2 x 3 tuples that gives 6 tuples, and ia1 tuple 1 fills positions
        // 3 to 5. The int product can overflow for very large axes.
        int crossTupleCount = ia1TupleCount * ia2TupleCount;
        int[][] expandedMbrs = new int[expandedDims.length][crossTupleCount];
        for (int i = 0; i < ia1TupleCount; i++) {
            for (int j = 0; j < ia1DimCount; j++) {
                // populate the ia1 members, fill them into the expandedMbrs
                Arrays.fill(expandedMbrs[j], (i * ia2TupleCount), (i * ia2TupleCount) + ia2TupleCount, ia1Mbrs[j][i]);
            }
            // populate the ia2 members, copy them into the expandedMbrs
            for (int j = 0; j < ia2DimCount; j++) {
                System.arraycopy(ia2Mbrs[j], 0, expandedMbrs[ia1DimCount + j], i * ia2TupleCount, ia2TupleCount);
            }
        }

        IndexSet[] ia1ExMbrIdxs = ia1.getExcludedMemberIdxs();
        IndexSet[] ia2ExMbrIdxs = ia2.getExcludedMemberIdxs();
        IndexSet[] excludeMbrIdxs = null;
        // Exclusion columns follow the same order as expandedDims. When only one side has sets,
        // the other side's columns are filled with the empty set so the array stays complete.
        if (ia1ExMbrIdxs != null && ia2ExMbrIdxs != null) {
            excludeMbrIdxs = new IndexSet[expandedDims.length];
            System.arraycopy(ia1ExMbrIdxs, 0, excludeMbrIdxs, 0, ia1ExMbrIdxs.length);
            System.arraycopy(ia2ExMbrIdxs, 0, excludeMbrIdxs, ia1ExMbrIdxs.length, ia2ExMbrIdxs.length);
        } else if (ia1ExMbrIdxs != null) {
            excludeMbrIdxs = new IndexSet[expandedDims.length];
            System.arraycopy(ia1ExMbrIdxs, 0, excludeMbrIdxs, 0, ia1ExMbrIdxs.length);
            for (int i = ia1ExMbrIdxs.length; i < expandedDims.length; i++) {
                excludeMbrIdxs[i] = EmptyIndexSet.getInstance();
            }
        } else if (ia2ExMbrIdxs != null) {
            excludeMbrIdxs = new IndexSet[expandedDims.length];
            System.arraycopy(ia2ExMbrIdxs, 0, excludeMbrIdxs, ia1DimIdxs.length, ia2ExMbrIdxs.length);
            for (int i = 0; i < ia1DimIdxs.length; i++) {
                excludeMbrIdxs[i] = EmptyIndexSet.getInstance();
            }
        }
        return new IndexAxis(ia1.getMDXAxisOrdinal(), expandedDims, expandedMbrs, excludeMbrIdxs);
    }

    public static IndexAxis crossJoin(IndexAxis... axes) {
        if (axes == null || axes.length == 0)
            return null;

        IndexAxis prevAxis = null;
        // Null entries after the first non-null axis are skipped. A leading null is replaced by
        // the next axis. If every entry is null, the result is null.
        for (int i = 0; i < axes.length; i++) {
            if (prevAxis == null) {
                prevAxis = axes[i];
            } else {
                if (axes[i] != null) {
                    prevAxis = crossJoin(prevAxis, axes[i]);
                }
            }
        }
        return prevAxis;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IndexAxis ").append(this.mdxAxisOrdinal).append(": ");
        for (int i = 0; i < this.cubeDimIdxs.length; i++) {
            if (i != 0) {
                sb.append("; ");
            }
            sb.append("cubeIdx ").append(this.cubeDimIdxs[i]);
            sb.append(" mbrIdxs ").append(ObjectUtil.toString(this.mbrIdxs[i]));
            if (this.excludedMbrIdxs != null && this.excludedMbrIdxs[i] != null && this.excludedMbrIdxs[i].size() > 0) {
                sb.append(" excluded ").append(ObjectUtil.toString(this.excludedMbrIdxs[i]));
            }
        }
        return sb.toString();
    }
}
