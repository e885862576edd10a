package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.data.beans.DefaultHierarchyMember;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class provides utility functions for dealing with rates.
 */
public final class RateUtil {

    // Member ID marking a member that is to be filled in from a rate set's base currency.
    private static final int MISSING_MEMBER = -2147483647;

    // Define the logger.
    static Class rateUtilClass;
    /**
     * The class is resolved by name only to get the logger name; rateUtilClass caches it for later
     * use.
     */
    private static ODCSLogger logger = new ODCSLogger((rateUtilClass == null ? (rateUtilClass = classForName("com.ralnoro.solutions.odcs.metadata.RateUtil")) : rateUtilClass).getName());

    /**
     * Get the proper rate for this rate member (i.e. rate type).  If this value is cut across
     * the given dimension/member (for instance, a rate that varies by year), then you must provide
     * dimension and members.
     *
     * @param vcubeId
     * @param userDefinedDimensionTypeId	the additional dimension type the rate is looked up by
     * @param rateMemberId					the rate member of interest
     * @param userDefinedDimensionIds		the internal IDs of the dimension for which the rate set rate
     * varies
     * @param userDefinedMemberIds			the internal id of the member to get the rate for; this can be 
     * 0 so long as it's determinable from some default member
     * @param locator						the locator to use
     * @return a rate
     * @throws NotFoundException
     * @throws ODCSException
     * @throws SQLException
     */
    public static double getRate(int vcubeId, int userDefinedDimensionTypeId, int rateMemberId, int[] userDefinedDimensionIds, int[] userDefinedMemberIds, Locator locator) throws ODCSException, NotFoundException, SQLException {

        // Sanity checks.
        if ((userDefinedDimensionIds == null) && (userDefinedMemberIds != null)) {
            throw new ODCSException("Missing dimensions");
        }
        if ((userDefinedMemberIds == null) && (userDefinedDimensionIds != null)) {
            throw new ODCSException("Missing members");
        }
        // Reached only when both arrays are non-null or both null, so the member array can be read
        // here whenever the dimension array is present.
        if ((userDefinedDimensionIds != null) && (userDefinedDimensionIds.length != userDefinedMemberIds.length)) {
            throw new ODCSException("Dimensions must be same length as members");
        }

        // Get the vcube.
        VCubeDTO vcube = VCubesHelper.getVCubeDTO(VCubesHelper.getVCubeID(vcubeId), locator);

        // We're gonna iterate over the given dimension IDs and types, and at the
        // same time, come up with a complete list of dimension types/ids for which
        // we do have members (including those from the defaults).

        // NOTE: We'll use Maps initially because things are nice and clean
        // that way.
        Map dimensionTypeMap = new HashMap();
        // These cannot be maps because ordering must be preserved because they 
        // are going to be correlated.
        List dimensionTypeIdList = new ArrayList();
        List dimensionIdList = new ArrayList();

        // Both arrays must be non-null here: a null pair passes the checks above but fails on this
        // length read, so callers always supply dimension and member arrays, even if empty.
        for (int i = 0; i < userDefinedDimensionIds.length; i++) {

            // Get the dimension type.
            DimensionTypeDTO dimensionType = DimensionHelper.getDimensionTypeDTO(new DimensionID(userDefinedDimensionIds[i]), locator);

            Integer dimensionTypeId = dimensionType.getID().getUntypedID();

            // Fill in the ID lists.
            dimensionIdList.add(new Integer(userDefinedDimensionIds[i]));
            dimensionTypeIdList.add(dimensionTypeId);

            // Add to the map.  If this dimensionTypeId already exists, it's an error.
            Integer integerDimensionTypeId = dimensionTypeId;

            // HashMap.put returns the previous value, so a non-null result means two supplied
            // dimensions share a dimension type; a rate tuple can hold only one member per type.
            if (dimensionTypeMap.put(integerDimensionTypeId, dimensionType) != null) {
                throw new ODCSException("Duplicate dimension type " + integerDimensionTypeId);
            }
        }

        // Figure out what the analysis dimension type ID is while we're looking.
        int analysisDimensionTypeId = 0;
        int analysisMemberId = 0;

        // Now, we need to figure out what dimensions exist in the cube and add the
        // members for those.
        DimensionID[] allCubeDimensionIds = vcube.getDimensionIDs();
        // Cube dimensions are appended after the supplied ones, so supplied dimensions keep
        // indexes 0..n-1, which lets the supplied members be copied straight into the front of
        // memberIds below.
        for (int i = 0; i < allCubeDimensionIds.length; i++) {
            DimensionTypeDTO allCubeDimType = DimensionHelper.getDimensionTypeDTO(allCubeDimensionIds[i], locator);
            Integer allCubeDimensionTypeId = allCubeDimType.getID().getUntypedID();

            // Add this dimension if it's unique.
            if (dimensionTypeMap.get(allCubeDimensionTypeId) == null) {
                dimensionIdList.add(allCubeDimensionIds[i].getUntypedID());
                dimensionTypeIdList.add(allCubeDimensionTypeId);
            }

            // Get the analysis dimension ID from this dimension type (role 3).
            if (allCubeDimType.getRole() == 3) {
                // The analysis type is read from every cube dimension, even one skipped above, so
                // a supplied analysis member is still recognised in the loop below.
                analysisDimensionTypeId = allCubeDimType.getID().getId();
            }

        }	// end FOR ALL DIMENSIONS

        // Now, we have filled out arrays of dimension IDs and dimension types.
        // We're ready to go iterate over these, getting default dimension members
        // for any dimensions for which we were not provided a dimension member.

        // All members default to 0.
        int[] dimensionTypeIds = new int[dimensionTypeIdList.size()];
        int[] dimensionIds = new int[dimensionTypeIds.length];
        int[] memberIds = new int[dimensionIds.length];

        for (int i = 0; i < dimensionTypeIdList.size(); i++) {
            dimensionIds[i] = ((Integer) dimensionIdList.get(i)).intValue();
            dimensionTypeIds[i] = ((Integer) dimensionTypeIdList.get(i)).intValue();
        }

        // Only the first userDefinedMemberIds.length slots get members; the appended cube
        // dimensions keep 0 and are filled from hierarchy defaults next.
        System.arraycopy(userDefinedMemberIds, 0, memberIds, 0, userDefinedMemberIds.length);

        // Load all the hierarchies for this vcube up front.
        VCubeHierarchyDTO[] allHierarchies = vcube.getHierarchies();

        // A 0 member means "use the default"; a supplied 0 is treated the same way, and a
        // dimension with no default member raises an error rather than leaving 0 in the tuple.
        for (int i = 0; i < dimensionIds.length; i++) {

            // If no member was specified, set the member to be the default.
            if (memberIds[i] == 0) {

                // Find the desired hierarchy, which will have the default member on it.
                VCubeHierarchyDTO foundHierarchy = null;

                // The first hierarchy on the dimension is used; if a dimension has several
                // hierarchies, only that one's default member counts.
                for (int j = 0; j < allHierarchies.length; j++) {
                    if (allHierarchies[j].getDimensionID().intValue() == dimensionIds[i]) {
                        foundHierarchy = allHierarchies[j];
                        break;
                    }
                }

                if (foundHierarchy == null) {
                    throw new ODCSException("Missing hierarchy information for dimension " + dimensionIds[i] + "; unable to get default member");
                }

                // Get the default member.
                DefaultHierarchyMember hierarchyDefaultMember = DefaultHierarchyMemberHelper.get(((Integer) (foundHierarchy.getDimensionID().toInteger())).intValue(), ((Integer) (foundHierarchy.getHierarchyID().toInteger())).intValue(), HelperUtil.getTimestamp(foundHierarchy.getAsOfDate()));

                if (hierarchyDefaultMember != null) {
                    memberIds[i] = hierarchyDefaultMember.getDefaultMemberRecordKey();
                }

                if (memberIds[i] == 0) {
                    throw new ODCSException("No member supplied for dimension " + dimensionIds[i] + " and no default specified");
                }
            }

            // If this is the analysis dimension type, get the member ID.
            if (dimensionTypeIds[i] == analysisDimensionTypeId) {
                // If several dimensions have the analysis type, the last one wins.
                analysisMemberId = memberIds[i];
            }

        }	// end FOR DIMENSION IDS/MEMBERS

        // Now we have a list of dimension types, ids, and members.  Go look up the p-rate
        // information.
        if (analysisMemberId == 0) {
            throw new ODCSException("Missing analysis member");
        }

        // The p-rate is chosen by the analysis member alone; the other members only select a fact
        // inside its rate sets.
        VCubePRateDTO foundPRate = vcube.getPRate(new MemberID(analysisMemberId));
        if (foundPRate == null) {
            // No p-rate for this analysis member is reported as the missing-p-rate NaN, not an
            // exception, so callers test the result with Double.isNaN.
            return MDVector.MISSING_PRATE_NAN;
        }

        int[] rateSetIds = foundPRate.getRateSetIds();

        return getRate(rateSetIds, dimensionTypeIds, memberIds, userDefinedDimensionTypeId, rateMemberId, locator);
    }	// end getRate

