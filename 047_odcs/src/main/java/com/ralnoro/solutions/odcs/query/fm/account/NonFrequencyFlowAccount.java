/*
 * Defines an account kind that must stand alone in the account tree: its constructor passes fixed
 * behavior codes to the base class, and init rejects the member if it has children or a parent.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class NonFrequencyFlowAccount extends FMAccount {
    public NonFrequencyFlowAccount(final CompressedIndexTree tree, final int memberIdx,
            final int xRateTypeIdx) {
        // Going by the base constructor call in SourceLinkedAccount, 4 is passed as the account
        // behavior and 1 as the currency behavior.
        super(tree, memberIdx, 4,
                xRateTypeIdx,
                1);
    }

    public void init(final AccountHierarchy hier) throws InvalidAccountException {
        // The children check comes first, so a member that has both children and a parent is
        // reported for its children.
        if (accountTree.isVC(memberIdx)) {
            throw new AccountParentingException(getMemberId(),
                    null, "Accounts with AccountBehavior = " +
                    "NonFrequency can't have children.");
        }

        // A root has a negative parent index, so any index of zero or more means a parent exists.
        if (accountTree.parent(memberIdx) >= 0) {
            throw new AccountParentingException(getMemberId(),
                    null, "Accounts with AccountBehavior = " +
                    "NonFrequency can't have parents.");
        }
    }
}
