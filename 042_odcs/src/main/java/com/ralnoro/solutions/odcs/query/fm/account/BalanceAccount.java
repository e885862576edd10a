/*
 * Represents an account with Balance behavior, converted at the final period unless a subclass
 * passes another currency behavior. Its init acts only on members for which the tree reports isVC.
 * For those it looks at the children of the parent and throws AccountParentingException when an
 * additive sibling is a FlowAccount or a NonFrequencyFlowAccount. The FlowAccount test also
 * catches ComplexFlowAccount, which extends FlowAccount.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public class BalanceAccount extends FMAccount {

    public BalanceAccount(CompressedIndexTree acctTree, short memberIdx,
            short xRateTypeIdx) {
        super(acctTree, memberIdx, AccountConstants.BALANCE, xRateTypeIdx, 
                AccountConstants.CONVERT_FINAL_PERIOD);
    }
    // constructor with a different currency behavior.
    protected BalanceAccount(CompressedIndexTree acctTree, short memberIdx,
        short xRateTypeIdx, int currencyBehavior) {
  super(acctTree, memberIdx, AccountConstants.BALANCE, 
      xRateTypeIdx, currencyBehavior);
}

    @Override
    public void init(AccountHierarchy hier) throws AccountParentingException {
        // A member that is not VC passes without any check.
        if (accountTree.isVC(memberIdx) == false) {
            return;
        } else {
            // check the additive children of the parent
            int parent = accountTree.parent(memberIdx);
            short[] brothers = accountTree.children(parent);
            // Only additive siblings are checked; non-additive ones may have any behavior. The
            // loop runs from the last child down, so when several siblings break the rule, the
            // last one in child order is the one reported.
            for (int childI = brothers.length - 1; childI >= 0; childI--) {
                if (accountTree.isAdditive(brothers[childI])) {
                    FMAccount acct = hier.getFMAccount(brothers[childI]);
                    if (acct instanceof FlowAccount) {
                        throw new AccountParentingException(
                            getMemberId(),
                            acct.getMemberId(),
                            "Accounts with AccountBehavior = Balance can't have children that are Flow");
                    }
                    if (acct instanceof NonFrequencyFlowAccount) {
                        throw new AccountParentingException(
                                getMemberId(),
                                acct.getMemberId(),
                                "Accounts with AccountBehavior = Balance can't have children that are NonFrequency");
                    }
                }
            }
        } // all good
    }

    public short[] getDescendantComplexBalanceAccountIdxs() {
      throw new UnsupportedOperationException("obsolete in .4");
    }
    public short[] getDescendantCTAAccountIdxs() {
      throw new UnsupportedOperationException("obsolete in .4");
    }
    public short[] getDescendantHybridAccountIdxs() {
      throw new UnsupportedOperationException("obsolete in .4");
    }
} // eoc BalanceAccount