    /**
     * Get the rate for this rate member (i.e. rate type).  If this value is cut across
     * the given dimension/member (for instance, a rate that varies by year), then you must provide
     * dimension and members.
     *
     * @param vcubeId
     * @param dimensionIds
     * @param memberIds
     * @param unknownDimensionTypeId	ignored
     * @param rateMemberId			the rate member of interest
     * @param locator				the locator to use
     * @return a rate
     * @throws NotFoundException
     * @throws ODCSException
     * @throws SQLException
     */
    public static double getRate(int vcubeId, int[] dimensionIds, int[] memberIds, int unknownDimensionTypeId, int rateMemberId, Locator locator) throws ODCSException, NotFoundException, SQLException {
        // The dimension type argument is dropped; the rate dimension type is always resolved by
        // role below.
        return getRate(vcubeId, dimensionIds, memberIds, rateMemberId, locator);
    }

    /**
     * Get the rate for this rate member (i.e. rate type).  If this value is cut across
     * the given dimension/member (for instance, a rate that varies by year), then you must provide
     * dimension and members.
     *
     * @param vcubeId
     * @param dimensionIds
     * @param memberIds
     * @param rateMemberId			the rate member of interest
     * @param locator				the locator to use
     * @return a rate
     * @throws NotFoundException
     * @throws ODCSException
     * @throws SQLException
     */
    public static double getRate(int vcubeId, int[] dimensionIds, int[] memberIds, int rateMemberId, Locator locator) throws ODCSException, NotFoundException, SQLException {

        // Figure out the rate dimension type ID (role 15).
        DimensionType[] rateDimensionTypes = DimensionTypeHelper.getDimensionTypesByRole(15, locator);

        if ((rateDimensionTypes != null) && (rateDimensionTypes.length != 0)) {
            // With several role-15 types, the first returned is used. The rate type and rate
            // member are passed as the user-defined dimension and member, so they sit at index 0
            // of the tuple.
            return getRate(vcubeId, rateDimensionTypes[0].getRecordKey(), rateMemberId, dimensionIds, memberIds, locator);
        } else {
            throw new ODCSException("Can't determine rate dimension type");
        }
    }

