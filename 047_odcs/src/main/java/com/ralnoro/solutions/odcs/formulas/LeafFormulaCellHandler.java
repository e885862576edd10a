/*
 * Builds the chunk-graph nodes that compute one leaf formula over a chunk of cells. In buildNodes,
 * dependency analysis only records this handler, and an invalid formula is served by a shared
 * fixed zero or formula-error node. Otherwise the chunk's orgs are grouped by functional currency,
 * and each group is split by account kind (complex balance, balance, other) and by PTD and PA
 * frequency. Each piece ends in a LeafFormulaNode, a pseudo-PA node, a PTD redirect node or the
 * context's default builder. Cube indexes and account and frequency sets are cached at
 * construction. refsStatAcct is read by initializeDistributivity, which decides whether
 * getExecutionChunk may be used, so it must be set first.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.query.AccountingNode;
import com.ralnoro.solutions.odcs.query.ChunkGraph;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.ChunkGraphRequestNode;
import com.ralnoro.solutions.odcs.query.FixedValueNode;
import com.ralnoro.solutions.odcs.query.PTDRedirectNode;
import com.ralnoro.solutions.odcs.query.PseudoPANode;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.OrgHierarchy;
import com.ralnoro.solutions.odcs.util.BitUtils;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.NaNConstants;

/**
 * Cell handler for a leaf formula; builds the chunk graph nodes for the
 * formula split by currency, account type and frequency.
 */
public final class LeafFormulaCellHandler extends FormulaCellHandler {

    /** Shared node (immutable) when formula is invalid */
    private static final ChunkGraphNode      nanNode           = new FixedValueNode(
                                                                   NaNConstants.FORMULA_ERROR_NAN,
                                                                   true, true);

    /**
     * Shared fixed 0.0 node, used for invalid formulas that are flagged as ignored so they yield
     * zero instead of the formula-error NaN.
     */
    private static final ChunkGraphNode      zeroNode          = new FixedValueNode(
                                                                   0.0, true,
                                                                   true);

    final int                                acctIdx;

    public final int                         freqIdx;

    final int                                crncNoneMbrIdx;

    final int                                orgIdx;

    /** Cached */
    private final IndexSet                   balAccts;

    /** Cached */
    final IndexSet                           cplxAccts;

    /**
     * Created lazily on first use and then reused for every pseudo-PA piece; being transient it is
     * null after deserialization and the getter recreates it.
     */
    private transient PseudoPANode           pseudoPATemplate;

    private transient PTDRedirectNode        ptdRedirectTemplate;

    public final int                         timeIdx;

    public final CompressedIndexTree         timeTree;

    public final IndexSet                    timeLeafs;

    public final int                         freqPTD;

    public final int                         freqPA;

    public final IndexSet                    freqPTDSet;

    private final IndexSet                   freqPASet;

    boolean                                  refsRollup;

    /**
     * When true, pseudo-PA nodes are also split by relative references, like the PTD nodes; when
     * false they are built over the whole chunk.
     */
    boolean                                  circrefInvolvesRollup;

    boolean                                  refsStatAcct;

    /**
     * Dimension indexes over which the formula distributes, produced by BitUtils.toBytes from the
     * formula's distributivity mask; null means the formula is not distributive.
     */
    byte[]                                   distribDims;

    /**
     * True when the left-hand side's time set differs from the cube's full set of time leaves;
     * computed once in the constructor.
     */
    private final boolean                    lhsScopedInTime;

    public LeafFormulaCellHandler(VCubeFormula vf, QueryCube qcube) {
        super(vf, qcube);
        acctIdx = qcube.getAccountIdx();
        freqIdx = qcube.getFrequencyIdx();
        crncNoneMbrIdx = qcube.getCurrencyNoneMemberIdx();
        orgIdx = qcube.getOrgIdx();
        balAccts = qcube.getBalanceAccounts();
        cplxAccts = qcube.getComplexBalanceAccounts();
        timeIdx = qcube.getTimeIdx();
        timeTree = qcube.getHierarchyTrees()[timeIdx];
        timeLeafs = qcube.getTimeLeafs();
        freqPTD = qcube.getFreqPTDMemberIdx();
        freqPA = qcube.getFreqPAMemberIdx();
        freqPTDSet = qcube.getFrequencyPTDIndexSet();
        freqPASet = qcube.getFrequencyPAIndexSet();
        lhsScopedInTime = !vf.getLHS().getIndexSet(timeIdx).equals(
            qcube.getTimeLeafs());
    }

    public boolean isDistributive() {
        return distribDims != null;
    }

    @Override
    void initializeDistributivity() {
        long distrib = vf.getDistributivity();
        // A zero mask or a reference to a statistical account leaves distribDims null, so
        // isDistributive returns false and getExecutionChunk must not be called.
        if (distrib != 0l && !refsStatAcct) {
            distribDims = BitUtils.toBytes(distrib);
        }
    }

