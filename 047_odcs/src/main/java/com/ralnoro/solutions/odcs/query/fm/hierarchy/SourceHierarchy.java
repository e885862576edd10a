/*
 * Resolves the fixed %SOURCE member codes to tree indices once, then derives lookup tables from
 * them: the set of derived members (CTA, RE and everything below RE), the leaf sets under
 * TotalAfterImport and Adj, two RE mapping arrays that pair each non-RE rollup with its RE
 * counterpart in both directions, sixteen BDM destination sets chosen by a 4-bit mask, and a
 * per-member redirect array. All state is built in the constructor and never changed afterwards.
 * The constructor's order matters because later steps read fields set by earlier ones.
 * getBDMRedirects and getRERedirects hand out the internal arrays themselves, not copies.
 */
package com.ralnoro.solutions.odcs.query.fm.hierarchy;

import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Contains special metadata about the
 * dynamic %SOURCE hierarchy.
 *
 * This class is thread safe.
 */
public final class SourceHierarchy implements Serializable {

    private final int reMbrIdx;
    private final int totalMbrIdx;
    private final int ctaMbrIdx;
    private final int reElimMbrIdx;
    private final int reAdjMbrIdx;
    private final int reDataMbrIdx;
    private final int reFormMbrIdx;
    private final int reImportMbrIdx;

    private final int elimMbrIdx;
    private final int totalBeforeElimMbrIdx;
    private final int adjMbrIdx;

    private final int cpoMbrIdx;
    private final int allocMbrIdx;
    private final int reclassMbrIdx;
    private final int balMbrIdx;
    private final int manualMbrIdx;
    private final int totalBeforeAdjMbrIdx;
    private final int totalAfterImportMbrIdx;
    private final int baseFormMbrIdx;
    private final int baseJournMbrIdx;
    private final int baseMbrIdx;

    /**
     * Indexed by source member index; holds the member each BDM flow is redirected to, as filled
     * by initBDMRedirects.
     */
    private final int[] bdmRedirects;

    /**
     * CTA, RE and every rollup descendant of RE, as built by initDerivedMembers.
     */
    private final IndexSet derivedMbrs;
    private final IndexSet ctaSet;
    private final int maxIndex;

    // maps a RE rhs member to a RE lhs member
    // the rhs member may be the non-RE member itself or any source level below it
    private final int[] reRHS2LHSIndirects;

    // maps a rollup at any level of the source hierarchy to the leaf
    // level rhs members of all RE's below the rollup member
    private final IndexSet[] reLHS2RHSLeafs;
    private final IndexSet totalAfterImportLeafs;
    private final IndexSet adjustmentLeafs;

    // maps to destination level of BDM flow
    private final IndexSet[] bdmSpecialSets;

