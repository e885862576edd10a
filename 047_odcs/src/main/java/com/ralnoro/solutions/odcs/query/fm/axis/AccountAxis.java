/*
 * Builds the account axis of a financial query. It sorts the valid accounts of a query axis by
 * account behavior, then builds a composite axis: the accounts collected from the query axis,
 * followed by the balance accounts that supply rates to flow accounts. buildAxis runs each
 * requested account through processAccount, which fills a bank of index sets. It turns those sets
 * into user-specified and non-additive member lists and a RateInheritance, and passes everything
 * to the private constructor. The constructor derives the lookup tables read later:
 * member-to-position map, flow-to-balance indirection, rollup lists, balance descendants and
 * hybrid/CTA write positions. rollupMode, set after construction, picks which rollup list
 * getRollups returns.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.accounting.RateInheritance;
import com.ralnoro.solutions.odcs.accounting.RateInheritanceNode;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.account.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.account.SourceLinkedAccount;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.IntObjMap;
import com.ralnoro.solutions.odcs.util.IntObjMapBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class AccountAxis extends FMAxis {
    private static final Logger logger = Logger.getLogger(AccountAxis.class);

    /**
     * Hybrid (behavior 2) and CTA (behavior 3) accounts found while classifying, with the RE and
     * CTA sets reduced by addPreferredToSet to hold only one of an account and its VC.
     */
    private final short[] requiredREIdxs;
    private final short[] requiredCTAIdxs;
    /**
     * Distinct time-frequency behavior codes seen: 0 for balance accounts, 1 and 2 for the two
     * non-balance behaviors.
     */
    private final short[] requiredTimeFreqBehaviors;
    private final short[] requiredRFMs;

    /**
     * Maps each hybrid or CTA account index to the distinct positions, on the original query axis,
     * of that account's ancestor accounts.
     */
    private final IntObjMap hybridAndCTAResultWriteIndices;

    /**
     * Rollup modes: flow only returns the superclass rollups, balance only returns the
     * rate-inheritance rollups, and flow-and-balance returns both, balance pairs first.
     */
    public final static int ROLLUP_FLOW_ONLY = 0;
    public final static int ROLLUP_FLOW_AND_BALANCE = 1;
    public final static int ROLLUP_BALANCE_ONLY = 2;
    private int rollupMode = ROLLUP_FLOW_ONLY;

    private final AccountHierarchy accountHier;

    /**
     * Indexed by account tree member index; each entry lists the balance accounts rolled into that
     * ancestor, or is null when none reach it.
     */
    private final short[][] balanceAxisDescendants;
    /**
     * For each account tree member index, the composite axis position its value is read from, or
     * -1 when it has none.
     */
    private final short[] compositeIndirectionVector;
    private short[][] rollupsBalanceOnly;
    private short[][] rollupsBalanceAndFlow;

    /**
     * Composite axis members: user-specified members first, then one balance account per
     * rate-inheritance bucket, so a balance account's position is offset plus its bucket number.
     */
    private final short[] compositeMemberIdxs;

    /**
     * Inverse of compositeMemberIdxs, sized to the largest member index plus one, with -1 for
     * members not on the composite axis.
     */
    private final short[] memberIdxToAxisPos;

    boolean reHasBalanceSource = false;

    /* These are the indices to sets we use for initialization of an account axis*/
    private static final int NON_BAL = 0;
    private static final int BAL = 1;
    private static final int CPLX_BAL = 2;
    private static final int CTA = 3;
    private static final int RE = 4;
    private static final int FREQ_BEH = 5;
    private static final int RFM = 6;

    private AccountAxis(Axis ax,
                        CubeFMInfo fmInfo,
                        CompressedIndexTree tree,
                        short[] userSpecifiedMembers,
                        short[] nonAdditiveMembers,
                        ShortSet[] sets,
                        boolean isUserSpecifiedMembersEmpty,
                        RateInheritance rateInheritance
                        ) {
    	super(ax, fmInfo,  tree, userSpecifiedMembers, nonAdditiveMembers, true);
        {
            requiredREIdxs = sets[RE].toArray();
            requiredCTAIdxs = sets[CTA].toArray();
            requiredTimeFreqBehaviors = sets[FREQ_BEH].toArray();
            requiredRFMs = sets[RFM].toArray();
            accountHier = fmInfo.getAccountHierarchy();
            if (reHasBalanceSource && logger.isInfoEnabled()) {
                logger.info("Enabling on-the-fly currency conversion of Balance accounts because Hybrid accounts were found to have Balance source accounts.");
            }

            // Add balance accounts used to compute rate for non-balance accounts
            short[][] balTree = rateInheritance.getBuckets();
            // The first entry of each bucket is taken as that bucket's balance account;
            // balAccts[i] therefore belongs to bucket i.
            short[] balAccts = new short[balTree.length];
            for (int i = 0; i < balTree.length; i++) {
                balAccts[i] = (short) balTree[i][0];
            }
            short offset = 0;
            // With no user-specified members, the composite axis holds only the balance accounts,
            // and the superclass members (a single -1 placeholder) are dropped.
            if (isUserSpecifiedMembersEmpty) {
                compositeMemberIdxs = balAccts;
                // offset to map composite indexes to user specified indexes... 0 because no user specified indexes
            } else {
                // Example: three user-specified members and balAccts {10, 12} give the composite
                // axis [m0, m1, m2, 10, 12], with offset 3.
                offset = (short) userSpecifiedMembers.length; // length of user specified;
                short[] tempAxis = new short[offset + balAccts.length];
                System.arraycopy(memberIdxs, 0, tempAxis, 0, memberIdxs.length);
                System.arraycopy(balAccts, 0, tempAxis, memberIdxs.length, balAccts.length);
                compositeMemberIdxs = tempAxis;
            }

            // Continuing the example, memberIdxToAxisPos[10] becomes 3 and memberIdxToAxisPos[12]
            // becomes 4; every other slot stays -1.
            int maxCompositeMemberIdx = Utils.max(compositeMemberIdxs);
            memberIdxToAxisPos = new short[maxCompositeMemberIdx + 1];
            Arrays.fill(memberIdxToAxisPos, (short) -1);
            for (short i = 0; i < compositeMemberIdxs.length; i++) {
                memberIdxToAxisPos[compositeMemberIdxs[i]] = i;
            }
            if (isUserSpecifiedMembersEmpty) {
                // Without user-specified members there is no superclass indirection to reuse, so
                // every account starts unmapped at -1.
                compositeIndirectionVector = new short[accountHier.getTree().size()] ;
                Arrays.fill(compositeIndirectionVector, (short) -1);
            } else {
                // The superclass vector is cloned so redirecting flow accounts below leaves the
                // superclass copy unchanged.
                compositeIndirectionVector = (short[]) indirectionVector.clone();
            }
            for (Iterator iter = rateInheritance.getIndirections().entrySet().iterator(); iter.hasNext();) {
                Map.Entry element = (Map.Entry) iter.next();
                Short flowAcctIdx = (Short) element.getKey();
                Short balAcctIdx = (Short) element.getValue();
                // A value of -1 means the flow account has no balance source, so its existing
                // entry is kept. Otherwise the value is a bucket number shifted by offset: in the
                // example, bucket 1 maps the flow account to position 4, which holds account 12.
                if (balAcctIdx.shortValue() != -1) {
                    compositeIndirectionVector[flowAcctIdx.shortValue()] = (short) (offset + balAcctIdx.shortValue());
                }
            }

            {
                final ArrayList rollups = new ArrayList();
                short[][] rInherit = rateInheritance.getRollups();

                for (int rIdx = 0; rIdx < rInherit.length; rIdx++) {
                    // Rate-inheritance rollups are bucket-relative pairs, so both ends are shifted
                    // by offset to become composite axis positions.
                    rollups.add(new short[] { (short) (offset + rInherit[rIdx][0]), (short) (offset + rInherit[rIdx][1]) });
                }
                rollupsBalanceOnly = (short[][])rollups.toArray(new short[rollups.size()][]);
                // Superclass rollups are appended unshifted after the balance pairs, so in
                // flow-and-balance mode balance rollups come first.
                rollups.addAll(Arrays.asList(super.getRollups()));
                rollupsBalanceAndFlow = (short[][])rollups.toArray(new short[rollups.size()][]);
            }
            // Must run after compositeMemberIdxs is set, since the rollup pairs are positions
            // resolved through it.
            balanceAxisDescendants = findBalanceAxisDescendants(rollupsBalanceOnly);
            ShortSet cplxRollupIdxs = new ShortSet(accountHier.getTree().size());
            cplxRollupIdxs.add(requiredREIdxs);
            cplxRollupIdxs.add(requiredCTAIdxs);
            // Only hybrid and CTA accounts get write positions; the ShortSet drops an account that
            // appears in both lists.
            hybridAndCTAResultWriteIndices = getHybridAndCTARollupIndices(ax, cplxRollupIdxs.toArray());
        }
    }

    public short length() {
        return (short) compositeMemberIdxs.length;
    }

    public short getAxisIndex(short memberIdx) {
        // Member indices past the end of the map, like those not on the composite axis, yield -1.
        return memberIdx < memberIdxToAxisPos.length ? memberIdxToAxisPos[memberIdx] : -1;
    }

    public short[] getMemberIdxs() {
        return compositeMemberIdxs;
    }

    public short getIndirectionIndex(short memberIdx) {
        return compositeIndirectionVector[memberIdx];
    }

    protected short[] getIndirectionVector() {
        return compositeIndirectionVector;
    }

    public double getMemberInvalidReason(short axisMemberIdx) {
        // Positions past the superclass members are the appended balance accounts; they are never
        // reported invalid and their reason is 0.
        return axisMemberIdx < super.getMemberIdxs().length ? super.getMemberInvalidReason(axisMemberIdx) : 0;
    }

    public boolean isMemberInvalid(short axisMemberIdx) {
        return axisMemberIdx < super.getMemberIdxs().length ? super.isMemberInvalid(axisMemberIdx) : false;
    }

    public boolean isDummyAxis() {
        return false;
    }

    /**
     * Classifies the axis accounts, builds the rate inheritance from the simple balance accounts,
     * and then calls the constructor, which reads the same set bank by index.
     */
    public static AccountAxis buildAxis(Axis ax, QueryRuntime queryRuntime, AccountHierarchy acctHier) {
        long startTime = (logger.isDebugEnabled() ? System.currentTimeMillis() : 0);

        final CubeFMInfo fmInfo = queryRuntime.getFMInfo();
        final CompressedIndexTree tree = queryRuntime.getQueryCube().getHierarchyTrees()[fmInfo.getAccountIdx()];
        ShortSet sets[] = new ShortSet[8];
        for (int i = 0; i < sets.length; i++) {
            sets[i] = new ShortSet(tree.size());
        }

        HashSet visited = new HashSet(tree.size());
        // Invalid axis members are skipped, so their accounts and descendants add nothing to any
        // set. Each valid member starts as its own context member.
        for (short i = 0; i < ax.getMemberIdxs().length; i++) {
            if (ax.isMemberInvalid(i)) {
                continue;
            }
            final short axMemberIdx = ax.getMemberIdxs()[i];
            processAccount(axMemberIdx, axMemberIdx, visited, sets, acctHier);
        }

        ShortSet userSpecifiedMembers = new ShortSet(tree.size());
        ShortSet nonAdditiveMembers = new ShortSet(tree.size());

        // CTA, hybrid and complex-balance accounts are added before the axis's own non-additive
        // members, so all of them are treated as non-additive.
        userSpecifiedMembers.add(sets[CTA]);
        userSpecifiedMembers.add(sets[RE]);
        userSpecifiedMembers.add(sets[CPLX_BAL]);
        nonAdditiveMembers.add(userSpecifiedMembers);

        nonAdditiveMembers.add(ax.getNonAdditiveMemberIdxs());

        // Non-balance accounts are added after the copy into nonAdditiveMembers, so they are on
        // the axis but stay additive.
        userSpecifiedMembers.add(sets[NON_BAL]);

        // Simple balance accounts are not made user-specified; they reach the axis only through
        // the rate-inheritance buckets.
        short[] requiredBalances = sets[BAL].toArray();
        Short[] simpleBalances = new Short[requiredBalances.length];
        for (int i = 0; i < requiredBalances.length; i++) {
            simpleBalances[i] = new Short(requiredBalances[i]);
        }

        RateInheritanceNode[] rateInheritanceNodes = fmInfo.getAccountHierarchy().getRateInheritanceNodes();
        RateInheritance rateInheritance = new RateInheritance(rateInheritanceNodes, simpleBalances, ax.getExcludedMemberIdxs());
        // Now we need to create the composite axis!!
        boolean isUserSpecifiedMembersEmpty = userSpecifiedMembers.size() == 0;

        // a single -1 placeholder member stands in when there are no user specified members
        short[] userSpecifiedMembersArray = isUserSpecifiedMembersEmpty ? new short[] { -1 } : userSpecifiedMembers.toArray();
        AccountAxis acctAxis = new AccountAxis(
            ax,
            fmInfo,
            tree,
            userSpecifiedMembersArray,
            nonAdditiveMembers.toArray(),
            sets,
            isUserSpecifiedMembersEmpty,
            rateInheritance
        );
        
        if (logger.isDebugEnabled()) {
            logger.debug(
                new StringBuffer()
                    .append("Account axis built in ")
                    .append((System.currentTimeMillis() - startTime))
                    .append(" ms.").toString()
            );
        }
        
        return acctAxis;
    }

    /*
     * Key of an (account, axis member) pair, used to visit each pair only once.
     */
    private static class CompoundKey implements Comparable {
        public CompoundKey(short[] k) {
            key = k;
        }

        /**
         * Orders keys element by element; keys of different lengths cannot be compared. Here every
         * key has two entries.
         */
        public int compareTo(Object o) {
            CompoundKey co = (CompoundKey) o;
            if (co.key.length != key.length) {
                throw new IllegalArgumentException("length mismatch");
            }
            for (int i = 0; i < key.length; i++) {
                if (key[i] < co.key[i]) {
                    return -1;
                }
                if (key[i] > co.key[i]) {
                    return 1;
                }
            }
            return 0;
        }

        public boolean equals(Object o) {
            return compareTo(o) == 0;
        }

        /**
         * Uses the same elements as compareTo, so keys that compare equal hash equally inside the
         * visited HashSet.
         */
        public int hashCode() {
            int t = 17;
            for (int i = 0; i < key.length; i++) {
                t = (37 * t) + key[i];
            }
            return t;
        }
        short[] key;
    }

    /**
     * Recursively sorts one account into the set bank by its behavior code. The visited check on
     * the (account, context member) pair stops repeated work and recursion loops for the same
     * pair.
     */
    private static void processAccount(short idx, short axMemberIdx, Set visited, ShortSet[] sets, AccountHierarchy acctHier) {
        final CompoundKey k = new CompoundKey(new short[] { idx, axMemberIdx });

        if (visited.contains(k))
            return;
        visited.add(k);

        final FMAccount acct = acctHier.getFMAccount(idx);
        final int assignType = acct.getAccountBehavior();

        switch (assignType) {

            // Balance account: complex-rate ones go to CPLX_BAL and the rest to BAL. Its complex
            // balance descendants are added as well, and its hybrid and CTA descendants are
            // processed under the same context member.
            case 0 :
                {
                    sets[FREQ_BEH].add((short) 0);
                    if (acct.hasComplexXRate()) {
                        sets[CPLX_BAL].add(idx);
                    } else {
                        sets[BAL].add(idx); // so it gets into the axis
                    }
                    BalanceAccount ba = (BalanceAccount) acct;
                    sets[CPLX_BAL].add(ba.getDescendantComplexBalanceAccountIdxs());
                    final short[] hybridDescendants = ba.getDescendantHybridAccountIdxs();
                    for (int i = 0; i < hybridDescendants.length; i++) {
                        processAccount(hybridDescendants[i], axMemberIdx, visited, sets, acctHier);
                    }
                    final short[] ctaDescendants = ba.getDescendantCTAAccountIdxs();
                    for (int i = 0; i < ctaDescendants.length; i++) {
                        processAccount(ctaDescendants[i], axMemberIdx, visited, sets, acctHier);
                    }
                    break;
                }

            // Non-balance account of frequency behavior 1; no further accounts are reached from
            // it.
            case 1 :
                sets[NON_BAL].add(idx);
                sets[FREQ_BEH].add((short) 1);
                break;

            // Valid hybrid account: recorded as RE with its roll-forward method. Its children are
            // processed with the hybrid itself as context member, and -1 entries mark absent
            // children.
            case 2 :
                if (acct.isValid()) {
                    addPreferredToSet(idx, acctHier.getTree(), sets[RE]);
                    HybridAccount ha = (HybridAccount) acct;
                    sets[RFM].add(ha.getRollForwardMethod());
                    final short[] children = acct.getChildren();
                    for (int i = 0; i < children.length; i++) {
                        if (children[i] != -1) {
                            processAccount(children[i], idx, visited, sets, acctHier);
                        }
                    }
                }
                break;

            // Valid CTA account: handled like a hybrid account but without a roll-forward method.
            case 3 :
                if (acct.isValid()) {
                    addPreferredToSet(idx, acctHier.getTree(), sets[CTA]);
                    final short[] children = acct.getChildren();
                    for (int i = 0; i < children.length; i++) {
                        if (children[i] != -1) {
                            processAccount(children[i], idx, visited, sets, acctHier);
                        }
                    }
                }
                break;

            case 4 :
                sets[NON_BAL].add(idx);
                sets[FREQ_BEH].add((short) 2);
                break;

            // Any behavior code outside 0 to 4 stops axis building with a runtime exception.
            default :
                throw new ODCSRuntimeException("invalid account behavior " + assignType);
        }
    }

    /**
     * Walks each balance rollup pair upward from its ancestor end through the account tree,
     * recording the descendant balance account under every ancestor passed. The walk ends at the
     * root, when parent returns a negative index.
     */
    private short[][] findBalanceAxisDescendants(final short[][] rollups) {
        long startTime = (logger.isDebugEnabled() ? System.currentTimeMillis() : 0);
        final CompressedIndexTree acctTree = accountHier.getTree();
        final ShortSet[] descSets = new ShortSet[acctTree.size()];
        if (!Utils.isNullOrEmpty(rollups)) {
            final ShortSet excludedSet = new ShortSet(excludedMemberIdxs);
            final ShortSet nonAdditiveSet = new ShortSet(nonAdditiveMemberIdxs);

            for (int i = 0; i < rollups.length; i++) {
                final short desc = compositeMemberIdxs[rollups[i][0]];
                for (short anc = compositeMemberIdxs[rollups[i][1]]; anc > -1; anc = acctTree.parent(anc)) {
                    // A non-additive ancestor receives the descendant even if it is excluded, and
                    // nothing above it does.
                    if (nonAdditiveSet.contains(anc)) {
                        addToDescSet(descSets, desc, anc);
                        // stop at the first nonadditive ancestor.
                        break;
                    }
                    // Excluded additive ancestors are skipped but the walk continues past them, so
                    // their own ancestors still receive the descendant.
                    if (!excludedSet.contains(anc)) {
                        addToDescSet(descSets, desc, anc);
                    }
                }
            }

        }

        // Slots with no descendant set stay null, so getBalanceAxisDescendants returns null for
        // those accounts.
        final short[][] anc2desc = new short[descSets.length][];
        for (int i = 0; i < descSets.length; i++) {
            if (descSets[i] != null)
                anc2desc[i] = descSets[i].toArray();
        }
        if (logger.isDebugEnabled()) {logger.debug(new StringBuffer().append("findBalanceAxisDescendants took ").append((System.currentTimeMillis() - startTime)).toString());}
        return anc2desc;
    }

    private void addToDescSet(ShortSet[] descSets, short desc, short anc) {
        ShortSet set = descSets[anc];
        if (set == null) {
            set = new ShortSet(accountHier.getTree().size());
            descSets[anc] = set;
        }
        set.add(desc);
    }

    private IntObjMap getHybridAndCTARollupIndices(Axis queryAxis, short[] hybridAndCTAAcctIdxs) {
        final IntObjMapBuilder builder = new IntObjMapBuilder(hybridAndCTAAcctIdxs.length);
        final ShortSet ax = new ShortSet();

        for (int i = 0; i < hybridAndCTAAcctIdxs.length; i++) {
            FMAccount acct = accountHier.getFMAccount(hybridAndCTAAcctIdxs[i]);
            assert acct.getAccountBehavior() == 2 || acct.getAccountBehavior() == 3;
            // These ancestor indices are account indices; each is looked up on the query axis
            // passed in, not on the composite axis.
            final short[] hybridChildren = ((SourceLinkedAccount) acct).getAncestorIdxs();

            // An account with no ancestors gets no entry; one whose ancestors are all absent from
            // the query axis gets an empty array.
            if (hybridChildren.length > 0) {
                // The same ShortSet is reused for each account, so it is cleared first and copied
                // out with toArray before the next account.
                ax.clear();

                for (int h2cIdx = 0; h2cIdx < hybridChildren.length; h2cIdx++) {
                    final short axIdx = queryAxis.getAxisIndex(hybridChildren[h2cIdx]);

                    if (axIdx >= 0) {
                        ax.add(axIdx);
                    }
                }

                builder.put(hybridAndCTAAcctIdxs[i], ax.toArray());
            }
        }

        return builder.getMap(null);
    }

    private static void addPreferredToSet(short idx, CompressedIndexTree tree, ShortSet set) {
        // Keeps only one of an account and its VC in the set, preferring the account.
        if (tree.isVC(idx)) {
            // Example: if account 5 has VC 9, adding 9 after 5 is ignored because its parent 5 is
            // already present.
            if (set.contains(tree.parent(idx))) {
                return;
            }
        } else {
            // In the same example, adding 5 after 9 first removes 9, so the account replaces its
            // VC.
            set.remove(tree.vc(idx));
        }
        set.add(idx);
    }
    public boolean hasHybridAccounts() {
        return requiredREIdxs.length > 0;
    }

    public boolean hasCTAAccounts() {
        return requiredCTAIdxs.length > 0;
    }

    public void setRollupMode(int mode) {
        this.rollupMode = mode;
    }

    public int getRollupMode() {
        return this.rollupMode;
    }

    public short[] getRequiredREIdxs() {
        return requiredREIdxs;
    }

    public short[] getResultWriteIndicesForHybridOrCTAAccount(short idx) {
        final short[] indices = (short[]) hybridAndCTAResultWriteIndices.get(idx);
        // Accounts without an entry get a fresh empty array, so callers never receive null.
        return indices == null ? new short[0] : indices;
    }

    public short[] getRequiredCTAIdxs() {
        return requiredCTAIdxs;
    }

    public short[] getBalanceAxisDescendants(short balAcctIdx) {
        // Indexed by account tree member index rather than axis position; may return null.
        return balanceAxisDescendants[balAcctIdx];
    }

    public short[][] getRollups() {
        return getRollups(rollupMode);
    }

    /**
     * Any mode other than the three constants raises a runtime exception.
     */
    public short[][] getRollups(int mode) {
        if (mode == ROLLUP_FLOW_ONLY) return super.getRollups();
        if (mode == ROLLUP_BALANCE_ONLY ) return rollupsBalanceOnly;
        if (mode == ROLLUP_FLOW_AND_BALANCE) return rollupsBalanceAndFlow;
        throw new ODCSRuntimeException("unknown rollup mode");
    }

    public short[] getRequiredTimeFreqBehaviors() {
        return requiredTimeFreqBehaviors;
    }

    public short[] getRequiredRFMs() {
        return requiredRFMs;
    }

}