    @Override
    public FormulaCellHandler newInstance() {
        // The copy shares the formula and cube, but its flags and distribDims start unset and its
        // template nodes are rebuilt lazily.
        return new LeafFormulaCellHandler(vf, qcube);
    }

    @Override
    public boolean isLeafFormula() {
        return true;
    }

    public boolean isLHSScopedInTime() {
        return lhsScopedInTime;
    }

    @Override
    public void buildNodes(ChunkGraphNode successor, Chunk chunk,
        ChunkGraph.BuildContext ctx) {

        /**
         * If we're in formula-dependency analysis mode we don't need to build
         * the ChunkGraph, we just need to return the formula whose dependencies
         * must be retrieved (this formula).
         */
        if (ctx.isFormulaDependencyAnalysis()) {
            ctx.successor.addPredecessor(this, chunk);
        } else {

            Query query = ctx.query;

            // A pseudo-PA successor needs this formula's PTD values; the assert states that the
            // chunk is already limited to PTD frequency.
            if (successor instanceof PseudoPANode) {
                assert chunk.getIndexSet(freqIdx).equals(freqPTDSet);
                ChunkGraphNode node = new LeafFormulaNode(this, query);
                buildNodesWithRelRefSplits(chunk.getIndexSetsClone(), node,
                    successor, ctx);
                return;
            }
            /* If formula is invalid, pull attached value node */
            if (!vf.isValid()) {
                // The error or zero node is built at PTD frequency in the query's target currency,
                // whatever frequency and currency the chunk asked for.
                IndexSet[] sets = chunk.getIndexSetsClone();
                sets[freqIdx] = freqPTDSet;
                sets[crncIdx] = ImmutableIndexSetFactory.getInstance(query
                    .getTargetCrncMbrIdx());
                if (vf.isIgnoredFormula()) {
                    buildNodes(new Chunk(sets), zeroNode, successor, ctx);
                } else {
                    buildNodes(new Chunk(sets), nanNode, successor, ctx);
                }
                return;
            }

            IndexSet tgtCrncSet = chunk.getIndexSet(crncIdx);
            // The low value of the currency set picks the path: a chunk whose currency is the none
            // member skips the org grouping below.
            int tgtCrnc = tgtCrncSet.getLowValue();

            /*
             * Fast path since chunk is already none-currency so build by
             * accounts w/o rebuilding indexset
             */
            if (tgtCrnc == crncNoneMbrIdx) {
                IndexSet[] sets = chunk.getIndexSetsClone();
                buildByAccount(sets, successor, ctx, tgtCrncSet);
                return;
            }

            // Orgs are grouped by functional currency; the last slot of the array holds orgs for
            // which the hierarchy reports no currency.
            IndexSet[] crncOrgs = getOrgsByFuncCrnc(chunk.getIndexSet(orgIdx));

            // Handle orgs without a functional currency first
            if (crncOrgs[crncOrgs.length - 1] != null) {
                IndexSet[] sets = chunk.getIndexSetsClone();
                sets[orgIdx] = crncOrgs[crncOrgs.length - 1];
                sets[crncIdx] = ImmutableIndexSetFactory.getInstance(query
                    .getTargetCrncMbrIdx());
                sets[freqIdx] = freqPTDSet;
                // Orgs without a functional currency get a single LeafFormulaNode in the target
                // currency at PTD frequency, built with the extra true flag and with no split by
                // account.
                ChunkGraphNode node = new LeafFormulaNode(this, query, true);
                buildNodes(new Chunk(sets), node, successor, ctx);
            }

            // otherwise, time to split by rest and build by tgt currency in
            // turn
            for (int i = crncOrgs.length - 2; i >= 0; i--) {
                if (crncOrgs[i] != null) {
                    IndexSet[] sets = chunk.getIndexSetsClone();
                    sets[orgIdx] = crncOrgs[i];
                    sets[crncIdx] = ImmutableIndexSetFactory.getInstance(i);
                    buildByAccount(sets, successor, ctx, tgtCrncSet);
                }
            }
        }
    }

    private ChunkGraphNode getPseudoPATemplateNode() {
        if (pseudoPATemplate == null) {
            pseudoPATemplate = new PseudoPANode(this);
        }
        return pseudoPATemplate;
    }

    private ChunkGraphNode getPTDRedirectTemplateNode() {
        if (ptdRedirectTemplate == null) {
            ptdRedirectTemplate = new PTDRedirectNode(this);
        }
        return ptdRedirectTemplate;
    }

