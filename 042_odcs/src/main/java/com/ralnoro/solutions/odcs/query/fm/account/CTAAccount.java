/*
 * Represents a CTA account whose value comes from source accounts and which has no currency
 * conversion of its own. The constructor resolves the CTA elim behavior text and fixes which basis
 * data bits the account reports. init marks the account invalid unless it uses the hierarchy's
 * period-close rate type, and the addInputAccountLeaf override filters which input leaves reach
 * the parent's set. initCTAExclude then builds a read-only set of inputs with every upstream CTA
 * account and that account's inputs taken out.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

public final class CTAAccount extends SourceLinkedAccount {
  private final short ctaElimBehavior;
  /**
   * This stays null until initCTAExclude runs, and from then on holds a read-only set.
   */
  private IndexSet inputsAfterCTAExclude;
  private final byte bdmBits;

  private static final Logger logger = Logger.getLogger(CTAAccount.class);

  // CTAAccount ctor
  public CTAAccount(CompressedIndexTree acctTree, short memberIdx, short xRateTypeIdx,
      String sourceAcctsString, String ctaElimBehaviorString) {
    super(acctTree, memberIdx, AccountConstants.CTA, xRateTypeIdx, 
        AccountConstants.NO_CONVERSION, sourceAcctsString);
    // Null or empty text falls back to TransactionCurrency, so only a non-empty unknown value
    // throws.
    if (Utils.isNullOrEmpty(ctaElimBehaviorString)) {
      // default if missing
      ctaElimBehaviorString = "TransactionCurrency";
    }
        
    Short ctaElimBehavior = AccountConstants.getCTAElimBehavior(ctaElimBehaviorString);
    if (ctaElimBehavior == null) {
      throw new ODCSRuntimeException(
          "invalid CTAElimBehavior property " + ctaElimBehaviorString
              + " on Account memberId " + accountTree.id(memberIdx) + " "
              + accountTree.code(memberIdx));
    }
    // The local Short shadows the field, and the field receives its primitive value.
    this.ctaElimBehavior = ctaElimBehavior.shortValue();
    // elim bit is cleared when elims are in reporting currency
    bdmBits = 
        ("ReportingCurrency".equals(ODCSConfig.CTA_ELIM_BEHAVIOR) ||
        ctaElimBehavior == AccountConstants.ELIMS_IN_REPORTING_CURRENCY ? 
            (byte) 0x0E /*0x0F-elim*/ : (byte) 0x0F);
  }

  @Override
  public byte getBasisDataMethodBits() { return bdmBits; }
  
  @Override
  public void init(AccountHierarchy hier) throws InvalidAccountException {
    // An account on any other rate type is still passed to super.init, but it stays invalid.
    if (xRateTypeIdx != hier.getXtypePeriodClose()) {
      valid = false;
    }
    super.init(hier);
  }

  @Override
  protected void addInputAccountLeaf(AccountHierarchy hier, int inputIdx) {
    // A Flow or NonFrequency input makes the whole CTA invalid and is left out. A Balance input at
    // the period-close rate that converts at the final period is skipped quietly. A
    // ComplexBalanceAccount converts each period, so it still reaches super.
    FMAccount acct = hier.getFMAccount(inputIdx);
    int ab = acct.getAccountBehavior();
    if (ab == AccountConstants.FLOW || ab == AccountConstants.NON_FREQUENCY) {
      valid = false;
      logger.error("CTA account \"" + getCode() + "\" with memberId " + getMemberId()
              + " has an invalid input/source account memberId "
              + inputIdx + ".  Flow and Stat accounts are illegal here.");
      return;
    } else if (acct.getXRateTypeIdx() == hier.getXtypePeriodClose()
            && acct.getAccountBehavior() == AccountConstants.BALANCE
            && acct.getCurrencyBehavior() == AccountConstants.CONVERT_FINAL_PERIOD) {
      // Ignore "rate" accounts - Closing Rate accounts are not inputs to the CTA calculation.
    } else {
      super.addInputAccountLeaf(hier, inputIdx);
    }
  }

  public void initCTAExclude(AccountHierarchy hier) {
    // calculate inputs minus CTA accounts and their inputs
    inputsAfterCTAExclude =  IndexSetFactory.getInstance(inputAcctLeafs);
    IndexSet visitedSet = IndexSetFactory.getInstance(hier.getMaxIndex());
    // don't process yourself - bypass upstream CTA if input
    visitedSet.add(memberIdx);
    IndexIterator iitr = inputAcctLeafs.iterator();
    // next() returns a negative index once the iterator is exhausted.
    for( int inputi = iitr.next(); inputi >= 0; inputi = iitr.next() ) {
      FMAccount acct = hier.getFMAccount(inputi);
      if (acct.getAccountBehavior() == AccountConstants.CTA) { 
        // remove any inputsSet from CTA and continue up the chain
        removeCTAAndInputs(hier, (CTAAccount) acct, 
            inputsAfterCTAExclude, visitedSet);
      }
    }
    inputsAfterCTAExclude = ImmutableIndexSetFactory.getInstance(
        inputsAfterCTAExclude,false);
  }
  
  /**
   * The visited set ensures each CTA is handled at most once, so a cycle among CTA accounts still
   * ends. The walk also stops early once the set is empty.
   */
  private void removeCTAAndInputs(AccountHierarchy hier, CTAAccount ctaAcct, 
      IndexSet afterCTAExclude, IndexSet visited){
    if ( visited.contains(ctaAcct.memberIdx)
        || afterCTAExclude.size() == 0) {
      return; 
    }
    visited.add(ctaAcct.memberIdx);
    afterCTAExclude.remove(ctaAcct.memberIdx); // remove it
    afterCTAExclude.remove(ctaAcct.getInputAcctLeafs());

    IndexIterator iitr = ctaAcct.getInputAcctLeafs().iterator();
    for( int inputi = iitr.next(); inputi >= 0; inputi = iitr.next() ) {
      FMAccount acct = hier.getFMAccount(inputi);
      if (acct.getAccountBehavior() == AccountConstants.CTA) { 
        removeCTAAndInputs(hier, (CTAAccount) acct, afterCTAExclude, visited);
      }
    }
  }// eo removeCTA
  
  public short[] getSourceDescendantCTAAccountIdxs() {
    throw new UnsupportedOperationException("obsolete in .4");
  }

  public short getCTAElimBehavior() {
    return ctaElimBehavior;
  }
  
  public IndexSet getInputsAfterCTAExclude(){
    return inputsAfterCTAExclude;
  }
  

} // eoc CTAAccount
