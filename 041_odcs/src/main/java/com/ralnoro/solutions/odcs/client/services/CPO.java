/*
 * Remote queries over Java RMI against a virtual cube that return POCFactors or POCAssociations,
 * each offered in two forms: with explicit dimension IDs and facts, or with a fact set ID.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CPO extends Remote
{
   /**
    * The two getAssociations overloads differ in arity, so Java picks one at compile time, and RMI
    * treats each signature as a distinct remote method; getRelationsClosure is split the same way.
    */
   public POCFactors getAssociations(VCubeID vCubeID, DimensionID[] dimensionIDs, FactDTO[] facts, SecurityDTO securityDTO) throws RemoteException;
   public POCFactors getAssociations(VCubeID vCubeID, FactSetID factSetID, SecurityDTO securityDTO) throws RemoteException;
   public POCAssociations getRelationsClosure(VCubeID vCubeID, DimensionID[] dimensionIDs, FactDTO[] facts, SecurityDTO securityDTO) throws RemoteException;
   public POCAssociations getRelationsClosure(VCubeID vCubeID, FactSetID factSetID, SecurityDTO securityDTO) throws RemoteException;
   public POCFactors getPOCFactors(VCubeID vCubeID, SecurityDTO securityDTO) throws RemoteException;
}
