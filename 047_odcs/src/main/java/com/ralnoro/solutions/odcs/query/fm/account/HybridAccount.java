package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * Represents an Account with an AccountBehavior attribute of Hybrid.
 */
public final class HybridAccount extends SourceLinkedAccount
{
  /**
   * Logging variable.
   */
  private static final Logger logger =
      Logger.getLogger(HybridAccount.class);

  /**
   * Contains a value for some constant value pertaining to a roll forward method.
   */
  private final int rollForwardMethod;

  /**
   * Booleans indicating what basis data methods are relevent.
   */
  private final boolean[] basisDataMethods;

  /**
   * Set containing all the source members used to calculate the Basis Data.
   */
  private final IndexSet bdmSourceMbrs;

  /**
   * Information as to which of the source elements are used.
   */
  private final byte bdmBits;

  /**
   * Constructor.
   * @param acctTree the account tree.
   * @param sourceHier the sourceHierarchy
   * @param freqHier the freqHierarchy
   * @param memberIdx the memberIndex of this account
   * @param xRateTypeIdx the java enumerated xRateTypeIdx
   * @param sourceAccountsString the list of source account names
   * @param basisDataMethodString a comma delimited string that contains
   * basis data methods
   * @param rollForwardMethodString a string representing a roll forward method
   */
  public HybridAccount(CompressedIndexTree acctTree,
                       SourceHierarchy sourceHier,
                       FrequencyHierarchy freqHier,
                       int memberIdx,
                       int xRateTypeIdx, String sourceAccountsString,
                       String basisDataMethodString,
                       String rollForwardMethodString)
  {
    super(acctTree, memberIdx, AccountConstants.HYBRID, xRateTypeIdx,
                      AccountConstants.NO_CONVERSION, sourceAccountsString);
    // These steps must run in this order: bdmSourceMbrs and bdmBits both read basisDataMethods.
    rollForwardMethod = getRFM(rollForwardMethodString);
    basisDataMethods = buildBasisDataMethods(basisDataMethodString);
    bdmSourceMbrs = buildBDMSourceMembers(sourceHier);
    bdmBits = buildBDMBits();
  }
  /**
   * Constructs a bit wise notation of all the bdmMethods.
   */
  private byte buildBDMBits()
  {
    int retVal = 0;
    for ( int x = basisDataMethods.length - 1; x >= 0; x--)
    {
      if (basisDataMethods[x])
      {
        // Index x sets bit x, so Adj plus BaseForm gives 0x02 | 0x04 = 0x06.
        retVal |= (1 << x);
      }
    }
    return (byte) retVal;
  }

  /**
   * @see FMAccount#getBasisDataMethodBits()
   */
  @Override
  public byte getBasisDataMethodBits()
  {
    return bdmBits;
  }

  /**
   * Builds a set of source members that are used in
   * the Basis Data method calculation.
   * @return An unmodifiable IndexSet that contains the information.
   */
  private final IndexSet buildBDMSourceMembers(SourceHierarchy hier)
  {
    // Each flag that is set adds its source members; the result is never empty, because at least
    // one flag is guaranteed.
    IndexSet set = IndexSetFactory.getInstance(hier.getMaxIndex());
    if (this.basisDataMethods[AccountConstants.BASIS_ADJ_INDEX])
    {
      set.add(hier.getAdjustmentLeafs());
    }
    if (this.basisDataMethods[AccountConstants.BASIS_BF_INDEX])
    {
      set.add(hier.getSourceBaseFormMemberIdx());
    }
    if (this.basisDataMethods[AccountConstants.BASIS_ELIM_INDEX])
    {
      set.add(hier.getSourceElimMemberIdx());
    }
    if (this.basisDataMethods[AccountConstants.BASIS_TAI_INDEX])
    {
      set.add(hier.getTotalAfterImportLeafs());
    }

    return ImmutableIndexSetFactory.getInstance(set, false);
  }

