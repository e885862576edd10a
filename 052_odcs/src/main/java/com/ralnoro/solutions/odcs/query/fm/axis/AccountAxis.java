/*
 * Builds the account axis of an FM query: it classifies every account reachable from the master
 * axis's valid members, then lays out the primary accounts (CTA, Hybrid, complex-balance and
 * non-balance) followed by one representative per balance rate-inheritance bucket. buildAxis runs
 * processAccount over the master members to fill typed index sets, asks the balance rate tree for
 * buckets, and hands everything to the private constructor. The constructor shifts the rate tree's
 * indirections and rollups past the primary members and derives the balance descendant map and the
 * per-Hybrid/CTA write positions. setRollupMode then chooses which rollup list getRollups returns.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.accounting.RateInheritance;
import com.ralnoro.solutions.odcs.accounting.RateInheritanceAxis;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;
import com.ralnoro.solutions.odcs.query.fm.account.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.account.SourceLinkedAccount;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 *
 * FM Account Axis class
 */
public final class AccountAxis extends FMAxis {

  //------------------------------------------------------------
  // static Logger
  //------------------------------------------------------------
  private static final Logger logger = Logger.getLogger(AccountAxis.class);

  /**
   * Slot numbers in the typedIdxs array that processAccount fills; buildAxis creates eight sets,
   * so each constant indexes an existing set.
   */
  private static final int NON_BAL = 0;
  private static final int BAL = 1;
  private static final int CPLX_BAL = 2;
  private static final int CTA = 3;
  private static final int RE = 4;
  private static final int FREQ_BEH = 5;
  private static final int RFM = 6;
  private static final int BAL_SRC = 7;

  //------------------------------------------------------------
  // member variables
  //------------------------------------------------------------

  private final short[] requiredREIdxs;
  private final short[] requiredCTAIdxs;
  private final short[] requiredTimeFreqBehaviors;
  private final short[] requiredRFMs;
  private final boolean hasHybridsWithBalanceSource;
  /**
   * Maps a Hybrid or CTA member index, used as an int key, to master-axis positions of that
   * account and its ancestors.
   */
  private final FastIntMap hybridAndCTAResultWriteIndices;

  /**
   * Allowed values for rollupMode; getRollups(int) throws on any other value.
   */
  public static final int ROLLUP_FLOW_ONLY = 0;
  public static final int ROLLUP_FLOW_AND_BALANCE = 1;
  public static final int ROLLUP_BALANCE_ONLY = 2;

  private int rollupMode = ROLLUP_FLOW_ONLY;

  private final AccountHierarchy accountHier;
  /**
   * Indexed by member index; an entry lists the source members whose balance rollups reach that
   * account, or is null when none do.
   */
  private final short[][] balanceAxisDescendants;
  private final short[] compositeIndirectionVector;
  // rollup variants selected by rollupMode
  private short[][] rollupsBalanceOnly;
  private short[][] rollupsBalanceAndFlow;

  private final short[] compositeMemberIdxs;
  private final short[] memberIdxToAxisPos;

  boolean reHasBalanceSource=false;

