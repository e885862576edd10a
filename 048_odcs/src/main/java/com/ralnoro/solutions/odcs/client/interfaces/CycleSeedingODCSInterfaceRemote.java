/*
 * Declares a single seedCycle operation over a VCubeDTO that seeds a target fact set and cycle
 * from source fact sets.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;

import java.util.Map;

public interface CycleSeedingODCSInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.cycleSeedingODCSHttpService";
    /**
     * Adjacent arguments of the same type, such as startPeriod and endPeriod, still compile if
     * swapped. Of the two cycle ids, only targetCycleId is boxed and accepts null.
     */
    public abstract int[] seedCycle (VCubeDTO vcube, com.ralnoro.solutions.odcs.client.model.FactSetID[] sourceFactSets, com.ralnoro.solutions.odcs.client.model.FactSetID targetFactSet, int sourceCycleId, java.lang.Integer targetCycleId, boolean copyComments, int seedType, Map memberMap, Map dimensionMap, int startPeriod, int endPeriod, double factor, boolean round, com.ralnoro.solutions.odcs.client.model.FactSetID baseFactSet, MemberDimensionTypeIdSet[] memberSets, boolean clearTarget);
}
