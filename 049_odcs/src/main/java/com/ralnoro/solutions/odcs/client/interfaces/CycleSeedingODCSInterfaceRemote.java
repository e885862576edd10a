package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;

import java.util.Map;

/**
 * Cycle seeding API.
 */

public interface CycleSeedingODCSInterfaceRemote {
    /**
     * Key under which the client looks up this remote service.
     */
    String SPRING_SERVICE_KEY = "odcs.cycleSeedingODCSHttpService";

    /**
     * Builds a new cycle cube for a specified cycle from the base data and the data of the current cycle.
     * 
     * @param overwrite when enabled the existing data in the target cycle of the base cube will be overwritten.
     */
    int[] seedCycle(VCubeDTO baseCube, FactSetID[] baseDataID, FactSetID inputDataID, int cycleMemberId, Integer timeVersionId, boolean overwrite,
        int timeStampDimTypeId, Map<DimensionTypeID, Map<MemberID, MemberID>> memberHierarchyMaps, Map<DimensionTypeID, MemberID> timeHierarchyMaps,
        int timeStampMemberIdRangeStart, int timeStampMemberIdRangeEnd, double pocTransitionFactor, boolean deleteFacts,
        FactSetID deleteFactSetID, MemberDimensionTypeIdSet[] deleteFactsSelections, boolean allow);
}
