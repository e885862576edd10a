/*
 * Local EJB view that declares the same eleven hierarchy lookups as the remote HierarchyFinder,
 * with the same parameters and return types. The difference is that none of them throws
 * RemoteException, so callers in the same container do not have to handle remote failures. Any
 * change to a signature here should usually be mirrored in the remote interface, so the two views
 * stay in line.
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

import javax.ejb.EJBLocalObject;

/**
 * This interface defines the publicly available methods on hierarchies.
 */
public interface HierarchyFinderLocal extends EJBLocalObject {

	/**
	 * Returns one boolean for the whole MemberID array, not one result per member.
	 */
	public boolean containsMembers( HierarchyID hierarchyID, MemberID[] memberIDs, Locator locator, SecurityDTO user );
	
	public HierarchyDTO[] findHierarchies( HierarchyID[] hierarchyIDs, Locator locator, SecurityDTO user );
	
	/**
	 * The int and DimensionID overloads differ only in how the dimension is passed; both take an
	 * array of names.
	 */
	public HierarchyDTO[] findHierarchies( int dimensionID, String[] names, Locator locator, SecurityDTO user );
	
	public HierarchyDTO[] findHierarchies( DimensionID dimensionID, String[] names, Locator locator, SecurityDTO user ); 
	
	public HierarchyDTO[] getHierarchies( DimensionID dimensionID, Locator locator, SecurityDTO user );
	
	public HierarchyDTO[] getHierarchies( Integer dimensionID, Locator locator, SecurityDTO user );
	
	public HierarchyDTO[] getHierarchies( Locator locator, SecurityDTO user );
	
	/**
	 * Needs both a DimensionID and a HierarchyID to name one default member.
	 */
	public MemberID getDefaultMember( DimensionID dimensionID, HierarchyID hierarchyID, Locator locator, SecurityDTO user );
	
	public FastRelationshipTree getTree( HierarchyID hierarchyID, Locator locator, SecurityDTO user );
	
	public FastRelationshipTree getTreeAndMembers( HierarchyID hierarchyID, Locator locator, SecurityDTO user );
	
	public ChildParentDTO[] getHierarchyMembers( HierarchyID hierarchyID, Locator locator, SecurityDTO user );
	

	
}
