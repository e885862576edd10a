/*
 * Declares remote create, copy, update and delete operations for PRates, PRate sets and PRate
 * groups. Creation works either level by level or nested. createPRateSets takes sets alongside a
 * two-dimensional PRate array. createPRateGroup takes one group together with its sets and their
 * PRates in a single call. Copying either produces a new group from an existing one, or copies the
 * PRates of one set into another set.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface PRateManager extends EJBObject {
    /**
     * PRates are always addressed inside a set: create, update and delete each take a PRateSetID
     * beside the array.
     */
    public PRateDTO[] createPRates( PRateSetID      prateSetId,
                                    PRateDTO     [] prates,
                                    CreateOptions  options,
                                    SecurityDTO    security )

       throws RemoteException;

    /**
     * Takes a two-dimensional PRate array with the sets array and returns the created sets.
     */
    public PRateSetDTO[] createPRateSets( PRateSetDTO []   prateSets,
                                          PRateDTO    [][] prates,
                                          CreateOptions     options,
                                          SecurityDTO       security )

       throws RemoteException;

    public PRateGroupDTO[] createPRateGroups( PRateGroupDTO   [] groups,
                                              CreateOptions      options,
                                              SecurityDTO        security )

       throws RemoteException;

    /**
     * Takes one group, an array of sets and a two-dimensional PRate array, and returns a single
     * PRateGroupDTO rather than an array.
     */
    public PRateGroupDTO createPRateGroup( PRateGroupDTO   prateGroup,
                                           PRateSetDTO  [] prateSets,
                                           PRateDTO     [][] prates,
                                           CreateOptions   options,
                                           SecurityDTO     security )

       throws RemoteException;

    /**
     * Takes an existing group id plus a new name, code and LocaleID, and returns one
     * PRateGroupDTO.
     */
    public PRateGroupDTO copyPRateGroup( PRateGroupID  prateGroupId,
                                         String        newPRateGroupName,
                                         String        newPRateGroupCode,
                                         LocaleID      newPRateGroupLocale,
                                         CopyOptions   options,
                                         SecurityDTO   security )

       throws RemoteException;

    /**
     * Returns nothing. To see the copied PRates, callers must query the destination set, for
     * example through PRateFinder.getPRates.
     */
    public void copyPRates( PRateSetID  srcPRateSetId,
                            PRateSetID  destPRateSetId,
                            CopyOptions options,
                            SecurityDTO  security )

       throws RemoteException;


    /**
     * Returns void, whereas updatePRateSets and updatePRateGroups return DTO arrays.
     */
    public void updatePRates( PRateSetID       prateSetId,
                              PRateDTO      [] prates,
                              UpdateOptions    options,
                              SecurityDTO      security )

       throws RemoteException;

    /**
     * Takes only the set DTOs with UpdateOptions and returns a PRateSetDTO array.
     */
    public PRateSetDTO[] updatePRateSets( PRateSetDTO    [] prateSets,
                                         UpdateOptions     options,
                                         SecurityDTO       security )

       throws RemoteException;

    /**
     * Same shape as updatePRateSets, for groups.
     */
    public PRateGroupDTO[] updatePRateGroups( PRateGroupDTO   [] prateGroups,
                                             UpdateOptions      options,
                                             SecurityDTO        security )

       throws RemoteException;

    /**
     * Deletes PRates by passing DTOs within a set, while sets and groups below are deleted by ID
     * arrays.
     */
    public void deletePRates( PRateSetID       prateSetId,
                              PRateDTO      [] prates,
                              DeleteOptions    options,
                              SecurityDTO      security )

       throws RemoteException;

    /**
     * Deletes sets by PRateSetID array under DeleteOptions.
     */
    public void deletePRateSets( PRateSetID  []   prateSetIds,
                                 DeleteOptions    options,
                                 SecurityDTO      security )

       throws RemoteException;

    /**
     * Deletes groups by PRateGroupID array under DeleteOptions.
     */
    public void deletePRateGroups( PRateGroupID  []   prateGroupIds,
                                   DeleteOptions      options,
                                   SecurityDTO        security )

       throws RemoteException;

}
