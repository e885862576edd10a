package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * <p>This interface defines the publicly available methods on Hierarchies</p>
 */
public interface HierarchyManager extends EJBObject {
	
    /**
     * Creating Hierarchies from the payload of Hierarchy objects.
     * 
     * @param dimensionID The dimension or dimensionTypes the hiearchy is applicable across
     * @param hierarchies payload of ETL hierarchy
     * @param options User defined behavior of execution
     * @param user The security and user info the sub process will be running under.
     */
	public void etlHierarchies( DimensionID dimensionID, ETLHierarchyDTO[] hierarchies, CreateOptions options, SecurityDTO user ) throws RemoteException;

    /**
     * This operation is used to ETL Hierarchy members into the system. The hierarchy is expected to exist prior to executing.
     * <br/>
     * The user does not have to have all parents defined but it is understood that the parent nodes will be referenced later on.  Additionally
     * the hierarchy managers will do some basic scrubbing of the collection to make sure that the top nodes actually exist in the
     * object
     * 
     * @param hierarchyID The hierarchy identifier
     * @param hierarchyMembers payload of ETL Hierarchy members
     * @param options User defined behavior of execution
     * @param user The security and user info the sub process will be running under.
     */
	public void etlMembers( HierarchyID hierarchyID, ETLHierarchyMemberDTO[] hierarchyMembers, CreateOptions options, SecurityDTO user ) throws RemoteException;

	
    /**
     * Creating Hierarchy using the PO's and a default member
     * 
     * @param dimensionID The dimension identifier
     * @param hierarchy hierarchy object
     * @param hierarchyMembers hierarchy members
     * @param defaultMemberID memberID of the default member
     * @param options User defined behavior of execution
     * @param user The security and user info the sub process will be running under.
     */
	public HierarchyDTO createHierarchy( DimensionID dimensionID, HierarchyDTO hierarchy, ChildParentDTO[] hierarchyMembers, MemberID defaultMemberID, CreateOptions options, SecurityDTO user ) throws RemoteException;

    /**
     * Copying Hierarchies from one dimension to another dimension.  This can be within the same of different dimensions but should be within the same
     * dimension type.
     * 
     * @param sourceHierarchyIDs The hierarchy to be copied
     * @param targetHierarchy The attributes of the hierarchy to be copied to
     * @param options User defined behavior of execution
     * @param user The security and user info the sub process will be running under.
     */
	public HierarchyDTO copyHierarchy( HierarchyID sourceHierarchyIDs, HierarchyDTO targetHierarchy, CopyOptions options, SecurityDTO user ) throws RemoteException;

    /**
     * This lets the user tweek (update) the basic hierarchy object without actually having to deal with the actual hierarchy members, the PO's
     * 
     * @param hierarchy The updated hierarchy object
     * @param options User defined behavior of execution
     * @param user The security and user info the sub process will be running under.
     */
	public HierarchyDTO updateHierarchy( HierarchyDTO hierarchy, UpdateOptions options, SecurityDTO user ) throws RemoteException;

    /**
     * This lets us delete hierarchies.
     * 
     * @param hierarchyIDs The hierarchy to be deleted
     * @param options User defined behavior of execution
     * @param user The security and user info the sub process will be running under.
     */
	public void deleteHierarchy( HierarchyID hierarchyIDs, DeleteOptions options, SecurityDTO user ) throws RemoteException;

	/**
	 * This ETLs the <b>default members</b> for a given hierarchy.
	 * 
     * @param hierarchyID Where the members are located
     * @param ETLDefaultMembers payload of default members
     * @param user The security and user info the sub process will be running under.
     */
	public void etlDefaultMembers( HierarchyID hierarchyID, ETLHierarchyDefaultMemberDTO[] ETLDefaultMembers, SecurityDTO user ) throws RemoteException;

    /**
     * This sets default member for hierarchies that are connected to dimension; it basically sets the default for the given hierarchy, across all
     * dimensions regardless of if they are active in the hierarchy
     * 
     * @param dimensionTypeIDs Where the members  are located
     * @param hierarchyID The hierarchy the members are located in
     * @param defaultMemberID memberID of the default member
     * @param user The security and user info the sub process will be running under.
     */
	public void setDefaultMember( DimensionID dimensionTypeIDs, HierarchyID hierarchyID, MemberID defaultMemberID, SecurityDTO user ) throws RemoteException;

    /**
     * Add Members to a tree.
     * 
     * @param hierarchyID Where the members are going to be added to
     * @param childParents payload of child parent relationships
     * @param user The security and user info the sub process will be running under.
     */
	public void addMembers( HierarchyID hierarchyID, ChildParentDTO[] childParents, SecurityDTO user ) throws RemoteException;

    /**
     * This operation supports the atomic processing of moving members around within a hierarchy
     * 
     * @param hierarchyID The hierarchy identifier the move should occur in
     * @param childParents payload of child parent relationships to move
     * @param user The security and user info the sub process will be running under.
     */
	public void moveMembers( HierarchyID hierarchyID, ChildParentDTO[] childParents, SecurityDTO user ) throws RemoteException;

    /**
     * Remove Members from a tree, this call will actually remove the descendants of the member.
     * 
     * @param hierarchyID Where the members are going to be removed from
     * @param memberIDs payload of member ids to be removed
     * @param user The security and user info the sub process will be running under.
     */
	public void removeMembersAndDescendants( HierarchyID hierarchyID, MemberID[] memberIDs, SecurityDTO user ) throws RemoteException;
	

}
