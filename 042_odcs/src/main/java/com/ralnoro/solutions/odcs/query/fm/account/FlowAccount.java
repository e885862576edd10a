/*
 * Represents an account with Flow behavior, converted each period. Its init acts only on members
 * the tree reports as VC. For those, every additive child of the parent must be a FlowAccount,
 * which admits ComplexFlowAccount. Any other kind throws AccountParentingException naming this
 * member and the child that broke the rule.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public class FlowAccount extends FMAccount{

    public FlowAccount(CompressedIndexTree acctTree, short memberIdx, 
    short xRateTypeIdx) {
        super(acctTree, memberIdx, AccountConstants.FLOW,
                xRateTypeIdx, AccountConstants.CONVERT_EACH_PERIOD);
    }

    @Override
    public void init(AccountHierarchy hier)
 throws AccountParentingException {
        if (accountTree.isVC(memberIdx) == false) {
            return;
        } else {
            // check the additive children of the parent
            int parent = accountTree.parent(memberIdx); 
            
            short[] brothers = accountTree.children(parent);
            // Non-additive siblings are looked up but not checked. The first additive sibling in
            // child order that breaks the rule is the one reported.
            for (int childI = 0; childI < brothers.length; childI++) {
                FMAccount acct
 = hier.getFMAccount(brothers[childI]);
                if (accountTree.isAdditive(brothers[childI])) {
                    if (!(acct instanceof FlowAccount)) {
                        throw new AccountParentingException(
                                getMemberId(),
                                acct.getMemberId(), 
                                "Accounts with AccountBehavior = Flow can only have children that are Flow");
                    }
                }
            }
        } // all good
    }
} // eoc FlowAccount
