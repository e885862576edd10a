package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.RateGroupLookthru;
import com.ralnoro.solutions.odcs.data.RateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.VCubeRateGroup;
import com.ralnoro.solutions.odcs.data.VCubeRateGroupFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.SimpleIntList;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Maps each Analysis member of a query cube to the rates of its rate group, and resolves rates for
 * cube tuples that have the driver dimensions in front.
 */
abstract class AffinityRateCube {

    private static final Logger logger = Logger.getLogger(AffinityRateCube.class);

    protected final int vCubeId;

    /**
     * An array mapping each Analysis member index in the VCube dimension type
     * to a MappedAffinityRate that contains the data for that Analysis cube
     * member, or null if that Analysis cube member is missing a RateGroup
     * entry, or null if that Analysis cube member doesn't appear anywhere
     * in the RateSet table.
     */
    private final MappedAffinityRate[] analysisIdxToMappedAffinityRate;

    /** The index of the Analysis tuple dimension in lookup tuples */
    private final short analysisDimTypeIdx;

    /** dimension type indexes for the driver dimensions */
    private final short[] driverDimTypeIdxs;

    private final QueryCube queryCube;

    private final double missingValue;

    private final int[] rateGroupIds;
    private final int[] rateGroupAnalysisMemberIds;
    private final int[] rateSetIds;

