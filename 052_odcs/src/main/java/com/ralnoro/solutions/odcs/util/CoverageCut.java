/*
 * Computes, for a set of queried members in a member tree, a leaf list, a cover cut and a
 * pruned-leaf subset, plus the query range and its descendants. The first constructor walks the
 * tree post-order from each root, and that walk must finish before the query range is read, since
 * buildCovers is what assigns it. The second constructor takes every result straight from an
 * existing Axis. Array forms are computed on first request and cached.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.query.Axis;

public final class CoverageCut {
    private final CompressedIndexTree tree;
    private final ShortSet memberSet;
    private ShortSet coverCut;
    private ShortSet leafCut;

    private ShortSet queryRange;
    private ShortSet prunedCoverLeafsList;
    private ShortSet rangeWithDescend;

    private final ShortSet coverCutList;
    private final ShortSet coverLeafsList;
    private short[] coverArr;
    private short[] leafArr;
    private Axis queryAxis;
    private final short queryDTIndex;
    private short[] queryRangeArr;
    private short[] prunedLeafCover;

    public CoverageCut(CompressedIndexTree tree, ShortSet memberSet,
            short queryDTIndex, boolean[] prunedCoverLeafs, ShortSet excludeSet) {
        this.tree = tree;
        this.memberSet = memberSet;

        coverCutList = new ShortSet();
        coverLeafsList = new ShortSet();

        prunedCoverLeafsList = new ShortSet();

        buildCovers(prunedCoverLeafs, excludeSet);
        this.queryDTIndex = queryDTIndex;

        rangeWithDescend = new ShortSet();
        short[] range = getQueryRange();
        //TODO optimise!!
        for (int ii = 0; ii < range.length; ii++) {
            if (tree.contains(range[ii])) {
                // Collects each query member that the tree contains together with its descendants;
                // members not in the tree are skipped.
                rangeWithDescend.add(tree.descendants(range[ii], true));
            }
        }
    }

    public CoverageCut(Axis queryAxis) {
        this.queryAxis = queryAxis;
        this.coverArr = queryAxis.getMemberIdxs();
        this.leafArr = queryAxis.getMemberIdxs();
        this.queryRangeArr = queryAxis.getMemberIdxs();
        this.prunedLeafCover = queryAxis.getMemberIdxs();
        // Every result here is the axis's member index list, so getQueryAxis returns this axis.
        rangeWithDescend = new ShortSet(queryAxis.getMemberIdxs());
        this.tree = null;
        this.memberSet = null;
        coverLeafsList = new ShortSet(leafArr);
        coverCutList = new ShortSet(coverArr);
        prunedCoverLeafsList = new ShortSet(prunedLeafCover);
        queryRange = new ShortSet(queryRangeArr);
        this.queryDTIndex = queryAxis.getCubeAxisIdx();
    }

    private final void buildCovers(boolean[] prunedCoverLeafs,
            ShortSet subValMbrs) {
        short[] roots = this.tree.children();
        for (int i = 0; i < roots.length; i++) {
            short n = roots[i];
            recurGetCoverageCut(n, false, prunedCoverLeafs, subValMbrs);
        }

        if (prunedCoverLeafs == null) {
            // Without a pruning flag array, the pruned list is the leaf list itself rather than a
            // subset.
            this.prunedCoverLeafsList = this.coverLeafsList;
        }

        this.coverCut = this.coverCutList;
        this.leafCut = this.coverLeafsList;
        this.queryRange = this.memberSet;
    }

    // returns true if member or any of its descendants in the qset
    private final boolean recurGetCoverageCut(short n, boolean skip,
            boolean[] prunedCoverLeafs, ShortSet subValMbrs) {
        boolean memberOfQueryRange = this.memberSet.contains(n);

        VarShortArray covered = new VarShortArray();

        short[] ch = this.tree.children(n);

        int numChildren = ch.length;
        int coveredChdrn = 0;

        for (int i = 0; i < ch.length; i++) {
            short c = ch[i];
            // Once a node is in the query set, every node below it is walked with skip true, that
            // is, as inside the query.
            boolean a = recurGetCoverageCut(c, memberOfQueryRange || skip,
                    prunedCoverLeafs, subValMbrs);

            if (!a) {
                // covered collects the children that returned false, those not covered by the
                // query; coveredChdrn counts them.
                covered.add(ch[i]);
                coveredChdrn++;
            }
        }

        int currLeafCoverableChldrn = numChildren - coveredChdrn;
        // Leaves in the query set or under a query member enter the leaf list unless excluded, so
        // excludeSet must not be null.
        if ((numChildren == 0) && (memberOfQueryRange || skip)) {
            if (!subValMbrs.contains(n)) {
                this.coverLeafsList.add(n);
                if ((prunedCoverLeafs != null) && (prunedCoverLeafs[n])) {
                    this.prunedCoverLeafsList.add(n);
                }
            }
        }

        boolean coveredByQuery = false;
        if (memberOfQueryRange || skip) {
            // A node is covered if it is in the query set, or if it lies under a query member and
            // at least one child is covered; nodes outside both return false.
            if ((memberOfQueryRange) || (currLeafCoverableChldrn > 0)) {
                coveredByQuery = true;
            }
        }

        // end of query postorder evaluation

        if (coveredByQuery) {
            // Coverage logic evaluation
            if ((currLeafCoverableChldrn == 0) && (!subValMbrs.contains(n))) {
                // Worked example: if queried R has leaves x and y, neither queried, both return
                // false, so R itself joins the cut. If x is also queried, x joins the cut, R has
                // one covered child, and the uncovered y is added instead of R.
                this.coverCutList.add(n);
            } else if (currLeafCoverableChldrn < numChildren) {
                // Ensure that subVal member does not get in coverage cut list
                int sz = covered.size();
                // An excluded node with no covered children also lands here, so its non-excluded
                // children take its place in the cut.
                short[] chs = covered.getArray();
                for (int i = 0; i < sz; i++) {
                    // Tests the child, so a child in the exclude set is not added.
                    if (!subValMbrs.contains(chs[i])) {
                        this.coverCutList.add(chs[i]);
                    }
                }
            }
        }

        return coveredByQuery;
    }

    public final boolean inCoverCut(short mbrIdx) {
        if (this.coverCut.contains(mbrIdx)) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean inLeafCut(short mbrIdx) {
        if (this.leafCut.contains(mbrIdx)) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean inQueryRange(short mbrIdx) {
        if (this.queryRange.contains(mbrIdx)) {
            return true;
        } else {
            return false;
        }
    }

    public final ShortSet getCoverCutSet() {
        return this.coverCut;
    }

    public final ShortSet getLeafCutSet() {
        return this.leafCut;
    }

    public final ShortSet getQueryRangeSet() {
        return this.queryRange;
    }

    public final ShortSet getPrunedLeafSet() {
        return this.prunedCoverLeafsList;
    }

    public final short[] getCoverCut() {
        // Computed on first call and reused; the other array getters follow the same pattern.
        if (this.coverArr == null) {
            coverArr = this.coverCutList.toArray();
        }

        return this.coverArr;
    }

    public final short[] getLeafCut() {
        if (this.leafArr == null) {
            leafArr = this.coverLeafsList.toArray();
        }

        return this.leafArr;
    }

    public final short[] getQueryRange() {
        if (this.queryRangeArr == null) {
            queryRangeArr = this.queryRange.toArray();
        }

        return this.queryRangeArr;
    }

    public final short[] getPrunedLeafCover() {
        if (this.prunedLeafCover == null) {
            this.prunedLeafCover = this.prunedCoverLeafsList.toArray();
        }

        return this.prunedLeafCover;
    }

    //return null if there are no members in the query result
    public Axis getQueryAxis() {
        // An empty range returns null and is not cached, so later calls check again.
        if (queryAxis == null) {

            short queryRange[] = getQueryRange();
            // return null for empty ranges
            if (queryRange.length == 0) {
                return null;
            }
            // Builds the axis from the query range, two empty short arrays and the member tree.
            queryAxis = new Axis(this.queryDTIndex, queryRange,
                    new short[0],
                    new short[0], this.tree);
        }
        return queryAxis;
    }

    public ShortSet getRangeWithDescends() {
        return rangeWithDescend;
    }
}
