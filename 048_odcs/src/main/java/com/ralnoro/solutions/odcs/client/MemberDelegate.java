/*
 * Client-side delegate for reading and changing dimension members, their property values and their
 * localizations through two remote services. Read calls go to a finder obtained through getFinder,
 * and write calls go to a manager obtained through getMngr. Most public methods check their
 * arguments for null, then forward to the matching remote call, sometimes converting the result,
 * for example from int arrays into MemberID arrays. Overloads without a Locator or timestamp fall
 * back to the Locator given at construction, which may be null. A few helpers regroup flat
 * property value arrays by member, so callers get one row or map per member.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.MemberFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.MemberManagerInterfaceRemote;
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
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Its only state is the construction-time Locator and the two remote references cached by getMngr
 * and getFinder, so repeated calls on one instance share the same default context.
 */
public class MemberDelegate extends ODCSBaseDelegate  {    

    /**
     * Default context for every overload that takes no Locator; it is final, so it stays fixed for
     * the delegate's lifetime, and it may be null.
     */
    private final Locator locator;
    /**
     * Remote references are read only through getMngr and getFinder, so each use passes through
     * getBean first.
     */
    private MemberManagerInterfaceRemote mngr;
    private MemberFinderInterfaceRemote fndr;

    /**
     * Creates a delegate with no default Locator, so default overloads pass null as the Locator
     * and null as the as-of timestamp.
     */
    public MemberDelegate() {
        this(null);
    }

    /**
     * The given Locator becomes the default for every overload that takes neither a Locator nor a
     * timestamp.
     */
    public MemberDelegate(Locator loc) {
        this.locator = loc;
    }

    /**
     * @deprecated Use {@link #findMemberCodes(DimensionTypeID, MemberID[])}.
     */
    @Deprecated
	public String[] findMemberCodes(DimensionID dimId, MemberID[] mbrIds) {
	    // Uses the same checks as the DimensionTypeID variant, but asks the finder by dimension
	    // instead of by dimension type.
	    ObjectUtil.affirmNotNull("dimTypeId", dimId);
	    ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
	    return getFinder().findMemberCodes(dimId, mbrIds);
	}

    public String[] findMemberCodes(DimensionTypeID dimTypeId, MemberID[] mbrIds) {
        ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
        ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
        return getFinder().findMemberCodes(dimTypeId, mbrIds);
    }

    public String[] getActiveMemberCodes(DimensionTypeID dimTypeId) {
        // Derives the as-of time from the default Locator; with no Locator, the finder receives
        // null.
        Timestamp asof = locator == null ? null : locator.getTimestamp();
        return getActiveMemberCodes(dimTypeId, asof);
    }

    public String[] getActiveMemberCodes(DimensionTypeID dimTypeId, Timestamp asof) {
        ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
        return getFinder().getActiveMemberCodes(dimTypeId, asof);
    }

    /**
     * Unlike the active-codes overloads, this one takes no as-of time or Locator.
     */
    public String[] getHistoricalMemberCodes(DimensionTypeID dimTypeId) {
        ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
        return getFinder().getHistoricalMemberCodes(dimTypeId);
    }

    /**
     * Groups a flat array of property values into member id -> (property id -> value). Example:
     * values (m1,pA), (m1,pB), (m2,pA) give {m1:{pA,pB}, m2:{pA}}. An empty array gives an empty
     * map, and a null array throws NullPointerException at mpvs.length.
     */
    public Map<MemberID, Map<PropertyID, MemberPropertyValueDTO>> toMapsByMemberId(MemberPropertyValueDTO[] mpvs) {
        HashMap<MemberID, Map<PropertyID, MemberPropertyValueDTO>> map = new HashMap<MemberID, Map<PropertyID, MemberPropertyValueDTO>>();
        int i = 0;
		while (i < mpvs.length) {
            Map<PropertyID, MemberPropertyValueDTO> m = map.get(mpvs[i].getMemberID());
            // The first value seen for a member creates that member's inner map.
            if (m == null) {
                m = new HashMap<PropertyID, MemberPropertyValueDTO>();
                map.put(mpvs[i].getMemberID(), m);
            }
            // put returns the earlier value for a repeated member/property pair; with assertions
            // enabled that trips the assert, otherwise the later value replaces the earlier one.
            Object o = m.put(mpvs[i].getPropertyID(), mpvs[i]);
            assert o == null;
            i++;
        }
        return map;
    }
    
    public MemberDTO[] getMembers(DimensionID dimId, MemberID[] mbrIds) {
    	return getMembers(dimId, mbrIds, this.locator);
    }
    
