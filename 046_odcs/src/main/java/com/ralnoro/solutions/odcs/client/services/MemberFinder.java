package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * Search SAS OLAP Cube Studio metadata for Members on a given level.
 * 
 * The following methods listed in hte SAS Business Intelligence Web Service for Metadata Creation that resolved the member reference for SAS OLAP cube metadata are NOT supported:
 * - ClassifierPath property and related methods.
 * - SetFilteredMemberValue method of the VACubeQuery class.
 */
public interface MemberFinder extends Remote {

	/**
	 * Returns the member codes of the given members of a dimension type.
	 * 
	 * @param dimensionTypeId dimension type of the members.
	 * @param memberIds members for which codes are returned.
	 * @param context
	 * @return
	 * @throws RemoteException
	 */
	public String[] findMemberCodes(DimensionTypeID dimensionTypeId, MemberID[] memberIds, SecurityContext context) throws RemoteException;
	
	/**
	 * Retrieves all active member codes for specified dimension type. 
	 * Active is a member that has any hierarchy assignments.  
	 * 
	 * @param dimensionTypeId
	 * @param timestamp
	 * @param context
	 * @return
	 * @throws RemoteException
	 */
	public String[] getActiveMemberCodes(DimensionTypeID dimensionTypeId, Timestamp timestamp, SecurityContext context) throws RemoteException;
	
	/**
	 * Retrieves the historical members of the cube.
	 * Historial is defined to be that a member doesn't belong to any hierarchy.
	 * 
	 * @param dimensionTypeId
	 * @param context
	 * @return
	 * @throws RemoteException
	 */
	public String[] getHistoricalMemberCodes(DimensionTypeID dimensionTypeId, SecurityContext context) throws RemoteException;

	/**
	 * Get all members for given hierarchyId.
	 * 
	 * @param hierarchyId
	 * @return 
	 */
	public MemberDTO[] getMembers(HierarchyID hierarchyId, Locator locator, SecurityContext sc) throws RemoteException;
	/**
	 * Returns only the MemberIDs of the hierarchy's members, not full MemberDTOs as
	 * getMembers(HierarchyID, ...) does. It takes the same hierarchy, locator and security
	 * arguments. Use it when only identity is needed, since each RMI call serialises its whole
	 * result array.
	 */
	public MemberID[] getMemberIds(HierarchyID hierarchyId, Locator locator, SecurityContext sc) throws RemoteException;
	
	
	/**
	 * Returns all distinct members.
	 * 
	 * @param dimensionId DimensionID
	 * @param locator for vCube and member Property extraction.
	 * @param sc 
	 * @return
	 * @throws RemoteException
	 */
	public MemberDTO[] getMembers(DimensionID dimensionId, Locator locator, SecurityContext sc) throws RemoteException;
	/**
	 * Overload of getMembers(DimensionID, ...) taking the dimension as a boxed Integer. Integer
	 * rather than int lets an RMI client pass null, so how null is handled is left to the
	 * implementation. The Locator still scopes which vCube and member properties are read.
	 */
	public MemberDTO[] getMembers(Integer dimensionId, Locator locator, SecurityContext sc) throws RemoteException;

