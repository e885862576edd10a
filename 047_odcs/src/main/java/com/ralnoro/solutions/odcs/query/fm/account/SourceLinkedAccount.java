/*
 * Base for accounts whose values come from source accounts listed as a string of member ids. The
 * constructor parses the ids. init must then run before the leaf set is usable: it rejects the
 * account if it has children, then expands each id into leaf indexes. A leaf is taken as is, while
 * a non-leaf adds its rollup descendant leaves except this account. Unknown ids mark the account
 * invalid but do not stop the scan, whereas naming itself throws. Several query methods only throw
 * UnsupportedOperationException.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.StringUtil;

import org.apache.log4j.Logger;

public abstract class SourceLinkedAccount extends FMAccount {
    private static final Logger logger = Logger.getLogger(SourceLinkedAccount.class);

    /**
     * Holds the member ids of the input/source accounts.
     */
    protected final int[] inputAcctIds;

    /*
     * the leaf members that correspond to the input/source accounts.
     */
    protected IndexSet inputAcctLeafs;

    protected SourceLinkedAccount(CompressedIndexTree balanceSheetTree, int memberIdx, int accountBehavior, int xRateTypeIdx, int currencyBehavior,
            String sourceAccountsString) {
        super(balanceSheetTree, memberIdx, accountBehavior, xRateTypeIdx, currencyBehavior);
        // The ids are parsed at construction, while their conversion to tree indexes waits for
        // init.
        inputAcctIds = initInputAccountIds(sourceAccountsString);
    }

    /**
     * A null or empty string only logs a warning and yields the shared empty array, so init later
     * builds an empty leaf set.
     */
    private int[] initInputAccountIds(String s) {
        if (Utils.isNullOrEmpty(s)) {
            logger.warn("missing SourceAccounts property on account MemberId " + getMemberId() + " " + getCode() + "");
        } else {
            return StringUtil.stringToIntArray(s);
        }
        return ArrayUtil.EMPTY_INT_ARRAY;
    }

    public void init(AccountHierarchy hier) throws InvalidAccountException {
        // Only children are rejected here; unlike NonFrequencyFlowAccount, a parent is allowed.
        if (accountTree.isVC(memberIdx)) {
            throw new AccountParentingException(getMemberId(),
                    null, "Accounts with AccountBehavior = Hybrid or CTA can't have children.");
        }
        initInputAccountIdxs(hier);
    }

    /*
     * set up the source leafs for this account.
     */
    private void initInputAccountIdxs(AccountHierarchy hier) throws InvalidAccountException {
        /*
         * expand the source accounts to actual leafs.
         */
        inputAcctLeafs = IndexSetFactory.getInstance(accountTree.getMaxIndex());
        for (int i = 0; i < inputAcctIds.length; i++) {
            // A negative index means the member id is not in this tree.
            int idx = accountTree.idx(inputAcctIds[i]);
            if (idx < 0) {
                logger.error("Account member \"" + getCode() + "\" " +
                        "with memberId " + getMemberId() +
                        " has an invalid input/source account. MemberId " +
                        inputAcctIds[i] + " is not the hierarchy.");
                // The base-class valid flag is cleared and the loop goes on, so every bad id is
                // logged in one pass.
                valid = false;
            } else {
                // A direct self-reference throws, while the account turning up among a source's
                // descendants is simply skipped below.
                if (idx == memberIdx) {
                    throw new AccountParentingException(getMemberId(), null,
                            "An account can't have itself as a source account.");
                }
                if (accountTree.isLeaf(idx)) {
                    addInputAccountLeaf(hier, idx);
                } else {
                    // For example, if a source id names parent P whose rollup leaves are A, B and
                    // this account, only A and B are added.
                    IndexIterator itr = accountTree.getRollupDescendantLeafs(idx).iterator();
                    for (int x = itr.next(); x >= 0; x = itr.next()) {
                        if (x != memberIdx) {       // dont count self
                            addInputAccountLeaf(hier, x);
                        }
                    }
                }
            }
        }

        // The finished set is passed to ImmutableIndexSetFactory, and the result replaces the
        // field that getInputAcctLeafs returns.
        inputAcctLeafs = ImmutableIndexSetFactory.getInstance(inputAcctLeafs);
    }

    /**
     * helper method adding a source leaf; only additive leaf accounts are expected here
     */
    protected void addInputAccountLeaf(AccountHierarchy hier, int idx) {
        // The assert runs only with assertions enabled, and it requires each added index to be an
        // additive leaf.
        assert hier != null && accountTree.isLeaf(idx) && accountTree.isAdditive(idx);
        inputAcctLeafs.add(idx);
    }

    /**
     * Obsolete; always throws UnsupportedOperationException.
     */
    public int[] getSourceAccountIdxs() {
        throw new UnsupportedOperationException("obsolete method ");
    }

    /**
     * This returns null until init has run.
     */
    public IndexSet getInputAcctLeafs() {
        return inputAcctLeafs;
    }

    /**
     * Obsolete; always throws UnsupportedOperationException.
     */
    public boolean dependsOnFormula(int dc) {
        throw new UnsupportedOperationException("obsolete method " + dc);
    }

    /**
     * Obsolete; always throws UnsupportedOperationException.
     */
    public int[] getAncestorIdxs() {
        throw new UnsupportedOperationException("obsolete method ");
    }

    /**
     * Obsolete; always throws UnsupportedOperationException.
     */
    public boolean isSourceInvalid(int dc) {
        throw new UnsupportedOperationException("obsolete method " + dc);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        // Before init this prints null for the leaf set.
        sb.append(" inputAcctLeafs=").append(inputAcctLeafs);
        return sb.toString();
    }
}