    /**
     * Strict form of findMembers: it does the same lookup, but any missing member raises
     * NotFoundRuntimeException naming the first missing id.
     */
    public MemberDTO[] getMembers(DimensionID dimId, MemberID[] mbrIds, Locator loc) {
        MemberDTO[] dtos = findMembers(dimId, mbrIds, loc);
        // Relies on the finder returning one slot per requested id in request order, so a null at
        // index x belongs to mbrIds[x].
        int x = ArrayUtil.indexOfNull(dtos);
        if(x >= 0) {
            throw new NotFoundRuntimeException(mbrIds[x].toString());     
        }
        return dtos;
    }

    public MemberDTO[] findMembers(DimensionID dimId, MemberID[] mbrIds) {
    	return findMembers(dimId, mbrIds, this.locator);
    }
    
    public MemberDTO findMember(DimensionID dimId, MemberID mbrId) {
    	return findMember(dimId, mbrId, this.locator);
    }
    
    /**
     * Lenient single lookup: returns slot 0 of a one-element request, which is null when the
     * finder leaves it empty; getMember is the throwing variant.
     */
    public MemberDTO findMember(DimensionID dimId, MemberID mbrId, Locator loc) {
        return findMembers(dimId, new MemberID[] {mbrId}, loc)[0];
    }