    protected AffinityRateCube(QueryCube queryCube, int[] driverDimTypeIds,
            double missingValue, VCubeRateGroupFactory vCubeRateGroupFactory,
            RateGroupLookthruFactory rateGroupLookthruFactory) {

        this.queryCube = queryCube;

        // A null queryCube gets -1 as its VCube id, matching the other fields set in the else branch.
        this.vCubeId = queryCube != null ? queryCube.getVCubeId() : -1;
        this.missingValue = missingValue;

        if (queryCube != null) {

            /*
             * build affinityDimTypeIds, which will contain the dimension type ids
             * in their proper order (driver dims first, then the cube's
             * dimension types in order)
             */
            driverDimTypeIdxs = new short[driverDimTypeIds.length];
            // Layout is driver dimension types first, then the cube's own types; with 2 drivers
            // and 4 cube types, cube type i sits at slot i+2.
            int affinityDimTypeCount = queryCube.getDimTypeCount()+driverDimTypeIds.length;
            int[] affinityDimTypeIds = new int[affinityDimTypeCount];
            int[][] affinityMemberIds = new int[affinityDimTypeCount][];

            for (int i = 0; i < driverDimTypeIds.length; i++) {
                // Build affinity dimension type array
                affinityDimTypeIds[i] = driverDimTypeIds[i];

                // Driver dim type index, for later use by lookup
                driverDimTypeIdxs[i] = queryCube.getDimTypeIdx(affinityDimTypeIds[i]);

                // Build array of affinity dimension member ids
                affinityMemberIds[i] = queryCube.getMemberIds(driverDimTypeIdxs[i]);
            }

            // Driver dimensions that are also cube dimensions appear twice; MappedAffinityRate
            // matches the first slot holding a type.
            for (int i = 0; i < queryCube.getDimTypeCount(); i++) {

                // Build affinity dimension type array
                int dimensionTypeId = queryCube.getDimTypeIds()[i];
                affinityDimTypeIds[i+driverDimTypeIds.length] = dimensionTypeId;

                // Build array of affinity dimension member ids
                affinityMemberIds[i+driverDimTypeIds.length] = queryCube.getMemberIds(dimensionTypeId);
            }

            /*
             * Build analysisIdxToMappedAffinityRate, which maps each Analysis
             * dimension member in the cube to the MappedAffinityRate containing
             * that Analysis dimension member's rate data.  So, first create
             * an empty array that has one slot for each Analysis member in the
             * cube.
             */

            // Get the index of the Analysis dimension type.
            analysisDimTypeIdx = queryCube.getDimTypeIdx(
                    AnalysisUtil.getDimTypeId().intValue());

            /*
             * Create the map from Analysis Cube member index to Affinity Rate.
             */
            analysisIdxToMappedAffinityRate = new MappedAffinityRate[
                queryCube.getCardinalities()[analysisDimTypeIdx]];

            // A VCubeRateGroup may appear with multiple different Analysis
            // cube member ids. This map will ensure that the rate group is
            // only mapped to once with affinityMemberIds.
            HashMap mappedAffinityRateMap = new HashMap();

            // Get all the VCubeRateGroups (i.e. AnalysisMbrId->RateGroupId
            // associations) for the Virtual Cube
            ArrayList vCubeRateGroups = vCubeRateGroupFactory.find(
                    new VCubeID(queryCube.getVCubeId()));

            // With no rate groups every Analysis slot stays null, so lookup returns missingValue
            // throughout.
            if (vCubeRateGroups == null || vCubeRateGroups.size() == 0) {

                // Just give a warning, because the client may just be
                // aggregating data that does not need any currency translation.
                this.rateGroupIds = new int[0];
                this.rateGroupAnalysisMemberIds = new int[0];
                this.rateSetIds = new int[0];
                logger.warn("No Rate Group found for VCube " +
                        queryCube.getVCubeId() +
                        " in Rate Group Factory " +
                        vCubeRateGroupFactory.getClass().getName() + ", " +
                        "all Rate lookups of this type will return " +
                        NaNConstants.MISSING_EXCHANGE_RATE_NAN);
            } else {
                /*
                 * Store the rate group ids used.
                 */
                this.rateGroupIds = new int[vCubeRateGroups.size()];
                this.rateGroupAnalysisMemberIds = new int[vCubeRateGroups.size()];
                // Rate set ids from all groups are collected into one list; the true flag is
                // passed to SimpleIntList as is.
                SimpleIntList rateSetIds = new SimpleIntList(true);
                for (int i = 0; i < vCubeRateGroups.size(); i++) {
                    VCubeRateGroup vCubeRateGroup = (VCubeRateGroup)
                        vCubeRateGroups.get(i);
                    this.rateGroupIds[i] = vCubeRateGroup.getRateGroupId();
                    this.rateGroupAnalysisMemberIds[i] =
                        vCubeRateGroup.getAnalysisMbrId();

                    // Store each separate rate set id used.
                    ArrayList rateGroupLookthrus = rateGroupLookthruFactory.find(
                            getRateGroupID(vCubeRateGroup.getRateGroupId()));
                    for (Iterator iter = rateGroupLookthrus.iterator();
                        iter.hasNext(); ) {
                        RateGroupLookthru element = (RateGroupLookthru) iter.next();
                        rateSetIds.add(element.getSetId());
                    }
                }
                this.rateSetIds = rateSetIds.toArray();
            }

            // Need to distribute the data in the AffinityRates into the
            // proper slots in the array. Maintain a Map from RateGroupID
            // to the resulting MappedAffinityRate (avoid repeating the work
            // to wrap the AffinityRate for multiple Analysis cube members).
            HashMap affinityRateMap = new HashMap();
            // Keyed by Analysis member id; if two rate groups share a member, which one is kept
            // depends on CollectionUtil.toMap. A null vCubeRateGroups is passed here unchanged.
            CollectionUtil.toMap(affinityRateMap, vCubeRateGroups,
                    VCubeRateGroup.analysisMbrIdTransform);

            // Put the MappedAffinityRate into the array.
            int [] analysisDimMemberIds = queryCube.getMemberIds(analysisDimTypeIdx);

            // Slot i is the cube's i-th Analysis member index, which is the value lookup reads
            // from the tuple.
            for (int i = 0; i < analysisDimMemberIds.length; i++) {
                VCubeRateGroup vCubeRateGroup = (VCubeRateGroup)
                    affinityRateMap.get(new MemberID(analysisDimMemberIds[i]));
                if (vCubeRateGroup != null) {
                    Integer rateGarnma = new Integer(vCubeRateGroup.getRateGroupId());

                    MappedAffinityRate mappedAffinityRate =
                        (MappedAffinityRate) mappedAffinityRateMap.get(rateGarnma);

                    // One MappedAffinityRate per rate group, shared by every Analysis member in
                    // that group.
                    if (mappedAffinityRate == null) {
                        mappedAffinityRate = new MappedAffinityRate(
                                affinityDimTypeIds, affinityMemberIds, getAffinityRate(rateGarnma));
                        mappedAffinityRateMap.put(rateGarnma, mappedAffinityRate);
                    }

                    /*
                     * This is the MappedAffinityRate for this cube member.
                     */
                    analysisIdxToMappedAffinityRate[i] = mappedAffinityRate;
                }
            }

        }else{
            driverDimTypeIdxs = null;
            analysisDimTypeIdx = -1;
            analysisIdxToMappedAffinityRate = null;
            this.rateGroupIds = null;
            this.rateGroupAnalysisMemberIds = null;
            this.rateSetIds = null;
        }
    }

