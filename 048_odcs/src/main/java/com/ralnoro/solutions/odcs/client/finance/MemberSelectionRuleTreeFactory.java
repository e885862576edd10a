/*
 * Builds a new hierarchy that keeps only the members selected by per-member rules, walking the
 * source hierarchy depth-first from its top-level members. A member's own rule, or failing that
 * the rule inherited from its ancestors, decides through convertRule whether the member is kept,
 * and getInheritanceRule decides what its children inherit. Kept members are attached under their
 * nearest kept ancestor, so dropping an intermediate member skips over it rather than cutting off
 * its subtree.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRuleType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Factory class that will create a HierarchyTree of MemberIDs
 * from a Set of MemberSelectionRules and a FastRelationshipTree.
 * The HierarchyTree includes only those nodes not removed by the rules.
 */

public class MemberSelectionRuleTreeFactory {

	private static final MemberSelectionRuleTreeFactory SINGLETON = new MemberSelectionRuleTreeFactory();
	
	public static MemberSelectionRuleTreeFactory getInstance() {
		return SINGLETON;
	}

	/**
	 * enumeration for MemberSelectionRules
	 */
	private enum MemberSelectionRuleEnum {
		MSR_MEMBER(MemberSelectionRuleType.INCLUDE_SELF.getValue()),
		MSR_MEMBER_CHILDREN(MemberSelectionRuleType.INCLUDE_SELF_AND_CHILDREN.getValue()),
		MSR_MEMBER_DESCENDANTS(MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENTS.getValue()),
		MSR_MEMBER_LEAF_DESCENDANTS(MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENT_LEAVES.getValue()),
		MSR_MEMBER_NON_LEAF_DESCENDANTS(MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENT_ROLLUPS.getValue()),
		MSR_CHILDREN_OF_MEMBER(MemberSelectionRuleType.INCLUDE_CHILDREN.getValue()),
		MSR_DESCENDANTS_OF_MEMBER(MemberSelectionRuleType.INCLUDE_DESCENDENTS.getValue()),
		MSR_LEAF_DESCENDANTS_OF_MEMBER(MemberSelectionRuleType.INCLUDE_DESCENDENT_LEAVES.getValue()),
		MSR_NON_LEAF_DESCENDANTS_OF_MEMBER(MemberSelectionRuleType.INCLUDE_DESCENDENT_ROLLUPS.getValue()),
		MSR_EXCLUDE(MemberSelectionRuleType.EXCLUDE.getValue()),
		/**
		 * These keys are internal states: MSR_NO_RULE marks a member with no own rule, and the IR_
		 * constants are the rule a member passes down to its children.
		 */
		MSR_NO_RULE(-99),
		IR_DESCENDANTS(-100), IR_LEAVES(-101), IR_CHILDREN(-102), IR_EXCLUDE(-103), IR_NON_LEAVES(-104);

		private int key;

		MemberSelectionRuleEnum(int keyValue) {
			key = keyValue;
		}

		/**
		 * Linear scan over the constants; returns null when no constant has the given key.
		 */
		public static MemberSelectionRuleEnum getInstance(int keyValue) {
			for (MemberSelectionRuleEnum rule : MemberSelectionRuleEnum.values()) {
				if (rule.getKey() == keyValue) return rule;
			}
			return null;
		}

		public int getKey() {
			return key;
		}

		/**
		 * Every IR_ constant, as well as MSR_NO_RULE, prints as "MSR_NO_RULE" because none of them
		 * has a case.
		 */
		public String toString() {
			switch (this) {
				case MSR_MEMBER:
					return "MSR_MEMBER";
				case MSR_MEMBER_DESCENDANTS:
					return "MSR_MEMBER_DESCENDANTS";
				case MSR_MEMBER_CHILDREN:
					return "MSR_MEMBER_CHILDREN";
				case MSR_MEMBER_LEAF_DESCENDANTS:
					return "MSR_MEMBER_LEAF_DESCENDANTS";
				case MSR_MEMBER_NON_LEAF_DESCENDANTS:
					return "MSR_MEMBER_NON_LEAF_DESCENDANTS";
				case MSR_EXCLUDE:
					return "MSR_EXCLUDE";
				case MSR_CHILDREN_OF_MEMBER:
					return "MSR_CHILDREN_OF_MEMBER";
				case MSR_DESCENDANTS_OF_MEMBER:
					return "MSR_DESCENDANTS_OF_MEMBER";
				case MSR_LEAF_DESCENDANTS_OF_MEMBER:
					return "MSR_LEAF_DESCENDANTS_OF_MEMBER";
				case MSR_NON_LEAF_DESCENDANTS_OF_MEMBER:
					return "MSR_NON_LEAF_DESCENDANTS_OF_MEMBER";
			}
			return "MSR_NO_RULE";
		}

