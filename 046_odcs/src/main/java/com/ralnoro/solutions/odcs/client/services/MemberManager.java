package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Create, update and delete operations on members and their property values. Member property
 * values survive deleteMembers because other members may still use them. updateMembers can change
 * dimension_id, which leaves hierarchy_member rows orphaned; those need separate cleanup. In
 * createMembers, memberPropertyValues[i] belongs to memberDTOs[i], so the two arrays must stay
 * index-aligned. For example, the values for memberDTOs[2] are memberPropertyValues[2]. Every
 * method is remote and throws RemoteException.
 */
public interface MemberManager extends Remote {

	/**
	 * Copies the Property Values of MemberPropertyValueDTOs to the dimensionID.
	 * Members must exist and Property Values must exist.  
	 * 
	 * @param sourceDimension_id  required; 
	 * @param memberIds members of sourceDimension_id to be copied to the targetDimension_id.
	 * @param targetDimension_id dimension receiving Property Values.
	 * @param options CopyOptions are ignored. pass null.
	 * @param sc SecurityContext required
	 * @throws RemoteException
	 */
	public void copyMembers(DimensionID sourceDimension_id, MemberID[] memberIds, DimensionID targetDimension_id, CopyOptions options, SecurityContext sc) throws RemoteException;
		
	/**
	 * Creates  zero or more MemberPropertyValueDTOs in the given OLAP Server dimensionID.  Both MemberDTOs and any associated
	 * MemberPropertyValueDTOs are created based on the contents of the dtos, which must provide valid values that identify an existing dimension.
	 * 
	 * @param dim_id Dimension in which members are created.
	 * @param memberDTOs MemberDTOs to be created.  cannot contain nulls.
	 * @param memberPropertyValues 2-dimensional array of MemberPropertyDTOs associated with each memberDTO being in memberDTOs[].
	 * MemberPropertyValueDTOs must reference an existing property.
	 * @param options CreateOptions reserved for future use.
	 * @param sc Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @return zero or more MemberDTO as they exist on the Server.
	 * @throws RemoteException for any moment of indecision.
	 * @throws SecurityException if the user is not authorized to create members in the given dimension.
	 */
	public MemberDTO[] createMembers(DimensionID dim_id, MemberDTO[] memberDTOs, MemberPropertyValueDTO[][] memberPropertyValues, CreateOptions options, SecurityContext sc) throws RemoteException;

	/** 
	 * Updates the attributes of MemberDTOs.  MemberDTOs provide the attributes to be updated, so MemberIDs attributes  
	 * be already populated.
	 * <br>
	 * MemberDTOs[] defined such that:
	 * <ul>
	 * <li>code of a MemberIDs should match the value of the code field.</li>
	 * <li>description is updateable.</li>
	 * <li>"label of a member" is the same as code</li>
	 * <li>dimension_id is updateable, assuming the new id exists in vcube_id.</li>
	 * <li>member_id is updateable.</li>
	 * <li>hierarchy relationships are unmodified.</li>
	 * </ul>
	 * 
	 * <br>
	 * MemberDTO should indicate which member properties to update, so the index of Member Property values must match 
	 * the index of MemberDTOs.
	 * <br>
	 * If dimension_id is different than ID set, SAS OLAP Cube Studio sets dimension_type_id to dimension_id's dimension type id.  
	 * Loses the stickiness of the hierarchy's vcode_id.dimension_id/
	 * <br>
	 * MemberDTOs must contain a valid vcube_id, dimension, and member attributes for this method to succeed.  This service supports both update and revert.  Update is a modification of the 
	 * entity, revert is where the dimension_id is changed, so orphans are created.  Such promotions of MemberIDs in dimension_ids require cleanup of hierarchy_member.
	 *
	 * @param memberDTOs zero or more MemberDTOs.  These must be existing in OLAP Server.  Should be covered by transaction.
	 * @param options UpdateOptions permit hard or soft update.  Soft updates will set a marker and revert will be accepted.  
	 * Reverts likely will cause orphan hierarchy_member.member records that will require periodic cleanup.	
	 * @param sc Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @return zero or more MemberDTOs as they exist on the OLAP Server.
	 * @throws RemoteException
	 */
	public MemberDTO[] updateMembers(MemberDTO[] memberDTOs, UpdateOptions options, SecurityContext sc) throws RemoteException;
	
	
	/**
	 * Delete zero or more members.  Deleting members does not cause Member Property values to be deleted, as they may be in use by other MemberIDs.
	 * MemberDTO[] would contain vcube_id, code and dim_id. Maybe a string signature as well.
	 *
	 * @param dimensionID DimensionID	
	 * @param memberIDs MemberID[].
	 * @param options DeleteOptions at some point this may be retired in favor of just being soft.
	 * @param sc Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @throws RemoteException
	 */
	public void deleteMembers(DimensionID dimensionID, MemberID[] memberIDs, DeleteOptions options, SecurityContext sc) throws RemoteException;
	
	
	/** 
	 * Sets the value of specific MemberIDs.
	 * @param dimension_id DimensionID 
	 * @param propertyValues values to set for properties of dimensionID.
	 * @param context security context for the operation.
	 * @throws RemoteException
	 * @throws SecurityException
	 */
	public void setPropertyValue(DimensionID dimension_id, MemberPropertyValueDTO[] propertyValues, SecurityContext context) throws RemoteException ;
	 
	/** 
	 * Update the Member itself--hierarchy assignments unaffected.
	 * 
	 * @param memberID identifies Localizations for MemberID.
	 * @param localizations an array of Localization values that represent the labels for memberID.
	 * @param options ID for these localizations is in MemberIDID
	 * @param context security context for the operation.
	 * @throws RemoteException
	 */
	public void updateMember ( DimensionID dimension_id, MemberID memberID, Localization[] localizations, UpdateOptions options, SecurityContext context ) throws RemoteException;
}
