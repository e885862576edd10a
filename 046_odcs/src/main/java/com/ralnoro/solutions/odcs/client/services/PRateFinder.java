package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Read-only lookups for PRate groups, PRate sets and PRates. Results are filtered by the caller's
 * role taken from the SecurityContext. The two findPRateGroups overloads differ in what they
 * accept. The String[] form treats null or an empty array as "all groups visible to this user".
 * The ID form returns groups only for the IDs given. findPRateSets(String[], ...) returns one
 * entry per code and may contain nulls, so callers must check each element. The form of getPRates
 * that takes a MemberID never returns null; it throws when no rates are found. Hole calculation on
 * PRate data is left to the client.
 */
public interface PRateFinder extends Remote {

  /**
   * Return the member codes of PRateGroups that the calling user may view or
   * modify. Members of group assume vcube ID of parent RateGroup. Empty arrays
   * MAY be returned.
   *
   * @param context security context of the calling user.
   * @return String[] containing all member codes of all groups based on a
   * user's RoleDTO.
   * @throws RemoteException
   */
  public String[] getPRateGroupCodes(SecurityContext context) throws RemoteException;

  /**
   * Returns an array of PRateGroupDTO for the given PRateGroupIDs.
   *
   * @param groupIds PRateGroupIDs for which distinct groups are returned.
   * @param locator vcube_name in particular is important
   * @param context security context for the calling user.
   * @return a PRateGroupDTO[] for the given ids.
   * @throws RemoteException
   */
  public PRateGroupDTO[] findPRateGroups(PRateGroupID[] groupIds, Locator locator,
                                         SecurityContext context) throws
      RemoteException;

  /**
   * Returns an array of PRateGroupDTO that this user's RoleDTO allows them to
   * update.
   *
   * @param groupCodes codes for which distinct groups are returned. If
   * groupCodes is null or empty array, then all PRateGroupDTO available to this
   * user from the vcube/calendar will be returned.
   * @param locator vcube_name in particular is important
   * @param context security context for the calling user.
   * @return a PRateGroupDTO[], one for each groupCode specified.
   * @throws RemoteException
   * @throws SecurityException
   */
  public PRateGroupDTO[] findPRateGroups(String[] groupCodes, Locator locator,
                                         SecurityContext context) throws
      RemoteException;

  /**
   * Retrieve all PRateGroups that the calling user's RoleDTO has rights to.
   *
   * @param locator vCube for the Groups.
   * @param context Security Context
   * @return an array of PRateGroup that the cuurent user is authorized to
   * access.
   * @throws RemoteException
   * @throws SecurityException
   */
  public PRateGroupDTO[] findPRateGroups(Locator locator,
                                         SecurityContext context) throws
      RemoteException;

  /**
   * Returns an array of PRateSetDTOs associated with the given PRateGroups that
   * this user's RoleDTO allows them to update.
   *
   * @param groupIds PRateSetIDs for which distinct Rate sets are returned. If
   * parameter is PRateSetID[], then only PRateSetDTOs for the given
   * PRateSetID(s) are returned. Duplicate IDs should have duplicate values
   * returned. Other parameters allowed:<br/> null = all sets that this user
   * ellaborates by default<br/> member_id.originating_date.client_issue_date +
   * member_id.productgroup = own collection of of sets.<br/> Translation from
   * this type of PRateSetID with these fields to a PSTDID is fraught with danger.
   *
   * @param locator vcube id of the vcube in which sets reside, sas metadata folders in which they reside, 
   * locale in which localizable values should be returned.
   * @param context security context for the calling user.
   * @return the complement (using these length 3 rules) of the collection
   * represented by PRateSetIDs in the vcube within the folder.
   * @throws RemoteException
   * @throws SecurityException
   */
  public PRateSetDTO[] findPRateSets(PRateSetID[] groupIds, Locator locator,
                                     SecurityContext context) throws
      RemoteException;

  /**
   * Return an array of all PRateSetDTO for the vcube/Date that a user's RoleDTO
   * permits in that vcube/date can get.
   *
   * @param locator vcube_id and date being applied in PRateSetDTO[].
   * @param context security context of the calling user.
   * @return an array of PRateSet that the calling user is authorized to access.
   * @throws RemoteException
   */
  public PRateSetDTO[] getPRateSets(Locator locator, SecurityContext context) throws
      RemoteException;

  /**
   * Return all PRates for given PRateSetID. The array contains all detail PRates for a PRateSet. Hole calculation occurs on client.&nbsp;
   * 
   * @param setId
   * @param context security context of the calling user.
   * @return PRateDTO[] associated with PRateSetID.  
   * @throws RemoteException
   */
  public PRateDTO[] getPRates(PRateSetID setId, SecurityContext context) throws
      RemoteException;

  /**
   * Returns an array of PRateSet, one for each code specified.
   *
   * @param setCodes: codes of the PRateSets.
   * @param locator
   * @param context user security info.
   * @return PRateSet[], one for each code specified. May contain nulls.
   * @throws RemoteException
   * @throws SecurityException
   */
  public PRateSetDTO[] findPRateSets(String[] setCodes, Locator locator,
                                     SecurityContext context) throws
      RemoteException;

  /**
   * Returns PRateDTOs associated with given setID.&nbsp;  MemberID that identifies PSTDID
   * 
   * @param setID setID of the PRateSetDTO whos rates are requested.
   * @param member_id identifies the PSTDID.&nbsp;  Leaves set PSTDID null.
   * @param context user security info.
   * @return one or more PRateDTO.&nbsp;  Never return null.&nbsp;  Throw exception if no rates found.
   * @throws RemoteException when rates not found.
   */
  public PRateDTO[] getPRates(PRateSetID setID, MemberID member_id,
                              SecurityContext context) throws RemoteException;

}
