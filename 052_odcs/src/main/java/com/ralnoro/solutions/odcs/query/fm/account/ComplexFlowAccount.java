package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * this class represents an org.odcs.fm.query.Account whose AccountBehavior is Flow,
 * and whose exchangeRateType is "Derived" or "Historic".
 */
public final class ComplexFlowAccount extends FlowAccount {


   /** constructor*/
   public ComplexFlowAccount(CompressedIndexTree accountTree, short memberIdx, short xRateIdx) {
      // FlowAccount already sets CONVERT_EACH_PERIOD, so no currency behavior is passed.
      super(accountTree,  memberIdx,  xRateIdx);
   }

   /** initialization */
   public void init(AccountHierarchy accountHierarchy) throws AccountParentingException {

      // Uses super.getChildren to see the real tree children, since the override below hides them.
      if (super.getChildren().length > 0) {
         // invalid code set exception
         throw new AccountParentingException(
               this.getMemberId(),
               null,
               "Accounts with AccountBehavior = Flow and ExchangeRateType = Derived or Historic "
               + "can't have children.");
      }
      this.valid = true;
   }

   /** zero-length child idx array */
   public short[] getChildren() {
      // Always empty, so this account counts as a leaf.
      return ArrayUtil.EMPTY_SHORT_ARRAY;
   }

   /** this type of account has a non-Simple xRateType (ie, "Historic" or "Derived" ). */
   public boolean hasComplexXRate() {
      return true;
   }
}