    /**
     * Get a rate, looked up by the given members plus one additional dimension type/member.
     *
     * @param rateSetIds			the rate set IDs
     * @param dimensionTypeIds		the dimension types
     * @param memberIds				the members
     * @param additionalDimensionTypeId		the additional dimension type we must get a rate for
     * @param additionalMemberId			the additional member we must get a rate for
     * @param locator				the locator to use
     * @return						a rate, or MDVector.MISSING_PRATE_NAN if no rate can be found
     * @throws ODCSException		bad parameters
     * @throws NotFoundException	couldn't find the requested object
     * @throws SQLException
     */
    private static double getRate(
    		int[] rateSetIds,
    		int[] dimensionTypeIds,
    		int[] memberIds,
    		int additionalDimensionTypeId,
    		int additionalMemberId,
    		Locator locator) throws ODCSException, NotFoundException, SQLException {
        // Wraps the single extra type/member into one-element arrays so the general overload can
        // treat regular and additional members as one concatenated tuple.
        return getRate(rateSetIds, dimensionTypeIds, memberIds, new int[] {additionalDimensionTypeId}, new int[] {additionalMemberId}, locator);
    }

    /**
     * Get a rate from the given rate sets for the supplied criteria.  A member marked as missing
     * is filled in with the base currency of each rate set tried.
     * @param rateSetIds			the rate set IDs to use for determining rate.
     * @param dimensionTypeIds		the dimension type IDs for the dimension of interest
     * @param memberIds				the members for the rate.
     * @param additionalDimensionTypeIds
     * @param additionalMemberIds
     * @param locator				the locator to use
     * @return						a rate, or MDVector.MISSING_PRATE_NAN if no rate can be found
     * @throws ODCSException		bad parameters
     * @throws NotFoundException	couldn't find the requested object
     * @throws SQLException
     */
    private static double getRate(int[] rateSetIds, int[] dimensionTypeIds, int[] memberIds, int[] additionalDimensionTypeIds, int[] additionalMemberIds, Locator locator) throws ODCSException, NotFoundException, SQLException {

        // Our return value.
        double rate = MDVector.MISSING_PRATE_NAN;

        // Sanity check the parameters.
        if ((dimensionTypeIds == null) || (memberIds == null)) {
            throw new ODCSException("Missing types/members");
        }
        if (dimensionTypeIds.length != memberIds.length) {
            throw new ODCSException("Member tuple must be the same size as the dimension types");
        }
        if (additionalDimensionTypeIds != null) {
            if ((additionalMemberIds == null) || (additionalDimensionTypeIds.length != additionalMemberIds.length)) {
                throw new ODCSException("Additional member tuple must be the same size as the additional dimension types");
            }
        }

        // Find the missing member, if any.
        int missingMemberIndex = -1;

        // First, look in the regular members.
        for (int i = 0; i < memberIds.length; i++) {
            // Only the first MISSING_MEMBER is filled in from a rate set's base currency; any
            // later marker stays and will not match a fact member.
            if (memberIds[i] == MISSING_MEMBER) {
                missingMemberIndex = i;
                break;
            }
        }

        // Now, look in the additional members if the first loop didn't find a match;
        // since the regular members got tested, we need to offset this index by the
        // number of regular members for clients AND this code itself to be able to
        // operate against a single array.
        if (missingMemberIndex == -1) {
            if (additionalMemberIds != null) {
                for (int i = 0; i < additionalMemberIds.length; i++) {
                    if (additionalMemberIds[i] == MISSING_MEMBER) {
                        // The index is offset by memberIds.length so one index addresses the
                        // concatenation of memberIds then additionalMemberIds; e.g. with 5 regular
                        // members, additional slot 1 becomes 6.
                        missingMemberIndex = i + memberIds.length;
                        break;
                    }
                }
            }
        }

        // Walk through the rate sets.  If we find one that matches, immediately
        // return the rate.
        for (int i = 0; i < rateSetIds.length; i++) {

            // Get the current rate set.
            PRateSetDTO currentRateSet = FactSetHelper.getPRateSet(new PRateSetID(rateSetIds[i]), locator);

            // If we have a missing member, we set it to the base currency of this rate set.
            // If the rate set doesn't have one, we skip the current rate set.
            if (missingMemberIndex != -1) {

                MemberID currentRateSetMember = currentRateSet.getBaseCurrency();
                if (currentRateSetMember == null) {
                    continue;
                }

                // We do have a member for the missing dimension ID; fill it in and go try
                // to get the rate.
                if (missingMemberIndex < memberIds.length) {
                    // This writes into the caller's array, so the marker is replaced by the last
                    // base currency tried; callers that reuse the array must restore it.
                    memberIds[missingMemberIndex] = currentRateSetMember.getId();
                } else {
                    additionalMemberIds[missingMemberIndex - memberIds.length] = currentRateSetMember.getId();
                }
            } // end IF MISSING MEMBER

            // Get the dimension types for this rate set.
            DimensionTypeID[] currentRateSetDimensionTypeIds = currentRateSet.getDimensionTypeIDs();
            if ((currentRateSetDimensionTypeIds == null) || (currentRateSetDimensionTypeIds.length == 0)) {
                throw new ODCSException("Rate set " + rateSetIds[i] + " contains no dimension types");
            }

            //
            // 1. Map the indexes of the regular and extra dimension types into a single indexing
            //
            int[] typeMapping = createTypeMapping(dimensionTypeIds, additionalDimensionTypeIds, currentRateSetDimensionTypeIds);
            // A rate set whose dimension types are not all covered by the supplied types is
            // skipped, not treated as an error.
            if (typeMapping == null) {
                continue;	// rate set is no good
            }

            //
            // 2. Iterate over the rate set(s).  Do mix-n-match of input members against members of each set, looking for
            // the first one with the minimum # of wildcards.
            //
            Collection rateSetFacts = FactsHelper.getFacts(currentRateSet.getID().getId());

            // Rate sets are tried in the p-rate's order; the first set giving a non-NaN rate wins,
            // even if a later set has a closer fact.
            rate = findFirstRate(memberIds, additionalMemberIds, typeMapping, rateSetFacts);
            if (!Double.isNaN(rate)) {
                return rate;
            }
        } // end walk over rate sets

        // Return NaN rate (or whatever we found).
        return rate;

    }	// end getRate