  private AccountAxis(Axis masterAxis,
                      FMQuery query,
                      short[] primaryIdxs,
                      short[] excludedIdxs,
                      ShortSet[] typedIdxs,
                      boolean hasHybridsWithBalanceSource,
                      boolean emptyPrimary,
                      RateInheritanceAxis balRateAxis) {

    super(masterAxis,query,primaryIdxs,excludedIdxs,true);

    // Each typed set becomes an array here; the RE and CTA arrays also feed the write-index map
    // built at the end.
    requiredREIdxs = typedIdxs[RE].toArray();
    requiredCTAIdxs = typedIdxs[CTA].toArray();
    requiredTimeFreqBehaviors = typedIdxs[FREQ_BEH].toArray();
    requiredRFMs = typedIdxs[RFM].toArray();

    accountHier = fmInfo.getAccountHierarchy();

    if (reHasBalanceSource && logger.isInfoEnabled()) {
      logger.info("Enabling on-the-fly currency conversion of Balance accounts because Hybrid accounts were found to have Balance source accounts.");
    }

    // Each bucket's first member stands for the whole bucket on this axis.
    final Short[][] balMembers = balRateAxis.buckets;

    final short[] composite1 = new short[balMembers.length];
    for (int i=0; i<balMembers.length; i++) {
      composite1[i] = balMembers[i][0];
    }

    // With primary members {4, 9, 11} the offset is 3, and bucket i sits at position 3 + i; with
    // an empty primary the placeholder member is dropped, so buckets start at 0.
    final short offset;
    if (emptyPrimary) {
      offset = 0;
      this.compositeMemberIdxs = composite1;
    } else {
      offset = (short)primaryIdxs.length;
      this.compositeMemberIdxs = new short[offset + composite1.length];
      System.arraycopy(this.memberIdxs, 0, compositeMemberIdxs, 0,
                       this.memberIdxs.length);
      System.arraycopy(composite1, 0, compositeMemberIdxs, this.memberIdxs.length,
                       composite1.length);
    }
    // reverse lookup from member index to axis position
    this.memberIdxToAxisPos = new short[Utils.max(compositeMemberIdxs)+1];
    Arrays.fill(memberIdxToAxisPos,(short)-1);
    for (short i=0; i<compositeMemberIdxs.length; i++) {
      memberIdxToAxisPos[compositeMemberIdxs[i]] = i;
    }

    // combine the caller's indexinfo structure with RateAssignmentTree's
    if (emptyPrimary) {
      // No base vector is reused here, so every account starts unmapped and only the rate tree's
      // indirections below are filled in.
      this.compositeIndirectionVector = new short[accountHier.getTree().size()];
      Arrays.fill(compositeIndirectionVector,(short)-1);
    } else {
      // Cloned so the writes below do not reach the base axis's own vector.
      this.compositeIndirectionVector =
          (short[])indirectionVector.clone();
    }
    final Map indirections = balRateAxis.indirections;
    for (Object key: indirections.keySet()) {
      Short ctxIdx = (Short)key;
      Short rateIdx = (Short)indirections.get(ctxIdx);

      // A rate index of -1 means the account has no bucket, so its existing entry is kept.
      if (rateIdx.shortValue() == -1) {
        continue;
      }
      // Rate index 2 with offset 3 stores composite position 5.
      compositeIndirectionVector[ctxIdx.shortValue()] = (short)(offset + rateIdx.shortValue());
    }

    // combine the RateAssignmentTree's account rollups vector with the caller's
    // and with this instance's account rollups vector
    // set various derived items

    final ArrayList rollupList = new ArrayList();
    final short[][] rateInheritanceRollups = balRateAxis.rollups;

    // Rate rollups are shifted into composite positions: {0, 1} with offset 3 becomes {3, 4}.
    for (int i=0; i<rateInheritanceRollups.length; i++) {
      // source first, dest second
      rollupList.add(new short[] {(short) (offset + rateInheritanceRollups[i][0]),
                                  (short) (offset + rateInheritanceRollups[i][1])});
    }
    // Taken before the flow rollups are appended, so the balance-only list holds just rate rollups
    // and the combined list puts them ahead of the base ones.
    rollupsBalanceOnly = (short[][]) rollupList.toArray(new short[rollupList.size()][]);
    rollupList.addAll(Arrays.asList(super.getRollups()));
    rollupsBalanceAndFlow = (short[][]) rollupList.toArray(
        new short[rollupList.size()][]);

    // find all the balance axis descendants of each account
    balanceAxisDescendants = findBalanceAxisDescendants(rollupsBalanceOnly);
    this.hasHybridsWithBalanceSource = hasHybridsWithBalanceSource;

    ShortSet hybridAndCTAIdxs = new ShortSet(accountHier.getTree().size());
    hybridAndCTAIdxs.add(requiredREIdxs);
    hybridAndCTAIdxs.add(requiredCTAIdxs);

    // Positions come from the master axis, not from this composite axis.
    this.hybridAndCTAResultWriteIndices =
        getHybridAndCTARollupIndices(masterAxis, hybridAndCTAIdxs.toArray());

  }

  public short length() {
    return (short)compositeMemberIdxs.length;
  }

