/*
 * Remote service contract for spreadsheet clients: running queries and cube queries, looking up
 * members, properties, locales, cube details and rates, and writing values back. Almost every
 * method takes a SecurityContext as its last parameter, and every method throws RemoteException.
 * Lookups mostly take request arrays and return response arrays, some with an extra int[] beside
 * the requests.
 */
package com.ralnoro.solutions.odcs.client.services.axis;

import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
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
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Extends the interface of the same simple name in the parent services package and declares the
 * calls available through this package.
 */
public interface ExcelService extends  com.ralnoro.solutions.odcs.client.services.ExcelService {

    public QueryResult executeQuery(java.lang.String arg0, ExcelQueryOptions arg1, SecurityContext arg2) throws java.rmi.RemoteException;
    public int[] getLocaleIds(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, SecurityContext ctx) throws java.rmi.RemoteException;
    /**
     * The int[] next to the request array is passed through with it; its meaning is defined by the
     * implementation.
     */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] req, int[] reqId, SecurityContext ctx) throws java.rmi.RemoteException;
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[] req, int[] reqId, SecurityContext ctx) throws java.rmi.RemoteException;
    /**
     * Takes no SecurityContext, unlike the query and lookup methods, and returns the time as a
     * long.
     */
    public long getCurrentDateTime() throws java.rmi.RemoteException;
    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] req, int[] reqId, SecurityContext ctx) throws java.rmi.RemoteException;
    /**
     * The cube is named by int id; the axes come as SingleDimAxis entries with a separate int[]
     * axisId.
     */
    public QueryResult executeCubeQuery(int cubeId, SingleDimAxis[] axisList, ExcelQueryOptions options, int[] axisId, SecurityContext ctx) throws java.rmi.RemoteException;
    /**
     * Batch writeback returns a single int for the whole array, while executeBatchChildWriteback
     * returns an int[].
     */
    public int executeBatchWriteback(WritebackDTO[] arg0, int accumulateSplash, SecurityContext ctx) throws RemoteException;
    public int executeWriteback(WritebackDTO arg0, int accumulateSplash, SecurityContext ctx) throws RemoteException;
    public int[] executeBatchChildWriteback(ChildWritebackDTO[] arg0, SecurityContext ctx) throws RemoteException;
    /**
     * Positional form of a child writeback: fifteen loose arguments in a fixed order, so callers
     * must keep that order exactly.
     */
    public int executeChildWriteback(int arg0, int arg1, int arg2, double arg3, double arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int[] arg10, int[] arg11, int[] arg12, int arg13, int[] arg14, SecurityContext ctx) throws RemoteException;
    public RateResponse[] getRates(RateRequest[] arg0, SecurityContext ctx) throws RemoteException;
    /**
     * Same response type as getRates but takes compressed requests, so callers can use either
     * without changing how they read results.
     */
    public RateResponse[] getRatesCompressed(CompressedRateRequest[] arg0, SecurityContext ctx) throws RemoteException;
    public MemberInfoResponse getMemberInfo(MemberInfoRequest arg0, int[] arg1, SecurityContext ctx) throws RemoteException;
    public PropertyDetails[] getPropertyDetails(String[] arg0, SecurityContext ctx) throws RemoteException;
    /**
     * Takes property names as strings and returns int ids, while getPropertyDetails returns full
     * details for the same kind of input.
     */
    public int[] getPropertyIds(String[] arg0, SecurityContext ctx) throws RemoteException;
    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] arg0, SecurityContext ctx) throws RemoteException;
    /**
     * A formula lookup keyed by one int and three int arrays, returning a single FormulaDetails.
     */
    public FormulaDetails getFormulaDetails(int arg0, int[] arg1, int[] arg2, int[] arg3, SecurityContext ctx) throws RemoteException;
    /**
     * Returns one String per request, describing the cell type.
     */
    public String[] getCellTypes(CellTypeRequest[] arg0, SecurityContext ctx) throws RemoteException;
    
    // References these types so they are part of the service interface
    void bogus ( XRateRequest xreq, 
    PRateRequest prreq,
    CompressedXRateRequest cxreq,
    CompressedPRateRequest cprreq,
    MemberDescRequest memdesreq,
    MemberDescResponse memdesresp,
    MemberNameRequest memnamereq,
    MemberNameResponse memnameresp,
    MemberPropertyRequest mempropreq,
    MemberPropertyResponse mempropresp
    )    throws java.rmi.RemoteException;
}