		/**
		 * A member's own rule always wins: the self-including rules keep it, and MSR_EXCLUDE and
		 * the children-of or descendants-of rules drop it. Only when memberRule matches no case,
		 * as with MSR_NO_RULE, does the inherited activeRule decide, with isLeaf splitting the
		 * leaf rule from the non-leaf rule.
		 */
		public static MemberSelectionRuleEnum convertRule (MemberSelectionRuleEnum memberRule, MemberSelectionRuleEnum activeRule, boolean isLeaf) {
			switch (memberRule) {
				case MSR_MEMBER:
					return MSR_MEMBER;
				case MSR_MEMBER_DESCENDANTS:
					return MSR_MEMBER;
				case MSR_MEMBER_CHILDREN:
					return MSR_MEMBER;
				case MSR_MEMBER_LEAF_DESCENDANTS:
					return MemberSelectionRuleEnum.MSR_MEMBER;
				case MSR_MEMBER_NON_LEAF_DESCENDANTS:
					return MemberSelectionRuleEnum.MSR_MEMBER;
				case MSR_EXCLUDE:
					return MemberSelectionRuleEnum.MSR_EXCLUDE;
				case MSR_CHILDREN_OF_MEMBER:
					return MemberSelectionRuleEnum.MSR_EXCLUDE;
				case MSR_DESCENDANTS_OF_MEMBER:
					return MemberSelectionRuleEnum.MSR_EXCLUDE;
				case MSR_LEAF_DESCENDANTS_OF_MEMBER:
					return MemberSelectionRuleEnum.MSR_EXCLUDE;
				case MSR_NON_LEAF_DESCENDANTS_OF_MEMBER:
					return MemberSelectionRuleEnum.MSR_EXCLUDE;
			}
			if (activeRule == IR_DESCENDANTS) return MSR_MEMBER;
			if (activeRule == IR_CHILDREN) return MSR_MEMBER;
			if (activeRule == IR_LEAVES) {
				if (isLeaf) return MSR_MEMBER;
				return MSR_EXCLUDE;
			}
			if (activeRule == IR_NON_LEAVES) {
				if (isLeaf) return MSR_EXCLUDE;
				return MSR_MEMBER;
			}
			// IR_EXCLUDE and MSR_NO_RULE both drop the member, so top-level members without a rule
			// of their own are not kept.
			return MSR_EXCLUDE;
		}

		/**
		 * An own rule replaces whatever was inherited, and MSR_MEMBER passes nothing on. Without
		 * an own rule, IR_CHILDREN turns into IR_EXCLUDE so that it reaches one level only, while
		 * the descendants, leaves and non-leaves rules pass through unchanged to every depth.
		 */
		public static MemberSelectionRuleEnum getInheritanceRule (MemberSelectionRuleEnum memberRule, MemberSelectionRuleEnum activeRule) {
			switch (memberRule) {
				case MSR_MEMBER:
					return IR_EXCLUDE;
				case MSR_MEMBER_DESCENDANTS:
					return IR_DESCENDANTS;
				case MSR_MEMBER_CHILDREN:
					return IR_CHILDREN;
				case MSR_MEMBER_LEAF_DESCENDANTS:
					return IR_LEAVES;
				case MSR_MEMBER_NON_LEAF_DESCENDANTS:
					return IR_NON_LEAVES;
				case MSR_EXCLUDE:
					return IR_EXCLUDE;
				case MSR_CHILDREN_OF_MEMBER:
					return IR_CHILDREN;
				case MSR_DESCENDANTS_OF_MEMBER:
					return IR_DESCENDANTS;
				case MSR_LEAF_DESCENDANTS_OF_MEMBER:
					return IR_LEAVES;
				case MSR_NON_LEAF_DESCENDANTS_OF_MEMBER:
					return IR_NON_LEAVES;
			}
			if (activeRule == IR_CHILDREN) return IR_EXCLUDE;
			return activeRule;
		}
	}

