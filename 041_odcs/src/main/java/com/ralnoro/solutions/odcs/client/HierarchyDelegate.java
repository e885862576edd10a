/*
 * Client-side wrapper around the hierarchy finder service (reads) and manager service (writes).
 * Each public method checks its arguments, forwards them to the service, and rethrows a
 * RemoteException as the unchecked ODCSRuntimeException. Most operations come in pairs: one uses
 * the locator and security given at construction, the other takes them explicitly. The get*
 * lookups turn a null result from the finder into NotFoundRuntimeException, while the find*
 * lookups return it unchanged. getTree orders the parent/child links so that parents are placed
 * before their children, and getTreeAndMembers then attaches member data to that tree.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.HierarchyFinder;
import com.ralnoro.solutions.odcs.client.services.HierarchyManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class HierarchyDelegate {
	/**
	 * Service proxies, looked up on the first call to getMngr or getFinder and reused by this
	 * instance afterwards.
	 */
	private HierarchyManager mngr;
	private HierarchyFinder fndr;
	private final SecurityDTO security;
	private final Locator locator;

	/**
	 * Both locator and security stay null, and that null is handed to the services on every
	 * overload that does not take them explicitly.
	 */
	public HierarchyDelegate() {
		this(null, null);
	}

	public HierarchyDelegate(Locator locator, SecurityDTO security) {
		this.locator = locator;
		this.security = security;
	}

	public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds) {
		return containsMembers(hierId, mbrIds, locator, security);
	}

	/**
	 * Rejects a null array or a null element before any remote call is made.
	 */
	public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds,
			Locator locator, SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("mbrIds", mbrIds);
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
			return getFinder().containsMembers(hierId, mbrIds, locator,
					securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public boolean containsMembers(HierarchyID hierId, Collection memberIds) {
		return containsMembers(hierId, memberIds, locator, security);
	}

	/**
	 * The collection is copied into a MemberID array, so any element of another type makes toArray
	 * throw ArrayStoreException.
	 */
	public boolean containsMembers(HierarchyID hierId, Collection memberIds,
			Locator locator, SecurityDTO securityDTO) {
		MemberID[] ids = new MemberID[memberIds.size()];
		memberIds.toArray(ids);
		return containsMembers(hierId, ids, locator, securityDTO);
	}

	/**
	 * Relies on the finder returning results aligned with hierIds. The first null entry is
	 * reported using the id at the same index; for example, ids [A, B] giving [dto, null] throws
	 * NotFound for B.
	 */
	public HierarchyDTO[] getHierarchies(HierarchyID[] hierIds,
			Locator locator, SecurityDTO securityDTO) {
		HierarchyDTO[] result = findHierarchies(hierIds, locator, securityDTO);
		int missingHierarchyIndex = ArrayUtil.indexOfNull(result);
		if (missingHierarchyIndex >= 0) {
			throw new NotFoundRuntimeException(hierIds[missingHierarchyIndex]
					.toString());
		}
		return result;
	}

	public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds) {
		return findHierarchies(hierIds, locator, security);
	}

	/**
	 * Element 0 of the one-element result is returned, so a missing hierarchy yields null here
	 * rather than an exception.
	 */
	public HierarchyDTO findHierarchy(HierarchyID hierId, Locator locator,
			SecurityDTO securityDTO) {
		return findHierarchies(new HierarchyID[] { hierId }, locator,
				securityDTO)[0];
	}

	public HierarchyDTO findHierarchy(HierarchyID hierId) {
		return findHierarchy(hierId, locator, security);
	}

	public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds,
			Locator locator, SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("hierIds", hierIds);
			ArrayUtil.affirmNoNulls("hierIds", hierIds);
			return getFinder().findHierarchies(hierIds, locator, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public HierarchyDTO getHierarchy(HierarchyID hierId) {
		return getHierarchy(hierId, locator, security);
	}

	/**
	 * Unlike findHierarchy, this throws NotFoundRuntimeException when the id is unknown.
	 */
	public HierarchyDTO getHierarchy(HierarchyID hierId, Locator locator,
			SecurityDTO securityDTO) {
		return getHierarchies(new HierarchyID[] { hierId }, locator,
				securityDTO)[0];
	}

	public HierarchyDTO[] getHierarchies() {
		return getHierarchies(locator, security);
	}

	/**
	 * Takes no ids, so there is nothing to validate; the finder returns every hierarchy visible to
	 * this locator and security.
	 */
	public HierarchyDTO[] getHierarchies(Locator locator,
			SecurityDTO securityDTO) {
		try {
			return getFinder().getHierarchies(locator, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes) {
		return findHierarchies(dimId, codes, locator, security);
	}

	public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes,
			Locator locator, SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("codes", codes);
			ArrayUtil.affirmNoNulls("codes", codes);
			return getFinder().findHierarchies(dimId, codes, locator,
					securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public HierarchyDTO getHierarchy(DimensionID dimId, String code) {
		return getHierarchy(dimId, code, locator, security);
	}

	/**
	 * The exception message is the code that was looked up, not the dimension id.
	 */
	public HierarchyDTO getHierarchy(DimensionID dimId, String code,
			Locator locator, SecurityDTO securityDTO) {
		HierarchyDTO result = findHierarchy(dimId, code, locator, securityDTO);
		if (result == null) {
			throw new NotFoundRuntimeException(code);
		}
		return result;
	}

	public HierarchyDTO findHierarchy(DimensionID dimId, String code) {
		return findHierarchy(dimId, code, locator, security);
	}

	public HierarchyDTO findHierarchy(DimensionID dimId, String code,
			Locator locator, SecurityDTO securityDTO) {
		return findHierarchies(dimId, new String[] { code }, locator,
				securityDTO)[0];
	}

	public HierarchyDTO[] getHierarchies(DimensionID dimId) {
		return getHierarchies(dimId, locator, security);
	}

	public HierarchyDTO[] getHierarchies(DimensionID dimId, Locator locator,
			SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			return getFinder().getHierarchies(dimId, locator, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public HierarchyDTO createHierarchy(DimensionID dimId, HierarchyDTO dto,
			ChildParentDTO[] cps, MemberID defaultMemberId, CreateOptions cos) {
		return createHierarchy(dimId, dto, cps, defaultMemberId, cos, security);
	}

	/**
	 * defaultMemberId and cos reach the manager unchecked; only dimId, dto and the entries of cps
	 * are validated.
	 */
	public HierarchyDTO createHierarchy(DimensionID dimId, HierarchyDTO dto,
			ChildParentDTO[] cps, MemberID defaultMemberId, CreateOptions cos,
			SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("dto", dto);
			ArrayUtil.affirmNoNulls("cps", cps);
			return getMngr().createHierarchy(dimId, dto, cps, defaultMemberId,
					cos, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public HierarchyDTO copyHierarchy(HierarchyID srcHierId, HierarchyDTO dto,
			CopyOptions cos) {
		return copyHierarchy(srcHierId, dto, cos, security);
	}

	/**
	 * cos is forwarded without a null check.
	 */
	public HierarchyDTO copyHierarchy(HierarchyID srcHierId, HierarchyDTO dto,
			CopyOptions cos, SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("srcHierId", srcHierId);
			ObjectUtil.affirmNotNull("dto", dto);
			return getMngr().copyHierarchy(srcHierId, dto, cos, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public HierarchyDTO updateHierarchy(HierarchyDTO dto, UpdateOptions uos) {
		return updateHierarchy(dto, uos, security);
	}

	public HierarchyDTO updateHierarchy(HierarchyDTO dto, UpdateOptions uos,
			SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("dto", dto);
			return getMngr().updateHierarchy(dto, uos, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void deleteHierarchy(HierarchyID hierId, DeleteOptions dos) {
		deleteHierarchy(hierId, dos, security);
	}

	public void deleteHierarchy(HierarchyID hierId, DeleteOptions dos,
			SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			getMngr().deleteHierarchy(hierId, dos, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void setDefaultMember(DimensionID dimId, HierarchyID hierId,
			MemberID mbrId) {
		setDefaultMember(dimId, hierId, mbrId, security);
	}

	/**
	 * All three ids are required; the member id is not checked against the hierarchy on this side.
	 */
	public void setDefaultMember(DimensionID dimId, HierarchyID hierId,
			MemberID mbrId, SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("mbrId", mbrId);
			getMngr().setDefaultMember(dimId, hierId, mbrId, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId) {
		return getDefaultMember(dimId, hierId, locator, security);
	}

	/**
	 * Uses the supplied locator but always the security given at construction.
	 */
	public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId,
			Locator locator) {
		return getDefaultMember(dimId, hierId, locator, security);
	}

	public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId,
			Locator locator, SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("hierId", hierId);
			return getFinder().getDefaultMember(dimId, hierId, locator,
					securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public HierarchyTree getTree(HierarchyID hierId) {
		return getTree(hierId, locator, security);
	}

	/**
	 * Fetches the links, sorts them, rejects duplicate positions and then builds the tree, so
	 * every call makes a fresh remote fetch.
	 */
	public HierarchyTree getTree(HierarchyID hierId, Locator locator,
			SecurityDTO securityDTO) {
		ChildParentDTO[] memberDtos = getMembers(hierId, locator, securityDTO);
		// A root link, whose child equals its parent, is sorted as if its parent were 0. With
		// positive ids, a root (5,5) therefore sorts ahead of its child (7,5).
		Comparator comparator = new Comparator() {
			public int compare(Object object1, Object object2) {
				ChildParentDTO dto1 = (ChildParentDTO) object1;
				ChildParentDTO dto2 = (ChildParentDTO) object2;
				int parent1Id = dto1.getParentMemberID().intValue();
				int parent2Id = dto2.getParentMemberID().intValue();
				if (dto1.getChildMemberID().intValue() == parent1Id) {
					parent1Id = 0;
				}
				if (dto2.getChildMemberID().intValue() == parent2Id) {
					parent2Id = 0;
				}

				if (parent1Id < parent2Id) {
					return -1;
				} else if (parent1Id > parent2Id) {
					return 1;
				} else {
					// same parent: order by child ordinal
					return dto1.getChildNumber() - dto2.getChildNumber();
				}
			}
		};
		List memberList = Arrays.asList(memberDtos);
		// TreeSet treats links that compare as 0 as the same element. Two links under one parent
		// with the same child number collapse into one, leaving the set smaller than the list.
		TreeSet treeSet = new TreeSet(comparator);
		treeSet.addAll(memberList);

		// For example, links (child 3, parent 1, #0) and (child 4, parent 1, #0) give a list of 2
		// but a set of 1, so the exception is thrown. The same happens with two roots that share a
		// child number.
		if (memberList.size() != treeSet.size()) {
			throw new ODCSRuntimeException("Duplicate entries in hierarchy "
					+ hierId
					+ " for parent member/child ordinal pairs");
		}
		// Links are visited in comparator order, parent id ascending and then child number. A link
		// is held back until its parent is in the tree, so each parent is added before its
		// children whatever the member ids are. Links whose parent never comes are added in that
		// order once nothing else can be.
		FastRelationshipTree tree = new FastRelationshipTree();
		// Child ids already placed in the tree, boxed as Integer so they can be looked up by
		// parent id.
		Set added = new HashSet();
		List pending = new ArrayList(treeSet);
		boolean stuck = false;
		while (!pending.isEmpty()) {
			// Size at the start of the pass, used afterwards to tell whether this pass placed
			// anything.
			int before = pending.size();
			Iterator linkIter = pending.iterator();
			while (linkIter.hasNext()) {
				ChildParentDTO member = (ChildParentDTO) linkIter.next();
				int childId = member.getChildMemberID().intValue();
				int parentId = member.getParentMemberID().intValue();
				// A root link passes this test immediately. For sorted links (20,20), (3,8) and
				// (8,20), pass one adds 20 and then 8 but skips 3, and pass two adds 3.
				if (!stuck && childId != parentId && !added.contains(new Integer(parentId))) {
					continue;
				}
				tree.addChildAt(childId, parentId, member.getChildNumber());
				added.add(new Integer(childId));
				// Removing through the iterator keeps the list consistent while it is being
				// walked.
				linkIter.remove();
			}
			// A pass that placed nothing sets stuck, so the next pass adds every remaining link
			// and the outer loop ends.
			stuck = pending.size() == before;
		}
		return new HierarchyTree(tree);
	}

	public HierarchyTree getTreeAndMembers(HierarchyID hierId) {
		return getTreeAndMembers(hierId, locator, security);
	}

	/**
	 * The assert only checks that the counts match, and only when assertions are enabled. Each
	 * MemberDTO is attached to the tree node whose id equals the member's id.
	 */
	public HierarchyTree getTreeAndMembers(HierarchyID hierId, Locator locator,
			SecurityDTO securityDTO) {
		HierarchyTree hierarchy = getTree(hierId, locator, securityDTO);
		MemberDTO[] members = new MemberDelegate(locator, securityDTO)
				.getMembers(hierId);
		FastRelationshipTree tree = hierarchy.getTree();
		assert (tree.size() == members.length);
		for (int i = 0; i < members.length; i++) {
			final MemberDTO member = members[i];
			tree.setData(member.getID().intValue(), member);
		}
		return hierarchy;
	}

	public void addMembers(HierarchyID hierId, Collection memberDtos) {
		addMembers(hierId, memberDtos, security);
	}

	/**
	 * Every element must be a ChildParentDTO, or toArray throws ArrayStoreException.
	 */
	public void addMembers(HierarchyID hierId, Collection memberDtos,
			SecurityDTO securityDTO) {
		ChildParentDTO[] dtos = new ChildParentDTO[memberDtos.size()];
		memberDtos.toArray(dtos);
		addMembers(hierId, dtos, securityDTO);
	}

	public void addMembers(HierarchyID hierId, ChildParentDTO[] dtos) {
		addMembers(hierId, dtos, security);
	}

	/**
	 * The whole array goes to the manager in a single remote call.
	 */
	public void addMembers(HierarchyID hierId, ChildParentDTO[] dtos,
			SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("dtos", dtos);
			ArrayUtil.affirmNoNulls("dtos", dtos);
			getMngr().addMembers(hierId, dtos, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void addMember(HierarchyID hierId, ChildParentDTO dto) {
		addMember(hierId, dto, security);
	}

	public void addMember(HierarchyID hierId, ChildParentDTO dto,
			SecurityDTO securityDTO) {
		addMembers(hierId, new ChildParentDTO[] { dto }, securityDTO);
	}

	public void moveMembers(HierarchyID hierId, ChildParentDTO[] dtos) {
		moveMembers(hierId, dtos, security);
	}

	/**
	 * Same validation as addMembers; the entries describe the links the members are moved to.
	 */
	public void moveMembers(HierarchyID hierId, ChildParentDTO[] dtos,
			SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("dtos", dtos);
			ArrayUtil.affirmNoNulls("dtos", dtos);
			getMngr().moveMembers(hierId, dtos, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public ChildParentDTO[] getMembers(HierarchyID hierId) {
		return getMembers(hierId, locator, security);
	}

	/**
	 * Returns the raw link array that getTree sorts and assembles.
	 */
	public ChildParentDTO[] getMembers(HierarchyID hierId, Locator locator,
			SecurityDTO securityDTO) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			return getFinder()
					.getHierarchyMembers(hierId, locator, securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void moveMembers(HierarchyID hierId, Collection memberDtos) {
		moveMembers(hierId, memberDtos, security);
	}

	/**
	 * Every element must be a ChildParentDTO, or toArray throws ArrayStoreException.
	 */
	public void moveMembers(HierarchyID hierId, Collection memberDtos,
			SecurityDTO securityDTO) {
		moveMembers(hierId, (ChildParentDTO[]) memberDtos
				.toArray(new ChildParentDTO[memberDtos.size()]), securityDTO);
	}

	public void moveMember(HierarchyID hierId, ChildParentDTO dto) {
		moveMember(hierId, dto, security);
	}

	public void moveMember(HierarchyID hierId, ChildParentDTO dto,
			SecurityDTO securityDTO) {
		moveMembers(hierId, new ChildParentDTO[] { dto }, securityDTO);
	}

	public void removeMembersAndDescendants(HierarchyID hierId,
			MemberID[] member_ids, DeleteOptions dos) {
		removeMembersAndDescendants(hierId, member_ids, dos, security);
	}

	/**
	 * Only hierId and the member ids are validated and sent to the manager.
	 */
	public void removeMembersAndDescendants(HierarchyID hierId,
			MemberID[] member_ids, DeleteOptions dos, SecurityDTO securityDTO) {
		ObjectUtil.touch(dos);
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("mbrIds", member_ids);
			ArrayUtil.affirmNoNulls("mbrIds", member_ids);
			getMngr().removeMembersAndDescendants(hierId, member_ids,
					securityDTO);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void removeMembersAndDescendants(HierarchyID hierId,
			Collection memberIds, DeleteOptions dos) {
		removeMembersAndDescendants(hierId, memberIds, dos, security);
	}

	public void removeMembersAndDescendants(HierarchyID hierId,
			Collection memberIds, DeleteOptions dos, SecurityDTO securityDTO) {
		removeMembersAndDescendants(hierId,
				(MemberID[]) memberIds
						.toArray(new MemberID[memberIds.size()]), dos,
				securityDTO);
	}

	public void removeMemberAndDescendants(HierarchyID hierId,
			MemberID mbrId, DeleteOptions dos) {
		removeMemberAndDescendants(hierId, mbrId, dos, security);
	}

	public void removeMemberAndDescendants(HierarchyID hierId,
			MemberID mbrId, DeleteOptions dos, SecurityDTO securityDTO) {
		removeMembersAndDescendants(hierId, new MemberID[] { mbrId }, dos,
				securityDTO);
	}

	/**
	 * Method to get the SecurityDTO for the Delegate
	 * 
	 * @return The SecurityDTO for the Delegate
	 */
	public SecurityDTO getSecurityDTO() {
		return security;
	}

	/**
	 * Method to get the Locator for the Delegate
	 * 
	 * @return The Locator for the Delegate
	 */
	public Locator getLocator() {
		return locator;
	}

	/**
	 * The Class object is cached in a static field shared by all instances, while the service
	 * instance is cached per delegate.
	 */
	private HierarchyManager getMngr() {
		if (mngr == null) {
			mngr = (HierarchyManager) ServicesUtils
					.getService(hierarchyManagerClass == null ? (hierarchyManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.HierarchyManager"))
							: hierarchyManagerClass);
		}
		return mngr;
	}

	private HierarchyFinder getFinder() {
		if (fndr == null) {
			fndr = (HierarchyFinder) ServicesUtils
					.getService(hierarchyFinderClass == null ? (hierarchyFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.HierarchyFinder"))
							: hierarchyFinderClass);
		}
		return fndr;
	}

	// Hierarchy Localization

	public Localization[] getLocalizations(HierarchyID hierarchyId,
			LocaleID[] localeIds) {
		// Always uses the construction security. The id is checked outside the try block, and
		// localeIds is forwarded unchecked.
		ObjectUtil.affirmNotNull("hierId", hierarchyId);
		try {
			return getFinder().getLocalizations(hierarchyId, localeIds,
					security);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * The localizations array must contain no null entries and must not be empty.
	 */
	public void updateHierarchy(HierarchyID hierId, Localization[] l10ns,
			UpdateOptions options) {
		ObjectUtil.affirmNotNull("hierId", hierId);
		ArrayUtil.affirmNoNulls("l10ns", l10ns);
		ArrayUtil.affirmNotEmpty("l10ns", l10ns);
		try {
			getMngr().updateHierarchy(hierId, l10ns, options, security);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing service
	 * interface fails as an Error.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Class hierarchyDelegateClass;
	/**
	 * Filled by getMngr and getFinder on first use, then reused by every instance.
	 */
	static Class hierarchyManagerClass;
	static Class hierarchyFinderClass;
}
