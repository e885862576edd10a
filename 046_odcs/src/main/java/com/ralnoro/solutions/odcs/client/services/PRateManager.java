package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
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
 * Create, copy, update, delete and import operations on PRate groups, PRate sets and individual
 * PRates. In the two-dimensional arrays, pRateDTOs[j] holds the rates of the set at index j. For
 * example, pRateSetDTOs[1] gets the rates in pRateDTOs[1], so the two arrays must stay
 * index-aligned. There are four deletePRates overloads that select rates differently: by explicit
 * DTOs, by a member's whole vector, by member and leaves, or by PCT code. The member-and-leaves
 * form deletes unconditionally and can remove other users' personal rates. When the selection is
 * ambiguous, pass explicit PRateDTOs instead. Sets shared by more than one group need delete
 * semantics other than plain delete, and deleting a set cascades to its detail rates. importPRates
 * expects pDataSource in the form libref.membername, and the target set must already exist.
 */
public interface PRateManager extends Remote {

  /**
   * Creates PRate values. Orphan PRate values may be permitted.
   *
   * @param rateDTOs rate values to be created in the existing set.
   * @param options CreateOptions
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @return the PRatesDTOs as they exist after creation.&nbsp;  
   * @throws RemoteException
   * @throws SecurityException if the user doesn't have write access to the existing set.

   * Cannot create orphan Rate values.  
   * Current support for ID object, and DTOs (involves a set).  
   * May have to promote set ID object to a DTO.&nbsp;
   */
  public PRateDTO[] createPRates(PRateSetID setID, PRateDTO[] rateDTOs,
                                 CreateOptions options,
                                 SecurityContext context) throws RemoteException;


  /**
   * Creates a rateSetDTO.
   *
   * @param pRateSetDTOs the files to create the RateSet.
   * @param pRateDTOs two dimensional array of PRateDTO. Each association on
   * index position j.&nbsp;  
   * @param options CreateOptions.
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @return the RateSet as it was created.
   * @throws RemoteException.
   *
   * Must be exception if vcube and calendar do not match on p_rates.
   *
   * <blockquote><span style="color: blue">Need logging here?</span></blockquote>
   */
  public PRateSetDTO[] createPRateSets(PRateSetDTO[] pRateSetDTOs,
                                       PRateDTO[][] pRateDTOs,
                                       CreateOptions options,
                                       SecurityContext context) throws RemoteException;

