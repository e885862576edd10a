/*
 * Treats each member's data slot in a HierarchyTree as a Boolean participation flag and answers
 * questions about which members take part. A member whose data is null counts as not
 * participating. The single-member, descendant and set queries all read the flag through getData,
 * so they agree on what counts as a participant. The copy constructors wrap the same
 * FastRelationshipTree instead of building a new one.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HierarchyParticipantsTree extends HierarchyTree {

	public HierarchyParticipantsTree() {
		super();
	}

	public HierarchyParticipantsTree(HierarchyTree tree) {
		this(tree.getTree());
	}

	public HierarchyParticipantsTree(FastRelationshipTree tree) {
		super(tree);
	}

	public boolean isParticipant(MemberID mbrId) {
		// The cast throws ClassCastException if some other code stored a non-Boolean value in this
		// member's data slot.
		Boolean participates = (Boolean)getData(mbrId);
		if (participates == null) {
			return false;
		}
		return participates.booleanValue();
	}

	public boolean hasDescendantParticipants(MemberID parentMbrId, boolean includeSelf) {
		boolean hasDescParticipants = false;
		// Goes through the descendants in the tree's order and stops at the first one flagged
		// true. With includeSelf false, the parent's own flag is ignored.
		List<MemberID> descMbrs = getDescendants(parentMbrId, includeSelf);
		for (MemberID mbrId : descMbrs) {
			Boolean participates = (Boolean)getData(mbrId);
			if (participates != null && participates.booleanValue()) {
				hasDescParticipants = true;
				break;
			}
		}
		return hasDescParticipants;
	}

	public Set<MemberID> getChildrenParticipants(MemberID parentMbrId) {
		List<MemberID> childrenMbrs = getChildren(parentMbrId);
		Set<MemberID> participants = getParticipants(childrenMbrs);
		return participants;
	}

	public Set<MemberID> getAllParticipants() {
		List<MemberID> allMbrs = getAllMembers();
		Set<MemberID> participants = getParticipants(allMbrs);
		return participants;
	}

	/**
	 * Returns a HashSet, so the input order is lost and a member listed twice appears only once.
	 */
	private Set<MemberID> getParticipants(List<MemberID> mbrIds) {
		Set<MemberID> participants = new HashSet<MemberID>();
		for (MemberID mbrId : mbrIds) {
			Boolean participates = (Boolean)getData(mbrId);
			if (participates == null || participates.booleanValue() == false) {
				continue;
			}
			participants.add(mbrId);
		}
		return participants;
	}

}
