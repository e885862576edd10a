/*
 * Declares Java RMI read calls for hierarchies. They list or find hierarchies by id, by code
 * within a dimension, or with no filter. They test member containment, read the default member and
 * child-parent pairs, and fetch localizations. Every method takes a SecurityDTO last.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface HierarchyFinder extends Remote
{

	/**
	 * Returns one boolean for the whole MemberID[] array, not one result per key.
	 */
	public boolean containsMembers( HierarchyID key, MemberID[] keys,
		Locator locator, SecurityDTO security )
		throws RemoteException;

	public HierarchyDTO[] findHierarchies( HierarchyID[] hierarchyIDList, Locator locator, SecurityDTO security )
		throws RemoteException;
		
	/**
	 * The dimension is given as a bare int here and as a DimensionID in the next overload.
	 * getHierarchies below has the same int and DimensionID split, plus a form with neither.
	 */
	public HierarchyDTO[] findHierarchies( int dtid, String[] codeList, Locator locator, SecurityDTO security )
		throws RemoteException;

	public HierarchyDTO[] findHierarchies( DimensionID dimensionID, String[] codeList, Locator locator, SecurityDTO security )
		throws RemoteException;
	
	public HierarchyDTO[] getHierarchies( DimensionID dimensionID, Locator locator, SecurityDTO security )
		throws RemoteException;

	public HierarchyDTO[] getHierarchies( int dtid, Locator locator, SecurityDTO security )
		throws RemoteException;

	public HierarchyDTO[] getHierarchies( Locator locator, SecurityDTO security )
		throws RemoteException;

	/**
	 * Needs both the DimensionID and the HierarchyID. HierarchyManager.setDefaultMember takes the
	 * same pair plus the MemberID to set.
	 */
	public MemberID getDefaultMember( DimensionID dimensionID, HierarchyID hierarchyID, Locator locator, SecurityDTO security )
		throws RemoteException;

	public ChildParentDTO[] getHierarchyMembers( HierarchyID hierarchyID, Locator locator, SecurityDTO security )
		throws RemoteException;

 	/**
 	 * Returns Localization entries for the LocaleID list passed in.
 	 */
 	public Localization[] getLocalizations( HierarchyID hierarchyID, LocaleID[] localeIDList, SecurityDTO security )
		throws RemoteException;

}
