/*
 * A Balance account that converts currency every period instead of only at the final period. It
 * reports a complex exchange rate, and its init fails whenever its member is a virtual code node,
 * so it may not have children.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class ComplexBalanceAccount extends BalanceAccount
{
    public ComplexBalanceAccount(CompressedIndexTree acctTree,int memberIdx,int xRateTypeIdx)
    {
        // Uses the protected BalanceAccount constructor so that CONVERT_EACH_PERIOD replaces the
        // default CONVERT_FINAL_PERIOD.
        super(acctTree,memberIdx,xRateTypeIdx,AccountConstants.CONVERT_EACH_PERIOD);
    }

    @Override
    public void init(AccountHierarchy hier) throws AccountParentingException
    {
        // This override replaces BalanceAccount's child-behavior check and does not call it; any
        // virtual code node is rejected outright.
        if(accountTree.isVC(memberIdx))
        {
            throw new AccountParentingException
                (getMemberId(),null, "Accounts with AccountBehavior = Balance and ExchangeRateType = Derived or Historic can't have children.");
        }
    }

      @Override
        public boolean hasComplexXRate()
    {
        return true;
    }

}
