/*
 * Forwards writeback, move and formula requests to a remote FMWriteback service, which is looked
 * up lazily through ServicesUtils and cached per instance. Overloads without a SecurityDTO use the
 * one fixed at construction, and the no-argument constructor fixes null. Every executeMove
 * overload funnels into the fifteen-argument version. The two overloads without updateMode send -1
 * as the mode and an empty affectedMembers array. Any RemoteException is rethrown as an unchecked
 * ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.FMWriteback;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Delegate for FMWriteback
 *
 */
public class FMWritebackDelegate {

  /**
   * Null until getEJB first runs, then reused for every call.
   */
  private FMWriteback ejb;
  /**
   * Final, so the default security cannot change after construction; the overloads that take a
   * SecurityDTO use theirs for that call only.
   */
  private final SecurityDTO security;

  public FMWritebackDelegate() {
      this(null);
  }

  public FMWritebackDelegate(SecurityDTO securityDTO) {
      security = securityDTO;
  }

  /**
   * Returns the service's int result unchanged.
   */
  public int executeBatchWriteback(WritebackDTO[] dtos, int updateMode) {
      return executeBatchWriteback(dtos, updateMode, security);
  }

  public int executeBatchWriteback(WritebackDTO[] dtos, int updateMode, SecurityDTO securityDTO) {
    try {
        return getEJB().executeBatchWriteback(dtos, updateMode, securityDTO);
    } catch (RemoteException re) {
      throw new ODCSRuntimeException(re);
    }
  }

  public int executeWriteback(WritebackDTO dto, int updateMode) {
      return executeWriteback(dto, updateMode, security);
  }
    
  public int executeWriteback(WritebackDTO dto, int updateMode, SecurityDTO securityDTO) {
    try {
      return getEJB().executeWriteback(dto, updateMode, securityDTO);
    } catch (RemoteException re) {
      throw new ODCSRuntimeException(re);
    }
  }
   
  /**
   * With no updateMode given, -1 is sent as the mode and a new empty array as affectedMembers, so
   * the service never receives null for that array.
   */
  public int executeMove(int sCubeID, int sampleID, int dimType, 
  		    double fromDimValue, double toDimValue, 
  			int fromMemID, int toMemID, 
  			int sOrigDimID, int sDestDimID,
  			int[] sOrigFactmemIDs, int[] sOrigPointmemIDs, int[] sOriginSlicerMem) {
  	    return executeMove(sCubeID, sampleID, dimType, fromDimValue, toDimValue, fromMemID, toMemID, 
  	             sOrigDimID, sDestDimID, sOrigFactmemIDs, sOrigPointmemIDs, sOriginSlicerMem, 
  	             -1, new int[0], security);
   }

  public int executeMove(int sCubeID, int sampleID, int dimType, 
		    double fromDimValue, double toDimValue, 
			int fromMemID, int toMemID, 
			int sOrigDimID, int sDestDimID,
			int[] sOrigFactmemIDs, int[] sOrigPointmemIDs, int[] sOriginSlicerMem, SecurityDTO securityDTO) {
    return executeMove(sCubeID, sampleID, dimType, fromDimValue, toDimValue, fromMemID, toMemID, 
             sOrigDimID, sDestDimID, sOrigFactmemIDs, sOrigPointmemIDs, sOriginSlicerMem, 
             -1, new int[0], securityDTO);
}

  public int executeMove(int sCubeID, int sampleID, int dimType, 
		    double fromDimValue, double toDimValue, 
			int fromMemID, int toMemID, 
			int sOrigDimID, int sDestDimID,
			int[] sOrigFactmemIDs, int[] sOrigPointmemIDs, int[] sOriginSlicerMem, 
			int updateMode, int[] affectedMembers) {
	    return executeMove(sCubeID, sampleID, dimType, fromDimValue, toDimValue, fromMemID, toMemID, 
	             sOrigDimID, sDestDimID, sOrigFactmemIDs, sOrigPointmemIDs, sOriginSlicerMem, 
	             updateMode, affectedMembers, security);
}

/**
 * All twelve move arguments, plus updateMode and affectedMembers, go to the service in the order
 * received; from and to dim values are doubles, while member and dimension IDs are ints.
 */
public int executeMove(int sCubeID, int sampleID, int dimType, 
		    double fromDimValue, double toDimValue, 
			int fromMemID, int toMemID, 
			int sOrigDimID, int sDestDimID,
			int[] sOrigFactmemIDs, int[] sOrigPointmemIDs, int[] sOriginSlicerMem, 
			int updateMode, int[] affectedMembers, SecurityDTO securityDTO) {
	    try {
	      return getEJB().executeMove(sCubeID, sampleID, dimType, fromDimValue, toDimValue, fromMemID, toMemID, 
	                sOrigDimID, sDestDimID, sOrigFactmemIDs, sOrigPointmemIDs, sOriginSlicerMem, 
	                updateMode, affectedMembers, securityDTO);
	    } catch (RemoteException e) {
	      throw new ODCSRuntimeException(e);
	    }
  }

  /**
   * No overload here uses the stored security, so the caller always supplies a SecurityDTO; the
   * formulas map is passed as is and nothing is returned.
   */
  public void executeFormulas(VCubeID id, Map formulas, DimensionTypeID dim, FactSetID factSetId , int updateMode, SecurityDTO securityDTO) {
    try {
        getEJB().executeFormulas(id, formulas, dim, factSetId, updateMode, securityDTO);
    } catch (RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }


  /**
   * Looks the service up by its interface class on first use and caches it in ejb.
   */
  private FMWriteback getEJB() {
    if (ejb == null) {
      ejb = (FMWriteback) ServicesUtils.getService(FMWriteback.class);
    }
    return ejb;
  }
}
