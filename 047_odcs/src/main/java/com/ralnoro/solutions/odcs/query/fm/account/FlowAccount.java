/*
 * A Flow account, converted every period. When its member is a virtual code node, init looks at
 * all children of that node's parent and fails on the first additive child that is not a
 * FlowAccount. Non-additive children are skipped, and ComplexFlowAccount children pass because
 * they extend FlowAccount.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public class FlowAccount extends FMAccount
{
    public FlowAccount(CompressedIndexTree acctTree,int memberIdx,int xRateTypeIdx)
    {
        // Flow accounts always use CONVERT_EACH_PERIOD; this constructor gives no way to pass
        // another mode.
        super(acctTree,memberIdx,AccountConstants.FLOW,xRateTypeIdx,AccountConstants.CONVERT_EACH_PERIOD);
    }

    /*
     * Checks that the additive children of a virtual code node are all Flow.
     */
    @Override
    public void init(AccountHierarchy hier) throws AccountParentingException
    {
        // Members that are not virtual code nodes have no children to check, so init only applies
        // to virtual code nodes.
        if(!accountTree.isVC(memberIdx))
            return;

        int parent = accountTree.parent(memberIdx);
        int[] children = accountTree.children(parent);
        for ( int x = 0; x < children.length; x++)
        {
            FMAccount childAcct = hier.getFMAccount(children[x]);
            // Only additive children must be Flow, so a non-additive Balance child is accepted.
            if (accountTree.isAdditive(children[x]))
            {
                if (!(childAcct instanceof FlowAccount))
                {
                    throw new AccountParentingException
                        (this.getMemberId(), childAcct.getMemberId(), "Accounts with AccountBehavior = Flow can only have children that are Flow");
                }
            }
        }
    }

}
