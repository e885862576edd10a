package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Create an aggregate fact from a set of member selectors.
 */
public interface ConsolidateFacts extends Remote {
  /**
   * Consolidates all the facts. You must supply the dimension and level of aggregation. You must decide what to do with
   * the result; delete all previous facts, keep them, or add this value to some other. vCubeId is used to get a
   * classical (Essbase) connection String. connectionString is used when there is no vCubeId, or when neither the cube
   * nor its vCubes are seeded.
   * 
   * @param vCubeId The ID of the vCube for which the consolidation is done.
   * @param connectionString The database connection String
   * @param targetFactSetId The target fact set ID.
   * @param sourceFactSetIds The list of fact set Ids over which to sum. You can use slices of the sourceFactSetIds to
   *          create additional levels of aggregation.
   * @param targetSelectors The member set that specifies the cells to be consolidated.
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void consolidateFacts(VCubeID vCubeId,
                        ServerID connectionString,
                        FactSetID targetFactSetId,
                        Collection sourceFactSetIds,
                        Selector[] targetSelectors,
                        SecurityContext context) throws RemoteException;

  /**
   * Consolidates all the facts for a compressed fact fact set. You must supply the dimension and level of aggregation.
   * You must decide what to do with the result; delete all previous facts, keep them, or add this value to some other.
   * vCubeId is used to get a classical (Essbase) connection String. connectionString is used when there is no vCubeId,
   * or when neither the cube nor its vCubes are seeded. WARNING: Although this method may not show any intermediate
   * problems (such as any segments that don't match), be aware of problems in the consolidation with compressed cubes.
   * In particular, always run a consistency check on the result of this method.
   * 
   * @param vCubeId The ID of the vCube for which the consolidation is done.
   * @param connectionString The database connection String
   * @param targetFactSetId The target fact set ID.
   * @param sourceFactSetIds The list of fact set Ids over which to sum. You can use slices of the sourceFactSetIds to
   *          create additional levels of aggregation.
   * @param targetSelectors The member set that specifies the cells to be consolidated.
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void consolidateCompressedFacts(final VCubeID vCubeId,
                                  final ServerID connectionString,
                                  final FactSetID targetFactSetId,
                                  final Collection sourceFactSetIds,
                                  final Selector[] targetSelectors,
                                  SecurityContext context) throws RemoteException;
}