  /**
   * Creates PRateGroupDTO[] and any associated PRateGroup Set and Rates if specified.
   *
   * <blockquote><span style="color: blue">Need logging here?</span></blockquote>
   *
   * This method is best to use when originating set of Rate Set and Rates is known at the time of Rate Group creation.
   *
   * @param rateGroups PRateGroupDTO[] to be created in the system.  Existing PRateGroupDTO requires UpdateOptions.
   * @param options CreateOptions.&nbsp;   
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @return one or more PRateGroupDTO as they exist in the system.  Empty or null elements in PRateGroupDTO[] require logging
   * if user oblivious to problem.&nbsp; Return an erroneous element in the array.
   * @throws RemoteException caused by all issues RemoteException can contribute to.
   */
  public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] rateGroups,
		             CreateOptions options,
                             SecurityContext context) throws RemoteException;


  /**
   * Creates both rate group, rate set and rate lines as specified.
   *
   * <blockquote><span style="color: blue">Need logging here?</span></blockquote>
   *
   * @param rateGroupDTO  direct associations of rateSetDTOs will be done.&nbsp;
   * 
   * As Group ID required.&nbsp;
   * @param pRateSetDTOs PRateSetDTO[].
   * cannot contain null. rate models don't have groups set.
   * @param pRateDTOs PRateDTO[][] are from the index element of PRateSetDTO in rate set.&nbsp;  
   * Rate set must be there for pRateDTOs to be there.&nbsp;  pRateDTOS otherwise are orphans of pRateSetDTOs that do not exist. 
   * @param options CreateOptions affect how the group and all sets are created.&nbsp; Reference a rules table. copy for now.
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @return resulting PRateGroupDTO reflects round tripped PRateGroupDTO that contains PRateSetDTO and those resulting PRateSetDTO have
   * rate detail association.
   * @throws RemoteException
   * @throws SecurityException
   */
  public PRateGroupDTO createPRateGroup(PRateGroupDTO rateGroupDTO,
                                        PRateSetDTO[] pRateSetDTOs,
                                        PRateDTO[][] pRateDTOs,
                                        CreateOptions options,
                                        SecurityContext context) throws RemoteException;


  /**
   * Copies a PRateGroup's associated rates and rate lines.&nbsp; Source PRateGroupID is scrutinized but not used.&nbsp;
   * Source PRateGroup must exist or exception thrown.&nbsp;  
   *
   * @param originalRateGroupID PRateGroupID identifying the source of rate, rate detail relationship.
   * @param targetRateGroupDTO PRateGroupDTO that is integrating the result rate,
   * @param options CopyOptions.&nbsp; May contain only PRateID[] value.&nbsp;  
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @return copied set as it resides in the system.
   * detail structures.
   * @throws RemoteException  when things have gone badly.&nbsp;  Missing MemberID used for Group and Sets as filters are to be judged in
   * favor of the user when a rate/HOD collection is to be copied.
   */
  public PRateGroupDTO copyPRateGroup(PRateGroupID originalRateGroupID,
                                      PRateGroupDTO targetRateGroupDTO,
                                      CopyOptions options,
                                      SecurityContext context) throws RemoteException;

  /**
   * Copies all the PRateDTO of original to the target set.&nbsp; Source and target sets
   * must exist.&nbsp;  Transaction decomposable. One set potentially attracts rate detail
   * modification.
   *
   * <blockquote><span style="color: blue">Need logging here?</span></blockquote>
   *
   * @param originalSetID PRateSet being copied.&nbsp;  
   * @param targetSet PRateSet receiving the values of originalSet. the restrictions on a per rate basis
   * provided in an array[] of PRateIDs.  If the user is assured about their content, then they can use
   * this collection to govern what gets deleted or copied or created.
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @throws RemoteException potentially throws during Member Validation. no procedure to check values validity for two sets versus user
   * so let client handle this.
   */
  public void copyPRates(PRateSetID originalSetID, PRateSetID targetSet,
                         CopyOptions options,
                         SecurityContext context) throws RemoteException;

  /**
   * Updates existing PRates for a given PRateSetID.
   *
   * <blockquote><span style="color: blue">Need logging here?</span></blockquote>
   * Attributes of a rate should be updated with prejudice. Exact arrays or
   * their matches should be received.
   *
   * @param rateSet set containing the set of&nbsp;  
   * @param pRateDTOs given Item. Must identify items that then match a&nbsp;  
   * rateset identified by a PSTDID (contains MemberID info).
   * @param options UpdateOptions mandates the matching treatment of the
   * pRateDTOs[] to rateSet.
   * @param context.
   * @return void
   */
  public void updatePRates(PRateSetID rateSet, PRateDTO[] pRateDTOs,
                           UpdateOptions options,
                           SecurityContext context) throws RemoteException;

  /**
   * Update rate set attributes for given PRateSet(s) in pRateSetDTO.
   *
   * @param setSets PRateSet array containing PSTDIDs for each set to be updated.
   * @param options UpdateOptions affect how update of actual rates and rate details.
   * @param context
   * @return PRateSet array of sets.&nbsp;  Suitably decorated.
   */
  public PRateSetDTO[] updatePRateSets(PRateSetDTO[] setSets,
	 		UpdateOptions options,
                         SecurityContext context) throws RemoteException;


  /**
   * Updates PRateGroupDTO[].
   *
   * <blockquote><span style="color: blue">Need logging here?</span></blockquote>
   *
   * @param pRateGroupDTOs PRateGroupDTO[].
   * @param options UpdateOptions
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @return moified groups.
   * @throws RemoteException Problems when group induced set modifications.
   */
  public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] pRateGroupDTOs,
                                           UpdateOptions options,
                                           SecurityContext context) throws RemoteException;

  /**
   * Deletes the given PRateDTO[] from the rate set.&nbsp;  
   * @param pRateDTOs array of PRateDTO.
   * @param options DeleteOptions.&nbsp;  copy for now depending on abilities of
   * vcube.
   * @param context
   */
  public void deletePRates(PRateSetID pRateSet, PRateDTO[] pRateDTOs,
	  DeleteOptions options,
          SecurityContext context) throws RemoteException;

  /**
   * Delete the Hours vector of the given memberID in the PRateSet associating
   * with the vCube.
   *
   * @param memberID MemberID to have td vector removed from rate set.&nbsp;  
   * Extend PSTDID with a flag indicating that it should be omitted.&nbsp;  My vote is for this action. 
   * remove any association of member to activity lengths within the 
   * @param rateSetID setID of PRateSet containing MemberID
   * vcube_id and pct_code
   */
  public void deletePRates(PRateSetID rateSetID, MemberID memberID, DeleteOptions options,
                           SecurityContext context) throws RemoteException;

 /**
  * Delete only specified PRates.&nbsp;	Unconditional delete.&nbsp; May wipe out personal rates of others.
  *
  * @param rateSetID rateSetID of set from which rates will be removed.
  * @param memberID memberID of which may have PRates in rateSetID.&nbsp;  Set mem PSTDID to real value for rate<br>
  * .&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;[1] any rates with memberIDs or []<br>
  * .&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;[2] all rates down to the leaf memberIDs.<br>
  * .&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;[k] unacceptable ambiguity.&nbsp; Pick the rates yourself and call {@linkplain #deletePRates(PRateSetID, PRateDTO[], DeleteOptions, SecurityContext)}.<br>
  */
  public void deletePRates(PRateSetID rateSetID, MemberID memberID, MemberID[] leaves,
                           DeleteOptions options,
                           SecurityContext context) throws RemoteException;

  /**
   * Delates given PRateSets.  Where a set is referred to by more than one PRateGroup,
   * then other than delete semantics must be used.&nbsp; Default behavior is to
   * accept delete.&nbsp;  Detail rates are deleted.  Cascade to calendar.
   *
   * @param rateSetIDs
   * @param options
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @throws RemoteException
   */
  public void deletePRateSets(PRateSetID[] rateSetIDs, DeleteOptions options,
                              SecurityContext context) throws RemoteException;

  /**
   * Instructs system to delete all PRateGroups nominated in groupID.&nbsp;
   *
   * @param groupIDs PRateGroupID[] to target rate sets for.
   * @param options DeleteOptions.&nbsp;
   * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
   * @throws RemoteException empty groups probably won't cause exception.
   */
  public void deletePRateGroups(PRateGroupID[] groupIDs,
                                DeleteOptions options,
                                SecurityContext context) throws RemoteException;

  /**
   * Imports rate set data from a data source and creates rates in the
   * pRateSetID.
   *
   * @param pRateSetID PSTDID is referencing must already exist. No reform
   * allowed.
   * @param pDataSource Name of the data resource to be tested. Must be format
   * of &lt;libref&gt;.&lt;membername&gt;
   * @param options CreateOptions.&nbsp;  May require up/down folding of pSet for
   * suggested pTF rates.
   * @throws RemoteException
   */
  public void importPRates(PRateSetID pRateSetID, String pDataSource,
                           CreateOptions options,
                           SecurityContext context) throws RemoteException;

  /**
   * Deletes all rates for given PRateSetID for a particular code.
   *
   *
   * @param pRateSet vcube_id identifying vcubeCode specified in the vcube
   * already.
   * @param pctCode String identifying the PCT to delete.&nbsp;  Default to leaf exclusive.
   * @throws RemoteException
   */
  public void deletePRates(PRateSetID pRateSet, String pctCode,
                           DeleteOptions options,
                           SecurityContext context) throws RemoteException;
}