    /*
     * Create the index mapping: for each of the rate set's dimension types, the index of the
     * matching type in the concatenation of the regular and the additional dimension types.
     *
     * Example:

     dimensionTypeIds = {1, 5, 8, 12, 13}
     additionalDimensionTypeIds = { 9, 13 }

     DimensionTypeID[] rateSetDimensionTypeIds = {12, 13, 5}  

     IndexMapping = new [] { 3, 4, 1 } 

     Returns null if some of the rate set's dimension types cannot be matched.

     */
    private static int[] createTypeMapping(int[] externalDimFormDimensionTypeIds, int[] additionalDimensionTypeIds, DimensionTypeID[] rateSetDimensionTypeIds) throws ODCSException {

        // Every rate set type must be matched before the mapping is used; the check after the loop
        // returns null otherwise, so unset 0 slots are never read.
        int[] typeMapping = new int[rateSetDimensionTypeIds.length];
        int offset = 0;

        // Map each of the rate set's dimension types to its index in the rate set. As the
        // supplied types are looped through, matching entries are removed from this map.
        Map dimensionTypeMap = new HashMap();
        for (int i = 0; i < rateSetDimensionTypeIds.length; i++) {
            // Removing entries as they match means a duplicate type among the supplied ones maps
            // only its first occurrence; the second still advances offset.
            dimensionTypeMap.put(rateSetDimensionTypeIds[i].getUntypedID(), new Integer(i));
        }

        // We are going to have to do two loops, if the 
        // additionalDimensionTypeIds array is not null.
        int[] dimensionTypeIds = externalDimFormDimensionTypeIds;
        while (true) {

            for (int i = 0; i < dimensionTypeIds.length; ++i) {

                // Look up the index of this type in the rate set's dimension types.
                Integer ratesetIdx = (Integer) dimensionTypeMap.remove(new Integer(dimensionTypeIds[i]));

                // Assign the current object index. Remember this index will be pointing into the
                // concatenation of the external dimensionTypeIds and then the additionalTypeIds
                if (ratesetIdx != null) {
                    typeMapping[ratesetIdx.intValue()] = offset;
                }
                // offset grows for every supplied type, matched or not, so it is the index into
                // the concatenated tuple, not into the rate set.
                ++offset;
            }

            // Reference comparison drives the two-pass walk: first the regular types, then the
            // additional types, then stop. A null additional array ends after one pass.
            if (dimensionTypeIds == externalDimFormDimensionTypeIds) {
                dimensionTypeIds = additionalDimensionTypeIds;
            } else if (dimensionTypeIds == additionalDimensionTypeIds) {
                dimensionTypeIds = null;
            }

            // If no more work can be done, then we are done. 
            if (dimensionTypeIds == null) {
                break;
            }
        }

        // If the dimensionTypeMap is not empty, then we did not match up with rate sets
        // external dimension types. 
        if (dimensionTypeMap.size() > 0) {
            typeMapping = null;
        }
        return typeMapping;
    }

