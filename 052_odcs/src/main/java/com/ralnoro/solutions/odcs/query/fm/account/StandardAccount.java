package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * common functionality for the account types whose children are taken from the account tree
 */
public abstract class StandardAccount extends FMAccount {

  /**
   * Captured once at construction; later changes to the tree are not reflected.
   */
  private final short[] childMemberIdxs;

  protected StandardAccount(CompressedIndexTree accountTree, short accountIdx, int accountBehavior,
                            short parentIdx, int serializedSizeInBytes) {
    super(accountTree, accountIdx, accountBehavior, parentIdx, serializedSizeInBytes);
    this.childMemberIdxs = this.accountTree.children(accountIdx);
  }

  public short[] getChildren() {
    return childMemberIdxs;
  }


}