    public SourceHierarchy(final QueryCube queryCube, final int sourceIdx) {
        totalMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Total");
        ctaMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "CTA");
        reMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "RE");
        reElimMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "REElim");
        reAdjMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "REAdj");
        reDataMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "REData");
        reFormMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "REForm");
        reImportMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "REImport");
        elimMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Elim");
        totalBeforeElimMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "TotalBeforeElim");
        adjMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Adj");
        cpoMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "CPO");
        allocMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Alloc");
        reclassMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Reclass");
        balMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Bal");
        manualMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Manual");
        totalBeforeAdjMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "TotalBeforeAdj");
        baseFormMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "BaseForm");
        totalAfterImportMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "TotalAfterImport");
        baseJournMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "BaseJourn");
        baseMbrIdx = queryCube.getMemberIdxByCode(sourceIdx, "Base");
        final CompressedIndexTree tree = queryCube.getHierarchyTrees()[sourceIdx];
        maxIndex = tree.getMaxIndex();

        // Must run after maxIndex is assigned, because initDerivedMembers sizes its working set
        // from the maxIndex field.
        derivedMbrs = initDerivedMembers(tree);

        // set of leaf members below TotalAfterImport
        IndexSet set = IndexSetFactory.getInstance(maxIndex);
        // The leaves are copied into a fresh set sized to maxIndex and then frozen, so the tree's
        // own result is not stored here.
        set.add(tree.getRollupDescendantLeafs(totalAfterImportMbrIdx));
        totalAfterImportLeafs = ImmutableIndexSetFactory.getInstance(set, false);

        set = IndexSetFactory.getInstance(maxIndex);
        set.add(tree.getRollupDescendantLeafs(adjMbrIdx));
        adjustmentLeafs = ImmutableIndexSetFactory.getInstance(set, false);

        ctaSet = ImmutableIndexSetFactory.getInstance(ctaMbrIdx);
        reRHS2LHSIndirects = new int[tree.size()];
        // -1 marks a member that is not on the non-RE side of any RE pair; buildRE overwrites the
        // entries it claims.
        Arrays.fill(reRHS2LHSIndirects, -1);
        reLHS2RHSLeafs = new IndexSet[tree.size()];
        // The shared empty-set instance serves as a sentinel: buildRE tests entries with ==
        // against getEmptyIndexSet(), so the array must be filled with exactly that instance.
        Arrays.fill(reLHS2RHSLeafs, ImmutableIndexSetFactory.getEmptyIndexSet());
        // Each call pairs a non-RE rollup with its RE member. buildRE asserts that no member is
        // claimed twice, so the four non-RE subtrees must not overlap. They are Adj,
        // TotalAfterImport, BaseForm and Elim, which sit under different parents in the asserted
        // tree shape.
        buildRE(adjMbrIdx, reAdjMbrIdx, tree);
        buildRE(totalAfterImportMbrIdx, reImportMbrIdx, tree);
        buildRE(baseFormMbrIdx, reFormMbrIdx, tree);
        buildRE(elimMbrIdx, reElimMbrIdx, tree);

        // populate special sets used to redirect BDM flows
        bdmSpecialSets = new IndexSet[16];
        // Builds one set for every mask from 0 to 15. The length 16 matches the cases in
        // buildBDMSpecialSet, and any other index would throw there.
        for (int i = 0; i < bdmSpecialSets.length; i++) {
            buildBDMSpecialSet(i);
        }
        bdmRedirects = initBDMRedirects(tree);
    }

    /**
     * Redirects specific BaseDataManager associated members into
     * REDerived tags.
     */
    private int[] initBDMRedirects(final CompressedIndexTree tree) {
        // Entries for members not assigned below stay at Java's default 0. If any listed member
        // code is absent, its index is -1 and the write throws ArrayIndexOutOfBoundsException,
        // whether or not assertions are enabled.
        final int[] redirects = new int[tree.size()];

        // The asserts check the expected source tree shape only when assertions are enabled. Each
        // non-RE member is redirected to the RE member of its branch, each RE member to its RE
        // parent, RE to Total, and Total back to RE. For example, Manual goes to REAdj, REAdj to
        // RE, RE to Total, and Total to RE.
        assert tree.parent(baseMbrIdx) == totalAfterImportMbrIdx;
        redirects[baseMbrIdx] = reImportMbrIdx;

        assert tree.parent(baseJournMbrIdx) == totalAfterImportMbrIdx;
        redirects[baseJournMbrIdx] = reImportMbrIdx;

        assert tree.parent(totalAfterImportMbrIdx) == totalBeforeAdjMbrIdx;
        redirects[totalAfterImportMbrIdx] = reImportMbrIdx;

        assert tree.parent(baseFormMbrIdx) == totalBeforeAdjMbrIdx;
        redirects[baseFormMbrIdx] = reFormMbrIdx;

        assert tree.parent(totalBeforeAdjMbrIdx) == totalBeforeElimMbrIdx;
        redirects[totalBeforeAdjMbrIdx] = reDataMbrIdx;

        assert tree.parent(manualMbrIdx) == adjMbrIdx;
        redirects[manualMbrIdx] = reAdjMbrIdx;

        assert tree.parent(balMbrIdx) == adjMbrIdx;
        redirects[balMbrIdx] = reAdjMbrIdx;

        assert tree.parent(reclassMbrIdx) == adjMbrIdx;
        redirects[reclassMbrIdx] = reAdjMbrIdx;

        assert tree.parent(allocMbrIdx) == adjMbrIdx;
        redirects[allocMbrIdx] = reAdjMbrIdx;

        assert tree.parent(cpoMbrIdx) == adjMbrIdx;
        redirects[cpoMbrIdx] = reAdjMbrIdx;

        assert tree.parent(adjMbrIdx) == totalBeforeElimMbrIdx;
        redirects[adjMbrIdx] = reAdjMbrIdx;

        assert tree.parent(totalBeforeElimMbrIdx) == totalMbrIdx;
        redirects[totalBeforeElimMbrIdx] = reMbrIdx;

        assert tree.parent(elimMbrIdx) == totalMbrIdx;
        redirects[elimMbrIdx] = reElimMbrIdx;

        assert tree.parent(reImportMbrIdx) == reDataMbrIdx;
        redirects[reImportMbrIdx] = reDataMbrIdx;

        assert tree.parent(reFormMbrIdx) == reDataMbrIdx;
        redirects[reFormMbrIdx] = reDataMbrIdx;

        assert tree.parent(reDataMbrIdx) == reMbrIdx;
        redirects[reDataMbrIdx] = reMbrIdx;

        assert tree.parent(reAdjMbrIdx) == reMbrIdx;
        redirects[reAdjMbrIdx] = reMbrIdx;

        assert tree.parent(reElimMbrIdx) == reMbrIdx;
        redirects[reElimMbrIdx] = reMbrIdx;

        assert tree.parent(reMbrIdx) == totalMbrIdx;
        redirects[reMbrIdx] = totalMbrIdx;

        assert tree.parent(ctaMbrIdx) == totalMbrIdx;
        redirects[ctaMbrIdx] = totalMbrIdx;

        assert tree.parent(totalMbrIdx) == -1;
        redirects[totalMbrIdx] = reMbrIdx;
        return redirects;
    }

    /**
     * The set is sized from the maxIndex field, so this must not be called before that field is
     * set.
     */
    private IndexSet initDerivedMembers(final CompressedIndexTree tree) {
        final IndexSet set = IndexSetFactory.getInstance(maxIndex);
        set.add(ctaMbrIdx);
        set.add(reMbrIdx);
        set.add(tree.getRollupDescendants(reMbrIdx));
        return ImmutableIndexSetFactory.getInstance(set, false);
    }

    /**
     * Returns redirects for BDM flows
     */
    public int[] getBDMRedirects() {
        return bdmRedirects;
    }

    /**
     * Stores in bdmSpecialSets[bits] the destination set for a mask where 1 = Elim, 2 = Adj, 4 =
     * BaseForm and 8 = TotalAfterImport. Masks 0 to 11 give the plain union of the named members;
     * for example, 6 = 4|2 gives {BaseForm, Adj}. Masks 12 and above replace members with a
     * parent. 12 (BaseForm and TotalAfterImport) becomes TotalBeforeAdj, and 13 becomes
     * TotalBeforeAdj plus Elim. 14 becomes TotalBeforeElim and 15 becomes Total.
     */
    private void buildBDMSpecialSet(final int bits) {
        IndexSet set = null;
        switch (bits) {
            case 0:
                set = ImmutableIndexSetFactory.getEmptyIndexSet();
                break;
            case 1:
                set = ImmutableIndexSetFactory.getInstance(elimMbrIdx);
                break;
            case 2:
                set = ImmutableIndexSetFactory.getInstance(adjMbrIdx);
                break;
            case 3:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(adjMbrIdx);
                set.add(elimMbrIdx);
                // Multi-member sets are built in a mutable set and then frozen, so every stored
                // set is immutable.
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 4:
                set = ImmutableIndexSetFactory.getInstance(baseFormMbrIdx);
                break;
            case 5:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(baseFormMbrIdx);
                set.add(elimMbrIdx);
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 6:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(baseFormMbrIdx);
                set.add(adjMbrIdx);
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 7:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(baseFormMbrIdx);
                set.add(adjMbrIdx);
                set.add(elimMbrIdx);
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 8:
                set = ImmutableIndexSetFactory.getInstance(totalAfterImportMbrIdx);
                break;
            case 9:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(totalAfterImportMbrIdx);
                set.add(elimMbrIdx);
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 10:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(totalAfterImportMbrIdx);
                set.add(adjMbrIdx);
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 11:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(totalAfterImportMbrIdx);
                set.add(adjMbrIdx);
                set.add(elimMbrIdx);
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 12:
                set = ImmutableIndexSetFactory.getInstance(totalBeforeAdjMbrIdx);
                break;
            case 13:
                set = IndexSetFactory.getInstance(maxIndex);
                set.add(totalBeforeAdjMbrIdx);
                set.add(elimMbrIdx);
                set = ImmutableIndexSetFactory.getInstance(set, false);
                break;
            case 14:
                set = ImmutableIndexSetFactory.getInstance(totalBeforeElimMbrIdx);
                break;
            case 15:
                set = ImmutableIndexSetFactory.getInstance(totalMbrIdx);
                break;
            default:
                // Only reached for a mask outside 0 to 15; the constructor's loop never passes
                // one.
                throw new IllegalArgumentException(bits + "");
        }
        bdmSpecialSets[bits] = set;
    }

    /**
     * Returns the builtin set for specific special BaseDataManager based
     * destinations.
     *
     * @param bits bits==1 means Elim, bits==2 means Adj, bits==4 means BaseForm and bits==8 means TotalAfterImport.
     */
    public IndexSet getBDMSpecialSet(final int bits) {
        // bits must be in 0 to 15, otherwise array indexing throws ArrayIndexOutOfBoundsException.
        return bdmSpecialSets[bits];
    }

    /**
     * Returns all non-RE leaf members that feed into the REImport.
     */
    public IndexSet getTotalAfterImportLeafs() {
        return totalAfterImportLeafs;
    }

    /**
     * Returns all non-RE leaf members that feed into the REAdj (topmost adjustment below
     * the RE's)
     */
    public IndexSet getAdjustmentLeafs() {
        return adjustmentLeafs;
    }

    private void buildRE(final int nonre, final int re, final CompressedIndexTree tree) {
        // Skips the pair when either member code is missing, which leaves its entries at their -1
        // and empty-set defaults.
        if (nonre < 0 || re < 0) {
            return;
        }

        // find lhs
        assert reLHS2RHSLeafs[re] == ImmutableIndexSetFactory.getEmptyIndexSet();
        // The RE member gets the leaf descendants of its non-RE rollup. The assert guards against
        // building the same RE member twice.
        reLHS2RHSLeafs[re] = tree.getRollupDescendantLeafs(nonre);
        // Walks every ancestor of the RE member up to the root, whose parent is -1, and adds the
        // same leaves there. Any RE-side rollup therefore knows all leaves feeding it. For
        // example, after the TotalAfterImport/REImport and BaseForm/REForm pairs, REData holds the
        // union of both leaf sets.
        for (int parent = tree.parent(re); parent >= 0; parent = tree.parent(parent)) {
            // The first contribution simply shares the instance. Later contributions copy it into
            // a new set and then union and freeze it, so the set still referenced by the RE member
            // itself is never modified.
            if (reLHS2RHSLeafs[parent] == ImmutableIndexSetFactory.getEmptyIndexSet()) {
                reLHS2RHSLeafs[parent] = reLHS2RHSLeafs[re];
            } else {
                final IndexSet set = IndexSetFactory.getInstance(reLHS2RHSLeafs[parent]);
                set.add(reLHS2RHSLeafs[re]);
                reLHS2RHSLeafs[parent] = ImmutableIndexSetFactory.getInstance(set);
            }
        }

        // find rhs
        assert reRHS2LHSIndirects[nonre] == -1;
        // The non-RE rollup and each of its rollup descendants map to the RE member. The asserts
        // ensure no member is mapped by two pairs.
        reRHS2LHSIndirects[nonre] = re;
        final IndexIterator itr = tree.getRollupDescendants(nonre).iterator();
        // The iterator signals exhaustion with a negative value, which ends the loop.
        for (int x = itr.next(); x >= 0; x = itr.next()) {
            assert reRHS2LHSIndirects[x] == -1;
            reRHS2LHSIndirects[x] = re;
        }
    }

    /**
     * Collects the non-RE leaf members feeding the RE members in the given set.
     */
    public IndexSet getRELeafs(final IndexSet qset) {
        // Returns a new mutable set on each call: the union of reLHS2RHSLeafs for every member in
        // qset. Members that belong to no RE pair contribute the empty set, so an empty qset
        // yields an empty result.
        final IndexSet leafs = IndexSetFactory.getInstance(maxIndex);
        final IndexIterator itr = qset.iterator();
        for (int x = itr.next(); x >= 0; x = itr.next()) {
            leafs.add(reLHS2RHSLeafs[x]);
        }
        return leafs;
    }

    /**
     * Indexed by source member; gives the RE member whose non-RE subtree contains it, or -1 if
     * there is none.
     */
    public int[] getRERedirects() {
        return reRHS2LHSIndirects;
    }

    /**
     * @return the adjMbrIdx
     */
    public int getSourceAdjMemberIdx() {
        return adjMbrIdx;
    }

    /**
     * @return the baseFormMbrIdx
     */
    public int getSourceBaseFormMemberIdx() {
        return baseFormMbrIdx;
    }

    /**
     * @return the ctaMbrIdx
     */
    public int getSourceCTAMemberIdx() {
        return ctaMbrIdx;
    }

    /**
     * @return the elimMbrIdx
     */
    public int getSourceElimMemberIdx() {
        return elimMbrIdx;
    }

    /**
     * @return the reAdjMbrIdx
     */
    public int getSourceREAdjMemberIdx() {
        return reAdjMbrIdx;
    }

    /**
     * @return the reElimMbrIdx
     */
    public int getSourceREElimMemberIdx() {
        return reElimMbrIdx;
    }

    /**
     * @return the reFormMbrIdx
     */
    public int getSourceREFormMemberIdx() {
        return reFormMbrIdx;
    }

    /**
     * @return the reDataMbrIdx
     */
    public int getSourceREDataMemberIdx() {
        return reDataMbrIdx;
    }

    /**
     * @return the reImportMbrIdx
     */
    public int getSourceREImportMemberIdx() {
        return reImportMbrIdx;
    }

    /**
     * @return the reMbrIdx
     */
    public int getSourceREMemberIdx() {
        return reMbrIdx;
    }

    /**
     * @return the totalAfterImportMbrIdx
     */
    public int getSourceTotalAfterImportMemberIdx() {
        return totalAfterImportMbrIdx;
    }

    /**
     * @return the totalBeforeAdjMbrIdx
     */
    public int getSourceTotalBeforeAdjMemberIdx() {
        return totalBeforeAdjMbrIdx;
    }

    /**
     * @return the totalBeforeElimMbrIdx
     */
    public int getSourceTotalBeforeElimMemberIdx() {
        return totalBeforeElimMbrIdx;
    }

    /**
     * @return the totalMbrIdx
     */
    public int getSourceTotalMemberIdx() {
        return totalMbrIdx;
    }

    /**
     * @return the maxIndex
     */
    public int getMaxIndex() {
        return maxIndex;
    }

    /**
     * @return the derivedMbrs
     */
    public IndexSet getDerivedMembers() {
        return derivedMbrs;
    }

    /**
     * @return the ctaSet
     */
    public IndexSet getCTASet() {
        return ctaSet;
    }
}
