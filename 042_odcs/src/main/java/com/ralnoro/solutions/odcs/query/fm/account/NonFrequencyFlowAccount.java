/*
 * Defines an account that must stand alone in the account tree, with neither children nor a
 * parent.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class NonFrequencyFlowAccount extends FMAccount {

	public NonFrequencyFlowAccount(final CompressedIndexTree tree, final short memberIdx, final short xRateTypeIdx) {
		super(tree, memberIdx, 4, xRateTypeIdx, 1);
	}

	/**
	 * Checks that the account has neither children nor parents.
	 * 
	 * @throws InvalidAccountException
	 */
	@Override
	public void init(final AccountHierarchy hier) throws InvalidAccountException {
		// init builds nothing and only checks the tree: a member for which isVC is true throws, as
		// does a parent index of zero or more, since that means a parent exists.
		if (accountTree.isVC(memberIdx)) {
			throw new AccountParentingException(getMemberId(), null,
					"Accounts with AccountBehavior = NonFrequency can't have children.");
		}
		if (accountTree.parent(memberIdx) >= 0) {
			throw new AccountParentingException(getMemberId(), null,
					"Accounts with AccountBehavior = NonFrequency can't have parents.");
		}
	}

}