    /**
     * Find the first rate
     * @param memberIds
     * @param additionalMemberIds
     * @param typeMapping
     * @param rateSetFacts
     */
    protected static double findFirstRate(int[] memberIds, int[] additionalMemberIds, int[] typeMapping, Collection rateSetFacts) throws ODCSException {

        // Our return value.
        double rate = MDVector.MISSING_PRATE_NAN;

        // Our match status flag.
        boolean matched = false;

        // The number of wildcards in our found fact.
        int numWildcardsInFoundFact = Integer.MAX_VALUE;

        // The loop stops once matched stays true, which happens only for a fact with no wildcards;
        // a wildcarded match resets matched so the search continues for a closer fact.
        for (Iterator it = rateSetFacts.iterator(); (!matched) && it.hasNext();) {
            StaticFact rateSetFact = (StaticFact) (it.next());

            // Get the members and check for wildcards.
            int rateSetFactDimensionMembers[] = rateSetFact.getMembers();

            // And...while we're at it, we'll sanity check
            // the rate fact.
            if ((rateSetFactDimensionMembers == null) || (rateSetFactDimensionMembers.length != typeMapping.length)) {
                // The fact must have one member per rate set dimension type, matching the mapping
                // built from the same rate set.
                throw new ODCSException("Rate tuple invalid: " + rateSetFact);
            }

            // Loop over the rate set members dimensions, drawing members from
            // the regular and additional dimension members.
            int wildcardsInFact = 0;

            for (int i = 0; i < typeMapping.length; ++i) {

                // If we hit the wildcard (Integer.MAX_VALUE), it's a match but for
                // accounting below, we need to keep track of how many wildcards we
                // ran into to determine if we should take this one, or a different
                // one found later on.
                if (rateSetFactDimensionMembers[i] == Integer.MAX_VALUE) {
                    matched = true;
                    ++wildcardsInFact;

                } else {

                    // Since the mapping says the member we care about can be found in
                    // "flattened" array of dimension members on the input, we have to
                    // determine which of these to compare against based on the index of
                    // the member (index == orderingNumber).  Any ordering number less than
                    // the # of regular user-supplied memberIds is drawn from there; otherwise,
                    // we draw it from the additionalMemberIds array.
                    int ordinalNum = typeMapping[i];

                    if (ordinalNum < memberIds.length) {
                        matched = memberIds[ordinalNum] == rateSetFactDimensionMembers[i];
                    } else {
                        matched = additionalMemberIds[ordinalNum - memberIds.length] == rateSetFactDimensionMembers[i];
                    }
                } // end ELSE NOT

                // Bomb out if we hit a misfire.  Otherwise, keep testing all the
                // dimension members in case matched is modified to be true further on.
                if (!matched) {
                    break;
                }
            } // end FOR ALL RATE SET FACT DIMENSION MEMBERS

            // If we're still a match, it means we were able to match all the fact members against
            // the supplied members.  But, we need to be sure that we get the right (i.e. the least
            // wildcarded) one of these guys.
            if (matched && (wildcardsInFact < numWildcardsInFoundFact)) {
                rate = rateSetFact.getMeasure();
                numWildcardsInFoundFact = wildcardsInFact;

                // If there were wildcards in this member, it means
                // we have to keep on iterating to make sure that
                // there isn't a less wildcard fact anywhere else in
                // what we're looping over.
                if (numWildcardsInFoundFact > 0) {
                    matched = false;
                }
            } else if (matched) {
                // A match no less wildcarded than the one already found; keep looking.
                matched = false;
            }
        } // end FOR ALL FACTS

        return rate;

    }	// end findFirstRate

