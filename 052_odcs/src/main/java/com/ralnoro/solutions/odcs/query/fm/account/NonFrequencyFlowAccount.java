/*
 * Models an account whose behavior code is NonFrequency and which must stand alone in the account
 * tree. init accepts it only when it has no children and no parent, and otherwise throws
 * AccountParentingException.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class NonFrequencyFlowAccount extends StandardAccount {

  public NonFrequencyFlowAccount(CompressedIndexTree accountTree, short accountIdx,
                                 short parentIdx) {
    // account behavior 4 = NonFrequency
    super(accountTree, accountIdx, 4, parentIdx, 1);

  }

  public void init(AccountHierarchy ah) throws InvalidAccountException {
    // validity checks
    if (getChildren().length > 0) {
      throw new AccountParentingException(getMemberId(), null,
          "Accounts with AccountBehavior = NonFrequency can't have children.");
    }
    // A parent index of -1 marks a root of the account tree, so only root accounts get past this
    // check.
    if (accountTree.parent(memberIdx) != -1) {
      throw new AccountParentingException(getMemberId(), null,
          "Accounts with AccountBehavior = NonFrequency can't have parents.");
    }
    // valid is set only when both checks above pass; a thrown exception leaves it untouched.
    valid = true;
  }
}