  /**
   * Member indices past the end of the lookup array get -1, the same as members that are not on
   * the axis.
   */
  public short getAxisIndex(short memberIdx) {

    if (memberIdx < memberIdxToAxisPos.length) {
      return memberIdxToAxisPos[memberIdx];
    } else {
      return -1;
    }
  }

  public short[] getMemberIdxs() {
    return compositeMemberIdxs;
  }

  /**
   * Indexed directly by member index with no range check; -1 means the account has no position on
   * this axis.
   */
  public short getIndirectionIndex(short memberIdx) {
    return compositeIndirectionVector[memberIdx];
  }

  protected short[] getIndirectionVector() {
    return compositeIndirectionVector;
  }

  public double getMemberInvalidReason(short axisIdx) {
    // Positions below the primary member count defer to the base axis; later positions are rate
    // buckets and never invalid.
    if (axisIdx < super.getMemberIdxs().length) {
      return super.getMemberInvalidReason(axisIdx);
    }
    return 0.0;
  }

  public boolean isMemberInvalid(short axisIdx) {
    if (axisIdx < super.getMemberIdxs().length) {
      return super.isMemberInvalid(axisIdx);
    }
    return false;
  }

  public boolean isDummyAxis() {
    return false;
  }

  public static AccountAxis buildAxis(Axis masterAxis, FMQuery query, AccountHierarchy ah) {

    final long before = System.currentTimeMillis();

    final CompressedIndexTree accountTree = masterAxis.getTree();
    // Eight slots; index 7 records Hybrids with balance source accounts.
    final ShortSet[] typedIdxs = new ShortSet[8];
    for (int i=0; i<typedIdxs.length; i++) {
      typedIdxs[i] = new ShortSet(accountTree.size());
    }

    final HashSet visited = new HashSet(accountTree.size());
    Boolean hasBalanceSource = Boolean.FALSE;

    // Each valid master member starts its own traversal with itself as root.
    for (short i=0;i<masterAxis.getMemberIdxs().length;i++) {
      if (masterAxis.isMemberInvalid(i)) {
        // skip invalid accounts
        continue;
      }
      final short rootMemberIdx = masterAxis.getMemberIdxs()[i];
      processAccount(rootMemberIdx, rootMemberIdx, visited, typedIdxs, hasBalanceSource, ah);
    }

    final ShortSet primaryIdxsSet = new ShortSet(accountTree.size());
    final ShortSet extraIdxsSet = new ShortSet(accountTree.size());
    // CTA, RE and complex-balance accounts go into both sets, and non-additive master members only
    // into the extra set. NON_BAL is added after the copy, so it ends up only in the primary set.
    primaryIdxsSet.add(typedIdxs[CTA]);
    primaryIdxsSet.add(typedIdxs[RE]);
    primaryIdxsSet.add(typedIdxs[CPLX_BAL]);
    extraIdxsSet.add(primaryIdxsSet);
    extraIdxsSet.add(masterAxis.getNonAdditiveMemberIdxs());
    primaryIdxsSet.add(typedIdxs[NON_BAL]);

    final RateInheritance rateTree = query.getFMInfo().getAccountHierarchy().getBalanceRateTree();
    // resolve rate inheritance for the plain balance accounts
    final short[] balanceIdxs = typedIdxs[BAL].toArray();
    final Short[] balanceAccountIds = new Short[balanceIdxs.length];
    for (int i=0; i<balanceIdxs.length; i++) {
      balanceAccountIds[i] = new Short(balanceIdxs[i]);
    }
    final RateInheritanceAxis rateInheritanceAxis =
        rateTree.setSelectionsTS(balanceAccountIds, masterAxis.getExcludedMemberIdxs());

    final boolean emptyPrimary = primaryIdxsSet.size() == 0;

    // With no primary members a single -1 is passed; the constructor ignores it by using offset 0
    // and bucket members only.
    final short[] primaryIdxs = emptyPrimary ? new short[] {-1} : primaryIdxsSet.toArray();

    final AccountAxis result =
        new AccountAxis(masterAxis, query, primaryIdxs, extraIdxsSet.toArray(),
                        typedIdxs, typedIdxs[BAL_SRC].size() > 0, emptyPrimary, rateInheritanceAxis);

    logger.debug("Account axis built in " + (System.currentTimeMillis()-before) + " ms.");
    return result;

  }

