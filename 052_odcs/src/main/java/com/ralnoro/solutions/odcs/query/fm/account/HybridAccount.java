/*
 * Models a Hybrid-behavior account that takes values from linked source accounts without currency
 * conversion and also carries a roll-forward method and a set of basis data methods. The
 * constructor parses and checks both properties at once, throwing an unchecked
 * ODCSRuntimeException on any missing or unknown value. init, run later against the whole
 * hierarchy, runs the inherited source checks and then inspects only Balance sources: it notes
 * that one exists and marks a source invalid if a Hybrid or CTA account lies beneath it.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.finance.IllegalSourceAccountException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.finance.MissingSourceAccountException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * This class represents an org.odcs.fm.query.Account whose AccountBehavior is Hybrid.
 */
public final class HybridAccount extends SourceLinkedAccount {
   private static final Logger logger = Logger.getLogger(HybridAccount.class);


   /**
    * rollForwardMethod is kept as a short index.
    */
   private final short rollForwardMethod;

   /** array contains the basis data methods that are turned on for this account. */
   private final boolean[] basisDataMethods;

   /** flag indicates whether any of its source accounts has accountBehavior = Balance */
   private boolean hasBalanceSourceAccounts = false;


   /**
    * constructor
    */
   public HybridAccount(CompressedIndexTree accountTree, short memberIdx, short xRateIdx, String sourceAccountCodes, String basisDataMethodsStr, String rollForwardMethodStr) {
      super(accountTree, memberIdx, AccountConstants.HYBRID, xRateIdx,  AccountConstants.NO_CONVERSION, sourceAccountCodes);

      if (Utils.isNullOrEmpty(rollForwardMethodStr)) {
         throw new ODCSRuntimeException("RollForwardMethod property missing on Account memberId " + this.accountTree.id(memberIdx) + " " + this.accountTree.code(memberIdx));
      }

      // check that rollforwardmethod is valid
      Short tempRbm = AccountConstants.getRFMValue(rollForwardMethodStr);
      if (tempRbm == null) {
         throw new ODCSRuntimeException("invalid RollForwardMethod property "  + rollForwardMethodStr + " on Account memberId " + this.accountTree.id(memberIdx) + " " + this.accountTree.code(memberIdx));
      }
      // The short is the index of the entry in ALL_RFM_VALUES holding this same string, so
      // getRFMString can turn it back.
      rollForwardMethod = tempRbm.shortValue();

      if (Utils.isNullOrEmpty(basisDataMethodsStr)) {
         throw new ODCSRuntimeException("BasisData property missing on Account memberId " + this.accountTree.id(memberIdx) + " " + this.accountTree.code(memberIdx));
      }

      // Four slots, one per single method; the combined last entry of ALL_BDM_VALUES gets none,
      // since BASIS_DATA_MAP maps only the four single names, to 0 through 3.
      basisDataMethods = new boolean[AccountConstants.ALL_BDM_VALUES.length - 1];

      // for each basisDataMethod, check that it is valid, then store in array
      String[] bdmVals = basisDataMethodsStr.split(",");
      // Each comma-separated token is matched exactly, without trimming: "Elim,BaseForm" sets
      // slots 0 and 2, giving [true, false, true, false], while "Elim, Adj" fails on " Adj". The
      // full BASIS_ALL string sets all four.
      for (int i = 0; i < bdmVals.length; i++) {
         if (bdmVals == null)
            continue;
         Short tempBdm = AccountConstants.getBDMValue(bdmVals[i]);
         if (tempBdm == null) {
            throw new ODCSRuntimeException("invalid BasisData property " + basisDataMethodsStr + " on Account memberId " + this.accountTree.id(memberIdx) + " " + this.accountTree.code(memberIdx));
         }
         basisDataMethods[tempBdm.shortValue()] = true;
      }

      // now check that at least one BDM has been set
      boolean atLeastOne = false;
      for (int i = 0; i < basisDataMethods.length; i++) {
         atLeastOne = (atLeastOne || basisDataMethods[i]);
      }
      // Catches a value such as "," that splits into no tokens and so leaves every slot false.
      if (atLeastOne == false) {
         throw new ODCSRuntimeException("invalid BasisData property " + basisDataMethodsStr + " on Account memberId " + this.accountTree.id(memberIdx) + " " + this.accountTree.code(memberIdx));
      }
   }

   /** initialization*/
   public void init(AccountHierarchy accountHierarchy)
   throws MissingSourceAccountException, IllegalSourceAccountException, InvalidAccountException {

      // check for valid and invalid source accounts
      super.init(accountHierarchy);

      // Only sources whose idx is not -1 are looked up; marking a source here does not stop init
      // from finishing.
      for (int i = 0; i < this.sourceIdxs.length; i++) {
         if (sourceIdxs[i] != -1) {

            FMAccount sourceAcc = accountHierarchy.getFMAccount(sourceIdxs[i]);

            // Non-Balance sources are neither checked for descendants nor counted for
            // hasBalanceSourceAccounts.
            if (sourceAcc.getAccountBehavior() != AccountConstants.BALANCE) {
               continue;
            }

            hasBalanceSourceAccounts = true;

            // check for descendant Hybrid Account
            if (getDescendantHybridAccounts(accountHierarchy, sourceIdxs[i]).size() > 0) {

               // The Hybrid and CTA checks are independent, so one source can be added to
               // invalidSourceIdxs by both and logged twice.
               this.invalidSourceIdxs.add(sourceIdxs[i]);
               logger.error("R/E account memberId " + this.getMemberId()
                              + " has an invalid source account memberId " + this.sourceAccountIds[i]
                              + ".   A Hybrid account can't have another hybrid account in its source descendants.");

            }

            // check for descendant CTA Account
            if (getDescendantCTAAccounts(accountHierarchy, sourceIdxs[i]).size() > 0) {

               this.invalidSourceIdxs.add(sourceIdxs[i]);
               logger.error("R/E account memberId " + this.getMemberId()
                              + " has an invalid source account memberId " + this.sourceAccountIds[i]
                              + ".    Hybrid account can't have a CTA account in its source descendants.");

            }
         }
      }
      // valid only records that init completed; invalid sources are reported through
      // invalidSourceIdxs.
      this.valid=true;
   }

   /**
    * basisData property mapped into a boolean array.
    */
   public boolean[] getBasisDataMethods() {
      // Index i of the array matches ALL_BDM_VALUES[i]; this is the array held by the account, not
      // a copy.
      return basisDataMethods;
   }

   /** accessor */
   public short getRollForwardMethod() {
      return this.rollForwardMethod;
   }

   /** accessor */
   public boolean hasBalanceSourceAccounts() {
      return hasBalanceSourceAccounts;
   }

   /** for debugging purposes.*/
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      sb.append(" basisMethod" + " = " + Utils.toString(this.basisDataMethods));
      // getBDMString prefixes each set method name with a space, so [true, false, true, false]
      // gives " Elim BaseForm".
      sb.append(" ").append(AccountConstants.getBDMString(this.basisDataMethods));
      // The roll-forward string is looked up by the index stored in the constructor.
      sb.append(AccountConstants.getRFMString(this.rollForwardMethod));
      return sb.toString();
   }
}
