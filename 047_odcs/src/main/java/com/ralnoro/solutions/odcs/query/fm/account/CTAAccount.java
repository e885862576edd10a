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

/**
 * Represents an Account with an AccountBehavior attribute of CTA.
 */
public final class CTAAccount extends SourceLinkedAccount
{
  /**
   * Logging variable.
   */
  private static final Logger logger =
      Logger.getLogger(CTAAccount.class);

  /**
   * A constant defining where the CTA account elimination is done.
   */
  private final int ctaElimBehavior;

  /**
   * Set of accounts that are used as CTA source inputs, excluding CTA source
   * accounts and their inputs.
   */
  private IndexSet inputsAfterCTAExclude;

  /**
   * Information as to which elements of the BD are used.
   */
  private final byte bdmBits;

  /**
   * Constructor
   */
  public CTAAccount(CompressedIndexTree acctTree,
                    int memberIdx,
                    int xRateTypeIdx, String sourceAccountsString,
                    String ctaElimBehaviorString)
  {
    super(acctTree, memberIdx, AccountConstants.CTA, xRateTypeIdx,
          AccountConstants.NO_CONVERSION, sourceAccountsString);
    if (Utils.isNullOrEmpty(ctaElimBehaviorString))
    {
      // When the property is missing, it defaults to transaction-currency elimination.
      ctaElimBehaviorString = "TransactionCurrency";
    }
    Integer ctaElim =
        AccountConstants.getCTAElimBehavior(ctaElimBehaviorString);
    if (ctaElim == null)
    {
      throw new ODCSRuntimeException(
          "invalid CTAElimBehavior property " + ctaElimBehaviorString + " on" +
          " Account memberId " + accountTree.id(memberIdx) + " "
          + accountTree.code(memberIdx));
    }
    ctaElimBehavior = ctaElim.intValue();
    // The result is 0x0E, meaning every basis bit except Elim (bit 0), when elimination is in
    // reporting currency, either from the global config or from this account; otherwise it is
    // 0x0F. The config is compared by its string value.
    bdmBits = "ReportingCurrency".equals(ODCSConfig.CTA_ELIM_BEHAVIOR) ||
        ctaElimBehavior == AccountConstants.ELIMS_IN_REPORTING_CURRENCY
        ? (byte)0x0E : (byte)0x0F;
  }

  @Override
  public byte getBasisDataMethodBits()
  {
    return bdmBits;
  }

  @Override
  public void init(AccountHierarchy hier)
      throws InvalidAccountException // AccountParentingException is a subclass of this
  {
    //we do base currency, local currency, and source currency together.
    //The end result will be that only Base and Local will be used
    //for CTA currencies anyway.
    if (xRateTypeIdx != hier.getXtypePeriodClose())
    {
      valid = false;
    }
    // The call to super.init runs even when the account is marked invalid, so validation of the
    // inputs still happens.
    super.init(hier);
  }

  @Override
  protected void addInputAccountLeaf(AccountHierarchy hier, int sourceIdx)
  {

    FMAccount acct = hier.getFMAccount(sourceIdx);
    int behavior = acct.getAccountBehavior();
    /*
     * Flow and NonFrequency cannot be source for CTA, so report the error
     */
    if (behavior == AccountConstants.FLOW ||
        behavior == AccountConstants.NON_FREQUENCY)
    {
      valid = false;
      logger.error("CTA account \"" + this.getCode() + "\" with memberId " +
                   this.getMemberId() +
                   " has an invalid input/source account memberId " + sourceIdx +
                   ".  Flow and Stat accounts are illegal here.");

    }
    else
    {
      // A period-close Balance source that converts at the final period is skipped, because
      // parenting already supplies it.
      if (acct.getXRateTypeIdx() == hier.getXtypePeriodClose() &&
          acct.getAccountBehavior() == AccountConstants.BALANCE &&
          acct.getCurrencyBehavior() == AccountConstants.CONVERT_FINAL_PERIOD)
      {
        //balance accounts under Local/Base don't need to be explicitly loaded,
        //they're handled by parenting.
        return;
      }
      else
      {
        super.addInputAccountLeaf(hier, sourceIdx);
      }
    }

  }

  public void initCTAExclude(AccountHierarchy hier)
  {
    // This starts as a copy of inputAcctLeafs; CTA sources and everything reachable through them
    // are then removed.
    inputsAfterCTAExclude = IndexSetFactory.getInstance(inputAcctLeafs);
    //build up the tree of CTA sources
    //avoids loops and duplicates
    IndexSet visitedCTASources = IndexSetFactory.getInstance(hier.getMaxIndex());
    // The account marks itself as visited first, so a cycle back to this account is not expanded.
    visitedCTASources.add(memberIdx);
    IndexIterator iitr = inputAcctLeafs.iterator();
    for ( int x = iitr.next(); x >= 0; x = iitr.next())
    {
      FMAccount acct = hier.getFMAccount(x);
      if (acct.getAccountBehavior() == AccountConstants.CTA)
      {
         removeCTAAndInputs(hier, (CTAAccount)acct,
                            inputsAfterCTAExclude, visitedCTASources);
      }
    }
    // The set is frozen after pruning. It stays null until this method has run.
    inputsAfterCTAExclude = ImmutableIndexSetFactory.getInstance(inputsAfterCTAExclude, false);
  }

  //NOTE: #1 the inputs set MUST already have have had all inputAcctLeafs set
  //NOTE: #2 duplicates are possible if two source CTA's have the same input CTA (or chain of CTA).
  private void removeCTAAndInputs(AccountHierarchy hier,
                                  CTAAccount ctaAcct,
                                  IndexSet inputsAfterCTAExclude,
                                  IndexSet visitedCTASources)
  {
    // The check against visited accounts stops cycles and repeated chains. An empty set means
    // there is nothing left to remove.
    if (visitedCTASources.contains(ctaAcct.memberIdx) ||
        inputsAfterCTAExclude.size() == 0)
    {
      return;
    }
    else
    {
      visitedCTASources.add(ctaAcct.memberIdx);
      inputsAfterCTAExclude.remove(ctaAcct.memberIdx); //the CTA account needs to go away as well
      // This removes only direct inputs; the recursion below removes the inputs of nested CTA
      // sources.
      inputsAfterCTAExclude.remove(ctaAcct.getInputAcctLeafs()); //this may remove source CTAs, but not the inputs for CTA source accounts
      IndexIterator iitr = ctaAcct.getInputAcctLeafs().iterator();
      for ( int x = iitr.next(); x >= 0; x = iitr.next())
      {
        FMAccount acct = hier.getFMAccount(x);
        if (acct.getAccountBehavior() == AccountConstants.CTA)
        {
           removeCTAAndInputs(hier, (CTAAccount)acct,
                              inputsAfterCTAExclude, visitedCTASources);
        }
      }
    }
  }

  @SuppressWarnings("unused")
    public int[] getSourceDescendantCTAAccountIdxs()
  {
    throw new UnsupportedOperationException("obsolete in .4");
  }

  /**
   * Returns a constant which defines where the CTA account is eliminated.
   */
  public int getCTAElimBehavior()
  {
    return ctaElimBehavior;
  }
  
  public IndexSet getInputsAfterCTAExclude()
  {
  	return inputsAfterCTAExclude;
  }
}
