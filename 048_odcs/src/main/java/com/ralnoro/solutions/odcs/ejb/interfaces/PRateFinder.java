/*
 * Declares the remote read operations for PRate groups, PRate sets and individual PRates. Groups
 * and sets can be fetched by an id array, by a code array, or as a full list. Group and set
 * queries take a Locator. getPRates takes none and is scoped instead by a PRateSetID and, in one
 * overload, a MemberID.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface PRateFinder extends EJBObject {
    /**
     * findPRateGroups has three overloads: by id array, by code array, and with only Locator and
     * security. A literal null as the first argument of the three-argument form is ambiguous
     * between the two array types.
     */
    public PRateGroupDTO[] findPRateGroups( PRateGroupID []   groupIds,
                                            Locator           locator,
                                            SecurityDTO       security )

       throws RemoteException;

    public PRateGroupDTO[] findPRateGroups( Locator     locator,
                                            SecurityDTO security )

       throws RemoteException;

    /**
     * findPRateSets follows the same id-array and code-array split, so the same null ambiguity
     * applies.
     */
    public PRateSetDTO[] findPRateSets( PRateSetID []   setIds,
                                        Locator         locator,
                                        SecurityDTO     security )

       throws RemoteException;

    /**
     * Lists sets with no filter. It is the set counterpart of the two-argument findPRateGroups,
     * but it carries a get prefix.
     */
    public PRateSetDTO[] getPRateSets( Locator     locator,
                                       SecurityDTO security )

       throws RemoteException;

    /**
     * Returns every PRate in one set; there is no Locator argument.
     */
    public PRateDTO[] getPRates( PRateSetID  setId,
                                 SecurityDTO security )

       throws RemoteException;

    public PRateSetDTO[] findPRateSets( String []       setCodes,
                                        Locator         locator,
                                        SecurityDTO     security )

       throws RemoteException;

    public PRateGroupDTO[] findPRateGroups( String []      groupCodes,
                                            Locator        locator,
                                            SecurityDTO    security )

       throws RemoteException;

    /**
     * Adds a MemberID to narrow the PRates returned for the set.
     */
    public PRateDTO[] getPRates( PRateSetID  setId,
                                 MemberID    memberId,
                                 SecurityDTO security )

       throws RemoteException;

}
