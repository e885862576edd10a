package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * base object for all Account objects with a Behavior of Balance.
 */
public class BalanceAccount extends StandardAccount {

   /** Descendant hybrid accounts. */
   private short[] descendantHybridAccountIdxs = ArrayUtil.EMPTY_SHORT_ARRAY;

   /** Descendant complex balance accounts. */
   private short[] descendantComplexBalanceAccountIdxs = ArrayUtil.EMPTY_SHORT_ARRAY;

   /** Descendant CTA accounts. */
   private short[] descendantCTAAccountIdxs = ArrayUtil.EMPTY_SHORT_ARRAY;

   /**
    * constructor
    */
   public BalanceAccount(CompressedIndexTree accountTree, short memberIdx, short xRateIdx) {
      // A plain Balance account converts currency only in the final period.
      super(accountTree, memberIdx, AccountConstants.BALANCE, xRateIdx, AccountConstants.CONVERT_FINAL_PERIOD);
   }

   /**
    * constructor
    */
   protected BalanceAccount(CompressedIndexTree accountTree, short memberIdx, short xRateIdx, int currencyBehavior) {
      // Lets a subclass pick another currency behavior, as ComplexBalanceAccount does with
      // CONVERT_EACH_PERIOD.
      super(accountTree, memberIdx, AccountConstants.BALANCE, xRateIdx, currencyBehavior);
   }

   /** returns  idxs of all derived or historic complex balance accounts that are descendants of this account, in any source entity */
   private ShortSet getDescendantComplexBalanceAccounts(AccountHierarchy accountHierarchy, short accountIdx) {
      return getDescendantsFromSet(accountHierarchy, accountIdx, accountHierarchy.getAllComplexBalanceIdxs());
   }


   /** initialization */
   public void init(AccountHierarchy accountHierarchy) throws AccountParentingException {

      // The descendant sets are filled before the children are checked, so they are set even if
      // init later throws.
      descendantHybridAccountIdxs = this.getDescendantHybridAccounts(accountHierarchy, memberIdx).toArray();

      descendantComplexBalanceAccountIdxs = this.getDescendantComplexBalanceAccounts(accountHierarchy, memberIdx).toArray();

      descendantCTAAccountIdxs = this.getDescendantCTAAccounts(accountHierarchy, memberIdx).toArray();

      short[] children = this.getChildren();
      for (int i = 0; i < children.length; i++) {
         FMAccount childAccount = accountHierarchy.getFMAccount(children[i]);
         // A child with no FMAccount points to a broken hierarchy, not a bad code set, hence the
         // runtime exception.
         if (childAccount == null) {
            throw new ODCSRuntimeException("can't find FMAccount for member" + children[i]);
         }
         // A ComplexFlowAccount is a FlowAccount, so it is rejected here too.
         if (childAccount instanceof FlowAccount) {
            // invalid code set exception - balance can't have Flow children
            throw new AccountParentingException(
                  this.getMemberId(),
                  childAccount.getMemberId(),
                  "Accounts with AccountBehavior = Balance can't have children that are Flow");
         }
         else if (childAccount instanceof NonFrequencyFlowAccount) {
            // invalid code set exception - balance can't have Nonfrequency children
            throw new AccountParentingException(
                  this.getMemberId(),
                  childAccount.getMemberId(),
                  "Accounts with AccountBehavior = Balance can't have children that are NonFrequency");
         }
      }
      // valid only becomes true once every child has passed.
      this.valid = true;
   }

   /** returns  idxs of all complex balance accounts that are descendants of this account, in any source entity */
   public short[] getDescendantComplexBalanceAccountIdxs() {
      return this.descendantComplexBalanceAccountIdxs;
   }

   /** returns  idxs of all CTA accounts that are descendants of this account, in any source entity */
   public short[] getDescendantCTAAccountIdxs() {
      return this.descendantCTAAccountIdxs;
   }

   /** returns  idxs of all hybrid accounts that are descendants of this account, in any source entity */
   public short[] getDescendantHybridAccountIdxs() {
      return this.descendantHybridAccountIdxs;
   }
}
