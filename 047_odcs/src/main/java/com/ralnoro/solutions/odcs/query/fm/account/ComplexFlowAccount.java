/*
 * A Flow account with a complex exchange rate. It keeps FlowAccount's behavior and currency
 * settings, but its init rejects the member outright when it is a virtual code node.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class ComplexFlowAccount extends FlowAccount
{

    public ComplexFlowAccount(CompressedIndexTree acctTree,int memberIdx,int xRateTypeIdx)
    {
        super(acctTree,memberIdx,xRateTypeIdx);
    }

    @Override
    public void init(AccountHierarchy hier) throws AccountParentingException
    {
        // Overrides FlowAccount's check of the children's behavior without calling it, so only the
        // virtual code test applies.
        if(accountTree.isVC(memberIdx))
        {
            throw new AccountParentingException(getMemberId(), null, "Accounts with AccountBehavior = Flow and ExchangeRateType = Derived or Historic can't have children.");
        }
    }

     @Override
     public boolean hasComplexXRate()
         {
          return true;
          }

}
