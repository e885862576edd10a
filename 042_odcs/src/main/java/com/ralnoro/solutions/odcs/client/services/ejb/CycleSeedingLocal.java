package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * CycleSeedingLocal.
 */
public interface CycleSeedingLocal
    extends EJBLocalObject
{
    /**
     * Seeds a single cycle.
     *
     * @param cube
     * @param baseFactSets
     * @param srcFactSet
     * @param dstFactSetStates
     * @param dstFactSet
     * @param seedMode
     * @param genSeed
     * @param dimensionMemberIds
     * @param seedProperties
     * @param minSeedCount
     * @param maxSeedCount
     * @param threshold
     * @param loadData
     * @param useAllData
     * @param dimensionTypeIdSets
     * @param copyAttributes
     * @param ctx
     */
    int[] seedCycle(
        VCubeDTO cube,
        FactSetID[] baseFactSets,
        FactSetID srcFactSet,
        int dstFactSetStates,
        Integer dstFactSet,
        boolean seedMode,
        int genSeed,
        Map dimensionMemberIds,
        Map seedProperties,
        int minSeedCount,
        int maxSeedCount,
        double threshold,
        boolean loadData,
        FactSetID useAllData,
        MemberDimensionTypeIdSet[] dimensionTypeIdSets,
        boolean copyAttributes,
        SecurityContext ctx);
}
