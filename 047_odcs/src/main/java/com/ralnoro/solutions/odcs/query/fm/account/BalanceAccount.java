package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * <p>
 * This class does nothing other than do runtime validation and init. Although
 * Complex Balance accounts do not aggregate and must be explicitly
 * retrieved, this is not done at the account level but rather by
 * the {@link com.ralnoro.solutions.odcs.query.HypercubeDefinition}. This class only
 * needs to assert that Aggregate Balances are not valid.
 *</p>
 */
public class BalanceAccount extends FMAccount
{
    public BalanceAccount(CompressedIndexTree acctTree,int memberIdx,int xRateTypeIdx)
    {
        // Simple balances convert at the final period; ComplexBalanceAccount uses the protected
        // constructor to convert each period instead.
        super(acctTree,memberIdx,AccountConstants.BALANCE,xRateTypeIdx,AccountConstants.CONVERT_FINAL_PERIOD);
    }

    protected BalanceAccount(CompressedIndexTree acctTree,int memberIdx,int xRateTypeIdx,int currencyBehavior)
    {
        super(acctTree,memberIdx,AccountConstants.BALANCE,xRateTypeIdx,currencyBehavior);
    }

    /*
     * Checks that the additive children of a virtual code node are neither Flow nor NonFrequency.
     */
    @Override
    public void init(AccountHierarchy hier)
            throws AccountParentingException
    {
        // Only a virtual code node has siblings to check, so a plain member has nothing to
        // validate.
        if(!accountTree.isVC(memberIdx))
            return;

        int parent = accountTree.parent(memberIdx);
        // The children of the parent are this node's siblings. Only the additive ones are checked,
        // and the first Flow or NonFrequency one found ends the check with an exception.
        int[] children = accountTree.children(parent);
        for ( int x = children.length - 1; x >= 0; x--)
        {
            if (accountTree.isAdditive(children[x]))
            {
                FMAccount childAcct = hier.getFMAccount(children[x]);
                if (childAcct instanceof FlowAccount)
                {
                    throw new AccountParentingException
                        (this.getMemberId(), childAcct.getMemberId(), "Accounts with AccountBehavior = Balance can't have children that are Flow");
                }
                else if (childAcct instanceof NonFrequencyFlowAccount)
                {
                    throw new AccountParentingException
                        (this.getMemberId(), childAcct.getMemberId(), "Accounts with AccountBehavior = Balance can't have children that are NonFrequency");
                }
            }
        }

    }

    @SuppressWarnings("unused")
	public int[] getDescendantComplexBalanceAccountIdxs()
    {
       throw new UnsupportedOperationException("obsolete in .4");

    }

    @SuppressWarnings("unused")
	public int[] getDescendantCTAAccountIdxs()
    {
        throw new UnsupportedOperationException("obsolete in .4");
    }

    @SuppressWarnings("unused")
	public int[] getDescendantHybridAccountIdxs()
    {
        throw new UnsupportedOperationException("obsolete in .4");
    }
}