    private void buildByAccount(IndexSet[] sets, ChunkGraphNode successor,
        ChunkGraph.BuildContext ctx, IndexSet tgtCrncSet) {

        IndexSet accts = sets[acctIdx]; // mutable or immutable, but never
                                        // changed or shared
        // Channel accounts
        if (accts.size() == 1) {
            int acct = accts.getHighValue();
            if (cplxAccts.contains(acct)) {
                buildForCplxBal(sets, successor, ctx, tgtCrncSet);
            } else if (balAccts.contains(acct)) {
                buildForBal(sets, successor, ctx);
            } else {
                buildForNonBal(sets, successor, ctx);
            }
        } else {
            // Channel complex balance accounts
            if (cplxAccts.intersects(accts)) {
                IndexSet set = IndexSetFactory.getInstance(accts);
                set.retain(cplxAccts);
                sets[acctIdx] = ImmutableIndexSetFactory.getInstance(set,
                    false);
                buildForCplxBal(sets, successor, ctx, tgtCrncSet);
            }

            // Channel Balance accounts
            if (balAccts.intersects(accts)) {
                IndexSet set = IndexSetFactory.getInstance(accts);
                set.retain(balAccts);
                sets[acctIdx] = ImmutableIndexSetFactory.getInstance(set,
                    false);
                buildForBal(sets, successor, ctx);
            }

            // Channel Non Balance accounts.
            IndexSet set = IndexSetFactory.getInstance(accts);
            set.remove(balAccts);
            set.remove(cplxAccts);
            if (!set.isEmpty()) {
                sets[acctIdx] = ImmutableIndexSetFactory
                    .getInstance(set, false);
                buildForNonBal(sets, successor, ctx);
            }
        }
    }

    private void buildForCplxBal(IndexSet[] sets, ChunkGraphNode successor,
        ChunkGraph.BuildContext ctx, IndexSet tgtCrncSet) {

        ChunkGraphNode node = null;
        IndexSet freqs = sets[freqIdx];

        // PA first
        if (freqs.contains(freqPA)) {
            // For PA, a request node whose target currency differs from the chunk's functional
            // currency is passed to the default builder with the target currency put back;
            // otherwise pseudo-PA nodes are built.
            if ((successor instanceof ChunkGraphRequestNode)
                && (tgtCrncSet.getHighValue() != sets[crncIdx].getHighValue())) {
                // Build on one freq at a time.
                sets[freqIdx] = freqPASet;
                // The array is copied so that the currency swap does not leak into sets, which the
                // PTD step below and the caller keep using.
                IndexSet[] copy = sets.clone();
                copy[crncIdx] = tgtCrncSet;

                ctx.dflt.buildNodes(successor, new Chunk(copy), ctx);
            } else {
                buildPseudoPANodes(sets, successor, ctx);
            }
        }
        // Now go for PTD but override this formulas PTD semantics
        if (freqs.contains(freqPTD)) {
            assert (successor instanceof ChunkGraphRequestNode
                || successor instanceof FormulaNode || successor instanceof AccountingNode);
            sets[freqIdx] = freqPTDSet;
            // An AccountingNode successor keeps the functional currency and gets a LeafFormulaNode
            // even when the two currencies differ.
            if (tgtCrncSet.getHighValue() != sets[crncIdx].getHighValue()
                && !(successor instanceof AccountingNode)) {
                // Build on one currency at a time.
                IndexSet[] copy = sets.clone();
                copy[crncIdx] = tgtCrncSet;

                ctx.dflt.buildNodes(successor, new Chunk(copy), ctx);
            } else {
                node = new LeafFormulaNode(this, ctx.query);
                buildNodesWithRelRefSplits(sets, node, successor, ctx);
            }
        }
        // Callers reuse sets for the next account kind, so the frequency slot must be put back;
        // the currency slot is never changed in place here.
        sets[freqIdx] = freqs; // restore to previous value
    }

    private void buildForBal(IndexSet[] sets, ChunkGraphNode successor,
        ChunkGraph.BuildContext ctx) {
        ChunkGraphNode node = null;
        IndexSet freqs = sets[freqIdx];
        // Balance accounts always serve PA through pseudo-PA nodes and PTD through a
        // LeafFormulaNode, whatever the successor.
        if (freqs.contains(freqPA)) {
            buildPseudoPANodes(sets, successor, ctx);
        }
        if (freqs.contains(freqPTD)) { // channel the ptd node
            sets[freqIdx] = freqPTDSet;
            node = new LeafFormulaNode(this, ctx.query);
            buildNodesWithRelRefSplits(sets, node, successor, ctx);
        }
        sets[freqIdx] = freqs; // restore to previous value
    }

    private void buildPseudoPANodes(IndexSet[] sets, ChunkGraphNode successor,
        ChunkGraph.BuildContext ctx) {

        // Overwrites the frequency slot without restoring it; both callers restore it after they
        // return.
        sets[freqIdx] = freqPASet;
        ChunkGraphNode node = getPseudoPATemplateNode();
        if (circrefInvolvesRollup) {
            buildNodesWithRelRefSplits(sets, node, successor, ctx);
        } else {
            buildNodes(new Chunk(sets), node, successor, ctx);
        }
    }

