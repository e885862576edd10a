/*
 * Gives client code a typed front end to the remote hierarchy services: read calls go to a
 * HierarchyFinder, while writes, moves and removals go to a HierarchyManager. Both are looked up
 * on first use and then kept. Most operations come as a short overload using the locator and
 * security context given at construction, and a full overload that takes them explicitly. Full
 * overloads check their arguments and rethrow RemoteException as ODCSRuntimeException. find
 * methods can yield null entries where the matching get methods throw NotFoundRuntimeException.
 * getTree sorts the raw child-parent rows into a FastRelationshipTree, and getTreeAndMembers then
 * attaches member data to it.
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
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/* *************************************************************
 *
 * Hierarchy Delegate (client-side object)
 *
 *************************************************************** */
public final class HierarchyDelegate {

	/**
	 * Passed unchanged to every service call made through the short overloads; null when the
	 * no-argument constructor is used.
	 */
	private final SecurityContext security;
	private final Locator locator;
	/**
	 * Filled on the first call to getMngr and reused for the delegate's lifetime; fndr is handled
	 * the same way by getFinder.
	 */
	private HierarchyManager mngr;
	private HierarchyFinder fndr;

	/**
	 * Leaves locator and security null, so the short overloads forward null to the services.
	 */
	public HierarchyDelegate() {
		this(null, null);
	}

	public HierarchyDelegate(Locator loc, SecurityContext sec) {
		locator = loc;
		security = sec;
	}