	private MemberSelectionRuleTreeFactory() {}

	/**
	 * Takes a set of MemberSelectionRules and a FastRelationshipTree and creates a HierarchyTree by trimming the
	 * FastRelationshipTree based on the rules in the set.
	 *
	 * @param selectionRules
	 * @param baseTree
	 * @return HierarchyTree after removing nodes as instructed in MemberSelectionRules
	 */
	public HierarchyTree getTrimmedTree(Set<MemberSelectionRule> selectionRules, FastRelationshipTree baseTree) {
		return getTrimmedTree(selectionRules, new HierarchyTree(baseTree));
	}

	/**
	 * Takes a set of MemberSelectionRules and a HierarchyTree and creates a HierarchyTree by trimming the
	 * given HierarchyTree based on the rules in the set.
	 *
	 * @param selectionRules
	 * @param baseTree
	 * @return HierarchyTree after removing nodes as instructed in MemberSelectionRules
	 */
	public HierarchyTree getTrimmedTree(Set<MemberSelectionRule> selectionRules, HierarchyTree baseTree) {
		// An empty rule set yields an empty tree rather than a copy of the base tree.
		if (selectionRules.isEmpty()) return new HierarchyTree(new FastRelationshipTree());
		return evaluateMemberSelectionRules(baseTree, convertToRulesMap(selectionRules));
	}
	
	/**
	 * Rules are keyed by member, so if the set holds two rules for one member, the one iterated
	 * last replaces the other.
	 */
	private Map<MemberID, MemberSelectionRule> convertToRulesMap(Set<MemberSelectionRule> selectionRules) {
		Map<MemberID, MemberSelectionRule> selectionRulesMap = new HashMap<MemberID, MemberSelectionRule>();
		for (MemberSelectionRule selectionRule : selectionRules) {
			selectionRulesMap.put(selectionRule.getMemberID(), selectionRule);
		}
		return selectionRulesMap;
	}
	
	private HierarchyTree evaluateMemberSelectionRules (HierarchyTree hier, Map<MemberID, MemberSelectionRule> rulesMap) {

		FastRelationshipTree tree = new FastRelationshipTree();
		// Starts from the top-level members with no parent and no inherited rule.
		for (MemberID member : hier.getChildren()) {
			evaluateMemberSelectionRules(tree, hier, rulesMap, null, member, MemberSelectionRuleEnum.MSR_NO_RULE);
		}

		return new HierarchyTree(tree);
	}
	
	/**
	 * Worked example: A has MSR_MEMBER_CHILDREN, its child B has no rule, and B's child C has
	 * none. A is kept as a root and passes IR_CHILDREN; B is kept under A and passes IR_EXCLUDE; C
	 * is dropped.
	 */
	private void evaluateMemberSelectionRules (FastRelationshipTree tree, HierarchyTree hier, Map<MemberID, MemberSelectionRule> rulesMap, MemberID parent, MemberID member, MemberSelectionRuleEnum activeRule) {

		MemberSelectionRuleEnum msr = MemberSelectionRuleEnum.MSR_NO_RULE;
		if (rulesMap.get(member) != null)   {
			msr = MemberSelectionRuleEnum.getInstance(rulesMap.get(member).getMemberSelectionRuleType().getValue());
		}

		// A member with no children in the source hierarchy counts as a leaf.
		MemberSelectionRuleEnum convertedRule = MemberSelectionRuleEnum.convertRule(msr, activeRule, hier.getChildren(member).isEmpty());
		if (convertedRule == MemberSelectionRuleEnum.MSR_MEMBER) {
			// Integer.MIN_VALUE is used as the parent id for members that have no kept ancestor.
			tree.addChild(member.getId(), (parent != null ? parent.getId() : Integer.MIN_VALUE));
			// Only a kept member becomes the parent for its subtree. When it is dropped, parent
			// still holds the nearest kept ancestor, so its kept descendants attach there.
			parent = member;
		}
		
		for (MemberID child : hier.getChildren(member)) {
			// Children are visited even when this member is dropped, because an inherited rule or
			// their own rule may still keep them.
			evaluateMemberSelectionRules(tree, hier, rulesMap, parent, child, MemberSelectionRuleEnum.getInheritanceRule(msr, activeRule));
		}
	}
}