    /*
     * Looks up the exchange rate from origin to destination; if there is none, tries to
     * triangulate it through the rate sets' base currencies.
     */
    public static double getPRateTriangulated(int vcubeId, int unknownDimensionTypeId, int rateMemberId, int[] dimensionTypeIds, int[] memberIds, int indexOfOrigin, int indexOfDestination, Locator locator) throws QueryBeanException {
        // Identical origin and destination members give 1.0 without any lookup.
        if (memberIds[indexOfOrigin] == memberIds[indexOfDestination]) {
            return 1.0;
        }

        try {
            double rate;
            double rate1;
            double rate2;

            rate = getPRateOrInverse(vcubeId, rateMemberId, dimensionTypeIds, memberIds, indexOfOrigin, indexOfDestination);

            if (Double.isNaN(rate)) {
                int destinationCurrency = memberIds[indexOfDestination];
                int originCurrency = memberIds[indexOfOrigin];

                // First try with destination currency missing
                memberIds[indexOfDestination] = MISSING_MEMBER;	// skip the destination currency
                rate1 = getPRateOrInverse(vcubeId, rateMemberId, dimensionTypeIds, memberIds, indexOfOrigin, indexOfDestination);

                if (!Double.isNaN(rate1)) {
                    // Next try with origin currency missing
                    memberIds[indexOfDestination] = destinationCurrency;	// restore the destination currency
                    memberIds[indexOfOrigin] = MISSING_MEMBER;	// skip the origin currency
                    rate2 = getPRateOrInverse(vcubeId, rateMemberId, dimensionTypeIds, memberIds, indexOfOrigin, indexOfDestination);

                    if (!Double.isNaN(rate2)) {
                        // rate1 and rate2 may come from different rate sets, so their base
                        // currencies need not be the same.
                        rate = rate1 * rate2;
                    }
                }
                memberIds[indexOfDestination] = destinationCurrency;	// restore the destination currency
                memberIds[indexOfOrigin] = originCurrency;	// restore the origin currency
            }
            return rate;
        } catch (NotFoundException ex) {
            throw new QueryBeanException(ex);
        } catch (ODCSException ex) {
            throw new QueryBeanException(ex);
        } catch (SQLException ex) {
            throw new QueryBeanException(ex);
        }
    }