    /**
     * Checks both the array reference and each element, then forwards the Locator unchanged, even
     * when it is null.
     */
    public MemberDTO[] findMembers(DimensionID dimId, MemberID[] mbrIds, Locator loc) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mbrIds", mbrIds);
        ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
        return getFinder().findMembers(dimId, mbrIds, loc);
    }

    public MemberDTO[] getMembers(DimensionID dimId) {
        return getMembers(dimId, this.locator);
    }

    public MemberDTO[] getMembers(DimensionID dimId, Locator loc) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        return getFinder().getMembers(dimId, loc);
    }

    public MemberDTO[] getMembers(HierarchyID hierId) {
        return getMembers(hierId, this.locator);
    }
    
    public MemberDTO[] getMembers(HierarchyID hierId, MemberID[] mbrIds) {
        return getMembers(hierId, mbrIds, this.locator);
    }
    
    /**
     * mbrIds is passed through without checks, unlike in the DimensionID variants.
     */
    public MemberDTO[] getMembers(HierarchyID hierId, MemberID[] mbrIds, Locator loc) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getMembers(hierId, mbrIds, loc);
    }
    
    public MemberDTO[] getMembers(HierarchyID hierId, Locator loc) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getMembers(hierId, loc);
    }
    
    /**
     * Varargs form that uses the default Locator; a call with no arguments passes an empty array,
     * which passes the null check.
     */
    public int[] getMemberCount(HierarchyID... hierIds) {
        return getMemberCount(hierIds, this.locator);
    }
    
    public int[] getMemberCount(HierarchyID[] hierIds, Locator loc) {
        ObjectUtil.affirmNotNull("hierIds", hierIds);
        return getFinder().getMemberCount(hierIds, loc);
    }

    /**
     * Same varargs pattern for dimensions.
     */
    public int[] getMemberCount(DimensionID... dimIds) {
        return getMemberCount(dimIds, this.locator);
    }
    
    public int[] getMemberCount(DimensionID[] dimIds, Locator loc) {
        ObjectUtil.affirmNotNull("dimIds", dimIds);
        return getFinder().getMemberCount(dimIds, loc);
    }

    public MemberID[] getMemberIds(HierarchyID hierId) {
        return getMemberIds(hierId, this.locator);
    }
    
    public MemberID[] getMemberIds(HierarchyID hierId, Locator loc) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getMemberIds(hierId, loc);
    }
    
    /**
     * Takes its as-of time directly rather than from a Locator, so the default Locator is not
     * consulted.
     */
    public int countMembers(DimensionID dimId, HierarchyFilter[] hierFilters,
            FilterOptions filter, Timestamp asOf) {

        ObjectUtil.affirmNotNull("dimId", dimId);
        return getFinder().countMembers(dimId, hierFilters, filter, asOf);
        
    }
    
    /**
     * Differs from the next overload only in the order of its last two parameters, and simply
     * reorders them.
     */
    public MemberID[] findMemberIds(DimensionID dimId, HierarchyFilter[] hierFilters, FilterOptions filter,
            SortOptions sortOpts, Timestamp asOf, OutputOptions outputOpts) {
        return findMemberIds(dimId, hierFilters, filter, sortOpts, outputOpts, asOf);
    }
    
    public MemberID[] findMemberIds(DimensionID dimId, HierarchyFilter[] hierFilters, FilterOptions filter,
            SortOptions sortOpts, OutputOptions outputOpts, Timestamp asOf) {
        
        ObjectUtil.affirmNotNull("dimId", dimId);
        // The finder answers with plain ints, and MemberID.toMemberIdArray wraps them for callers.
        int[] mbrIds = getFinder().findMemberIds(dimId, hierFilters, filter, sortOpts, outputOpts, asOf);
        return MemberID.toMemberIdArray(mbrIds);
        
    }

    /**
     * @deprecated use {@link #countMembers}(<i>params</i>, MemberIDFilter, Timestamp)
     */
    @Deprecated
    public int countMembers(DimensionID dimId, HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules,
                     PropertyFilter propFilter, boolean includeEmptyPropValue, Timestamp asOf) {
        // Forwards with a null MemberIDFilter.
        return countMembers(dimId, hierId, mbrSelRules, propFilter,
                includeEmptyPropValue, null, asOf);
    }

    public int countMembers(DimensionID dimId, HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules,
            PropertyFilter propFilter, boolean includeEmptyPropValue, MemberIDFilter mbrIdFilter, Timestamp asOf) {
        
        ObjectUtil.affirmNotNull("dimId", dimId);
        return getFinder().countMembers(dimId, hierId, mbrSelRules,
                propFilter, includeEmptyPropValue, mbrIdFilter, asOf);
        
    }

    /**
     * @deprecated use {@link #findMemberIds}(<i>params</i>, MemberIDFilter, Timestamp)
     */
    @Deprecated
    public MemberID[] findMemberIds(DimensionID dimId, HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules,
                     PropertyFilter propFilter, boolean includeEmptyPropValue,
                     OutputOptions outputOpt, Timestamp asOf){
        // Forwards with a null MemberIDFilter and keeps the other arguments in place.
        return findMemberIds(dimId, hierId, mbrSelRules, propFilter,
                includeEmptyPropValue, null, outputOpt, asOf);
    }

    public MemberID[] findMemberIds(DimensionID dimId, HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules,
                     PropertyFilter propFilter, boolean includeEmptyPropValue,
                     MemberIDFilter mbrIdFilter, OutputOptions outputOpt, Timestamp asOf){
        ObjectUtil.affirmNotNull("dimId", dimId);
        int[] mbrIds = getFinder().findMemberIds(dimId, hierId, mbrSelRules,
                propFilter, includeEmptyPropValue, mbrIdFilter, outputOpt, asOf);
        return MemberID.toMemberIdArray(mbrIds);
    }
    
    public int countDifference(DimensionID dimIdA, DimensionID dimIdB) {
        // Uses no filter options and the default Locator.
        return countDifference(dimIdA, dimIdB, (FilterOptions)null, locator);
    }
    
    public int countDifference(DimensionID dimIdA, DimensionID dimIdB,
            FilterOptions filterOpts) {
        return countDifference(dimIdA, dimIdB, filterOpts, locator);
    }
    
    public int countDifference(DimensionID dimIdA, DimensionID dimIdB, Locator loc) {
        return countDifference(dimIdA, dimIdB, (FilterOptions)null, loc);
    }
    
    /**
     * Both dimensions must be non-null; the filter and Locator may be null and reach the finder as
     * given.
     */
    public int countDifference(DimensionID dimIdA, DimensionID dimIdB, FilterOptions filterOpts, Locator loc) {
        
        ObjectUtil.affirmNotNull("dimIdA", dimIdA);
        ObjectUtil.affirmNotNull("dimIdB", dimIdB);
        
        int count = getFinder().countDifference(dimIdA, dimIdB, filterOpts, loc);
        
        return count;
        
    }
    
    public Collection<MemberID> getDifference(DimensionID dimIdA,
            DimensionID dimIdB) {
        // Passes null filter, sort and output options together with the default Locator.
        return getDifference(dimIdA, dimIdB, null, null, null, locator);
    }
    
    public Collection<MemberID> getDifference(DimensionID dimIdA,
            DimensionID dimIdB, Locator loc) {
        return getDifference(dimIdA, dimIdB, null, null, null, loc);
    }

    public Collection<MemberID> getDifference(DimensionID dimIdA,
            DimensionID dimIdB, FilterOptions filterOpts,
            SortOptions sortOpt, OutputOptions outputOpt) {
        return getDifference(dimIdA, dimIdB, filterOpts, sortOpt, outputOpt, this.locator);
    }

    public Collection<MemberID> getDifference(DimensionID dimIdA,
            DimensionID dimIdB, FilterOptions filterOpts,
            SortOptions sortOpt, OutputOptions outputOpt, Locator loc) {
        
        ObjectUtil.affirmNotNull("dimIdA", dimIdA);
        ObjectUtil.affirmNotNull("dimIdB", dimIdB);
        
        // Returns the finder's collection as received, without conversion.
        Collection<MemberID> mbrIds = getFinder().getDifference(dimIdA, dimIdB, filterOpts, sortOpt, outputOpt, loc);

        
        return mbrIds;
    }
    
    public Collection<DimensionID> getDimensionIdsWithDifferentMembers(DimensionID dimId) {
        // Defaults the member filter to null and uses the default Locator.
        return getDimensionIdsWithDifferentMembers(dimId, null, locator);
    }
    
    public Collection<DimensionID> getDimensionIdsWithDifferentMembers(DimensionID dimId, Locator loc) {
        return getDimensionIdsWithDifferentMembers(dimId, null, loc);
    }

    public Collection<DimensionID> getDimensionIdsWithDifferentMembers(DimensionID dimId, MemberIDFilter mbrFilter, Locator loc) {

        ObjectUtil.affirmNotNull("dimId", dimId);

        Collection<DimensionID> dimIds = getFinder().getDimensionIdsWithDifferentMembers(dimId, mbrFilter, loc);

        return dimIds;
    }

    public MemberDTO[] getMembers(DimensionID dimId, String[] codes) {
        return getMembers(dimId, codes, this.locator);
    }
    
    /**
     * Code-based counterpart of the MemberID lookup; the exception names the first code with no
     * matching member, using the same positional pairing of result and input.
     */
    public MemberDTO[] getMembers(DimensionID dimId, String[] codes, Locator loc) {
        MemberDTO[] dtos = findMembers(dimId, codes, loc);
        int x = ArrayUtil.indexOfNull(dtos);
        if(x >= 0) {
            throw new NotFoundRuntimeException(codes[x]);     
        }
        return dtos;
    }
    
    public MemberDTO[] findMembers(DimensionID dimId, String[] codes) {
        return findMembers(dimId, codes, this.locator);
    }
    
    /**
     * Lookup by member code goes to findMembersByCode on the finder; the array and each code must
     * be non-null.
     */
    public MemberDTO[] findMembers(DimensionID dimId, String[] codes, Locator loc) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("codes", codes);
        ArrayUtil.affirmNoNulls("codes", codes);
        return getFinder().findMembersByCode(dimId, codes, loc);
    }
    
    public MemberDTO[] getMembersWithProperty(DimensionID dimId, String code,
                                              Object value) {
        return getMembersWithProperty(dimId, code, value, this.locator);
    }

    /**
     * Here the property is named by its code; value is not checked and may be null.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimId, String code,
                                              Object value, Locator loc) {
        
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("code", code);
        
        return getFinder().getMembersWithProperty(dimId, code, value, loc);
        
    }

    public MemberDTO[] getMembersWithProperty(DimensionID dimId, PropertyID propId, Object value) {
        return getMembersWithProperty(dimId, propId, value, this.locator);
    }
    
    /**
     * Same search, with the property given by a PropertyID.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimId, PropertyID propId, 
                                              Object value, Locator loc) {
        
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("propId", propId);
        
        return getFinder().getMembersWithProperty(dimId, propId, value, loc);
        
    }

    public MemberDTO[] getMembersWithProperty(HierarchyID hierId, 
                                              String code, Object value) {
        return getMembersWithProperty(hierId, code, value, this.locator);
    }

    /**
     * Hierarchy-scoped variants of the property search; only the hierarchy and the property are
     * checked.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID hierId, 
                                              String code, Object value, Locator loc) {
        
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("code", code);
        
        return getFinder().getMembersWithProperty(hierId, code, value, loc);
        
    }

    public MemberDTO[] getMembersWithProperty(HierarchyID hierId, 
                                              PropertyID propId, Object value) {
        return getMembersWithProperty(hierId, propId, value, this.locator);
    }
    
    public MemberDTO[] getMembersWithProperty(HierarchyID hierId, 
                                              PropertyID propId, Object value, Locator loc) {
        
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("propId", propId);
        
        return getFinder().getMembersWithProperty(hierId, propId, value, loc);
        
    }
    
    public MemberDTO findMember(DimensionID dimId, String code) {
    	return findMember(dimId, code, this.locator);
    }

    /**
     * Slot 0 is null when no member has the code, unlike getMember, which throws.
     */
    public MemberDTO findMember(DimensionID dimId, String code, Locator loc) {
        return findMembers(dimId, new String[] {code}, loc)[0];
    }

    public MemberDTO getMember(DimensionID dimId, String code) {
    	return getMember(dimId, code, this.locator);
    }

    public MemberDTO getMember(DimensionID dimId, String code, Locator loc) {
        // Throws NotFoundRuntimeException carrying the code when no member matches.
        return getMembers(dimId, new String[] {code}, loc)[0];
    }
    
    public MemberDTO getMember(DimensionID dimId, MemberID mbrId) {
    	return getMember(dimId, mbrId, this.locator);
    }
    
    public MemberDTO getMember(DimensionID dimId, MemberID mbrId, Locator loc) {
        // Throws NotFoundRuntimeException carrying the id's string form when no member matches.
        return getMembers(dimId, new MemberID[] {mbrId}, loc)[0];
    }

    /**
     * mpvs is optional; when given, every row is checked for null elements before the manager is
     * called. The manager's result is returned unchanged.
     */
    public MemberDTO[] createMembers(DimensionID dimId, MemberDTO[] mbrs, MemberPropertyValueDTO[][] mpvs, CreateOptions options) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mbrs", mbrs);
        ArrayUtil.affirmNoNulls("mbrs", mbrs);
        // A null outer array skips the row checks and reaches the manager as null.
        if(mpvs != null) {
            for(int i=0; i < mpvs.length; i++) {
                ArrayUtil.affirmNoNulls(mpvs[i]);
            }
        }
        return getMngr().createMembers(dimId, mbrs, mpvs, options);
    }

    /**
     * Same checks as the previous method, but also forwards startTime to the manager.
     */
    public MemberDTO[] createMembers(long startTime, DimensionID dimId, MemberDTO[] mbrs, MemberPropertyValueDTO[][] mpvs, CreateOptions options) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mbrs", mbrs);
        ArrayUtil.affirmNoNulls("mbrs", mbrs);
        if(mpvs != null) {
            for(int i=0; i < mpvs.length; i++) {
                ArrayUtil.affirmNoNulls(mpvs[i]);
            }
        }
        return getMngr().createMembers(startTime, dimId, mbrs, mpvs, options);
    }


    public MemberDTO createMember(DimensionID dimId, MemberDTO mbr, MemberPropertyValueDTO[] mpvs, CreateOptions options) {
        // Wraps the single member and its property row into one-element arrays; a null row becomes
        // a null outer array rather than an array holding null, so it skips the row checks in
        // createMembers.
        MemberDTO[] dtos = createMembers(dimId, new MemberDTO[] { mbr }, mpvs == null ? null : new MemberPropertyValueDTO[][] { mpvs }, options);
        // A null result from the manager yields null instead of an index error.
        return dtos == null ? null : dtos[0];
    }

    /**
     * srcDimId and tgtDimId must be non-null and mbrIds must hold no null elements; this form
     * returns nothing.
     */
    public void copyMembers(DimensionID srcDimId, MemberID[] mbrIds, DimensionID tgtDimId, CopyOptions opts) {
        ObjectUtil.affirmNotNull("srcDimId", srcDimId);
        ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
        ObjectUtil.affirmNotNull("tgtDimId", tgtDimId);
        
        getMngr().copyMembers(srcDimId, mbrIds, tgtDimId, opts);
    }
   
    /**
     * Only the source dimension is checked; the ids and new members reach the manager as given.
     */
    public MemberDTO[] copyMembers(DimensionID srcDimId, MemberID[] memberIds, MemberDTO[] newMembers){
        ObjectUtil.affirmNotNull("srcDimId", srcDimId);
        return getMngr().copyMembers(srcDimId, memberIds, newMembers);
    }

    public MemberPropertyValueDTO setPropertyValue(DimensionID dimId, MemberPropertyValueDTO mpv) {
        // Returns the caller's own object, not a value read back from the server.
        setPropertyValues(dimId, new MemberPropertyValueDTO[] { mpv });
        return mpv;
    }
    
    public Collection setPropertyValues(DimensionID dimId, Collection mpvs) {
                
        // Collection is raw: toArray copies the elements into a MemberPropertyValueDTO array and
        // throws ArrayStoreException if an element is of another type. The original collection is
        // returned.
        MemberPropertyValueDTO[] m = new MemberPropertyValueDTO[mpvs.size()];
        mpvs.toArray(m);
        setPropertyValues(dimId, m);
        
        return mpvs;
        
    }
    
    public MemberPropertyValueDTO[] setPropertyValues(DimensionID dimId, MemberPropertyValueDTO[] mpvs) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mpvs", mpvs);
        ArrayUtil.affirmNoNulls("mpvs", mpvs);

        // Returns the same array it was given; any result of the manager call is not used.
        getMngr().setPropertyValue(dimId, mpvs);
            
        return mpvs;
    }
    
    /**
     * Forwards one value to the manager's period setter; nothing is returned.
     */
    public void setPropertyValuesPeriod(MemberPropertyValueDTO mpv) {
        ObjectUtil.affirmNotNull("mpv", mpv);
        getMngr().setPropertyValuePeriod(mpv);
    }
    
    /**
     * Returns the manager's array as received.
     */
    public MemberPropertyValueDTO[] deletePropertyValuesPeriod(MemberPropertyValueDTO mpv) {
        ObjectUtil.affirmNotNull("mpv", mpv);
        return getMngr().deletePropertyValuePeriod(mpv);
    }
   
    public MemberDTO updateMember(MemberDTO dto, UpdateOptions options) {
        // Single-member wrapper; a null result from the manager becomes null.
        MemberDTO[] dtos = updateMembers(new MemberDTO[] {dto}, options);
        return dtos == null ? null : dtos[0];
    }

    public MemberDTO[] updateMembers(MemberDTO[] dtos, UpdateOptions options) {
        ObjectUtil.affirmNotNull("dtos", dtos);
        ArrayUtil.affirmNoNulls("dtos", dtos);
        return getMngr().updateMembers(dtos, options);
    }

    public void deleteMembers(DimensionID dimId, MemberID[] mbrIds, DeleteOptions options) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mbrIds", mbrIds);
        // The id array and each of its elements must be non-null.
        ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
        
        getMngr().deleteMembers(dimId, mbrIds, options);
    }

    public void deleteMembers(DimensionID dimId, Collection mbrIds, DeleteOptions options) {
        
        // Same raw-Collection copy as setPropertyValues: elements that are not MemberIDs make
        // toArray throw ArrayStoreException.
        MemberID[] m = new MemberID[mbrIds.size()];
        mbrIds.toArray(m);
        deleteMembers(dimId, m, options);
        
    }

    public void deleteMember(DimensionID dimId, MemberID mbrId, DeleteOptions options) {
        deleteMembers(dimId, new MemberID[] { mbrId }, options);
    }
    
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] mbrSets, String[] propCodes) {
    	return findPropertyValues(mbrSets, propCodes, this.locator);
    }
    
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] mbrSets, String[] propCodes, Locator loc) {
        // Both arrays are checked as references and element by element.
        ObjectUtil.affirmNotNull("mbrSets", mbrSets);
        ArrayUtil.affirmNoNulls("mbrSets", mbrSets);
        ObjectUtil.affirmNotNull("propCodes", propCodes);
        ArrayUtil.affirmNoNulls("propCodes", propCodes);
        return getFinder().findPropertyValues(mbrSets, propCodes, loc);
    }

    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId) {
        return getPropertyValues(dimId, this.locator);
    }
    
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, Locator loc) {
        
        return getFinder().getPropertyValues(dimId, loc);

    }

    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, MemberID mbrId) {
    	return getPropertyValues(dimId, mbrId, this.locator);
    }

    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, MemberID mbrId, Locator loc) {
        // Asks for one member and returns row 0 of the grouped result, which is an empty array
        // rather than null when the member has no values.
        return getPropertyValues(dimId, new MemberID[] { mbrId }, loc)[0];
    }

    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, Locator loc) {
        // Forwards a null property id array to the grouping overload.
        return getPropertyValues(dimId, mbrIds, null, loc);
    }
           
  
    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimId, MemberID[] mbrIds,PropertyID[] propIds) {
        return getPropertyValues(dimId, mbrIds, propIds, this.locator);
    }

    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, PropertyID[] propIds, Locator loc) {
        // Fetches a flat array, groups it by member with convertToMemberIDMap, then turns the
        // groups into rows.
        MemberPropertyValueDTO[] mpvs = getPropertyValues(dimId, mbrIds, propIds, null, loc);
        Map<MemberID, List<MemberPropertyValueDTO>> mpvMap = convertToMemberIDMap(mpvs);
        int i = 0;
        MemberPropertyValueDTO[][] mpvByMemberIds = null;
        // With explicit ids, rows follow mbrIds order and a member with no values gets an empty
        // row. Example: mbrIds [m5, m7] with values only for m5 yields [[values of m5], []]. A
        // repeated id gets the same values in each of its rows.
        if ( mbrIds != null && mbrIds.length != 0) {
            mpvByMemberIds = new MemberPropertyValueDTO[mbrIds.length][];
            for (MemberID mbr : mbrIds) {
                List<MemberPropertyValueDTO> mpvList = mpvMap.get(mbr);
                if(mpvList != null) {
                    mpvByMemberIds[i++] = mpvList.toArray(new MemberPropertyValueDTO[mpvList.size()]);
                } else {
                    mpvByMemberIds[i++] = new MemberPropertyValueDTO[] {};
                }
            }
        } else {
            // Without ids there is one row per member found, in HashMap iteration order, which is
            // not defined, so callers cannot match rows to members by position.
            mpvByMemberIds = new MemberPropertyValueDTO[mpvMap.size()][];
            
            for (Map.Entry<MemberID, List<MemberPropertyValueDTO>> mpvEntry : mpvMap.entrySet()) {
                List<MemberPropertyValueDTO> mpvList = mpvEntry.getValue();
                if (mpvList != null) {
                    mpvByMemberIds[i++] = mpvList.toArray(new MemberPropertyValueDTO[mpvList.size()]);
                } else {
                    mpvByMemberIds[i++] = new MemberPropertyValueDTO[] {};
                }
            }
        }
        return mpvByMemberIds;
    }
    
    /**
     * Keeps input order within each member's list; an empty input gives an empty map and a null
     * input throws NullPointerException in the loop. Unlike toMapsByMemberId, this keeps every
     * value when a property repeats for a member.
     */
    protected Map<MemberID, List<MemberPropertyValueDTO>> convertToMemberIDMap(MemberPropertyValueDTO[] mpvDTOs) {
        Map<MemberID, List<MemberPropertyValueDTO>> mpvMap = new HashMap<MemberID, List<MemberPropertyValueDTO>>();
        for (MemberPropertyValueDTO mpv: mpvDTOs){
            List<MemberPropertyValueDTO> list = mpvMap.get(mpv.getMemberID());
            if (list==null){
                list=new ArrayList<MemberPropertyValueDTO>();
                mpvMap.put(mpv.getMemberID(), list);
            }
            list.add(mpv);
        }
        return mpvMap;
    }

    public Set<String> getUniquePropertyValues(PropertyID propertyId) {
        return getUniquePropertyValues(propertyId, this.locator);
    }
    
   
    public Set<String> getUniquePropertyValues(PropertyID propertyId, Locator loc) {
        
        return getFinder().getUniquePropertyValues(propertyId, loc);  
    }
   

    public Set<String> getUniquePropertyValues(HierarchyID hierId, PropertyID propertyId) {
        return getUniquePropertyValues(hierId, propertyId, this.locator);
    }
    
    /**
     * Restricts the distinct values to one hierarchy; only hierId is checked.
     */
    public Set<String> getUniquePropertyValues(HierarchyID hierId, PropertyID propertyId, Locator loc) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getUniquePropertyValues(hierId, propertyId, loc);  
    }

    public Set<String> getUniquePropertyValues(DimensionTypeID dimTypeId, PropertyID propertyId) {
        return getUniquePropertyValues(dimTypeId, propertyId, this.locator);
    }

    public Set<String> getUniquePropertyValues(DimensionTypeID dimTypeId, PropertyID propertyId, Locator loc) {
        ObjectUtil.affirmNotNull("hierId", dimTypeId);
        return getFinder().getUniquePropertyValues(dimTypeId, propertyId, loc);
    }

    public Set<String> getUniquePropertyValues(DimensionID dimId, PropertyID propertyId) {
        return getUniquePropertyValues(dimId, propertyId, this.locator);
    }
    
    public Set<String> getUniquePropertyValues(DimensionID dimId, PropertyID propertyId, Locator loc) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        return getFinder().getUniquePropertyValues(dimId, propertyId, loc);  
    }
   
    /**
     * Flat form used by the grouping overload; mbrIds, propIds and output reach the finder as
     * given.
     */
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, PropertyID[] propIds, OutputOptions output, Locator loc) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        return getFinder().getPropertyValues(dimId, mbrIds, propIds, output, loc);
    }

    /**
     * Asks for one property over the startTime to endTime range, both passed on as longs
     * unchanged.
     */
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, PropertyID propId, long startTime, long endTime) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        return getFinder().getPropertyValues(dimId, mbrIds, propId, startTime, endTime);
    }
    
    /**
     * Returns the construction-time Locator, which may be null.
     */
    public Locator getLocator() {
        return locator;
    }

    public Localization[] getLocalizations(DimensionID dimId, MemberID mbrId, LocaleID[] localeIds) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mbrId", mbrId);
        // Builds a new Locator from the requested locales, with null as its second argument,
        // instead of using the default; the local variable hides the field.
        Locator locator = new Locator(localeIds, null);
        return getFinder().getLocalizations(dimId, mbrId, locator);        
    }
    /**
     * Variant that takes a complete Locator from the caller.
     */
    public Localization[] getLocalizations(DimensionID dimId, MemberID mbrId, Locator loc) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mbrId", mbrId);
        return getFinder().getLocalizations(dimId, mbrId, loc);        
    }
    
    public void updateMember(DimensionID dimId, MemberID mbrId, Localization[] l10ns, UpdateOptions opts) {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("mbrId", mbrId);
        ArrayUtil.affirmNoNulls("l10ns", l10ns);
        // l10ns must be non-empty and hold no null elements before the manager is called.
        ArrayUtil.affirmNotEmpty("l10ns", l10ns);
        getMngr().updateMember(dimId, mbrId, l10ns, opts);
    }

   /**
     * Returns the MemberIDs of the formula members in a hierarchy.
     * @param hierId ID of the Hierarchy
     * @param returnProvisionalMembersOnly only return Provisional Members
     * @return MemberIDs of the formula members in the Hierarchy
     */
    public MemberID[] getFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly) {
       return getFormulaMembers(hierId, returnProvisionalMembersOnly, this.locator);
    }

    /**
     * Forwards the provisional-only flag unchanged.
     */
    public MemberID[] getFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly, Locator loc) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getFormulaMembers(hierId, returnProvisionalMembersOnly, loc);
    }

    /**
     * Returns true if the hierarchy has any formula members.
     * @param hierId ID of the Hierarchy
     * @param returnProvisionalMembersOnly only consider Provisional Members
     * @return whether the Hierarchy has formula members
     */
     
     public boolean hasFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly) {
         return hasFormulaMembers(hierId, returnProvisionalMembersOnly, this.locator);
     }

    public boolean hasFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly, Locator loc) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().hasFormulaMembers(hierId, returnProvisionalMembersOnly, loc);
    }

    public MemberID[] findMemberIds(HierarchyID hierId, MemberSelectionHierarchyRule hierRule) {
        // Takes the as-of time from the default Locator, or null when there is none, as
        // getActiveMemberCodes does.
        if(locator == null) {
            return findMemberIds(hierId, hierRule, null);
        } else {
            return findMemberIds(hierId, hierRule, locator.getTimestamp());
        }
    }

    public MemberID[] findMemberIds(HierarchyID hierId, MemberSelectionHierarchyRule hierRule, Timestamp asOf) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().findMemberIds(hierId, hierRule, asOf);
    }
    
    /**
     * Resolve a set of MemberScopes into members in the context of a Hierarchy.
     * @param hierId Context of the expression; the hierarchy to be subsetted
     * @param mbrScopes member scopes to resolve
     * @param asOf
     * @return the resolved members
     */
    public MemberID[] findMemberIds(HierarchyID hierId, MemberScope[] mbrScopes, Timestamp asOf) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        // Scopes are forwarded as given; only the hierarchy id is required.
        return getFinder().findMemberIds(hierId, mbrScopes, asOf);
    }
    
    /**
     * Variant resolving a selection rule into a set of MemberIDs.
     */
    public Set<MemberID> findMemberIdSet(HierarchyID hierId, MemberSelectionHierarchyRule hierRule, Timestamp asOf,
                                         boolean includeParent) {
        ObjectUtil.affirmNotNull("hierId", hierId);
        // Returns the finder's Set as received; includeParent is forwarded unchanged.
        return getFinder().findMemberIdSet(hierId, hierRule, asOf, includeParent);
    }
    
    public boolean[] havePermission(DimensionID dimId, MemberID[] memIds, int permissionType, Locator loc) {
        // Forwards all arguments unchanged; permissionType is an int code passed straight to the
        // finder.
        return getFinder().havePermission(dimId, memIds, permissionType, loc);
    }

    private MemberManagerInterfaceRemote getMngr() {
    	// Hands the current field value and the service name to getBean and stores its result, so
    	// later calls pass the stored reference back in.
    	mngr = (MemberManagerInterfaceRemote)getBean(mngr, "odcs.memberManagerHttpService");
    	return mngr;
    }

    private MemberFinderInterfaceRemote getFinder() {
    	// Same pattern for the finder service; every read method reaches the finder through here.
    	fndr = (MemberFinderInterfaceRemote)getBean(fndr, "odcs.memberFinderHttpService");
        return fndr;
    }
}
