/*
 * Adds period lock rule storage and allocation writeback to the remote writeback contract, plus a
 * constant service key. Rules are written for a set of cubes at once but read back one cube at a
 * time. Writeback comes in two overloads that differ in whether a user ID is passed and in the
 * shape of the result.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.WritebackOptions;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.interfaces.FMWritebackInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.AllocationCubeWritebackDTO;

import java.util.List;
import java.util.Set;

public interface FMWritebackInterface
    extends FMWritebackInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.fmWritebackService";
    
    /**
     * Applies one list of rules to every cube in the set, so each cube is given the same list in a
     * single call.
     */
    public void setPeriodLockRules(Set<VCubeID> cubes, List<CellProtectionRuleDTO> list);

    /**
     * Reads the rules for a single cube, the per-cube counterpart of the setter above.
     */
    public List<CellProtectionRuleDTO> getPeriodLockRules(VCubeID cube);
    
    /**
     * Takes no user ID and returns an int array, unlike the overload below.
     */
    public int [] executeAllocationWriteback(AllocationCubeWritebackDTO cubeVerW,
            WritebackSupport suppMask,
            WritebackOptions options);
    /**
     * Takes the user ID as an explicit first argument and returns a single int rather than an
     * array.
     */
    public int executeAllocationWriteback(int userID,
            AllocationCubeWritebackDTO cubeVerW,
            WritebackSupport suppMask,
            WritebackOptions options);
    
}
