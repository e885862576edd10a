/*
 * Represents a Flow account with a complex exchange rate. It keeps FlowAccount's behavior and its
 * conversion each period, but its init replaces the sibling check with a flat rule: a member the
 * tree reports as VC throws AccountParentingException, and any other member passes. As a
 * FlowAccount subclass, it still counts as Flow in the sibling checks of BalanceAccount and
 * FlowAccount.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

//ComplexFlowAccounts are FlowAccounts who have a complex Exchange Rate
//Determination.  
public final class ComplexFlowAccount extends FlowAccount{

  public ComplexFlowAccount(CompressedIndexTree acctTree, 
      short memberIdx, short xRateTypeIdx) {
    super(acctTree,memberIdx, xRateTypeIdx);
  }

  @Override
  public void init(AccountHierarchy hier)
      throws AccountParentingException{
    if (accountTree.isVC(memberIdx) == false) {
      return;
    } else {
      // VC; will have children
      throw new AccountParentingException(getMemberId(),null,
          "Accounts with AccountBehavior = Flow and ExchangeRateType = " +
          "Derived or Historic can't have children.");
    }
  } // eo init

  @Override
  public boolean hasComplexXRate() {return true;}

} // eoc ComplexFlowAccount
