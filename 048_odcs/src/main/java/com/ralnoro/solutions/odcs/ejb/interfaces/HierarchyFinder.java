/*
 * Remote EJB view for reading hierarchies: finding them by ID or by dimension and names, listing
 * them per dimension or all at once, checking whether members belong to one, reading a default
 * member, and loading one as a FastRelationshipTree or as ChildParentDTO records. Every method
 * takes a Locator and a SecurityDTO along with its keys, and every call can throw RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This interface defines the publicly available methods on hierarchies.
 */
public interface HierarchyFinder extends EJBObject {

	/**
	 * Returns a single boolean for the whole MemberID array, not one result per member.
	 */
	public boolean containsMembers( HierarchyID hierarchyID, MemberID[] memberIDs, Locator locator, SecurityDTO user ) throws RemoteException;
	
	public HierarchyDTO[] findHierarchies( HierarchyID[] hierarchyIDs, Locator locator, SecurityDTO user ) throws RemoteException;
	
	/**
	 * Takes the dimension as a plain int, while the next overload takes a DimensionID; both also
	 * take an array of names.
	 */
	public HierarchyDTO[] findHierarchies( int dimensionID, String[] names, Locator locator, SecurityDTO user ) throws RemoteException;
	
	public HierarchyDTO[] findHierarchies( DimensionID dimensionID, String[] names, Locator locator, SecurityDTO user ) throws RemoteException;
	
	public HierarchyDTO[] getHierarchies( DimensionID dimensionID, Locator locator, SecurityDTO user ) throws RemoteException;
	
	/**
	 * Takes the dimension as an Integer object, while the overload above takes a DimensionID.
	 */
	public HierarchyDTO[] getHierarchies( Integer dimensionID, Locator locator, SecurityDTO user ) throws RemoteException;
	
	/**
	 * With no dimension argument, only the Locator and the user are passed to narrow the result.
	 */
	public HierarchyDTO[] getHierarchies( Locator locator, SecurityDTO user ) throws RemoteException;
	
	public MemberID getDefaultMember( DimensionID dimensionID, HierarchyID hierarchyID, Locator locator, SecurityDTO user ) throws RemoteException;
	
	public FastRelationshipTree getTree( HierarchyID hierarchyID, Locator locator, SecurityDTO user ) throws RemoteException;
	
	public FastRelationshipTree getTreeAndMembers( HierarchyID hierarchyID, Locator locator, SecurityDTO user ) throws RemoteException;
	
	/**
	 * Gives the hierarchy as a ChildParentDTO array, whereas the two tree methods above return a
	 * FastRelationshipTree.
	 */
	public ChildParentDTO[] getHierarchyMembers( HierarchyID hierarchyID, Locator locator, SecurityDTO user ) throws RemoteException;
	

	
}
