package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * This interface provides the APIs to support Writeback from the Financial Manager.
 */
public interface FMWriteback extends Remote {

    /**
     * Executes formulas.
     * 
     * @param vCubeID
     * @param formulas
     * @param dimensionTypeID
     * @param factSetID
     * @param direction
     * @param securityDTO
     * @throws RemoteException
     */
    public void executeFormulas(VCubeID vCubeID, Map formulas, DimensionTypeID dimensionTypeID, FactSetID factSetID, int direction,
            SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes an array of Writebacks.
     * 
     * @param writebackDTO
     * @param vCubeID
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int executeBatchWriteback(WritebackDTO[] writebackDTO, int vCubeID, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes a Writeback.
     * 
     * @param writebackDTO
     * @param vCubeID
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int executeWriteback(WritebackDTO writebackDTO, int vCubeID, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes a Move.
     * 
     * @param vCubeID
     * @param factSetID
     * @param factID
     * @param sourceValue
     * @param targetValue
     * @param sourceValueIndex
     * @param targetValueIndex
     * @param sourceLevelID
     * @param targetLevelID
     * @param rowIDs
     * @param columnIDs
     * @param pageIDs
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int executeMove(int vCubeID, int factSetID, int factID, double sourceValue, double targetValue, int sourceValueIndex,
            int targetValueIndex, int sourceLevelID, int targetLevelID, int[] rowIDs, int[] columnIDs, int[] pageIDs, SecurityDTO securityDTO)
            throws RemoteException;

    /**
     * Executes a Move.
     * 
     * @param vCubeID
     * @param factSetID
     * @param factID
     * @param sourceValue
     * @param targetValue
     * @param sourceValueIndex
     * @param targetValueIndex
     * @param sourceLevelID
     * @param targetLevelID
     * @param rowIDs
     * @param columnIDs
     * @param pageIDs
     * @param direction
     * @param moveDescendants
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int executeMove(int vCubeID, int factSetID, int factID, double sourceValue, double targetValue, int sourceValueIndex,
            int targetValueIndex, int sourceLevelID, int targetLevelID, int[] rowIDs, int[] columnIDs, int[] pageIDs, int direction,
            int[] moveDescendants, SecurityDTO securityDTO) throws RemoteException;
}
