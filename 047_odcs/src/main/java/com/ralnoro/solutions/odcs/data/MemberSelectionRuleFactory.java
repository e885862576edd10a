/*
 * Singleton entry point that resolves a hierarchy rule against a relationship tree. It optionally
 * adds a virtual child under each rollup, applies the member rules or takes every member when
 * there are none, and then applies the property filters. getHierarchyParticipantsTree runs the
 * same selection and flags each chosen member in a tree.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyParticipantsTree;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyFilterRule;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

public class MemberSelectionRuleFactory extends MemberSelectionAbstractFactory {

    private static final MemberSelectionRuleFactory SINGLETON = new MemberSelectionRuleFactory();

    public static MemberSelectionRuleFactory getInstance() {
        return SINGLETON;
    }

    private MemberSelectionRuleFactory() {}

    public Set<MemberID> getMembers(MemberSelectionHierarchyRule hierRule,
            FastRelationshipTree frt, HierarchyID hierId, Timestamp asOf) {

        Set<MemberID> mbrIds = null;
        int[] msrMbrIds = hierRule.getMemberIds();
        int[] msrTypes = hierRule.getMemberSelectionRuleTypes();

        MemberPropertyFilterRule[] mpfRules = hierRule.getMemberPropertyFilterRules();

        HierarchyTree tree = addVirtualChildrenToTree(hierRule, new HierarchyTree(frt));

        // With no member rules, every member of the tree is selected, including any virtual
        // children added above. The property filters still apply afterward.
        if (msrMbrIds == null || msrMbrIds.length == 0) {
            mbrIds = new HashSet<MemberID>(tree.getAllMembers());
        } else {
            mbrIds = applyMemberRules(msrMbrIds, msrTypes, tree);
        }

        mbrIds = applyMemberPropertyFilterRules(mpfRules, mbrIds, hierId, asOf);

        return mbrIds;
    }

    public HierarchyParticipantsTree getHierarchyParticipantsTree(
            MemberSelectionHierarchyRule hierRule, FastRelationshipTree frt, HierarchyID hierId,
            Timestamp asOf) {

        // This tree is built from a copy of frt. getMembers builds its own tree from frt
        // separately, so both trees come from the same relationships.
        HierarchyTree tree = addVirtualChildrenToTree(hierRule, new HierarchyTree(frt
                .copy()));

        HierarchyParticipantsTree hpTree = new HierarchyParticipantsTree(tree);

        Set<MemberID> mbrIds = getMembers(hierRule, frt, hierId, asOf);

        for (MemberID mbrId : mbrIds) {
            // Each selected member is flagged true, and members that were not selected are left
            // without data.
            hpTree.setData(mbrId, new Boolean(true));
        }

        return hpTree;
    }

    /**
     * Works on a copy, so treeNoVCs is never changed. For example, rollup 12 gets a new child -12
     * unless -12 is already in the tree. Leaves and existing virtual children get nothing.
     */
    private HierarchyTree addVirtualChildrenToTree(MemberSelectionHierarchyRule hierRule,
            HierarchyTree treeNoVCs) {

        HierarchyTree tree = null;

        if (hierRule.isIncludeVCs()) {
            Set<MemberID> allMbrIds = new HashSet<MemberID>(treeNoVCs.getAllMembers());

            FastRelationshipTree frt = treeNoVCs.getTree().copy();

            for (MemberID mbrId : allMbrIds) {
                if (!treeNoVCs.isLeaf(mbrId) && !mbrId.isVC()) {
                    int vc = -mbrId.getId();
                    if (!frt.contains(vc)) {
                        frt.addChild(vc, mbrId.getId());
                    }
                }
            }

            tree = new HierarchyTree(frt);
        } else {
            tree = treeNoVCs;
        }

        return tree;
    }
}
