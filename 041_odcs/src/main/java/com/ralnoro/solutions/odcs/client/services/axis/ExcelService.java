/*
 * Declares SOAP-facing remote calls on top of the base ExcelService contract from the parent
 * services package, using request and response types from the soap package. Several calls turn
 * strings into integer IDs: getLocaleIds and getPropertyIds return int arrays. Other calls accept
 * IDs of that same int type through their localeIds, vcubeId or property ID parameters. Batch
 * lookups take an array of requests and return an array of responses. Most calls carry a
 * SecurityDTO, and every one may throw RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.axis;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

public interface ExcelService extends com.ralnoro.solutions.odcs.client.services.ExcelService
{
    /**
     * Returns the soap package's QueryResult, which is not the query package type returned by the
     * Query interface. The query arrives as one plain string with ExcelQueryOptions.
     */
    public QueryResult executeQuery(String queryString, ExcelQueryOptions options, SecurityDTO securityDTO)
            throws RemoteException;
    /**
     * Takes the locales as a single string rather than an array, scoped by a VCube code and a
     * dimension code. The result is an int array, the same type the localeIds parameters below
     * expect.
     */
    public int[] getLocaleIds(String locales, String vcubeCode, String dimensionCode, SecurityDTO securityDTO)
            throws RemoteException;
    /**
     * Takes one localeIds array for the whole request batch rather than one per request.
     */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] requests, int[] localeIds, SecurityDTO securityDTO)
            throws RemoteException;
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[] requests, int[] localeIds, SecurityDTO securityDTO)
            throws RemoteException;

    /**
     * The only call here without a SecurityDTO. This interface fixes neither the unit nor the
     * epoch of the returned long.
     */
    public long getCurrentDateTime() throws RemoteException;
    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] requests, int[] localeIds, SecurityDTO securityDTO) throws RemoteException;
    /**
     * Unlike executeQuery, builds the query from an int VCube ID and SingleDimAxis slices rather
     * than a string. includePublicPropIds takes ints, the same type getPropertyIds returns.
     */
    public QueryResult executeCubeQuery(int vcubeId, SingleDimAxis[] slices, ExcelQueryOptions options, int[] includePublicPropIds, SecurityDTO securityDTO)
            throws RemoteException;
    /**
     * The batch form takes a WritebackDTO array and the single form takes one WritebackDTO. Both
     * take the int writebackType and return an int.
     */
    public int executeBatchWriteback(WritebackDTO[] writebacks, int writebackType, SecurityDTO securityDTO)
            throws RemoteException;
    public int executeWriteback(WritebackDTO writeback, int writebackType, SecurityDTO securityDTO)
            throws RemoteException;

    /**
     * Takes every move setting as a positional int, double or int array. The compiler therefore
     * cannot catch two swapped arguments of the same type, and callers must follow this exact
     * parameter order.
     */
    public int executeMove(int vcubeId, int hierPreId, int hierPostId, double dollarFactor, double extraFactor,
                           int cleanupFlag, int status, int decimalInd, int lastUserId, int[] dims, int[] sourceMbrs,
                           int[] destinationMbrs, int defaultTypeId, int[] currencyIds, SecurityDTO securityDTO)
            throws RemoteException;



    public RateResponse[] getRates(RateRequest[] reqs, SecurityDTO securityDTO)
            throws RemoteException;

    public MemberInfoResponse getMemberInfo(MemberInfoRequest memberInfoRequest, int[] localeIds, SecurityDTO securityDTO)
            throws RemoteException;
    /**
     * Turns property name strings into int IDs in one call. Those IDs match the int type of
     * parameters such as includePublicPropIds.
     */
    public int[] getPropertyIds(String[] properties, SecurityDTO securityDTO)
            throws RemoteException;

    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] requests, SecurityDTO securityDTO)
            throws RemoteException;

    public FormulaDetails getFormulaDetails(int vcubeId, int[] tokens, int[] rangeDimIds, int[] rangeMemberIds, SecurityDTO securityDTO)
            throws RemoteException;
    /**
     * Returns a plain String array, while the other calls that take request arrays return arrays
     * of response objects.
     */
    public String[] getCellTypes(CellTypeRequest[] requests, SecurityDTO securityDTO)
            throws RemoteException;
    //BOGUS Methods
    public void bogus(XRateRequest xRateRequest,PRateRequest pRateRequest,MemberDescRequest memberDescRequest,MemberDescResponse memberDescResponse,MemberNameRequest memberNameRequest,
	    MemberNameResponse memberNameResponse,MemberPropertyRequest memberPropertyRequest,MemberPropertyResponse memberPropertyResponse) 

throws RemoteException;
    //BOGUS Methods - End
}
