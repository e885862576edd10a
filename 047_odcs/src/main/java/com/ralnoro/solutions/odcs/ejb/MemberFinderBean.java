/*
 * Answers read-only queries about dimension members: counts, internal ids, codes, DTOs with
 * localized names, property values, localizations, formula targets and hierarchy rule selections.
 * Public methods run SecurityChecker read checks before querying, either check... calls or
 * get...Accessible filters, and several answer an empty or all-null array sized to the request
 * when the filter leaves nothing. They turn the Locator or Timestamp into an as-of time, map
 * public dimension or hierarchy ids to internal dimension ids, and delegate to MemberFactory,
 * MemberNLSFactory, MemberPropertyValueFactory or the inherited hierTreeFactory. Mills convert
 * rows to DTOs; Integer overloads reach private helpers whose checkDimSec flag says whether the
 * dimension check is still pending.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.FilterOptions;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.MemberIDFilter;
import com.ralnoro.solutions.odcs.client.MemberScope;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.PropertyFilter;
import com.ralnoro.solutions.odcs.client.SortOptions;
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
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRuleType;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberMill;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueMill;
import com.ralnoro.solutions.odcs.data.MemberScopeFactory;
import com.ralnoro.solutions.odcs.data.MemberSelectionRuleFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the Spring singleton service "odcs.memberFinderService"; each public method joins
 * an existing transaction or starts one, limited to 600 seconds and rolled back on any Exception,
 * checked ones included. The class declares no field of its own beyond serialVersionUID, so its
 * collaborators come from ODCSBaseBean or from factory singletons.
 */