	/**
	 * Searches/filters on memberNames. 
	 * Search includes values for all Properties of memberNames.
	 * Filter on CUBE_PROPERTY_VALUE.VALUE.  ILIKE '%'||memberNames||'%' (Postgres).  TODO platform specificity.
	 * 
	 * @param dimensionId DimensionID
	 * @param propertyCode code of the property
	 * @param propertyValue java.lang.Object
	 * @param locator for vCube and member Property extraction.
	 * @param sc 
	 * @return memberDTOS
	 * @throws RemoteException
	 */
	public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, String propertyCode, Object propertyValue, Locator locator, SecurityContext sc) throws RemoteException;
	/**
	 * Same property search as the DimensionID form, but scoped to a single hierarchy. The property
	 * is chosen by its code string. propertyValue is an untyped Object, so whatever is passed must
	 * be Serializable to cross RMI.
	 */
	public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, String propertyCode, Object propertyValue, Locator locator, SecurityContext sc) throws RemoteException;

	/**
	 * Searches/filters on memberNames. 
	 * Search includes values for all Properties of memberNames.
	 * Filter on CUBE_PROPERTY_VALUE.VALUE.  ILIKE '%'||memberNames||'%' (Postgres).  TODO platform specificity.
	 * 
	 * @param dimensionId DimensionID
	 * @param propertyId PropertyID
	 * @param propertyValue java.lang.Object
	 * @param locator for vCube and member Property extraction.
	 * @param sc 
	 * @return MemberDTOs
	 * @throws RemoteException
	 */
	public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, PropertyID propertyId, Object propertyValue, Locator locator, SecurityContext sc) throws RemoteException;
	/**
	 * Hierarchy-scoped property search, with the property chosen by PropertyID instead of a code
	 * string. The PropertyID and propertyValue arguments follow the same rules as in the
	 * DimensionID form above it.
	 */
	public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, PropertyID propertyId, Object propertyValue, Locator locator, SecurityContext sc) throws RemoteException;

	/**
	 * Find a member or members according to their member_id across cubes and dimensions.
	 * 
	 * @param locator
	 * @param sc
	 * @return
	 * @throws RemoteException
	 */
	public MemberDTO[] findMembers(DimensionID dimensionId, MemberID[] memberIds, Locator locator, SecurityContext sc) throws RemoteException;
	/**
	 * Overload of findMembers that identifies the source with a boxed Integer instead of a
	 * DimensionID. It is the same kind of lookup by member id. Because the parameter is an
	 * Integer, a null value can reach the server.
	 */
	public MemberDTO[] findMembers(Integer sourceId, MemberID[] memberIds, Locator locator, SecurityContext sc) throws RemoteException;
	
	
	/**
	 * Retrieves Members according to dimension Dim
	 * 
	 * @param dim
	 * @param memberCodes
	 * @param locator of member codes; can be null.
	 * @param sc required
	 * @return array of MemberDTO that satisfy query conditions.
	 * @throws RemoteException
	 */
	public MemberDTO[] findMembersByCode(DimensionID dim , String[] memberCodes, Locator locator, SecurityContext sc) throws RemoteException;
	/**
	 * Overload of findMembersByCode with the scope given as a boxed Integer named vcubeId, not a
	 * DimensionID. The locator may be null, as in the DimensionID form, and the security context
	 * is still required.
	 */
	public MemberDTO[] findMembersByCode(Integer vcubeId , String[] memberCodes, Locator locator, SecurityContext sc) throws RemoteException;
	
	
	/**
	 * Return unique MemberProperty values for the given PropertyCodes and and memberIds in values[].memberId.
	 * 
	 * Will return all propertyCodes if arg is null;
	 * Will return all values for a memberId if it is null.
	 * 	 
	 * @param values MemberID[] in all and all properties in propertyCodes.
	 * @param propertyCodes MemberPropertyCodes[] identifying which properties should be used to find
	 * member values. Arg may be null, where all propertyCodes wil be used.
	 * @param locator
	 * @param sc
	 * @return
	 * @throws RemoteException
	 */
	public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] values , String[] propertyCodes , Locator locator, SecurityContext sc) throws RemoteException;

	
	/**
	 * Retrieves Member Property Values for given DimensionID.  Finds Property Values for all members in that dimension.
	 * 
	 * @param dimensionId dimension in which properties exist.
	 * @param sc SecurityContext.  Required.
	 * @return an array of MemberPropertyValueDTOs.
	 * @throws RemoteException
	 */
	public MemberPropertyValueDTO[]getPropertyValues(DimensionID dimensionId, Locator locator, SecurityContext sc) throws RemoteException;
	
	/**
	 * Retrieves Member Property Values for given DimensionID.  Finds Property Values for all members in that dimension.
	 * 
	 * @param dimensionId dimension in which properties exist.
	 * @param memberIds members for which properties will be extracted.
	 * @param sc SecurityContext.  Required.
	 * @return a 2-dimensional array of MemberPropertyValueDTOs.
	 * @throws RemoteException
	 */
	public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimensionId, MemberID[] memberIds, Locator locator, SecurityContext sc) throws RemoteException;
	
	
	
	/**
	 * Returns Localizations for all localeIDs.
	 * 
	 * @param dimID dimension of the member.
	 * @param memID member to find Localizations for.
	 * @param localeIds one or more LocaleID.  Zero-length array returns null array.
	 * @param sc SecurityContext.  Required.
	 * @return A series of Localizations specific to the member and the given array of LocaleIDS.
	 * @throws RemoteException
	 */
	public Localization[] getLocalizations(DimensionID dimID, MemberID memID, LocaleID[] localeIds, SecurityContext sc) throws RemoteException; 
	
	
	/** 
	 * Returns array of members ids that are formula members or not, depending on formulaFlag.
	 * 
	 * @param hierarchyId  vcube_id.hierarchy_id.  Hierarchy code is guessed at if id is not good.
	 * @param formulaFlag true returns formula member; false returns non-formula members.
	 * @param formedMembers locator; vcube_id is significant.
	 * @return array of MemberID which comprise formulas
	 * @throws RemoteException
	 */
	public MemberID[] getFormulaMembers(HierarchyID hierarchyId, boolean formulaFlag, Locator formedMembers, SecurityContext sc) throws RemoteException;
	
	/**
	 * Returns whether the hierarchy has formula members or not, depending on formulaFlag.
	 * 
	 * @param hierarchyId  vcube_id.hierarchy_id.  must be indicative and positive.
	 * @param formulaFlag true checks formula members; false checks non-formula members.
	 * @param formedMembers locator; vcube_id is significant.
	 * @return true if the hierarchy contains formula members, false if not.
	 * @throws RemoteException
	 */
	public boolean hasFormulaMembers(HierarchyID hierarchyId, boolean formulaFlag, Locator formedMembers, SecurityContext sc) throws RemoteException;

}
