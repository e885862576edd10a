/*
 * Answers read-only questions about hierarchies and their members as of the timestamp in a
 * Locator. Hierarchy lookups fetch Hierarchy entities, then localized text for the locator's
 * locale ids, and HierarchyMill merges both into DTOs. Overloads that take a DimensionID resolve
 * the dimension at the same timestamp and delegate to the integer-id versions. Tree queries return
 * a FastRelationshipTree from hierTreeFactory, with member DTOs optionally attached to its nodes.
 * The security context is only touched.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberMill;
import com.ralnoro.solutions.odcs.data.HierarchyMill;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberMill;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class HierarchyFinderBean
	extends AbstractStatelessSessionBean {

	/**
	 * True only when every given id appears as a child in the hierarchy at asof; an empty mbrIds
	 * array gives true.
	 */
	public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);
		// Keyed by child member id so each membership check is one hash lookup.
		HashMap map = ArrayUtil.toMap(hms, HierarchyMember.childIdTransform);
		for (int i=0; i<mbrIds.length; i++) {
			// Stops at the first id that is not found.
			if (!map.containsKey(mbrIds[i])) {
				return false;
			}
		}

		return true;
	}

	public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		Hierarchy[] hiers = HierarchyFactory.getInstance().find(hierIds, asof);
		HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
		// Localized text is requested by the hierarchy ids given, whereas the other lookups pass
		// the Hierarchy objects found.
		HierarchyNLS[] nlss = (HierarchyNLS[]) hnf.find(hierIds, LocatorUtil.getLocaleIds(loc), asof);

		return (HierarchyDTO[]) new HierarchyMill().toDTOs(hiers, nlss);
	}

	public HierarchyDTO[] findHierarchies(int intDimId, String[] codes,
		Locator loc, SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		HierarchyFactory hf = HierarchyFactory.getInstance();
		Hierarchy[] hiers = hf.find(new Integer(intDimId), codes, asof);
		HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
		HierarchyNLS[] nlss = (HierarchyNLS[]) hnf.find(hiers, LocatorUtil.getLocaleIds(loc), asof);

		return (HierarchyDTO[]) new HierarchyMill().toDTOs(hiers, nlss);
	}

	/**
	 * The dimension is resolved at the locator's timestamp, the same one the delegate uses.
	 */
	public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes,
		Locator loc, SecurityContext sec) {

		DimensionFactory df = DimensionFactory.getInstance();
		Dimension dim = df.get(dimId, LocatorUtil.getTimestamp(loc));

		return findHierarchies(dim.getIntDimId(), codes, loc, sec);
	}

	/**
	 * Same resolution as above, then every hierarchy of that dimension is returned.
	 */
	public HierarchyDTO[] getHierarchies(DimensionID dimId, Locator loc,
		SecurityContext sec) {

		DimensionFactory df = DimensionFactory.getInstance();
		Dimension dim = df.get(dimId, LocatorUtil.getTimestamp(loc));

		return getHierarchies(dim.getIntDimId(), loc, sec);
	}

	public HierarchyDTO[] getHierarchies(int intDimId, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		ArrayList hiers = HierarchyFactory.getInstance().find(new Integer(intDimId), asof);
		HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
		HierarchyNLS[] nlss = (HierarchyNLS[]) hnf.find(hiers, LocatorUtil.getLocaleIds(loc), asof);

		return (HierarchyDTO[]) new HierarchyMill().toDTOs(hiers, nlss);
	}

	/**
	 * Returns all hierarchies as of asof, across dimensions.
	 */
	public HierarchyDTO[] getHierarchies(Locator loc, SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		ArrayList hiers = HierarchyFactory.getInstance().find(asof);
		HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
		HierarchyNLS[] nlss = (HierarchyNLS[]) hnf.find(hiers, LocatorUtil.getLocaleIds(loc), asof);

		return (HierarchyDTO[]) new HierarchyMill().toDTOs(hiers, nlss);
	}

	public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		HierarchyDefaultMember dflt = dfltMbrFactory.find(dimId, hierId, LocatorUtil.getTimestamp(loc));

		// Null when no default member is stored for that dimension and hierarchy.
		return dflt == null ? null : new MemberID(dflt.getDefaultMemberId());
	}

	public FastRelationshipTree getTree(HierarchyID hierId, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		return hierTreeFactory.getFRT(hierId, false, LocatorUtil.getTimestamp(loc));
	}

	public FastRelationshipTree getTreeAndMembers(HierarchyID hierId, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		// One timestamp is shared by the tree, member and text lookups so they describe the same
		// moment.
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		FastRelationshipTree frt = hierTreeFactory.getFRT(hierId, false, asof);
		HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);
		HierarchyFactory hf = HierarchyFactory.getInstance();
		// The internal dimension id, found through the hierarchy at asof, is what the member and
		// member text factories are searched by.
		Integer intDimId = new Integer(hf.getIntDimId(hierId,asof));
		Member[] mbrs = MemberFactory.getInstance().get(intDimId, hms, asof);
		MemberNLS[] nlss = MemberNLSFactory.getInstance().find(intDimId, Arrays.asList(hms), LocatorUtil.getLocaleIds(loc), asof);
		MemberDTO[] dtos = (MemberDTO[]) new MemberMill().toDTOs(mbrs, nlss);

		// Expects one member DTO per tree node; this is checked only when assertions are enabled.
		assert frt.size() == dtos.length;

		for (int i=0; i<dtos.length; i++) {
			MemberDTO mbr = dtos[i];
			// Each node is addressed by the member's integer id and receives its DTO as data, so
			// the returned tree carries the members.
			frt.setData(mbr.getID().intValue(), mbr);
		}

		return frt;
	}

	public ChildParentDTO[] getHierarchyMembers(HierarchyID hierId, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);

		return new HierarchyMemberMill().toDTOs(hms);
	}

	/**
	 * Unlike the other lookups this takes no Locator, so no timestamp reaches findNLSs.
	 */
	public Localization[] getLocalizations(HierarchyID hierId,
		LocaleID[] localeIds, SecurityContext sec) {
		ObjectUtil.touch(sec);

		HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
		ArrayList list = hnf.findNLSs(hierId, localeIds);

		return new HierarchyMill().toLocalizations(list);
	}

}
