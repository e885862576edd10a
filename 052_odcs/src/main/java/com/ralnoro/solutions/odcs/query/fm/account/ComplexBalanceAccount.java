package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * this class represents an org.odcs.fm.query.Account whose AccountBehavior is Balance
 * and whose exchangeRateType is "Derived" or "Historic".
 */
public final class ComplexBalanceAccount extends BalanceAccount {


   /** constructor*/
   public ComplexBalanceAccount(
         CompressedIndexTree accountTree,
         short memberIdx,
         short xRateIdx)
   {
      // Derived or Historic balance accounts convert every period, not just the final one.
      super(accountTree,  memberIdx,  xRateIdx, AccountConstants.CONVERT_EACH_PERIOD);
   }

   /** initialization */
   public void init(AccountHierarchy accountHierarchy) throws AccountParentingException {

      // The parent's children are read through super because this class's getChildren always
      // returns an empty array.
      if (super.getChildren().length > 0) {

         // invalid code set exception
         throw new AccountParentingException(
               this.getMemberId(),
               null,
               "Accounts with AccountBehavior = Balance and ExchangeRateType = Derived or Historic "
               + "can't have children.");
      }
      this.valid = true;
   }

   /** zero-length child idx array */
   public short[] getChildren() {
      // Always empty, so callers walking the tree treat this account as a leaf.
      return ArrayUtil.EMPTY_SHORT_ARRAY;
   }

   /** this type of account has a non-Simple xRateType (ie, "Historic" or "Derived" ). */
   public boolean hasComplexXRate() {
      return true;
   }
}