@Scope(value="singleton")
@Service("odcs.memberFinderService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = Exception.class)
public class MemberFinderBean extends ODCSBaseBean implements MemberFinderInterface {

	private static final long serialVersionUID = 1L;

	/**
	 * Counts what MemberFactory.countDifference reports for dimension A against dimension B. Both
	 * dimensions need read access, and so does every property named in the filter; a null filter
	 * skips those checks and is passed on as is. Both dimensions are resolved at the same as-of
	 * time, and that one timestamp is given for each side, so the comparison never mixes two
	 * points in time.
	 */
	public int countDifference(DimensionID dimA, DimensionID dimB, FilterOptions filter, Locator loc) {
        //Access checks
        SecurityChecker.checkDimensionAccessible(dimA, SecurityChecker.READ_PERMISSION, loc);
        SecurityChecker.checkDimensionAccessible(dimB, SecurityChecker.READ_PERMISSION, loc);
        if (filter != null) {
            PropertyFilter[] propFilters = filter.getPropertyFilters();
            // The null test sits in the loop condition, so a filter without property filters runs
            // no property checks at all.
            for (int i = 0; propFilters != null && i < propFilters.length; i++) {
                SecurityChecker.checkPropertyAccessible(propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
            }
        }

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        int intDimIdA = df.getIntDimId(dimA, asof);
        int intDimIdB = df.getIntDimId(dimB, asof);

        return MemberFactory.getInstance().countDifference(intDimIdA, asof, intDimIdB, asof, filter);
    }

    /**
     * Same checks and resolution as countDifference, but returns the member ids from
     * MemberFactory.difference, with sort and output options passed straight through. The checks
     * are duplicated rather than shared, so keep the counting and listing paths in step when one
     * of them changes.
     */
    public Collection<MemberID> getDifference(DimensionID dimA, DimensionID dimB, FilterOptions filter, SortOptions sortOpts, OutputOptions outputOpts, Locator loc) {
        //Access checks
        SecurityChecker.checkDimensionAccessible(dimA, SecurityChecker.READ_PERMISSION, loc);
        SecurityChecker.checkDimensionAccessible(dimB, SecurityChecker.READ_PERMISSION, loc);
        if (filter != null) {
            PropertyFilter[] propFilters = filter.getPropertyFilters();
            for (int i = 0; propFilters != null && i < propFilters.length; i++) {
                SecurityChecker.checkPropertyAccessible(propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
            }
        }

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        int intDimIdA = df.getIntDimId(dimA, asof);
        int intDimIdB = df.getIntDimId(dimB, asof);

        Collection<MemberID> diffMbrIds = MemberFactory.getInstance().difference(intDimIdA, asof, intDimIdB, asof, filter, sortOpts, outputOpts);
        return diffMbrIds;
    }

    /**
     * Finds public dimension ids whose internal dimension MemberFactory reports as having
     * different members from the given one, judged at the locator's time. Only the source
     * dimension is checked strictly; the result goes through getAccessibleDimensions, so
     * unreadable dimensions are dropped silently instead of failing the call.
     */
    public Collection<DimensionID> getDimensionIdsWithDifferentMembers(DimensionID dimId, MemberIDFilter filter, Locator loc) {
        //Access checks
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, asof);
        // The dimension type is looked up by internal dimension id, and MemberFactory receives
        // both together with the optional member id filter.
        int intDimTypeId = DimensionTypeFactory.getInstance().getIntDimTypeId(dim.getIntDimId());

        Collection<Integer> diffIntDimIds = MemberFactory.getInstance().findIntDimIdsWithDifferentMembers(dim.getIntDimId(), intDimTypeId, filter, asof);
        //convert intDimIds to dimIds and apply security checks
        List<DimensionID> diffDimIds = new ArrayList(diffIntDimIds.size());
        for (Integer intDimId : diffIntDimIds) {
            // Example: internal ids [12, 15], where 12 maps to two public dimensions and 15 to
            // one, give three candidate ids before the access filter.
            diffDimIds.addAll(df.getDimIds(intDimId, asof));
        }
        DimensionID[] accessibleDims = SecurityChecker.getAccessibleDimensions(diffDimIds.toArray(new DimensionID[diffDimIds.size()]),
                SecurityChecker.READ_PERMISSION, false, loc);

        //copy back IDs to list
        diffDimIds = new ArrayList<DimensionID>(accessibleDims.length);
        for (DimensionID secDimId : accessibleDims) {
            diffDimIds.add(secDimId);
        }
        return diffDimIds;
    }

    /**
     *
     * This operation returns the total number for a given dimension in the model
     * repository.
     *
     *
     * @param dimIds - An array of DimensionID objects. It identifies the dimension
     * to query.
     *
     *
     * @param loc Locator object that defines the point in time for which to perform the query.
     *
     * @return int[] containing count of total members in teh corresponding
     * Dimension Id.
     */
    public int[] getMemberCount(DimensionID[] dimIds, Locator loc) {
        // A null dimIds skips every check and query and yields an empty array.
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        int[] intDimIds = null;
        if (dimIds != null) {
            //Access checks
            SecurityChecker.checkAccessibleDimensions(dimIds, SecurityChecker.READ_PERMISSION, loc);
            DimensionFactory df = DimensionFactory.getInstance();
            // The Dimension objects are read at the as-of time and their internal ids copied
            // position by position, so results[i] belongs to dimIds[i].
            Dimension[] dimensions = df.get(dimIds, asof);
            intDimIds = new int[dimIds.length];
            for (int i = 0; i < dimensions.length; i++) {
                intDimIds[i] = dimensions[i].getIntDimId();
            }
            MemberFactory mbrFactory = MemberFactory.getInstance();
            // One query returns counts keyed by internal dimension id, and an id absent from the
            // map gets 0. Example: dimIds [D1, D2] with internal ids 7 and 9 and a map {7=120}
            // give [120, 0]; two public dimensions sharing internal id 7 would both get 120.
            Map<Integer, Integer> countMap = mbrFactory.getTotalCount(intDimIds, asof);
            int[] results = new int[dimIds.length];
            for (int i = 0; i < intDimIds.length; i++) {
                // Boxing is needed because the map is keyed by Integer; the lookup matches by
                // value, not by instance.
                Integer count = countMap.get(new Integer(intDimIds[i]));
                if (count != null) {
                    results[i] = count.intValue();
                } else {
                    results[i] = 0;
                }
            }
            return results;
        }
        return new int[0];
    }

    /**
     *
     * This operation returns the total number for a given hierarchy in the model
     * repository.
     *
     *
     * @param hierIds - An array of HierarchyID objects. It identifies the hierarchy
     * to query.
     *
     *
     * @param loc Locator object that defines the point in time for which to perform the query.
     *
     * @return int[] containing count of total members in teh corresponding
     * Hierarchy Id.
     */
     public int[] getMemberCount(HierarchyID[] hierIds, Locator loc) {
        //Access checks
        SecurityChecker.checkAccessibleHierarchies(hierIds, SecurityChecker.READ_PERMISSION, loc);
        // Counts for all hierarchies come from one call and are returned in the order of hierIds,
        // looked up by each id's toInteger() value; a hierarchy missing from the map counts as 0.
        // hierIds is indexed without a null test, so callers pass an array, possibly empty.
        Timestamp asof = LocatorUtil.getTimestamp(loc);

        HierarchyMemberFactory mbrFactory = HierarchyMemberFactory.getInstance();

        Map<Integer, Integer> countMap = mbrFactory.getTotalCount(hierIds, asof);
        int[] results = new int[hierIds.length];
        for (int i = 0; i < hierIds.length; i++) {
            Integer count = countMap.get(hierIds[i].toInteger());
            if (count != null) {
                results[i] = count.intValue();
            } else {
                results[i] = 0;
            }
        }
        return results;
    }

    /**
     * Counts members of a dimension, optionally narrowed by a hierarchy and its selection rules,
     * one property filter and a member id filter. When a hierarchy is given, its rules become a
     * concrete member scope read from the hierarchy tree, and MemberFactory combines that scope
     * with the other filters. A non-null but empty rule set answers 0 without any query; a null
     * rule set still builds the hierarchy filter but leaves the scope map empty.
     */
    public int countMembers(DimensionID dimId, HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules, PropertyFilter propFilter,
            boolean includeEmptyPropValue, MemberIDFilter mbrIdFilter, Timestamp asOf) {

        //Access checks
        Locator secLoc = new Locator(asOf);

        //check that user has read access to dimension
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, secLoc);
        if (hierId != null) {
            //check if use has read access to hierarchy
            SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, secLoc);
        }

        if (propFilter != null) {
            SecurityChecker.checkPropertyAccessible(propFilter.getPropertyId(), SecurityChecker.READ_PERMISSION);
        }

        // Normalized through the inherited getTimestamp; everything below uses this value.
        asOf = getTimestamp(asOf);

        HierarchyFilter hierFilter = null;
        // The scope map is keyed by the hierarchy's integer id and stays empty unless the rules
        // produced a non-null scope.
        Map<Integer, Collection<Integer>> hierMbrScope = new HashMap();

        if (hierId != null) {
            hierFilter = new HierarchyFilter(hierId, mbrSelRules);
            if (mbrSelRules != null) {
                // Empty rules select nothing, so the count is known to be 0 and no tree is built.
                if (mbrSelRules.isEmpty()) {
                    return 0;
                } else {
                    // The relationship tree is built for the hierarchy at the normalized time,
                    // then the filter's rules are evaluated on it to get internal member ids.
                    FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
                    Collection<Integer> mbrScope = hierTreeFactory.getMemberIds(tree, hierFilter);
                    if (mbrScope != null) {
                        hierMbrScope.put(hierId.toInteger(), mbrScope);
                    }
                }
            }
        }

        // With no dimension id the internal id stays 0, and MemberFactory receives that 0 along
        // with the hierarchy filter.
        int intDimId = 0;
        if (dimId != null) {
            intDimId = DimensionFactory.getInstance().getIntDimId(dimId, asOf);
        }

        return MemberFactory.getInstance().countMembers(intDimId, hierFilter, hierMbrScope, propFilter,
                includeEmptyPropValue, mbrIdFilter, asOf);
    }

    /**
     * Listing twin of the rule-based countMembers: same checks, same scope building and same early
     * exit, but an empty rule set yields an empty array and the output options go to
     * MemberFactory.findMemberIds. A change to one of the two should be mirrored in the other.
     */
    public int[] findMemberIds(DimensionID dimId, HierarchyID hierId, Set<MemberSelectionRule> mbrSelRules, PropertyFilter propFilter,
            boolean includeEmptyPropValue, MemberIDFilter mbrIdFilter, OutputOptions outputOpt, Timestamp asOf) {

        //Access checks
        Locator secLoc = new Locator(asOf);

        //check that user has read access to dimension
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, secLoc);
        if (hierId != null) {
            //check if use has read access to hierarchy
            SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, secLoc);
        }

        if (propFilter != null) {
            SecurityChecker.checkPropertyAccessible(propFilter.getPropertyId(), SecurityChecker.READ_PERMISSION);
        }

        // Normalized only after the security locator was built, as in countMembers.
        asOf = getTimestamp(asOf);

        HierarchyFilter hierFilter = null;
        Map<Integer, Collection<Integer>> hierMbrScope = new HashMap();

        if (hierId != null) {
            hierFilter = new HierarchyFilter(hierId, mbrSelRules);
            if (mbrSelRules != null) {
                if (mbrSelRules.isEmpty()) {
                    return new int[0];
                } else {
                    FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
                    Collection<Integer> mbrScope = hierTreeFactory.getMemberIds(tree, hierFilter);
                    if (mbrScope != null) {
                        hierMbrScope.put(hierId.toInteger(), mbrScope);
                    }
                }
            }
        }

        int intDimId = 0;
        if (dimId != null) {
            intDimId = DimensionFactory.getInstance().getIntDimId(dimId, asOf);
        }

        return MemberFactory.getInstance().findMemberIds(intDimId, hierFilter, hierMbrScope, propFilter,
                includeEmptyPropValue, mbrIdFilter, outputOpt, asOf);
    }

    /**
     * Counts members under several hierarchy filters at once plus a FilterOptions. Each real
     * hierarchy is checked and must belong to one internal dimension, taken from dimId or, when
     * dimId is null, from the first real hierarchy. Scopes for all filters are then built together
     * by hierTreeFactory.getHierarchyScope and passed to MemberFactory with the flag false.
     */
    public int countMembers(DimensionID dimId, HierarchyFilter[] hierFilters,
            FilterOptions filter, Timestamp asof) {
        //Access checks
        Locator secLoc = new Locator(asof);
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, secLoc);

        asof = getTimestamp(asof);

        int intDimId = 0;
        if (dimId != null) {
            intDimId = DimensionFactory.getInstance().getIntDimId(dimId, asof);
        }

        HierarchyFactory hierFactory = HierarchyFactory.getInstance();
        for (int i = 0; hierFilters != null && i < hierFilters.length; i++) {
            HierarchyID hierId = hierFilters[i].getHierarchyId();
            // Filters carrying the NO_HIERARCHY id, compared by numeric id, get neither an access
            // check nor a dimension match.
            if (hierId.getId() != HierarchyFilter.NO_HIERARCHY.getId()) {
                SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, secLoc);
                int hierIntDimId = hierFactory.getIntDimId(hierId, asof);
                // 0 serves as not yet known. Example: dimId null, filters on H1 and H2 both in
                // internal dimension 5 give intDimId 5; adding H3 in internal dimension 6 throws
                // IllegalArgumentException before any property check or query.
                if (intDimId == 0) {
                    intDimId = hierIntDimId;
                } else if (intDimId != hierIntDimId) {
                    String errMsg = "Hierarchy: " + hierId + ", intDimId: " + hierIntDimId + ", doesn't belong to the correct internal dimension: " + intDimId;
                    throw new IllegalArgumentException(errMsg);
                }
            }
        }

        if (filter != null) {
            PropertyFilter[] propFilters = filter.getPropertyFilters();
            for (int i = 0; propFilters != null && i < propFilters.length; i++) {
                SecurityChecker.checkPropertyAccessible(propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
            }
        }

        // Scopes are computed only after every hierarchy and property has passed its check.
        Map<Integer, Collection<Integer>> hierMbrScope = hierTreeFactory.getHierarchyScope(asof, hierFilters);

        return MemberFactory.getInstance().countMembers(intDimId, hierFilters, hierMbrScope, false, filter, asof);
    }

    /**
     * Listing twin of the filter-array countMembers, with the same checks and dimension matching,
     * plus sort and output options handed to MemberFactory.findMemberIds.
     */
    public int[] findMemberIds(DimensionID dimId, HierarchyFilter[] hierFilters,
            FilterOptions filter, SortOptions sortOpt, OutputOptions outputOpt, Timestamp asof) {

        //Access checks
        Locator secLoc = new Locator(asof);
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, secLoc);

        asof = getTimestamp(asof);

        int intDimId = 0;
        if (dimId != null) {
            intDimId = DimensionFactory.getInstance().getIntDimId(dimId, asof);
        }

        HierarchyFactory hierFactory = HierarchyFactory.getInstance();
        for (int i = 0; hierFilters != null && i < hierFilters.length; i++) {
            HierarchyID hierId = hierFilters[i].getHierarchyId();
            if (hierId.getId() != HierarchyFilter.NO_HIERARCHY.getId()) {
                SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, secLoc);
                int hierIntDimId = hierFactory.getIntDimId(hierId, asof);
                if (intDimId == 0) {
                    intDimId = hierIntDimId;
                } else if (intDimId != hierIntDimId) {
                    String errMsg = "Hierarchy: " + hierId + ", intDimId: " + -hierIntDimId + ", doesn't belong to the correct internal dimension: " + -intDimId;
                    throw new IllegalArgumentException(errMsg);
                }
            }
        }

        if (filter != null) {
            PropertyFilter[] propFilters = filter.getPropertyFilters();
            for (int i = 0; propFilters != null && i < propFilters.length; i++) {
                SecurityChecker.checkPropertyAccessible(propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
            }
        }

        Map<Integer, Collection<Integer>> hierMbrScope = hierTreeFactory.getHierarchyScope(asof, hierFilters);
        // No parent scope is computed on this path; null is passed for it.
        Map<Integer, Collection<Integer>> hierParentMbrScope = null;

        return MemberFactory.getInstance().findMemberIds(intDimId, hierFilters, hierMbrScope, hierParentMbrScope,
                filter, sortOpt, outputOpt, asof);
    }

    /**
     * Returns one code per member id, looked up at the dimension type level. Access is checked at
     * the current time without localization; with no read access the result is an array of nulls
     * as long as mbrIds, otherwise the type overload does the lookup and runs its own type-level
     * check.
     */
    public String[] findMemberCodes(DimensionID dimId, MemberID[] mbrIds) {
        //access check
        DimensionID[] secDims = SecurityChecker.getAccessibleDimensions(new DimensionID[]{dimId}, SecurityChecker.READ_PERMISSION, Locator.CURRENT_TIME_NO_NLS);
        if (secDims == null || secDims.length == 0) {
            return new String[mbrIds.length];
        }
        // getDimTypeId takes no timestamp, so the type is resolved independently of any as-of
        // time.
        int dimTypeId = DimensionFactory.getInstance().getDimTypeId(dimId);
        return findMemberCodes(new DimensionTypeID(dimTypeId), mbrIds);
    }

    /**
     * With no read access to the dimension type every code comes back null. Otherwise the internal
     * type id is resolved once and each member id is looked up in turn, so codes[i] belongs to
     * mbrIds[i]; what an unknown member yields is left to MemberFactory.findMemberCode.
     */
    public String[] findMemberCodes(DimensionTypeID dimTypeId, MemberID[] mbrIds) {
        //access check
        DimensionTypeID[] secDimTypes = SecurityChecker.getAccessibleDimensionTypes(new DimensionTypeID[]{dimTypeId},
                SecurityChecker.READ_PERMISSION);
        if (secDimTypes == null || secDimTypes.length == 0) {
            return new String[mbrIds.length];
        }

        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        Integer intDimTypeId = new Integer(dtf.getIntId(dimTypeId));
        MemberFactory mf = MemberFactory.getInstance();
        String[] codes = new String[mbrIds.length];
        for (int i = 0; i < mbrIds.length; i++) {
            codes[i] = mf.findMemberCode(intDimTypeId, mbrIds[i]);
        }
        return codes;
    }

    /**
     * Codes of members active at the normalized as-of time, read through the DimensionType loaded
     * at that time; the type check is strict.
     */
    public String[] getActiveMemberCodes(DimensionTypeID dimTypeId, Timestamp asof) {
        SecurityChecker.checkDimensionTypeAccessible(dimTypeId, SecurityChecker.READ_PERMISSION);
        asof = getTimestamp(asof);
        DimensionType dt = DimensionTypeFactory.getInstance().get(dimTypeId, asof);
        return MemberFactory.getInstance().findActiveCodes(dt.getIntDimTypeId(), asof);
    }

    /**
     * Codes known for the type with no as-of filter: the per-type member data from MemberFactory
     * is read whole.
     */
    public String[] getHistoricalMemberCodes(DimensionTypeID dimTypeId) {
        //access check
        SecurityChecker.checkDimensionTypeAccessible(dimTypeId, SecurityChecker.READ_PERMISSION);

        int intDimTypeId = DimensionTypeFactory.getInstance().getIntId(dimTypeId);

        MemberFactory.DimTypeMembers mbrs = MemberFactory.getInstance().getDimTypeMbrs(intDimTypeId);
        // return a copy of the codes array
        String[] codes = new String[mbrs.getCodes().length];
        // A fresh array is returned, so a caller writing into it cannot alter the codes array held
        // by the DimTypeMembers object.
        System.arraycopy(mbrs.getCodes(), 0, codes, 0, codes.length);
        return codes;
    }

    /**
     * Single-id form of findMembers; element 0 is null when the dimension is unreadable.
     */
    public MemberDTO findMember(DimensionID dimId, MemberID mbrId, Locator loc) {
        return findMembers(dimId, new MemberID[]{mbrId}, loc)[0];
    }

    /**
     * Soft-checked lookup by public dimension: no read access gives an all-null array sized to
     * mbrIds instead of an exception. The dimension is resolved at the locator's time and the
     * helper is called with checkDimSec false, since the check has already run.
     */
    public MemberDTO[] findMembers(DimensionID dimId, MemberID[] mbrIds, Locator loc) {
        //access check
        DimensionID[] secDims = SecurityChecker.getAccessibleDimensions(new DimensionID[]{dimId},
                SecurityChecker.READ_PERMISSION, false, loc);
        if (secDims == null || secDims.length == 0) {
            return new MemberDTO[ mbrIds.length ];
        }

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();

        int intDimId = df.getIntDimId(dimId, asof);
        return findMembers(intDimId, false, mbrIds, loc);
    }

    /**
     * For callers holding only an internal dimension id; the helper maps it back to public
     * dimensions before checking access.
     */
    @Override
    public MemberDTO[] findMembers(Integer intDimId, MemberID[] mbrIds, Locator loc) {
        //access check is performed later
        return findMembers(intDimId.intValue(), true, mbrIds, loc);
    }

    /**
     * Shared by both findMembers overloads. With checkDimSec set, read access to any one public
     * dimension mapped to the internal id is enough, and none readable gives all nulls. Members
     * and localized names are then fetched for the same ids with the locator's locales, and
     * MemberMill merges the two arrays into DTOs.
     */
    private MemberDTO[] findMembers(int intDimId, boolean checkDimSec, MemberID[] mbrIds, Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);

        if (checkDimSec) {
            //access check
            DimensionFactory df = DimensionFactory.getInstance();
            List<DimensionID> dimIds = df.getDimIds(intDimId, asof);
            DimensionID[] secDims = SecurityChecker.getAccessibleDimensions(dimIds.toArray(new DimensionID[ dimIds.size() ]),
                    SecurityChecker.READ_PERMISSION, false, loc);
            if (secDims == null || secDims.length == 0) {
                //no access to any dimension of this dimension, return result with all null objects
                return new MemberDTO[ mbrIds.length ];
            }
        }

        // Arrays.asList gives a fixed-size view over mbrIds, shared by both queries so members and
        // names are requested for the same ids in the same order.
        List<MemberID> ids = Arrays.asList(mbrIds);
        Member[] mbrs = MemberFactory.getInstance().find(Integer.valueOf(intDimId), ids, asof);
        MemberNLS[] nlss = MemberNLSFactory.getInstance().find(Integer.valueOf(intDimId), ids, LocatorUtil.getLocaleIds(loc), asof);
        return new MemberMill().toDTOs(mbrs, nlss);
    }

    /**
     * Maps codes to internal member ids in an internal dimension, with access checked on its
     * public dimensions. Without access, or for a code with no member, the slot stays 0, since a
     * new int array starts zeroed and only non-null members write an id. Example: codes ["A", "B"]
     * with only A found give [idOfA, 0].
     */
    public int[] findMemberIdsByCode(Integer intDimId, String[] codes, Locator loc) {
        DimensionFactory df = DimensionFactory.getInstance();
        //access check
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        List<DimensionID> dimIds = df.getDimIds(intDimId, asof);
        DimensionID[] secDims = SecurityChecker.getAccessibleDimensions(dimIds.toArray(new DimensionID[ dimIds.size() ]),
                SecurityChecker.READ_PERMISSION, false, loc);

        int[] mbrIds = new int[ codes.length ];
        if (secDims == null || secDims.length == 0) {
            //no access to any dimension of this dimension, return result with all zero
            return mbrIds;
        }

        Member[] mbrs = MemberFactory.getInstance().find(intDimId, codes, asof);
        for (int i = 0; i < mbrs.length; i++) {
            if (mbrs[i] != null) {
                mbrIds[i] = mbrs[i].getId();
            }
        }
        return mbrIds;
    }

    public MemberDTO getMemberByCode(DimensionID dimId, String code, Locator loc) {
        return getMembersByCode(dimId, new String[]{code}, loc)[0];
    }

    /**
     * Strict variant of findMembersByCode: if any slot is null, NotFoundRuntimeException names the
     * code at the first such index. An unreadable dimension makes findMembersByCode return all
     * nulls, so it is reported the same way as an unknown code.
     */
    public MemberDTO[] getMembersByCode(DimensionID dimId, String[] codes, Locator loc) {
        MemberDTO[] dtos = findMembersByCode(dimId, codes, loc);
        int x = ArrayUtil.indexOfNull(dtos);
        if (x >= 0) {
            throw new NotFoundRuntimeException(codes[x]);
        }
        return dtos;
    }

    /**
     * Entry point by internal id; the helper runs the dimension access check.
     */
    @Override
    public MemberDTO[] findMembersByCode(Integer intDimId, String[] codes, Locator loc) {
        return findMembersByCode(intDimId.intValue(), true, codes, loc);
    }

    /**
     * Single-code form; returns null rather than throwing when nothing is found or access is
     * lacking.
     */
    public MemberDTO findMemberByCode(DimensionID dimId, String code, Locator loc) {
        return findMembersByCode(dimId, new String[]{code}, loc)[0];
    }

    /**
     * Soft-checked like findMembers: an unreadable dimension gives nulls sized to codes. The
     * internal id comes from the Dimension loaded at the locator's time, and the helper skips its
     * own check.
     */
    public MemberDTO[] findMembersByCode(DimensionID dimId, String[] codes, Locator loc) {
        //access check
        DimensionID[] secDims = SecurityChecker.getAccessibleDimensions(new DimensionID[]{dimId},
                SecurityChecker.READ_PERMISSION, false, loc);
        if (secDims == null || secDims.length == 0) {
            return new MemberDTO[ codes.length ];
        }

        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, LocatorUtil.getTimestamp(loc));
        return findMembersByCode(dim.getIntDimId(), false, codes, loc);
    }

    /**
     * Maps codes to MemberID objects at the dimension type level, with no dimension check; no read
     * access to the type gives an all-null array.
     */
    public MemberID[] findMemberIdsByCodes(DimensionTypeID dimTypeId, String[] codes, Locator loc) {
        DimensionTypeID[] secDimTypes = SecurityChecker.getAccessibleDimensionTypes(new DimensionTypeID[]{dimTypeId},
                SecurityChecker.READ_PERMISSION,false);
        if (secDimTypes == null || secDimTypes.length == 0) {
            return new MemberID[codes.length]; 
        }

        // The time is read with loc.getTimestamp() directly rather than through LocatorUtil, so
        // loc must be non-null here.
        int intDimTypeId = DimensionTypeFactory.getInstance().getIntId(dimTypeId, loc.getTimestamp());
        MemberFactory mf = MemberFactory.getInstance();
        // findIds takes no timestamp, and every returned int, whatever MemberFactory gives for an
        // unknown code, is wrapped in a MemberID.
        int[] memIds = mf.findIds(intDimTypeId, codes);
        MemberID[] mIds = new MemberID[memIds.length];
        for (int i = 0; i < memIds.length; i++) {
            mIds[i] = new MemberID(memIds[i]);
        }
        return mIds;
    }

    /**
     * Code-based counterpart of the id-based findMembers helper, with the same any-dimension
     * access rule; names are fetched for the members found, then merged by MemberMill.
     */
    private MemberDTO[] findMembersByCode(int intDimId, boolean checkDimSec, String[] codes, Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);

        if (checkDimSec) {
            //access check
            DimensionFactory df = DimensionFactory.getInstance();
            List<DimensionID> dimIds = df.getDimIds(intDimId, asof);
            DimensionID[] secDims = SecurityChecker.getAccessibleDimensions(dimIds.toArray(new DimensionID[ dimIds.size() ]),
                    SecurityChecker.READ_PERMISSION, false, loc);
            if (secDims == null || secDims.length == 0) {
                //no access to any dimension of this dimension, return result with all null objects
                return new MemberDTO[ codes.length ];
            }
        }

        Member[] mbrs = MemberFactory.getInstance().find(Integer.valueOf(intDimId), codes, asof);
        MemberNLS[] nlss = MemberNLSFactory.getInstance().find(Integer.valueOf(intDimId), Arrays.asList(mbrs), LocatorUtil.getLocaleIds(loc), asof);
        return new MemberMill().toDTOs(mbrs, nlss);
    }

    /**
     * Checks the hierarchy strictly and works in its internal dimension. A null mbrIds means every
     * member of the hierarchy: its rows come from hierMbrFactory and are resolved to members.
     * Otherwise the given ids are looked up directly in the internal dimension. Names are fetched
     * for the resulting members on either path.
     */
    public MemberDTO[] getMembers(HierarchyID hierId, MemberID[] mbrIds,Locator loc) {
        SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        
        HierarchyFactory hf = HierarchyFactory.getInstance();
        Integer intDimId = new Integer(hf.getIntDimId(hierId, asof));

        Member[] mbrs = null;
        if (mbrIds == null) {
            HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);
            mbrs = MemberFactory.getInstance().find(intDimId, hms, asof);
        }else {
            mbrs = MemberFactory.getInstance().find(intDimId, mbrIds, asof);
        }
        
        MemberNLS[] nlss = MemberNLSFactory.getInstance().find(intDimId, Arrays.asList(mbrs), LocatorUtil.getLocaleIds(loc), asof);
        return new MemberMill().toDTOs(mbrs, nlss);
    }

    @Override
    public MemberDTO[] getMembers(HierarchyID hierId, Locator loc) {
    	return getMembers(hierId, null, loc);
    }

    /**
     * Same resolution as the whole-hierarchy path of getMembers, but only ids are returned, in the
     * order MemberFactory returns the members.
     */
    public MemberID[] getMemberIds(HierarchyID hierId, Locator loc) {
        SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        HierarchyFactory hf = HierarchyFactory.getInstance();
        Integer intDimId = new Integer(hf.getIntDimId(hierId, asof));

        HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);
        Member[] mbrs = MemberFactory.getInstance().find(intDimId, hms, asof);
        MemberID[] mbrIds = new MemberID[mbrs.length];
        for (int i = 0; i < mbrs.length; i++) {
            // Each id comes from a resolved Member, so the array length matches mbrs.
            mbrIds[i] = new MemberID(mbrs[i].getId());
        }
        return mbrIds;
    }

    /**
     * Strict dimension check, then the internal id is resolved without timestamp and the Integer
     * overload runs, which checks every public dimension mapped to that id once more.
     */
    public MemberDTO[] getMembers(DimensionID dimId, Locator loc) {
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
        int intDimId = DimensionFactory.getInstance().getIntDimId(dimId);
        return getMembers(new Integer(intDimId), loc);
    }

    /**
     * Single-id form of getMembers(DimensionID, MemberID[], Locator).
     */
    public MemberDTO getMember(DimensionID dimId, MemberID mbrId, Locator loc) {
        return getMembers(dimId, new MemberID[]{mbrId}, loc)[0];
    }

    /**
     * Strict form of findMembers: the first null slot raises NotFoundRuntimeException with that
     * member id's text, and an unreadable dimension is reported the same way because findMembers
     * fills it with nulls.
     */
    public MemberDTO[] getMembersExceptionIfNotFound(DimensionID dimId, MemberID[] mbrIds, Locator loc) {
        MemberDTO[] dtos = findMembers(dimId, mbrIds, loc);
        int x = ArrayUtil.indexOfNull(dtos);
        if (x >= 0) {
            throw new NotFoundRuntimeException(mbrIds[x].toString());
        }
        return dtos;
    }

    /**
     * Strict dimension check with the internal id resolved without timestamp; both branches then
     * skip the helper's own check. Non-null ids are looked up as given, while null means all
     * members of the dimension.
     */
    @Override
    public MemberDTO[] getMembers(DimensionID dimId, MemberID[] memberIds, Locator loc) {
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
        int intDimId = DimensionFactory.getInstance().getIntDimId(dimId);
        if(memberIds != null){
        	return findMembers(intDimId, false, memberIds, loc);
        }else{
        	return getMembers(intDimId, false, loc);
        }
    }

    /**
     * Entry point by internal id; the helper checks access.
     */
    @Override
    public MemberDTO[] getMembers(Integer intDimId, Locator loc) {
        return getMembers(intDimId.intValue(), true, loc);
    }

    /**
     * Returns every member of the internal dimension at the locator's time, ordered by id. With
     * checkDimSec set, each public dimension mapped to the internal id is checked strictly in
     * turn, unlike the find helpers, which accept access to any one of them.
     */
    private MemberDTO[] getMembers(int intDimId, boolean checkDimSec, Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        if (checkDimSec) {
            //access check
            DimensionFactory df = DimensionFactory.getInstance();
            List<DimensionID> dimIds = df.getDimIds(intDimId, asof);
            for (DimensionID dimId : dimIds) {
                SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
            }
        }

        MemberFactory.Members mbrs = MemberFactory.getInstance().find(Integer.valueOf(intDimId), asof);
        // Names and DTOs both use getAllSortedById, so the member array given to MemberMill
        // matches the one the names were fetched for.
        MemberNLS[] nlss = MemberNLSFactory.getInstance().find(Integer.valueOf(intDimId), Arrays.asList(mbrs.getAllSortedById()),
                LocatorUtil.getLocaleIds(loc), asof);
        return new MemberMill().toDTOs(mbrs.getAllSortedById(), nlss);
    }

    /**
     * Property values for sets of members across dimensions, selected by property code. Every
     * set's dimension and every resolved property is read-checked before one factory query with
     * the locator's locales.
     */
    @Override
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] mbrSets, String[] propCodes, Locator loc) {
        //access check
        for (MemberIdSet mbrIdSet : mbrSets) {
            SecurityChecker.checkDimensionAccessible(mbrIdSet.getDimensionId(), SecurityChecker.READ_PERMISSION, loc);
        }
        // One PropertyID is reused for every check by resetting its id; this works because each
        // check completes before the next setId.
        PropertyID propId = new PropertyID();
        int[] propIds = PropertyFactory.getInstance().getIds(propCodes);
        for (int intPropId : propIds) {
            propId.setId(intPropId);
            SecurityChecker.checkPropertyAccessible(propId, SecurityChecker.READ_PERMISSION);
        }

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(mbrSets, propIds, LocatorUtil.getLocaleIds(loc), asof);
        MemberPropertyValueMill mill = new MemberPropertyValueMill();
        return mill.toDTOs(mpvs);
    }

    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, MemberID mbrId, Locator loc) {
        return getPropertyValues(dimId, new MemberID[]{mbrId}, loc)[0];
    }

    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, Locator loc) {
    	
    	return getPropertyValues(dimId, mbrIds, null, loc);
    }
    
    /**
     * Values grouped per member. With a non-empty mbrIds the outer array follows mbrIds, with an
     * empty inner array for members without values, and a repeated id gets its list again.
     * Example: mbrIds [M1, M2] where only M1 has values v1 and v2 give [[v1, v2], []]. With null
     * or empty mbrIds there is one row per member found, in HashMap iteration order, so rows carry
     * no fixed order.
     */
    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, PropertyID[] propIds, Locator loc) {
    	// Output options are null here; a null propIds becomes all readable properties of the
    	// dimension.
    	MemberPropertyValueDTO[] mpvs = getPropertyValues(dimId, mbrIds, propIds, null, loc);

        Map<MemberID, List<MemberPropertyValueDTO>> mpvMap = convertToMemberIDMap(mpvs);

        int i = 0;
        MemberPropertyValueDTO[][] mpvByMemberIds = null;
        if (mbrIds != null && mbrIds.length != 0) {
            mpvByMemberIds = new MemberPropertyValueDTO[mbrIds.length][];
            for (MemberID mbr : mbrIds) {
                List<MemberPropertyValueDTO> mpvList = mpvMap.get(mbr);
                if (mpvList != null) {
                    mpvByMemberIds[i++] = mpvList.toArray(new MemberPropertyValueDTO[mpvList.size()]);
                } else {
                    mpvByMemberIds[i++] = new MemberPropertyValueDTO[0];
                }
            }
        } else {
            mpvByMemberIds = new MemberPropertyValueDTO[mpvMap.size()][];
            for (Map.Entry<MemberID, List<MemberPropertyValueDTO>> mpvEntry : mpvMap.entrySet()) {
                List<MemberPropertyValueDTO> mpvList = mpvEntry.getValue();
                if (mpvList != null) {
                    mpvByMemberIds[i++] = mpvList.toArray(new MemberPropertyValueDTO[mpvList.size()]);
                } else {
                    mpvByMemberIds[i++] = new MemberPropertyValueDTO[0];
                }
            }
        }
        return mpvByMemberIds;
    }

    /**
     * Groups DTOs by MemberID, keeping input order within each list; grouping relies on MemberID's
     * equals and hashCode, and every list in the map holds at least one value.
     */
    protected Map<MemberID, List<MemberPropertyValueDTO>> convertToMemberIDMap(MemberPropertyValueDTO[] mpvDTOs) {
        Map<MemberID, List<MemberPropertyValueDTO>> mpvMap = new HashMap<MemberID, List<MemberPropertyValueDTO>>();
        for (MemberPropertyValueDTO mpv : mpvDTOs) {
            List<MemberPropertyValueDTO> list = mpvMap.get(mpv.getMemberID());
            if (list == null) {
                list = new ArrayList<MemberPropertyValueDTO>();
                mpvMap.put(mpv.getMemberID(), list);
            }
            list.add(mpv);
        }
        return mpvMap;
    }

    /**
     * All property values of a dimension, limited to readable properties. If every distinct
     * property found on the dimension is readable, one locale-aware query reads all values;
     * otherwise the query is limited to the readable property ids, with null member ids and output
     * options. Example: five distinct properties with four readable take the second path.
     */
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, Locator loc) {
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, asof);
        int intDimId = dim.getIntDimId();

        MemberPropertyValueMill mill = new MemberPropertyValueMill();
        MemberPropertyValueFactory mpvFactory = MemberPropertyValueFactory.getInstance();

        PropertyID[] distinctPropIds = mpvFactory.findDistinctPropertyIds(intDimId, asof);
        PropertyID[] accessPropIds = SecurityChecker.getAccessibleProperties(distinctPropIds, SecurityChecker.READ_PERMISSION);

        // Equal lengths mean the access filter removed nothing.
        if (distinctPropIds.length == accessPropIds.length) {
            MemberPropertyValue[] mpvs = mpvFactory.find(Integer.valueOf(dim.getIntDimId()), LocatorUtil.getLocaleIds(loc), asof);
            return mill.toDTOs(mpvs);
        } else {
            List mpvs = mpvFactory.find(Integer.valueOf(intDimId), null, accessPropIds, asof, null);
            return mill.toDTOs(mpvs);
        }
    }

    /**
     * Flat property values for chosen members and properties. Given propIds must all be readable;
     * a null propIds becomes every distinct readable property on the dimension, so unreadable ones
     * are dropped rather than failing the call. mbrIds and output options go to the factory
     * unchanged.
     */
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, PropertyID[] propIds, OutputOptions output, Locator loc) {
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        int intDimId = df.getIntDimId(dimId, asof);

        MemberPropertyValueFactory mpvF = MemberPropertyValueFactory.getInstance();

        if (propIds != null) {
            SecurityChecker.checkAccessibleProperties(propIds, SecurityChecker.READ_PERMISSION);
        } else {
            propIds = mpvF.findDistinctPropertyIds(intDimId, asof);
            //Returns accessible Properties
            propIds = SecurityChecker.getAccessibleProperties(propIds, SecurityChecker.READ_PERMISSION);
        }

        List mpvs = mpvF.find(Integer.valueOf(intDimId), mbrIds, propIds, asof, output);
        MemberPropertyValueMill mill = new MemberPropertyValueMill();

        return mill.toDTOs(mpvs);


    }

    /**
     * Values of one property for given members over a time range. Dimension access is checked with
     * a null locator, and the internal id is resolved without timestamp, since the range rather
     * than an as-of time selects the rows.
     */
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimId, MemberID[] mbrIds, PropertyID propId, long startTime, long endTime) {
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, null);
        SecurityChecker.checkPropertyAccessible(propId, SecurityChecker.READ_PERMISSION);
        // Both bounds must be non-negative and start must not exceed end; equal bounds pass.
        // Example: start 100 and end 50 throw before any query.
        if (startTime > endTime || startTime < 0 || endTime < 0) {
            throw new IllegalArgumentException("Invalid time range. Start = " + startTime + " End = " + endTime);
        }
        DimensionFactory df = DimensionFactory.getInstance();
        Integer intDimId = new Integer(df.getIntDimId(dimId));
        List<MemberPropertyValue> mpvs = MemberPropertyValueFactory.getInstance().find(intDimId, mbrIds, propId, startTime, endTime);
        MemberPropertyValueMill mill = new MemberPropertyValueMill();
        return mill.toDTOs(mpvs);
    }

    /**
     * Resolves the property code and delegates, so the property check runs in the PropertyID
     * overload.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimId, String propCode, Object value, Locator loc) {
        PropertyID propId = PropertyFactory.getInstance().getPropertyId(propCode);
        return getMembersWithProperty(dimId, propId, value, loc);
    }

    /**
     * Hierarchy form of the code-based lookup; the PropertyID overload does the checks.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID hierId, String propCode, Object value, Locator loc) {
        PropertyID propId = PropertyFactory.getInstance().getPropertyId(propCode);
        return getMembersWithProperty(hierId, propId, value, loc);
    }

    /**
     * Members of a dimension whose value for the property equals value, at the locator's time and
     * locales; the matching value rows are turned into members, whose localized names are fetched
     * and merged by MemberMill.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimId, PropertyID propId, Object value, Locator loc) {
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
        SecurityChecker.checkPropertyAccessible(propId, SecurityChecker.READ_PERMISSION);
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        LocaleID[] localeIds = LocatorUtil.getLocaleIds(loc);

        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, asof);
        MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
                new Integer(dim.getIntDimId()), propId, value, localeIds, asof);

        Integer intDimId = new Integer(dim.getIntDimId());
        Member[] mbrs = MemberFactory.getInstance().get(intDimId, mpvs, asof);
        MemberNLS[] nlss = MemberNLSFactory.getInstance().find(intDimId, Arrays.asList(mbrs), localeIds,
                asof);
        return new MemberMill().toDTOs(mbrs, nlss);
    }

    /**
     * Values are matched over the hierarchy's whole internal dimension, then kept only for members
     * that appear in the hierarchy's member rows.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID hierId, PropertyID propId, Object value, Locator loc) {
        SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
        SecurityChecker.checkPropertyAccessible(propId, SecurityChecker.READ_PERMISSION);
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        LocaleID[] localeIds = LocatorUtil.getLocaleIds(loc);

        Hierarchy hier = HierarchyFactory.getInstance().get(hierId, asof);
        MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
                new Integer(hier.getIntDimId()), propId, value, localeIds, asof);

        Set<HierarchyMember> hms = new HashSet(Arrays.asList(hierMbrFactory.find(hierId, asof)));
        // The smaller size is the most rows that can survive the membership test.
        List<MemberPropertyValue> mpvList = new ArrayList<MemberPropertyValue>(Math.min(mpvs.length, hms.size()));
        for (int i = 0; i < mpvs.length; i++) {
            // The probe sets only the member id argument, with zeros elsewhere; Set.contains finds
            // it only through HierarchyMember's equals and hashCode, so changing those changes
            // which rows are kept.
            HierarchyMember hm = new HierarchyMember(0, mpvs[i].getMbrId(), 0, 0, 0);
            if (hms.contains(hm)) {
                mpvList.add(mpvs[i]);
            }
        }

        Integer intDimId = new Integer(hier.getIntDimId());
        Member[] mbrs = MemberFactory.getInstance().get(intDimId, mpvList, asof);
        MemberNLS[] nlss = MemberNLSFactory.getInstance().find(intDimId, Arrays.asList(mbrs), localeIds,
                asof);
        return new MemberMill().toDTOs(mbrs, nlss);
    }

    /**
     * Distinct values of a property over every dimension present at the as-of time that the caller
     * can read. The property check is strict while dimensions are filtered, and the map from
     * public id to loaded Dimension supplies internal ids without a second load.
     */
    public Set<String> getUniquePropertyValues(PropertyID propertyId, Locator loc) {
        //access check
        SecurityChecker.checkPropertyAccessible(propertyId, SecurityChecker.READ_PERMISSION);

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        Map<DimensionID, Dimension> idToDimMap = new HashMap<DimensionID, Dimension>();

        List dims = DimensionFactory.getInstance().find(asof);
        DimensionID[] dimIds = new DimensionID[dims.size()];
        for (int i = 0; i < dimIds.length; i++) {
            Dimension dim = (Dimension) dims.get(i);
            dimIds[i] = new DimensionID(dim.getId());
            idToDimMap.put(dimIds[i], dim);
        }

        dimIds = SecurityChecker.getAccessibleDimensions(dimIds, SecurityChecker.READ_PERMISSION, false, loc);

        int[] intDimIds = new int[dimIds.length];
        for (int i = 0; i < intDimIds.length; i++) {
            // Two public dimensions sharing an internal id put that id into the array twice.
            intDimIds[i] = idToDimMap.get(dimIds[i]).getIntDimId();
        }

        return MemberPropertyValueFactory.getInstance().findDistinctValues(intDimIds, propertyId, asof);
    }

    /**
     * Distinct values over the readable dimensions of one type; an empty set comes back when none
     * is readable. The type and the property are checked strictly.
     */
    public Set<String> getUniquePropertyValues(DimensionTypeID dimTypeId, PropertyID propertyId, Locator loc) {
        //access check
        SecurityChecker.checkDimensionTypeAccessible(dimTypeId, SecurityChecker.READ_PERMISSION);
        SecurityChecker.checkPropertyAccessible(propertyId, SecurityChecker.READ_PERMISSION);

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        List dimTypeDimIds = DimensionFactory.getInstance().find(dimTypeId, asof);
        DimensionID[] dimIds = new DimensionID[dimTypeDimIds.size()];
        for (int i = 0; i < dimIds.length; i++) {
            dimIds[i] = new DimensionID(((Dimension) dimTypeDimIds.get(i)).getId());
        }

        // This call passes true where the other overloads pass false.
        dimIds = SecurityChecker.getAccessibleDimensions(dimIds, SecurityChecker.READ_PERMISSION, true, loc);
        if (dimIds == null || dimIds.length == 0) {
            return new HashSet<String>();
        }
        // The accessible dimensions are loaded again at the as-of time to get their internal ids.
        Dimension[] dims = DimensionFactory.getInstance().get(dimIds, asof);
        int[] intDimIds = new int[dims.length];
        for (int i = 0; i < intDimIds.length; i++) {
            intDimIds[i] = dims[i].getIntDimId();
        }

        return MemberPropertyValueFactory.getInstance().findDistinctValues(intDimIds, propertyId, asof);
    }

    /**
     * Single dimension with strict checks; the internal id goes into a one-element array for the
     * shared factory method.
     */
    public Set<String> getUniquePropertyValues(DimensionID dimId, PropertyID propertyId, Locator loc) {
        //access check
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
        SecurityChecker.checkPropertyAccessible(propertyId, SecurityChecker.READ_PERMISSION);

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();

        int[] intDimIds = new int[]{df.getIntDimId(dimId, asof)};

        return MemberPropertyValueFactory.getInstance().findDistinctValues(intDimIds, propertyId, asof);
	}

    /**
     * Uses a separate factory overload that receives the hierarchy id alongside the hierarchy's
     * internal dimension.
     */
    public Set<String> getUniquePropertyValues(HierarchyID hierId, PropertyID propertyId, Locator loc) {
        //access check
        SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
        SecurityChecker.checkPropertyAccessible(propertyId, SecurityChecker.READ_PERMISSION);

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        Hierarchy hier = HierarchyFactory.getInstance().get(hierId, asof);
        return MemberPropertyValueFactory.getInstance().findDistinctValues(hier.getIntDimId(), hierId, propertyId, asof);
    }

    /**
     * Members of a hierarchy that are targets of formulas on its internal dimension. The member
     * set is built from the child ids of the hierarchy's rows; a target is kept when it points
     * into that set and, if returnProvisionalMembersOnly is set, is provisional. Results follow
     * formula target order, and a member targeted by several formulas appears once per target.
     */
    public MemberID[] getFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly, Locator loc) {
		// access check
		SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		Hierarchy hier = HierarchyFactory.getInstance().get(hierId, asof);
		Integer intDimId = new Integer(hier.getIntDimId());
		
		HierarchyMember[] hMbrs = hierMbrFactory.find(hierId, asof);
		Set<MemberID> hms = new HashSet(hMbrs.length);
		for (int i = 0; i < hMbrs.length; i++) {
			hms.add(new MemberID(hMbrs[i].getChildId()));
		}

		FormulaTarget[] fts = formulaTargetFactory.find(intDimId, asof);
		
		ArrayList<MemberID> mbrs = new ArrayList<MemberID>();
		for (int i = 0; i < fts.length; i++) {
			// With the flag false every target qualifies; with it true only provisional ones do.
			if (!returnProvisionalMembersOnly || fts[i].isProvisional()) {
				MemberID mbrId = new MemberID(fts[i].getTargetMemberId());
				if (hms.contains(mbrId)) {
					mbrs.add(mbrId);
				}
			}
		}
		
		return mbrs.toArray(new MemberID[mbrs.size()]);
	}

	/**
	 * True when getFormulaMembers returns any id; the full list is built to answer.
	 */
	public boolean hasFormulaMembers(HierarchyID hierId, boolean returnProvisionalMembersOnly, Locator loc) {
		MemberID[] mbrIds = getFormulaMembers(hierId, returnProvisionalMembersOnly, loc);
		if (mbrIds.length == 0) {
			return false;
		}

		return true;
	}

    /**
     * Localized names of one member, read at the locator's time, with the internal id resolved
     * without timestamp.
     */
    public Localization[] getLocalizations(DimensionID dimId, MemberID mbrId, Locator loc) {
        //access check
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);

        DimensionFactory df = DimensionFactory.getInstance();
        MemberNLSFactory mnf = MemberNLSFactory.getInstance();
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        LocaleID[] localeIds = null;
        if (loc != null) {
            localeIds = loc.getLocaleIds();
            // An empty locale array is turned into null, the same as passing no locales; a null
            // locator also leaves it null.
            if (localeIds != null && localeIds.length == 0) {
                localeIds = null;
            }
        }
        ArrayList list = mnf.findNLSs(new Integer(df.getIntDimId(dimId)), mbrId, localeIds, asof);
        return new MemberMill().toLocalizations(list);
    }

    /** The client's finder asks with the locale ids (null: all). */
    public Localization[] getLocalizations(DimensionID dimId, MemberID mbrId, LocaleID[] localeIds) {
        // Wraps the locale ids in a Locator with null as the second argument and reuses the
        // locator form.
        return getLocalizations(dimId, mbrId, new Locator(localeIds, null));
    }

    /**
     * Members selected by one hierarchy rule, evaluated on the hierarchy's relationship tree at
     * the normalized time. An unreadable hierarchy gives an empty array rather than an exception.
     */
    @Override
    public MemberID[] findMemberIds(HierarchyID hierId, MemberSelectionHierarchyRule hierRule, Timestamp asOf) {
        //Access checks
        Locator secLoc = new Locator(asOf);

        //check if use has read access to hierarchy
        HierarchyID[] hierIds = SecurityChecker.getAccessibleHierarchies(new HierarchyID[]{hierId},
                SecurityChecker.READ_PERMISSION, false, secLoc);
        if (hierIds == null || hierIds.length == 0) {
            return new MemberID[0];
        }

        asOf = getTimestamp(asOf);
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
        Set<MemberID> mbrIds = MemberSelectionRuleFactory.getInstance().getMembers(hierRule, tree, hierId, asOf);

        return mbrIds.toArray(new MemberID[mbrIds.size()]);
    }
    
    /**
     * Same selection as the rule form of findMemberIds, then VC ids and members that are not
     * leaves of the tree are dropped.
     */
    public MemberID[] findLeafMemberIdsNoVCs(HierarchyID hierId, MemberSelectionHierarchyRule hierRule, Timestamp asOf) {
        //Access checks
        Locator secLoc = new Locator(asOf);

        //check if use has read access to hierarchy
        HierarchyID[] hierIds = SecurityChecker.getAccessibleHierarchies(new HierarchyID[]{hierId},
                SecurityChecker.READ_PERMISSION, false, secLoc);
        if (hierIds == null || hierIds.length == 0) {
            return new MemberID[0];
        }

        asOf = getTimestamp(asOf);
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
        Set<MemberID> mbrIds = MemberSelectionRuleFactory.getInstance().getMembers(hierRule, tree, hierId, asOf);
        
        //filter on isVC and isLeaf
        Set<MemberID> mbrsToRemove = new HashSet<MemberID>();
        // Ids are collected first and removed after the loop, since removing from the set being
        // iterated would throw ConcurrentModificationException.
        for (MemberID mbrId : mbrIds){
        	if (mbrId.isVC() || !tree.isLeaf(mbrId.intValue())){
        		mbrsToRemove.add(mbrId);
        	}
        }
        
        mbrIds.removeAll(mbrsToRemove);

        return mbrIds.toArray(new MemberID[mbrIds.size()]);
    }

    /**
     * Like the rule form, but members come from MemberScope entries through MemberScopeFactory.
     */
    public MemberID[] findMemberIds(HierarchyID hierId, MemberScope[] mbrScopes, Timestamp asOf) {
        //Access checks
        Locator secLoc = new Locator(asOf);

        //check if use has read access to hierarchy
        HierarchyID[] hierIds = SecurityChecker.getAccessibleHierarchies(new HierarchyID[]{hierId},
                SecurityChecker.READ_PERMISSION, false, secLoc);
        if (hierIds == null || hierIds.length == 0) {
            return new MemberID[0];
        }

        asOf = getTimestamp(asOf);
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
        Set<MemberID> mbrIds = MemberScopeFactory.getInstance().getMembers(mbrScopes, tree, hierId, asOf);

        return mbrIds.toArray(new MemberID[mbrIds.size()]);
    }
    
    /**
     * Member id set for one hierarchy rule, optionally widened with VC or parent variants. An
     * unreadable hierarchy gives an empty set. When every rule type is INCLUDE_SELF, a zero-length
     * type array included, no tree is built and the rule's ids are taken as they are; otherwise
     * the rule is evaluated on the tree and the extra ids are added afterwards.
     */
    public Set<MemberID> findMemberIdSet(HierarchyID hierId, MemberSelectionHierarchyRule hierRule, Timestamp asOf, boolean includeVCOrParent) {
        //Access checks
        Locator secLoc = new Locator(asOf);

        //check if use has read access to hierarchy
        HierarchyID[] hierIds = SecurityChecker.getAccessibleHierarchies(new HierarchyID[]{hierId},
                SecurityChecker.READ_PERMISSION, false, secLoc);
        if (hierIds == null || hierIds.length == 0) {
            return new HashSet<MemberID>();
        }
        asOf = getTimestamp(asOf);
        // A null type array skips the shortcut and goes straight to tree evaluation.
        if(hierRule.getMemberSelectionRuleTypes()!=null){
            short self = MemberSelectionRuleType.INCLUDE_SELF.getValue();
            boolean allSelf = true;
            for(int i=0;i<hierRule.getMemberSelectionRuleTypes().length;i++){
                if(hierRule.getMemberSelectionRuleTypes()[i]!=self){
                    allSelf = false;
                    break;
                }
            }
            if(allSelf){
                // Any member that appears as a parent in the hierarchy's rows counts as non-leaf
                // here.
                HierarchyMember[] hms = HierarchyMemberFactory.getInstance().find(hierId, asOf);
                Set<MemberID> nonLeafMemberIds = new HashSet<MemberID>(hms.length);
                for (HierarchyMember hm : hms) {
                    nonLeafMemberIds.add(new MemberID(hm.getParentId()));
                }
                Set<MemberID> mbrIds = new HashSet<MemberID>();
                for(int memId : hierRule.getMemberIds()){
                    MemberID mId = new MemberID(memId);
                    mbrIds.add(mId);
                    if(includeVCOrParent){
                        // Example with includeVCOrParent set: id 42 that is a parent adds
                        // MemberID(42) and MemberID(42, true); id 42 without children adds only
                        // MemberID(42); an id of 0 or less adds MemberID(id) and MemberID(id,
                        // false).
                        if(memId>0){
                            if(nonLeafMemberIds.contains(mId)){
                                mbrIds.add(new MemberID(memId,true));
                            }
                        }
                        else{
                            mbrIds.add(new MemberID(memId,false));
                        }
                    }
                }
                return mbrIds;
            }
        }
        // Rule evaluated on the tree when any rule type differs from INCLUDE_SELF.
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
        Set<MemberID> mbrIds = MemberSelectionRuleFactory.getInstance().getMembers(hierRule, tree, hierId, asOf);        
        List<MemberID> implicitMembers = null;

        // Extra ids go into a separate list and are added after the loop, since adding to the set
        // while iterating it would throw ConcurrentModificationException.
        Iterator<MemberID> itr = mbrIds.iterator();       
        while (itr.hasNext()) {
            MemberID m = itr.next();  
            if(!m.isVC()){     
               // A non-VC member with children gets a MemberID(id, true) companion; leaves get
               // nothing extra.
               if (includeVCOrParent && !tree.isLeaf(m.intValue())) {            
                  if (implicitMembers == null) {
                      implicitMembers = new ArrayList<MemberID>();
                   }
                   implicitMembers.add(new MemberID(m.getId(), true));
               }       
            }
            else{
               // A VC member gets a plain MemberID built from the absolute value of its id; an id
               // of -7, for example, adds MemberID(7).
               if(includeVCOrParent){
                  if (implicitMembers == null) {
                      implicitMembers = new ArrayList<MemberID>();
                   }
                   implicitMembers.add(new MemberID(Math.abs(m.getId())));
               }

            }
        }
        if (implicitMembers != null && implicitMembers.size() > 0) {
            mbrIds.addAll(implicitMembers);
        }
        return mbrIds;
    }

    /**
     * The single dimension is filtered through getAccessibleDimensions for the given permission
     * type, and areObjectsEnabled compares the requested and returned arrays to build the
     * booleans.
     */
    public boolean[] havePermission(DimensionID dimId, MemberID[] memIds, int permissionType, Locator loc) {
        DimensionID[] dimIds = {dimId};
        DimensionID[] returnedIds = SecurityChecker.getAccessibleDimensions(dimIds, permissionType, false, loc);
        return SecurityChecker.areObjectsEnabled(dimIds, returnedIds);
    }
}
