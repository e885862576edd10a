/*
 * Remote writeback interface: batch and single-packet writeback, each returning an int, plus a
 * move operation. All three take a SecurityDTO, and FMWritebackLocal mirrors them.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface FMWriteback extends EJBObject {
	 public int executeBatchWriteback(WritebackDTO[] inPackets, int packetCount, SecurityDTO security)throws RemoteException ;
	 public int executeWriteback(WritebackDTO inPacket, int packetCount, SecurityDTO security) throws RemoteException ; 
	 /**
	  * Thirteen positional arguments, most of them int, so reordering them still compiles.
	  */
	 public int executeMove(int vcubeID,int dimensionID,int aliasID, double variance,double percent,int moveDimensionID,int moveVcubeID,int moveAliasID,int memberAliasID,int [] vcubeSearchIDs ,int [] memberIDs, int [] memberDimensionIDs,SecurityDTO security) throws RemoteException ;
	 
}
