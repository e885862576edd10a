/*
 * Models an account with CTA behavior whose values come from linked source accounts and are never
 * currency converted. init first runs the inherited source checks, then walks each source: Flow
 * and NonFrequency sources are recorded in invalidSourceIdxs and logged, while any other source
 * contributes the CTA accounts below it. The gathered CTA idxs, minus this account's own, are kept
 * for getSourceDescendantCTAAccountIdxs, which returns an empty array until init has run.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.finance.MissingSourceAccountException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;

import org.apache.log4j.Logger;

/**
 * This class represents a org.odcs.fm.query.Account whose AccountBehavior is CTA.
 */
public final class CTAAccount extends SourceLinkedAccount {
   private static final Logger logger = Logger.getLogger(CTAAccount.class);

   /** idxs of all descendant CTA accounts */
   private short[] sourceDescendantCTAIdxs = ArrayUtil.EMPTY_SHORT_ARRAY;

   /**
    *
    * constructor
    */
   public CTAAccount(CompressedIndexTree accountTree, short memberIdx, short xRateIdx,
   String sourceAccountCodes)
   {
      super(accountTree, memberIdx, AccountConstants.CTA, xRateIdx,  AccountConstants.NO_CONVERSION, sourceAccountCodes);
   }

   /** initialization*/
   public void init(AccountHierarchy accountHierarchy)
   throws MissingSourceAccountException, AccountParentingException, InvalidAccountException {

      // check for valid and invalid source accounts
      super.init(accountHierarchy);

      ShortSet descendantCTAIdxs = new ShortSet(accountTree.size());
      for (int i = 0; i < this.sourceIdxs.length; i++) {
         // Entries equal to -1 are skipped and never looked up in the hierarchy.
         if (sourceIdxs[i] != -1) {
         // gather up idxs of all descendant CTA accounts

            FMAccount sourceAcc = accountHierarchy.getFMAccount(sourceIdxs[i]);
            // A rejected source is recorded and logged but does not stop init, and its descendants
            // are not gathered.
            if (sourceAcc.getAccountBehavior() == AccountConstants.FLOW) {
               this.invalidSourceIdxs.add(sourceIdxs[i]);
               logger.error("CTA account memberId " + this.getMemberId()
                     + " has an invalid source account memberId " + this.sourceAccountIds[i]
                     + ".   A Hybrid account can't Flow behavior source accounts.");
            }
            else if (sourceAcc.getAccountBehavior() == AccountConstants.NON_FREQUENCY) {
               this.invalidSourceIdxs.add(sourceIdxs[i]);
               logger.error("CTA account memberId " + this.getMemberId()
                              + " has an invalid source account memberId " + this.sourceAccountIds[i]
                              + ".   A Hybrid account can't Statistical behavior source accounts.");
            }
            else {
               descendantCTAIdxs.add(this.getDescendantCTAAccounts(accountHierarchy, sourceIdxs[i]));
            }
         }
      }

      // If this account lies beneath one of its own sources it is gathered as well, so its idx is
      // removed to keep only other CTA accounts.
      descendantCTAIdxs.remove(memberIdx);
      sourceDescendantCTAIdxs = descendantCTAIdxs.toArray();
      // valid is set even when some sources were marked invalid; those are reported only through
      // invalidSourceIdxs.
      this.valid = true;
   }

   /** returns idxs of the CTA accounts that descend from this account's source accounts, excluding this account */
   public short[] getSourceDescendantCTAAccountIdxs() {
      return sourceDescendantCTAIdxs;
   }
}
