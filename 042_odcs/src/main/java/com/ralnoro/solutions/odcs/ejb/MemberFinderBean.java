/*
 * Read-only lookups of dimension members: their codes, member DTOs with localized names, property
 * values and formula targets. Most methods take the as-of timestamp and locale ids from the
 * Locator through LocatorUtil, turn an external DimensionID or HierarchyID into an internal
 * integer dimension id through the factory singletons, and load Member and MemberNLS rows.
 * MemberMill or MemberPropertyValueMill then turns those rows into DTOs. Overloads that take a
 * DimensionID or property code resolve it and call the Integer or PropertyID overload. Hierarchy
 * queries also use the hierMbrFactory and formulaTargetFactory fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberMill;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueMill;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberFinderBean extends AbstractStatelessSessionBean {

	/**
	 * The dimension type is turned into its int id once, then each code is looked up on its own,
	 * so codes[i] belongs to mbrIds[i]; an empty mbrIds gives an empty array.
	 */
	public String[] findMemberCodes(
			DimensionTypeID dimTypeId,
			MemberID[] mbrIds,
			SecurityContext sec) {
		ObjectUtil.touch(sec);

		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		Integer intDimTypeId = new Integer(dtf.getIntId(dimTypeId));

		MemberFactory mf = MemberFactory.getInstance();
		String[] codes = new String[mbrIds.length];
		for (int i = 0; i < mbrIds.length; ++i) {
			codes[i] = mf.findMemberCode(intDimTypeId, mbrIds[i]);
		}

		return codes;
	}

	public String[] getActiveMemberCodes(
			DimensionTypeID dimTypeId,
			Timestamp asof,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		// asof is replaced by getTimestamp's result before both lookups, so the dimension type and
		// the active codes are read for the same instant.
		asof = getTimestamp(asof);

		DimensionType dt = DimensionTypeFactory.getInstance().get(dimTypeId, asof);

		// The internal dimension type id comes from the DimensionType resolved at asof, not from
		// the external id directly.
		return MemberFactory.getInstance().findActiveCodes(dt.getIntDimTypeId(), asof);
	}

	public String[] getHistoricalMemberCodes(
			DimensionTypeID dimTypeId,
			SecurityContext sec) {
		ObjectUtil.touch(sec);

		int intDimTypeId = DimensionTypeFactory.getInstance().getIntId(dimTypeId);
		// No timestamp is used here, so the codes cover the dimension type's members across time
		// rather than one instant.
		MemberFactory.DimTypeMembers mbrs = MemberFactory.getInstance().getDimTypeMbrs(new Integer(intDimTypeId));
		String[] codes = new String[mbrs.getCodes().length];
		// The returned array is a new copy, so a caller writing into it leaves the array held by
		// the DimTypeMembers object unchanged.
		System.arraycopy(mbrs.getCodes(), 0, codes, 0, codes.length);

		return codes;
	}

	public MemberDTO[] findMembers(
			DimensionID dimId,
			MemberID[] mbrIds,
			Locator loc,
			SecurityContext sec) {
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		DimensionFactory df = DimensionFactory.getInstance();
		// The internal id is resolved at the locator's time; the delegate reads the same timestamp
		// again from the same locator.
		int intDimId = df.getIntDimId(dimId, asof);

		return findMembers(new Integer(intDimId), mbrIds, loc, sec);
	}

	public MemberDTO[] findMembers(
			Integer intDimId,
			MemberID[] mbrIds,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		// One list view of mbrIds feeds both the member and the NLS lookups, so both cover the
		// same ids.
		List ids = Arrays.asList(mbrIds);
		Member[] mbrs = MemberFactory.getInstance().find(intDimId, ids, asof);
		// The locator's locale ids decide which localized rows are loaded for the members.
		MemberNLS[] nlss = MemberNLSFactory.getInstance().find(
				intDimId, ids, LocatorUtil.getLocaleIds(loc),  asof);

		return (MemberDTO[]) new MemberMill().toDTOs(mbrs, nlss);
	}

	public MemberDTO[] findMembersByCode(
			Integer intDimId,
			String[] codes,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		// The NLS lookup below is keyed by the members actually found, so a code that matches no
		// member adds no NLS rows.
		Member[] mbrs = MemberFactory.getInstance().find(intDimId, codes, asof);
		MemberNLS[] nlss = MemberNLSFactory.getInstance().find(
				intDimId, Arrays.asList(mbrs), LocatorUtil.getLocaleIds(loc), asof);

		return (MemberDTO[]) new MemberMill().toDTOs(mbrs, nlss);
	}

	public MemberDTO[] getMembers(
			HierarchyID hierId,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		HierarchyFactory hf = HierarchyFactory.getInstance();
		Integer intDimId = new Integer(hf.getIntDimId(hierId, asof));
        // The hierarchy's member links are loaded at asof and passed to the member lookup, which
        // reads members in the hierarchy's dimension.
        HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);

        Member[] mbrs = MemberFactory.getInstance().find(intDimId, hms, asof);
		MemberNLS[] nlss = MemberNLSFactory.getInstance().find(
				intDimId, Arrays.asList(mbrs), LocatorUtil.getLocaleIds(loc), asof);
		return (MemberDTO[]) new MemberMill().toDTOs(mbrs, nlss);
	}

	public MemberID[] getMemberIds(
			HierarchyID hierId,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		HierarchyFactory hf = HierarchyFactory.getInstance();
		Integer intDimId = new Integer(hf.getIntDimId(hierId, asof));
        HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);

        Member[] mbrs = MemberFactory.getInstance().find(intDimId, hms, asof);
        // Each result is built from the matching entry of mbrs, so the ids keep the order in which
        // the member lookup returned them.
        MemberID[] mbrIds = new MemberID[mbrs.length];
        for (int i = 0; i < mbrs.length; ++i) {
            mbrIds[i] = new MemberID(mbrs[i].getId());
        }
		return mbrIds;
	}

	public MemberDTO[] findMembersByCode(
			DimensionID dimId,
			String[] codes,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);

		DimensionFactory df = DimensionFactory.getInstance();
		// The Dimension is loaded at the locator's time so that its internal id can be passed to
		// the Integer overload.
		Dimension dim = df.get(dimId, LocatorUtil.getTimestamp(loc));

		return findMembersByCode(new Integer(dim.getIntDimId()), codes, loc, sec);
	}

	public MemberDTO[] getMembers(
			DimensionID dimId,
			Locator loc,
			SecurityContext sec) {
		DimensionFactory df = DimensionFactory.getInstance();
		// No touch call here; the Integer overload it calls makes it.
		Dimension dim = df.get(dimId, LocatorUtil.getTimestamp(loc));

		return getMembers(new Integer(dim.getIntDimId()), loc, sec);
	}

	public MemberDTO[] getMembers(
			Integer intDimId,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		// getAllSortedById is used for both the NLS lookup and the DTO build, so both see the
		// members in id order.
		MemberFactory.Members mbrs = MemberFactory.getInstance().find(intDimId, asof);
		MemberNLS[] nlss = MemberNLSFactory.getInstance().find(
				intDimId, Arrays.asList(mbrs.getAllSortedById()), LocatorUtil.getLocaleIds(loc),  asof);

		return (MemberDTO[]) new MemberMill().toDTOs(mbrs.getAllSortedById(), nlss);
	}

	public MemberPropertyValueDTO[] findPropertyValues(
			MemberIdSet[] mbrSets,
			String[] propCodes,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		PropertyFactory pf = PropertyFactory.getInstance();
		// Property codes become int ids before the lookup, which covers every member set for the
		// locator's locales.
		int[] propIds = pf.getIds(propCodes);

		MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
				mbrSets, propIds, LocatorUtil.getLocaleIds(loc),  asof);

		MemberPropertyValueMill mill = new MemberPropertyValueMill();
		return (MemberPropertyValueDTO[]) mill.toDTOs(mpvs);
	}

	public MemberPropertyValueDTO[] getPropertyValues(
			DimensionID dimId,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);

		DimensionFactory df = DimensionFactory.getInstance();
		Dimension dim = df.get(dimId, asof);

		// Every property value of the dimension is loaded for the locator's locales, with no
		// member filter.
		MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
				new Integer(dim.getIntDimId()) , LocatorUtil.getLocaleIds(loc),  asof);

		MemberPropertyValueMill mill = new MemberPropertyValueMill();
		return (MemberPropertyValueDTO[]) mill.toDTOs(mpvs);
	}

	public MemberPropertyValueDTO[][] getPropertyValues(
			DimensionID dimId,
			MemberID[] mbrIds,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		LocaleID[] localeIds = LocatorUtil.getLocaleIds(loc);

		DimensionFactory df = DimensionFactory.getInstance();
		Integer intDimId = new Integer(df.getIntDimId(dimId, asof));

		// Property values for the whole dimension are loaded once, without locales; locale
		// filtering happens per member in the loop below.
		MemberPropertyValueFactory.MPVs mpvs =
            MemberPropertyValueFactory.getInstance().find(intDimId, asof);

		MemberPropertyValueMill mill = new MemberPropertyValueMill();
		// The outer array is parallel to mbrIds: with three ids, rv has three inner arrays, rv[i]
		// holding the DTOs for mbrIds[i].
		MemberPropertyValueDTO[][] rv = new MemberPropertyValueDTO[mbrIds.length][];
		for (int i = 0; i < mbrIds.length; ++i) {
			rv[i] = (MemberPropertyValueDTO[]) mill.toDTOs(mpvs.find(mbrIds[i], localeIds));
		}
		return rv;
	}

	public MemberDTO[] getMembersWithProperty(
			DimensionID dimId,
			String propCode,
			Object value,
			Locator loc,
			SecurityContext sec) {
		// The code becomes a PropertyID and the PropertyID overload for dimensions does the work.
		PropertyID propId = PropertyFactory.getInstance().getPropertyId(propCode);
		return getMembersWithProperty(dimId, propId, value, loc, sec);
	}

	public MemberDTO[] getMembersWithProperty(
			HierarchyID hierId,
			String propCode,
			Object value,
			Locator loc,
			SecurityContext sec) {
		// As above, but it calls the PropertyID overload for hierarchies.
		PropertyID propId = PropertyFactory.getInstance().getPropertyId(propCode);
		return getMembersWithProperty(hierId, propId, value, loc, sec); 
	}

	public MemberDTO[] getMembersWithProperty(
			DimensionID dimId,
			PropertyID propId,
			Object value,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		LocaleID[] localeIds = LocatorUtil.getLocaleIds(loc);

		DimensionFactory df = DimensionFactory.getInstance();
		Dimension dim = df.get(dimId, asof);

		// The property values whose value matches are found first; the members are then loaded
		// from those values, and then their NLS rows.
		MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
				new Integer(dim.getIntDimId()), propId, value, localeIds, asof);

		Integer intDimId = new Integer(dim.getIntDimId());
		Member[] mbrs = MemberFactory.getInstance().get(intDimId, mpvs,
				asof);
		MemberNLS[] nlss = MemberNLSFactory.getInstance().find(
				intDimId, Arrays.asList(mbrs), localeIds, asof);
	 
		return (MemberDTO[]) new MemberMill().toDTOs(mbrs, nlss);
	}

	public MemberDTO[] getMembersWithProperty(
			HierarchyID hierId,
			PropertyID propId,
			Object value,
			Locator loc,
			SecurityContext sec) {
		ObjectUtil.touch(sec);
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		LocaleID[] localeIds = LocatorUtil.getLocaleIds(loc);

		Hierarchy hier = HierarchyFactory.getInstance().get(hierId, asof);

		// Values are searched in the hierarchy's whole dimension; the steps below keep only those
		// whose member belongs to the hierarchy.
		MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
				new Integer(hier.getIntDimId()), propId, value, localeIds, asof);

		// A HashSet of the hierarchy's links gives constant-time membership checks in the loop.
		Set hms = new HashSet(Arrays.asList(hierMbrFactory.find(hierId, asof)));

		// A match has to be in both collections, so there can be no more matches than the smaller
		// size.
		ArrayList list = new ArrayList(Math.min(mpvs.length, hms.size()));
		for (int i = 0; i < mpvs.length; ++i) {
			// HashSet.contains compares by equals and hashCode, so membership is tested with a
			// probe that has the value's member id in the second argument and zero in the others.
			HierarchyMember hm = new HierarchyMember(0, mpvs[i].getMbrId(), 0, 0, 0);
			if (hms.contains(hm)) {
				list.add(mpvs[i]);
			}
		}
		Integer intDimId = new Integer(hier.getIntDimId());
		// Only the values that passed the hierarchy check are used, so the members returned all
		// appear in it.
		Member[] mbrs = MemberFactory.getInstance().get(intDimId, list,
				asof);
		MemberNLS[] nlss = MemberNLSFactory.getInstance().find(
				intDimId, Arrays.asList(mbrs), localeIds, asof);
	 
		return (MemberDTO[]) new MemberMill().toDTOs(mbrs, nlss);
	}


    /**
     * Determines which members of the specified hierarchy are formula targets 
     * (i.e., have patterns or rules that define formula values).
     */
    public MemberID[] getFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly,
        Locator loc, SecurityContext sec) {
        ObjectUtil.touch(sec);
        Timestamp asof = LocatorUtil.getTimestamp(loc);

        Hierarchy hier = HierarchyFactory.getInstance().get(hierId, asof);
        Integer intDimId = new Integer(hier.getIntDimId());

        HierarchyMember[] hMbrs = hierMbrFactory.find(hierId, asof);
        // Only the child id of each link is put in the set, so formula targets are tested against
        // the hierarchy's child members.
        Set hms = new HashSet(hMbrs.length);
        for (int i = 0; i < hMbrs.length; i++)
            hms.add(new MemberID(hMbrs[i].getChildId()));
        
        // Formula targets are loaded for the whole dimension and then filtered. With the flag
        // false, every target whose member is in the set is kept. With the flag true, only
        // provisional targets are kept.
        FormulaTarget[] fts = formulaTargetFactory.find(intDimId, asof);
        ArrayList mbrs = new ArrayList();
        for (int i = 0; i < fts.length; i++) {
            // If only need the provisional ones then use the ones with
            // provisional pattern/rule.
            if (!returnProvisionalMembersOnly || fts[i].isProvisional()) {
                MemberID mbrId = new MemberID(fts[i].getTargetMemberId());
                // If this formula target is a member of the specified hierarchy,
                // then include it in the returned list.
                if (hms.contains(mbrId))
                    mbrs.add(mbrId);
            }
        }
        
        // Results follow the order of fts and are not deduplicated, so two targets on the same
        // member add that id twice.
        return (MemberID[])mbrs.toArray(new MemberID[mbrs.size()]);
    }
    
    /**
     * Determines whether or not the specified hierarchy has formula members 
     * (i.e., has patterns or rules that define formula values).
     */
    public boolean hasFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly,
        Locator loc, SecurityContext sec) {
        // The full list of formula members is built and only its length is checked; an empty list
        // gives false.
        MemberID[] mbrIds = getFormulaMembers(hierId, returnProvisionalMembersOnly, loc, sec);

        if (mbrIds.length == 0)
            return false;
        else
            return true;
    }
    

	public Localization[] getLocalizations(
		DimensionID dimId,
		MemberID mbrId,
		LocaleID[] localeIds,
		SecurityContext sec) {
		ObjectUtil.touch(sec);

		DimensionFactory df = DimensionFactory.getInstance();
		// This id lookup takes no timestamp, unlike the other methods in this class.
		Integer intDimId = new Integer(df.getIntDimId(dimId));

		MemberNLSFactory mnf = MemberNLSFactory.getInstance();
		// The NLS rows of one member for the given locales are loaded as a list and turned into
		// Localization objects by MemberMill.
		ArrayList list = mnf.findNLSs(intDimId, mbrId, localeIds);

		MemberMill mill = new MemberMill();
		return mill.toLocalizations(list);
	}
}
