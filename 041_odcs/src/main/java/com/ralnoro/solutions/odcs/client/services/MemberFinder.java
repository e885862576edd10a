/*
 * Declares Java RMI read calls for members: codes, member DTOs, property values and localizations.
 * Each method takes a SecurityDTO last. Scope is given as a DimensionID, a HierarchyID, a
 * DimensionTypeID or a bare Integer dimension type. Which form applies depends on the overload, so
 * a null scope argument usually needs a cast.
 */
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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;

public interface MemberFinder extends Remote
{
	// Member level methods
	
	public String[] findMemberCodes( DimensionTypeID dimensionTypeID, MemberID[] memberIDs, SecurityDTO security )
		throws RemoteException;

	/**
	 * date is a java.sql.Timestamp. getHistoricalMemberCodes below takes only the dimension type,
	 * with no date.
	 */
	public String[] getActiveMemberCodes( DimensionTypeID dimensionTypeID, Timestamp date, SecurityDTO security )
		throws RemoteException;

	public String[] getHistoricalMemberCodes( DimensionTypeID dimensionTypeID, SecurityDTO security )
		throws RemoteException;

	public MemberDTO[] findMembers( DimensionID dimensionID, MemberID[] IDList, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	/**
	 * Overloads the DimensionID form with an Integer. An int argument autoboxes to this form, but
	 * a null first argument is ambiguous between the two.
	 */
	public MemberDTO[] findMembers( Integer dimensionTypeID, MemberID[] IDList, Locator locator, SecurityDTO security )
		throws RemoteException ;
	
	/**
	 * findMembersByCode has the same Integer and DimensionID split as findMembers, and the same
	 * null ambiguity.
	 */
	public MemberDTO[] findMembersByCode( Integer dimensionTypeID, String[] codeList, Locator locator, SecurityDTO security )
		throws RemoteException ;
	
	/**
	 * getMembers has three overloads, keyed by HierarchyID, DimensionID or Integer. A bare null
	 * first argument matches all three, so it must be cast.
	 */
	public MemberDTO[] getMembers( HierarchyID hierarchyID, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public MemberDTO[] findMembersByCode( DimensionID dimensionID, String[] codeList, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public MemberDTO[] getMembers( DimensionID dimensionID, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public MemberDTO[] getMembers( Integer dimensionTypeID, Locator locator, SecurityDTO security )
		throws RemoteException ;
	
	// Member property values
	
	public MemberPropertyValueDTO[] findPropertyValues( 
		MemberIdSet[] setArray, String[] propertyCodes, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	/**
	 * Returns a flat array for the whole dimension. The next overload returns a two-dimensional
	 * array for an explicit MemberID list.
	 */
	public MemberPropertyValueDTO[] getPropertyValues( DimensionID dimensionID, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public MemberPropertyValueDTO[][] getPropertyValues( DimensionID dimensionID, MemberID[] memberIDList, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	/**
	 * getMembersWithProperty has four overloads: a DimensionID or HierarchyID scope, crossed with
	 * a String code or a PropertyID key. value is an Object, so any argument type compiles. A null
	 * property key is ambiguous between String and PropertyID.
	 */
	public MemberDTO[] getMembersWithProperty( DimensionID dimensionID, String propertyCode, Object value, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public MemberDTO[] getMembersWithProperty( HierarchyID hierarchyID,  String propertyCode, Object value, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public MemberDTO[] getMembersWithProperty( DimensionID dimensionID, PropertyID propertyID, Object value, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public MemberDTO[] getMembersWithProperty( HierarchyID hierarchyID, PropertyID propertyID, Object value, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	// Localization methods

 	public Localization[] getLocalizations( DimensionID dimensionID, MemberID memberID, LocaleID[] localeIDList, SecurityDTO security )
		throws RemoteException;

}
