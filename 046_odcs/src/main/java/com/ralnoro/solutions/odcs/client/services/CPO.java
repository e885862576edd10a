package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Methods to get Closed Period Override relation information from fact sets as a read-only service. Used by the Cell
 * Change Server.
 */
public interface CPO extends Remote {
  /**
   * Get the relation information from this fact set for the cells selected by the specified slice selectors and the
   * specified facts.
   * 
   * @param vCubeID The ID of the virtual cube to contain this fact.
   * @param selectors The set of selectors determining what was changed.
   * @param factDTOs The set of facts to which the specified selectors apply.
   * @param context a <code>SecurityContext</code> value
   * @return The POC factor override information.
   * @exception RemoteException if an error occurs
   */
  POCFactors getAssociations(VCubeID vCubeID,
                             DimensionID[] selectors,
                             final FactDTO[] factDTOs,
                             SecurityContext context) throws RemoteException;

  /**
   * Get the relation information from this fact set for the cells that you have changed. Much of the relation info from
   * the database is a complete graph consisting of the non-leaf members of a hierarchy, but the change you make might
   * not affect the entire hierarchy. By specifying a set of slice selectors (that typically represent either the host
   * cell for a changed value, or the cone of influence of that change), you can filter out all unaffected relation
   * info. This means the change server does not end up modifying factors when it shouldn't.
   * 
   * @param vCubeID the vCube ID to which this fact set belongs.
   * @param factSetID the fact set for which relation info is to be filtered.
   * @param context a <code>SecurityContext</code> value
   * @return the POC factor override information.
   * @exception RemoteException if an error occurs
   */
  POCFactors getAssociations(VCubeID vCubeID, FactSetID factSetID, SecurityContext context) throws RemoteException;

  /**
   * Determine the set of POC (relation) associations from a set of directly affected selectors. As a result, it must
   * follow POC associations deeper until no more additional members are found.
   * 
   * @param vCubeID the vCube ID to which this fact set belongs.
   * @param selectors the set of selectors for which relation closure info is to be determined.
   * @param factDTOs The set of facts to which the specified selectors apply.
   * @param context a <code>SecurityContext</code> value
   * @return the POC association closure.
   * @exception RemoteException if an error occurs
   */
  POCAssociations getRelationsClosure(VCubeID vCubeID,
                                      DimensionID[] selectors,
                                      final FactDTO[] factDTOs,
                                      SecurityContext context) throws RemoteException;

  /**
   * Determine the set of POC (relation) associations from a set of directly affected selectors. As a result, it must
   * follow POC associations deeper until no more additional members are found.
   * 
   * @param vCubeID the vCube ID to which this fact set belongs.
   * @param factSetID the fact set for which relation closure info is to be determined.
   * @param context a <code>SecurityContext</code> value
   * @return the POC association closure.
   * @exception RemoteException if an error occurs
   */
  POCAssociations getRelationsClosure(VCubeID vCubeID, FactSetID factSetID, SecurityContext context)
      throws RemoteException;

  /**
   * Get the all closed period relationships that are currently counted on for change propagation.
   * 
   * @param vCubeID the vCube ID to which this fact set belongs.
   * @param context a <code>SecurityContext</code> value
   * @return the POC factor override information.
   * @exception RemoteException if an error occurs
   */
  POCFactors getPOCFactors(VCubeID vCubeID, SecurityContext context) throws RemoteException;

}
