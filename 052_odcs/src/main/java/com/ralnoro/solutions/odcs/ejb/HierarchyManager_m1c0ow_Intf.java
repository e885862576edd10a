/*
 * Declares the methods implemented by HierarchyManager_m1c0ow_Impl. These are hierarchy and member
 * operations, each taking a SecurityDTO as its last argument, plus five lifecycle callbacks. The
 * Impl class wraps each lifecycle callback so that a method-state code is set while it runs and
 * restored afterwards, even when it throws.
 */
package com.ralnoro.solutions.odcs.ejb;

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
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface HierarchyManager_m1c0ow_Intf extends WLEnterpriseBean {
    void defineHierarchy(Integer p1, HierarchyDTO p2, HierarchyMember[] p3, CreateOptions p4, SecurityDTO p5);
    void etlMembers(HierarchyID p1, ETLHierarchyMemberDTO[] p2, CreateOptions p3, SecurityDTO p4);
    /**
     * The p2[] declarator gives the same array type as ETLHierarchyDTO[].
     */
    void etlHierarchies(DimensionID p1, ETLHierarchyDTO p2[], CreateOptions p3, SecurityDTO p4);
    void moveMembers(HierarchyID p1, ChildParentDTO[] p2, SecurityDTO p3);
    void deleteHierarchy(HierarchyID p1, DeleteOptions p2, SecurityDTO p3);
    void etlDefaultMembers(HierarchyID p1, ETLHierarchyDefaultMemberDTO[] p2, SecurityDTO p3);
    void setDefaultMember(DimensionID p1, HierarchyID p2, MemberID p3, SecurityDTO p4);
    /**
     * Only updateHierarchy, copyHierarchy and createHierarchy return a HierarchyDTO; the other
     * business methods return nothing.
     */
    HierarchyDTO updateHierarchy(HierarchyDTO p1, UpdateOptions p2, SecurityDTO p3);
    /**
     * HierarchyManager_m1c0ow_Impl overrides these five callbacks to set method state 4, 1, 32, 64
     * and 16 respectively around the inherited call.
     */
    void ejbCreate() throws CreateException;
    void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException;
    void ejbActivate() throws EJBException, RemoteException;
    void ejbPassivate() throws EJBException, RemoteException;
    void ejbRemove() throws EJBException, RemoteException;
    /**
     * The two addMembers overloads differ only in the array type of the second argument, so a bare
     * null there is ambiguous and needs a cast.
     */
    void addMembers(HierarchyID p1, ChildParentDTO[] p2, SecurityDTO p3);
    void addMembers(HierarchyID p1, HierarchyMember[] p2, SecurityDTO p3);

   /**
    * Copies a hierarchy.
    *
    * @param sourceHierarchyID Original hierarchy to copy from.
    * @param destinationHierarchy Hierarchy to save the copy to.
    *
    * @return The new hierarchy
    */
    HierarchyDTO copyHierarchy(HierarchyID sourceHierarchyID, HierarchyDTO destinationHierarchy, CopyOptions options, SecurityDTO securityToken);
    void removeMembersAndDescendants(HierarchyID p1, MemberID p2[], SecurityDTO p3);
    /**
     * Unlike defineHierarchy, which takes an Integer and HierarchyMember entries and returns
     * nothing, this takes a DimensionID, ChildParentDTO members and a default MemberID, and
     * returns a HierarchyDTO.
     */
    HierarchyDTO createHierarchy(DimensionID dimension,
                                 HierarchyDTO hierarchyDTO,
                                 ChildParentDTO[] hierarchyMembers,
                                 MemberID defaultMember,
                                 CreateOptions options,
                                 SecurityDTO securityToken);
}