    /**
     * Gets the AffinityRate for this object's tuple, and obtains its data
     * value.
     */
    public double lookup(
            short[] lookupTuple, int[] sCubeConversionBuffer, int[] quickRateLookupKey) {


        // Lookup tuples carry the driver dimensions first, so the Analysis coordinate is shifted
        // by their count: Analysis index 1 with 2 drivers reads tuple[3].
        int analysisDMI = this.analysisDimTypeIdx + this.driverDimTypeIdxs.length;
        if (analysisDMI < 0 || analysisDMI >= lookupTuple.length) {
            throw new ArrayIndexOutOfBoundsException(
                "analysisTypeDimIndex(" + analysisDimTypeIdx +
                ")+driverDimTypeIdxs.length(" + this.driverDimTypeIdxs.length + ")=" +
                analysisDMI + " which is out of range of the lookupTuple of size " +
                lookupTuple.length);
        }

        short analysisTypeCellIndex = lookupTuple[analysisDMI];

        MappedAffinityRate[] affinityRates = analysisIdxToMappedAffinityRate;
        // Bounds checks give a descriptive message in place of a bare index error.
        if (analysisTypeCellIndex < 0 || analysisTypeCellIndex >= affinityRates.length) {
            throw new ArrayIndexOutOfBoundsException(
                "lookupTuple[analysisTypeDimIndex(" + analysisDimTypeIdx +
                ")+driverDimTypeIdxs.length(" + this.driverDimTypeIdxs.length + ")=" +
                analysisDMI + "]=" + analysisTypeCellIndex + " which is out of range for " +
                "MappedAffinityRate vector is size " + affinityRates.length);
        }

        MappedAffinityRate affinityRate = analysisIdxToMappedAffinityRate[analysisTypeCellIndex];

        double ret;
        // Analysis member with no rate group gives missingValue without any rate lookup.
        if (affinityRate == null) {
            ret = missingValue;
        } else {
            ret = affinityRate.lookup(lookupTuple, sCubeConversionBuffer, quickRateLookupKey);

            // The log message is built only when both the config flag and debug logging are on,
            // since it walks the whole tuple.
            if (ODCSConfig.ODCS_DEBUG_XRATE_LOGGING && logger.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer(128);
                sb.append("  looked up rate ").append(ret).append(" for ");
                for (int i = 0; i < driverDimTypeIdxs.length; i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(lookupTuple[i]).append("/");
                    sb.append(queryCube.getMemberCode(driverDimTypeIdxs[i], lookupTuple[i]));
                }

                int driverAxisCnt = driverDimTypeIdxs.length;
                sb.append(" at coord [");

                for (int i = driverAxisCnt; i < lookupTuple.length; i++) {
                    sb.append(lookupTuple[i]).append("/");
                    // Cube positions are shifted back by the driver count to get each cube
                    // dimension index.
                    sb.append(queryCube.getMemberCode((short)(i - driverAxisCnt), lookupTuple[i]));
                    if (i != lookupTuple.length - 1) {
                        sb.append(",");
                    }
                }

                sb.append("]");
                logger.debug(sb.toString());
            }
        }

        return ret;
    }

    /**
     * For extending classes we will need something here to provide an
     * AffinityRate for the given affinity id.
     */
    public abstract AffinityRate getAffinityRate(int affinityId);

    public abstract BaseEntityID getRateGroupID(int rateGroupId);

    public String toString() {
        return ObjectUtil.dump(this).toString();
    }

    public int[] getRateGroupIds() {
        return rateGroupIds;
    }

    public int[] getRateGroupAnalysisMemberIds() {
        return rateGroupAnalysisMemberIds;
    }

    public int[] getRateSetIds() {
        return rateSetIds;
    }
}