  /**
   * Adds the account at the specified idx and all its children to the respective sets.
   * @param accountIdx the account to add
   * @param rootAccountIdx the account index that started this traversal.
   */
  private static void processAccount(short accountIdx, short rootAccountIdx, Set visited, ShortSet[] typedIdxs,
                                     Boolean hasBalanceSource, AccountHierarchy ah) {
    // The key is the pair (account, root): an account reached from two roots is processed once
    // under each, while a repeat under the same root, including a cycle, returns at once.
    CompoundKey key = new CompoundKey(new short[] {accountIdx, rootAccountIdx});
    if (visited.contains(key)) {
      return;
    } else {
      visited.add(key);
    }
    FMAccount currAccount = ah.getFMAccount(accountIdx);
    int behavior = currAccount.getAccountBehavior();
    switch(behavior) {
      case 0: // Balance
        // FREQ_BEH gathers the behavior kinds seen, as the values 0 for balance, 1 for flow rate
        // and 2 for non-frequency.
        typedIdxs[FREQ_BEH].add((short)0);
        if (currAccount.hasComplexXRate()) {
          typedIdxs[CPLX_BAL].add(accountIdx);
        } else {
          typedIdxs[BAL].add(accountIdx);
        }
        final BalanceAccount balAccount = (BalanceAccount)currAccount;
        // include complex xrate balance accounts and any RE and CTA accounts that are in the
        // descendant hierarchy of this Balance account.
        final short[] complexBalds = balAccount.getDescendantComplexBalanceAccountIdxs();
        // Descendant complex balances are only recorded; unlike Hybrid and CTA descendants, they
        // are not traversed.
        typedIdxs[CPLX_BAL].add(complexBalds);
        final short[] hybldrs = balAccount.getDescendantHybridAccountIdxs();
        for (int i=0; i<hybldrs.length; i++) {
          // go depth-first to ensure all descendants get processed
          processAccount(hybldrs[i], rootAccountIdx, visited, typedIdxs, hasBalanceSource, ah);
        }
        final short[] ctas = balAccount.getDescendantCTAAccountIdxs();
        for (int i=0; i<ctas.length; i++) {
          // go depth-first to ensure all descendants get processed
          processAccount(ctas[i], rootAccountIdx, visited, typedIdxs, hasBalanceSource, ah);
        }
        break;
      case 1: // FlowRate
        typedIdxs[NON_BAL].add(accountIdx);
        typedIdxs[FREQ_BEH].add((short)1);
        break;
      case 2: // Hybrid
        // stop traversal at invalid Hybrids
        if (!currAccount.isValid()) {
          break;
        }
        // RE collects Hybrid accounts, and RFM collects the roll-forward methods they use.
        addPreferredToSet(accountIdx, ah.getTree(), typedIdxs[RE]);
        short[] accountChildren = currAccount.getChildren();
        typedIdxs[RFM].add(((HybridAccount)currAccount).getRollForwardMethod());

        if (((HybridAccount)currAccount).hasBalanceSourceAccounts()) {
          // Recorded in the shared slot so buildAxis sees it.
          typedIdxs[BAL_SRC].add((short)1);
        }

        // go depth-first to ensure all descendants get processed
        for (int i=0; i<accountChildren.length; i++) {
          // skip source accounts that couldn't be resolved
          if (accountChildren[i] == -1) {
            continue;
          }
          // The Hybrid becomes the root for its sources, so a source shared by two Hybrids is
          // processed once under each.
          processAccount(accountChildren[i], accountIdx, visited, typedIdxs, hasBalanceSource, ah);
        }
        break;
      case 3: // CTA
        // stop traversal at invalid CTAs
        if (!currAccount.isValid()) {
          break;
        }
        addPreferredToSet(accountIdx, ah.getTree(), typedIdxs[CTA]);
        final short[] ctaChildren = currAccount.getChildren();
        // go depth-first to ensure all descendants get processed
        for (int i=0; i<ctaChildren.length; i++) {
          // skip source accounts that couldn't be resolved
          if (ctaChildren[i] == -1) {
            continue;
          }
          // As with Hybrids, the CTA roots its own sources' traversal.
          processAccount(ctaChildren[i], accountIdx, visited, typedIdxs, hasBalanceSource, ah);
        }
        break;
      case 4: // NonFrequency
        typedIdxs[NON_BAL].add(accountIdx);
        typedIdxs[FREQ_BEH].add((short)2);
        break;
      default:
        // Any behavior code outside 0 to 4 aborts the whole axis build.
        throw new ODCSRuntimeException("invalid account behavior " + behavior);
    }
  }
  /**
   * Gives a short array value equality so it can serve as a HashSet key. hashCode starts at 17 and
   * folds each element as 37 * h + k, so {3, 5} gives 17*37 + 3 = 632, then 632*37 + 5 = 23389.
   */
  private static class CompoundKey implements Comparable {

