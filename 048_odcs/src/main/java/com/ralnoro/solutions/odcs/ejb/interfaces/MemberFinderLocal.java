/*
 * Declares the in-container local view of the member lookup bean. It offers the same queries as
 * MemberFinder but declares no RemoteException. It is reached through MemberFinderLocalHome. Under
 * EJB local-call rules, arguments and results are passed by reference. The arrays and DTOs a
 * caller hands in, or gets back, are therefore the same objects the bean works on.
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

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

/**
 * Keep this interface aligned signature for signature with MemberFinder. Container failures here
 * surface as unchecked exceptions such as EJBException, not as checked RemoteException.
 */
public interface MemberFinderLocal extends EJBLocalObject {
    /**
     * The MemberID array is shared with the bean for the duration of the call, so callers should
     * not change it from another thread while the call runs.
     */
    public String[] findMemberCodes( DimensionTypeID dimensionType,
                                     MemberID []     members,
                                     SecurityDTO     security );

    /**
     * The Timestamp is passed by reference here. A caller that calls setTime on it after the call
     * alters the same object the bean received.
     */
    public String[] getActiveMemberCodes( DimensionTypeID dimensionType,
                                          Timestamp       activeDate,
                                          SecurityDTO     security );

    public String[] getHistoricalMemberCodes( DimensionTypeID dimensionType,
                                              SecurityDTO     security );

    /**
     * Overloads resolve at compile time exactly as in the remote view. A null DimensionID or
     * Integer literal in the first position is ambiguous and will not compile.
     */
    public MemberDTO[] findMembers( DimensionID   dimension,
                                    MemberID []   memberIds,
                                    Locator       locator,
                                    SecurityDTO   security );

    public MemberDTO[] findMembers( Integer       dimensionId,
                                    MemberID []   memberIds,
                                    Locator       locator,
                                    SecurityDTO   security );

    public MemberDTO[] findMembers( Integer       dimensionId,
                                    String []     memberCodes,
                                    Locator       locator,
                                    SecurityDTO   security );

    /**
     * This is the only getMembers overload that takes a HierarchyID; the others accept only a
     * dimension.
     */
    public MemberDTO[] getMembers( DimensionID dimensionId, HierarchyID hierarchyId,
                                   Locator locator, SecurityDTO security );

    public MemberDTO[] findMembers( DimensionID   dimension,
                                    String []     memberCodes,
                                    Locator       locator,
                                    SecurityDTO   security );

    public MemberDTO[] getMembers( DimensionID dimensionId, Locator locator, SecurityDTO security );

    public MemberDTO[] getMembers( Integer dimensionId, Locator locator, SecurityDTO security );

    /**
     * Returns one flat array for all the given MemberIdSet entries and property codes.
     */
    public MemberPropertyValueDTO[] findPropertyValues( MemberIdSet  [] memberIds,
                                                        String       [] propertyCodes,
                                                        Locator         locator,
                                                        SecurityDTO     security );

    public MemberPropertyValueDTO[] getPropertyValues( DimensionID  dimension,
                                                       Locator      locator,
                                                       SecurityDTO  security );

    /**
     * Returns a two-dimensional array when specific members are listed, unlike the flat result of
     * the dimension-wide getPropertyValues.
     */
    public MemberPropertyValueDTO[][] getPropertyValues( DimensionID   dimension,
                                                         MemberID []   members,
                                                         Locator       locator,
                                                         SecurityDTO   security );

    // Find in dimension
    public MemberDTO[] getMembersWithProperty( DimensionID dimensionID,
                                               String      propertyCode,
                                               Object      value,
                                               Locator     locator,
                                               SecurityDTO security )
       ;

    // Find in hierarchy
    public MemberDTO[] getMembersWithProperty( HierarchyID hierarchyID,
                                               String      propertyCode,
                                               Object      value,
                                               Locator     locator,
                                               SecurityDTO security )
       ;

    // Find in dimension
    public MemberDTO[] getMembersWithProperty( DimensionID dimensionID, PropertyID propertyID,
                                               Object value, Locator locator, SecurityDTO security )
       ;

    // Find in hierarchy
    public MemberDTO[] getMembersWithProperty( HierarchyID hierarchyID, PropertyID propertyID,
                                               Object value, Locator locator, SecurityDTO security )
       ;

}