    /*
     * Looks for a PRate for the origin/destination members.
     * If it fails to find one, it searches for an PRate with origin/destination swapped, and, if it finds one,
     * returns its inverse.  If it fails to find either then it returns NaN.
     */
    private static double getPRateOrInverse(int vcubeId, int rateMemberId, int[] dimensionTypeIds, int[] memberIds, int indexOfOrigin, int indexOfDestination) throws NotFoundException, ODCSException, SQLException {
        long t0 = System.currentTimeMillis();
        double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;

        // A null locator is passed to the lookup.
        rate = getRate(vcubeId, dimensionTypeIds, memberIds, rateMemberId, null);
        if (logger.isDebugEnabled()) {
            long lookup = System.currentTimeMillis() - t0;
            logger.debug("Lookup exchange PRate " + rate + " for " + rateMemberId + " ,[" + Utils.toString(memberIds) + "] took " + lookup + " ms");
        }

        if (Double.isNaN(rate)) {
            // Could be we have the data the other direction
            int destination = memberIds[indexOfDestination];
            int origin = memberIds[indexOfOrigin];

            // Swapping origin and destination in place looks up the reverse rate; both slots are
            // restored right after so the caller sees its own members again.
            memberIds[indexOfOrigin] = destination;
            memberIds[indexOfDestination] = origin;
            t0 = System.currentTimeMillis();
            rate = getRate(vcubeId, dimensionTypeIds, memberIds, rateMemberId, null);

            memberIds[indexOfDestination] = destination;
            memberIds[indexOfOrigin] = origin;
            if (logger.isDebugEnabled()) {
                long lookup = System.currentTimeMillis() - t0;
                logger.debug("Lookup inverse exchange PRate " + rate + " for " + rateMemberId + " ,[" + Utils.toString(memberIds) + "] took " + lookup + " ms");
            }

            if (!Double.isNaN(rate)) {
                // A found reverse rate of 0 would give Infinity here.
                rate = 1.0 / rate;	// invert the rate found for the swapped direction
            }
        }
        // A missing-p-rate NaN is turned into the missing-exchange-rate NaN so callers can tell
        // why no rate was found.
        if (MDVector.isNaNDueToMissingPRate(rate)) {
            rate = MDVector.MISSING_EXCHANGE_RATE_NAN;
        }
        return rate;
    }

    static Class classForName(String className) {
        try {
            // Class.forName throws a checked exception; rethrowing as NoClassDefFoundError lets
            // this run inside a static initializer.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