     short[] key;

     public CompoundKey(short[] key) {
       this.key = key;
     }

     public int compareTo(Object o) {
       CompoundKey addend = (CompoundKey) o;

       // Keys of different lengths cannot be ordered; processAccount always builds two-element
       // keys.
       if (addend.key.length != this.key.length) {
         throw new IllegalArgumentException("length mismatch");
       }

       for (int i = 0; i < this.key.length; i++) {
         if (this.key[i] < addend.key[i]) {
           return -1;
         } else if (this.key[i] > addend.key[i]) {
           return 1;
         }
       }

       return 0;
     }

     public boolean equals(Object o) {
       return compareTo(o) == 0;
     }

     public int hashCode() {
       int result = 17;
       for (int i = 0; i < key.length; i++) {
         result = 37 * result + key[i];
       }
       return result;
     }
   }
  /**
   * For each rollup, walks up from its destination through tree parents and records the source as
   * a descendant of every account passed. With source S and destination D whose parents are P and
   * then R, S is listed under D, P and R, unless the walk is cut short or an account is skipped.
   */
  private short[][] findBalanceAxisDescendants(short[][] rollups) {

    final long before = System.currentTimeMillis();
    final CompressedIndexTree accountTree = accountHier.getTree();
    final ShortSet[] map =
        new ShortSet[accountTree.size()];

    // Null or empty rollups leave every entry of the result null.
    if (!Utils.isNullOrEmpty(rollups)) {
      final ShortSet excludedIdxsSet = new ShortSet(excludedMemberIdxs);
      final ShortSet nonAdditiveIdxsSet = new ShortSet(nonAdditiveMemberIdxs);

      for (int i=0; i<rollups.length; i++) {
        // Rollup entries are composite axis positions, so they are mapped back to member indices
        // here.
        final short source = compositeMemberIdxs[rollups[i][0]];
        final short destination = compositeMemberIdxs[rollups[i][1]];
        short j = destination;
        while (j>-1) {
          // A non-additive account still gets the link but ends the walk, so its ancestors do not
          // see this source.
          if (nonAdditiveIdxsSet.contains(j)) {
            // stop going upwards at non-additive accounts
            addToDescSet(map, source, j);
            break;
          }
          // The walk continues past an excluded account to its parents; only the excluded account
          // itself is skipped.
          if (excludedIdxsSet.contains(j)) {
            // accounts excluded from this query get no descendant link
          } else {
            // add descendant link to map
            addToDescSet(map, source, j);
          }
          j = accountTree.parent(j);
        }
      }
    }

    final short[][] result = new short[map.length][];
    for (int i=0; i<map.length; i++) {
      if (map[i] != null) {
        result[i] = map[i].toArray();
      }
    }

    logger.debug("findBalanceAxisDescendants took " + (System.currentTimeMillis() - before));

    return result;
  }

  /**
   * Creates the set for an account the first time a source is linked to it.
   */
  private void addToDescSet(final ShortSet[] descSet, final short srcIdx, final short rollsUpTo) {
    ShortSet s = descSet[rollsUpTo];
    if (s == null) {
      s = new ShortSet(accountHier.getTree().size());
      descSet[rollsUpTo] = s;
    }
    s.add(srcIdx);
  }

