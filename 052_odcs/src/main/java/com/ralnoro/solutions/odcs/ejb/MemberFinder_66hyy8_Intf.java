/*
 * Declares every operation the member-finder bean offers: the container lifecycle callbacks and a
 * family of lookups returning member codes, MemberDTO arrays or MemberPropertyValueDTO arrays.
 * Each lookup takes a SecurityDTO last, and all except the three returning String[] also take a
 * Locator just before it. Overloads choose the scope: a DimensionID, a HierarchyID, or a dimension
 * type given as DimensionTypeID or as a plain Integer. The local home class resolves ejbCreate on
 * this interface by reflection while it initializes, so the two must stay in step.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface MemberFinder_66hyy8_Intf extends WLEnterpriseBean {
    /**
     * Keep this exact name and the empty parameter list, because the local home's static
     * initializer looks it up with getMethod("ejbCreate", null) and fails with an AssertionError
     * if it is missing.
     */
    public void ejbCreate() throws CreateException;

    public String[] getActiveMemberCodes(
        DimensionTypeID dimensionTypeID,
        Timestamp timestamp,
        SecurityDTO securityDTO);

    public String[] getHistoricalMemberCodes(
        DimensionTypeID dimensionTypeID,
        SecurityDTO securityDTO);

    public MemberDTO[] getMembers(
        DimensionID dimensionID,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] getMembers(
        DimensionID dimensionID,
        HierarchyID hierarchyID,
        Locator locator,
        SecurityDTO securityDTO);

    /**
     * Takes the dimension type as a raw Integer, not a DimensionTypeID; a bare null first argument
     * is ambiguous between this and the DimensionID overload, so callers must cast it.
     */
    public MemberDTO[] getMembers(
        Integer dimensionTypeID,
        Locator locator,
        SecurityDTO securityDTO);

    /**
     * Four overloads pair two scopes, DimensionID or HierarchyID, with two ways to name the
     * property, PropertyID or String code; the value to match is an untyped Object.
     */
    public MemberDTO[] getMembersWithProperty(
        DimensionID dimensionID,
        PropertyID propertyID,
        Object value,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] getMembersWithProperty(
        DimensionID dimensionID,
        String propertyCode,
        Object value,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] getMembersWithProperty(
        HierarchyID hierarchyID,
        PropertyID propertyID,
        Object value,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] getMembersWithProperty(
        HierarchyID hierarchyID,
        String propertyCode,
        Object value,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] findMembers(
        DimensionID dimensionID,
        MemberID[] memberIDs,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] findMembers(
        DimensionID dimensionID,
        String[] memberCodes,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] findMembers(
        Integer dimensionTypeID,
        MemberID[] memberIDs,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberDTO[] findMembers(
        Integer dimensionTypeID,
        String[] memberCodes,
        Locator locator,
        SecurityDTO securityDTO);

    /**
     * The lifecycle callbacks declare EJBException and RemoteException, while none of the lookup
     * methods declares a checked exception.
     */
    public void ejbActivate() throws EJBException, RemoteException;

    public void ejbPassivate() throws EJBException, RemoteException;

    public void ejbRemove() throws EJBException, RemoteException;

    public void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException;

    /**
     * Returns a two-dimensional array for an explicit MemberID array, whereas the overload taking
     * only a dimension returns a flat array.
     */
    public MemberPropertyValueDTO[][] getPropertyValues(
        DimensionID dimensionID,
        MemberID[] memberIDs,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberPropertyValueDTO[] findPropertyValues(
        MemberIdSet[] memberIdSets,
        String[] propertyCodes,
        Locator locator,
        SecurityDTO securityDTO);

    public MemberPropertyValueDTO[] getPropertyValues(
        DimensionID dimensionID,
        Locator locator,
        SecurityDTO securityDTO);

    public String[] findMemberCodes(
        DimensionTypeID dimensionTypeID,
        MemberID[] memberIDs,
        SecurityDTO securityDTO);
}
