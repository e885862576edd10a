/*
 * Base for every kind of account. It stores the member index in the shared account tree, the codes
 * for behavior, currency behavior and exchange rate type, and a valid flag that starts true and
 * that subclasses may clear. Subclasses implement init to check their place in the
 * AccountHierarchy. Equality, hashing and sort order rest only on the member index, and a member
 * for which the tree reports isVC takes its id and code from its parent.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

public abstract class FMAccount implements Serializable, Comparable {

  protected final int behavior;
  protected final int currencyBehavior;
  protected final short xRateTypeIdx;
  protected final short memberIdx;
  protected final CompressedIndexTree accountTree;
  protected boolean valid;

  protected FMAccount(CompressedIndexTree acctTree, short memberIdx, 
      int behavior, short xRateTypeIdx, int currencyBehavior) {
    this.accountTree = acctTree;
    this.memberIdx = memberIdx;
    this.behavior = behavior;
    this.xRateTypeIdx = xRateTypeIdx;
    this.currencyBehavior = currencyBehavior;
    this.valid = true;
  }

  /**
   * Sets all four low bits; CTAAccount overrides this to clear the elim bit.
   */
  public byte getBasisDataMethodBits() {return (byte) 0x0F;}
  
  public int getAccountBehavior() {
    return behavior;
  }

  public int getCurrencyBehavior(){
    return currencyBehavior;
  }

  public short getMemberIdx() {
    return memberIdx;
  }

  public short getXRateTypeIdx() {
    return xRateTypeIdx;
  }

  public boolean hasComplexXRate() {
    return false;
  }

  // Child classes can enforce relationships, re validate
  public abstract void init(AccountHierarchy hier) 
    throws InvalidAccountException;

  public short[] getChildren() {
    throw new UnsupportedOperationException("obsolete method ");
  }

  public boolean isValid() {
    return valid;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("idx ").append(memberIdx);
    sb.append(" code ").append(getCode());
    sb.append(" ");
    // behavior must be between 0 and 4 for this lookup to succeed.
    sb.append(AccountConstants.ALL_ACCOUNT_BEHAVIORS[getAccountBehavior()]);
    sb.append(" xRateTypeIdx ").append(getXRateTypeIdx());
    return sb.toString();
  }

  /***
   * VCAccount has to point at orig/parent
   * @return the parent index for a VC account, otherwise this account's index
   */
  protected int getNonVCIdx() {
    return (accountTree.isVC(memberIdx) ? 
        (int) accountTree.parent(memberIdx) : memberIdx);
  }
  protected int getMemberId() {
    return accountTree.id(getNonVCIdx());
  }
  protected final String getCode() {
    return accountTree.code(getNonVCIdx());
  }

  @Override
  public int hashCode() {
    return memberIdx;
  }

  // for sorting
  public int compareTo(Object obj) {
    // Both indexes are shorts, so the difference is at most 32767 - (-32768) = 65535 and never
    // overflows an int.
    return (memberIdx - ((FMAccount) obj).memberIdx);
  }

  @Override
  public boolean equals(Object obj) {
    // Two accounts with the same index are equal whatever their behavior; the argument is cast to
    // FMAccount.
    return (memberIdx == ((FMAccount) obj).memberIdx);
  }
} // eoc FMAccount
