/*
 * Base for accounts that take their children from a list of source account ids instead of from the
 * account tree. The constructor parses the ids and caches the account's own index plus its
 * ancestors. init then resolves the ids to tree indices, rejects an account listed as its own
 * source and any account with tree children, and notes which sources depend on formulas.
 * getChildren returns the resolved sources, so callers must run init first; before that it returns
 * the empty default array.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.query.fm.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * superclass for Hybrid and CTA accounts
 */
public abstract class SourceLinkedAccount extends FMAccount {

  private static final Logger logger = Logger.getLogger(SourceLinkedAccount.class);

  /**
   * Member ids parsed from the SourceAccounts string, in the order they were listed; init resolves
   * them position by position into sourceIdxs.
   */
  protected final int[] sourceAccountIds;

  protected final ShortSet invalidSourceIdxs;

  /**
   * Stays the shared empty array until init resolves the ids, and stays empty when no ids were
   * given.
   */
  protected short[] sourceIdxs = ArrayUtil.EMPTY_SHORT_ARRAY;

  /**
   * A SourceLinkedAccount caches its own index plus the indices of all its ancestors.
   * This is used by the AccountAxis class to determine all query members that depend on this
   * account.
   */
  private final short[] ancestorIdxs;

  /**
   * Indicates which source account indices potentially depend on formulas.
   */
  private final ShortSet dependsOnFormulaSourceIdxs = new ShortSet(accountTree.size());

  protected SourceLinkedAccount(CompressedIndexTree accountTree, short accountIdx, int accountBehavior,
                                short parentIdx, int serializedSizeInBytes, String sourceAccounts) {
    // Instance field initializers such as the one for dependsOnFormulaSourceIdxs run right after
    // this call, so they see accountTree as the super constructor set it up.
    super(accountTree, accountIdx, accountBehavior, parentIdx, serializedSizeInBytes);
    invalidSourceIdxs = new ShortSet(this.accountTree.size());
    // A missing property is logged, not thrown, and leaves the account with no sources.
    if (Utils.isNullOrEmpty(sourceAccounts)) {
      logger.warn("missing SourceAccounts property on account MemberId " +
                  this.accountTree.id(accountIdx) + " " + getCode());
      sourceAccountIds = ArrayUtil.EMPTY_INT_ARRAY;
    } else {
      this.sourceAccountIds = StringUtil.stringToIntArray(sourceAccounts);
    }
    // Walks parent links from this account until parent returns a negative index, collecting every
    // index on the path to the root.
    ShortSet aset = new ShortSet(this.accountTree.size());
    aset.add(accountIdx);
    for (short a=this.accountTree.parent(accountIdx);a>=0;a=this.accountTree.parent(a)) {
      aset.add(a);
    }
    ancestorIdxs = aset.toArray();
  }

  public void init(AccountHierarchy ah) throws InvalidAccountException {
    // resolve and cache the source account indices
    if (sourceAccountIds != ArrayUtil.EMPTY_INT_ARRAY) {
      sourceIdxs = new short[sourceAccountIds.length];
      for (int i=0; i<sourceAccountIds.length; i++) {
        sourceIdxs[i] = accountTree.idx(sourceAccountIds[i]);
        // An unknown id keeps its negative index in sourceIdxs and skips the self and formula
        // checks; AccountAxis.processAccount skips -1 entries when it walks these children.
        if (sourceIdxs[i] < 0) {
          logger.error("R/E account memberId " + getMemberId() + " " + getCode() +
                       " has an invalid source account memberId " + sourceAccountIds[i] +
                       " which can't be found in the account hierarchy.");
          continue;
        }
        if (sourceIdxs[i] == memberIdx) {
          throw new AccountParentingException
            (getMemberId(), null,
             "An account can't have itself as a source account.");
        }
        // Only resolved sources are asked about formulas; dependsOnFormula answers from this set.
        if (ah.isAccountDependentOnFormula(sourceIdxs[i])) {
          dependsOnFormulaSourceIdxs.add(sourceIdxs[i]);
        }
      }
    }
    // validity checks
    if (accountTree.children(memberIdx).length > 0) {
      throw new AccountParentingException(getMemberId(), null,
          "Accounts with AccountBehavior = Hybrid or CTA can't have children.");
    }
  }

  /**
   * Overrides the tree-based notion of children: traversals such as AccountAxis.processAccount
   * descend into source accounts instead.
   */
  public short[] getChildren() {
    return getSourceAccountIdxs();
  }

  public short[] getSourceAccountIdxs() {
    return sourceIdxs;
  }

  public boolean dependsOnFormula(short srcAccountIdx) {
    return dependsOnFormulaSourceIdxs.contains(srcAccountIdx);
  }

  public short[] getAncestorIdxs() {
    return ancestorIdxs;
  }

  public boolean isSourceInvalid(short accountIdx) {
    return invalidSourceIdxs.contains(accountIdx);
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append(super.toString());
    buf.append(" source accounts = ").append(Utils.toString(sourceIdxs));
    return buf.toString();
  }
}
