package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Search for operations on SAS OLAP Cube Studio Hierarchies.
 */
public interface HierarchyFinder extends Remote {

	/**
	 * Returns distinct hierarchies matching given HierarchyIDs.
	 * 
	 * @param hierarchyIDs
	 * @param locator
	 * @param sc
	 * @return
	 * @throws RemoteException
	 */
	public HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIDs, Locator locator, SecurityContext sc) throws RemoteException;
	
	/**
	 * Returns distinct hierarchies for given dimension and hierarchy codes.
	 *  
	 * @param dimensionId
	 * @param codes
	 * @param locator
	 * @param sc
	 * @return
	 * @throws RemoteException
	 */
	public HierarchyDTO[] findHierarchies(int dimensionId, String[] codes, Locator locator, SecurityContext sc) throws RemoteException;
	
	/**
	 * Returns distinct hierarchies for given dimension and hierarchy codes.
	 *  
	 * @param dimensionId
	 * @param codes
	 * @param locator
	 * @param sc
	 * @return
	 * @throws RemoteException
	 */
	public HierarchyDTO[] findHierarchies(DimensionID dimensionId, String[] codes, Locator locator, SecurityContext sc) throws RemoteException;
	
	/**
	 * Retrieves all hierarchies within the dimension. No filters are supported.
	 * @param dimensionId dimension in which the hierarchies are searched.
	 * @return
	 */
	public HierarchyDTO[] getHierarchies(DimensionID dimensionId, Locator locator, SecurityContext sc) throws RemoteException;
	
	/**
	 * Retrieves all hierarchies within the dimension. No filters are supported.
	 * @param dimensionId dimension in which the hierarchies are searched.
	 * @return
	 */
	public HierarchyDTO[] getHierarchies(int dimensionId, Locator locator, SecurityContext sc) throws RemoteException;

	/**
	 * Retrieves all hierarchies within the vcube.
	 * 
	 * @param locator
	 * @param sc
	 * @return
	 * @throws RemoteException
	 */
	public HierarchyDTO[] getHierarchies(Locator locator, SecurityContext sc) throws RemoteException;
	
	/**
	 * Returns MemberID referencing the Default Member for given hierarchy.
	 *
	 * @param hierarchyId HierarchyID
	 * @return MemberID representing Default Member.
	 * @throws RemoteException if there's a problem retrieving default member.
	 */
	public MemberID getDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, Locator locator, SecurityContext sc) throws RemoteException;

	/**
	 * Returns array of ChildParent tuples for given HierarchyID.
	 * @param hierarchyId
	 * @param locator
	 * @param sc
	 * @return
	 * @throws RemoteException
	 */
	ChildParentDTO[] getHierarchyMembers(HierarchyID hierarchyId, Locator locator, SecurityContext sc) throws RemoteException;

	
	/**
	 * Returns an array of Localizations.  For localizing Hierarchy labels.
	 * 
	 * @param hierarchyID HierarchyID for which Localizations are being returned.
	 * @param localeIds  LocaleID(s) for which locale values are requested from the database. 
	 * If localeIds is null or empty, then all Localizations for the hierarchy are returned.
	 * @param context contains the user's security informaion.
	 * @return array of Localizations, one for every LocaleID specified.
	 * @throws RemoteException
	 * @throws SecurityException
	 * 
	 * @see Localization
	 * @see LocaleID
	 */
	public Localization[] getLocalizations(HierarchyID hierarchyID, LocaleID[] localeIds, SecurityContext context) throws RemoteException; 


	/**
	 * Returns true if a member in membersToTest is present in the vcube and hierarchy specified.  
	 * @param hierarchyId hierarchy to check
	 * @param membersToTest members to check for.
	 * @param locator vcube containing hierarchy.
	 * @param sc security context.
	 * @return true if a member is present, false if no members are present.
	 * @throws RemoteException
	 */
	public boolean containsMembers(HierarchyID hierarchyId, MemberID[] membersToTest, Locator locator, SecurityContext sc) throws RemoteException;
	
}
