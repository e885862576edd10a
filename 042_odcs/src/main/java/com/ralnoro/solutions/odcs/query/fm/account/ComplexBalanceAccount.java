/*
 * Represents a Balance account with a complex exchange rate, converted each period instead of at
 * the final period. Its init throws AccountParentingException for any member the tree reports as
 * VC, without looking at siblings, and lets every other member pass.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

//BalanceAccount with a complex xrate
public final class ComplexBalanceAccount extends BalanceAccount {

    public ComplexBalanceAccount(CompressedIndexTree acctTree, short memberIdx,
            short xRateTypeIdx) {
        super(acctTree, memberIdx, xRateTypeIdx,
                AccountConstants.CONVERT_EACH_PERIOD);
    }

    @Override
    public void init(AccountHierarchy hier) throws AccountParentingException {

        if (accountTree.isVC(memberIdx) == false) {
            return;
        } else {
            throw new AccountParentingException(getMemberId(), null, 
                    "Accounts with AccountBehavior = Balance and ExchangeRateType = "
                            + "Derived or Historic can't have children.");

        } // all good
    }

    @Override
    public boolean hasComplexXRate() {
        return true;
    }

}
