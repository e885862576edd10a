package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Seed a cycle into an existing cube.
 * 
 * This command takes as input a cycle type and the current dimension and member setup with the user specified unseeded
 * member and some selectors, and produces as output, a list of all additional dimension members appropriate for
 * inclusion in the seeded cube.
 * 
 * @clientMutable
 */
public interface CycleSeeding extends Remote {

  /**
   * seed cycle
   * 
   * @param vCubeDTO the <code>VCubeDTO</code>
   * @param sourceFactSetIDs the array of <code>FactSetID</code>
   * @param targetFactSetID the <code>FactSetID</code> of the target fact set.
   * @param dimensionType The <code>int</code> type of the dimension
   * @param seedingMemberID The <code>Integer</code> ID of the member
   * @param dimensionSetup <code>boolean</code>flag to indicate is set up needed
   * @param currentCycleID The current <code>int</code> cycle
   * @param cubeMetaMap The cube metadata
   * @param dimensionDataMap The dimensionDataMap
   * @param startCycleID The start <code>int</code> cycle
   * @param endCycleID The end <code>int</code> cycle
   * @param absCutoff The cutoff <code>double</code> value
   * @param clearTargetSlices clear target slices or not
   * @param forumalFactSetID The forumula <code>FactSetID</code> of th set.
   * @param memberLevelIds The array of <code>MemberDimensionTypeIDSet</code>
   * @param isClosePeriod is a closed period or not ?
   * @param context - the security context
   * @return the array of integers
   * @exception RemoteException if an error occurs
   */
  int[] seedCycle(final VCubeDTO vCubeDTO,
                  FactSetID[] sourceFactSetIDs,
                  FactSetID targetFactSetID,
                  int dimensionType,
                  Integer seedingMemberID,
                  boolean dimensionSetup,
                  int currentCycleID,
                  Map cubeMetaMap,
                  Map dimensionDataMap,
                  int startCycleID,
                  int endCycleID,
                  double absCutoff,
                  boolean clearTargetSlices,
                  FactSetID forumalFactSetID,
                  MemberDimensionTypeIdSet[] memberLevelIds,
                  boolean isClosePeriod,
                  SecurityContext context) throws RemoteException;
}
