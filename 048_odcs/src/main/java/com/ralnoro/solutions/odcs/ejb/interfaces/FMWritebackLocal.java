/*
 * Local view of the FMWriteback operations for callers in the same container, without
 * RemoteException. It is created through FMWritebackLocalHome.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

public interface FMWritebackLocal extends EJBLocalObject {
	 public int executeBatchWriteback(WritebackDTO[] inPackets, int packetCount, SecurityDTO security);
	 public int executeWriteback(WritebackDTO inPacket, int packetCount, SecurityDTO security) ; 
	 /**
	  * Same parameter order as FMWriteback.executeMove, whose first argument is named vcubeID
	  * instead of vcubeSearchID.
	  */
	 public int executeMove(int vcubeSearchID,int dimensionID,int aliasID, double variance,double percent,int moveDimensionID,int moveVcubeID,int moveAliasID,int memberAliasID,int [] vcubeSearchIDs ,int [] memberIDs, int [] memberDimensionIDs,SecurityDTO security);
	

	
}
