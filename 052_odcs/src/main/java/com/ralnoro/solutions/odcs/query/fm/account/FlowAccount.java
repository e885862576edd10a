/*
 * Models a Flow-behavior account converted each period. init requires every direct child to be a
 * FlowAccount, a test that subclasses such as ComplexFlowAccount also pass.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * this class represents an org.odcs.fm.query.Account whose AccountBehavior is Flow.
 */
public class FlowAccount extends StandardAccount {


   /**
    * constructor
    */
   public FlowAccount(CompressedIndexTree accountTree, short memberIdx, short xRateIdx) {
      super(accountTree,  memberIdx, AccountConstants.FLOW, xRateIdx, AccountConstants.CONVERT_EACH_PERIOD);
   }

   /** initialization */
   public void init(AccountHierarchy accountHierarchy) throws AccountParentingException {

      short[] children = this.getChildren();
      for (int i = 0; i < children.length; i++) {
         FMAccount childAccount = accountHierarchy.getFMAccount(children[i]);
         if (childAccount == null) {
            // A child with no FMAccount in the hierarchy is an unchecked runtime error rather than
            // a parenting error.
            throw new ODCSRuntimeException("can't find FMAccount for member" + children[i]);
         }
         if (! (childAccount instanceof FlowAccount)) {
            // invalid code set exception
            throw new AccountParentingException(
                  this.getMemberId(),
                  childAccount.getMemberId(),
                  "Accounts with AccountBehavior = Flow can only have children that are Flow");
         }
      }
      // Reached only when all children passed, so an account with no children is valid at once.
      this.valid = true;
   }


}
