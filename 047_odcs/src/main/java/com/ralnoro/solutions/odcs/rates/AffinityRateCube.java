package com.ralnoro.solutions.odcs.rates;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Holds a set of MappedAffinityRate implementations including for convenience a reverse analysisdimension index, so that a given
 * flat index can be matched immediately to the rate group to which it belongs.
 *
 * Supports driver dimensions, implemented via construction of a "pseudo query cube" with driver dimension types
 * prepended to the given queryCube.  The constructor takes an array of driverDimTypeIds.  The contract with this class
 * is that Rate Groups in the given queryCube should be associated with analysis member ids from driver dimensions rather from the target.
 *
 */
abstract class AffinityRateCube
    implements Serializable
{
    private static final Logger logger = Logger.getLogger(AffinityRateCube.class);
    protected final int vCubeId;
    /**
     * Has one entry per analysis member of the query cube; an entry stays null when that member
     * has no rate group.
     */
    private final MappedAffinityRate[] analysisIdxToMappedAffinityRate; //winds up being indexed by driver dimension idx as well
    private final int analysisDimTypeIdx;
    private final int[] driverDimTypeIdxs;
    private final int[] rateGroupIds;
    private final int[] rateGroupAnalysisMemberIds;
    private final int[] rateSetIds;
    private final boolean debugEnabled = logger.isDebugEnabled();
    private final int marDimIdx;

    /**
     * Builds a set of MappedAffinityRate implementations for each member of the queryCube's Rate Group.
     * @param queryCube
     * @param driverDimTypeIds - DimensionTypes to Lookup rates on...other than the being Rate.Group
     * @param rateGroupFactory
     * @param lookthruFactory
     */
    protected AffinityRateCube(QueryCube queryCube,
                               int[] driverDimTypeIds,
                               VCubeRateGroupFactory rateGroupFactory,
                               RateGroupLookthruFactory lookthruFactory){
        this.vCubeId = queryCube.getVCubeId();
        //save list of driver dim fields
        driverDimTypeIdxs = new int[driverDimTypeIds.length];
        
        // Lookup tuples are laid out with the driver dimensions first, followed by every query
        // cube dimension, so len is the driver count plus the cube's dimension count.
        final int len = queryCube.getDimTypeCount() + driverDimTypeIds.length;
        int[] prependedDimTypeIds = new int[len];
        int[][] prependedMemberIds = new int[len][];

        for (int i = 0; i < driverDimTypeIds.length; i++) {
            prependedDimTypeIds[i] = driverDimTypeIds[i];
            // A driver index comes from the query cube itself; a driver type absent from the cube
            // yields whatever getDimTypeIdx returns for an unknown type.
            driverDimTypeIdxs[i] = queryCube.getDimTypeIdx(prependedDimTypeIds[i]);
            prependedMemberIds[i] = queryCube.getMemberIds(driverDimTypeIdxs[i]);
        }

        for (int i = 0; i < queryCube.getDimTypeCount(); i++){
            final int dimTypeId = queryCube.getDimTypeIds()[i];
            prependedDimTypeIds[i+driverDimTypeIds.length] = dimTypeId;
            prependedMemberIds[i + driverDimTypeIds.length] = queryCube.getMemberIds(i);   
        }
        
        this.analysisDimTypeIdx = queryCube.getDimTypeIdx(AnalysisUtil.getDimTypeId().intValue());
        final int cnt = queryCube.getCardinalities()[analysisDimTypeIdx];
        analysisIdxToMappedAffinityRate = new MappedAffinityRate[cnt];
        HashMap qrates = new HashMap();
        
        //get the rate groups of the query cube's virtual cube
        ArrayList rateGroups = rateGroupFactory.find(new VCubeID(queryCube.getVCubeId()));
        // When there are no rate groups, every id array is left empty and every lookup later
        // returns getMissingValue().
        if (rateGroups == null || rateGroups.size()==0){
        	rateGroupIds = new int[0];
        	rateGroupAnalysisMemberIds = new int[0];
        	rateSetIds = new int[0];
        	logger.warn("No Rate Group found for VCube " + queryCube.getVCubeId() + " in Rate Group Factory " + rateGroupFactory.getClass().getName()  + ", all Rate lookups of this type will return " +NaNConstants.MISSING_EXCHANGE_RATE_NAN);
        }else{
	        rateGroupIds = new int[rateGroups.size()];
	        rateGroupAnalysisMemberIds = new int[rateGroups.size()];
	        // The true flag drops duplicate set ids, because several groups can look through the
	        // same rate set.
	        final SimpleIntList idsList =  new SimpleIntList(true);//remove dups
	        for (int i = 0; i < rateGroups.size(); i++){
				VCubeRateGroup rateGroup = (VCubeRateGroup)rateGroups.get(i);
				this.rateGroupIds[i] = rateGroup.getRateGroupId();
				this.rateGroupAnalysisMemberIds[i] = rateGroup.getAnalysisMbrId();
		        ArrayList groupLookthrus = lookthruFactory.find(getRateGroupID(rateGroup.getRateGroupId()));
		        for (Iterator iter = groupLookthrus.iterator(); iter.hasNext();) {
					RateGroupLookthru lookThru = (RateGroupLookthru)iter.next();
					idsList.add(lookThru.getSetId());
				}
	        }
	        rateSetIds = idsList.toArray();//intList...freeze it
        }
        
        final HashMap rateGroupsMap = new HashMap();
        // Rate groups are keyed by analysis member id; for a null or empty rateGroups list no
        // member is found, so every entry stays null.
        CollectionUtil.toMap(rateGroupsMap,rateGroups,VCubeRateGroup.analysisMbrIdTransform);
        
        final int[] mbrIds = queryCube.getMemberIds(analysisDimTypeIdx);
        for (int i = 0; i < mbrIds.length; i++) {
            final VCubeRateGroup rg = (VCubeRateGroup)rateGroupsMap.get(new MemberID(mbrIds[i]));
            if (rg != null){
                final Integer groupId = new Integer(rg.getRateGroupId());
                //look up this rate group in the map we've created
                MappedAffinityRate mar = (MappedAffinityRate)qrates.get(groupId);
                // Members sharing one rate group share a single MappedAffinityRate, so each
                // group's affinity rate is built only once.
                if (mar == null){
                	//Apply query cube dim type ids and member to the rate group - needed for many to one mapping
                    mar = new MappedAffinityRate(prependedDimTypeIds,prependedMemberIds,getAffinityRate(groupId));
                    qrates.put(groupId, mar);
                }
                //cache it
                this.analysisIdxToMappedAffinityRate[i] = mar;
            }
        }//end for columns
        //account for size of driverDataMap
        marDimIdx = analysisDimTypeIdx + driverDimTypeIdxs.length;
    }
    
    /**
     * lookupTuple must follow the prepended layout; its analysis value must lie within the query
     * cube's analysis cardinality, or the array access throws.
     */
    public double lookup(final int[] lookupTuple,final int[] reorderedKey,final int[] missingKey){
        final int marIndex = lookupTuple[marDimIdx];
        final MappedAffinityRate mar = analysisIdxToMappedAffinityRate[marIndex];
        final double rate;
        if (mar == null){
             rate = getMissingValue();
        }else{
            rate = mar.lookup(lookupTuple,reorderedKey,missingKey);
        }//end else
        
        // The MappedAffinityRate is never reached when no group exists, so the NaN diagnostic is
        // also logged here; the first driverDimTypeIdxs.length values are drivers.
        if (debugEnabled && Double.isNaN(rate)){//we don't get to MAR level if no RG so briefly duplicate diagnostic from there here
            final StringBuffer sb = new StringBuffer(128);
            sb.append("rate=").append(rate).append(" for ");
            for (int i = 0; i < driverDimTypeIdxs.length; i++) {
                if (i > 0){
                    sb.append(",");                    
                }
                sb.append(lookupTuple[i]).append("/");
            }
            sb.append(" at coord [");
            int offset = driverDimTypeIdxs.length;
            for (int i = offset; i < lookupTuple.length; i++) {
				sb.append(lookupTuple[i]).append("/");
				if (i != lookupTuple.length-1){
					sb.append(",");	
				}
			}
            sb.append("]");
            logger.debug(sb.toString());
        }
        return rate;
    }
    
    public abstract AffinityRate getAffinityRate(int groupId);
    public abstract BaseEntityID getRateGroupID(int rateGroupId);

    protected abstract double getMissingValue();
    
    public String toString(){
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
