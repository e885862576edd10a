/*
 * Declares the business lookups of the hierarchy finder together with the session lifecycle
 * callbacks, so one type covers both what callers invoke and what the container drives; the
 * implementation class in this package implements it. Every business method takes a Locator and a
 * SecurityDTO as its last two parameters. Overloads differ only in how the dimension or hierarchy
 * is identified: typed ID objects, an Integer, an int, arrays of names or arrays of IDs.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface HierarchyFinder_vh0780_Intf extends WLEnterpriseBean {
    /**
     * Needs both the dimension and the hierarchy ID to pick a single member ID.
     */
    public abstract MemberID getDefaultMember(DimensionID dimensionID, HierarchyID hierarchyID, Locator locator, SecurityDTO securityDTO);

    public abstract HierarchyDTO[] getHierarchies(Locator locator, SecurityDTO securityDTO);

    public abstract HierarchyDTO[] getHierarchies(DimensionID dimensionID, Locator locator, SecurityDTO securityDTO);

    /**
     * Looks up by a dimension plus a set of names, while the overload below takes hierarchy IDs
     * directly with no dimension.
     */
    public abstract HierarchyDTO[] findHierarchies(DimensionID dimensionID, String[] names, Locator locator, SecurityDTO securityDTO);

    public abstract HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIDs, Locator locator, SecurityDTO securityDTO);

    public abstract ChildParentDTO[] getHierarchyMembers(HierarchyID hierarchyID, Locator locator, SecurityDTO securityDTO);

    /**
     * getTree and getTreeAndMembers share the same parameters and return type; only their names
     * set them apart here.
     */
    public abstract FastRelationshipTree getTree(HierarchyID hierarchyID, Locator locator, SecurityDTO securityDTO);

    public abstract FastRelationshipTree getTreeAndMembers(HierarchyID hierarchyID, Locator locator, SecurityDTO securityDTO);

    /**
     * Overloads with an Integer here and an int below take a numeric dimension ID instead of the
     * DimensionID type, so callers passing a literal must choose the matching boxed or primitive
     * form.
     */
    public abstract HierarchyDTO[] getHierarchies(Integer dimensionID, Locator locator, SecurityDTO securityDTO);

    public abstract HierarchyDTO[] findHierarchies(int dimensionID, String[] names, Locator locator, SecurityDTO securityDTO);

    /**
     * Takes a whole array of member IDs and returns a single boolean for the given hierarchy.
     */
    public abstract boolean containsMembers(HierarchyID hierarchyID, MemberID[] memberIDs, Locator locator, SecurityDTO securityDTO);

    /**
     * Unlike the business methods, the lifecycle callbacks declare checked exceptions, so callers
     * of this interface must handle them.
     */
    public abstract void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException;

    public abstract void ejbCreate() throws CreateException;

    public abstract void ejbActivate() throws EJBException, RemoteException;

    public abstract void ejbPassivate() throws EJBException, RemoteException;

    public abstract void ejbRemove() throws EJBException, RemoteException;

}
