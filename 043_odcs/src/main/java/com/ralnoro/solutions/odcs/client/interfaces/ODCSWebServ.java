/*
 * Remote EJB interface for a web-service view of ODCS lookups over members, hierarchies, vCube
 * components, cube queries, exchange rates and member properties. Its parameters are mostly plain
 * ints, int arrays and strings, and its results are primitives or classes from the client soap
 * package, so identifiers cross the wire as raw numbers rather than as the model's ID objects.
 * Every method that takes a SecurityDTO also takes a SOAPLocator, except executeCubeQuery, which
 * takes only the vCube id and the requested axes. throwSoapException, throwRemoteException and
 * getCurrentDateTime take no arguments and are described as test calls.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionMemberCodeSet;
import com.ralnoro.solutions.odcs.client.model.SOAPLocator;
import com.ralnoro.solutions.odcs.client.soap.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberDTOSet;
import com.ralnoro.solutions.odcs.client.soap.HierarchyInfo;
import com.ralnoro.solutions.odcs.client.soap.MemberDTO;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeComponentDTOHolder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.xml.soap.SOAPException;

/**
 * Because it extends EJBObject, each method declares RemoteException, and all but
 * throwRemoteException and getQualifiedMemberKeys also declare SOAPException. The three rate
 * lookups identify a rate in different ways: getRate uses currency and scenario codes with account
 * id lists, getComplexExchangeRate uses a table name, one account and lists of other dimension and
 * cube ids, and getExchangeRate uses a vCube, table, account and period, other-dimension and year
 * codes.
 */
public interface ODCSWebServ extends EJBObject, ODCSEJBStatusInterface {

    /** test method that always throws. */
    public void throwSoapException () throws SOAPException, RemoteException;

    /** test method that always throws. */
    public void throwRemoteException () throws RemoteException;

    /** test method that returns the datetime, in milliseconds. */
    public long getCurrentDateTime () throws SOAPException, RemoteException;

    /** see bean implementation. */
    public int getHierarchyDefaultMember (SecurityDTO securityDTO, int dimensionID,
            int vCubeID, SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public HierarchyInfo getHierarchyInfo (SecurityDTO securityDTO, int dimensionID,
            int vCubeID, SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public MemberDTO getMember (SecurityDTO securityDTO, int memberID,
            int vCubeID, SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public MemberDTO[] getMembers (SecurityDTO securityDTO, int[] memberIDList,
            int vCubeID, SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public DimensionMemberDTOSet[] getMembersByCode (
            SecurityDTO securityDTO, DimensionMemberCodeSet[] dimMemberCodeSet,
            SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public ChildParentDTO[] getChildParentRelationships (SecurityDTO securityDTO,
            int hierarchyID, int vCubeID, SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public VCubeComponentDTOHolder getVCubeComponentDTOs (SecurityDTO securityDTO,
            int vCubeID, SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public QueryResult executeCubeQuery (SecurityDTO securityDTO,
            int vCubeID, SingleDimAxis[] requestedCoordinates) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public double getRate (SecurityDTO securityDTO, int dimensionID, String currencyCode,
            String scenarioCode, int[] physAccountIDList, int[] appAccountIDList,
            SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public double getComplexExchangeRate (SecurityDTO securityDTO, int dimensionID, String currencyCode,
            String tableName, int accountID, int[] otherDimIDList, int[] appCubeIDList, SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public double getExchangeRate (SecurityDTO securityDTO, int vCubeID, String tableName,
            int accountID, int periodCode, int otherDimCode, int yearCode,
            SOAPLocator locator) throws SOAPException, RemoteException;

    /** see bean implementation. */
    public String getPropertyValue (SecurityDTO securityDTO, int dimensionID, int memberID,
            String propertyCode, SOAPLocator locator) throws SOAPException, RemoteException;

    /** fetches computed qualified member keys from ODCS. */
    public String[] getQualifiedMemberKeys () throws RemoteException;
}
