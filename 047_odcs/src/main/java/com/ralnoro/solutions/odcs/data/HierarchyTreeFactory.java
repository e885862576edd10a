/*
 * Builds, for a point in time and a set of hierarchy filters, a map from each filtered hierarchy's
 * integer id to the member ids that filter allows. getHierarchyScope walks the filters, loads each
 * hierarchy's tree through getFRT at most once per call, asks getMemberIds for that filter's
 * scope, and merges scopes that share a hierarchy. getMemberIds intersects two optional sets: the
 * members kept by selection rules (getSelectedMemberIds trims the tree and reads its pre-order
 * ids) and the descendants of a root member. One shared instance is reached through getInstance.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.finance.MemberSelectionRuleTreeFactory;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class is used primarily to create a Map containing the member ids corresponding to
 * a given Hierarchy Scope (restriction). The Map has hierarchy ids as keys and Collections
 * of member ids as values.
 */
public final class HierarchyTreeFactory {

	private static final HierarchyTreeFactory singleton = new HierarchyTreeFactory();

	public static final HierarchyTreeFactory getInstance() {
		return singleton;
	}

	private HierarchyTreeFactory() {
	}

	public FastRelationshipTree getFRT(HierarchyID hierId, Timestamp asof) {
		HierarchyMemberFactory f = HierarchyMemberFactory.getInstance();
		return f.findFRT(hierId, asof);
	}

	/**
	 * Returns an empty map when hierFilters is null or when no filter is hierarchy-filtered, and a
	 * hierarchy whose filters yield a null scope gets no key at all.
	 */
	public Map<Integer, Collection<Integer>> getHierarchyScope(Timestamp asof, HierarchyFilter... hierFilters) {
		Map<Integer, Collection<Integer>> hierMbrScope = new HashMap<Integer, Collection<Integer>>();
		if (hierFilters != null) {
			// Local cache, so several filters on the same hierarchy reuse one tree within this
			// call.
			Map<HierarchyID, FastRelationshipTree> hierTrees = new HashMap<HierarchyID, FastRelationshipTree>();
			for (int i = 0; i < hierFilters.length; i++) {
				HierarchyID hierId = hierFilters[i].getHierarchyId();
				if (hierFilters[i].isHierarchyFiltered()) {
					FastRelationshipTree tree = hierTrees.get(hierId);
					if (tree == null) {
						tree = getFRT(hierId, asof);
						hierTrees.put(hierId, tree);
					}
					Collection<Integer> mbrScope = getMemberIds(tree, hierFilters[i]);
					if (mbrScope != null) {
						Integer hierIdInt = hierId.toInteger();
						// Scopes for the same hierarchy are unioned: the first collection is
						// stored as returned and later ones are added into it, so filters giving
						// {1,2} and {2,5} leave {1,2,5}.
						Collection<Integer> existingScope = hierMbrScope.get(hierIdInt);
						if (existingScope == null) {
							hierMbrScope.put(hierIdInt, mbrScope);
						} else {
							existingScope.addAll(mbrScope);
						}
					}
				}
			}
		}
		return hierMbrScope;
	}

	/**
	 * A null result means no restriction: the filter is not hierarchy-filtered, or it has neither
	 * selection rules nor a root member below level 0.
	 */
	public Collection<Integer> getMemberIds(FastRelationshipTree tree, HierarchyFilter hierFilter) {
		if (!hierFilter.isHierarchyFiltered()) {
			return null;
		}
		Set<MemberSelectionRule> mbrSelRules = hierFilter.getMemberSelectionRules();
		Collection<Integer> msrt = getSelectedMemberIds(tree, mbrSelRules);
		Collection<Integer> rtmd = null;
		MemberID rootMbr = hierFilter.getRootMemberId();
		if (rootMbr != null) {
			int rootId = rootMbr.intValue();
			int rootLevel = tree.getLevel(rootId);
			// A root at level 0 leaves rtmd null, so it narrows nothing.
			if (rootLevel != 0) {
				Iterator descIter = tree.getDescendants(rootId, true);
				rtmd = new HashSet<Integer>();
				while (descIter.hasNext()) {
					rtmd.add((Integer) descIter.next());
				}
			}
		}
		Collection<Integer> mbrIds = null;
		// With both sets present the result is their intersection, for example rules keeping
		// {1,2,3} and descendants {2,3,4} give {2,3}.
		if ((msrt != null) && (rtmd != null)) {
			rtmd.retainAll(msrt);
			mbrIds = rtmd;
		} else if (msrt != null) {
			mbrIds = msrt;
		} else if (rtmd != null) {
			mbrIds = rtmd;
		}
		return mbrIds;
	}

	private Collection<Integer> getSelectedMemberIds(FastRelationshipTree tree, Set<MemberSelectionRule> mbrSelRules) {
		Collection<Integer> msrt = null;
		if (mbrSelRules != null) {
			MemberSelectionRuleTreeFactory treeFactory = MemberSelectionRuleTreeFactory
							.getInstance();
			// Reassigns only the local parameter; the caller's tree is untouched, and the ids come
			// from the trimmed tree's pre-order array.
			tree = treeFactory.getTrimmedTree(mbrSelRules, tree).getTree();
			msrt = new HashSet<Integer>();
			int[] preOrderArray = tree.getPreOrderArray();
			for (int id : preOrderArray) {
				msrt.add(id);
			}
		}
		return msrt;
	}

}