  /**
   * Get the roll forward method from a String.
   * @param rollForwardMethodString the roll forward method.
   * @return Returns an integer representing the roll forward method.
   */
  private final int getRFM(String rollForwardMethodString)
  {
    // Null or empty input fails here, as does any name that is not in the map.
    if (Utils.isNullOrEmpty(rollForwardMethodString))
    {
      throw new ODCSRuntimeException("RollForwardMethod property missing on" +
                                     " Account memberId " + getMemberId() + " "
                                     + getCode());
    }
    Integer rfm = AccountConstants.getRFMValue(rollForwardMethodString);

    if (rfm == null)
    {
      throw new ODCSRuntimeException("invalid RollForwardMethod property " +
                                     rollForwardMethodString + " on Account " +
                                     "memberId " + getMemberId() + " " +
                                     getCode());
    }
    return rfm.intValue();
  }

  /**
   * Builds a list of the basis data methods.
   */
  private final boolean[] buildBasisDataMethods(String basisDataMethodString)
  {
    if (Utils.isNullOrEmpty(basisDataMethodString))
    {
      throw new ODCSRuntimeException("BasisData property missing on Account" +
                                     " memberId " + getMemberId() + " " +
                                     getCode());
    }

    boolean retval[] = new boolean[AccountConstants.BASIS_COUNT];

    boolean hasBDM = false;

    //split basisDataMethodString on comma
    String[] elts = basisDataMethodString.split(",");
    for (int i = 0; i < elts.length; i++)
    {
      Integer element = AccountConstants.getBDMValue(elts[i]);
      if (element == null)
      {
        throw new ODCSRuntimeException("invalid BasisData property " +
                                       basisDataMethodString + " on Account " +
                                       "memberId " + getMemberId() + " " +
                                       getCode());
      }
      else
      {
        retval[element.intValue()] = true;
        hasBDM = true;
      }
    }

    // Reached only if split returned no elements, for example for the input ",".
    if (!hasBDM)
    {
      throw new ODCSRuntimeException("invalid BasisData property " +
                                     basisDataMethodString + " on Account " +
                                     "memberId " + getMemberId() + " " +
                                     getCode());
    }
    return retval;
  }

  /**
   * This method checks the input accounts and reports an error if
   * the account has a CTA or RE source account.
   */
  @Override
  protected void addInputAccountLeaf(AccountHierarchy hier, int sourceIdx)
  {

    FMAccount acct = hier.getFMAccount(sourceIdx);
    int behavior = acct.getAccountBehavior();
    // Hybrid and CTA sources mark the account invalid and are left out of the inputs instead of
    // throwing.
    if (behavior == AccountConstants.HYBRID ||
        behavior == AccountConstants.CTA)
    {
      valid = false;
      logger.error("RE account \"" + this.getCode() + "\" with memberId " +
                   this.getMemberId() +
                   " has an invalid input/source account memberId " + sourceIdx
                   +
                   ".  CTA and RE accounts are illegal here.");
    }
    else
    {
      super.addInputAccountLeaf(hier, sourceIdx);
    }
  }

  /**
   * Returns the boolean values for the supported basis methods.
   */
  public boolean[] getBasisDataMethods()
  {
    // This returns the internal array itself, so writes by callers would change this account's
    // state.
    return basisDataMethods;
  }

  /**
   * Returns an integer representing the roll forward method.
   */
  public int getRollForwardMethod()
  {
    return rollForwardMethod;
  }

  /**
   * Gets all the source members used to calculate the Basis Data of this account.
   */
  public IndexSet getBasisDataReadSourceIdxs()
  {
    return bdmSourceMbrs;
  }

  /**
   * Returns a string representation of the account.
   */
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append(super.toString());
    buff.append(" basisMethod = ");
    buff.append(Utils.toString(basisDataMethods));
    buff.append(" ").append(AccountConstants.getBDMString(basisDataMethods));
    // There is no separator before the roll forward name, so it runs straight on from the basis
    // list.
    buff.append(AccountConstants.getRFMString(rollForwardMethod));
    return buff.toString();
  }
}
