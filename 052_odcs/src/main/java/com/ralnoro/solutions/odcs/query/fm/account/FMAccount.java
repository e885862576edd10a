package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Base of all account types. Subclasses set valid in init once their parenting or source rules
 * pass.
 */
public abstract class FMAccount {

   /** account Behavior is kept as a int. */
   protected final int behavior;

   /** currency behavior is kept as a int. */
   protected final int currencyBehavior;

   /** exchangeRateType property is kept as a short index. */
   protected final short xRateTypeIdx;

   /** The CompressedIndexTree member to which this account attributes belong. */
   protected final short memberIdx;

   /** The accountHierarchy to which this account attributes belong. */
   protected final CompressedIndexTree accountTree;

   /** validity flag. */
   protected boolean valid = false;

   /** initialization */
   public abstract void init(AccountHierarchy accountHierarchy) throws InvalidAccountException;

   /** returns member idxs of direct children */
   public abstract short[] getChildren();



   /** constructor */
   protected FMAccount(CompressedIndexTree accountTree, short memberIdx, int behavior, short xRateTypeIdx,
   int currencyBehavior) {

      this.accountTree     = accountTree;
      this.memberIdx       = memberIdx;
      this.behavior        = behavior;
      this.xRateTypeIdx    = xRateTypeIdx;
      this.currencyBehavior = currencyBehavior;
   }

   /** get the accountBehavior idx of this account */
   public int getAccountBehavior() {
      return this.behavior;
   }

   /** get the member idx of this account */
   public short getMemberIdx() {
      return this.memberIdx;
   }

   /** return the account exchangeRateType */
   public short getXRateTypeIdx() {
      return xRateTypeIdx;
   }

   /** this method is overridden by subclasses that associate with Complex (ie, non-Simple) exchangeRateType */
   public boolean hasComplexXRate() {
      return false;
   }

   /** returns member idxs of all hybrid descendants */
   protected ShortSet getDescendantHybridAccounts(AccountHierarchy accountHierarchy, short accountIdx) {
      return getDescendantsFromSet(accountHierarchy, accountIdx, accountHierarchy.getAllHybridIdxs());
   }

   /** returns  member idxs of all CTA descendants */
   protected ShortSet getDescendantCTAAccounts(AccountHierarchy accountHierarchy, short accountIdx) {
      return getDescendantsFromSet(accountHierarchy, accountIdx, accountHierarchy.getAllCTAIdxs());
   }

   /** returns the candidate idxs that are descendants of the given account */
   protected ShortSet getDescendantsFromSet(
         AccountHierarchy accountHierarchy,
         short accountIdx,
         ShortSet candidates)
   {
      // Sized to the whole tree so any candidate idx fits.
      ShortSet descendants = new ShortSet(accountHierarchy.getTree().size());

      short[] allIdxs = candidates.toArray();

      for (int i = 0; i < allIdxs.length; i++) {
         // Candidates are tested against this account's own tree, not accountHierarchy.getTree().
         // The true argument is passed on as it stands.
         if (this.accountTree.isDescendant(allIdxs[i], accountIdx, true)) {
            descendants.add(allIdxs[i]);
         }
      }
      return descendants;
   }

   /** returns true if the initialization was done and found no invalid accounts */
   public boolean isValid() {
      return valid;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("idx ").append(memberIdx);
      sb.append(" code ").append(this.getCode());
      // behavior and currencyBehavior serve as array indexes here, so out-of-range values throw.
      sb.append(" acctBehavior ").append(AccountConstants.ALL_ACCOUNT_BEHAVIORS[this.getAccountBehavior()]);
      sb.append(" xRateTypeIdx ").append(this.getXRateTypeIdx());
      sb.append(" currBehavior ").append(AccountConstants.ALL_CURRENCY_BEHAVIORS[this.currencyBehavior]);

      return sb.toString();
   }

   protected int getMemberId() {
      return accountTree.id(memberIdx);
   }

   public String getCode() {
      return accountTree.code(memberIdx);
   }
}