	public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds) {
		return containsMembers(hierId, mbrIds, locator, security);
	}

	/**
	 * An empty mbrIds array passes the checks and still reaches the finder.
	 */
	public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds,
			Locator loc, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("mbrIds", mbrIds);
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
			return getFinder().containsMembers(hierId, mbrIds, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public boolean containsMembers(HierarchyID hierId, Collection mbrIds) {
		return containsMembers(hierId, mbrIds, locator, security);
	}

	/**
	 * mbrIds.size() runs before any check, so a null collection fails with NullPointerException
	 * here. Any element that is not a MemberID makes toArray throw ArrayStoreException.
	 */
	public boolean containsMembers(HierarchyID hierId, Collection mbrIds,
			Locator loc, SecurityContext sec) {
		MemberID[] ids = new MemberID[mbrIds.size()];
		mbrIds.toArray(ids);
		return containsMembers(hierId, ids, loc, sec);
	}

	/**
	 * Relies on the finder's result lining up by index with hierIds, so the first null slot names
	 * the missing id. For ids [A, B, C] and result [dto, null, dto], x is 1 and the exception text
	 * is B.toString().
	 */
	public HierarchyDTO[] getHierarchies(HierarchyID[] hierIds, Locator loc, SecurityContext sec) {
		HierarchyDTO[] hiers = findHierarchies(hierIds, loc, sec);
		int x = ArrayUtil.indexOfNull(hiers);
		if (x >= 0) {
			throw new NotFoundRuntimeException(hierIds[x].toString());
		}
		return hiers;
	}

	public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds) {
		return findHierarchies(hierIds, locator, security);
	}

	/**
	 * Returns slot 0 of a one-element lookup, which may be null; getHierarchy is the throwing
	 * variant.
	 */
	public HierarchyDTO findHierarchy(HierarchyID hierId, Locator loc, SecurityContext sec) {
		return findHierarchies(new HierarchyID[]{hierId}, loc, sec)[0];
	}

	public HierarchyDTO findHierarchy(HierarchyID hierId) {
		return findHierarchy(hierId, locator, security);
	}

	public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds, Locator loc, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("hierIds", hierIds);
			ArrayUtil.affirmNoNulls("hierIds", hierIds);
			return getFinder().findHierarchies(hierIds, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public HierarchyDTO getHierarchy(HierarchyID hierId) {
		return getHierarchy(hierId, locator, security);
	}

	/**
	 * A missing id surfaces as NotFoundRuntimeException carrying hierId.toString(), raised by
	 * getHierarchies.
	 */
	public HierarchyDTO getHierarchy(HierarchyID hierId, Locator loc, SecurityContext sec) {
		return getHierarchies(new HierarchyID[] { hierId }, loc, sec)[0];
	}

	public HierarchyDTO[] getHierarchies() {
		return getHierarchies(locator, security);
	}

	/**
	 * Takes no id arguments, so only the service call itself can fail.
	 */
	public HierarchyDTO[] getHierarchies(Locator loc, SecurityContext sec) {
		try {
			return getFinder().getHierarchies(loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes) {
		return findHierarchies(dimId, codes, locator, security);
	}

	/**
	 * Looks hierarchies up by code within one dimension; codes must be non-null, with no null
	 * elements.
	 */
	public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes, Locator loc, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("codes", codes);
			ArrayUtil.affirmNoNulls("codes", codes);
			return getFinder().findHierarchies(dimId, codes, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public HierarchyDTO getHierarchy(DimensionID dimId, String code) {
		return getHierarchy(dimId, code, locator, security);
	}

	/**
	 * The exception message is the code that was asked for, not a hierarchy id.
	 */
	public HierarchyDTO getHierarchy(DimensionID dimId, String code,
			Locator loc, SecurityContext sec) {
		HierarchyDTO hier = findHierarchy(dimId, code, loc, sec);
		if (hier == null) {
			throw new NotFoundRuntimeException(code);
		}
		return hier;
	}

	public HierarchyDTO findHierarchy(DimensionID dimId, String code) {
		return findHierarchy(dimId, code, locator, security);
	}

	public HierarchyDTO findHierarchy(DimensionID dimId, String code,
			Locator loc, SecurityContext sec) {
		return findHierarchies(dimId, new String[]{code}, loc, sec)[0];
	}

	public HierarchyDTO[] getHierarchies(DimensionID dimId) {
		return getHierarchies(dimId, locator, security);
	}

	public HierarchyDTO[] getHierarchies(DimensionID dimId, Locator loc, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			return getFinder().getHierarchies(dimId, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public HierarchyDTO createHierarchy(DimensionID dimId, HierarchyDTO dto,
			ChildParentDTO[] cps, MemberID dfltMbrId, CreateOptions options) {
		return createHierarchy(dimId, dto, cps, dfltMbrId, options, security);
	}

	/**
	 * Has no Locator parameter, unlike the read methods; dfltMbrId and options go to the manager
	 * without checks.
	 */
	public HierarchyDTO createHierarchy(DimensionID dimId, HierarchyDTO dto,
										ChildParentDTO[] cps, MemberID dfltMbrId,
										CreateOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("dto", dto);
			ArrayUtil.affirmNoNulls("cps", cps);
			return getMngr().createHierarchy(dimId, dto, cps, dfltMbrId, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public HierarchyDTO copyHierarchy(HierarchyID srcHierId, HierarchyDTO dto, CopyOptions options) {
		return copyHierarchy(srcHierId, dto, options, security);
	}

	/**
	 * options is forwarded without a null check.
	 */
	public HierarchyDTO copyHierarchy(HierarchyID srcHierId, HierarchyDTO dto,
			CopyOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("srcHierId", srcHierId);
			ObjectUtil.affirmNotNull("dto", dto);
			return getMngr().copyHierarchy(srcHierId, dto, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public HierarchyDTO updateHierarchy(HierarchyDTO dto, UpdateOptions options) {
		return updateHierarchy(dto, options, security);
	}

	public HierarchyDTO updateHierarchy(HierarchyDTO dto, UpdateOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dto", dto);
			return getMngr().updateHierarchy(dto, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public void deleteHierarchy(HierarchyID hierId, DeleteOptions options) {
		deleteHierarchy(hierId, options, security);
	}

	public void deleteHierarchy(HierarchyID hierId, DeleteOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			getMngr().deleteHierarchy(hierId, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public void setDefaultMember(DimensionID dimId, HierarchyID hierId, MemberID mbrId) {
		setDefaultMember(dimId, hierId, mbrId, security);
	}

	public void setDefaultMember(DimensionID dimId, HierarchyID hierId, MemberID mbrId, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("mbrId", mbrId);
			getMngr().setDefaultMember(dimId, hierId, mbrId, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId) {
		return getDefaultMember(dimId, hierId, locator, security);
	}

	public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId, Locator loc) {
		return getDefaultMember(dimId, hierId, loc, security);
	}
	
	/**
	 * The two shorter overloads fill in the stored locator, the stored security context, or both.
	 */
	public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId, Locator loc, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("hierId", hierId);
			return getFinder().getDefaultMember(dimId, hierId, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public HierarchyTree getTree(HierarchyID hierId) {
		return getTree(hierId, locator, security);
	}

	/**
	 * Builds the tree from one finder call and does not attach member data; getTreeAndMembers adds
	 * that afterwards.
	 */
	public HierarchyTree getTree(HierarchyID hierId, Locator loc, SecurityContext sec) {
		// get the members in no specific order
		ChildParentDTO[] cpDTOs = getMembers(hierId, loc, sec);

		// construct a sort order such that the parents are added before their children
		// and lower ordinals are created before higher ordinals.
		final Comparator comparator = new Comparator() {

			// Rows are ordered by parent id ascending, with self-parented rows given key 0 so they
			// come first, then by child number. For rows (child 5, parent 5, #0), (7, 5, #1), (6,
			// 5, #0) and (9, 6, #0), the keys are 0, 5, 5, 6, giving the order 5, 6, 7, 9.
			public int compare(Object o1, Object o2) {
				ChildParentDTO cp1 = (ChildParentDTO) o1;
				ChildParentDTO cp2 = (ChildParentDTO) o2;

				int cp1ParentMemberId = cp1.getParentMemberID().intValue();
				int cp2ParentMemberId = cp2.getParentMemberID().intValue();
				// A row whose child is its own parent counts as a root.
				if (cp1.getChildMemberID().intValue() == cp1ParentMemberId) {
					cp1ParentMemberId = 0;
				}
				if (cp2.getChildMemberID().intValue() == cp2ParentMemberId) {
					cp2ParentMemberId = 0;
				}

				if (cp1ParentMemberId < cp2ParentMemberId) {
					return -1;
				}
				else {
				if (cp1ParentMemberId > cp2ParentMemberId) {
					return 1;
				}
				else {
					// at this point, the parent ids are equal.
					// compare child ordinals to determine order.
					return cp1.getChildNumber() - cp2.getChildNumber();
				}
				}
			}
		};

		// asList wraps cpDTOs without copying, so hms holds the same DTO objects.
		List list = Arrays.asList(cpDTOs);
		TreeSet hms = new TreeSet(comparator);
		hms.addAll(list);
		// A smaller set means the comparator merged rows: for example two rows under parent 5,
		// both with child number 1. Two roots with equal child numbers collide the same way, since
		// both get key 0.
		if (list.size() != hms.size()) {
			throw new ODCSRuntimeException("Duplicate entries in hierarchy " + hierId
									 	+ " for parent member/child ordinal pairs");
		}
		 
		FastRelationshipTree frt = new FastRelationshipTree();
		
		// loop over the sorted members and add them to the fast relationship tree.
		// NOTE: order is paramount here. the ordering must ensure that the parents are added 
		// before their children.
		Iterator itr = hms.iterator();
		// Iterates in comparator order, so each addChildAt call receives rows sorted by parent id
		// and then child number.
		while (itr.hasNext()) {
			ChildParentDTO cpDTO = (ChildParentDTO) itr.next();
			// Root rows pass their own id as the parent argument.
			frt.addChildAt(cpDTO.getChildMemberID().intValue(),
					cpDTO.getParentMemberID().intValue(),
					cpDTO.getChildNumber()
				);
		}

		return new HierarchyTree(frt);
	}

	public HierarchyTree getTreeAndMembers(HierarchyID hierId) {
		return getTreeAndMembers(hierId, locator, security);
	}

	/**
	 * Member data is fetched through a MemberDelegate built with the same loc and sec, then stored
	 * on the tree node keyed by each member's int id.
	 */
	public HierarchyTree getTreeAndMembers(HierarchyID hierId, Locator loc, SecurityContext sec) {
		HierarchyTree hierTree = getTree(hierId, loc, sec);
		MemberDelegate mbrDelegate = new MemberDelegate(loc, sec);
		MemberDTO[] dtos = mbrDelegate.getMembers(hierId);
		FastRelationshipTree frt = hierTree.getTree();
		// Checked only when assertions are enabled; otherwise a count mismatch goes unnoticed
		// here.
		assert frt.size() == dtos.length;
		for (int i = 0; i < dtos.length; i++) {
			MemberDTO mbr = dtos[i];
			frt.setData(mbr.getID().intValue(), mbr);
		}
		return hierTree;
	}

	public void addMembers(HierarchyID hierId, Collection cps) {
		addMembers(hierId, cps, security);
	}

	/**
	 * Conversion mirrors containsMembers: a null collection throws NullPointerException, and a
	 * non-ChildParentDTO element throws ArrayStoreException.
	 */
	public void addMembers(HierarchyID hierId, Collection cps, SecurityContext sec) {
		final ChildParentDTO[] dtos = new ChildParentDTO[cps.size()];
		cps.toArray(dtos);
		addMembers(hierId, dtos, sec);
	}

	public void addMembers(HierarchyID hierId, ChildParentDTO[] dtos) {
		addMembers(hierId, dtos, security);
	}

	public void addMembers(HierarchyID hierId, ChildParentDTO[] dtos, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("dtos", dtos);
			ArrayUtil.affirmNoNulls("dtos", dtos);
			getMngr().addMembers(hierId, dtos, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public void addMember(HierarchyID hierId, ChildParentDTO dto) {
		addMember(hierId, dto, security);
	}

	/**
	 * Wraps the single DTO so it goes through the same null checks as the array form.
	 */
	public void addMember(HierarchyID hierId, ChildParentDTO dto, SecurityContext sec) {
		addMembers(hierId, new ChildParentDTO[] { dto }, sec);
	}

	public void moveMembers(HierarchyID hierId, ChildParentDTO[] dtos) {
		moveMembers(hierId, dtos, security);
	}

	public void moveMembers(HierarchyID hierId, ChildParentDTO[] dtos, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("dtos", dtos);
			ArrayUtil.affirmNoNulls("dtos", dtos);
			getMngr().moveMembers(hierId, dtos, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public ChildParentDTO[] getMembers(HierarchyID hierId) {
		return getMembers(hierId, locator, security);
	}

	/**
	 * The rows come back unordered, which is why getTree sorts them itself.
	 */
	public ChildParentDTO[] getMembers(HierarchyID hierId, Locator loc, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			return getFinder().getHierarchyMembers(hierId, loc, sec);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void moveMembers(HierarchyID hierId, Collection dtos) {
		moveMembers(hierId, dtos, security);
	}

	/**
	 * Same conversion rules as addMembers; a wrong element type fails inside toArray.
	 */
	public void moveMembers(HierarchyID hierId, Collection dtos, SecurityContext sec) {
		ChildParentDTO[] cps = (ChildParentDTO[])dtos.toArray(new ChildParentDTO[dtos.size()]);
		moveMembers(hierId, cps, sec);
	}

	public void moveMember(HierarchyID hierId, ChildParentDTO dto) {
		moveMember(hierId, dto, security);
	}

	public void moveMember(HierarchyID hierId, ChildParentDTO dto, SecurityContext sec) {
		moveMembers(hierId, new ChildParentDTO[] { dto }, sec);
	}

	public void removeMembersAndDescendants(HierarchyID hierId, MemberID[] mbrIds, DeleteOptions options) {
		removeMembersAndDescendants(hierId, mbrIds, options, security);
	}

	/**
	 * options goes only to ObjectUtil.touch; the manager call receives just the ids and the
	 * security context.
	 */
	public void removeMembersAndDescendants(HierarchyID hierId, MemberID[] mbrIds, DeleteOptions options, SecurityContext sec) {
		ObjectUtil.touch(options);
		try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("mbrIds", mbrIds);
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
			getMngr().removeMembersAndDescendants(hierId, mbrIds, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public void removeMembersAndDescendants(HierarchyID hierId, Collection mbrIds, DeleteOptions options) {
		removeMembersAndDescendants(hierId, mbrIds, options, security);
	}

	public void removeMembersAndDescendants(HierarchyID hierId, Collection mbrIds, DeleteOptions options, SecurityContext sec) {
		// A null collection fails at mbrIds.size() before the null checks run.
		MemberID[] ids = (MemberID[])mbrIds.toArray(new MemberID[mbrIds.size()]);
		removeMembersAndDescendants(hierId, ids, options, sec);
	}

	public void removeMemberAndDescendants(HierarchyID hierId, MemberID mbrId, DeleteOptions options) {
		removeMemberAndDescendants(hierId, mbrId, options, security);
	}

	public void removeMemberAndDescendants(HierarchyID hierId, MemberID mbrId, DeleteOptions options, SecurityContext sec) {
		removeMembersAndDescendants(hierId, new MemberID[] { mbrId }, options, sec);
	}

	public SecurityContext getSecurityContext() {
		return security;
	}

	public Locator getLocator() {
		return locator;
	}

	/**
	 * Looks up the service through ServicesUtils on the first call only; later calls return the
	 * cached reference.
	 */
	private HierarchyManager getMngr() {
		if (mngr == null) {
			mngr = (HierarchyManager)ServicesUtils.getService(HierarchyManager.class);
		}
		return mngr;
	}

	private HierarchyFinder getFinder() {
		if (fndr == null) {
			fndr = (HierarchyFinder)ServicesUtils.getService(HierarchyFinder.class);
		}
		return fndr;
	}


	/**
	 * Uses the stored security context and has no Locator parameter; localeIds is passed without
	 * checks.
	 */
	public Localization[] getLocalizations(HierarchyID hierId, LocaleID[] localeIds) {
		ObjectUtil.affirmNotNull("hierId", hierId);
		try {
			return getFinder().getLocalizations(hierId, localeIds, security);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 * Requires at least one localization with no nulls. These checks run outside the try, and
	 * their exceptions are never wrapped, as in the other methods.
	 */
	public void updateHierarchy(HierarchyID hierId, Localization[] l10ns, UpdateOptions opts) {
		ObjectUtil.affirmNotNull("hierId", hierId);
		ArrayUtil.affirmNoNulls("l10ns", l10ns);
		ArrayUtil.affirmNotEmpty("l10ns", l10ns);
		try {
			getMngr().updateHierarchy(hierId, l10ns, opts, security);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
}