  /**
   * For each Hybrid or CTA, maps its self-plus-ancestor indices to master-axis positions and drops
   * those returning -1. Ancestors {12, 4, 1} with master positions -1, 0 and 3 keep positions 0
   * and 3.
   */
  private FastIntMap getHybridAndCTARollupIndices(Axis masterAxis,
                                                  short[] hybridAndCTAIdxs) {
    final Map resultIndices = new HashMap();
    final ShortSet indices = new ShortSet();
    for (int i=0; i<hybridAndCTAIdxs.length; i++) {
      final FMAccount ca = accountHier.getFMAccount(hybridAndCTAIdxs[i]);

      //assert that we have a hybrid or cta account
      assert(ca.getAccountBehavior() == 2 ||
             ca.getAccountBehavior() == 3);

      final short[] alIdxs = ((SourceLinkedAccount)ca).getAncestorIdxs();
      if (alIdxs.length > 0) {
        // One set is reused across accounts, so it must be cleared before each account's positions
        // are collected.
        indices.clear();
        for (int j = 0; j < alIdxs.length; j++) {
          final short alIdx = masterAxis.getAxisIndex(alIdxs[j]);
          if (alIdx >= 0) {
            indices.add(alIdx);
          }
        }
        resultIndices.put(new Integer(hybridAndCTAIdxs[i]), indices.toArray());
      }
    }
    return FastIntMap.create(resultIndices);
  }

  /**
   * Adds idx to set. If idx is not a VC and its VC is already in the set, removes the VC.
   */
  private static void addPreferredToSet(short idx, CompressedIndexTree accountTree,
                                        ShortSet set) {
    // For a non-VC account, its VC (from vcOf) is taken out of the set before the account is
    // added; -1 from vcOf means there is none to remove.
    if (accountTree.isVC(idx)) {
      // if the VC is already in the set don't bother adding it
      if (set.contains(idx)) {
        return;
      }
    } else {
      // if this account's VC is in the set remove it
      final short vcIdx = accountTree.vcOf(idx);
      if (vcIdx != -1 && set.contains(vcIdx)) {
        set.remove(vcIdx);
      }
    }
    set.add(idx);
  }

  public boolean hasHybridAccounts() {
    return requiredREIdxs.length > 0;
  }

  public boolean hasCTAAccounts() {
    return requiredCTAIdxs.length > 0;
  }

  /**
   * No check is made here; an invalid value only fails later when getRollups() is called.
   */
  public void setRollupMode(int rm) {
    rollupMode = rm;
  }

  public int getRollupMode() {
    return rollupMode;
  }

  public short[] getRequiredREIdxs() {
    return requiredREIdxs;
  }

  public short[] getResultWriteIndicesForHybridOrCTAAccount(short idx) {
    final short[] result = (short[])hybridAndCTAResultWriteIndices.get(idx);
    // Accounts with no entry get a fresh empty array rather than null.
    return result == null ? new short[0] : result;
  }

  public short[] getRequiredCTAIdxs() {
    return requiredCTAIdxs;
  }

  public boolean hasHybridsWithBalanceSource() {
    return hasHybridsWithBalanceSource;
  }

  /**
   * May return null for an account that no balance rollup reaches.
   */
  public short[] getBalanceAxisDescendants(short idx) {
    return balanceAxisDescendants[idx];
  }

  public short[][] getRollups() {
    return getRollups(rollupMode);
  }

  public short[][] getRollups(final int rollupMode) {
    // Flow-only uses the base rollups unchanged, since primary members keep positions 0 onward on
    // the composite axis.
    if (rollupMode == ROLLUP_FLOW_ONLY) {
      return super.getRollups();
    } else if (rollupMode == ROLLUP_BALANCE_ONLY) {
      return rollupsBalanceOnly;
    } else if (rollupMode == ROLLUP_FLOW_AND_BALANCE) {
      return rollupsBalanceAndFlow;
    } else {
      throw new ODCSRuntimeException("unknown rollup mode");
    }
  }

  public short[] getRequiredTimeFreqBehaviors() {
    return requiredTimeFreqBehaviors;
  }

  public short[] getRequiredRFMs() {
    return requiredRFMs;
  }
}