    private void buildForNonBal(IndexSet[] sets, ChunkGraphNode successor,
        ChunkGraph.BuildContext ctx) {
        ChunkGraphNode node = null;
        IndexSet freqs = sets[freqIdx];
        // Only a request node is served both frequencies: PTD by this formula and PA through a PTD
        // redirect node. Any other successor always gets the PTD node, even for a chunk that holds
        // only PA.
        if (successor instanceof ChunkGraphRequestNode) {
            // Redirect PTD request to self
            if (freqs.contains(freqPTD)) {
                sets[freqIdx] = freqPTDSet;
                node = new LeafFormulaNode(this, ctx.query);
                buildNodesWithRelRefSplits(sets, node, successor, ctx);
            }

            // Redirect PA request to ptd
            if (freqs.contains(freqPA)) {
                sets[freqIdx] = freqPASet;
                node = getPTDRedirectTemplateNode();
                buildNodes(new Chunk(sets), node, successor, ctx);
            }
        } else {
            // Channel PTD node to leaf.
            sets[freqIdx] = freqPTDSet;
            node = new LeafFormulaNode(this, ctx.query);
            buildNodesWithRelRefSplits(sets, node, successor, ctx);
        }
        sets[freqIdx] = freqs; // restore to previous value

    }

    /**
     * Returns an array indexed by currency member index, plus one last slot for orgs whose
     * functional currency is negative; slots with no orgs stay null. For example, with 3
     * currencies, orgs 4 and 7 in currency 1 and org 9 with none give slot 1 = {4,7} and slot 3 =
     * {9}.
     */
    private IndexSet[] getOrgsByFuncCrnc(IndexSet orgs) {
        int invalid = qcube.getCardinality(crncIdx);
        IndexSet[] crncOrgs = new IndexSet[invalid + 1]; // one more for orgs
                                                         // without a currency
        OrgHierarchy hier = qcube.getOrgHierarchy();
        int crnc;
        int maxVal = orgs.getHighValue(); // for use in instantiating bit-sets
        IndexIterator iitr = orgs.iterator();
        // The iterator returns a negative value once it is exhausted, which ends the loop.
        for (int x = iitr.next(); x >= 0; x = iitr.next()) {
            crnc = hier.getFunctionalCurrency(x);
            if (crnc < 0) {
                crnc = invalid; // invalid mbr err
            }
            if (crncOrgs[crnc] == null) {
                crncOrgs[crnc] = IndexSetFactory.getInstance(maxVal);
            }
            crncOrgs[crnc].add(x); // mutable
        }
        return crncOrgs;
    }

    /**
     * On each distributive dimension, replaces the leaf set with its common ancestors inside
     * bounds. Returns the original chunk object when no set changed size, and otherwise a new
     * chunk.
     */
    public Chunk getExecutionChunk(Chunk leafs, IndexSet[] bounds) {
        assert (distribDims != null);
        // Lift each distributive dimension to its common ancestors within the
        // bounds.
        IndexSet[] sets = leafs.getIndexSetsClone();

        boolean lifted = false;
        for (int i = distribDims.length - 1; i >= 0; i--) {
            int dim = distribDims[i];
            sets[dim] = trees[dim].commonAncestors(sets[dim], bounds[dim]);
            // A lift is detected only by a change in size; for example, three month leaves lifted
            // to one quarter go from 3 to 1.
            if (sets[dim].size() != leafs.getIndexSet(dim).size()) {
                lifted = true;
            }
        }
        if (lifted) {
            return new Chunk(sets);
        } else {
            return leafs;
        }
    }

    public ChunkResult buildChunkResult(Chunk chunk, Chunk execChunk,
        ResultMap results) {
        // Only the highest account index in the chunk decides the kind, so the chunk is treated as
        // holding one account kind.
        int acct = chunk.getIndexSet(acctIdx).getHighValue();
        // Channel complex balance accounts
        ChunkResult result;
        // A complex balance result is kept as computed for the execution chunk. Other accounts
        // start at 0.0 in the chunk's low currency, and the chunk is widened through
        // toAllCurrencies before it is added.
        if (qcube.getComplexBalanceAccounts().contains(acct)) {
            result = new ChunkResult(execChunk);
        } else {
            // Channel simple balance and non balance accounts
            int crnc = chunk.getIndexSet(crncIdx).getLowValue();
            result = new ChunkResult(execChunk, 0.0, crnc);
            chunk = results.toAllCurrencies(chunk);
        }
        results.add(chunk, result);
        return result;
    }

    @Override
    public String getName() {
        return "LeafFormula " + vf.getName();
    }
}
