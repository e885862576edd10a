/*
 * Abstract base for every account. It holds the member's index in a CompressedIndexTree, its
 * behavior and currency-behavior codes, an exchange-rate-type index and a validity flag.
 * Subclasses implement init, which the caller must invoke after construction with the
 * AccountHierarchy in order to check parenting rules and possibly clear valid. Equality, hashing
 * and ordering depend only on memberIdx, so two accounts at the same index count as the same
 * account whatever their type.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

public abstract class FMAccount  implements Serializable ,Comparable
{
    protected final int behavior;
    protected final int  currencyBehavior;
    protected final int xRateTypeIdx;
    protected final int  memberIdx;
    protected final CompressedIndexTree accountTree;
    /**
     * Starts true in the constructor, and subclass init or input checks may set it to false.
     */
    protected boolean valid;

    protected FMAccount(CompressedIndexTree acctTree,int memberIdx,int behavior,int xRateTypeIdx,int currencyBehavior)
    {
        this.accountTree = acctTree;
        this.memberIdx = memberIdx;
        this.behavior = behavior;
        this.xRateTypeIdx = xRateTypeIdx;
        this.currencyBehavior = currencyBehavior;
        this.valid = true;
    }

    public byte getBasisDataMethodBits()
    {
        // Sets all four basis bits, Elim, Adj, BaseForm and TotalAfterImport; subclasses such as
        // HybridAccount and CTAAccount return their own mask.
        return 0x0F; //no BasisData on Source when Flow or Balance
    }

    public int getAccountBehavior()
    {
        return behavior;
    }

    public int getCurrencyBehavior()
    {
        return currencyBehavior;
    }

    public int getMemberIdx()
    {
        return memberIdx;
    }

    public int getXRateTypeIdx()
    {
        return xRateTypeIdx;
    }

    public boolean hasComplexXRate()
    {
      return false;
    }

    /*
    can't call this one in the constructor, so it must be called explicitly.
    */
    public abstract void init(AccountHierarchy hier) throws InvalidAccountException;

    /**
     * This object model should be immutable at the account Level
     */

      @SuppressWarnings("unused")
	public int[] getChildren(){
          throw new UnsupportedOperationException("obsolete method ");
      }

    public boolean isValid()
    {
        return valid;
    }

    @Override
    public String toString()
    {

        StringBuffer buff = new StringBuffer();
        buff.append("idx ").append(memberIdx);
        buff.append(" code ").append(getCode());
        buff.append(" ");
        // Indexed by the behavior code, so the code must lie in the range 0 through 4.
        buff.append(AccountConstants.ALL_ACCOUNT_BEHAVIORS[getAccountBehavior()]);
        buff.append(" xRateTypeIdx ").append(getXRateTypeIdx());
        return buff.toString();
    }

    protected int getNonVCIdx()
    {
        // For a virtual code node the parent index is used, so getMemberId and getCode report the
        // parent member's id and code.
        return accountTree.isVC(memberIdx) ?  accountTree.parent(this.memberIdx) :  memberIdx;
    }

    protected int getMemberId()
    {
        return accountTree.id(getNonVCIdx());
    }

     protected final String getCode()
    {
        return accountTree.code(getNonVCIdx());
    }


    @Override
    public int hashCode()
    {
        // Uses the same field as equals, which keeps equal accounts in the same hash bucket.
        return this.memberIdx;
    }

    @Override
    public int compareTo(Object obj)
    {
        return this.memberIdx - ((FMAccount)obj).memberIdx;
    }

    @Override
    public boolean equals(Object obj)
    {
        return this.memberIdx == ((FMAccount)obj).memberIdx;
    }


}
