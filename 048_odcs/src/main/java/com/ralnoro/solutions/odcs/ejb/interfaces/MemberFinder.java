/*
 * Declares the remote, read-only lookups for dimension members: member codes by dimension type,
 * member DTOs by dimension or hierarchy, member property values, and members matching a property
 * value. Clients get it from MemberFinderHome.create(). The caller's security context travels with
 * every call because each method takes a SecurityDTO as its last argument. Because it extends
 * EJBObject, every method must declare RemoteException, and arguments and results cross the call
 * by value.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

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

import javax.ejb.EJBObject;

/**
 * MemberFinderLocal declares the same methods without RemoteException, so a signature change made
 * here must also be made there to keep the two views in step.
 */
public interface MemberFinder extends EJBObject {
    /**
     * Turns MemberID objects back into plain code strings and is scoped by dimension type rather
     * than by a single dimension.
     */
    public String[] findMemberCodes( DimensionTypeID dimensionType,
                                     MemberID []     members,
                                     SecurityDTO     security )

       throws RemoteException;

    /**
     * This is the only code query with a date argument, and it is a java.sql.Timestamp, so
     * sub-second precision survives the call; getHistoricalMemberCodes below takes no date.
     */
    public String[] getActiveMemberCodes( DimensionTypeID dimensionType,
                                          Timestamp       activeDate,
                                          SecurityDTO     security )

       throws RemoteException;

    /**
     * Same scope as the other code queries but with no date, so its result cannot vary with a
     * point in time passed by the caller.
     */
    public String[] getHistoricalMemberCodes( DimensionTypeID dimensionType,
                                              SecurityDTO     security )

       throws RemoteException;

    /**
     * findMembers has four overloads that combine DimensionID or Integer with MemberID[] or
     * String[]. A literal null in either of the first two positions matches more than one overload
     * and fails to compile, so callers must cast or pass a typed variable.
     */
    public MemberDTO[] findMembers( DimensionID   dimension,
                                    MemberID []   memberIds,
                                    Locator       locator,
                                    SecurityDTO   security )

       throws RemoteException;

    /**
     * Same lookup by MemberID, but the dimension is named by a raw Integer id instead of a
     * DimensionID.
     */
    public MemberDTO[] findMembers( Integer       dimensionId,
                                    MemberID []   memberIds,
                                    Locator       locator,
                                    SecurityDTO   security )

       throws RemoteException;

    /**
     * Selects members by code strings rather than MemberID objects, with the dimension given as an
     * Integer.
     */
    public MemberDTO[] findMembers( Integer       dimensionId,
                                    String []     memberCodes,
                                    Locator       locator,
                                    SecurityDTO   security )

       throws RemoteException;

    /**
     * Restricts getMembers to one hierarchy; the three-argument getMembers overloads below take
     * only a dimension.
     */
    public MemberDTO[] getMembers( DimensionID dimensionId, HierarchyID hierarchyId,
                                   Locator locator, SecurityDTO security )

       throws RemoteException;

    /**
     * This is the code-based form of the DimensionID findMembers, declared apart from the other
     * overloads but resolved with them.
     */
    public MemberDTO[] findMembers( DimensionID   dimension,
                                    String []     memberCodes,
                                    Locator       locator,
                                    SecurityDTO   security )

       throws RemoteException;

    /**
     * Returns all members of a dimension named by DimensionID. A null first argument is ambiguous
     * with the Integer overload that follows.
     */
    public MemberDTO[] getMembers( DimensionID dimensionId, Locator locator, SecurityDTO security )
       throws RemoteException;

    /**
     * Identical to the previous method except that the dimension is identified by its Integer id.
     */
    public MemberDTO[] getMembers( Integer dimensionId, Locator locator, SecurityDTO security )
       throws RemoteException;

    /**
     * Accepts arrays of MemberIdSet and property codes and returns one flat MemberPropertyValueDTO
     * array rather than one array per set.
     */
    public MemberPropertyValueDTO[] findPropertyValues( MemberIdSet  [] memberIds,
                                                        String       [] propertyCodes,
                                                        Locator         locator,
                                                        SecurityDTO     security )

       throws RemoteException;

    /**
     * Covers every member of the dimension and returns a single flat array of values.
     */
    public MemberPropertyValueDTO[] getPropertyValues( DimensionID  dimension,
                                                       Locator      locator,
                                                       SecurityDTO  security )

       throws RemoteException;

    /**
     * Limits the query to the listed members and returns a two-dimensional array, unlike the flat
     * array of the dimension-wide overload above.
     */
    public MemberPropertyValueDTO[][] getPropertyValues( DimensionID   dimension,
                                                         MemberID []   members,
                                                         Locator       locator,
                                                         SecurityDTO   security )

       throws RemoteException;

    // Find in dimension
    public MemberDTO[] getMembersWithProperty( DimensionID dimensionID,
                                               String      propertyCode,
                                               Object      value,
                                               Locator     locator,
                                               SecurityDTO security )
       throws RemoteException;

    // Find in hierarchy
    public MemberDTO[] getMembersWithProperty( HierarchyID hierarchyID,
                                               String      propertyCode,
                                               Object      value,
                                               Locator     locator,
                                               SecurityDTO security )
       throws RemoteException;

    // Find in dimension
    public MemberDTO[] getMembersWithProperty( DimensionID dimensionID, PropertyID propertyID,
                                               Object value, Locator locator, SecurityDTO security )
       throws RemoteException;

    // Find in hierarchy
    public MemberDTO[] getMembersWithProperty( HierarchyID hierarchyID, PropertyID propertyID,
                                               Object value, Locator locator, SecurityDTO security )
       throws RemoteException;

}
